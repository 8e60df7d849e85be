/*
 * Drives the whole app through AppHost: launching, clicking, typing and letting time pass with
 * run. It checks the start screens, drawer navigation, text and gesture password protection, the
 * lockout after wrong entries, and exit. Password tests first set a password on the local settings
 * page with localSettings, then launch again to meet the lock screen. Helpers read the page shown
 * (page), open drawer entries (visit), and draw patterns by touch (draw). recordCrashes and a
 * temporary SecurityManager turn crashes and System.exit into values the assertions can check.
 */
package com.elladex.ezviewer;

import static com.elladex.ezviewer.AppHost.find;
import static com.elladex.ezviewer.AppHost.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.view.gesturespassword.LockPatternView;
import com.elladex.ezviewer.controller.activity.CloudAccountAct_;
import com.elladex.ezviewer.controller.activity.GuideActivity;
import com.elladex.ezviewer.controller.activity.HelpAct_;
import com.elladex.ezviewer.controller.activity.MainAct_;
import com.elladex.ezviewer.controller.activity.UnlockGesturePasswordAct;
import com.elladex.ezviewer.controller.activity.WelcomeAct;
import com.elladex.ezviewer.controller.activity.WelcomeTextPassAct_;
import com.elladex.ezviewer.controller.fragment.AlarmPushActFrag_;
import com.elladex.ezviewer.controller.fragment.CloudAccountInfoActFrag_;
import com.elladex.ezviewer.controller.fragment.DeviceListFrag_;
import com.elladex.ezviewer.controller.fragment.EventListActFrag_;
import com.elladex.ezviewer.controller.fragment.FavoritesActFrag_;
import com.elladex.ezviewer.controller.fragment.FileManagementActFrag_;
import com.elladex.ezviewer.controller.fragment.LocalConfigActFrag_;
import com.elladex.ezviewer.controller.fragment.LoginActFrag_;
import com.elladex.ezviewer.controller.fragment.MainActFrag_;
import com.elladex.ezviewer.controller.fragment.PlayBackActFrag_;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stub.cloud.CloudServer;

/** Start and shell: first and later launch, the drawer, password protection and unlock, exit. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * Cells are numbered row * 3 + column. RIGHT runs along the top row and down to the middle
     * right, WRONG goes down the left side and right along the bottom, and SHORT has only three
     * cells, which the unlock screen refuses as too short.
     */
    private static final int[] RIGHT = {0, 1, 2, 5}, WRONG = {0, 3, 6, 7}, SHORT = {0, 1, 2};

    @Test
    public void firstLaunchGuideLoginPageSkipToLiveAndDemoSaved() {
        AppHost host = AppHost.launch();
        assertTrue(host.top() instanceof WelcomeAct);
        // On a first launch the welcome screen gives way to the guide after the wait.
        host.run(5000);
        assertTrue(host.top() instanceof GuideActivity);
        assertEquals(LoginActFrag_.class, page(host.leaveGuide()));
        // Skipping login lands on the live page and leaves exactly one saved device, the demo.
        host.click(R.id.alAvoidLogin).run(1000);
        assertEquals(MainActFrag_.class, page(host));
        List<DeviceInfoBean> saved = LocalDataModel.getInstance(host.top()).getLocalDeviceList();
        assertEquals(1, saved.size());
        assertEquals("EZView_Demo", saved.get(0).getN2());
    }

    @Test
    public void laterLaunchGoesStraightToLive() {
        AppHost.startToLive();
        // The launch that follows startToLive still opens on WelcomeAct but is expected to skip
        // the guide.
        AppHost host = AppHost.launch().run(1000);
        assertTrue(host.top() instanceof WelcomeAct);
        // While WelcomeAct waits, it stays registered on the default EventBus.
        assertTrue(EventBus.getDefault().isRegistered(host.top()));
        host.run(3000);
        assertEquals(MainActFrag_.class, page(host));
    }

    /** Each page's menu button opens the drawer and each entry shows its page (account: login, then info). */
    @Test
    public void drawerEntriesShowTheirPages() {
        AppHost host = AppHost.firstStart();
        // Each call presses the menu button of the page left by the previous call, so the order of
        // these calls matters.
        visit(host, R.id.menu_side, R.id.menu_cloud_live, MainActFrag_.class, "Live");
        visit(host, R.id.iv_main_menu, R.id.menu_cloud_replay, PlayBackActFrag_.class, "Playback");
        visit(host, R.id.apb_back, R.id.menu_login_live, DeviceListFrag_.class, "EZView_Demo");
        visit(host, R.id.aelMenu, R.id.menu_cloud_picture, FileManagementActFrag_.class, "No files");
        visit(host, R.id.afmMenu, R.id.menu_cloud_cloud_shot, FavoritesActFrag_.class, "No favorites");
        visit(host, R.id.afMenu, R.id.menu_cloud_alarm_list, AlarmPushActFrag_.class, "Alarm push");
        visit(host, R.id.aapMenu, R.id.menu_multiview_config, EventListActFrag_.class, "No events");
        visit(host, R.id.aelMenu, R.id.menu_cloud_event_list, LocalConfigActFrag_.class, "Password protection");
        visit(host, R.id.alcMenu, R.id.menu_cl, HelpAct_.class, "Common problems");
        // Help opens its own activity; back returns to local settings, whose menu button is used
        // next.
        host.back();
        visit(host, R.id.alcMenu, R.id.menu_setting_cloud_account, CloudAccountAct_.class, "Forgot password?");
        register(host, "lee@mail.example");
        visit(host, R.id.acaMenu, R.id.menu_cloud_live, MainActFrag_.class, "Live");
        // After registering, the account entry shows the info page with the mail address instead
        // of the login page.
        visit(host, R.id.iv_main_menu, R.id.menu_setting_cloud_account, CloudAccountInfoActFrag_.class, "lee@mail.example");
    }

    @Test
    public void textPasswordSetAndRemoved() {
        AppHost host = localSettings();
        setTextPassword(host, "1234");
        assertTrue(host.texts().contains(str(R.string.password_protection_text)));
        // With a password set, tapping protection first asks for it, and a wrong one is refused
        // with a toast.
        host.click(R.id.alcPassWordProtection).enter("9999").run(300);
        assertEquals(str(R.string.text_password_error), ShadowToast.getTextOfLatestToast());
        // The right password opens the protection settings, where appsImg lifts the password.
        host.enter("1234").run(300).click(R.id.appsImg);
        assertEquals(str(R.string.gesture_password_password_has_been_lifted), ShadowToast.getTextOfLatestToast());
        host.click(R.id.appsBack);
        assertTrue(host.texts().contains(str(R.string.password_less)));
        // A fresh launch now reaches the live page with no lock screen.
        assertEquals(MainActFrag_.class, page(AppHost.launch().run(4000)));
    }

    @Test
    public void gesturePasswordSet() {
        AppHost host = localSettings();
        setGesture(host);
        assertTrue(host.texts().contains(str(R.string.password_protection_gestures)));
    }

    @Test
    public void unlockWithTextPasswordWrongThenRight() {
        setTextPassword(localSettings(), "1234");
        AppHost host = AppHost.launch().run(300);
        assertTrue(host.top() instanceof WelcomeTextPassAct_);
        host.type(R.id.pass, "9999").click(R.id.determine);
        assertEquals(str(R.string.text_password_error), ShadowToast.getTextOfLatestToast());
        host.type(R.id.pass, "1234").click(R.id.determine).run(4000);
        assertEquals(MainActFrag_.class, page(host));
    }

    /** Five wrong entries lock the button 31 s with a countdown; back then closes the app without a crash. */
    @Test
    public void fiveWrongTextPasswordsLockThenBackCloses() throws Exception {
        setTextPassword(localSettings(), "1234");
        AppHost host = AppHost.launch().run(300);
        // Five wrong passwords in a row trigger the lockout.
        for (int i = 0; i < 5; i++) {
            host.type(R.id.pass, "9999").click(R.id.determine);
        }
        TextView button = host.top().findViewById(R.id.determine);
        assertFalse(button.isClickable());
        // A real sleep, then a short run, so the countdown has ticked about a second or two of its
        // 31 seconds.
        Thread.sleep(1500);
        host.run(100);
        // Pattern.quote makes the prefix string match literally, followed by a countdown of 29 or
        // 30 in brackets.
        assertTrue(button.getText().toString(), button.getText().toString().matches(Pattern.quote(str(R.string.errorFiveTimes)) + "\\((29|30)\\)"));
        // Recording starts before back so countdown ticks that fire after the screen has closed
        // are caught.
        List<Throwable> crashes = recordCrashes();
        host.back();
        assertNull(host.top());
        // Waits past further ticks; any crash they caused would appear in the list.
        Thread.sleep(1500);
        host.run(100);
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void unlockWithGesture() {
        setGesture(localSettings());
        AppHost host = AppHost.launch().run(300);
        assertTrue(host.top() instanceof UnlockGesturePasswordAct);
        draw(host, SHORT);
        assertEquals(str(R.string.password_lenght_erroe), ShadowToast.getTextOfLatestToast());
        draw(host, WRONG);
        TextView head = host.top().findViewById(R.id.gesturepwd_unlock_text);
        // One wrong pattern leaves 4 tries, shown in the header in red.
        assertEquals(str(R.string.password_error_text) + 4 + str(R.string.password_ci), head.getText().toString());
        assertEquals(Color.RED, head.getCurrentTextColor());
        // Gives the view time to clear the wrong pattern before the next one is drawn.
        host.run(2000);
        draw(host, RIGHT);
        assertEquals(str(R.string.lock_miss), ShadowToast.getTextOfLatestToast());
        host.run(4000);
        assertEquals(MainActFrag_.class, page(host));
    }

    @Test
    public void backTwiceLeaves() {
        // The first back only shows the press-again toast and stays on MainAct_.
        AppHost host = AppHost.startToLive().back();
        assertEquals(str(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof MainAct_);
        SecurityManager before = System.getSecurityManager();
        // The manager allows every permission but turns System.exit into a SecurityException
        // carrying the status, so the second back ends the test instead of the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            host.back();
            fail("the app did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Puts back the previous manager even when the assertion fails.
            System.setSecurityManager(before);
        }
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    // ---- helpers

    /** The class of the page shown: the fragment in the main content, or the top activity. */
    private static Class<?> page(AppHost host) {
        Activity a = host.top();
        // Only MainAct_ hosts pages in content_frame; any other activity reports its own class.
        Fragment f = a instanceof MainAct_
                ? ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.content_frame) : null;
        return f != null ? f.getClass() : a.getClass();
    }

    private static MenuDrawer drawer(AppHost host) {
        // Searches the top window's views; the result can be null on an activity without a drawer,
        // which visit allows for.
        return find(host.top().getWindow().getDecorView(), MenuDrawer.class);
    }

    /** Opens the drawer with the page's menu button, taps an entry, and checks the page it shows. */
    private static void visit(AppHost host, int menu, int entry, Class<?> page, String text) {
        host.click(menu);
        assertTrue("drawer from " + menu, drawer(host).isMenuVisible());
        host.click(entry).run(1000);
        assertEquals(page, page(host));
        MenuDrawer d = drawer(host);
        // Text is read only from the drawer's content, so the menu entry labels cannot satisfy the
        // check.
        String shown = d == null ? host.texts() : AppHost.texts(d.getContentContainer());
        assertTrue(text + " in " + shown, shown.contains(text));
        // After navigating, the drawer must be closed.
        assertFalse(d != null && d.isMenuVisible());
    }

    private static AppHost localSettings() {
        // On the live page, the menu_cloud_event_list entry opens local settings, as the drawer
        // test confirms.
        return AppHost.startToLive().click(R.id.iv_main_menu).click(R.id.menu_cloud_event_list).run(500);
    }

    private static void setTextPassword(AppHost host, String pass) {
        host.click(R.id.alcPassWordProtection).click(R.id.appsPassWordText);
        // Types the password twice, confirms, and backs out to local settings.
        host.type(R.id.apptPass, pass).type(R.id.apptConfirmPass, pass).click(R.id.apptDetermine).click(R.id.appsBack);
    }

    private static void setGesture(AppHost host) {
        host.click(R.id.alcPassWordProtection).click(R.id.appsPassWordGestures);
        // The pattern is drawn twice, the second time to confirm it; the wait between lets the
        // view reset.
        draw(host, RIGHT);
        host.run(1000);
        draw(host, RIGHT);
        host.click(R.id.save_btn).click(R.id.appsBack);
    }

    /** Draws a pattern through the cells (row * 3 + column) with one finger. */
    private static void draw(AppHost host, int... cells) {
        LockPatternView v = find(host.top().getWindow().getDecorView(), LockPatternView.class);
        // The cell size is a third of the smaller inner dimension, and the grid is centred in the
        // padded area; for example, an inner 300 x 450 gives cells of 100, with top = paddingTop +
        // (450 - 300) / 2 = paddingTop + 75.
        float size = Math.min(v.getWidth() - v.getPaddingLeft() - v.getPaddingRight(),
                v.getHeight() - v.getPaddingTop() - v.getPaddingBottom()) / 3f;
        float left = v.getPaddingLeft() + (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight() - 3 * size) / 2;
        float top = v.getPaddingTop() + (v.getHeight() - v.getPaddingTop() - v.getPaddingBottom() - 3 * size) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cell 5 is column 2, row 1, so its centre is at left + 2.5 * size, top + 1.5 * size.
            float x = left + (cells[i] % 3 + 0.5f) * size, y = top + (cells[i] / 3 + 0.5f) * size;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            // The finger lifts at the last cell, ending the pattern.
            if (i == cells.length - 1) {
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        host.run(100);
    }

    private static void register(AppHost host, String mail) {
        host.click(R.id.acaRegister).type(R.id.arRegname, mail).click(R.id.arGetVerificationCode);
        // The verification code is taken from the stub cloud server for this mail address.
        host.type(R.id.arRegVerification, CloudServer.verificationCode(mail)).type(R.id.arNewPass, "pass1234")
                .click(R.id.arRegistered).run(3000);
    }

    /** Uncaught exceptions on the app's threads from now on (on a device each ends the app). */
    private static List<Throwable> recordCrashes() {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Each crash is recorded and then passed to the handler that was in place before, so the
        // earlier behaviour still runs.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            crashes.add(e);
            if (before != null) {
                before.uncaughtException(t, e);
            }
        });
        return crashes;
    }
}
