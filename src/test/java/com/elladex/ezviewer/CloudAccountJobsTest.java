/*
 * Drives the app's cloud-account screens end to end under Robolectric, with AppHost clicking and
 * typing on the top activity while the local CloudServer answers. Most tests first set up server
 * state directly through the Cloud helpers (accounts, bound devices, shares), and only then walk
 * the screens, so each screen check starts from a known account. Results are read from toasts, the
 * top activity's class and views, stored SharedXmlUtil flags and the shared DeviceListManager. The
 * accountPage and loggedIn helpers are polled until the app's asynchronous work shows.
 */
package com.elladex.ezviewer;

import static com.elladex.ezviewer.AppHost.dialogShown;
import static com.elladex.ezviewer.AppHost.str;
import static com.elladex.ezviewer.Cloud.PASS;
import static com.elladex.ezviewer.Cloud.account;
import static com.elladex.ezviewer.Cloud.bind;
import static com.elladex.ezviewer.Cloud.logIn;
import static com.elladex.ezviewer.Cloud.share;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.ezviewer.controller.activity.CloudAccountAct_;
import com.elladex.ezviewer.controller.activity.ServiceAgreementAct_;
import com.elladex.ezviewer.controller.activity.SharedDeviceAct_;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lanvitia.play.utils.DeviceListManager;
import com.lenovo.app.phone.mobilelenovo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.cloud.CloudServer;

/** The cloud-account jobs through the app's own screens against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountJobsTest {

    @Test
    public void logInShowsTheAccountPageAndLogsInItsDevices() {
        // The account and its bound device exist on the server before the app starts, so the login
        // has a device list to fetch.
        account("lin@mail.example");
        bind("lin@mail.example", "CAMLIN0001", "CAMLIN0001");
        AppHost host = logIn("lin@mail.example", PASS);
        assertEquals("lin@mail.example", accountPage(host));
        // Waits until the bound device is both listed and has login status 1, since the device
        // login follows the account login.
        host.await(() -> loggedIn("CAMLIN0001"));
    }

    @Test
    public void wrongPasswordShowsItsTextAndFiveLockTheButton() {
        account("wes@mail.example");
        // The account exists but the password differs, so this attempt is the first failure, and
        // the four clicks below make five in all.
        AppHost host = logIn("wes@mail.example", "wrong123");
        assertEquals(str(R.string.err_code_usepwd_notmatch), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 4; i++) {
            host.click(R.id.acaLogin).settle();
        }
        TextView button = host.top().findViewById(R.id.acaLogin);
        // After the fifth failure the login button's own text starts with the lockout message, and
        // the button stops taking clicks.
        assertTrue(button.getText().toString().startsWith(str(R.string.errorFiveTimes)));
        assertFalse(button.isClickable());
    }

    @Test
    public void regionChoiceChangesTheHint() {
        AppHost host = AppHost.firstStart().click(R.id.alCloudLogin);
        EditText name = host.top().findViewById(R.id.acaUserName);
        // The hint starts as input_account_ue; region choice 0 switches it to input_account_um,
        // and choice 1 switches it back.
        assertEquals(str(R.string.input_account_ue), name.getHint().toString());
        host.click(R.id.acaSelectLanguage).choose(0).run(300);
        assertEquals(str(R.string.input_account_um), name.getHint().toString());
        host.click(R.id.acaSelectLanguage).choose(1).run(300);
        assertEquals(str(R.string.input_account_ue), name.getHint().toString());
    }

    @Test
    public void registerByPhoneLogsIn() {
        AppHost host = AppHost.firstStart().click(R.id.alCloudLogin);
        // Region 0 is chosen before registering, the same choice that gives the other hint in
        // regionChoiceChangesTheHint.
        host.click(R.id.acaSelectLanguage).choose(0).run(300);
        host.click(R.id.acaRegister).type(R.id.arRegname, "13900000001").click(R.id.arGetVerificationCode).settle();
        // The code is read from the server for the number just sent, so it matches the request
        // made by arGetVerificationCode.
        host.type(R.id.arRegVerification, CloudServer.verificationCode("13900000001")).type(R.id.arNewPass, PASS)
                .click(R.id.arRegistered).settle();
        // A successful registration goes straight on to the account page under the new number.
        assertEquals("13900000001", accountPage(host));
    }

    @Test
    public void registerByEmailRefusesAnExistingAccountAndAWrongCode() {
        account("old@mail.example");
        AppHost host = AppHost.firstStart().click(R.id.alCloudLogin).click(R.id.acaRegister);
        host.type(R.id.arRegname, "old@mail.example").click(R.id.arGetVerificationCode).settle();
        // The existing address is refused already when the code is requested.
        assertEquals(str(R.string.err_code_email_registered), ShadowToast.getTextOfLatestToast());
        host.type(R.id.arRegname, "new@mail.example").click(R.id.arGetVerificationCode).settle();
        // A wrong code gives its toast and leaves no dialog up, so the same screen is retried
        // below with the right code; the typed password is kept.
        host.type(R.id.arRegVerification, "000000x").type(R.id.arNewPass, PASS).click(R.id.arRegistered).settle();
        assertEquals(str(R.string.err_code_verification_code_notmatch), ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShown());
        host.type(R.id.arRegVerification, CloudServer.verificationCode("new@mail.example")).click(R.id.arRegistered).settle();
        assertEquals("new@mail.example", accountPage(host));
    }

    @Test
    public void resetPasswordWithACodeFillsTheLoginName() {
        account("rex@mail.example");
        AppHost host = AppHost.firstStart().click(R.id.alCloudLogin).click(R.id.acaForgetPassWord);
        // An unknown address is refused when the code is requested, with no dialog left open.
        host.type(R.id.arpvRegPhone, "nobody@mail.example").click(R.id.arpvGetVerificationCode).settle();
        assertEquals(str(R.string.err_code_email_unregistered), ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShown());
        host.type(R.id.arpvRegPhone, "rex@mail.example").click(R.id.arpvGetVerificationCode).settle();
        host.type(R.id.arpvRegVerification, "000000").click(R.id.arpvNext).settle();
        assertEquals(str(R.string.err_code_verification_code_notmatch), ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShown());
        host.type(R.id.arpvRegVerification, CloudServer.verificationCode("rex@mail.example")).click(R.id.arpvNext).settle();
        // The right code leads to the new-password page; confirming it returns to the login screen
        // with the user name filled in, and the new password then logs in.
        host.type(R.id.arppPass, "newpass99").click(R.id.arppDetermine).settle();
        assertTrue(host.top() instanceof CloudAccountAct_);
        assertEquals("rex@mail.example", ((TextView) host.top().findViewById(R.id.acaUserName)).getText().toString());
        host.type(R.id.acaPassWord, "newpass99").click(R.id.acaLogin).settle();
        assertEquals("rex@mail.example", accountPage(host));
    }

    @Test
    public void changePasswordThenLogInAgain() {
        account("pat@mail.example");
        AppHost host = logIn("pat@mail.example", PASS).click(R.id.acaiModifyPassWord);
        // After the change the app lands on the login screen, and only the new password is typed
        // there.
        host.type(R.id.ampOldPass, PASS).type(R.id.ampNewPass, "other555").type(R.id.ampConfirmPass, "other555")
                .click(R.id.ampDetermine).settle();
        assertTrue(host.top() instanceof CloudAccountAct_);
        host.type(R.id.acaPassWord, "other555").click(R.id.acaLogin).settle();
        assertEquals("pat@mail.example", accountPage(host));
    }

    @Test
    public void changeUserNameShowsTheNewName() {
        account("una@mail.example");
        AppHost host = logIn("una@mail.example", PASS).click(R.id.acaiAccountName);
        host.type(R.id.acu_new_username, "una_new").click(R.id.acu_confirm_btn).settle();
        assertEquals(str(R.string.modify_scucess), ShadowToast.getTextOfLatestToast());
        // The account page shows the new name in place of the address.
        assertEquals("una_new", accountPage(host));
    }

    @Test
    public void switchAccountLogsOutAndDropsTheOldDevices() {
        account("sam@mail.example");
        bind("sam@mail.example", "CAMSAM0001", "CAMSAM0001");
        // until waits for the device's login before switching, so the check below sees that device
        // leave the list.
        AppHost host = logIn("sam@mail.example", PASS).until(() -> loggedIn("CAMSAM0001"));
        assertEquals("sam@mail.example", ((TextView) host.top().findViewById(R.id.acaiPhoneNumber)).getText().toString());
        host.click(R.id.acaiSwitchAccount).await(() -> DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId("CAMSAM0001") == null);
        assertTrue(host.top() instanceof CloudAccountAct_);
        // Read with default true, so false proves the flag was stored as false rather than
        // missing.
        assertFalse(SharedXmlUtil.getInstance(host.top()).read("islogin", true));
    }

    @Test
    public void shareADevice() {
        account("own@mail.example");
        account("kim@mail.example");
        bind("own@mail.example", "CAMOWN0001", "CAMOWN0001");
        AppHost host = logIn("own@mail.example", PASS).until(() -> loggedIn("CAMOWN0001")).click(R.id.acaiMyEquipment);
        host.row(R.id.aelEquipmentList, R.id.ielName, "CAMOWN0001").findViewById(R.id.ielShare).performClick();
        host.run(300);
        // the picker opens at the date the field shows, 30 days ahead
        String field = ((TextView) host.top().findViewById(R.id.asePeriodOfValidity)).getText().toString();
        host.click(R.id.aseSelectPeriodOfValidity);
        DatePicker picker = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.datepicker);
        // The field's first ten characters are compared with the picker's date in yyyy-MM-dd form;
        // getMonth is zero-based, so January's 0 becomes 01.
        assertEquals(field.substring(0, 10), String.format("%d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
        // The negative button closes the picker without changing the date.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.click(R.id.aseSelectUser).enter("nobody@mail.example").click(R.id.aseShared).settle();
        // An unknown recipient gives a toast naming it and leaves no dialog up, so the share is
        // retried on the same screen.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("nobody@mail.example"));
        assertFalse(dialogShown());
        host.click(R.id.aseSelectUser).enter("kim@mail.example").click(R.id.aseShared).settle();
        // A successful share closes the share screen.
        assertFalse(host.top() instanceof SharedDeviceAct_);
    }

    @Test
    public void shareRecordsListAndCancel() {
        account("rob@mail.example");
        account("tom@mail.example");
        bind("rob@mail.example", "CAMROB0001", "CAMROB0001");
        // The share is made on the server beforehand, valid for a day, so the records page has one
        // row to list.
        share("rob@mail.example", "CAMROB0001", "tom@mail.example");
        AppHost host = logIn("rob@mail.example", PASS).click(R.id.acaiSharing).settle();
        View row = host.row(R.id.asrShareList, R.id.isrEquipmentName, "CAMROB0001");
        // The recipient column starts with the recipient's address; more text may follow it.
        assertTrue(((TextView) row.findViewById(R.id.isrUserName)).getText().toString().startsWith("tom@mail.example"));
        row.findViewById(R.id.isrCancelShare).performClick();
        // confirm(0) answers the cancel question, then the wait lasts until no dialog is shown.
        host.confirm(0).until(() -> !dialogShown());
        assertEquals(0, ((ListView) host.top().findViewById(R.id.asrShareList)).getAdapter().getCount());
        // With the only share cancelled, the list is empty and the tip shows no_records.
        assertEquals(str(R.string.no_records), ((TextView) host.top().findViewById(R.id.asrTip)).getText().toString());
    }

    @Test
    public void alarmPushOnAndOff() {
        account("ala@mail.example");
        bind("ala@mail.example", "CAMALA0001", "CAMALA0001");
        AppHost host = logIn("ala@mail.example", PASS).until(() -> loggedIn("CAMALA0001")).click(R.id.menu_cloud_alarm_list);
        View box = host.row(R.id.aap_ListView, R.id.iap_name, "CAMALA0001").findViewById(R.id.iap_checkbox);
        // The first click turns push on for that device: the request succeeds with
        // err_code_success and the setting is stored under alarmpush plus the serial number.
        box.performClick();
        host.until(() -> !dialogShown());
        assertEquals(str(R.string.err_code_success), ShadowToast.getTextOfLatestToast());
        // Read with default false, so true proves the stored value; the second click below is
        // checked the same way with default true.
        assertTrue(SharedXmlUtil.getInstance(host.top()).read("alarmpushCAMALA0001", false));
        box.performClick();
        host.until(() -> !dialogShown());
        assertFalse(SharedXmlUtil.getInstance(host.top()).read("alarmpushCAMALA0001", true));
    }

    @Test
    public void termsPageFromRegistration() {
        AppHost host = AppHost.firstStart().click(R.id.alCloudLogin).click(R.id.acaRegister).click(R.id.arService);
        assertTrue(host.top() instanceof ServiceAgreementAct_);
        WebView web = host.top().findViewById(R.id.asaWebView);
        // The Robolectric shadow tells which URL the terms page loaded into its WebView.
        assertEquals("http://127.0.0.1:18080/doc/termsofservice.html", shadowOf(web).getLastLoadedUrl());
    }

    // ---- helpers

    /** The user name the account page shows, once it shows. */
    private static String accountPage(AppHost host) {
        // Waits until the account page's user-name view exists in the top activity, then reads its
        // text.
        return ((TextView) host.await(() -> host.top().findViewById(R.id.acaiUserName) != null).top()
                .findViewById(R.id.acaiUserName)).getText().toString();
    }

    private static boolean loggedIn(String sn) {
        // Null while the device is not yet in the list; only status 1 counts as logged in.
        DeviceInfoBean d = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(sn);
        return d != null && d.getmLoginStatus() == 1;
    }
}
