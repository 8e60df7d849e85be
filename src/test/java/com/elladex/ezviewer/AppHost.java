package com.elladex.ezviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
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
    private final List<Intent> handedOut = new ArrayList<>();

    public static AppHost launch() {
        CloudServer.start();
        Application app = RuntimeEnvironment.getApplication();
        freshProcess(app);
        // a phone with its shared storage mounted (snapshots and recordings go there)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppHost host = new AppHost();
        host.start(new ShadowActivity.IntentForResult(intent, -1), null);
        return host;
    }

    /** App singletons that hold a Context or the devices and channels of a process. */
    private static final String[] SINGLETONS = {"com.elladex.base.mvp.model.HttpDataModel",
            "com.elladex.base.mvp.model.LocalDataModel", "com.elladex.ezviewer.presenter.DeviceInfoPresenter",
            "com.elladex.ezviewer.presenter.AlarmPushPresenter", "com.elladex.ezviewer.presenter.FileManagementPresenter",
            "com.lanvitia.play.utils.DeviceListManager", "com.lanvitia.play.utils.ChannelListManager",
            "com.lanvitia.play.utils.RealPlayChannel", "com.lanvitia.play.utils.PlayBackChannel",
            "com.lanvitia.play.utils.AlarmDataManager", "com.elladex.ezviewer.utils.TrafficStatisticsUtil",
            "com.elladex.ezviewer.utils.AlarmUtil", "com.elladex.ezviewer.utils.LoudspeakerUtil",
            "com.elladex.base.utils.PCMUtil", "com.elladex.ezviewer.presenter.FavoritesPresenter"};

    private static boolean launched;

    /** Screens and the Application whose static numbers, flags and texts a new process starts from anew. */
    private static final String[] STATICS = {"com.elladex.ezviewer.controller.activity.MainAct",
            "com.elladex.ezviewer.controller.fragment.MainActFrag", "com.elladex.ezviewer.controller.fragment.PlayBackActFrag",
            "com.elladex.ezviewer.application.CustomApplication"};
    private static final java.util.Map<java.lang.reflect.Field, Object> firstValues = new java.util.HashMap<>();

    /** Takes these values at the first launch and puts them back at later ones. */
    private static void restoreStatics() throws ReflectiveOperationException {
        for (String name : STATICS) {
            for (java.lang.reflect.Field f : Class.forName(name).getDeclaredFields()) {
                int m = f.getModifiers();
                if (java.lang.reflect.Modifier.isStatic(m) && !java.lang.reflect.Modifier.isFinal(m)
                        && (f.getType().isPrimitive() || f.getType() == String.class)) {
                    f.setAccessible(true);
                    if (firstValues.containsKey(f)) {
                        f.set(null, firstValues.get(f));
                    } else {
                        firstValues.put(f, f.get(null));
                    }
                }
            }
        }
    }

    /**
     * A launch is a new process. Robolectric makes a new Application for each test but keeps the
     * statics of the last one, so from the second launch on they are cleared: a new event bus (the
     * previous test's screens no longer hear it), no fragment shown yet (FragActBase keeps it in a
     * static field), the singletons above made anew on first use, the STATICS values put back; then
     * the Application is created again on them, as a new process would.
     */
    private static void freshProcess(Application app) {
        try {
            restoreStatics();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (!launched) {
            launched = true;
            return;
        }
        try {
            Thread.sleep(300); // the start-up work the first onCreate left to background threads
            clear(de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance"));
            clear(com.elladex.base.mvp.controller.FragActBase.class.getDeclaredField("mContent"));
            java.lang.reflect.Field wrong = com.elladex.ezviewer.controller.activity.WelcomeTextPassAct.class
                    .getDeclaredField("errorTimes");
            wrong.setAccessible(true);
            wrong.setInt(null, 0); // the wrong text passwords counted towards the lockout
            for (String name : SINGLETONS) {
                for (java.lang.reflect.Field f : Class.forName(name).getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (java.lang.reflect.Modifier.isStatic(m) && !java.lang.reflect.Modifier.isFinal(m)
                            && !f.getType().isPrimitive() && f.getType() != byte[].class) {
                        clear(f);
                    }
                }
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        app.onCreate();
    }

    private static void clear(java.lang.reflect.Field f) throws IllegalAccessException {
        f.setAccessible(true);
        f.set(null, null);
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

    /** The intents the app handed to other apps (no component: a chooser, the installer), oldest first. */
    public List<Intent> handedOut() {
        return handedOut;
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
            alarms();
            follow();
        }
        return this;
    }

    /** Lets the app run until the condition holds (an answer from a stand-in, say), at most 500 steps of 100 ms. */
    public AppHost until(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            run(50);
        }
        return this;
    }

    private final java.util.Map<Object, long[]> alarmDue = new java.util.IdentityHashMap<>();

    /**
     * Delivers the alarms that are due on the clock run() advances (the app sets them by wall time);
     * a repeating alarm comes again one interval of that clock later.
     */
    private void alarms() {
        android.app.AlarmManager am = RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class);
        long now = android.os.SystemClock.uptimeMillis();
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            Object key = a.operation != null ? a.operation : a;
            long[] seen = alarmDue.get(key); // trigger time, due time
            if (seen == null || seen[0] != a.triggerAtTime) {
                long clock = a.type <= android.app.AlarmManager.RTC ? System.currentTimeMillis() : android.os.SystemClock.elapsedRealtime();
                long due = seen != null && a.triggerAtTime > seen[0] ? seen[1] + a.triggerAtTime - seen[0] : now + a.triggerAtTime - clock;
                alarmDue.put(key, seen = new long[] {a.triggerAtTime, due});
            }
            if (seen[1] <= now) {
                shadowOf(am).fireAlarm(a);
            }
        }
    }

    /** Presses the back key on the top activity (down and up, as Android delivers it). */
    public AppHost back() {
        Activity a = top();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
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
            } else if (next != null) {
                handedOut.add(next.intent);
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
        return texts(top().getWindow().getDecorView());
    }

    /** The texts that this view and its visible children show. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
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
