/*
 * Login choice screen. When its views are ready it posts event 57405 and locks the activity to
 * portrait. The user can then open cloud account sign-in, skip login by posting 40962 through the
 * shared EventBusUtil, or post 40987 for the menu. The portrait lock is undone in onDestroy.
 */
package com.elladex.ezviewer.controller.fragment;

import android.view.View;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.controller.FragBase;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.ezviewer.controller.activity.CloudAccountAct;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 登录窗口
 */
@EFragment(R.layout.act_login)
public class LoginActFrag extends FragBase {

	@ViewById(R.id.alCloudLogin)
	View mAlCloudLogin;

	@ViewById(R.id.alAvoidLogin)
	View mAlAvoidLogin;

	@ViewById(R.id.textView1)
	View mTextView1;

	@ViewById(R.id.relative1)
	View mRelative1;

	@AfterViews
	void main() {
		post(new ViewMessage(57405, null));
		AbScreenUtil.setPortrait(getActivity());
	}

	/**
	 * 云账号登录
	 */
	@Click(R.id.alCloudLogin)
	void clickCloud() {
		openAct(CloudAccountAct.class, true);
	}

	/**
	 * 暂不登录
	 */
	@Click(R.id.alAvoidLogin)
	void clickAvoid() {
		EventBusUtil.getInstance().post(new ViewMessage(40962, null));
	}

	/**
	 * 显示菜单
	 */
	@Click(R.id.menu_side)
	void clickMenu() {
		post(new ViewMessage(40987, null));
	}

	@Override
	public void onEventMainThread(APIMessage apiMessage) {

	}

	@Override
	public void setSubClassContext() {
	}

	@Override
	public void iniTheme() {
		// Theme resources are applied by name to the title bar, the title text and the two
		// buttons.
		ThemeUtil.loadResourceToView(getActivity(), "title_backgroung_color",
				mRelative1, 0);
		ThemeUtil.loadResourceToView(getActivity(), "white", mTextView1, 0);
		ThemeUtil.loadResourceToView(getActivity(), "blue_btn_selector",
				mAlCloudLogin, 0);
		ThemeUtil.loadResourceToView(getActivity(), "gray_btn_selector",
				mAlAvoidLogin, 0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy() while the fragment is still attached to its activity,
		// undoing the portrait lock set in main().
		AbScreenUtil.setDefaultScreen(getActivity());
	}
}
