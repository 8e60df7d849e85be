package com.elladex.ezviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.lenovo.app.phone.mobilelenovo.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stub.cloud.CloudServer;

/**
 * The host's part of running the app under Robolectric: it starts the cloud stand-in, launches the
 * manifest's launcher activity, and then does what Android does with the activities the app starts
 * and finishes (a back stack, results, onNewIntent for a top singleTop activity), while the clock
 * runs in small steps so that the app's own threads get their turn.
 */
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> started = new ArrayList<>();
    private final List<Activity> requesters = new ArrayList<>();

    public static AppHost launch() {
        CloudServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppHost host = new AppHost();
        host.start(new ShadowActivity.IntentForResult(intent, -1), null);
        return host;
    }

    /** A first launch up to the main screen: the guide is paged through and its last button tapped. */
    public static AppHost firstStart() {
        AppHost host = launch().run(5000);
        ((ViewPager) host.top().findViewById(R.id.viewpager)).setCurrentItem(4);
        return host.run(300).click(R.id.wnf_five).run(3000);
    }

    /** A first launch on to the live page ("use without login" on the first-run login page). */
    public static AppHost startToLive() {
        return firstStart().click(R.id.alAvoidLogin).run(2000);
    }

    @SuppressWarnings("unchecked")
    private void start(ShadowActivity.IntentForResult next, Activity requester) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.intent.getComponent().getClassName());
            Activity top = top();
            if (top != null && top.getClass() == cls && singleTop(cls)) {
                current().newIntent(next.intent);
                return;
            }
            if (top != null && !top.isFinishing()) {
                current().pause();
            }
            stack.add(Robolectric.buildActivity(cls, next.intent).setup());
            started.add(next);
            requesters.add(requester);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean singleTop(Class<?> cls) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new android.content.ComponentName(RuntimeEnvironment.getApplication(), cls), 0)
                    .launchMode != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private ActivityController<? extends Activity> current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The activity on top of the back stack. */
    public Activity top() {
        return stack.isEmpty() ? null : current().get();
    }

    /** Lets the app run for the given time of its clock. */
    public AppHost run(long millis) {
        for (long t = 0; t <= millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            follow();
        }
        return this;
    }

    /** Presses back on the top activity. */
    public AppHost back() {
        top().onBackPressed();
        return run(300);
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity top = top();
            ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                start(next, top);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing()) {
                    finish(i);
                    changed = true;
                }
            }
        }
    }

    private void finish(int i) {
        ActivityController<? extends Activity> c = stack.remove(i);
        ShadowActivity.IntentForResult how = started.remove(i);
        Activity requester = requesters.remove(i);
        Activity a = c.get();
        boolean wasTop = i == stack.size();
        c.pause().stop().destroy();
        if (requester != null && how.requestCode >= 0 && stack.contains(controllerOf(requester))) {
            shadowOf(requester).receiveResult(how.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
            current().resume();
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == a) {
                return c;
            }
        }
        return null;
    }

    /** Clicks the view with this id in the top activity. */
    public AppHost click(int id) {
        View v = top().findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + top().getResources().getResourceEntryName(id) + " in " + top());
        }
        v.performClick();
        return run(300);
    }

    /** Types into the text field with this id in the top activity. */
    public AppHost type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
        return this;
    }

    /** The texts that the top activity shows. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        collect(top().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
