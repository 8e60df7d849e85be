/*
 * Side control strip where the user picks a four-, nine- or sixteen-screen split, toggles delete
 * or taps collect, and each choice is posted as a ViewMessage on the app event bus. Each split
 * handler passes its own id first and the other two split ids to CheckBoxChangeUtil. It then
 * disables the chosen box, so a second tap cannot uncheck it, and enables the box again whenever
 * its checked state turns false. The Menu2MainView_ subclass fills the @ViewById fields and wires
 * the handlers, then calls initViews().
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
@EViewGroup(R.layout.act_live_menu2main)
public class Menu2MainView extends RelativeLayout {

	private static final String TAG = "SlideMenuLeftView";
	private static final boolean debug = true;// 开关

	@ViewById(R.id.almmainLinearLayout)
	ViewGroup mViewGroup;

	@ViewById(R.id.alm_sixteenscreen)
	CheckBox cbSixteenscreen;

	@ViewById(R.id.alm_collect)
	public ImageView almCollect;

	@ViewById(R.id.alm_ninescreen)
	CheckBox cbNinescreen;

	@ViewById(R.id.alm_fourscreen)
	CheckBox cbFourscreen;

	@ViewById(R.id.alm_delete)
	CheckBox alm_delete;
	private Context mContext;

	void iniTheme(Context context) {
	}

	/**
	 * Runs after the layout's views are bound and sets a white background on the whole strip.
	 */
	@AfterViews
	void initViews() {
		iniTheme(mContext);
		setBackgroundColor(getResources().getColor(R.color.white));
	}
	
	/**
	 * 手机端Menu2MainView左侧控制条:分屏选择
	 */
	@CheckedChange(R.id.alm_fourscreen)
	void clickFourScreen(boolean isChecked) {
		if (isChecked) {
			// 选中后禁用，取消选中时再恢复
			cbFourscreen.setEnabled(false);
			// Passes the new state and three ids to CheckBoxChangeUtil, with this box's id first
			// and the other two split ids after it. Each split handler lists its own id first.
			CheckBoxChangeUtil.setCheckBoxsStatusToId2(mViewGroup, isChecked,R.id.alm_fourscreen, R.id.alm_ninescreen,R.id.alm_sixteenscreen);
			// Posts code 57387 with no payload. Nine and sixteen post 57388 and 57389, so the code
			// is the only thing that tells the three splits apart.
			EventBusUtil.getInstance().post(new ViewMessage(57387, null));
		} else {
			cbFourscreen.setEnabled(true);
		}
	}

	@CheckedChange(R.id.alm_ninescreen)
	void clickNineScreen(boolean isChecked) {
		if (isChecked) {
			CheckBoxChangeUtil.setCheckBoxsStatusToId2(mViewGroup, isChecked,R.id.alm_ninescreen, R.id.alm_fourscreen,R.id.alm_sixteenscreen);
			EventBusUtil.getInstance().post(new ViewMessage(57388, null));
			cbNinescreen.setEnabled(false);
		} else {
			cbNinescreen.setEnabled(true);
		}
	}

	@CheckedChange(R.id.alm_sixteenscreen)
	void clickSixteenScreen(boolean isChecked) {
		if (isChecked) {
			CheckBoxChangeUtil.setCheckBoxsStatusToId2(mViewGroup, isChecked,R.id.alm_sixteenscreen, R.id.alm_fourscreen,R.id.alm_ninescreen);
			EventBusUtil.getInstance().post(new ViewMessage(57389, null));
			cbSixteenscreen.setEnabled(false);
		} else {
			cbSixteenscreen.setEnabled(true);
		}
	}
	
	@CheckedChange(R.id.alm_delete)
	void clickDelete(boolean isChecked) {
	}
	/**只是获取状态值 不用改动什么
	 */
	@Click(R.id.alm_delete)
	void clickDelete() {
		// Falls back to a direct lookup if view binding has not filled the field, so the read
		// below does not depend on binding order.
		if(alm_delete == null){
			alm_delete = (CheckBox) findViewById(R.id.alm_delete);
		}
		// A CheckBox toggles before its click listener runs, so this is the state after the tap.
		boolean checked = alm_delete.isChecked(); 
		LogUtil.i(debug, TAG, "【Menu2MainView.clickDelete()】【checked="+checked+"】");
		
		// Unlike the split and collect messages, this one carries the checked flag as its payload.
		EventBusUtil.getInstance().post(new ViewMessage(57390, checked));
	}
	
	@Click(R.id.alm_collect)
	void ClickCollect(){
		EventBusUtil.getInstance().post(new ViewMessage(57391, null));
	}

	public Menu2MainView(Context context) {
		super(context);
	}

	public Menu2MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public Menu2MainView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void onEventMainThread(ViewMessage viewMessage) {
	}

}
