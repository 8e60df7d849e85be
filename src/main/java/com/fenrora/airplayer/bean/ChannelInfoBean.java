/*
 * Holds one video channel of a device: its live and playback stream handles and stream choices,
 * its grid placement and UI state flags, and a VideoChlDetailInfoBean that supplies the channel
 * index. The id and the two handles are mapped to columns of the "Channel" table. Two instances
 * are equal when their deviceId matches ignoring case and their channel index is the same. The
 * device queries look up the owning DeviceInfoBean by deviceId in the DeviceListManager singleton.
 */
package com.fenrora.airplayer.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;
import com.elladex.base.mvp.view.player.LogUtil;
import com.lanvitia.play.utils.DeviceListManager;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 频道实体
 */

@Table(name = "Channel")
public class ChannelInfoBean implements Serializable {

	private static final boolean debug = true;
	private static final String TAG = ChannelInfoBean.class.getSimpleName();
	
	@Id
	@Column(name = "id")
	public int id;

	/**
	 * Starts at -1, like the playback handle.
	 */
	@Column(name="ulStreamHandle")
	public int realPlayUlStreamHandle = -1; //实时流句柄
	
	@Column(name="playBackUlStreamHandle")
	public int playBackUlStreamHandle = -1; //回放流句柄

	public String deviceId;
	
	/**
	 * 主辅码流,1 主码流;2辅码流;3三码流
	 */
	public int realPlayStream = 2; //实时流主辅码流
	
	public int playBackStream = 2; //回放流主辅码流
	
	public int gridsize = 2;
	
	public int idInGrid = -1;//对应分屏id的id
	
	public boolean isFavorate = false;
	
	/**
	 * A per-instance object returned by getLock. toString prints it as [].
	 */
	private byte[] lock = new byte[0];
	
	/**
	 * 正在录像
	 */
	public boolean isRecoding =  false;
	
	/**
	 * 正在对讲
	 */
	public boolean isSpeaking =  false;
	/**
	 * 是否已经变焦放大
	 */
	public boolean isUseZoom =  false;
	
	/**
	 * 马六是否开启
	 */
	public boolean isMaliuOpen =  false;
	
	/**
	 * 正在录像时间:默认初始值为-1
	 */
	public long mRecordTime =  -1;
	
	/**
	 * 录像视频存放的地址
	 */
	public String mRecordPath =  "";
	
	public byte[] getLock() {
		return lock;
	}
	
	public int getPlayBackUlStreamHandle() {
		return playBackUlStreamHandle;
	}

	public void setPlayBackUlStreamHandle(int playBackUlStreamHandle) {
		this.playBackUlStreamHandle = playBackUlStreamHandle;
	}


	public boolean isFavorate() {
		return isFavorate;
	}

	public void setFavorate(boolean isFavorate) {
		this.isFavorate = isFavorate;
	}

	public int getIdInGrid() {
		return idInGrid;
	}

	public void setIdInGrid(int idInGrid) {
		this.idInGrid = idInGrid;
	}



	private VideoChlDetailInfoBean videoChlDetailInfoBean;

	/**
	 * Creating a detail bean here means getChannel can read an index on a new instance.
	 */
	public ChannelInfoBean() {
		idInGrid = -1;
		videoChlDetailInfoBean = new VideoChlDetailInfoBean();
	}
	
	public int getGridsize() {
		return gridsize;
	}

	public void setGridsize(int gridsize) {
		this.gridsize = gridsize;
	}



	public VideoChlDetailInfoBean getVideoChlDetailInfoBean() {
		return videoChlDetailInfoBean;
	}

	public boolean isChecked;

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setVideoChlDetailInfoBean(
			VideoChlDetailInfoBean videoChlDetailInfoBean) {
		this.videoChlDetailInfoBean = videoChlDetailInfoBean;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * The channel index comes from the detail bean rather than from a field of this class.
	 */
	public int getChannel() {
		return getVideoChlDetailInfoBean().getDwChlIndex();
	}

	public int getRealPlayUlStreamHandle() {
		return realPlayUlStreamHandle;
	}

	public void setRealPlayUlStreamHandle(int ulStreamHandle) {
		this.realPlayUlStreamHandle = ulStreamHandle;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}



	public int getRealPlayStream() {
		return realPlayStream;
	}

	public void setRealPlayStream(int realPlayStream) {
		this.realPlayStream = realPlayStream;
	}

	public int getPlayBackStream() {
		return playBackStream;
	}

	public void setPlayBackStream(int playBackStream) {
		this.playBackStream = playBackStream;
	}


	@Override
	public boolean equals(Object o) {
		// A match needs the same deviceId ignoring case and the same channel index. Anything else
		// falls back to Object identity.
		if (o instanceof ChannelInfoBean) {
			ChannelInfoBean channBean = (ChannelInfoBean) o;
			if (channBean.deviceId.equalsIgnoreCase(deviceId)
					&& channBean.getChannel() == getChannel()) {
				return true;
			}
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		// Each character is case-folded so that the hash agrees with equalsIgnoreCase. For
		// example, "Ab" and "aB" both give h = 31*97 + 98 = 3105, and with channel 1 the result is
		// 31*3105 + 1 = 96256. A null deviceId hashes to the channel index alone.
		int h = 0;
		if (deviceId != null) {
			for (int i = 0; i < deviceId.length(); i++) {
				h = 31 * h + Character.toLowerCase(Character.toUpperCase(deviceId.charAt(i)));
			}
		}
		return 31 * h + getChannel();
	}

	@Override
	public String toString() {
		return "ChannelInfoBean [id=" + id + ", realPlayUlStreamHandle="
				+ realPlayUlStreamHandle + ", playBackUlStreamHandle="
				+ playBackUlStreamHandle + ", deviceId=" + deviceId
				+ ", realPlayStream=" + realPlayStream + ", playBackStream="
				+ playBackStream + ", gridsize=" + gridsize + ", idInGrid="
				+ idInGrid + ", isFavorate=" + isFavorate + ", lock="
				+ Arrays.toString(lock) + ", isRecoding=" + isRecoding
				+ ", isSpeaking=" + isSpeaking + ", isUseZoom=" + isUseZoom
				+ ", isMaliuOpen=" + isMaliuOpen + ", videoChlDetailInfoBean="
				+ videoChlDetailInfoBean + ", isChecked=" + isChecked + "]";
	}

	/**
	 * A device missing from DeviceListManager counts as not a demo device, and an error is logged.
	 */
	public boolean isDemoDevice() {
		boolean ret = false;
		DeviceInfoBean info = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId (deviceId);
		if (info != null) {
			ret = info.isDemoDevice();
		} else {
			LogUtil.e(true, TAG, "【ChannelInfoBean.isDemoDevice()】【 info=不能找到对应的deviceid】");
		}
		return ret;
	}

	/**
	 * Demo设备登录状态:0:不是Demo设备;2:Demo设备登录状态不为1;3:Demo设备登录状态为1
	 * @return
	 */
	public int isLoginDemoDevice() {
		// The second lookup runs only after isDemoDevice has found the device.
		int ret = 0;
		if (isDemoDevice()) {
			if (DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId (deviceId).getmLoginStatus() == 1) {
				ret = 3;
			} else {
				ret = 2;
			}
		}
		return ret;
	}
	/**
	 * Any login status other than 0 counts as logged in.
	 */
	public boolean isLogin(){
		DeviceListManager mDeviceListManager = DeviceListManager.getInstance();
		return  mDeviceListManager.getDeviceInfoBeanByDeviceId (getDeviceId()).getmLoginStatus()==0?false:true;
	}


	public DeviceInfoBean getDeviceInfoBean (){
		return DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId (getDeviceId());
	}

	/**
	 * 获取设备类型
	 * @return
	 */
	public int getbyDVRType(){
		return DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId (getDeviceId()).getByDVRType();
	}
}
