/*
 * Tracks the channels currently playing online video as a list of ChannelInfoBean and answers
 * queries on it by device id, channel or demo flag. Entries are removed or edited when a channel
 * stops or a device is deleted or edited. The list is guarded by two monitors: the synchronized
 * methods hold the instance, while clearChannelList, deleteDevice and editDevice hold the static
 * lock, which all instances share. getmListChannelInfoBean and isInPlaying take both, instance
 * first. The remaining queries take neither.
 */
package com.lanvitia.play.utils;

import com.elladex.base.utils.LogUtil;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PlayChannel {

    private static final String TAG = PlayChannel.class.getSimpleName();
    /**
     * Zero-length array used as a monitor shared by every PlayChannel instance and handed out by
     * getLock.
     */
    private static byte[] lock = new byte[0];
    private static final boolean debug = true;

    public static byte[] getLock() {
        return lock;
    }

    //保存在线视频的那些通道查看那些通道在播放
    public List<ChannelInfoBean> mListChannelInfoBean;

    public PlayChannel() {
        LogUtil.i(debug, TAG, "【PlayChannel.PlayChannel()】【 info=" + "info" + "】");
        mListChannelInfoBean = new ArrayList<>();
    }


    /**
     * 清除播放通道
     *
     * @param channelInfoBean 通道实体信息
     */
    public synchronized void clearPlayChannel(ChannelInfoBean channelInfoBean) {
        if ((null != mListChannelInfoBean) && (null != channelInfoBean)) {
            int listSize = mListChannelInfoBean.size();
            // Channels match on device id, ignoring case, together with dwChlIndex from the detail
            // info. Each entry and the argument need a non-null device id and detail bean.
            for (int index = 0; index < listSize; index++) {
                ChannelInfoBean beanTmp = mListChannelInfoBean.get(index);
                String deviceId = beanTmp.getDeviceId();
                String getDeviceId = channelInfoBean.getDeviceId();
                int getDwChlIndexs = beanTmp.getVideoChlDetailInfoBean().getDwChlIndex();
                int getDwChlIndex = channelInfoBean.getVideoChlDetailInfoBean().getDwChlIndex();
                if ((getDwChlIndexs == getDwChlIndex) && (deviceId.equalsIgnoreCase(getDeviceId))) {
                    LogUtil.i(debug, TAG, "【PlayChannel.clearRealPlayChannel()】【channelInfoBean=" + channelInfoBean + "】");
                    // remove(Object) drops the first element equal to beanTmp. Returning at once
                    // keeps the loop, whose bound listSize was read before the removal, from
                    // indexing past the shortened list.
                    mListChannelInfoBean.remove(beanTmp);
                    return;
                }
            }
        }
    }

    /**
     * 查询是否有演示设备
     */
    public boolean isHaveDemoDevice() {
        // Unlike getDemoDeviceId, this does not skip null entries.
        int listSize = mListChannelInfoBean.size();
        for(int index = 0; index< listSize; index++) {
            ChannelInfoBean beanTmp = mListChannelInfoBean.get(index);
            if (beanTmp.isDemoDevice()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查询是否有演示设备
     * @return 演示设备ID
     */
    public String getDemoDeviceId() {
        int listSize = mListChannelInfoBean.size();
        for(int index = 0; index< listSize; index++) {
            ChannelInfoBean beanTmp = mListChannelInfoBean.get(index);
            if (null != beanTmp) {
                if (beanTmp.isDemoDevice()) {
                    return beanTmp.getDeviceId();
                }
            }
        }
        return null;
    }



    /**
     * 通道是否有在播放
     * @param deviceId 设备ID
     * @return 是否播放
     */
    public boolean isDeviceInPlay(String deviceId) {
        int listSize = mListChannelInfoBean.size();
        for(int index = 0; index< listSize; index++) {
            ChannelInfoBean beanTmp = mListChannelInfoBean.get(index);
            // Entries need non-null device ids. A null deviceId argument simply matches nothing,
            // because equalsIgnoreCase returns false for null.
            if (beanTmp.getDeviceId().equalsIgnoreCase(deviceId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取已经掉线的设备
     *
     * @return 获取所有掉线的设备
     */
    public List<DeviceInfoBean> getAllPlayLogoutDevice() {
        // A new list is built on each call, so an empty one comes back when no device is offline.
        List<DeviceInfoBean> allRealplayDevice = new ArrayList<>();
        if (mListChannelInfoBean != null) {
            int listSize = mListChannelInfoBean.size();
            for (int index = 0; index < listSize; index++) {
                ChannelInfoBean channelInfoBean = mListChannelInfoBean.get(index);
                DeviceInfoBean deviceInfoBean = channelInfoBean.getDeviceInfoBean();
                if (null != deviceInfoBean) {
                    // Only devices whose login status is 0 are collected, and the inner loop keeps
                    // one entry per device id, ignoring case. For example, channels A/1, A/2 and
                    // B/1, with A at status 0 and B at 1, yield just [A].
                    if (deviceInfoBean.getmLoginStatus() == 0) {
                        boolean find = false;
                        for (int j = 0; j < allRealplayDevice.size(); j++) {
                            if (deviceInfoBean.getDeviceId().equalsIgnoreCase(allRealplayDevice.get(j).getDeviceId())) {
                                find = true;
                                break;
                            }
                        }
                        LogUtil.i(debug, TAG, "【PlayChannel.getAllRealplayLogoutDevice()】【deviceInfoBean=" + deviceInfoBean + ",find=" + find + "】");
                        if (!find) {
                            allRealplayDevice.add(deviceInfoBean);
                        }
                    }
                }
            }
        }

        LogUtil.i(debug, TAG, "【PlayChannel.getAllRealplayLogoutDevice()】【allRealplayDevice=" + allRealplayDevice + "】");
        return allRealplayDevice;
    }


    public synchronized void clearPlayChannelByDeviceId(String deviceId) {
        if (mListChannelInfoBean != null) {
            for(int i = 0; i < mListChannelInfoBean.size(); i++) {
                ChannelInfoBean channelInfoBean = mListChannelInfoBean.get(i);
                // deviceId must be non-null. After remove(i), the next element shifts into slot i,
                // so i-- makes the loop check it again; for [A, A, B] and id A, both A entries go
                // and B stays.
                if (deviceId.equalsIgnoreCase(channelInfoBean.getDeviceId())) {
                    mListChannelInfoBean.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Logs the size and each channel's status, then hands back the list itself rather than a copy.
     * Callers therefore see later changes, and their own edits reach this object.
     */
    public synchronized List<ChannelInfoBean> getmListChannelInfoBean() {
        synchronized (lock) {
            int size = mListChannelInfoBean.size();
            LogUtil.i(debug, TAG, "【PlayChannel.getmListChannelInfoBean()】【size=" + size + "】");
            for (int i = 0; i < mListChannelInfoBean.size(); i++) {
                ChannelInfoBean channelInfoBean = mListChannelInfoBean.get(i);
                LogUtil.i(debug, TAG, "【PlayChannel.getmListChannelInfoBean()】【channelInfoBean.getEnStatus()=" + channelInfoBean.getVideoChlDetailInfoBean().getEnStatus() + "】");
            }
            return mListChannelInfoBean;
        }
    }


    public synchronized boolean isInPlaying(ChannelInfoBean channelInfoBean) {
        synchronized (lock) {
            int listSize = mListChannelInfoBean.size();
            for(int index = 0; index < listSize; index++) {
                ChannelInfoBean beanTmp      = mListChannelInfoBean.get(index);
                String deviceIdTmp           = beanTmp.getDeviceId();
                int channelTmp               = beanTmp.getChannel();
                String getDeviceId           = channelInfoBean.getDeviceId();
                int getChannel               = channelInfoBean.getChannel();
                // Matches on device id, ignoring case, and on getChannel(), whereas
                // clearPlayChannel compares dwChlIndex; channelInfoBean must be non-null.
                if ((getChannel == channelTmp) && (deviceIdTmp.equalsIgnoreCase(getDeviceId))) {
                    return true;
                }
            }
            return false;
        }
    }

    public void clearChannelList() {
        synchronized (lock) {
            if (mListChannelInfoBean != null) {
                mListChannelInfoBean.clear();
            }
        }
    }

    public void deleteDevice(DeviceInfoBean deviceInfoBean) {
        if (null != deviceInfoBean) {
            LogUtil.i(debug, TAG, "【PlayChannel.deleteDevice()】【deviceInfoBean=" + deviceInfoBean + "】");
            synchronized (lock) {
                // Matches are gathered first and removed in a second pass, so removals do not
                // shift the indices the scan is still walking.
                List<ChannelInfoBean> deleteList = new ArrayList<>();
                for (int i = 0; i < mListChannelInfoBean.size(); i++) {
                    final ChannelInfoBean infoBean = mListChannelInfoBean.get(i);
                    if (infoBean.getDeviceId().equalsIgnoreCase(deviceInfoBean.getDeviceId())) {
                        deleteList.add(infoBean);
                    }
                }
                for (int i = 0; i < deleteList.size(); i++) {
                    mListChannelInfoBean.remove(deleteList.get(i));
                }
            }
        }
    }

    public void editDevice(DeviceInfoBean deviceInfoBean) {
        if (null != deviceInfoBean) {
            LogUtil.i(debug, TAG, "【ChannelListManager.deleteDevice()】【deviceInfoBean=" + deviceInfoBean + "】");
            synchronized (lock) {
                for (int i = 0; i < mListChannelInfoBean.size(); i++) {
                    final ChannelInfoBean infoBean = mListChannelInfoBean.get(i);
                    if (infoBean.getDeviceId().equalsIgnoreCase(deviceInfoBean.getDeviceId())) {
                        // Every channel of the device gets the device's real-play and play-back
                        // stream settings.
                        infoBean.setRealPlayStream(deviceInfoBean.getRealPlayStream());
                        infoBean.setPlayBackStream(deviceInfoBean.getPlayBackStream());
                        LogUtil.i(debug, TAG, "【PlayChannel.editDevice()】【infoBean=" + infoBean + "】");
                        // Only when getbyDVRType() returns 0 is the channel name also replaced
                        // with the device's getN2() value.
                        if (infoBean.getbyDVRType() == 0) {
                            infoBean.getVideoChlDetailInfoBean().setSzChlName(deviceInfoBean.getN2());
                        }
                    }
                }
            }
        }
    }
}
