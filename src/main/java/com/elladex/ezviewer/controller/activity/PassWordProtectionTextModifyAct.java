/*
 * Changes the local text password. initViews limits the three fields to digits and loads the
 * stored hash from saveTextPass. The confirm button accepts the change only when the MD5 of the
 * typed old password equals that hash and the new password matches its confirmation. On success
 * only the saveTextPass hash is rewritten; isEncryption and passType are left as they were.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_password_protection_text_modify)
public class PassWordProtectionTextModifyAct extends FragActBase {

	@ViewById(R.id.appsmOldPass)
	EditText etOldPass;
	@ViewById(R.id.appsmNewPass)
	EditText etNewPass;
	@ViewById(R.id.appsmConfirmPass)
	EditText etConfirmPass;
	@ViewById(R.id.apptBack)
	View mApptBack;
	@ViewById(R.id.apptDetermine)
	View mAcalDetermine;
	 @ViewById(R.id.relative1)
	 View mRelative1;
	 @ViewById(R.id.textView1)
	 View  mTextView1;
	/**
	 * The hash is read once in initViews. Comparisons use this copy, so a change to saveTextPass
	 * made elsewhere while this screen is open is not seen.
	 */
	private String pass;

	@AfterViews
	void main() {
		initViews();
	}

	/*初始化*/
	public void initViews() {
		etOldPass.setInputType(InputType.TYPE_CLASS_NUMBER);
		etNewPass.setInputType(InputType.TYPE_CLASS_NUMBER);
		etConfirmPass.setInputType(InputType.TYPE_CLASS_NUMBER);
		pass = SharedXmlUtil.getInstance(mContext).read(KeysConster.
                saveTextPass,null);
	}
	
	/*返回按钮*/
	@Click(2131296594)
	void clickBack() {
		finish();
	}

	/*确定修改*/
	@Click(2131296600)
	void clickDetermine() {
		String oldPass = etOldPass.getText().toString().trim();
		String newPass = etNewPass.getText().toString().trim();
		String conPass = etConfirmPass.getText().toString().trim();
		String string = AbMd5.MD5(oldPass);
		// The old password is verified first. For example, a wrong old password gives
		// password_not_correct even if the new and confirm fields also differ.
		if (pass.equals(string)){
		if (conPass.equals(newPass)){
			// Storing the hash of the new value means the next check, here or after reopening this
			// screen, compares against it.
			SharedXmlUtil.getInstance(mContext)
					.write(KeysConster.saveTextPass,AbMd5.MD5(newPass));
			finish();
		}else {
			ToastUtil.shortShow(mContext, R.string.reg_error_twice);
		}
		}else {
			ToastUtil.shortShow(mContext,R.string.password_not_correct);
		}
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
