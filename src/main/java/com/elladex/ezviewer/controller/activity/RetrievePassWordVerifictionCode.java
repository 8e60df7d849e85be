/*
 * Runs the first step of password recovery: the user enters a phone number (or an email in the
 * overseas build), requests a verification code, types it, and moves on to RetrievePassWordPass.
 * Requests go through UserInfoPresenter, and results come back in onEventMainThread as APIMessage
 * events 40975 (code sent) and 40976 (code checked). A successful send starts a one-second Timer
 * that posts to a main-thread Handler, which relabels the resend button with a countdown and
 * re-enables it when the count runs out. The screen also closes itself when the next step posts
 * ViewMessage 57358.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.http.HttpUrl;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbInputRules;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.NetworkUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.model.http.bean.VerificationCodeBean;
import com.elladex.ezviewer.presenter.UserInfoPresenter;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_retrieve_password_verificationcode)
public class RetrievePassWordVerifictionCode extends FragActBase{
    private static final String TAG= RetrievePassWordVerifictionCode.class.getSimpleName();
    private static final boolean debug= true;


    @ViewById(R.id.arpvRegPhone)
    EditText etPhone;
    @ViewById(R.id.arpvRegVerification)
    EditText etVerification;
    @ViewById(R.id.arpvGetVerificationCode)
    Button btnGetVerificationCode;
    @ViewById(R.id.arpvNext)
    Button btnNext;

    @ViewById(R.id.textView3)
    TextView tvTextView;

    @ViewById(R.id.arpvBtnBack)
    View mArpvBack;
    @ViewById(R.id.arpvNext)
    View mArpvNext;
    @ViewById(R.id.relative1)
    View mRelative1;
    @ViewById(R.id.textView1)
    View mTextView1;


    /**
     * mTimer and mHandler are non-null only while a countdown runs; the handler sets both back to
     * null when it ends, and onDestroy clears them too.
     */
    private Timer mTimer;
    private Handler mHandler;
    private String inputText;
    /**
     * Countdown shown on the resend button; the timer task lowers it each period, and the handler
     * resets it to 61 once it drops below zero.
     */
    private int daoJiShi = 61;
    /**
     * Timer period in milliseconds, so one tick per second.
     */
    private int mDuration = 1000;
    /**
     * The what value of the timer's messages; the handler ignores any other value.
     */
    private static final int ACTION_PLAY = 10;
    private int versionType;


    @Click(R.id.arpvBtnBack)
    void clickBack(){
        finish();
    }

    @Click(R.id.arpvNext)
    void clickNext(){
        // Stored in the field because the 40976 handler later passes it to RetrievePassWordPass,
        // so the value handed on is whatever was in the field when Next was pressed.
        inputText= etPhone.getText().toString().trim();
        String vertification = etVerification.getText().toString().trim();
        // The check is asynchronous; its outcome arrives as event 40976.
        UserInfoPresenter.checkVerificationCode(inputText,vertification,mContext);
    }

    @Click(R.id.arpvGetVerificationCode)
    void clickGetVerification(){
        if(!NetworkUtil.isConnect(mContext)){
            ToastUtil.shortShow(mContext,R.string.net_none);
            return;
        }
        String inputText= etPhone.getText().toString().trim();  //手机号或邮箱
        // Overseas builds require a valid email and domestic builds only a non-empty value; any
        // other VERSION_TYPE sends the input unchecked.
        if(HttpUrl.VERSION_TYPE== PublicConst.OVERSEAS) {
            boolean emailNumber = AbInputRules.isEmail(inputText);
            if (!emailNumber) {
                ToastUtil.shortShow(mContext, R.string.email_error);
                return;
            }
        }else if(HttpUrl.VERSION_TYPE== PublicConst.DOMESTIC) {
                if(inputText.isEmpty()){
                    ToastUtil.shortShow(mContext, R.string.mobile_error);
                    return;
            }
        }
        // The 40975 handler closes this dialog on both success and failure.
        DialogUtil.showDefineProgressDialog(mContext);
        UserInfoPresenter.getVerificationCode(inputText, mContext, false);
    }

    @Click(R.id.arpvBtnDelete)
    void clickDelete(){
        etPhone.setText("");
    }

    @AfterViews
    void main(){
        // Overseas builds collect an email, so the label changes; other builds limit the keyboard
        // to digits for a phone number.
        if(HttpUrl.VERSION_TYPE== PublicConst.OVERSEAS){
            tvTextView.setText(R.string.reg_email);
        }else{
            etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Next stays disabled until the verification field holds exactly six characters.
        btnNext.setClickable(false);
        editTextChangeListener();
    }

    public void editTextChangeListener(){
        etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of 6 or below 6 changes the button: typing a seventh character
                // keeps it enabled, and pasting seven characters into an empty field leaves it
                // disabled.
                if (s.length() == 6){
                btnNext.setClickable(true);
                    btnNext.setBackgroundResource(R.drawable.blue_btn_selector);
                }else if(s.length()<6){
                    btnNext.setClickable(false);
                    btnNext.setBackgroundResource(R.drawable.gray_btn);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onEventMainThread(ViewMessage message) {
        // Passes the message to the base class before handling 57358 here.
        super.onEventMainThread(message);
        switch (message.event) {
            case 57358:  //密码重置完成后关闭本页
                finish();
                break;

        }
    }

    @Override
    public void onEventMainThread(APIMessage apiMessage) {
        switch (apiMessage.event){
            case 40975:
                if(apiMessage.success){
                    VerificationCodeBean receiver = (VerificationCodeBean)apiMessage.data;

                    ToastUtil.shortShow(mContext,R.string.already_send);
                    // initHandler must run before initTimmer because the timer task copies
                    // mHandler when it is scheduled; both return at once if a countdown is already
                    // running, so a repeated success does not start a second timer.
                    initHandler();
                    initTimmer();
                    // The button stays grey and unclickable until the countdown handler restores
                    // it.
                    btnGetVerificationCode.setBackgroundResource(R.drawable.gray_btn);
                    btnGetVerificationCode.setClickable(false);
                    DialogUtil.dismissProgressDialog();
                }else{
                    DialogUtil.dismissProgressDialog();
                    ToastUtil.shortShow(mContext,apiMessage.description);
                }
                break;
            case 40976:  //判断验证码结果事件
                DialogUtil.dismissProgressDialog();
                if(apiMessage.success){
                    Intent intent= new Intent();
                    // Hands the phone number or email on as KeysConster.mobilePhone, which
                    // RetrievePassWordPass reads in main.
                    intent.putExtra(KeysConster.mobilePhone,inputText);
                    openAct(intent,RetrievePassWordPass.class,true);
                 }else{
                    ToastUtil.shortShow(mContext,apiMessage.description);
                    }
                break;

        }
    }


    private void initTimmer() { //定时器
        if (mTimer == null) {
            mTimer = new Timer();
            final Handler handler = mHandler;
            // With delay 0 the first tick runs at once and then every mDuration ms; the task runs
            // on the Timer's own thread, so it only posts a message and leaves the view updates to
            // the handler.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(ACTION_PLAY);
                    daoJiShi--;
                }
            }, 0, mDuration);

        }
    }

    private void initHandler(){ //倒计时刷新按钮
        if (mHandler == null) {
            // Created from onEventMainThread, so this Handler is bound to that thread's looper,
            // where it updates the button.
            mHandler = new Handler(){
                @Override
                public void handleMessage(Message msg){
                    switch (msg.what){
                        case ACTION_PLAY:
                            // While the count is zero or above, the button shows the resend text
                            // with the number; once it goes negative, the count is reset to 61,
                            // the timer is cancelled and both fields are nulled, so the next
                            // successful send builds new ones.
                            if(daoJiShi>=0){
                                btnGetVerificationCode.setText(getString(R.string.reg_toResend_verification_code)+"("+ daoJiShi +")");
                            }
                            else {
                                daoJiShi = 61 ;
                                mTimer.cancel();
                                mTimer = null;
                                btnGetVerificationCode.setText(R.string.reg_get_verification_code);
                                btnGetVerificationCode.setClickable(true);
                                btnGetVerificationCode.setBackgroundResource(R.drawable.white_btn_selector);
                                mHandler = null;
                             }
                            break;

                    }
                }
            };

        }
    }
    @Override
    protected void onDestroy() {
        // Stops the timer and drops queued ACTION_PLAY messages so no update reaches the button
        // after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void setSubClassContext() {
        mContext=this;
    }

    @Override
    public void iniTheme() {      //加载属性

        ThemeUtil.loadResourceToView(this, "global_color", mRelative1, 0x000);
        ThemeUtil.loadResourceToView(this, "global_text_color", mTextView1, 0x000);
        ThemeUtil.loadResourceToView(this, "back", mArpvBack, 0x000);
        // The Next button starts with the grey look, matching the disabled state set in main.
        ThemeUtil.loadResourceToView(this, "gray_btn", mArpvNext, 0x000);
    }

    @Override
    public void refreshUI() {

    }

    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {

    }
}
