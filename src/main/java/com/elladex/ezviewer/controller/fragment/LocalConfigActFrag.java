/*
 * Shows the local settings screen and keeps it in step with stored preferences. It reads the
 * preferences through SharedXmlUtil to fill the labels and check boxes, and writes them back when
 * a box is toggled. Clicks open the traffic, screenshot, speed and password activities. Password
 * protection first checks the stored encryption flag and pass type, which may require a numeric
 * password dialog. Changes made on other screens arrive as ViewMessage events and update single
 * labels.
 */
package com.elladex.ezviewer.controller.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.controller.activity.PassWordProtectionSelectAct;
import com.elladex.ezviewer.controller.activity.ScreenShotsAct;
import com.elladex.ezviewer.controller.activity.TrafficStatisticsAct;
import com.elladex.ezviewer.controller.activity.UnlockGesturePasswordAct;
import com.elladex.ezviewer.controller.activity.YuntaiSpeedAct;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.act_local_config)
public class LocalConfigActFrag extends FragBase {
	private static final String TAG = LocalConfigActFrag.class.getSimpleName();

	@ViewById(R.id.alcRevolutions)
	TextView tvYunTaiZhuanShu;

	@ViewById(R.id.alcPassSwitch)
	TextView tvPassSwitch;

	@ViewById(R.id.alcScreenShots)
	TextView tvScreen;

	@ViewById(R.id.alcPlayBackTime)
	TextView tvBackInTime;

	@ViewById(R.id.alcDisturbSwitch)
	CheckBox cbDisturbSwitch;

	@ViewById(R.id.portraitcheck)
	CheckBox cbPortraitcheck;

	@ViewById(R.id.alc_line)
	ViewGroup mAlcline;

	@ViewById(R.id.loca_config_title)
	View mLocaConfigTitle;

	@ViewById(R.id.alc_MiaoBian)
	View mAlcMiaoBian;

	@ViewById(R.id.alcJiShiHuiFang)
	View mAlcJiShiHuiFang;

	@ViewById(R.id.alcZhuaTuMoShi)
	View mAlcZhuaTuMoShi;

	@ViewById(R.id.alcSelectAddWay)
	View mAlcSelectAddWay;

	@ViewById(R.id.alcSelectRevolutions)
	View mAlcSelectRevolutions;

	@ViewById(R.id.alcSelectPlayBackTime)
	View mAlcSelectPlayBackTime;

	@ViewById(R.id.alcZhuTiYanSe)
	View mAlcZhuTiYanSe;

	/**
	 * Bound to the same alcScreenShots view as tvScreen, so both fields refer to one widget.
	 */
	@ViewById(R.id.alcScreenShots)
	View mAlcScreenShots;

	@ViewById(R.id.textView1)
	View mTextView1;

	/**
	 * Despite its name, this is bound to alcPlayBackTime, the same view as tvBackInTime.
	 */
	@ViewById(R.id.alcPlayBackTime)
	View mAlcAddWay;

	@ViewById(R.id.alcRevolutions)
	View mAlcRevolutions;

	@ViewById(R.id.alcYunTaiZhuanShu)
	View mAlcYunTaiZhuanShu;

	@ViewById(R.id.alcMiMaBaoHu)
	View mAlcMiMaBaoHu;

	@ViewById(R.id.textView3)
	View mTextView3;

	@ViewById(R.id.textView2)
	View mTextView2;

	@ViewById(R.id.relative1)
	View mRelative1;

	@ViewById(R.id.alcSelectThemeColor)
	View mAlcSelectThemeColor;

	@ViewById(R.id.alcTrafficStatistic)
	View mAlcTrafficStatistic;

	@ViewById(R.id.alcMenu)
	View mAlcMenu;

	private static final boolean debug = true;
	private static final boolean isSwitch = false;

	@Click(R.id.alcTrafficStatistic)
	void clickTraffic() {
		openAct(TrafficStatisticsAct.class, true);
	}

	@Click(R.id.alcBackInTime)
	void clickBackInTime() {

	}

	@Click(R.id.alcScreenShotsSelect)
	void clickScreen() {
		openAct(ScreenShotsAct.class, true);
	}

	/**
	 * 选择云台转速
	 */
	@Click(R.id.alcSelectRevolutions)
	void clickSelectRevolutions() {
		openAct(YuntaiSpeedAct.class, true);
	}

	/**
	 * 显示Menu
	 */
	@Click(R.id.alcMenu)
	void clickMenu() {
		// Posts event 40987 with no data; this fragment does not show the menu itself but leaves
		// that to whichever handler reacts to the code.
		post(new ViewMessage(40987, null));
	}

	@Click(R.id.alcPassWordProtection)
	void clickPassWordProtection() {
		isPassWord();
	}

	/**
	 * 开启关闭限制时间段通知
	 */
	@CheckedChange(R.id.alcDisturbSwitch)
	void checkedDisturbSwitch(CompoundButton buttonView, boolean isChecked) {
		// Silence time runs from start hour/minute to end hour/minute. Checked silences pushes
		// from 00:00 to 23:59, the whole day; unchecked shrinks the window to 00:00–00:01. The
		// choice is stored under noDisturb so that initData can restore it.
		if (isChecked) {
			JPushInterface.setSilenceTime(getActivity(), 0, 0, 23, 59);
			SharedXmlUtil.getInstance(getActivity()).write(
					KeysConster.noDisturb, true);
		} else {
			JPushInterface.setSilenceTime(getActivity(), 0, 0, 0, 1);
			SharedXmlUtil.getInstance(getActivity()).write(
					KeysConster.noDisturb, false);
		}

	}

	@CheckedChange(R.id.portraitcheck)
	void checkedPortrait(boolean isChecked) {
		// Stores the choice and applies it at once: checked locks the activity to portrait, and
		// unchecked hands orientation back to AbScreenUtil's default.
		if (isChecked) {
			SharedXmlUtil.getInstance(getActivity()).write(
					KeysConster.isPortrait, true);
			AbScreenUtil.setPortrait(getActivity());
		} else {
			SharedXmlUtil.getInstance(getActivity()).write(
					KeysConster.isPortrait, false);
			AbScreenUtil.setDefaultScreen(getActivity());
		}
	}

	@AfterViews
	void main() {
		initData();
	}

	/**
	 * Reads five stored settings with these defaults: pass type 0, screenshot 0, speed 0,
	 * no-disturb off, portrait on.
	 */
	private void initData() {
		int passType = SharedXmlUtil.getInstance(getActivity()).read(
				KeysConster.passType, 0);
		int screenShots = SharedXmlUtil.getInstance(getActivity()).read(
				KeysConster.screenShots, 0);
		int yuntaiSpeed = SharedXmlUtil.getInstance(getActivity()).read(
				KeysConster.revolution, 0);
		boolean disturb = SharedXmlUtil.getInstance(getActivity()).read(
				KeysConster.noDisturb, false);
		boolean isPortrait = SharedXmlUtil.getInstance(getActivity()).read(
				KeysConster.isPortrait, true);
		// The listeners are already attached when this runs. setChecked therefore re-runs
		// checkedDisturbSwitch or checkedPortrait when the stored value differs from the box's
		// current state, and fires nothing when the state is unchanged.
		cbDisturbSwitch.setChecked(disturb);
		cbPortraitcheck.setChecked(isPortrait);
		// Pass types 0, 1 and 2 pick the label; any other value leaves the text from the layout.
		switch (passType) {
		case 0:
			tvPassSwitch.setText(R.string.password_less);
			break;
		case 1:
			tvPassSwitch.setText(R.string.password_protection_text);
			break;
		case 2:
			tvPassSwitch.setText(R.string.password_protection_gestures);
			break;

		default:
			break;
		}
		// Orientation is applied here as well, because setChecked fires no listener when the box
		// already had the stored state.
		if (cbPortraitcheck.isChecked()) {
			SharedXmlUtil.getInstance(getActivity()).write(
					KeysConster.isPortrait, true);
			AbScreenUtil.setPortrait(getActivity());

		} else {
			AbScreenUtil.setDefaultScreen(getActivity());
		}
		// A stored 0 means no speed was saved and shows the default "6"; a stored 4 shows "4".
		if (yuntaiSpeed == 0) {
			tvYunTaiZhuanShu.setText("6");
		} else {
			tvYunTaiZhuanShu.setText(yuntaiSpeed + "");
		}
		// In the same way, 0 falls back to "1x", and a stored 3 shows "3x".
		if (screenShots == 0) {
			tvScreen.setText("1x");
		} else {
			tvScreen.setText(screenShots + "x");
		}
	}

	/**
	 * Without the isEncryption flag, the selection screen opens directly. With the flag, pass type
	 * 0 opens the selection screen, 1 asks for the numeric password first, 2 launches the gesture
	 * unlock screen, and any other type does nothing.
	 */
	private void isPassWord() {

		boolean read = SharedXmlUtil.getInstance(getActivity()).read(
				KeysConster.isEncryption, false);
		if (read) {
			int passType = SharedXmlUtil.getInstance(getActivity()).read(
					KeysConster.passType, 0);
			switch (passType) {
			case 0:
				openAct(PassWordProtectionSelectAct.class, true);
				break;
			case 1:
				showDialog();
				break;
			case 2:
				// opeanGuest is written before UnlockGesturePasswordAct starts, so the flag is
				// already stored when that activity begins.
				SharedXmlUtil.getInstance(getActivity()).write(
						KeysConster.opeanGuest, true);
				startActivity(new Intent(getActivity(),
						UnlockGesturePasswordAct.class));
				break;
			default:
				break;
			}
		} else {
			openAct(PassWordProtectionSelectAct.class, true);
		}

	}

	/**
	 * Opens the protection selection screen only when the hash of the entered password matches the
	 * stored saveTextPass. A wrong entry shows a toast and keeps the dialog open for another try.
	 */
	private void showDialog() {

		final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		View view = new View(getActivity());
		view = View.inflate(getActivity(), R.layout.dialog_modify, null);
		dialog.setView(view);
		dialog.show();
		Window window = dialog.getWindow();
		// Called after show() so that it replaces the content the AlertDialog installs when first
		// shown. The widgets below are found in this window, not in the view passed to setView.
		window.setContentView(R.layout.dialog_modify);
		final EditText etName = (EditText) window
				.findViewById(R.id.modifyCName);
		Button btnDeterMine = (Button) window
				.findViewById(R.id.modifyDetermine);
		Button btnCancel = (Button) window.findViewById(R.id.modifyCancel);
		etName.setHint(R.string.input_pass_dialog);
		etName.setInputType(InputType.TYPE_CLASS_NUMBER);
		etName.setMaxWidth(6);
		WindowManager wManager = (WindowManager) getActivity()
				.getWindowManager();
		// The field is sized to 80% of the display width; for example, a 1080 px wide display
		// gives 864 px.
		int width = wManager.getDefaultDisplay().getWidth();
		etName.setWidth((int) (width * 0.8));

		btnDeterMine.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Input is trimmed before hashing. If nothing was stored under saveTextPass, the
				// read returns null, equals fails, and only the error toast appears.
				String pass = etName.getText().toString().trim();
				String md5Pass = AbMd5.MD5(pass);
				String textPass = SharedXmlUtil.getInstance(getActivity())
						.read(KeysConster.saveTextPass, null);
				if (!md5Pass.equals(textPass)) {
					ToastUtil.shortShow(getActivity(),
							R.string.text_password_error);
				} else {
					openAct(PassWordProtectionSelectAct.class, true);
					dialog.dismiss();
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	@Override
	public void onEventMainThread(APIMessage apiMessage) {

	}

	public void onEventMainThread(ViewMessage viewMessage) {
		// Cases 57361 and 57359 unbox data as an Integer, so senders must attach a non-null
		// Integer or the unboxing throws. Unlike initData, these cases show a value of 0 as "0"
		// and "0x".
		switch (viewMessage.event) {
		case 57361:
			int yuntaiSpeed = (Integer) viewMessage.data;
			tvYunTaiZhuanShu.setText(yuntaiSpeed + "");
			break;
		case 57402:
			tvPassSwitch.setText(R.string.password_less);
			break;
		case 57359:
			int screenShots = (Integer) viewMessage.data;
			tvScreen.setText(screenShots + "x");
			break;
		case 57403:
			tvPassSwitch.setText(R.string.password_less);
			break;
		case 57370:
			// Rereads the stored pass type rather than taking it from the message; type 0 leaves
			// the label unchanged.
			int passType = SharedXmlUtil.getInstance(getActivity()).read(
					KeysConster.passType, 0);
			switch (passType) {
			case 0:

				break;
			case 1:
				tvPassSwitch.setText(R.string.password_protection_text);
				break;
			case 2:
				tvPassSwitch.setText(R.string.password_protection_gestures);
				break;
			default:
				break;
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void setSubClassContext() {
		mContext = this;
	}

	@Override
	public void iniTheme() {
		// Theme resources are looked up by name, and each one is applied to a view. The three
		// selector arrows share "right_arrow", and the alc_line group is passed to
		// RePlaceTextViewColor with "black".
		ThemeUtil.loadResourceToView(getActivity(), "shape_top_corner",
				mRelative1, 0);
		ThemeUtil.loadResourceToView(getActivity(), "global_text_color",
				mLocaConfigTitle, 0);
		ThemeUtil.loadResourceToView(getActivity(), "menu", mAlcMenu, 0);
		ThemeUtil.loadResourceToView(getActivity(), "right_arrow",
				mAlcSelectAddWay, 0);
		ThemeUtil.loadResourceToView(getActivity(), "right_arrow",
				mAlcSelectPlayBackTime, 0);
		ThemeUtil.loadResourceToView(getActivity(), "right_arrow",
				mAlcSelectRevolutions, 0);
		ThemeUtil.loadResourceToView(getActivity(), "gray_btn_selector",
				mAlcTrafficStatistic, 0);
		ThemeUtil.loadResourceToView(getActivity(), "right_arrow",
				mAlcSelectThemeColor, 0);
		ThemeUtil.loadResourceToView(getActivity(), "#DDDDDD", mTextView1, 0);
		ThemeUtil.loadResourceToView(getActivity(), "gray", mAlcMiaoBian, 0);
		RePlaceTextViewColor(mAlcline, "black");

	}
}
