/*
 * Shows mobile and Wi-Fi traffic counters for today, this month and overall, read from
 * TrafficStatisticsUtil as a DataRate and written into six TextViews. setTexttTrafficStatistics()
 * does the reading and formatting. It runs from main() after the views are bound, again from
 * onResume(), and again after the delete button clears the stored counters.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.model.db.bean.DataRate;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.elladex.ezviewer.utils.TrafficStatisticsUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_traffic)
public class TrafficStatisticsAct extends FragActBase {
	
	private static final boolean debug = true;
	private static final String TAG = "TrafficStatisticsAct";
	
	@ViewById(R.id.mobileTitle)
	View mMobileTitle;

	@ViewById(R.id.relative1)
	View mRelative1;
	
	@ViewById(R.id.textView1)
	View mTextView1;
	
	@ViewById(R.id.textView3)
	View mTextView3;
	
	@ViewById(R.id.atBack)
	View mAtBack;
	
	@ViewById(R.id.trafficDelete)
	View mTrafficDelete;
	
	/**今天使用移动网络流量*/
	@ViewById(R.id.mobileTodayData)
	TextView mMobileTodayData;
	
	/**移动网络本月流量*/
	@ViewById(R.id.mobileMonthData)
	TextView mMobileMonthData;
	
	/**移动网络使用总流量*/
	@ViewById(R.id.mobileDataTotal)
	TextView mTobileDataTotal;
	
	/**今天使用wifi网络流量*/
	@ViewById(R.id.wifiTodayData)
	TextView mWifiTodayData;
	
	/**wifi网络本月流量*/
	@ViewById(R.id.wifiMonthData)
	TextView mWifiMonthData;
	
	/**wifi网络总流量*/
	@ViewById(R.id.wifiDataTotal)
	TextView mWifiDataTotal;
	
	/**删除流量统计按钮*/
	@ViewById(R.id.trafficDelete)
	Button   butTraDelete;
	
	
	@AfterViews
	void main() {
		
		setTexttTrafficStatistics();
	}
	/**
	 * 本地设置流量统计
	 */
	public void setTexttTrafficStatistics(){
		
		
		// Each call rereads the counters through the shared instance, so the screen shows the
		// values current at the time of the call.
		TrafficStatisticsUtil gettrafficdata = TrafficStatisticsUtil
				.getInstance(this);
		DataRate dataRate = gettrafficdata.initdata();


		// 设置本地移动网络数据统计
		if (dataRate.getMobDay() < 1024) {
			mMobileTodayData.setText(dataRate.getMobDay() + "B");
		}else {
			mMobileTodayData.setText(Formatter.formatFileSize(mContext, dataRate.getMobDay()));
		}
		if (dataRate.getMobMon() < 1024) {
			mMobileMonthData.setText(dataRate.getMobMon() + "B");
		}else {
			mMobileMonthData.setText(Formatter.formatFileSize(mContext, dataRate.getMobMon()));
		}
		if (dataRate.getMobToal() < 1024) {
			mTobileDataTotal.setText(dataRate.getMobToal() + "B");
		}else {
			mTobileDataTotal.setText(Formatter.formatFileSize(mContext, dataRate.getMobToal()));
		}
		// 设置wifi网络流量统计
		LogUtil.i(debug, TAG, "【TrafficStatisticsAct.main()】" + "【rate.getWifiTotal()=" + dataRate.getWifiTotal()
				+ "】");
		if (dataRate.getWifiDay() < 1024) {
			mWifiTodayData.setText(dataRate.getWifiDay() + "B");
		}else {
			mWifiTodayData.setText(Formatter.formatFileSize(mContext, dataRate.getWifiDay()));
		}
		if (dataRate.getWifiMon() < 1024) {
			mWifiMonthData.setText(dataRate.getWifiMon() + "B");
		}else {
			mWifiMonthData.setText(Formatter.formatFileSize(mContext, dataRate.getWifiMon()));
		}
		if (dataRate.getWifiTotal() < 1024) {
			mWifiDataTotal.setText(dataRate.getWifiTotal() + "B");
		}else {
			mWifiDataTotal.setText(Formatter.formatFileSize(mContext, dataRate.getWifiTotal()));
		}
		
		
		
	}
	
	@Override
	protected void onResume() {
		// The counters are refreshed on every return to the screen; any exception from loading or
		// formatting is only printed, so the activity still resumes.
		super.onResume();
		try {
			setTexttTrafficStatistics();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/** 返回按钮按下之后回调 */
	@Click(R.id.atBack)
	void clickBack() {
		finish();
	}
	/**删除流量统计*/
	@Click(R.id.trafficDelete)
	void clicktraicDelete(){
		// The stored data is cleared through a newly constructed TrafficStatisticsUtil. main()
		// then reruns setTexttTrafficStatistics() through the shared instance to redraw the six
		// values before the confirmation toast.
		TrafficStatisticsUtil trafficutil = new TrafficStatisticsUtil();
		trafficutil.deleteData();
		main();
		ToastUtil.shortShow(this, R.string.local_config_traffic_delete);
	}
	

	public void setSubClassContext() {
		// mContext is set to this activity; the Formatter calls above use it to format sizes.
		mContext = this;
	}

	@Override
	public void onEventMainThread(APIMessage api) {
		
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
		// Theme resources are applied by name to the header, titles, back button and delete
		// button; butTraDelete and mTrafficDelete are bound to the same trafficDelete view.
		ThemeUtil.loadResourceToView(this, "global_color", mRelative1, 0);
		ThemeUtil.loadResourceToView(this, "global_text_color", mMobileTitle, 0);
		ThemeUtil.loadResourceToView(this, "back", mAtBack, 0);
		ThemeUtil.loadResourceToView(this, "title_color", mTextView3, 0);
		ThemeUtil.loadResourceToView(this, "title_color", mTextView1, 0);
		ThemeUtil.loadResourceToView(this, "gray_btn_selector", mTrafficDelete, 0);
	}
}
