/*
 * Runs the app's account and device-login code against the local CloudServer and the native layer,
 * then checks the messages the app posts on the default EventBus. Each test registers a fresh Seen
 * after starting the server, makes app calls, and then calls await, which polls Seen's list for
 * one event id while driving the main looper. The server keeps its accounts in memory for the
 * whole run, so each test uses its own mail address and device ids.
 */
package com.elladex.ezviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.utils.AbMd5;
import com.elladex.ezviewer.model.db.bean.UserInfo;
import com.elladex.ezviewer.model.http.bean.LoginBean;
import com.elladex.ezviewer.model.http.bean.RegisteredBean;
import com.elladex.ezviewer.presenter.UserInfoPresenter;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;
import com.lenovo.app.phone.mobilelenovo.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.cloud.CloudServer;

/** The app's own HTTP and device-login layers against the cloud and native stand-ins, as the app receives them. */
@RunWith(RobolectricTestRunner.class)
public class StandInContractsTest {

    /**
     * Robolectric's application context, used both for HttpDataModel.getInstance and for reading
     * string resources in assertions.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Seen seen = new Seen();

    /** Takes what the app's screens take from the bus. */
    public static class Seen {
        /**
         * Copy-on-write, so await's loop works on a snapshot and is not disturbed by messages that
         * arrive meanwhile.
         */
        final List<Object> messages = new CopyOnWriteArrayList<>();

        /**
         * EventBus finds handlers by this method name and parameter type; the MainThread variant
         * delivers through the main looper, so messages only arrive while await idles it.
         */
        public void onEventMainThread(APIMessage m) {
            messages.add(m);
        }

        public void onEventMainThread(ViewMessage m) {
            messages.add(m);
        }
    }

    @Before
    public void subscribe() {
        // Safe to call before every test: CloudServer.start returns at once after the first call.
        CloudServer.start();
        EventBus.getDefault().register(seen);
    }

    @After
    public void unsubscribe() {
        // Without this, the next test's Seen would share the default bus with this one and collect
        // duplicates.
        EventBus.getDefault().unregister(seen);
    }

    @Test
    public void loginAnswersTheRightAndAWrongPassword() {
        // registered as RegisteredAct does it: code request, code check, register
        String mail = "unit6@example.com";
        UserInfoPresenter.getVerificationCode(mail, ctx, true);
        assertTrue(api(40975).success);
        // A correct code moves the address into the server's verified set, which the register
        // operation then consumes.
        UserInfoPresenter.checkVerificationCode(mail, CloudServer.verificationCode(mail), ctx);
        assertTrue(api(40976).success);
        RegisteredBean reg = new RegisteredBean();
        reg.setT("Register");
        reg.setCf("true");
        reg.setE(mail);
        // The server stores this MD5 and later compares it, ignoring case, with the MD5 sent by
        // login.
        reg.setP(AbMd5.MD5("secret66"));
        HttpDataModel.getInstance(ctx).userRegister(reg);
        assertTrue(api(40973).success);

        login(mail, "secret66");
        APIMessage ok = api(40972);
        assertTrue(ok.success);
        assertEquals(mail, ((UserInfo) ok.data).u);
        assertFalse(((UserInfo) ok.data).uid.isEmpty());
        // await returns the first match in the list, so the first successful login answer must be
        // removed before waiting for the second one.
        seen.messages.clear();
        login(mail, "secret67");
        APIMessage wrong = api(40972);
        assertFalse(wrong.success);
        // The server describes every failure as "failed"; the assertion expects the app's own
        // resource text instead.
        assertEquals(ctx.getString(R.string.err_code_usepwd_notmatch), wrong.description);
    }

    @Test
    public void devicesLogInThroughTheNativeStandIn() {
        DeviceInfoBean ipc = device("unit7ipc", "127.0.0.2", 80, "admin123");
        DeviceInfoBean nvr = device("unit7nvr", "127.0.0.3", 8000, "admin123");
        // Same address and port as the IPC device, so only the password separates a failed login
        // from a successful one.
        DeviceInfoBean bad = device("unit7bad", "127.0.0.2", 80, "wrong");
        DeviceListManager.getInstance().loginDevicesList(Arrays.asList(ipc, nvr, bad));
        ChannelInfoBean ipcChannel = (ChannelInfoBean) view(40996).data;
        assertEquals("unit7nvr", view(41003).data);
        assertEquals(bad, view(41000).data);

        // Each logged-in device gets its own positive handle.
        assertTrue(ipc.lUserID > 0 && nvr.lUserID > 0 && ipc.lUserID != nvr.lUserID);
        assertTrue(ipc.mLoginStatus == 1 && nvr.mLoginStatus == 1 && ipc.lastError == 0);
        assertEquals(0, bad.mLoginStatus);
        assertEquals(101, bad.lastError);
        assertEquals("unit7ipc", ipcChannel.deviceId);
        assertEquals(Arrays.asList(ipcChannel), ChannelListManager.getInstance().getChannelInfoByDeviceId("unit7ipc"));
        List<ChannelInfoBean> nvrChannels = ChannelListManager.getInstance().getChannelInfoByDeviceId("unit7nvr");
        assertEquals(4, nvrChannels.size());
        for (ChannelInfoBean c : nvrChannels) {
            assertEquals("127.0.0.3", c.getVideoChlDetailInfoBean().getSzIPAddress());
            assertEquals(1, c.getVideoChlDetailInfoBean().getEnStatus());
        }
    }

    /**
     * The password goes over the wire only as its MD5, just as at registration.
     */
    private void login(String user, String password) {
        // as CloudAccountAct.loginUserInfo builds it
        LoginBean bean = new LoginBean();
        bean.setCf("false");
        bean.setP(AbMd5.MD5(password));
        bean.setT("Register");
        bean.setU(user);
        HttpDataModel.getInstance(ctx).userLogin(bean);
    }

    private static DeviceInfoBean device(String id, String ip, int port, String password) {
        DeviceInfoBean d = new DeviceInfoBean();
        d.deviceId = id;
        d.sDevIP = ip;
        d.wDevPort = port;
        d.sUserName = "admin";
        d.sPassword = password;
        return d;
    }

    private APIMessage api(int event) {
        return (APIMessage) await(event, APIMessage.class);
    }

    private ViewMessage view(int event) {
        return (ViewMessage) await(event, ViewMessage.class);
    }

    /** Lets the main looper and the app's threads run until the bus has delivered this event (10 s at most). */
    private Object await(int event, Class<?> type) {
        // 400 rounds of 25 ms each: at most 10 s of looper time and about 10 s of wall time.
        for (int i = 0; i < 400; i++) {
            for (Object m : seen.messages) {
                // The event id is read from whichever of the two message types matched.
                if (type.isInstance(m) && (m instanceof APIMessage ? ((APIMessage) m).event : ((ViewMessage) m).event) == event) {
                    return m;
                }
            }
            // Runs the queued main-thread work, such as bus deliveries and AbHttpUtil's request
            // starts and callbacks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                // Wall-clock time for the HTTP and native worker threads, which idleFor does not
                // advance.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Lists every message seen, so a wrong event id shows up in the failure.
        throw new AssertionError("no " + type.getSimpleName() + " " + event + " in " + seen.messages);
    }
}
