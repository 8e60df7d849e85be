/*
 * Builds a demo device entry with a fixed address, port, guest account and the default stream
 * settings, and saves it to the local device store.
 */
package com.elladex.ezviewer.presenter;

import android.content.Context;

import com.elladex.base.http.HttpUrl;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.fenrora.airplayer.bean.DeviceInfoBean;

public class AddDemoDevicePresenter {

	/**
	 * Passed to LogUtil on every call, so the saved bean is always logged, including its password
	 * field.
	 */
	private final static boolean debug = true;
	private final static String TAG = AddDemoDevicePresenter.class
			.getSimpleName();

	public static void addDemoDevoiceToDB(Context context) {
		DeviceInfoBean infoBean = new DeviceInfoBean();
		infoBean.setN2(HttpUrl.DEMO_NAME);
		infoBean.setsDevIP("203.0.113.10");
		infoBean.setwDevPort(51086);
		infoBean.setsPassword("DEMO_PASSWORD_PLACEHOLDER");
		infoBean.setsUserName("guest");
		// Uid "0" ties the demo device to that user id in the local store.
		infoBean.setUid("0");
		infoBean.setDeviceType(1);
		infoBean.setLoginType(0);
		// The device id reuses the same address string as sDevIP.
		infoBean.setDeviceId("203.0.113.10");
		infoBean.setRealPlayStream(PublicConst.DEFALET_NETDEV_REALPLAY_STREAM);
		infoBean.setPlayBackStream(PublicConst.DEFALET_NETDEV_PLAYPABACK_STREAM);
		LocalDataModel.getInstance(context).saveDeviceToDB(infoBean);
		LogUtil.i(debug, TAG, "【AddDemoDevicePresenter.addDemoDevoiceToDB()】" +
				"【infoBean=" + infoBean + "】");
	}
}
