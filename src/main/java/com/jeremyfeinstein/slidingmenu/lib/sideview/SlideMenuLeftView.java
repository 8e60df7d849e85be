/*
 * Left slide-out menu panel built with AndroidAnnotations. The generated subclass inflates
 * ui_menu_layout_left, binds mMenuRentou, wires the click handlers and then calls initViews. The
 * order matters: construction stores the context, binding fills the view, and only then does
 * iniTheme load a themed resource into that view. Each click handler posts a fixed int code with a
 * null payload, so the panel keeps no selection state and whatever listens on the bus decides what
 * a code does.
 */
package com.jeremyfeinstein.slidingmenu.lib.sideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.ui_menu_layout_left)
public class SlideMenuLeftView extends RelativeLayout {
	private final static String TAG = SlideMenuLeftView.class.getSimpleName();
	private static final boolean debug = true;
	Context mContext;

	/**
	 * Filled by the generated subclass after inflation; it is null inside the constructors, so it
	 * is usable only from initViews onward.
	 */
	@ViewById(R.id.menu_rentou)
	View mMenuRentou;

	void iniTheme(Context context) {
		LogUtil.i(debug, TAG, "【SlideMenuLeftView.iniTheme()】【 Start】");
		ThemeUtil.loadResourceToView(context, "menu_rentou", mMenuRentou, 0);
	}

	@AfterViews
	void initViews() {
		iniTheme(mContext);
	}

	/**
	 * Create the generated subclass, not this class; constructing SlideMenuLeftView directly skips
	 * inflation, binding and click wiring, so initViews never runs.
	 */
	public SlideMenuLeftView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		mContext = context;
	}

	public SlideMenuLeftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// mContext is assigned in every constructor, so iniTheme has it once views are bound.
		mContext = context;
	}

	public SlideMenuLeftView(Context context) {
		super(context);
		mContext = context;
	}

	// Each menu entry posts its own ViewMessage code on the event bus
	@Click(R.id.menu_login_live)
	void clickDeviceManagment() {
		// The view id, not the method name, decides the code: menu_login_live posts 40964. The
		// codes 40962 to 40971 each appear once across the ten handlers.
		EventBusUtil.getInstance().post(new ViewMessage(40964, null));
	}

	@Click(R.id.menu_multiview_config)
	void clickEventList() {
		EventBusUtil.getInstance().post(new ViewMessage(40968, null));
	}

	@Click(R.id.menu_cloud_live)
	void clickLive() {
		EventBusUtil.getInstance().post(new ViewMessage(40962, null));
	}

	@Click(R.id.menu_cloud_replay)
	void clickPalyBack() {
		EventBusUtil.getInstance().post(new ViewMessage(40963, null));
	}

	@Click(R.id.menu_cloud_picture)
	void clickFile() {
		EventBusUtil.getInstance().post(new ViewMessage(40965, null));

	}

	@Click(R.id.menu_cloud_cloud_shot)
	void clickFavorites() {
		EventBusUtil.getInstance().post(new ViewMessage(40966, null));

	}

	@Click(R.id.menu_cloud_alarm_list)
	void clickAlarm() {
		EventBusUtil.getInstance().post(new ViewMessage(40967, null));
	}

	@Click(R.id.menu_cloud_event_list)
	void clickLocal() {
        EventBusUtil.getInstance().post(new ViewMessage(40969, null));
	}

	@Click(R.id.menu_setting_cloud_account)
	void clickCloudAccount() {
        EventBusUtil.getInstance().post(new ViewMessage(40970, null));
	}

	@Click(R.id.menu_cl)
	void clickCl() {
		EventBusUtil.getInstance().post(new ViewMessage(40971, null));
	}
}
