/*
 * Lets the user share one device with another account. main() fills the screen from intent extras:
 * device name, password, user name and a semicolon-separated list of device-side user names. It
 * also defaults the permission to admin and the expiry to thirty days ahead. The permission list,
 * the account dialog and the date-time dialog each write their choice into a TextView or
 * objectName. sharedEquipment() reads those back to build a SharedDevice request through
 * HttpDataModel, and onEventMainThread handles the reply by closing the progress dialog, then
 * either reporting per-user failures or finishing the activity.
 */
package com.elladex.ezviewer.controller.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.http.HttpUrl;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.consts.AppConster;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.datetimepicker.DateTimePickDialogUtil;
import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.ToastUtil;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.model.db.bean.SharedData;
import com.elladex.ezviewer.model.http.bean.SharedDevice;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.elladex.ezviewer.utils.ErrorCodeUtils;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 将设备共享给其它用户
 */
@EActivity(R.layout.act_shared_device)
public class SharedDeviceAct extends FragActBase implements AppConster {
	private static final boolean debug = true;
	private static final String TAG = "SharedEquipmentAct";

	@ViewById(R.id.relative1)
	View mRelative1;

	@ViewById(R.id.textView1)
	View mTextView1;

	@ViewById(R.id.aseBack)
	View mAseBack;

	@ViewById(R.id.aseShared)
	View mAswShared;

	/** 上个Act传来的设备名称 */
	private String eName;
	/** 上个Act传来的设备更名后的名称 */
	private String eNameforTitle;
	/** 上个Act传来的密码 */
	private String pass;
	/** 上个Act传来的用户名 */
	private String username;
	/** 上个Act传来的设备端用户名，以分号分隔 */
	private String duName;
	/** 分享的对象 */
	private String objectName;

	/** 设备名称 */
	@ViewById(R.id.aseEquipmentName)
	TextView tvName;

	/** 权限 */
	@ViewById(R.id.asePermission)
	TextView tvPermission;
	/** 共享的用户 */
	@ViewById(R.id.aseBeSharedUser)
	TextView tvBeSharedUser;
	/** 期限 */
	@ViewById(R.id.asePeriodOfValidity)
	TextView tvPeriodOfValidity;
	/** 选择日期的父容器 */
	@ViewById(R.id.aseSelectPeriodOfValidity)
	RelativeLayout relSelectPeriodOfValidity;

	/** 默认时间 */
	long defaultTime = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000;

	/** 返回 */
	@Click(R.id.aseBack)
	void clicBack() {
		finish();
	}

	/** 选择共享用户 */
	@Click(R.id.aseSelectUser)
	void clickSelectUser() {
		setSharedObject();
	}

	/** 共享 */
	@Click(R.id.aseShared)
	void clickShared() {
		sharedEquipment();
	}

	/** 选择权限 */
	@Click(R.id.asePermission)
	void clickPermission() {
		// Each semicolon-separated entry of duName becomes one dialog item, e.g. "admin;guest"
		// yields two; the tapped index picks the same entry back out of split, replacing the admin
		// default that main() set.
		final String[] split = duName.split(";");
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		AlertDialog dialog = builder
				.setItems(split, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (split != null) {
							tvPermission.setText(split[which]);
						}
					}
				}).create();
		dialog.show();
	}

	/** 选择期限 */
	@Click(R.id.aseSelectPeriodOfValidity)
	void clickSelectPeriodOfValidity() {
		// The picker is seeded from defaultTime, fixed when the activity object was created as now
		// plus 30 days, in a Chinese year-month-day pattern rather than the yyyy-MM-dd form main()
		// writes into tvPeriodOfValidity.
		String initStartDateTime = AbDateUtil.getStringByFormat(defaultTime,
				"yyyy年MM月dd日 HH:mm");
		DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
				mContext, initStartDateTime);
		// tvPeriodOfValidity is handed to the picker; sharedEquipment() later parses whatever text
		// that view holds as the share expiry.
		dateTimePicKDialog.dateTimePicKDialogForShare(tvPeriodOfValidity);
	}

	@AfterViews
	void main() {
		// All five extras are read once here; duName must be present before clickPermission splits
		// it, and eName, pass and username are later sent as read, except that pass goes out as
		// its MD5 hash.
		Intent intent = getIntent();
		eName = intent.getStringExtra(KeysConster.equipmentName);
		eNameforTitle = intent.getStringExtra(KeysConster.equipmentName2);
		pass = intent.getStringExtra(KeysConster.password);
		username = intent.getStringExtra(KeysConster.username);
		duName = intent.getStringExtra(KeysConster.equipmentSideUser);

		tvName.setText(eNameforTitle);
		tvPermission.setText("admin");
		// The 30L forces long arithmetic: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, past the
		// int maximum of 2,147,483,647, so int arithmetic would wrap.
		String stringByFormat = AbDateUtil.getStringByFormat(System
				.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000,
				"yyyy-MM-dd HH:mm:ss");
		tvPeriodOfValidity.setText(stringByFormat);
	}
	
	public void setSharedObject() {
		// Builds an input dialog for the target account; confirming stores the trimmed text in
		// objectName and shows it in tvBeSharedUser, while cancelling leaves any earlier choice in
		// place.
		final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
		 new View(mContext);
		 View dialogView = View.inflate(mContext, R.layout.dialog_modify, null);
		 dialog.setView(dialogView);
		 dialog.show();
		 // Setting the window's content after show() replaces the standard alert layout with
		 // dialog_modify, so the widgets below are looked up on the window rather than in
		 // dialogView.
		 Window window = dialog.getWindow();
		 // 设置窗口里的布局
		 window.setContentView(R.layout.dialog_modify);
		 final EditText etName = (EditText) window.findViewById(R.id.modifyCName);
		TextView tvNotify = (TextView) window.findViewById(R.id.modifyNotify);
		Button btnDeterMine = (Button) window.findViewById(R.id.modifyDetermine);
		Button btnCancel = (Button) window.findViewById(R.id.modifyCancel);
		tvNotify.setText(R.string.select_object_prompt);
		DisplayMetrics  dm1 = getResources().getDisplayMetrics();
		// The input is sized to 70% of the screen width, e.g. 756 px on a 1080 px wide display.
		etName.setWidth((int)(dm1.widthPixels * 0.7));
		// The hint text depends on whether the build's version type equals the overseas constant.
		if(HttpUrl.VERSION_TYPE == PublicConst.OVERSEAS){
			etName.setHint(R.string.input_account_ue);
		}else{
			etName.setHint(R.string.input_account_um);
		}
	
		// 点击确定
		btnDeterMine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An all-blank entry trims to empty, which sharedEquipment() then rejects with a
				// toast.
				objectName =   etName.getText().toString().trim();
				tvBeSharedUser.setText(objectName);
				dialog.dismiss();
			}
		});
		// 点击取消
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	private void sharedEquipment() {
		// The expiry is read back from the displayed text, so it reflects either main()'s default
		// or the picker's choice, and TimeFormatePresenter converts it to a long time value.
		String stringTime = tvPeriodOfValidity.getText().toString().trim();
		long validityTime = TimeFormatePresenter.getStrinTimeToLongTime(
				stringTime);

		// An account must have been confirmed in setSharedObject() first; otherwise only a toast
		// is shown and nothing is sent.
		if (StringUtils.isEmpty(objectName)) {
			ToastUtil.shortShow(mContext, R.string.shaer_name);
		} else if (StringUtils.isEmpty(validityTime + "")) {
			ToastUtil.shortShow(mContext, R.string.shaer_time);
		} else {
			// The request carries the chosen permission, the device name, an MD5 hash of the
			// password rather than the password itself, the expiry as a decimal string, the target
			// account, the fixed type "ShareSet", and username in both the u and sd fields.
			SharedDevice sharedEquipment = new SharedDevice();
			sharedEquipment.setDu(tvPermission.getText().toString().trim());
			sharedEquipment.setN(eName);
			sharedEquipment.setP(AbMd5.MD5(pass));
			sharedEquipment.setSdt("" + validityTime);
			sharedEquipment.setSt(objectName);
			sharedEquipment.setT("ShareSet");
			sharedEquipment.setU(username);
			sharedEquipment.setSd(username);
			// The progress dialog stays up until onEventMainThread handles event 40982.
			DialogUtil.showProgressDialog(mContext, null,
					getString(R.string.dialog_message_please_waiting));
			HttpDataModel.getInstance(mContext).sharedEquipment(sharedEquipment);
		}
	}

	@Override
	public void onEventMainThread(APIMessage api) {
		// Only event 40982 is acted on; other events pass through without touching the progress
		// dialog.
		switch (api.event) {
		case 40982:
			DialogUtil.dismissProgressDialog();
			if (api.success) {
				// A successful reply with a list means some targets failed. Each SharedData adds
				// "<label><user><failure>:<error text>." to one string, with the error text looked
				// up from its fr code, and the screen stays open; an empty list yields an empty
				// toast.
				if (api.data != null) {
					@SuppressWarnings("unchecked")
					List<SharedData> sharedDatas = (List<SharedData>) api.data;
					LogUtil.i(debug, TAG, "【SharedDeviceAct.onEventMainThread()】"
							+ "【sharedDatas=" + sharedDatas + "】");
					int size = sharedDatas.size();

					StringBuffer error = new StringBuffer();
					for (int i = 0; i < size; i++) {
						SharedData sharedData = sharedDatas.get(i);
						String item = getString(R.string.sharing_list_item_shared_username);
						String failure = getString(R.string.failure);
						String matchingErrorCode = ErrorCodeUtils
								.matchingErrorCode(mContext,
										sharedData.getFr());

						error.append(item + sharedData.getSu() + failure + ":"
								+ matchingErrorCode + ".");
					}
					ToastUtil.longShow(mContext, error.toString());
				} else {
					// Success with no data is treated as complete: the server's description is
					// shown and the activity closes.
					ToastUtil.shortShow(mContext, api.description);
					finish();
				}
			} else {
				// On failure the description is shown and the form stays open for another attempt.
				ToastUtil.shortShow(mContext, api.description);
			}
			break;
		}
	}

	@Override
	public void setSubClassContext() {

	}

	@Override
	public void refreshUI() {

	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode,
			Intent data) {

	}

	@Override
	public void iniTheme() {
		// Theme resources are applied by name to the header, title text, back button and share
		// button.
		ThemeUtil.loadResourceToView(this, "global_color", mRelative1, 0);
		ThemeUtil.loadResourceToView(this, "global_text_color", mTextView1, 0);
		ThemeUtil.loadResourceToView(this, "back", mAseBack, 0);
		ThemeUtil.loadResourceToView(this, "blue_btn_selector", mAswShared, 0);
	}
}
