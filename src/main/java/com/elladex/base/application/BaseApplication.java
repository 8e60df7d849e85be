/*
 * Runs once when the app process starts. It looks up the active client's settings and configures
 * JPush push delivery. It then runs the subclass setup hooks in a fixed order. JPush setup shows
 * at most one notification and picks a silence window from a stored preference flag. The
 * @Background and @UiThread markers are AndroidAnnotations threading annotations on the hooks.
 */
package com.elladex.base.application;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.elladex.base.clientcustomization.ClientManagerUtils;
import com.elladex.base.clientcustomization.Clientsetting;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

@EBean 
public  abstract  class BaseApplication extends Application{
	private static final String TAG =  BaseApplication.class.getSimpleName();
	private static final boolean debug = true;
	public  Clientsetting mCurrentSetting; //当前方案的配置信息
	
	protected abstract void initDataBase();
	protected abstract void setOnErrorLogListener();
	protected abstract void initXml();
	
	@UiThread
	protected abstract void main();
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Read before startInitApp so the hooks can use it. It is null when the fixed client name
		// has no entry in the map.
		mCurrentSetting=ClientManagerUtils.getInstance(this).getCurrentSettingByClientName();
		// Any exception during JPush setup is printed and swallowed, so startInitApp still runs.
		try {
			JPushInterface.setDebugMode(true); 	// 设置开启日志
			JPushInterface.init(this);     		// 初始化 JPush
			//更改Notification的显示数量为1
			JPushInterface.setLatestNotificationNumber(this, 1);  
			
			//设置通知静默时间 
			boolean isQuietMode = SharedXmlUtil.getInstance(this).read(KeysConster.noDisturb,false);
			LogUtil.i(debug, TAG, "【"+"BaseApplication.onCreate()"+"】【"+"isQuietMode="+isQuietMode+"】");
	    	// Quiet mode silences 00:00 to 23:59, almost the whole day. Otherwise the window is
	    	// 00:00 to 00:01, a single minute.
	    	if(isQuietMode){	    		
	    		JPushInterface.setSilenceTime(this,0, 0, 23, 59);  
	    	}else {	    		
	    		JPushInterface.setSilenceTime(this,0, 0, 0, 1);  
	    	}
		   
			//查看JPush Stop状态以恢复push
			if(JPushInterface.isPushStopped(this)){
				JPushInterface.resumePush(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}  
		
		startInitApp();
	}
	
	/**
	 * 初始化app
	 */
	@Background
	public void startInitApp(){  
		// main() runs last, after the XML, database, error-log and alarm hooks have returned.
		initXml();
		initDataBase();
		setOnErrorLogListener();
		startAlarm();
		main();
	}

	@Background
	protected abstract void startAlarm();

	@Override
	public void onLowMemory() { // 内存不够的时候提示
		super.onLowMemory();
		ToastUtil.show(getApplicationContext(), "onLowMemory", 0);
	}
}
