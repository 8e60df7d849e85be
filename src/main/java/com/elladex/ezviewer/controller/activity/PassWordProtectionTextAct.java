/*
 * Sets the local text password. The two fields accept digits only. The confirm button requires
 * both fields to be filled and equal, then stores the MD5 of the value, sets isEncryption and
 * passType 1, and notifies other screens. It posts ViewMessage 57371, which
 * PassWordProtectionSelectAct handles by marking the text option, plus 57370. It also sets that
 * screen's static isTextPass flag directly before closing.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_password_protection_text)
public class PassWordProtectionTextAct extends FragActBase {
	@ViewById(R.id.apptPass)
	EditText etPass;
	@ViewById(R.id.apptConfirmPass)
	EditText etConfirmPass;
	@ViewById(R.id.apptBack)
	View mApptBack;
	@ViewById(R.id.apptDetermine)
	View mAcalDetermine;
	@ViewById(R.id.relative1)
	View  mRelative1;
	@ViewById(R.id.textView1)
	View mTextView1;
	@AfterViews
	void main() {
		initViews();
	}

	/*初始化*/
	public void initViews() {
		// Restricting the fields to digits in code overrides whatever input type the layout
		// declares.
		etPass.setInputType(InputType.TYPE_CLASS_NUMBER);
		etConfirmPass.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	/*返回按钮*/
	@Click(R.id.apptBack)
	void clickBack() {
		finish();
	}

	/**
	 * 点击确定开启密码
	 */
	@Click(R.id.apptDetermine)
	void clickDetermine() {
		String pass = etPass.getText().toString().trim();
		String cfpass = etConfirmPass.getText().toString().trim();
		// Either field being blank gives the same reg_error toast, before the match check runs.
		if (StringUtils.isEmpty(pass) ||
				StringUtils.isEmpty(cfpass)) {
			ToastUtil.shortShow(mContext, R.string.reg_error);
			return;
		}
		if (!pass.equals(cfpass)) {
			ToastUtil.shortShow(mContext, R.string.reg_error_twice);
			return;
		}
		// Only the hash is stored. PassWordProtectionTextModifyAct later hashes the typed old
		// password and compares it with this value.
		String pas=AbMd5.MD5(cfpass);
		SharedXmlUtil.getInstance(mContext)
				.write(KeysConster.saveTextPass, pas);
		SharedXmlUtil.getInstance(mContext).write(KeysConster.isEncryption, true);
		// The value 1 matches PassWordProtectionSelectAct.TEXT_PASS_TYPE, which is what its main
		// checks on reload.
		SharedXmlUtil.getInstance(mContext).write(KeysConster.passType,1);
		post(new ViewMessage(57371, null));
		post(new ViewMessage(57370, null));
		// Set directly as well as through event 57371, so the selection screen's flag is true even
		// before that event is handled.
		PassWordProtectionSelectAct.isTextPass = true;
		ToastUtil.shortShow(PassWordProtectionTextAct.this, R.string.password_success);
		finish();
	}

	@Override
	public void onEventMainThread(APIMessage apiMessage) {

	}

	@Override
	public void setSubClassContext() {

	}

	@Override
	public void iniTheme() {
		ThemeUtil.loadResourceToView(this, "global_color", mRelative1, 0);
		ThemeUtil.loadResourceToView(this, "global_text_color", mTextView1, 0);
		ThemeUtil.loadResourceToView(this, "back", mApptBack, 0);
		ThemeUtil.loadResourceToView(this, "gray_btn_selector", mAcalDetermine, 0);
	}

	@Override
	public void refreshUI() {

	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode,
			Intent data) {

	}
}
