/*
 * Lets the user change their account password on the server. The confirm button checks the
 * network, reads the three password fields and the stored user name, and runs a chain of input
 * rules. If they pass, it sends MD5 hashes of the old and new passwords through HttpDataModel. The
 * reply arrives later in onEventMainThread. On success it posts a ViewMessage, clears the stored
 * login flag and closes the screen; on failure it shows the server's description. The progress
 * dialog opened before the request is only dismissed in that callback, so the two methods must
 * stay paired.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.consts.AppConster;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbInputRules;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.NetworkUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.model.http.bean.ModifyPasswordBean;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_modify_password)
public class ModifyPassWordAct extends FragActBase implements
		AppConster {
	private static final boolean debug = true;
	private final static String TAG = ModifyPassWordAct.class.getSimpleName();
	@ViewById(R.id.ampOldPass)
	EditText etOldPass;
	@ViewById(R.id.ampNewPass)
	EditText etNewPass;
	@ViewById(R.id.ampConfirmPass)
	EditText etOldConfirmPass;
	
	@ViewById(R.id.ampBack)
	View mAmpBack;
	@ViewById(R.id.ampDetermine)
	View mAmpDetermine;
	@ViewById(R.id.relative1)
	View  mRelative1;
	@ViewById(R.id.textView1)
	View mTextView1;
	
	/*密码输入框字体*/
	@AfterViews
	void main() {
		etOldPass.setTypeface(Typeface.SANS_SERIF);
		etOldConfirmPass.setTypeface(Typeface.SANS_SERIF);
		etNewPass.setTypeface(Typeface.SANS_SERIF);
	}

	@Click(R.id.ampBack)
	void clickBack() {
		finish();
	}

	/**
	 * 点击完成修改密码
	 */
	@Click(R.id.ampDetermine)
	void clickDetermine() {
		// The network is checked first, so nothing is read, hashed or sent while offline.
		if (!NetworkUtil.isConnect(mContext)) {
			ToastUtil.shortShow(mContext, R.string.net_none);
			return;
		}
		String oldPass = etOldPass.getText().toString().trim();
		String newPass = etNewPass.getText().toString().trim();
		String confirePass = etOldConfirmPass.getText().toString().trim();
		String name = StringUtils.getUserName(mContext);
		// Both hashes are computed before validation but are only used if every check below
		// passes.
		String oldpass = AbMd5.MD5(oldPass);
		String newpass = AbMd5.MD5(newPass);
		boolean one = StringUtils.isEmpty(oldPass);
		boolean two = StringUtils.isEmpty(newPass);
		boolean three = StringUtils.isEmpty(confirePass);
		boolean four = StringUtils.isEmpty(name);
		// Any blank field, or a missing stored user name, gives the same reg_error toast.
		if (one||two||three||four) {
			ToastUtil.shortShow(mContext,R.string.reg_error);
			return;
		}
		// Mismatch is checked before the content rules, so the rules below only need to inspect
		// confirePass, which equals newPass from here on.
		if (!newPass.equals(confirePass)) {
			ToastUtil.shortShow(mContext,R.string.reg_error_twice);
			return;
		}
		// The rules run in order and the first one that matches decides the toast. For example,
		// "123456" gets reg_error_number and no later rule is tried.
		if (AbInputRules.isOnlyNumber(confirePass)) {
			ToastUtil.shortShow(mContext,R.string.reg_error_number);
			return;
		}
		if (AbInputRules.isOnlyLetter(confirePass)) {
			ToastUtil.shortShow(mContext,R.string.reg_error_letter);
			return;
		}
		if (AbInputRules.judgedigits(confirePass)) {
			ToastUtil.shortShow(mContext,R.string.reg_error_count);
		 return;
		}
		if (AbInputRules.isContainChinese(confirePass)) {
			ToastUtil.shortShow(mContext,R.string.password_error_format);
			return;
		}
		// Rejects a password that contains neither a letter nor a number.
		if (!AbInputRules.isContainLetter(confirePass)&&!AbInputRules.isContainNumber(confirePass)) {
			ToastUtil.shortShow(mContext,R.string.reg_error_special);
			return;
		}
		// Only MD5 hashes go into the bean; the raw password text never leaves this method.
		ModifyPasswordBean bean = new ModifyPasswordBean();
		bean.setT("Register");
		bean.setCf("false");
		bean.setNp(newpass);
		bean.setP(oldpass);
		bean.setU(name);
		// The dialog stays up until onEventMainThread handles the reply.
		DialogUtil.showProgressDialog(mContext, null,
				getString(R.string.dialog_modifying));
		HttpDataModel.getInstance(mContext).modifyPassWord(bean);
	}

	@Override
	public void onEventMainThread(APIMessage apiMessage) {
		LogUtil.i(debug, TAG, "【ModifyPassWordAct.onEventMainThread()】"
				+ "【apiMessage=" + apiMessage + "】");
		// Only event 40974 is acted on when the call succeeds. Any other successful event just
		// falls through to the dialog dismissal.
		if (apiMessage.success) {
			switch (apiMessage.event) {
			case 40974:
				ToastUtil.shortShow(mContext,
						apiMessage.description);
				EventBusUtil.getInstance().post(
						new ViewMessage(57356,
								"success"));
				// Written before finish(), so any later read of isLogin sees false once the
				// password has changed.
				SharedXmlUtil.getInstance(mContext).write(KeysConster.isLogin, false);
				finish();
				break;
			default:
				break;
			}
		} else {
			ToastUtil.longShow(mContext,
					apiMessage.description);

		}
		// Runs on every path through this method, including unrelated events, so any incoming
		// APIMessage closes the dialog.
		DialogUtil.dismissProgressDialog();
	}

	@Override
	public void setSubClassContext() {
		// mContext is used by the network check, every toast, the dialog and the HTTP call, so it
		// must point at this activity before any click is handled.
		mContext = this;
	}

	@Override
	public void iniTheme() {
		// Looks up each themed resource by name and applies it to the header, title, back button
		// and confirm button.
		ThemeUtil.loadResourceToView(this, "global_color", mRelative1, 0);
		ThemeUtil.loadResourceToView(this, "global_text_color", mTextView1, 0);
		ThemeUtil.loadResourceToView(this, "back", mAmpBack, 0);
		ThemeUtil.loadResourceToView(this, "gray_btn_selector", mAmpDetermine, 0);
		
		
	}

	@Override
	public void refreshUI() {

	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode,
			Intent data) {

	}
}
