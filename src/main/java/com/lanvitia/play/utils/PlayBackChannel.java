/*
 * Keeps the one play-back channel record, a PlayBackBean, in a shared instance created on first
 * use, and answers queries about the device behind it. The channel's device id is compared without
 * regard to case. clearPlayChannelByDeviceId, deleteDevice and clear drop the bean by setting it
 * to null. After that, getDemoDeviceId returns null and isDeviceInPlay returns false until
 * setmPlayBackbean stores a new bean.
 */
package com.lanvitia.play.utils;

import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.model.db.bean.PlayBackBean;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;

public class PlayBackChannel {


    private static final String TAG = PlayBackChannel.class.getSimpleName();
    private static final boolean debug = true;
    /**
     * Zero-length array used as a monitor, which callers obtain through getLock.
     */
    private static byte[] lock = new byte[0];

    private static PlayBackChannel mPlaybckChannel;
    private PlayBackBean mPlayBackbean;

    public static byte[] getLock() {
        return lock;
    }


    /**
     * Created on the first call and reused after that; the constructor is public, so other
     * instances can still be made with new.
     */
    public static PlayBackChannel getInstance() {
        if (mPlaybckChannel == null) {
            mPlaybckChannel = new PlayBackChannel();
        }
        return mPlaybckChannel;
    }

    public PlayBackChannel() {
        mPlayBackbean = new PlayBackBean();
        LogUtil.i(debug, TAG, "【PlayBackChannel.PlayBackChannel()】【 info=" + "info" + "】");
    }

    public PlayBackBean getmPlayBackbean() {
        return mPlayBackbean;
    }

    public void setmPlayBackbean(PlayBackBean mPlayBackbean) {
        this.mPlayBackbean = mPlayBackbean;
    }
    /**
     * 查询是否有演示设备
     * @return 演示设备ID
     */
    public String getDemoDeviceId() {
        // Returns the device id only when a bean and its channel both exist and the channel is a
        // demo device; every other path returns null.
        if (mPlayBackbean != null) {
            ChannelInfoBean channelInfoBean = mPlayBackbean.getmPlaybackchannel();
            if (channelInfoBean != null) {
                if (channelInfoBean.isDemoDevice()) {
                    return channelInfoBean.getDeviceId();
                }else {
                    return null;
                }
            }else {
                return null;
            }
        }else {
            return null;
        }

    }

    /**
     * 清除通道
     * @param deviceId 设备ID
     */
    public synchronized void clearPlayChannelByDeviceId(String deviceId) {

        // A null id, or an id that differs from the stored channel's id, leaves the bean in place;
        // matching ignores case.
        if (null != deviceId) {
            if (null != mPlayBackbean && null != mPlayBackbean.getmPlaybackchannel()) {
                if (deviceId.equalsIgnoreCase(mPlayBackbean.getmPlaybackchannel().getDeviceId())) {
                    mPlayBackbean = null;
                }
            }
        }

    }

    public void deleteDevice(DeviceInfoBean deviceInfoBean) {
        if (null != deviceInfoBean) {
            if (null != mPlayBackbean) {
                if (null != mPlayBackbean.getmPlaybackchannel()) {
                    // The argument's device id must be non-null, since equalsIgnoreCase is called
                    // on it.
                    if (deviceInfoBean.getDeviceId().equalsIgnoreCase(mPlayBackbean.getmPlaybackchannel().getDeviceId())) {
                        LogUtil.i(debug, TAG, "【PlayBackChannel.deleteDevice()】【deviceInfoBean=" + deviceInfoBean + "】");
                        mPlayBackbean = null;
                    }
                }
            }
        }
    }

    public void editDevice(DeviceInfoBean deviceInfoBean) {
    }

    /**
     * 查询设备是否在回放
     * @param deviceID 设备ID
     */
    public boolean isDeviceInPlay(String deviceID) {
        if (deviceID != null && mPlayBackbean != null) {
            if (mPlayBackbean.getmPlaybackchannel() != null) {
                if (deviceID.equalsIgnoreCase(mPlayBackbean.getmPlaybackchannel().getDeviceId())) {
                    return true;
                }else {
                    return false;
                }
            }else {
                return false;
            }
        }else {
            return false;
        }
    }
    /**
     * 清除单例的回放数据
     */
    public void clearTempChannelList() {
        // Clears the singleton, not necessarily this instance, and does nothing if getInstance was
        // never called.
        if (mPlaybckChannel != null) {
            mPlaybckChannel.clear();
        }

    }

    /**
     * 清除数据
     */
    public void clear() {
        LogUtil.i(debug, TAG, "【PlayBackChannel.clear()】【 info=" + "info" + "】");
        mPlayBackbean = null;
    }
}
