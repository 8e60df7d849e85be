package com.elladex.ezviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.hardware.Camera;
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
import com.elladex.base.utils.AbMd5;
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

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import stub.cloud.CloudServer;

/** The device jobs, from the app's start, against the native and cloud stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    private static final String PW = "secret12";

    @Test
    public void listsLocalDevicesAndRefreshes() {
        AppHost host = devices();
        assertEquals(View.GONE, host.top().findViewById(R.id.devicetext).getVisibility());
        shows(host, "EZView_Demo");
        pull(host);
        assertEquals(str(R.string.camear_refresh_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsCloudDevicesWhenSignedInAndRefreshes() {
        String me = account("list@example.com");
        bind(me, "LISTCAM0001", "Garage");
        AppHost host = signIn(me).click(R.id.menu_login_live);
        shows(host, "Garage");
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
        AppHost host = addIp(devices(), "127.0.0.2", "80", "nope", "Porch", R.id.aaeSave);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(str(R.string.NETDEV_E_USER_WRONG_PASSWD)));
        settle(host.type(R.id.aaePsaaName, "admin123").type(R.id.aaePort, "81").click(R.id.aaeSave));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(str(R.string.NETDEV_E_CONNECT_ERROR)));
        host.type(R.id.aaePort, "70000").click(R.id.aaeSave);
        assertEquals(str(R.string.add_e_error_port), ShadowToast.getTextOfLatestToast());
        settle(host.type(R.id.aaePort, "80").click(R.id.aaeSave));
        addIp(host, "127.0.0.2", "80", "admin123", "Again", R.id.aaeSave);
        assertEquals(str(R.string.add_e_existing), ShadowToast.getTextOfLatestToast());
        shows(host.back(), "Porch");
        hides(host, "Again");
    }

    @Test
    public void asksToSignInBeforeAddingCloudDevice() {
        AppHost host = devices().click(R.id.aelAdd).type(R.id.aaeName, "Cam").type(R.id.aaeRegistrationCode, "ABCD1234")
                .click(R.id.aaeSave);
        assertEquals(View.GONE, host.top().findViewById(R.id.relAddress).getVisibility());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(str(R.string.dialog_add_device_no_login), shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(host.run(500).top().findViewById(R.id.acaLogin));
    }

    @Test
    public void addsCloudDeviceByTypedCode() {
        AppHost host = settle(signIn(account("typed@example.com")).click(R.id.menu_login_live).click(R.id.aelAddCloud));
        settle(host.type(R.id.aaeName, "Shed").type(R.id.aaeRegistrationCode, "TYPED12345").click(R.id.aaeSave));
        shows(host, "Shed");
        assertEquals(str(R.string.dialog_bind_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsCloudDeviceByScannedCode() throws Exception {
        AppHost host = settle(signIn(account("scan@example.com")).click(R.id.menu_login_live).click(R.id.aelAddCloud))
                .click(R.id.aaeScanning);
        SurfaceView preview = host.top().findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder()); // the preview's surface is made, as Android would
        }
        Field f = QRCodeScanAct.class.getDeclaredField("mCamera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(host.top());
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame("http://qr.example/bind?SCAN1234XY", size.width, size.height));
        host.until(() -> !(host.top() instanceof QRCodeScanAct));
        assertEquals("SCAN1234XY", ((TextView) host.top().findViewById(R.id.aaeRegistrationCode)).getText().toString());
        settle(host.type(R.id.aaeName, "Gate").click(R.id.aaeSave));
        shows(host, "Gate");
    }

    @Test
    public void editsLocalDevice() {
        AppHost host = addIp(devices(), "127.0.0.2", "80", "admin123", "Porch", R.id.aaeSave);
        action(host, "Porch", R.id.ielEdit).type(R.id.aaeName, "").click(R.id.aaeSave);
        assertEquals(str(R.string.reg_error), ShadowToast.getTextOfLatestToast());
        host.type(R.id.aaeName, "Front").click(R.id.aaeLiveType);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        host.click(R.id.aaeSave).run(500);
        shows(host, "Front");
        assertEquals(1, DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(idOf("Front")).getRealPlayStream());
        // a changed address logs in anew and replaces the old record
        settle(action(host, "Front", R.id.ielEdit).type(R.id.aaeAddress, "127.0.0.4").click(R.id.aaeSave));
        shows(host, "Front");
        assertEquals(1, rows(host, "Front"));
        assertEquals("127.0.0.4", DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(idOf("Front")).getsDevIP());
    }

    @Test
    public void editsCloudDevice() {
        String me = account("edit@example.com");
        bind(me, "EDITCAM001", "Porch");
        AppHost host = signIn(me).click(R.id.menu_login_live);
        action(host, "Porch", R.id.ielEdit).click(R.id.aaePlayBackType);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        host.click(R.id.aaeSave).run(500);
        action(host, "Porch", R.id.ielEdit);
        assertEquals("Sub stream", ((TextView) host.top().findViewById(R.id.aaePlayBackType)).getText().toString());
        settle(host.type(R.id.aaeName, "Front").click(R.id.aaeSave));
        shows(host, "Front");
        assertTrue(devicesOf(me).contains("\"n2\":\"Front\""));
    }

    @Test
    public void editsDeviceSharedWithMe() {
        String owner = account("owner1@example.com");
        String me = account("guest1@example.com");
        bind(owner, "SHAREDCAM1", "Hall");
        share(owner, "SHAREDCAM1", me);
        AppHost host = signIn(me).click(R.id.menu_login_live);
        settle(action(host, "Hall", R.id.ielEdit).type(R.id.aaeName, "Lobby").click(R.id.aaeSave));
        shows(host, "Lobby");
    }

    @Test
    public void deletesLocalDevice() {
        AppHost host = addIp(devices(), "127.0.0.2", "80", "admin123", "Porch", R.id.aaeSave);
        action(host, "Porch", R.id.ielDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        hides(host.run(500), "Porch");
    }

    @Test
    public void unbindsCloudDeviceAndDropsSharedOne() {
        String owner = account("owner2@example.com");
        String me = account("guest2@example.com");
        bind(me, "MINECAM001", "Mine");
        bind(owner, "SHAREDCAM2", "Theirs");
        share(owner, "SHAREDCAM2", me);
        AppHost host = signIn(me).click(R.id.menu_login_live);
        for (String name : new String[] {"Mine", "Theirs"}) {
            action(host, name, R.id.ielDelete);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            hides(settle(host), name);
        }
        assertEquals("[]", devicesOf(me).replaceAll(".*\"data\":(\\[.*\\]).*", "$1"));
    }

    @Test
    public void addsFromCameraListUnderLiveView() {
        AppHost host = AppHost.startToLive().click(R.id.mainDevices).click(R.id.idm_ibtAdd).click(R.id.aaeAddWay);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle(host.type(R.id.aaeAddress, "127.0.0.2").type(R.id.aaePort, "80").type(R.id.aaePsaaName, "admin123")
                .type(R.id.aaeName, "Porch").click(R.id.aaeSave));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Event")) {
            assertFalse(item.msg, item.msg.startsWith("Could not dispatch"));
        }
        assertEquals(1, ChannelListManager.getInstance().getChannelInfoByDeviceId(idOf("Porch")).size());
    }

    @Test
    public void logsEachDeviceInOnceWhenTheNetworkReturns() {
        AppHost host = addIp(devices(), "127.0.0.2", "80", "admin123", "Porch", R.id.aaeSave);
        addIp(host, "127.0.0.3", "8000", "admin123", "Yard", R.id.aaeSave);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.run(1000);
        assertEquals(0, DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(idOf("Porch")).getmLoginStatus());
        Logins logins = new Logins();
        EventBus.getDefault().register(logins);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.until(() -> logins.sorted().size() >= 2).run(1000);
        assertEquals(Arrays.asList(idOf("Porch"), idOf("Yard")), logins.sorted());
    }

    /** The devices that logged in, as the event bus tells. */
    public static class Logins {
        private final List<String> ids = new ArrayList<>();

        public synchronized void onEvent(ViewMessage m) {
            if (m.event == 40999) {
                ids.add(((DeviceInfoBean) m.data).getDeviceId());
            }
        }

        synchronized List<String> sorted() {
            Collections.sort(ids);
            return ids;
        }
    }

    @Test
    public void showsDemoDeviceWithFourChannels() {
        AppHost host = AppHost.startToLive().click(R.id.mainDevices).run(1000);
        ((ExpandableListView) host.top().findViewById(R.id.aclCamearList)).expandGroup(0);
        String texts = host.run(300).texts();
        for (int i = 1; i <= 4; i++) {
            assertTrue(texts.contains("IPCamera 0" + i));
        }
        // the live view logs the demo device in when it restores demo channels, and only then
        ChannelListManager channels = ChannelListManager.getInstance();
        assertTrue(channels.isHasDemoChannel(channels.getChannelInfoByDeviceId("203.0.113.10")));
        assertFalse(channels.isHasDemoChannel(Collections.singletonList(new ChannelInfoBean())));
    }

    @Test
    public void setsPtzSpeed() {
        AppHost host = AppHost.startToLive().click(R.id.menu_cloud_event_list).click(R.id.alcSelectRevolutions);
        ListView list = (ListView) host.top().findViewById(R.id.aysListView);
        list.performItemClick(list.getChildAt(2), 2, 2);
        host.run(500);
        shows(host, "3");
        host.click(R.id.alcSelectRevolutions);
        assertEquals(View.VISIBLE, ((ViewGroup) ((ListView) host.top().findViewById(R.id.aysListView)).getChildAt(2))
                .findViewById(R.id.iysImage).getVisibility());
    }

    private static void shows(AppHost host, String text) {
        assertTrue(text + " not in\n" + host.texts() + ShadowToast.getTextOfLatestToast(), host.texts().contains("\n" + text + "\n"));
    }

    private static void hides(AppHost host, String text) {
        assertFalse(text + " in\n" + host.texts(), host.texts().contains("\n" + text + "\n"));
    }

    /** Lets the app run until no progress dialog shows (a stand-in has answered), and a little more. */
    private static AppHost settle(AppHost host) {
        return host.until(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing())).run(500);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static AppHost devices() {
        return AppHost.startToLive().click(R.id.menu_login_live).run(500);
    }

    /** Adds a device by address on the device list's add screen. */
    private static AppHost addIp(AppHost host, String addr, String port, String pass, String name, int button) {
        host.click(R.id.aelAdd).click(R.id.aaeAddWay);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        host.type(R.id.aaeAddress, addr).type(R.id.aaePort, port).type(R.id.aaeUserName, "admin")
                .type(R.id.aaePsaaName, pass).type(R.id.aaeName, name);
        return settle(host.click(button));
    }

    /** Opens the action bar of the device list's row with this name and taps one of its actions. */
    private static AppHost action(AppHost host, String name, int id) {
        row(host, name).findViewById(R.id.expandable_toggle_button).performClick();
        host.run(300);
        row(host, name).findViewById(id).performClick();
        return host.run(500);
    }

    private static View row(AppHost host, String name) {
        ListView list = (ListView) host.top().findViewById(R.id.aelEquipmentList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.ielName);
            if (t != null && name.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in\n" + host.texts());
    }

    private static int rows(AppHost host, String name) {
        return host.texts().split("\n" + name + "\n", -1).length - 1;
    }

    /** Drags the device list down by 300 px. */
    private static void pull(AppHost host) {
        View list = host.top().findViewById(R.id.aelEquipmentList);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 310, 0));
        ShadowToast.reset();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 310, 0));
        host.until(() -> str(R.string.camear_refresh_success).equals(ShadowToast.getTextOfLatestToast())).run(500);
    }

    private static String idOf(String name) {
        for (DeviceInfoBean d : DeviceListManager.mListDeviceInfoBean) {
            if (name.equals(d.getN2())) {
                return d.getDeviceId();
            }
        }
        throw new AssertionError("no device " + name);
    }

    private static int managed(String deviceId) {
        int n = 0;
        for (DeviceInfoBean d : DeviceListManager.mListDeviceInfoBean) {
            n += deviceId.equals(d.getDeviceId()) ? 1 : 0;
        }
        return n;
    }

    private static int playing(String deviceId) {
        int n = 0;
        for (ChannelInfoBean c : RealPlayChannel.getInstance().getmListChannelInfoBean()) {
            n += deviceId.equals(c.getDeviceId()) ? 1 : 0;
        }
        return n;
    }

    /** A camera preview frame (NV21) showing the text as a QR code. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int i = 0; i < nv21.length; i++) {
            nv21[i] = (byte) (i >= width * height ? 128 : m.get(i % width, i / width) ? 0 : 255);
        }
        return nv21;
    }

    /** Signs in on the first-run page's cloud login. */
    private static AppHost signIn(String email) {
        return settle(AppHost.firstStart().click(R.id.alCloudLogin).type(R.id.acaUserName, email).type(R.id.acaPassWord, PW)
                .click(R.id.acaLogin)).run(1000);
    }

    /** An account made on the cloud stand-in, as another phone would. */
    private static String account(String email) {
        cloud("verification", "{\"cf\":\"true\",\"e\":\"" + email + "\"}");
        cloud("checkVerifyCode", "{\"e\":\"" + email + "\",\"c\":\"" + CloudServer.verificationCode(email) + "\"}");
        cloud("register", "{\"e\":\"" + email + "\",\"p\":\"" + AbMd5.MD5(PW) + "\"}");
        return email;
    }

    /** Binds a device to the account from another phone. */
    private static void bind(String email, String sn, String name) {
        cloud("bindEquipment", "{\"u\":\"" + email + "\",\"p\":\"" + AbMd5.MD5(PW) + "\",\"sn\":\"" + sn + "\",\"n2\":\"" + name + "\"}");
    }

    /** Shares the owner's device with another account, for a day, from another phone. */
    private static void share(String owner, String sn, String to) {
        cloud("sharedEquipment", "{\"u\":\"" + owner + "\",\"p\":\"" + AbMd5.MD5(PW) + "\",\"n\":\"" + sn + "\",\"st\":\"" + to
                + "\",\"du\":\"admin\",\"sdt\":\"" + (System.currentTimeMillis() / 1000 + 86400) + "\"}");
    }

    /** The account's devices as the cloud stand-in lists them. */
    private static String devicesOf(String email) {
        return cloud(null, java.util.Base64.getEncoder().encodeToString((email + ":" + AbMd5.MD5(PW)).getBytes()));
    }

    /** POSTs one operation as JSON, or with op null GETs the device list with this authorization. */
    private static String cloud(String op, String json) {
        try {
            CloudServer.start();
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + CloudServer.PORT
                    + (op == null ? "/v2/m" : "/v2/s")).openConnection();
            if (op == null) {
                c.setRequestProperty("Authorization", json);
            } else {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write((op + "=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
                }
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                String body = in.useDelimiter("\\A").next();
                assertTrue(body, body.contains("\"result\":0"));
                return body;
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
