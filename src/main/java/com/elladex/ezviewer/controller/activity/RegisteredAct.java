/*
 * Runs the account sign-up screen, which takes an email address or phone number depending on
 * HttpUrl.VERSION_TYPE, plus a verification code and a password. Getting a code sends the account
 * text through UserInfoPresenter. Registering validates the fields, checks the code, and after
 * event 40976 sends an MD5-hashed password through HttpDataModel. Server replies arrive as
 * APIMessage events on the main thread and are sorted by event code in onEventMainThread.
 * inputText, vertification and passWord are shared fields that later steps reuse, and a Timer plus
 * Handler pair drives the resend countdown on the code button.
 */
package com.elladex.ezviewer.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.conster.ViewEventConster;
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
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.model.db.bean.UserInfo;
import com.elladex.ezviewer.model.http.bean.RegisteredBean;
import com.elladex.ezviewer.model.http.bean.VerificationCodeBean;
import com.elladex.ezviewer.presenter.UserInfoPresenter;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_registered)
public class RegisteredAct extends FragActBase implements AppConster, ViewEventConster {
	private static final String TAG = RegisteredAct.class.getSimpleName();
	private static final boolean debug = true;

	/**
	 * The `what` value of the messages the countdown timer sends on each tick.
	 */
	private static final int ACTION_PLAY = 10;

	SlidingMenu _SlidingMenu;
	private Timer mTimer;
	private Handler mHandler;
	private String vertification;
	private String inputText;
	private int versionType;
	/**
	 * Seconds left on the resend countdown. It is decremented before display, so a start of 61
	 * makes the first tick show 60.
	 */
	private int daoJiShi = 61;
	private int mDuration = 1000;
	private boolean isAgree = false;
	private String passWord;

	/* 邮箱注册 */
	@ViewById(R.id.arRegname)
	EditText etPhone;
	/* 密码注册 */
	@ViewById(R.id.arNewPass)
	EditText etPass;
	/* 点击密码切换显示、 隐藏密码 */
	@ViewById(R.id.arPassSwitch)
	CheckBox cbPassSwitch;
	/* 点击服务协议切换点选、未点选 */
	@ViewById(R.id.arppSwitchPass)
	CheckBox cbSwitchPass;
	/* 获取验证码 */
	@ViewById(R.id.arGetVerificationCode)
	Button btnGetVerification;
	@ViewById(R.id.arRegVerification)
	EditText etVerification;
	@ViewById(R.id.arRegistered)
	Button btnRegistered;
	@ViewById(R.id.textView3)
	TextView tvTextView;
	/* 背景色 */
	@ViewById(R.id.relative1)
	View mRelative1;
	@ViewById(R.id.textView1)
	View mTextView1;
	@ViewById(R.id.arBack)
	View mArBack;
	/**
	 * The same view as btnRegistered, bound again as a plain View for theming in iniTheme.
	 */
	@ViewById(R.id.arRegistered)
	View mArRegistered;
	@ViewById(R.id.arService)
	View mArService;

	@Click(R.id.arBack)
	void arMenu() {
		finish();
	}

	@Click(R.id.arService)
	void clickService() {
		openAct(ServiceAgreementAct.class, true);
	}

	/* 获取验证码 */
	@Click(R.id.arGetVerificationCode)
	void clickGetVerificationCode() {
		getVerificationCode();
	}
	
	@CheckedChange(R.id.arppSwitchPass)
	void onCheckedAgree(boolean check){
		// Unchecking the agreement makes the register button unclickable and gray; checking it
		// restores the blue selector.
		if(check){
			isAgree = true;
			btnRegistered.setClickable(true);
			Drawable dra = getResources().getDrawable(R.drawable.blue_btn_selector);
			btnRegistered.setBackgroundDrawable(dra);
		}else{
			isAgree = false;
			btnRegistered.setClickable(false);
			Drawable dra = getResources().getDrawable(R.drawable.gray_btn_press);
			btnRegistered.setBackgroundDrawable(dra);
		}
	}
	public void getVerificationCode() {
		if (!NetworkUtil.isConnect(mContext)) {
			ToastUtil.shortShow(mContext, R.string.net_none);
		} else {
			inputText = etPhone.getText().toString().trim();
			// In overseas mode the text must pass the email check; in domestic mode it only has to
			// be non-empty. Any other VERSION_TYPE skips both checks and sends the text as typed.
			if (HttpUrl.VERSION_TYPE == PublicConst.OVERSEAS) {
				versionType = PublicConst.OVERSEAS;
				Boolean emailText = AbInputRules.isEmail(inputText);
				if (emailText == false) {
					ToastUtil.shortShow(mContext, R.string.email_error);
					return;
				}
			}else if (HttpUrl.VERSION_TYPE==PublicConst.DOMESTIC){
				versionType = PublicConst.DOMESTIC;
				if (inputText.isEmpty()) {
					ToastUtil.shortShow(mContext, R.string.mobile_error);
					return;
				}
			}
			// The button stays unclickable until the code request fails (event 40975 without
			// success) or the countdown ends, so repeated taps send no further request.
			btnGetVerification.setClickable(false);
			DialogUtil.showDefineProgressDialog(mContext);
			UserInfoPresenter.getVerificationCode(inputText, mContext, true);
		}
	}

	/* 注册 */
	@Click(R.id.arRegistered)
	void clickRegistered() {
		registerCloudAcount();
	}

	public void registerCloudAcount() {
		// Rereads all three inputs first, so the checks and later steps use what is on screen now.
		getInfo();
		if (StringUtils.isEmpty(inputText) || StringUtils.isEmpty(vertification)
				|| StringUtils.isEmpty(passWord)) {
			ToastUtil.shortShow(mContext, R.string.reg_error);
		} else {
			// The checks run in this order, and only the first one that fails shows its message.
			if (AbInputRules.isOnlyNumber(passWord)) {
				ToastUtil.shortShow(mContext, R.string.reg_error_number);
			} else if (AbInputRules.isOnlyLetter(passWord)) {
				ToastUtil.shortShow(mContext, R.string.reg_error_letter);
			} else if (AbInputRules.judgedigits(passWord)) {
				ToastUtil.shortShow(mContext, R.string.reg_error_count);
			}else{
				// Registration itself is not sent here; it goes ahead only when event 40976
				// arrives with success.
				UserInfoPresenter.checkVerificationCode(inputText,
						vertification, mContext);
			}
		}
	}

	@CheckedChange(R.id.arPassSwitch)
	void checkedPass(CompoundButton v, boolean isChecked) {
		// Also refreshes the shared passWord field. A checked box means the text is masked, and
		// the cursor is put back at the end after the transformation method changes.
		passWord = etPass.getText().toString().trim();
		LogUtil.i(debug, TAG, "【RegisteredAct.checkedPass()】【passWord.length="+passWord.length()+"】");
		if (isChecked) {
			etPass.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			etPass.setSelection(passWord.length());
		} else {
			etPass.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			etPass.setSelection(passWord.length());
		}
	}


	public void getInfo() {
		inputText = etPhone.getText().toString().trim();
		vertification = etVerification.getText().toString().trim();
		passWord = etPass.getText().toString().trim();		
	}


	@Click(R.id.arDeleteInput)
	void clickDeleteInput() {
		etPhone.setText("");
	}
	@AfterViews
	void main() {
		if (HttpUrl.VERSION_TYPE == PublicConst.OVERSEAS) {
			tvTextView.setText(R.string.reg_email);
			etPhone.setHint(R.string.reg_email);
		} else {
			etPhone.setHint(R.string.reg_phone);
			etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		cbPassSwitch.setChecked(true);
		etPass.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
	}

	@Override
	public void onEventMainThread(APIMessage event) {
		switch (event.event) {
		case 40976:
			if (event.success) {
				// The progress dialog stays up on success because registration continues; it is
				// dismissed when event 40973 arrives.
				getInputInfoToRegister();
			} else {
				DialogUtil.dismissProgressDialog();
				ToastUtil.shortShow(mContext, event.description);
			}
			break;
		// 注册返回
		case 40973:
			if (event.success) {
				if (event.data!=null) {
					UserInfo bean = (UserInfo) event.data;
					ToastUtil.shortShow(mContext, R.string.reg_successful);
					DialogUtil.dismissProgressDialog();
					//设置回传
	                Intent _Intent = new Intent();
	                _Intent.putExtra(KeysConster.username, bean.getU());
	                // The caller gets the trimmed plain password, while the server received only
	                // its MD5 hash.
	                _Intent.putExtra(KeysConster.password, passWord);
	                setResult(Activity.RESULT_OK, _Intent);
					finish();
				}
			} else {
				DialogUtil.dismissProgressDialog();
				ToastUtil.shortShow(mContext, event.description);
			}
			break;
		
		// 获取验证码
		case 40975:
			if (event.success) {
				VerificationCodeBean bean = (VerificationCodeBean) event.data;
				ToastUtil.shortShow(mContext, R.string.already_send);
				// The handler must exist before the timer, because initTimmer copies mHandler into
				// the task when it schedules it.
				initHandler();
				initTimmer();
				btnGetVerification.setBackgroundResource(R.drawable.gray_btn);
			} else {
				ToastUtil.shortShow(mContext, event.description);
				btnGetVerification.setClickable(true);
			}
			DialogUtil.dismissProgressDialog();
			break;
		}
	}

	public void getInputInfoToRegister() {
		// passWord holds the value from the last getInfo or checkedPass call, not a fresh read of
		// the field.
		String md5 = AbMd5.MD5(passWord);
		RegisteredBean registeredBean = new RegisteredBean();
		registeredBean.setCf("true");
		registeredBean.setP(md5);
		registeredBean.setT("Register");

		if (HttpUrl.VERSION_TYPE == PublicConst.OVERSEAS) {
			registeredBean.setE(inputText);
		} else {
			registeredBean.setM(inputText);
		}
		HttpDataModel.getInstance(mContext).userRegister(registeredBean);

	}

	private void initTimmer() {
		// The null check stops a second success event from scheduling another timer while one is
		// running.
		if (null == mTimer) {
			mTimer = new Timer();
			// The TimerTask runs on the Timer's own thread, so it only posts a message, and the
			// button is updated on the Handler's thread. The first run is immediate, then one
			// follows every mDuration ms.
			final Handler handler = mHandler;
			mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.sendEmptyMessage(ACTION_PLAY);
				}
			}, 0, mDuration);
		}
	}

	private void initHandler() {
		if (null == mHandler) {
			// Created from onEventMainThread, so the no-argument Handler is bound to the main
			// looper and may touch views.
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case ACTION_PLAY:
						daoJiShi--;
						// Trace from 61: the ticks show 60 down to 0, and on the 62nd tick the
						// value reaches -1, which resets it to 61, stops the timer and restores
						// the button.
						if (daoJiShi >= 0) {
							btnGetVerification.setText(getString(R.string.reg_toResend_verification_code)
									+ "(" + daoJiShi + ")");
						} else {
							daoJiShi = 61;
							mTimer.cancel();
							mTimer = null;
							btnGetVerification.setClickable(true);
							btnGetVerification.setText(R.string.reg_get_verification_code);

							btnGetVerification.setClickable(true);
							btnGetVerification
									.setBackgroundResource(R.drawable.white_btn_selector);

							// Both the timer and the handler are dropped so the next successful
							// code request builds a fresh pair.
							mHandler = null;
						}
						break;
					}
				}
			};
		}
	}

	@Override
	public void setSubClassContext() {
		mContext = this;
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled before pending ticks are removed, so no new message is posted
		// after cleanup.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mHandler != null) {
			mHandler.removeMessages(ACTION_PLAY);
		}
		super.onDestroy();
	}

	@Override
	public void refreshUI() {
	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode,
			Intent data) {
	}

	@Override
	@AfterViews
	public void iniTheme() {
		// Theme resources are looked up by name and applied to the header, title, back button,
		// register button and service link.
		ThemeUtil.loadResourceToView(this, "global_color", mRelative1, 0);
		ThemeUtil.loadResourceToView(this, "global_text_color", mTextView1, 0);
		ThemeUtil.loadResourceToView(this, "back", mArBack, 0);
		ThemeUtil.loadResourceToView(this, "blue_btn_selector", mArRegistered, 0);
		ThemeUtil.loadResourceToView(this, "blue_blakc_selector", mArService, 0);
	}
}
