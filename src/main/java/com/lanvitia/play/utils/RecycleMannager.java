/*
 * Clears the account's state when the user signs out. clearResources first stops every live stream
 * and the playback stream through PlayerWrapper, reading them from the RealPlayChannel and
 * PlayBackChannel singletons. Only then does it empty those channel lists, because after the clear
 * there would be nothing left to stop. It then deletes the cloud devices and alarms from the local
 * database and the login keys from shared preferences. Logging the devices out and stopping push
 * delivery are separate public calls that clearResources does not make.
 */
package com.lanvitia.play.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.ezviewer.model.db.bean.PlayBackBean;
import com.elladex.ezviewer.presenter.AlarmPushPresenter;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.lanvitia.airimos.wrapper.PlayerWrapper;

import java.util.ArrayList;
import java.util.List;

public class RecycleMannager {



	/**
	 * @描述：退出账号后的资源清理
	 */
	public void clearResources(Context context) {
		//1、删除当前的通道
		//1.1取出正存在播放的所有通道
		stopAllPlayingChannels();
		//1.2删除实况通道道和录像通道
		deleteChannels();

		//2、删除收藏的内容
		deleteAllCloud(context);

		//3、删除消息
		deleteAlarmInfo(context);

		//4、删除登录帐户密码等
		deleteLoginInfo(context);
	}

	/**
	 * 删除所有通道
	 */
	private void deleteChannels() {
		//1.1清空实况通道
		RealPlayChannel.getInstance().clearChannelList();
		//1.2清空录像通道
		PlayBackChannel.getInstance().clearTempChannelList();
	}

	/**
	 * @描述：退出时关闭所有正在播放的通道
	 */
	public void stopAllPlayingChannels() {
		//0实况
		List<ChannelInfoBean> channelList = RealPlayChannel.getInstance().getmListChannelInfoBean();
		// Mode 0 makes stopChannelPlay close live-view handles.
		stopChannelPlay(0,channelList);
		
		//1录像回放
		PlayBackBean getmPlayBackbean = PlayBackChannel.getInstance().getmPlayBackbean();
		// Playback holds at most one channel here. It is wrapped in a one-item list so that
		// stopChannelPlay can serve both modes.
		if (getmPlayBackbean != null) {
			ChannelInfoBean getmPlaybackchannel = getmPlayBackbean.getmPlaybackchannel();
			if (getmPlaybackchannel != null) {
				List<ChannelInfoBean> channelList2 = new ArrayList<ChannelInfoBean>();
				channelList2.add(getmPlaybackchannel);
				stopChannelPlay(1, channelList2);
			}
		}
	}


	/**
	 * @param mode
	 *            0：实况,1:录像回放
	 */
	private static void stopChannelPlay(int mode, List<ChannelInfoBean> channelList) {
		PlayerWrapper mPlayerWrapper = new PlayerWrapper();
		if (channelList != null) {
			for (int i = 0; i < channelList.size(); i++) {
				ChannelInfoBean channelInfoBean = channelList.get(i);
				// Skips null entries and channels whose device login status is not 1. A handle of
				// -1 means no stream is open. Any mode other than 0 or 1 stops nothing.
				if (channelInfoBean == null || channelInfoBean.getDeviceInfoBean().getmLoginStatus() != 1) {// 未登录的设备跳过
					continue;
				}
				if (mode == 0) {
					int realPlayUlStreamHandle = channelInfoBean.getRealPlayUlStreamHandle();
					if (realPlayUlStreamHandle != -1) {
						mPlayerWrapper.stopEx(realPlayUlStreamHandle);
						// Setting the handle back to -1 after stopping keeps a later pass from
						// stopping the same handle again.
						channelInfoBean.setRealPlayUlStreamHandle(-1);
					}
				} else if (mode == 1) {
					int playBackUlStreamHandle = channelInfoBean.getPlayBackUlStreamHandle();
					if (playBackUlStreamHandle != -1) {
						mPlayerWrapper.stopPlayBackEx(playBackUlStreamHandle);
						channelInfoBean.setPlayBackUlStreamHandle(-1);
					}
				}
			}
		}
	}

	/**
	 * @描述：删除登录信息
	 */
	public void deleteLoginInfo(Context context) {
		// Sets isLogin to false rather than deleting it, while the phone, password and uId keys
		// are removed.
		SharedXmlUtil.getInstance(context).write(KeysConster.isLogin, false);
		SharedXmlUtil.getInstance(context).delete(KeysConster.mobilePhone);
		SharedXmlUtil.getInstance(context).delete(KeysConster.password);
		SharedXmlUtil.getInstance(context).delete(KeysConster.uId);
	}

	/**
	 * @描述：清除数据库中的云存储设备列表
	 */
	public void deleteAllCloud(Context context) {
		LocalDataModel.getInstance(context).deleteAllCloudDevice();
	}

	/**
	 * @描述：删除告警信息
	 */
	public void deleteAlarmInfo(Context context) {
		LocalDataModel.getInstance(context).deleteAlarmPushDB();
	}


	/**
	 * @描述：退出账号时登出设备
	 */
	public void loginOutDevice() {
		DeviceListManager.getInstance().loginOutCloudDevice();
	}
	
	/**
	 * Stops JPush delivery, then turns off device alarm reception and both linkage flags through
	 * AlarmPushPresenter.
	 */
	public void stopJpushService(Context context) {
		JPushInterface.stopPush(context);
		//消息接收关闭
		AlarmPushPresenter.getInstance(context).receiveDeviceAlarmSet(false);
		//关执行联动
		AlarmPushPresenter.getInstance(context).terminalInformationSet(false,false);
	}

}
