/*
 * Exercises the device-list jobs from the app's start: listing, refreshing, adding by address or
 * by cloud registration code, editing, deleting, unbinding, scanning a QR code, and logging
 * devices in again when the network returns. Local devices are added at loopback addresses. Cloud
 * devices come through accounts, binds and shares set up with the Cloud helpers. Outcomes are read
 * from the top activity's visible texts, toasts, the DeviceListManager, ChannelListManager and
 * RealPlayChannel singletons, and events on the default EventBus. The helpers at the end find
 * rows, tap row actions, pull to refresh and build camera frames.
 */
package com.elladex.ezviewer;

import static com.elladex.ezviewer.AppHost.network;
import static com.elladex.ezviewer.AppHost.str;
import static com.elladex.ezviewer.Cloud.PASS;
import static com.elladex.ezviewer.Cloud.account;
import static com.elladex.ezviewer.Cloud.bind;
import static com.elladex.ezviewer.Cloud.devicesOf;
import static com.elladex.ezviewer.Cloud.logIn;
import static com.elladex.ezviewer.Cloud.share;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.hardware.Camera;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.ezviewer.controller.activity.QRCodeScanAct;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;
import com.lanvitia.play.utils.RealPlayChannel;
import com.lenovo.app.phone.mobilelenovo.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** The device jobs, from the app's start, against the native and cloud stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    @Test
    public void listsLocalDevicesAndRefreshes() {
        // devices() opens the device list from the live view; devicetext stays gone and the demo
        // device is listed.
        AppHost host = devices();
        assertEquals(View.GONE, host.top().findViewById(R.id.devicetext).getVisibility());
        shows(host, "EZView_Demo");
        // A pull must end with the refresh-success toast, which is waited for inside pull and
        // asserted again here.
        pull(host);
        assertEquals(str(R.string.camear_refresh_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsCloudDevicesWhenSignedInAndRefreshes() {
        String me = account("list@example.com");
        bind(me, "LISTCAM0001", "Garage");
        // run(1000) gives the signed-in app time before the device list opens.
        AppHost host = logIn(me, PASS).run(1000).click(R.id.menu_login_live);
        shows(host, "Garage");
        // The second device is bound only on the server, so it can appear only after a refresh.
        bind(me, "LISTCAM0002", "Attic");
        pull(host);
        pull(host);
        shows(host, "Attic");
        assertEquals(str(R.string.camear_refresh_success), ShadowToast.getTextOfLatestToast());
        // a device read again from the database is the same device, not a second one
        assertEquals(1, managed("LISTCAM0001"));
    }

    @Test
    public void addsIpcBySave() {
        // The channel counts below tell the two addresses apart: this one yields one channel, the
        // one on port 8000 yields four.
        AppHost host = addIp(devices(), "127.0.0.2", "80", "admin123", "Porch", R.id.aaeSave);
        shows(host, "Porch");
        assertEquals(1, ChannelListManager.getInstance().getChannelInfoByDeviceId(idOf("Porch")).size());
    }

    @Test
    public void addsNvrWithItsChannelsBySave() {
        AppHost host = addIp(devices(), "127.0.0.3", "8000", "admin123", "Yard", R.id.aaeSave);
        shows(host, "Yard");
        assertEquals(4, ChannelListManager.getInstance().getChannelInfoByDeviceId(idOf("Yard")).size());
    }

    @Test
    public void addsIpcByStartLive() {
        AppHost host = addIp(devices(), "127.0.0.2", "80", "admin123", "Porch", R.id.aaeStartLive);
        assertNotNull(host.top().findViewById(R.id.mainDevices));
        // Start Live returns to the live view with the new device's single channel playing; the
        // four-channel case plays all four.
        assertEquals(1, playing(idOf("Porch")));
    }

    @Test
    public void addsNvrByStartLive() {
        AppHost host = addIp(devices(), "127.0.0.3", "8000", "admin123", "Yard", R.id.aaeStartLive);
        assertNotNull(host.top().findViewById(R.id.mainDevices));
        assertEquals(4, playing(idOf("Yard")));
    }

    @Test
    public void refusesWrongPasswordBadPortAndTheSameAddressTwice() {
        // Each failure leaves the add screen open, so the next line corrects one field and saves
        // again.
        AppHost host = addIp(devices(), "127.0.0.2", "80", "nope", "Porch", R.id.aaeSave);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(str(R.string.NETDEV_E_USER_WRONG_PASSWD)));
        host.type(R.id.aaePsaaName, "admin123").type(R.id.aaePort, "81").click(R.id.aaeSave).settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(str(R.string.NETDEV_E_CONNECT_ERROR)));
        // 70000 is above the TCP port limit of 65535 and is refused on the click itself, with no
        // settle, since the toast is read at once.
        host.type(R.id.aaePort, "70000").click(R.id.aaeSave);
        assertEquals(str(R.string.add_e_error_port), ShadowToast.getTextOfLatestToast());
        host.type(R.id.aaePort, "80").click(R.id.aaeSave).settle();
        // With the first device saved, a second device at the same address and port is refused as
        // existing, even under another name.
        addIp(host, "127.0.0.2", "80", "admin123", "Again", R.id.aaeSave);
        assertEquals(str(R.string.add_e_existing), ShadowToast.getTextOfLatestToast());
        // back returns to the list, which shows the first device but not the refused one.
        shows(host.back(), "Porch");
        hides(host, "Again");
    }

    @Test
    public void asksToSignInBeforeAddingCloudDevice() {
        String me = account("asked@example.com");
        bind(me, "ASKEDCAM01", "Garage");
        // A registration code with no signed-in account makes the app ask for a login first.
        AppHost host = devices().click(R.id.aelAdd).type(R.id.aaeName, "Cam").type(R.id.aaeRegistrationCode, "ABCD123456")
                .click(R.id.aaeSave);
        assertEquals(View.GONE, host.top().findViewById(R.id.relAddress).getVisibility());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(str(R.string.dialog_add_device_no_login), shadowOf(ask).getMessage());
        // Confirming the question after 500 ms opens the login screen.
        assertNotNull(host.confirm(500).top().findViewById(R.id.acaLogin));
        // back on the add screen after the login, while the account's own devices log in
        host.type(R.id.acaUserName, me).type(R.id.acaPassWord, PASS).click(R.id.acaLogin).settle();
        // After the login the add screen returns with the typed code kept.
        assertEquals("ABCD123456", ((TextView) host.top().findViewById(R.id.aaeRegistrationCode)).getText().toString());
        Activity add = host.click(R.id.aaeSave).top();
        // the account's own device's channels arrive while this screen saves: not this screen's device
        EventBus.getDefault().post(new ViewMessage(41003, "ASKEDCAM01"));
        // The add screen must not finish on the message about the account's own device.
        assertFalse(add.isFinishing());
        shows(host.settle(), "Cam");
    }

    @Test
    public void asksToSignInBeforeStartingLiveOfCloudDevice() {
        AppHost host = devices().click(R.id.aelAdd).type(R.id.aaeName, "Cam").type(R.id.aaeRegistrationCode, "LIVE123456")
                .click(R.id.aaeStartLive);
        // account creates the account on the server and returns its address, which is typed
        // straight into the login; the wait lasts until the add screen is back.
        host.confirm(500).type(R.id.acaUserName, account("live@example.com")).type(R.id.acaPassWord, PASS).click(R.id.acaLogin)
                .await(() -> host.top().findViewById(R.id.aaeStartLive) != null);
        // signed in meanwhile: Start Live adds and plays the device without asking again
        host.click(R.id.aaeStartLive).await(() -> host.top().findViewById(R.id.mainDevices) != null);
    }

    @Test
    public void addsCloudDeviceByTypedCode() {
        // aelAddCloud opens the add screen for a cloud device once the signed-in device list is
        // shown.
        AppHost host = logIn(account("typed@example.com"), PASS).run(1000).click(R.id.menu_login_live).click(R.id.aelAddCloud).settle();
        host.type(R.id.aaeName, "Shed").type(R.id.aaeRegistrationCode, "TYPED12345").click(R.id.aaeSave).settle();
        shows(host, "Shed");
        // Saving a typed code binds the device, with the bind-success toast.
        assertEquals(str(R.string.dialog_bind_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsCloudDeviceByScannedCode() throws Exception {
        AppHost host = logIn(account("scan@example.com"), PASS).run(1000).click(R.id.menu_login_live).click(R.id.aelAddCloud)
                .settle().click(R.id.aaeScanning);
        SurfaceView preview = host.top().findViewById(R.id.preview_view);
        // The fake holder's callbacks are run by hand, so the scanner opens its camera and starts
        // the preview.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder()); // the preview's surface is made, as Android would
        }
        // Reads the scanner's private mCamera field by reflection to get its camera, because the
        // frame must match that camera's preview size.
        Field f = QRCodeScanAct.class.getDeclaredField("mCamera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(host.top());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The shadow camera hands the synthetic frame to the scanner's preview callback; the code
        // expected back is the URL's part after the question mark.
        shadowOf(camera).invokePreviewCallback(frame("http://qr.example/bind?SCAN1234XY", size.width, size.height));
        // Waits until the scanner has closed and the add screen is on top again.
        host.until(() -> !(host.top() instanceof QRCodeScanAct));
        assertEquals("SCAN1234XY", ((TextView) host.top().findViewById(R.id.aaeRegistrationCode)).getText().toString());
        host.type(R.id.aaeName, "Gate").click(R.id.aaeSave).settle();
        shows(host, "Gate");
    }

    @Test
    public void editsLocalDevice() {
        AppHost host = addIp(devices(), "127.0.0.2", "80", "admin123", "Porch", R.id.aaeSave);
        // An empty name is refused with reg_error, and the editor stays open.
        action(host, "Porch", R.id.ielEdit).type(R.id.aaeName, "").click(R.id.aaeSave);
        assertEquals(str(R.string.reg_error), ShadowToast.getTextOfLatestToast());
        // Live type choice 0 is saved as real-play stream 1, as checked below.
        host.type(R.id.aaeName, "Front").click(R.id.aaeLiveType).choose(0).click(R.id.aaeSave).run(500);
        shows(host, "Front");
        assertEquals(1, DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(idOf("Front")).getRealPlayStream());
        // a changed address logs in anew and replaces the old record
        action(host, "Front", R.id.ielEdit).type(R.id.aaeAddress, "127.0.0.4").click(R.id.aaeSave).settle();
        shows(host, "Front");
        // The changed address still leaves exactly one row named Front.
        assertEquals(1, rows(host, "Front"));
        assertEquals("127.0.0.4", DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(idOf("Front")).getsDevIP());
    }

    @Test
    public void editsCloudDevice() {
        String me = account("edit@example.com");
        bind(me, "EDITCAM001", "Porch");
        AppHost host = logIn(me, PASS).run(1000).click(R.id.menu_login_live);
        // Playback type choice 1 shows again as "Sub stream" when the editor reopens.
        action(host, "Porch", R.id.ielEdit).click(R.id.aaePlayBackType).choose(1).click(R.id.aaeSave).run(500);
        action(host, "Porch", R.id.ielEdit);
        assertEquals("Sub stream", ((TextView) host.top().findViewById(R.id.aaePlayBackType)).getText().toString());
        host.type(R.id.aaeName, "Front").click(R.id.aaeSave).settle();
        shows(host, "Front");
        // The rename reaches the server: the account's device list there carries the new name.
        assertTrue(devicesOf(me).contains("\"n2\":\"Front\""));
    }

    @Test
    public void editsDeviceSharedWithMe() {
        String owner = account("owner1@example.com");
        String me = account("guest1@example.com");
        bind(owner, "SHAREDCAM1", "Hall");
        share(owner, "SHAREDCAM1", me);
        AppHost host = logIn(me, PASS).run(1000).click(R.id.menu_login_live);
        // A device shared with this account can be renamed in the list too.
        action(host, "Hall", R.id.ielEdit).type(R.id.aaeName, "Lobby").click(R.id.aaeSave).settle();
        shows(host, "Lobby");
    }

    @Test
    public void deletesLocalDevice() {
        AppHost host = addIp(devices(), "127.0.0.2", "80", "admin123", "Porch", R.id.aaeSave);
        // confirm(500) answers the delete question, and the row must be gone.
        hides(action(host, "Porch", R.id.ielDelete).confirm(500), "Porch");
    }

    @Test
    public void unbindsCloudDeviceAndDropsSharedOne() {
        String owner = account("owner2@example.com");
        String me = account("guest2@example.com");
        bind(me, "MINECAM001", "Mine");
        bind(owner, "SHAREDCAM2", "Theirs");
        share(owner, "SHAREDCAM2", me);
        AppHost host = logIn(me, PASS).run(1000).click(R.id.menu_login_live);
        for (String name : new String[] {"Mine", "Theirs"}) {
            // Both the account's own device and the shared one ask to confirm, and each must
            // vanish from the list.
            hides(action(host, name, R.id.ielDelete).confirm(0).settle(), name);
        }
        // The regex keeps only the JSON array after "data":, so "[]" means the server lists no
        // device left for this account.
        assertEquals("[]", devicesOf(me).replaceAll(".*\"data\":(\\[.*\\]).*", "$1"));
    }

    @Test
    public void addsFromCameraListUnderLiveView() {
        // Adds from the camera list opened under the live view instead of from the device list.
        AppHost.startToLive().click(R.id.mainDevices).click(R.id.idm_ibtAdd).byAddress("127.0.0.2", "80", "admin123", "Porch")
                .click(R.id.aaeSave).settle();
        // greenrobot EventBus logs under the tag Event when delivery to a subscriber fails, so no
        // such line may appear.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Event")) {
            assertFalse(item.msg, item.msg.startsWith("Could not dispatch"));
        }
        assertEquals(1, ChannelListManager.getInstance().getChannelInfoByDeviceId(idOf("Porch")).size());
    }

    @Test
    public void logsEachDeviceInOnceWhenTheNetworkReturns() {
        // Two local devices, one with one channel and one with four.
        AppHost host = addIp(devices(), "127.0.0.2", "80", "admin123", "Porch", R.id.aaeSave);
        addIp(host, "127.0.0.3", "8000", "admin123", "Yard", R.id.aaeSave);
        // network(null) takes the network away; its return value is kept and passed back later to
        // restore it.
        NetworkInfo wifi = network(null);
        host.run(1000);
        // After a second without network the device shows login status 0.
        assertEquals(0, DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(idOf("Porch")).getmLoginStatus());
        Logins logins = new Logins();
        // Registered only after the drop, so only logins after the network returns are counted.
        EventBus.getDefault().register(logins);
        network(wifi);
        // Waits for two logins, then one more second so that a repeated login is caught too; a
        // second login of the first device would make three entries and fail the check.
        host.until(() -> logins.sorted().size() >= 2).run(1000);
        assertEquals(Arrays.asList(idOf("Porch"), idOf("Yard")), logins.sorted());
    }

    /** The devices that logged in, as the event bus tells. */
    public static class Logins {
        /**
         * Device ids from messages with event 40999, in arrival order until sorted.
         */
        private final List<String> ids = new ArrayList<>();

        /**
         * Public and named onEvent, so greenrobot EventBus finds it on register. Only event 40999
         * is kept, and its data is taken as the DeviceInfoBean.
         */
        public synchronized void onEvent(ViewMessage m) {
            if (m.event == 40999) {
                ids.add(((DeviceInfoBean) m.data).getDeviceId());
            }
        }

        /**
         * Sorts in place and returns the live list, so the check does not depend on login order;
         * both methods share one lock.
         */
        synchronized List<String> sorted() {
            Collections.sort(ids);
            return ids;
        }
    }

    @Test
    public void showsDemoDeviceWithFourChannels() {
        // Opens the camera list from the live view; the first group is expanded so its channels
        // are shown.
        AppHost host = AppHost.startToLive().click(R.id.mainDevices).run(1000);
        ((ExpandableListView) host.top().findViewById(R.id.aclCamearList)).expandGroup(0);
        String texts = host.run(300).texts();
        for (int i = 1; i <= 4; i++) {
            // The demo device's four channels are shown as IPCamera 01 to IPCamera 04.
            assertTrue(texts.contains("IPCamera 0" + i));
        }
        // the live view logs the demo device in when it restores demo channels, and only then
        ChannelListManager channels = ChannelListManager.getInstance();
        // Channels stored under the demo device's id count as demo channels; a list holding one
        // blank channel does not.
        assertTrue(channels.isHasDemoChannel(channels.getChannelInfoByDeviceId("203.0.113.10")));
        assertFalse(channels.isHasDemoChannel(Collections.singletonList(new ChannelInfoBean())));
    }

    @Test
    public void setsPtzSpeed() {
        // Picking list position 2 selects the third entry, shown afterwards as 3.
        AppHost host = AppHost.startToLive().click(R.id.menu_cloud_event_list).click(R.id.alcSelectRevolutions)
                .pick(R.id.aysListView, 2).run(500);
        shows(host, "3");
        host.click(R.id.alcSelectRevolutions);
        // When the list reopens, that same row shows its check image.
        assertEquals(View.VISIBLE, ((ViewGroup) ((ListView) host.top().findViewById(R.id.aysListView)).getChildAt(2))
                .findViewById(R.id.iysImage).getVisibility());
    }

    private static void shows(AppHost host, String text) {
        // Whole lines are matched by wrapping the text in newlines, so "Porch" does not match
        // "Porch 2"; the failure message lists all texts and the last toast.
        assertTrue(text + " not in\n" + host.texts() + ShadowToast.getTextOfLatestToast(), host.texts().contains("\n" + text + "\n"));
    }

    private static void hides(AppHost host, String text) {
        assertFalse(text + " in\n" + host.texts(), host.texts().contains("\n" + text + "\n"));
    }

    private static AppHost devices() {
        // Starts the app at the live view, then opens the device list.
        return AppHost.startToLive().click(R.id.menu_login_live).run(500);
    }

    /** Adds a device by address on the device list's add screen. */
    private static AppHost addIp(AppHost host, String addr, String port, String pass, String name, int button) {
        // byAddress fills in address, port, password and name, and button is aaeSave or
        // aaeStartLive.
        return host.click(R.id.aelAdd).byAddress(addr, port, pass, name).click(button).settle();
    }

    /** Opens the action bar of the device list's row with this name and taps one of its actions. */
    private static AppHost action(AppHost host, String name, int id) {
        // The row's toggle opens its action bar; after 300 ms the same row is found again and the
        // chosen action is tapped.
        host.row(R.id.aelEquipmentList, R.id.ielName, name).findViewById(R.id.expandable_toggle_button).performClick();
        host.run(300).row(R.id.aelEquipmentList, R.id.ielName, name).findViewById(id).performClick();
        return host.run(500);
    }

    private static int rows(AppHost host, String name) {
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts matches:
        // "\nA\nFront\nB\n" splits into two pieces, which is one row.
        return host.texts().split("\n" + name + "\n", -1).length - 1;
    }

    /** Drags the device list down by 300 px. */
    private static void pull(AppHost host) {
        View list = host.top().findViewById(R.id.aelEquipmentList);
        // All three events share the down time t and follow 50 ms apart.
        long t = SystemClock.uptimeMillis();
        // Down at y 10 and release at y 310 drag the list 300 px.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 310, 0));
        // Cleared before the release, so the wait below sees this refresh's toast and not an
        // earlier one.
        ShadowToast.reset();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 310, 0));
        host.until(() -> str(R.string.camear_refresh_success).equals(ShadowToast.getTextOfLatestToast())).run(500);
    }

    private static String idOf(String name) {
        // Scans the managed device list by name; the first match wins, and an unknown name fails
        // the test.
        for (DeviceInfoBean d : DeviceListManager.mListDeviceInfoBean) {
            if (name.equals(d.getN2())) {
                return d.getDeviceId();
            }
        }
        throw new AssertionError("no device " + name);
    }

    private static int managed(String deviceId) {
        int n = 0;
        // Counts records with this id, so a device added twice counts 2.
        for (DeviceInfoBean d : DeviceListManager.mListDeviceInfoBean) {
            n += deviceId.equals(d.getDeviceId()) ? 1 : 0;
        }
        return n;
    }

    private static int playing(String deviceId) {
        int n = 0;
        // Counts the channels of this device now in real play.
        for (ChannelInfoBean c : RealPlayChannel.getInstance().getmListChannelInfoBean()) {
            n += deviceId.equals(c.getDeviceId()) ? 1 : 0;
        }
        return n;
    }

    /** A camera preview frame (NV21) showing the text as a QR code. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The QR code is rendered at the full frame size, one matrix cell per pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // NV21 is a full luma plane followed by an interleaved chroma plane of half that size: a
        // 4x2 frame takes 8 plus 4, that is 12 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int i = 0; i < nv21.length; i++) {
            // Luma bytes are 0 where the matrix is set and 255 elsewhere, with x = i % width and y
            // = i / width; every chroma byte is 128, so the frame has no colour.
            nv21[i] = (byte) (i >= width * height ? 128 : m.get(i % width, i / width) ? 0 : 255);
        }
        return nv21;
    }
}
