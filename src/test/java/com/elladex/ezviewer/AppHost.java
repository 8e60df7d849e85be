package com.elladex.ezviewer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.lenovo.app.phone.mobilelenovo.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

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
        org.androidannotations.api.BackgroundExecutor.setExecutor(BACKGROUND);
        Application app = RuntimeEnvironment.getApplication();
        freshProcess(app);
        // a phone with its shared storage mounted (snapshots and recordings go there)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppHost host = new AppHost();
        host.start(new ShadowActivity.IntentForResult(intent, -1), null);
        return host;
    }

    /** App singletons that hold a Context or the devices and channels of a process, and the fragment shown. */
    private static final String[] SINGLETONS = {"com.elladex.base.mvp.model.HttpDataModel",
            "com.elladex.base.mvp.model.LocalDataModel", "com.elladex.ezviewer.presenter.DeviceInfoPresenter",
            "com.elladex.ezviewer.presenter.AlarmPushPresenter", "com.elladex.ezviewer.presenter.FileManagementPresenter",
            "com.lanvitia.play.utils.DeviceListManager", "com.lanvitia.play.utils.ChannelListManager",
            "com.lanvitia.play.utils.RealPlayChannel", "com.lanvitia.play.utils.PlayBackChannel",
            "com.lanvitia.play.utils.AlarmDataManager", "com.elladex.ezviewer.utils.TrafficStatisticsUtil",
            "com.elladex.ezviewer.utils.AlarmUtil", "com.elladex.ezviewer.utils.LoudspeakerUtil",
            "com.elladex.base.utils.PCMUtil", "com.elladex.ezviewer.presenter.FavoritesPresenter",
            "com.elladex.base.mvp.controller.FragActBase"};

    private static boolean launched;

    /**
     * Screens and the Application whose static numbers, flags and texts a new process starts from anew
     * (WelcomeTextPassAct: the wrong text passwords counted towards the lockout).
     */
    private static final String[] STATICS = {"com.elladex.ezviewer.controller.activity.MainAct",
            "com.elladex.ezviewer.controller.fragment.MainActFrag", "com.elladex.ezviewer.controller.fragment.PlayBackActFrag",
            "com.elladex.ezviewer.application.CustomApplication", "com.elladex.ezviewer.controller.activity.WelcomeTextPassAct"};
    private static final java.util.Map<Field, Object> firstValues = new java.util.HashMap<>();

    /**
     * A launch is a new process. Robolectric makes a new Application for each test but keeps the
     * statics of the last one, so the STATICS values taken at the first launch are put back, and
     * from the second launch on a new event bus is made (the previous test's screens no longer hear
     * it) and the SINGLETONS' object fields are cleared (made anew on first use); then the
     * Application is created again on them, as a new process would.
     */
    private static void freshProcess(Application app) {
        try {
            for (Field f : statics(STATICS, t -> t.isPrimitive() || t == String.class)) {
                if (firstValues.containsKey(f)) {
                    f.set(null, firstValues.get(f));
                } else {
                    firstValues.put(f, f.get(null));
                }
            }
            if (!launched) {
                launched = true;
                return;
            }
            Thread.sleep(300); // the start-up work the first onCreate left to background threads
            Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            for (Field f : statics(SINGLETONS, t -> !t.isPrimitive() && t != byte[].class)) {
                f.set(null, null);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        app.onCreate();
    }

    /** The static fields of these classes that are not final and whose type passes the test, made accessible. */
    private static List<Field> statics(String[] classes, java.util.function.Predicate<Class<?>> type)
            throws ReflectiveOperationException {
        List<Field> fields = new ArrayList<>();
        for (String name : classes) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && type.test(f.getType())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** A first launch up to the main screen: the guide is paged through and its last button tapped. */
    public static AppHost firstStart() {
        return launch().run(5000).leaveGuide();
    }

    /** On the guide: pages to its last page and taps its button. */
    public AppHost leaveGuide() {
        ((ViewPager) top().findViewById(R.id.viewpager)).setCurrentItem(4);
        return run(300).click(R.id.wnf_five).run(3000);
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
                awaitBackground();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            alarms();
            follow();
        }
        return this;
    }

    /** The app's @Background tasks run here, so that a step of the clock can wait for those that are due. */
    private static final ScheduledThreadPoolExecutor BACKGROUND =
            new ScheduledThreadPoolExecutor(2 * Runtime.getRuntime().availableProcessors());

    /** Waits, at most about two seconds, until no background task that is due is queued or running. */
    private static void awaitBackground() throws InterruptedException {
        for (int i = 0, idle = 0; idle < 2 && i < 2000; i++) {
            idle = busy() ? 0 : idle + 1;
            Thread.sleep(1);
        }
    }

    private static boolean busy() {
        if (BACKGROUND.getActiveCount() > 0) {
            return true;
        }
        for (Runnable r : BACKGROUND.getQueue()) {
            if (((Delayed) r).getDelay(TimeUnit.MILLISECONDS) <= 0) {
                return true;
            }
        }
        return false;
    }

    /** Lets the app run until the condition holds (an answer from a stand-in, say), at most 500 steps of 100 ms. */
    public AppHost until(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            run(50);
        }
        return this;
    }

    /** Lets the app run until the condition holds, and fails if it never does. */
    public AppHost await(BooleanSupplier condition) {
        until(condition);
        assertTrue("timed out", condition.getAsBoolean());
        return this;
    }

    /**
     * Lets the app run until no progress dialog shows (a stand-in has answered), and 500 ms more; a
     * question (an AlertDialog) shown last is no progress dialog.
     */
    public AppHost settle() {
        return until(() -> !dialogShown() || ShadowDialog.getLatestDialog().getClass() == AlertDialog.class).run(500);
    }

    /** Whether the dialog shown last is still up. */
    public static boolean dialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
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

    /** Taps the item at this position of the list with this id in the top activity. */
    public AppHost pick(int listId, int position) {
        ListView list = top().findViewById(listId);
        list.performItemClick(list.getChildAt(position), position, position);
        return this;
    }

    /** The row of the list with this id whose text view shows the text, waiting a while for it. */
    public View row(int listId, int textId, String text) {
        View[] row = new View[1];
        until(() -> {
            ListView list = top().findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(textId);
                if (t != null && text.equals(t.getText().toString())) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        if (row[0] == null) {
            throw new AssertionError("no row " + text + " in\n" + texts());
        }
        return row[0];
    }

    /** Taps an item of the latest alert dialog's list. */
    public AppHost choose(int which) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        return this;
    }

    /** Taps the latest alert dialog's positive button and lets the app run for the given time, if any. */
    public AppHost confirm(long millis) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return millis > 0 ? run(millis) : this;
    }

    /** Types into the latest alert dialog's text field (a name, a password) and taps its OK button. */
    public AppHost enter(String text) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) d.findViewById(R.id.modifyCName)).setText(text);
        d.findViewById(R.id.modifyDetermine).performClick();
        return this;
    }

    /** On the add-device screen: a device by address, with this port, password (user admin) and name. */
    public AppHost byAddress(String address, String port, String pass, String name) {
        click(R.id.aaeAddWay).choose(1).run(300);
        return type(R.id.aaeAddress, address).type(R.id.aaePort, port).type(R.id.aaeUserName, "admin")
                .type(R.id.aaePsaaName, pass).type(R.id.aaeName, name);
    }

    /** On a camera list: ticks the first group's box (all its cameras) and taps the button. */
    public AppHost tickAll(int button) {
        top().findViewById(R.id.cbGroup).performClick();
        return run(300).click(button);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A string of the app's resources. */
    public static String str(int id) {
        return app().getString(id);
    }

    /** A phone on Wi-Fi (on mobile data the live view and playback first ask whether to go on). */
    public static void wifi() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The network drops (null) or comes back, as the system reports it; returns the network up before. */
    public static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return before;
    }

    /** The first view of the class in the tree of this view, or null. */
    public static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) {
                return t;
            }
        }
        return null;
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
