/*
 * Lets the user set a new password as the last step of password recovery. main reads the phone
 * number or email passed in by the verification-code screen and starts with the input masked, and
 * the check box toggles the masking. clickDetermine checks the network and the password format,
 * then sends the MD5 of the password with the account in a reset request and shows a progress
 * dialog. The result comes back as an APIMessage in onEventMainThread, which closes the dialog
 * and, on success, posts a ViewMessage so the earlier screen closes too.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.conster.ViewEventConster;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.http.HttpUrl;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.consts.AppConster;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbInputRules;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.NetworkUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.model.db.bean.UserInfo;
import com.elladex.ezviewer.model.http.bean.ResetPasswordBean;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_retrieve_password_pass)
public class RetrievePassWordPass extends FragActBase implements AppConster, ViewEventConster {
    private static final String TAG = RetrievePassWordPass.class.getSimpleName();
    private static final boolean debug = true;
    @ViewById(R.id.arppPass)
    EditText etPass;
    @ViewById(R.id.arppSwitchPass)
    CheckBox usbPass;

    @ViewById(R.id.arppBack)
    View mArppBack;
    @ViewById(R.id.arppDetermine)
    View mArppDetermine;
    @ViewById(R.id.relative1)
    View mRelative1;
    @ViewById(R.id.textView1)
    View mTextView1;


    /**
     * Phone number or email from the Intent extra KeysConster.mobilePhone; it goes into the reset
     * request as E or M, depending on the build.
     */
    private String phoneNum;
    private String passWord;

    @Click(R.id.arppBack)
    void clickBack(){
        finish();
    }

    @CheckedChange(R.id.arppSwitchPass)//checkbox switch 明文暗文切换
    void checkSwitch(CompoundButton buttonView, boolean isChecked) {
        // Changing the transformation method moves the cursor, so each branch puts it back at the
        // end of the trimmed text; the trimmed length is never longer than the raw text, so the
        // selection stays in range.
        passWord = etPass.getText().toString().trim();
        if (isChecked) {//隐藏明文
            etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPass.setSelection(passWord.length());
        } else {
            //显示明文
            etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPass.setSelection(passWord.length());
        }
    }

    @Click(R.id.arppDetermine)
    void clickDetermine(){
        // Each failed check shows a toast and returns before anything is sent, so the progress
        // dialog only appears when a request actually goes out.
        if (!NetworkUtil.isConnect(mContext)) {
            //判断网络
            ToastUtil.shortShow(mContext, R.string.net_none);
            return;
        }
        String passWord = etPass.getText().toString().trim();

        //判断密码格式
        if (AbInputRules.isOnlyNumber(passWord)) {
            ToastUtil.shortShow(mContext, R.string.reg_error_number);
            return;
        } else if (AbInputRules.isOnlyLetter(passWord)) {
            ToastUtil.shortShow(mContext, R.string.reg_error_letter);
            return;
        } else if (AbInputRules.judgedigits(passWord)) {
            ToastUtil.shortShow(mContext, R.string.reg_error_count);
            return;
        } else if (AbInputRules.isContainChinese(passWord)) {//不能有中文
            ToastUtil.shortShow(mContext, R.string.password_error_format);
            return;
        } else if (!(AbInputRules.isContainLetter(passWord) || AbInputRules.isContainNumber(passWord))) {
            ToastUtil.shortShow(mContext, R.string.reg_error_special);
            return;
        }

        // The request carries only the MD5 of the trimmed password, not the text itself.
        String md5pass= AbMd5.MD5(passWord);
        ResetPasswordBean bean= new ResetPasswordBean();
        bean.setCf("false");
        if(HttpUrl.VERSION_TYPE== PublicConst.OVERSEAS){ //海外版用E（email），否则用M
            bean.setE(phoneNum);
        }else{
            bean.setM(phoneNum);
        }
        bean.setP(md5pass);
        bean.setT("Reset");
        // The dialog stays up until onEventMainThread receives an APIMessage, which dismisses it
        // on both success and failure.
        DialogUtil.showProgressDialog(mContext,null,getString(R.string.dialog_message_please_waiting));
        HttpDataModel.getInstance(mContext).resetPassWord(bean);

    }

    @AfterViews
    void main(){
        //获取输入的号码
        Intent intent = getIntent();
        // Set by RetrievePassWordVerifictionCode from its input field once the code check
        // succeeds.
        phoneNum = intent.getStringExtra(KeysConster.mobilePhone);
        LogUtil.i(debug, TAG, "【RetrievePassWordPass.main()】【phoneNum=" + phoneNum + "】");

        // Starts masked, the same state checkSwitch sets when the box is checked.
        etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void setSubClassContext() {

    }

    @Override
    public void iniTheme() {      //加载属性

        ThemeUtil.loadResourceToView(this, "global_color", mRelative1, 0x000);
        ThemeUtil.loadResourceToView(this, "global_text_color", mTextView1, 0x000);
        ThemeUtil.loadResourceToView(this, "back", mArppBack, 0x000);
        ThemeUtil.loadResourceToView(this, "blue_btn_selector", mArppDetermine, 0x000);
    }

    @Override
    public void refreshUI() {

    }


    @Override
    public void onEventMainThread(APIMessage apiMessage) {
        // Failures show the server description whatever the event; successes act only on event
        // 40978 and otherwise just close the dialog.
        if (apiMessage.success) {
            switch (apiMessage.event) {
                case 40978:  //重置密码成功
                    UserInfo userInfo = (UserInfo) apiMessage.data;
                    ToastUtil.shortShow(mContext,R.string.password_modify_success);
                    // Event 57358 carries userInfo.u; RetrievePassWordVerifictionCode finishes
                    // itself when it receives this event, so both steps of the flow close.
                    EventBusUtil.getInstance().post(new ViewMessage(57358,userInfo.u));
                    finish();
                    break;
            }

        } else {
            ToastUtil.shortShow(mContext, apiMessage.description);
        }
        DialogUtil.dismissProgressDialog();
    }
}
