/*
 * Keeps one shared instance that turns a stored device's cloud account and name into the NAT login
 * info used to connect to a device through a p2p server.
 */
package com.elladex.ezviewer.presenter;

import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.AbMd5;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.fenrora.airplayer.bean.SdkLoginNatInfo;

public class DeviceLogin {
	private final static boolean debug = true;
	private final static String TAG = DeviceLogin.class.getSimpleName();
	private static DeviceLogin deviceLogin;

	/**
	 * Used only as the monitor for getInstance.
	 */
	private static byte[] mByte = new byte[0];

	public static DeviceLogin getInstance() {
		synchronized (mByte) {

			if (deviceLogin == null) {
				deviceLogin = new DeviceLogin();
			}
			return deviceLogin;
		}

	}

	/**
	 * 
	 * @Description: 当登录IPC设备时，获取登录信息
	 * @return SdkLoginNatInfo 登录信息
	 */
	public SdkLoginNatInfo getSdkLoginNatInfo(DeviceInfoBean deviceInfoBean) {
		// Logs the whole bean, credentials included, because debug is fixed to true.
		LogUtil.i(debug, TAG, "【DeviceLogin.getSdkLoginNatInfo()】" + "【deviceInfoBean="
				+ deviceInfoBean + "】");
		String passWord = deviceInfoBean.getCloudPassWord();
		// Only the MD5 of the cloud password goes into the login info.
		String md5Pass = AbMd5.MD5(passWord);
		SdkLoginNatInfo sdkLoginNatInfo = new SdkLoginNatInfo();
		sdkLoginNatInfo.szCloudUsername = deviceInfoBean.getCloudUserName();// 用户名
		sdkLoginNatInfo.szCloudPassword = md5Pass;// 用户密码
		sdkLoginNatInfo.szDeviceName = deviceInfoBean.getN();// NAT设备序列号；
		// 15 seconds before the device's connection to the p2p server times out.
		sdkLoginNatInfo.iT2UTimeout = 15;// 设备连接p2p服务器的超时时间，单位秒
		
		return sdkLoginNatInfo;
	}

}
