package com.elladex.ezviewer;

import static com.elladex.ezviewer.AppHost.app;
import static com.elladex.ezviewer.AppHost.network;
import static com.elladex.ezviewer.AppHost.str;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.elladex.ezviewer.model.db.bean.Data;
import com.elladex.ezviewer.model.db.bean.EvenListBean;
import com.elladex.ezviewer.model.db.dao.DataDao;
import com.fenrora.airplayer.PlayView;
import com.lanvitia.play.utils.RealPlayChannel;
import com.lenovo.app.phone.mobilelenovo.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.security.CodeSigner;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.cloud.CloudServer;

/** Events, alarm push, local settings, help, about and update, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class EventsSettingsJobsTest {

    /** The live page, then the IPC of stubs/devices.properties added through the device list. */
    private static AppHost withDevice() {
        // Opens the add form from the live page, enters address, port, password and the name Door,
        // then saves. Door is the name later checked in the live grid and the playback view.
        return AppHost.startToLive().click(R.id.menu_login_live).click(R.id.aelAdd).byAddress("127.0.0.2", "80", "admin123", "Door")
                .click(R.id.aaeSave).run(2000);
    }

    /** The event list, fetched from that device (the stand-in logs ten alarms and ten exceptions). */
    private static AppHost events() {
        // The title assertions below start from a count of 20 after this call.
        return withDevice().click(R.id.menu_multiview_config).run(3000);
    }

    private static String title(AppHost host) {
        // The title reads from the current top activity, so it must be called after the page in
        // question is in front.
        return ((TextView) host.top().findViewById(R.id.aseTitle)).getText().toString();
    }

    private static ListView list(AppHost host) {
        // The list is looked up anew on each call, so it stays correct after reopenEvents puts a
        // new activity on top.
        return (ListView) host.top().findViewById(R.id.aelEventListView);
    }

    private static View row(AppHost host, int i) {
        // getChildAt indexes visible child views, not adapter positions. After a scroll, child i
        // is the i-th row on screen, which is why markReadByTapOrSelection adds
        // getFirstVisiblePosition to map back.
        return list(host).getChildAt(i);
    }

    private static AppHost check(AppHost host, int... rows) {
        // setChecked ticks each given visible row without a click. Only the checkbox's change
        // listener sees it, not any click handler.
        for (int i : rows) {
            ((CheckBox) row(host, i).findViewById(R.id.ielCheck)).setChecked(true);
        }
        return host;
    }

    private static AppHost reopenEvents(AppHost host) {
        // Leaves for the live page and opens the event list again, which fetches from the device
        // anew. Tests use it to show that read marks, deletions and counts survive a refetch.
        return host.click(R.id.menu_cloud_live).click(R.id.menu_multiview_config).run(3000);
    }

    /** A broadcast of the push service to this app. */
    private static AppHost push(AppHost host, String action) {
        // The category is the app's package name, which addresses the broadcast to this app. The
        // caller's action picks which push event arrives.
        app().sendBroadcast(new Intent(action).addCategory(app().getPackageName()));
        return host.run(3000);
    }

    @Test
    public void eventListIsFetchedFromTheDevicesAndKept() {
        AppHost host = events();
        // The title counts unread events, and all twenty start unread. The parentheses are
        // full-width characters, so expected strings must use the same ones.
        assertEquals("Events（20）", title(host));
        // A TreeSet sorts and drops duplicates, so the string below lists each sub-type once in
        // ascending order.
        Set<Integer> types = new java.util.TreeSet<>();
        for (int i = 0; i < list(host).getCount(); i++) {
            types.add(((EvenListBean) list(host).getItemAtPosition(i)).getEnSubType());
        }
        assertEquals("[350, 352, 354, 356, 401, 409]", types.toString());
        assertTrue(host.texts().contains("Alarm: Disk offline(401)"));
        // the drawer marks that there are unread events
        assertEquals(View.VISIBLE, host.click(R.id.aelMenu).run(2500).top().findViewById(R.id.evenIsread).getVisibility());
        // fetched again: nothing is stored twice
        reopenEvents(host);
        // A refetch must not store the same events twice: both the unread count and the adapter
        // size stay at 20.
        assertEquals("Events（20）", title(host));
        assertEquals(20, list(host).getCount());
    }

    @Test
    public void markReadByTapOrSelection() {
        // Tapping row 0 marks that event read. The unread count drops from 20 to 19 and the row's
        // state marker is hidden.
        AppHost host = events().pick(R.id.aelEventListView, 0).run(300);
        assertEquals("Events（19）", title(host));
        assertEquals(View.INVISIBLE, row(host, 0).findViewById(R.id.ielEventState).getVisibility());
        // the read row's view, scrolled off, comes back for an unread event and shows it as unread
        list(host).scrollListBy(row(host, 0).getHeight() + 2);
        host.run(300);
        for (int i = 0; i < list(host).getChildCount(); i++) {
            // Child i sits at adapter position first-visible plus i. Each title colour must match
            // its own bean's read flag, which catches a recycled view that kept the read colour.
            EvenListBean bean = (EvenListBean) list(host).getItemAtPosition(list(host).getFirstVisiblePosition() + i);
            int colour = ((TextView) row(host, i).findViewById(R.id.ielTitle)).getCurrentTextColor();
            assertEquals(app().getResources().getColor(bean.isRead() ? R.color.already_read : R.color.title_color), colour);
        }
        list(host).setSelection(0);
        // Marking in edit mode with nothing ticked only shows the prompt toast and changes no
        // count.
        host.run(300).click(R.id.aelEdit).click(R.id.aelMark);
        assertEquals(str(R.string.event_list_check), ShadowToast.getTextOfLatestToast());
        // Rows 1 and 2 are still unread, so marking them takes 19 to 17. Reopening shows the read
        // flags were stored.
        check(host, 1, 2).click(R.id.aelMark);
        assertEquals("Events（17）", title(host));
        assertEquals("Events（17）", title(reopenEvents(host)));
    }

    @Test
    public void deleteByLongPressOrSelection() {
        AppHost host = events();
        ListView lv = list(host);
        // Calls the long-press listener directly with row 0 at position 0, and confirm then
        // accepts the dialog it opens.
        lv.getOnItemLongClickListener().onItemLongClick(lv, row(host, 0), 0, 0);
        host.run(300).confirm(3000);
        assertEquals(19, list(host).getCount());
        host.click(R.id.aelEdit).click(R.id.aelDelete);
        assertEquals(str(R.string.event_list_check), ShadowToast.getTextOfLatestToast());
        // Deleting two ticked rows after confirming takes the list from 19 to 17.
        check(host, 0, 1).click(R.id.aelDelete).confirm(3000);
        assertEquals(17, list(host).getCount());
        // Select-all followed by delete empties the list, and the empty-list notice becomes
        // visible.
        host.click(R.id.aelEdit).click(R.id.aelMultiSelect).click(R.id.aelDelete).confirm(3000);
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.aelNotify).getVisibility());
        // deleted events stay deleted when the devices are asked again
        assertEquals(0, list(reopenEvents(host)).getCount());
    }

    @Test
    public void editModeAndSelectAll() {
        // Edit mode shows the bottom bar and per-row checkboxes and hides each row's action
        // button.
        AppHost host = events().click(R.id.aelEdit);
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.linearLayout1).getVisibility());
        assertEquals(View.VISIBLE, row(host, 0).findViewById(R.id.ielCheck).getVisibility());
        assertEquals(View.GONE, row(host, 0).findViewById(R.id.ielButton2).getVisibility());
        host.click(R.id.aelMultiSelect);
        assertTrue(((CheckBox) row(host, 0).findViewById(R.id.ielCheck)).isChecked());
        assertTrue(((CheckBox) row(host, 3).findViewById(R.id.ielCheck)).isChecked());
        // Select-all toggles: a second click unticks every row again.
        host.click(R.id.aelMultiSelect);
        assertFalse(((CheckBox) row(host, 0).findViewById(R.id.ielCheck)).isChecked());
        // Clicking edit again leaves edit mode, hiding the bar and restoring the row buttons.
        host.click(R.id.aelEdit);
        assertEquals(View.GONE, host.top().findViewById(R.id.linearLayout1).getVisibility());
        assertEquals(View.VISIBLE, row(host, 0).findViewById(R.id.ielButton2).getVisibility());
    }

    @Test
    public void shareSelectedEventsByEmail() {
        // Sharing with nothing ticked only shows the prompt and hands out no intent.
        AppHost host = events().click(R.id.aelEdit).click(R.id.aelShare);
        assertEquals(str(R.string.event_list_check), ShadowToast.getTextOfLatestToast());
        assertTrue(host.handedOut().isEmpty());
        check(host, 0, 2).click(R.id.aelShare);
        // The first handed-out intent carries the mail intent in its EXTRA_INTENT extra.
        Intent mail = host.handedOut().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        for (int i : new int[] {0, 2}) {
            // Each ticked row's title as shown must appear in the body followed by a semicolon.
            String shown = ((TextView) row(host, i).findViewById(R.id.ielTitle)).getText().toString();
            assertTrue(body, body.contains(shown + ";"));
        }
        // Two ticked events give two parts: a subject such as A;B; splits into two, because
        // String.split drops trailing empty strings.
        assertEquals(2, mail.getStringExtra(Intent.EXTRA_SUBJECT).split(";").length);
    }

    /** The first row shown with live and playback buttons (alarms have them, exceptions not). */
    private static View alarmRow(AppHost host) {
        // Walks the visible rows from 0 until one shows ielButton2. The loop has no upper limit,
        // so at least one alarm row must be on screen.
        int i = 0;
        while (row(host, i).findViewById(R.id.ielButton2).getVisibility() != View.VISIBLE) {
            i++;
        }
        return row(host, i);
    }

    @Test
    public void openEventInLiveAndPlayback() {
        AppHost host = events();
        // The second button of an alarm row opens the live page with that event's camera.
        alarmRow(host).findViewById(R.id.ielButton2).performClick();
        host.run(2000);
        // the live page, with the event's camera put in the grid
        assertTrue(host.top().findViewById(R.id.mainDevices) != null);
        // The first channel in the RealPlayChannel singleton must be the device named Door.
        assertEquals("Door", RealPlayChannel.getInstance().getmListChannelInfoBean().get(0).getVideoChlDetailInfoBean().getSzChlName());
        // Back to the event list to try the row's first button, which leads to playback.
        host.click(R.id.menu_multiview_config).run(3000);
        alarmRow(host).findViewById(R.id.ielButton1).performClick();
        // playback on a mobile network asks first
        host.run(500);
        // The sure button on the latest alert dialog accepts the mobile-network prompt.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sureButton).performClick();
        // Finds the PlayView inside the content frame. A playback handle above zero is the test's
        // sign that playback was opened for Door.
        PlayView view = AppHost.find(host.run(3000).top().findViewById(R.id.content_frame), PlayView.class);
        assertEquals("Door", view.getmChannelInfoBean().getVideoChlDetailInfoBean().getSzChlName());
        assertTrue(view.getmChannelInfoBean().getPlayBackUlStreamHandle() > 0);
    }

    @Test
    public void alarmPushOpensAndRefreshesTheEventList() {
        AppHost host = withDevice();
        // the list is opened while the device is off the network, which then comes back
        NetworkInfo up = network(null);
        host.run(2000).click(R.id.menu_multiview_config).run(3000);
        // Offline, the list opens empty with its notice visible.
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.aelNotify).getVisibility());
        network(up);
        host.run(2000);
        // The network coming back does not refetch on its own: the list stays empty until a push
        // arrives.
        assertEquals(0, list(host).getCount());
        // A received message refreshes the open list to all 20 events.
        push(host, "cn.jpush.android.intent.MESSAGE_RECEIVED");
        assertEquals(20, list(host).getCount());
        host.click(R.id.menu_cloud_live);
        // Opening the notification from another page brings the event list back to the front with
        // 20 unread.
        push(host, "cn.jpush.android.intent.NOTIFICATION_OPENED");
        assertEquals("Events（20）", title(host));
    }

    private static AppHost localSettings() {
        // In this build the menu_cloud_event_list entry opens the local settings page.
        return AppHost.startToLive().click(R.id.menu_cloud_event_list).run(500);
    }

    private static boolean checked(AppHost host, int id) {
        return ((CheckBox) host.top().findViewById(id)).isChecked();
    }

    /** The silence hours the push service was given (its stand-in keeps them). */
    private static String silenceHours() {
        // Mode 0 opens the preferences privately. The result is null when silence hours were never
        // set.
        return app().getSharedPreferences("jpush_stub", 0).getString("silenceTime", null);
    }

    @Test
    public void quietModeSetsThePushSilenceHours() {
        AppHost host = localSettings().click(R.id.alcDisturbSwitch);
        // Turning quiet mode on silences the whole day, 0:0-23:59. Turning it off leaves only the
        // one-minute window 0:0-0:1, not an empty one.
        assertEquals("0:0-23:59", silenceHours());
        host.click(R.id.menu_cloud_live).click(R.id.menu_cloud_event_list);
        assertTrue(checked(host, R.id.alcDisturbSwitch));
        host.click(R.id.alcDisturbSwitch);
        assertEquals("0:0-0:1", silenceHours());
    }

    @Test
    public void portraitLock() {
        AppHost host = localSettings();
        // Portrait lock starts on. Unchecking releases the orientation to UNSPECIFIED, and the
        // choice survives leaving and reopening the page.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.top().getRequestedOrientation());
        host.click(R.id.portraitcheck);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, host.top().getRequestedOrientation());
        host.click(R.id.menu_cloud_live).click(R.id.menu_cloud_event_list);
        assertFalse(checked(host, R.id.portraitcheck));
        host.click(R.id.portraitcheck);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.top().getRequestedOrientation());
    }

    @Test
    public void snapshotCount() {
        // Position 2 in the snapshot-count list shows as 5x. On reopening, only that row carries
        // the tick image and row 0 does not.
        AppHost host = localSettings().click(R.id.alcScreenShotsSelect).pick(R.id.assListView, 2).run(500);
        assertEquals("5x", ((TextView) host.top().findViewById(R.id.alcScreenShots)).getText().toString());
        ListView shots = (ListView) host.click(R.id.alcScreenShotsSelect).top().findViewById(R.id.assListView);
        assertEquals(View.GONE, shots.getChildAt(0).findViewById(R.id.issImag).getVisibility());
        assertEquals(View.VISIBLE, shots.getChildAt(2).findViewById(R.id.issImag).getVisibility());
    }

    @Test
    public void ptzSpeed() {
        AppHost host = localSettings();
        // The default speed shows 6. Picking position 8 gives 9, so position p stands for speed p
        // + 1, and the old choice at position 5 loses its tick.
        assertEquals("6", ((TextView) host.top().findViewById(R.id.alcRevolutions)).getText().toString());
        host.click(R.id.alcSelectRevolutions).pick(R.id.aysListView, 8).run(500);
        assertEquals("9", ((TextView) host.top().findViewById(R.id.alcRevolutions)).getText().toString());
        ListView speeds = (ListView) host.click(R.id.alcSelectRevolutions).top().findViewById(R.id.aysListView);
        assertEquals(View.GONE, speeds.getChildAt(5).findViewById(R.id.iysImage).getVisibility());
        assertEquals(View.VISIBLE, speeds.getChildAt(8).findViewById(R.id.iysImage).getVisibility());
    }

    @Test
    public void trafficStatisticsAndReset() {
        AppHost host = localSettings();
        // samples the app took before, today on the mobile network and last month on Wi-Fi (the
        // host's per-app counters read -1 each, so every total is -2)
        long day = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        // The old row adds 3000 to the Wi-Fi total only. The current row adds 2000 to mobile
        // today, month and total, so the figures read 2000 three times, then 0B, 0B and the 3000.
        new DataDao(app()).imInsert(new Data(3, -2, 3000, 0, 20000101, 200001));
        new DataDao(app()).imInsert(new Data(6, -2, 0, 2000, day, day / 100));
        host.click(R.id.alcTrafficStatistic);
        // Formatter gives the locale's size text, so expected strings are built the same way
        // instead of written out.
        String kb2 = Formatter.formatFileSize(app(), 2000);
        assertEquals(kb2 + kb2 + kb2 + "0B0B" + Formatter.formatFileSize(app(), 3000), figures(host));
        // Reset zeroes all six figures and shows its toast.
        host.click(R.id.trafficDelete);
        assertEquals(str(R.string.local_config_traffic_delete), ShadowToast.getTextOfLatestToast());
        assertEquals("0B0B0B0B0B0B", figures(host));
    }

    private static String figures(AppHost host) {
        // Joins the six traffic texts with no separator, in the order mobile today, month and
        // total, then Wi-Fi today, month and total. The tests compare against the whole string.
        StringBuilder sb = new StringBuilder();
        for (int id : new int[] {R.id.mobileTodayData, R.id.mobileMonthData, R.id.mobileDataTotal, R.id.wifiTodayData,
                R.id.wifiMonthData, R.id.wifiDataTotal}) {
            sb.append(((TextView) host.top().findViewById(id)).getText());
        }
        return sb.toString();
    }

    @Test
    public void helpPages() {
        // The menu_cl page lists the help entries, and aaRealPlay opens the live view help.
        AppHost host = AppHost.startToLive().click(R.id.menu_cl).click(R.id.aaRealPlay);
        assertEquals("Live view", ((TextView) host.top().findViewById(R.id.aahTitle)).getText().toString());
        // Robolectric's WebView shadow records the last URL loaded, so the page's content comes
        // from the English html assets.
        assertEquals("file:///android_asset/html_en/realplay.html",
                shadowOf((WebView) host.top().findViewById(R.id.aahWebView)).getLastLoadedUrl());
        // After going back, the common problems entry loads faq.html the same way.
        host.click(R.id.aahBack).click(R.id.aaCommonProblem);
        assertEquals("file:///android_asset/html_en/faq.html",
                shadowOf((WebView) host.top().findViewById(R.id.aahWebView)).getLastLoadedUrl());
    }

    @Test
    public void aboutWithNoNewerVersion() {
        // With the server offering version code 1 the page reports no new version. Code 2 in
        // updateToANewerVersion finds one.
        CloudServer.setUpdateVersionCode(1);
        AppHost host = AppHost.startToLive().click(R.id.menu_cl).click(R.id.aaAbout).run(1000);
        assertTrue(((TextView) host.top().findViewById(R.id.ahVersionCode)).getText().toString().startsWith("1.0(Build"));
        assertEquals(str(R.string.no_new_version), ((TextView) host.top().findViewById(R.id.ahCheckingResult)).getText().toString());
        // Five taps on the icon bring up the build-time toast.
        for (int i = 0; i < 5; i++) {
            host.click(R.id.ahIcon);
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Build Time: "));
    }

    @Test
    public void userExperienceSwitch() {
        // The user experience box starts checked. Tapping its row unticks it, and the state holds
        // after leaving with abLeft and coming back.
        AppHost host = AppHost.startToLive().click(R.id.menu_cl).click(R.id.aaAbout).click(R.id.ahUserExp);
        assertTrue(checked(host, R.id.user_exp_checkbox));
        host.click(R.id.user_exp_layout).click(R.id.abLeft).click(R.id.ahUserExp);
        assertFalse(checked(host, R.id.user_exp_checkbox));
        host.click(R.id.user_exp_layout);
        assertTrue(checked(host, R.id.user_exp_checkbox));
    }

    @Test
    public void feedbackCountsAndSubmits() {
        // Submitting an empty text only shows the empty-submit toast.
        AppHost host = AppHost.startToLive().click(R.id.menu_cl).click(R.id.aaFeedBack).click(R.id.affsubmit);
        assertEquals(str(R.string.feeback_button_submitnull), ShadowToast.getTextOfLatestToast());
        host.type(R.id.affeeback, "Snapshots are dark");
        // The counter shows what is left of 150. The 18 characters of Snapshots are dark leave
        // 132.
        assertEquals("You can type 132 more characters", ((TextView) host.top().findViewById(R.id.afTextcount)).getText().toString());
        host.click(R.id.affsubmit);
        assertEquals(str(R.string.feeback_button_submitsuccess), ShadowToast.getTextOfLatestToast());
        // After a successful submit the field is cleared, so the counter is back at 150.
        assertEquals("You can type 150 more characters", ((TextView) host.top().findViewById(R.id.afTextcount)).getText().toString());
    }

    @Test
    public void updateToANewerVersion() throws Exception {
        // Version code 2 makes the about page report a newer version and offer the update dialog.
        CloudServer.setUpdateVersionCode(2);
        AppHost host = AppHost.startToLive().click(R.id.menu_cl).click(R.id.aaAbout).run(1000);
        assertEquals(str(R.string.find_new_version), ((TextView) host.top().findViewById(R.id.ahCheckingResult)).getText().toString());
        // Must run before any download: it sets the installed signatures and registers the archive
        // info at the app's download path.
        byte[] served = installedAndServed();
        // an update signed by another key than the installed build's is refused
        PackageInfo installed = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        // Keeps the matching signatures to restore after the mismatch case.
        Signature[] own = installed.signatures;
        // An unrelated signature makes the downloaded archive's signers differ from the installed
        // build's.
        installed.signatures = new Signature[] {new Signature("0badc0de")};
        ShadowDialog.getLatestDialog().findViewById(R.id.updateButton).performClick();
        host.run(3000);
        // The mismatched download ends with the failure toast and no install intent.
        assertEquals(str(R.string.download_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(host.handedOut().isEmpty());
        installed.signatures = own;
        // With the signatures restored, checking again brings up a fresh update dialog.
        host.click(R.id.ahCheckVersion).run(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.updateButton).performClick();
        // the main thread task by task, to see each progress the notification shows
        Set<String> progress = new LinkedHashSet<>();
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        // Runs main-looper tasks one at a time until the success toast appears or ten seconds of
        // wall time pass. Between tasks it reads notification 86, and the LinkedHashSet keeps each
        // distinct progress text once, in the order seen.
        for (long end = System.currentTimeMillis() + 10000; !str(R.string.download_success).equals(ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end; Thread.yield()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Notification n = shadowOf(nm).getNotification(86);
            if (n != null) {
                // contentView is a RemoteViews, and apply inflates it so its progress TextView can
                // be read.
                progress.add(((TextView) n.contentView.apply(app(), null).findViewById(R.id.down_load_textview)).getText().toString());
            }
        }
        // At least three distinct texts, one of them 100%, show that progress was updated along
        // the way rather than only at the end.
        assertTrue(progress.toString(), progress.contains("100%") && progress.size() > 2);
        Intent install = host.run(300).handedOut().get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's file must hold exactly the bytes the server served.
        assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        assertEquals(str(R.string.download_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The system's part for an update: this build is installed signed with the key the stand-in
     * signs its update with, and the package manager reads from the archive it serves what Android
     * reads (its package, parsed by Robolectric, and its signers, verified by the JDK, which
     * Robolectric's parser cannot do) at the path the app downloads it to. Returns the served bytes.
     */
    private static byte[] installedAndServed() throws Exception {
        PackageManager pm = app().getPackageManager();
        // Signs the installed package with the server's certificate, so a properly signed update
        // matches it.
        shadowOf(pm).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[] {new Signature(CloudServer.signingCertificate())};
        // Downloads the update into a temp file so it can be parsed and verified locally.
        File apk = File.createTempFile("update", ".apk");
        try (InputStream in = new URL("http://127.0.0.1:" + CloudServer.PORT + "/android/update.apk").openStream()) {
            Files.write(apk.toPath(), in.readAllBytes());
        }
        // Robolectric parses the package from the archive but leaves its signatures to the loop
        // below.
        PackageInfo info = pm.getPackageArchiveInfo(apk.getPath(), 0);
        Set<Signature> signers = new LinkedHashSet<>();
        // JarFile opened with verify true checks signatures, but an entry's getCodeSigners stays
        // null until its stream has been read to the end, hence readAllBytes before asking.
        try (JarFile jar = new JarFile(apk, true)) {
            for (JarEntry e : Collections.list(jar.entries())) {
                jar.getInputStream(e).readAllBytes();
                // Entries with no signers are skipped. The first certificate in a signer's path is
                // the signer's own, and Signature equality by encoded bytes lets the set keep one
                // per certificate.
                for (CodeSigner s : e.getCodeSigners() == null ? new CodeSigner[0] : e.getCodeSigners()) {
                    signers.add(new Signature(s.getSignerCertPath().getCertificates().get(0).getEncoded()));
                }
            }
        }
        info.signatures = signers.toArray(new Signature[0]);
        // The path the app saves the update to. Registering the archive info there lets the app's
        // lookup after download find it.
        File target = new File(Environment.getExternalStorageDirectory(), "Download/zgklt_update_version.apk");
        shadowOf(pm).setPackageArchiveInfo(target.getAbsolutePath(), info);
        return Files.readAllBytes(apk.toPath());
    }
}
