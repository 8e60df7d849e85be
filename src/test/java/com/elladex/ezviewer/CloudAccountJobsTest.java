package com.elladex.ezviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.ezviewer.controller.activity.CloudAccountAct_;
import com.elladex.ezviewer.controller.activity.ServiceAgreementAct_;
import com.elladex.ezviewer.controller.activity.SharedDeviceAct_;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lanvitia.play.utils.DeviceListManager;
import com.lenovo.app.phone.mobilelenovo.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.cloud.CloudServer;

/** The cloud-account jobs through the app's own screens against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountJobsTest {

    private static final String PASS = "pass1234";

    @Test
    public void logInShowsTheAccountPageAndLogsInItsDevices() {
        account("lin@mail.example");
        bind("lin@mail.example", "CAMLIN0001");
        AppHost host = logIn("lin@mail.example", PASS);
        assertEquals("lin@mail.example", accountPage(host));
        host.until(() -> loggedIn("CAMLIN0001"));
        assertTrue(loggedIn("CAMLIN0001"));
    }

    @Test
    public void wrongPasswordShowsItsTextAndFiveLockTheButton() {
        account("wes@mail.example");
        AppHost host = logIn("wes@mail.example", "wrong123");
        assertEquals(text(R.string.err_code_usepwd_notmatch), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 4; i++) {
            send(host, R.id.acaLogin);
        }
        TextView button = host.top().findViewById(R.id.acaLogin);
        assertTrue(button.getText().toString().startsWith(text(R.string.errorFiveTimes)));
        assertFalse(button.isClickable());
    }

    @Test
    public void regionChoiceChangesTheHint() {
        AppHost host = AppHost.firstStart().click(R.id.alCloudLogin);
        EditText name = host.top().findViewById(R.id.acaUserName);
        assertEquals(text(R.string.input_account_ue), name.getHint().toString());
        chooseRegion(host, 0);
        assertEquals(text(R.string.input_account_um), name.getHint().toString());
        chooseRegion(host, 1);
        assertEquals(text(R.string.input_account_ue), name.getHint().toString());
    }

    @Test
    public void registerByPhoneLogsIn() {
        AppHost host = AppHost.firstStart().click(R.id.alCloudLogin);
        chooseRegion(host, 0);
        send(host.click(R.id.acaRegister).type(R.id.arRegname, "13900000001"), R.id.arGetVerificationCode);
        send(host.type(R.id.arRegVerification, CloudServer.verificationCode("13900000001")).type(R.id.arNewPass, PASS),
                R.id.arRegistered);
        assertEquals("13900000001", accountPage(host));
    }

    @Test
    public void registerByEmailRefusesAnExistingAccountAndAWrongCode() {
        account("old@mail.example");
        AppHost host = AppHost.firstStart().click(R.id.alCloudLogin).click(R.id.acaRegister);
        send(host.type(R.id.arRegname, "old@mail.example"), R.id.arGetVerificationCode);
        assertEquals(text(R.string.err_code_email_registered), ShadowToast.getTextOfLatestToast());
        send(host.type(R.id.arRegname, "new@mail.example"), R.id.arGetVerificationCode);
        send(host.type(R.id.arRegVerification, "000000x").type(R.id.arNewPass, PASS), R.id.arRegistered);
        assertEquals(text(R.string.err_code_verification_code_notmatch), ShadowToast.getTextOfLatestToast());
        assertFalse(progressShown());
        send(host.type(R.id.arRegVerification, CloudServer.verificationCode("new@mail.example")), R.id.arRegistered);
        assertEquals("new@mail.example", accountPage(host));
    }

    @Test
    public void resetPasswordWithACodeFillsTheLoginName() {
        account("rex@mail.example");
        AppHost host = AppHost.firstStart().click(R.id.alCloudLogin).click(R.id.acaForgetPassWord);
        send(host.type(R.id.arpvRegPhone, "nobody@mail.example"), R.id.arpvGetVerificationCode);
        assertEquals(text(R.string.err_code_email_unregistered), ShadowToast.getTextOfLatestToast());
        assertFalse(progressShown());
        send(host.type(R.id.arpvRegPhone, "rex@mail.example"), R.id.arpvGetVerificationCode);
        send(host.type(R.id.arpvRegVerification, "000000"), R.id.arpvNext);
        assertEquals(text(R.string.err_code_verification_code_notmatch), ShadowToast.getTextOfLatestToast());
        assertFalse(progressShown());
        send(host.type(R.id.arpvRegVerification, CloudServer.verificationCode("rex@mail.example")), R.id.arpvNext);
        send(host.type(R.id.arppPass, "newpass99"), R.id.arppDetermine);
        assertTrue(host.top() instanceof CloudAccountAct_);
        assertEquals("rex@mail.example", ((TextView) host.top().findViewById(R.id.acaUserName)).getText().toString());
        send(host.type(R.id.acaPassWord, "newpass99"), R.id.acaLogin);
        assertEquals("rex@mail.example", accountPage(host));
    }

    @Test
    public void changePasswordThenLogInAgain() {
        account("pat@mail.example");
        AppHost host = logIn("pat@mail.example", PASS).click(R.id.acaiModifyPassWord);
        send(host.type(R.id.ampOldPass, PASS).type(R.id.ampNewPass, "other555").type(R.id.ampConfirmPass, "other555"),
                R.id.ampDetermine);
        assertTrue(host.top() instanceof CloudAccountAct_);
        send(host.type(R.id.acaPassWord, "other555"), R.id.acaLogin);
        assertEquals("pat@mail.example", accountPage(host));
    }

    @Test
    public void changeUserNameShowsTheNewName() {
        account("una@mail.example");
        AppHost host = logIn("una@mail.example", PASS).click(R.id.acaiAccountName);
        send(host.type(R.id.acu_new_username, "una_new"), R.id.acu_confirm_btn);
        assertEquals(text(R.string.modify_scucess), ShadowToast.getTextOfLatestToast());
        assertEquals("una_new", accountPage(host));
    }

    @Test
    public void switchAccountLogsOutAndDropsTheOldDevices() {
        account("sam@mail.example");
        bind("sam@mail.example", "CAMSAM0001");
        AppHost host = logIn("sam@mail.example", PASS).until(() -> loggedIn("CAMSAM0001"));
        assertEquals("sam@mail.example", ((TextView) host.top().findViewById(R.id.acaiPhoneNumber)).getText().toString());
        host.click(R.id.acaiSwitchAccount).until(() -> DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId("CAMSAM0001") == null);
        assertTrue(host.top() instanceof CloudAccountAct_);
        assertFalse(SharedXmlUtil.getInstance(host.top()).read("islogin", true));
        assertNull(DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId("CAMSAM0001"));
    }

    @Test
    public void shareADevice() {
        account("own@mail.example");
        account("kim@mail.example");
        bind("own@mail.example", "CAMOWN0001");
        AppHost host = logIn("own@mail.example", PASS).until(() -> loggedIn("CAMOWN0001")).click(R.id.acaiMyEquipment);
        row(host, R.id.aelEquipmentList, R.id.ielName, "CAMOWN0001").findViewById(R.id.ielShare).performClick();
        host.run(300);
        // the picker opens at the date the field shows, 30 days ahead
        String field = ((TextView) host.top().findViewById(R.id.asePeriodOfValidity)).getText().toString();
        host.click(R.id.aseSelectPeriodOfValidity);
        DatePicker picker = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.datepicker);
        assertEquals(field.substring(0, 10), String.format("%d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shareTo(host, "nobody@mail.example");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("nobody@mail.example"));
        assertFalse(progressShown());
        shareTo(host, "kim@mail.example");
        assertFalse(host.top() instanceof SharedDeviceAct_);
    }

    @Test
    public void shareRecordsListAndCancel() {
        account("rob@mail.example");
        account("tom@mail.example");
        bind("rob@mail.example", "CAMROB0001");
        post("sharedEquipment", "{\"t\":\"ShareSet\",\"u\":\"rob@mail.example\",\"p\":\"" + AbMd5.MD5(PASS)
                + "\",\"n\":\"CAMROB0001\",\"st\":\"tom@mail.example\",\"du\":\"admin\",\"sdt\":\""
                + (System.currentTimeMillis() / 1000 + 86400) + "\"}");
        AppHost host = send(logIn("rob@mail.example", PASS), R.id.acaiSharing);
        View row = row(host, R.id.asrShareList, R.id.isrEquipmentName, "CAMROB0001");
        assertTrue(((TextView) row.findViewById(R.id.isrUserName)).getText().toString().startsWith("tom@mail.example"));
        row.findViewById(R.id.isrCancelShare).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.until(() -> !progressShown());
        assertEquals(0, ((ListView) host.top().findViewById(R.id.asrShareList)).getAdapter().getCount());
        assertEquals(text(R.string.no_records), ((TextView) host.top().findViewById(R.id.asrTip)).getText().toString());
    }

    @Test
    public void alarmPushOnAndOff() {
        account("ala@mail.example");
        bind("ala@mail.example", "CAMALA0001");
        AppHost host = logIn("ala@mail.example", PASS).until(() -> loggedIn("CAMALA0001")).click(R.id.menu_cloud_alarm_list);
        View box = row(host, R.id.aap_ListView, R.id.iap_name, "CAMALA0001").findViewById(R.id.iap_checkbox);
        box.performClick();
        host.until(() -> !progressShown());
        assertEquals(text(R.string.err_code_success), ShadowToast.getTextOfLatestToast());
        assertTrue(SharedXmlUtil.getInstance(host.top()).read("alarmpushCAMALA0001", false));
        box.performClick();
        host.until(() -> !progressShown());
        assertFalse(SharedXmlUtil.getInstance(host.top()).read("alarmpushCAMALA0001", true));
    }

    @Test
    public void termsPageFromRegistration() {
        AppHost host = AppHost.firstStart().click(R.id.alCloudLogin).click(R.id.acaRegister).click(R.id.arService);
        assertTrue(host.top() instanceof ServiceAgreementAct_);
        WebView web = host.top().findViewById(R.id.asaWebView);
        assertEquals("http://127.0.0.1:18080/doc/termsofservice.html", shadowOf(web).getLastLoadedUrl());
    }

    // ---- helpers

    private static AppHost logIn(String user, String pass) {
        return send(AppHost.firstStart().click(R.id.alCloudLogin).type(R.id.acaUserName, user).type(R.id.acaPassWord, pass),
                R.id.acaLogin);
    }

    /** Taps a view that sends a request and lets the app run until the answer is in (no progress dialog). */
    private static AppHost send(AppHost host, int id) {
        return host.click(id).until(() -> !progressShown()).run(500);
    }

    private static void chooseRegion(AppHost host, int which) {
        host.click(R.id.acaSelectLanguage);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        host.run(300);
    }

    private static void shareTo(AppHost host, String who) {
        host.click(R.id.aseSelectUser);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.modifyCName)).setText(who);
        d.findViewById(R.id.modifyDetermine).performClick();
        send(host, R.id.aseShared);
    }

    /** The user name the account page shows once it is shown, or null. */
    private static String accountPage(AppHost host) {
        host.until(() -> host.top().findViewById(R.id.acaiUserName) != null);
        TextView v = host.top().findViewById(R.id.acaiUserName);
        return v == null ? null : v.getText().toString();
    }

    /** The row of the list whose text view shows the text, waiting a while for it; or null. */
    private static View row(AppHost host, int listId, int textId, String text) {
        View[] found = new View[1];
        host.until(() -> {
            ListView list = host.top().findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(textId);
                if (t != null && text.equals(t.getText().toString())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static boolean loggedIn(String sn) {
        DeviceInfoBean d = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(sn);
        return d != null && d.getmLoginStatus() == 1;
    }

    private static boolean progressShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** An e-mail account with password PASS, made by the requests the register screen sends. */
    private static void account(String mail) {
        CloudServer.start();
        post("verification", "{\"t\":\"Vertify\",\"cf\":\"true\",\"m\":\"\",\"e\":\"" + mail + "\",\"c\":\"\"}");
        post("checkVerifyCode", "{\"t\":\"Vertify\",\"cf\":\"false\",\"m\":\"\",\"e\":\"" + mail + "\",\"c\":\""
                + CloudServer.verificationCode(mail) + "\"}");
        post("register", "{\"t\":\"Register\",\"p\":\"" + AbMd5.MD5(PASS) + "\",\"cf\":\"true\",\"e\":\"" + mail + "\"}");
    }

    /** Binds a device to the account as the add-device screen does. */
    private static void bind(String mail, String sn) {
        post("bindEquipment", "{\"t\":\"Register\",\"cf\":\"false\",\"u\":\"" + mail + "\",\"p\":\"" + AbMd5.MD5(PASS)
                + "\",\"sn\":\"" + sn + "\",\"n2\":\"" + sn + "\"}");
    }

    private static void post(String op, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + CloudServer.PORT + "/v2/s").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write((op + "=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(answer, answer.startsWith("{\"result\":0"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
