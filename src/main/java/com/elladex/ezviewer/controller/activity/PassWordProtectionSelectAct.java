/*
 * Screen for choosing the app's local lock: none, a text password or a gesture password. main
 * reads passType and isEncryption from shared preferences and marks the matching option. The
 * static flags isTextPass and isGuestPass hold the current choice, and other screens also set
 * them, as PassWordProtectionTextAct does. Choosing one kind while the other is active is refused
 * with a toast. Clearing the lock resets the stored state and posts a ViewMessage.
 * onEventMainThread redraws the options when that event or a set-password event arrives.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_password_protection_select)
public class PassWordProtectionSelectAct extends FragActBase {
    private static final String TAG = PassWordProtectionSelectAct.class.getSimpleName();
    private static final boolean debug = true;
    @ViewById(R.id.appsBack)
    View mAppsBack;
    @ViewById(R.id.appsPassWordText)
    CheckBox cbText;
    @ViewById(R.id.appsPassWordGestures)
    CheckBox cbGestures;
    @ViewById(R.id.appsImg)
    View mAppSimh;
    @ViewById(R.id.relative1)
    View mRelative1;
    @ViewById(R.id.textView1)
    View mTextView1;

    /**
     * Static, so these flags outlive this screen and are shared with other activities. main only
     * sets them to true in the encrypted branch and never resets the other flag there.
     */
    public static boolean isTextPass = false;
    public static boolean isGuestPass = false;
    /**
     * The values stored under passType: PassWordProtectionTextAct writes 1 and removeTextPassWord
     * writes 0.
     */
    public static final int NO_PASS_TYPE = 0;
    public static final int TEXT_PASS_TYPE = 1;
    public static final int GESTURES_PASS_TYPE = 2;

    @AfterViews
    void main() {
        // With defaults of 0 and false, a fresh install takes the else branch and shows the
        // no-password option as selected.
        int type = SharedXmlUtil.getInstance(mContext).read(
                KeysConster.passType, 0);
        boolean isEncryption = SharedXmlUtil.getInstance(mContext).read(
                KeysConster.isEncryption, false);
        // If isEncryption is true but the type is neither 1 nor 2, no option is marked.
        if (isEncryption) {
            if (type == TEXT_PASS_TYPE) {
                isTextPass = true;
                cbText.setButtonDrawable(R.drawable.select_on);
            } else if (type == GESTURES_PASS_TYPE) {
                isGuestPass = true;
                cbGestures.setButtonDrawable(R.drawable.select_on);
            }
        } else {
            cbText.setButtonDrawable(R.drawable.select_off);
            cbGestures.setButtonDrawable(R.drawable.select_off);
            mAppSimh.setBackgroundResource(R.drawable.select_on);
            isTextPass = false;
            isGuestPass = false;
        }
    }

    /*返回按钮*/
    @Click(R.id.appsBack)
    void clickBack() {
        finish();
    }


    /*点击取消所有密码*/
    @Click(R.id.appsImg)
    void clickNoPassWord() {
        LogUtil.i(debug, TAG, "【PassWordProtectionSelectAct.clickNoPassWord()】"
                + "【isTextPass=" + isTextPass + "," +
                "isGuestPass=" + isGuestPass + "】");
        // Clearing only happens when a lock is active; otherwise the user just gets the
        // no_password toast.
        if (isTextPass || isGuestPass) {
            cbText.setBackgroundResource(R.drawable.select_off);
            cbGestures.setBackgroundResource(R.drawable.select_off);
            mAppSimh.setBackgroundResource(R.drawable.select_on);
            isTextPass = false;
            isGuestPass = false;
            // Despite its name, this resets the stored type and isEncryption for either kind of
            // lock.
            removeTextPassWord();
            ToastUtil.shortShow(mContext, R.string.gesture_password_password_has_been_lifted);
        } else {
            ToastUtil.shortShow(mContext, R.string.no_password);
        }
    }


    /***点击设置文本密码 /
     */
    @Click(R.id.appsPassWordText)
    void clickSelectText() {
            // Text and gesture locks are mutually exclusive: an active gesture lock blocks opening
            // the text setup screen.
            if (isGuestPass) {
                ToastUtil.shortShow(mContext, R.string.gesture_password_have_other_pass);
            } else {
                openAct(PassWordProtectionTextAct.class, true);
            }
    }
    /**
     * 点击设置手势密码
     */
    @Click(R.id.appsPassWordGestures)
    void clickSelectGestures() {
            // The reverse rule: an active text lock blocks the gesture setup screen.
            if (isTextPass) {
                ToastUtil.shortShow(mContext, R.string.gesture_password_have_other_pass);
            } else {
                startActivity(new Intent(mContext, PassWordProtectionGesturesAct.class));
                SharedXmlUtil.getInstance(mContext).write(KeysConster.opeanGuest, false);
            }
    }
    /**
     * 删除文本密码
     */
    public void removeTextPassWord() {
        SharedXmlUtil.getInstance(mContext).write(KeysConster.passType,0);
        SharedXmlUtil.getInstance(mContext).write(KeysConster.isEncryption,false);
        //通知刷新界面
        post(new ViewMessage(57403, null));
    }


    @Override
    public void iniTheme() {

    }

    @Override
    public void setSubClassContext() {

    }

    @Override
    public void onEventMainThread(ViewMessage message) {
        // Events not listed are ignored. 57371 is posted by PassWordProtectionTextAct after it
        // saves a text password, and 57372 marks the gesture option in the same way.
        switch (message.event) {
            case 57403:
                // main rereads the preferences and resets the flags. After that, both checkbox
                // backgrounds are forced off.
                main();
                LogUtil.i(debug, TAG, "【PassWordProtectionSelectAct.onEventMainThread()】"
                        + "【viewMessage=" + message + "】");
                cbText.setBackgroundResource(R.drawable.select_off);
                cbGestures.setBackgroundResource(R.drawable.select_off);
                break;
            case 57371:
                cbText.setBackgroundResource(R.drawable.select_on);
                mAppSimh.setBackgroundResource(R.drawable.select_off);
                isTextPass = true;
                break;
            case 57372:
                cbGestures.setBackgroundResource(R.drawable.select_on);
                mAppSimh.setBackgroundResource(R.drawable.select_off);
                isGuestPass = true;
                break;
        }
    }

    @Override
    public void onEventMainThread(APIMessage apiMessage) {

    }

    @Override
    public void refreshUI() {

    }

    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {

    }
}
