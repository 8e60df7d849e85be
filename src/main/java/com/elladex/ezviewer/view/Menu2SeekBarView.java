/*
 * Slider strip that posts each progress value as a ViewMessage with code 57385 and the value as
 * payload. The Menu2SeekBarView_ subclass binds the fields and forwards every progress change to
 * clickSeekBarChange(). It then calls initViews(), which sets the range to 0 to 225.
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.utils.LogUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SeekBarProgressChange;
import org.androidannotations.annotations.ViewById;

/**
 * Menu2左侧控制条
 * 
 */
@EViewGroup(R.layout.act_live_menu2seekbar)
public class Menu2SeekBarView extends RelativeLayout {

	private static final String TAG = "SlideMenuLeftView";
	private static final boolean debug = true;// 开关

	@ViewById(R.id.linearLayout001)
	ViewGroup mViewGroup;

	@ViewById(R.id.alm_seekbar)
	SeekBar seekbar;
	private Context mContext;

	void iniTheme(Context context) {
		LogUtil.i(debug, TAG, "【SlideMenuLeftView.iniTheme()】【 Start】");
	}

	@AfterViews
	void initViews() {
		iniTheme(mContext);
		
		//进入界面后初始化最大值
		seekbar.setMax(225);
	}
	
	/**
	 * Call only after the views are bound, because seekbar is null until then. A value that
	 * changes the progress is posted exactly like a user drag.
	 */
	public void setProgress(int i){
		seekbar.setProgress(i);
	}
	
	@SeekBarProgressChange(value=R.id.alm_seekbar)
	void clickSeekBarChange(SeekBar seekBar, int brightness) {
		// The parameter named brightness is the raw progress value, from 0 to 225 once initViews()
		// has run.
		LogUtil.i(debug, TAG, "【Menu2SeekBarView.clickSeekBarChange()】【brightness="+brightness+"】");
		EventBusUtil.getInstance().post(new ViewMessage(57385, brightness));
	}

	public Menu2SeekBarView(Context context) {
		super(context);
	}

	public Menu2SeekBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public Menu2SeekBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
