/*
 * Strip with direction and focus toggles and a presetting button, each reporting through a
 * ViewMessage on the event bus. The direction and focus handlers pass their state and both box ids
 * to CheckBoxChangeUtil and post the checked flag. A presetting tap posts code 57395 with no
 * payload. The Menu2YuntaiView_ subclass wires the controls and then calls initViews(), which sets
 * a white background.
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.utils.CheckBoxChangeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Menu2左侧控制条
 * 
 */
@EViewGroup(R.layout.act_live_menu2yuntai)
public class Menu2YuntaiView extends RelativeLayout {

	private static final String TAG = "SlideMenuLeftView";
	private static final boolean debug = true;// 开关

	@ViewById(R.id.almyuntaiLinearLayout)
	ViewGroup mViewGroup;

	private Context mContext;
	
	void iniTheme(Context context) {
		LogUtil.i(debug, TAG, "【SlideMenuLeftView.iniTheme()】【 Start】");

		// The white background is set here, inside iniTheme(), so it applies whenever initViews()
		// runs.
		setBackgroundColor(getResources().getColor(R.color.white));
	}

	@AfterViews
	void initViews() {
		iniTheme(mContext);
	}

	/**
	 * 手机端SlideMenuLeftView左侧控制条(选中控制方向)
	 * 
	 */
	@CheckedChange(R.id.yuntai_direction)
	void click_Direction(boolean isChecked) {
		// Unlike the split boxes in Menu2MainView, this calls setCheckBoxsStatusToId and does not
		// disable the box. A second tap can uncheck it, and both true and false are posted.
		CheckBoxChangeUtil.setCheckBoxsStatusToId(mViewGroup, isChecked,R.id.yuntai_direction, R.id.yuntai_focus);
		EventBusUtil.getInstance().post(new ViewMessage(57392, isChecked));
	}

	/**
	 * 手机端SlideMenuLeftView左侧控制条(选中控制焦距)
	 * 
	 */
	@CheckedChange(R.id.yuntai_focus)
	void click_Focus(boolean isChecked) {
		// Same call with the two ids in the opposite order, this box's id first.
		CheckBoxChangeUtil.setCheckBoxsStatusToId(mViewGroup, isChecked,
				R.id.yuntai_focus, R.id.yuntai_direction);
		// Posts 57394 while direction uses 57392, so the code tells the two toggles apart and the
		// payload gives their state.
		EventBusUtil.getInstance().post(new ViewMessage(57394, isChecked));
	}

	/**
	 * 手机端SlideMenuLeftView左侧控制条(预定位)
	 * 
	 */
	@Click(R.id.yuntai_presetting)
	void click_Presetting() {
		EventBusUtil.getInstance().post(new ViewMessage(57395, null));
	}
	
	public Menu2YuntaiView(Context context) {
		super(context);
	}
	
	public Menu2YuntaiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}
	
	public Menu2YuntaiView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
		
}
