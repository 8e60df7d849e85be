/*
 * Keeps one process-wide list of channel entries, each tying a device ID to one channel's detail
 * bean, stream settings and play handles. Devices enter it through updateDevice. The one-argument
 * form handles a single-channel device (byDVRType 0) by building a detail from the device's
 * address, name and login status. The two-argument form inserts or replaces a channel keyed by
 * device ID and dwChlIndex. Lookups filter by device ID, channel index, live stream handle or grid
 * slot, and other methods reset flags, mark channels offline, edit stream settings or drop a
 * device's channels. Most list work holds the static lock, which getLock exposes for callers that
 * iterate the live list returned by getmListChannelInfoBean.
 */
package com.lanvitia.play.utils;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.conster.APIEventConster;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.view.player.LogUtil;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.fenrora.airplayer.bean.VideoChlDetailInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelListManager implements Serializable, APIEventConster {
    static ChannelListManager mChannelListManager = null;
    /**
     * Static list shared by every instance; each constructor run assigns a fresh empty list to it.
     */
    private static List<ChannelInfoBean> mListChannelInfoBean;
    private final static boolean debug = true;
    private final static String TAG = ChannelListManager.class.getSimpleName();

    /**
     * Guards singleton creation and list changes; getLock hands the same object to outside code
     * that must synchronize with this class.
     */
    private static byte[] lock = new byte[0];

    public static ChannelListManager getInstance() {
        synchronized (lock) {
            if (mChannelListManager == null) {
                mChannelListManager = new ChannelListManager();
            }
        }
        return mChannelListManager;
    }

    public static byte[] getLock() {
        return lock;
    }

    /**
     * The constructor is public, so creating an instance directly replaces the static list with an
     * empty one, dropping the entries the singleton held.
     */
    public ChannelListManager() {
        initData();
    }

    private void initData() {
        mListChannelInfoBean = new ArrayList<>();
    }

    /**
     * 添加新设备
     */
    public void updateDevice(DeviceInfoBean deviceInfoBean) {
        // Matches on device ID only and stops at the first entry found. For a device with at most
        // one IP channel, it copies the login status into that entry's enStatus, and it leaves
        // entries of a multi-channel device unchanged. A new entry is built only when nothing
        // matched and byDVRType is 0, so an unknown device of any other DVR type adds nothing
        // here.
        synchronized (lock) {

            LogUtil.i(debug, TAG, "【ChannelListManager.updateDevice()】" + "【deviceInfoBean.byDVRType=" + deviceInfoBean.byDVRType + "】" + " deviceId=" + deviceInfoBean.getDeviceId());
            ChannelInfoBean channelInfo = null;

            /**
             * 当该设备的ChannelInfoBean已经存在时，按设备登录状态更新通道状态
             */
            boolean isExist = false;

            int ssize = mListChannelInfoBean.size();
            for (int i = 0; i < ssize; i++) {
                channelInfo = mListChannelInfoBean.get(i);
                if (channelInfo.getDeviceId().equals(deviceInfoBean.getDeviceId())) {
                    isExist = true;
                    if (deviceInfoBean.getByIPChanNum() <= 1) {
                        channelInfo.getVideoChlDetailInfoBean().setEnStatus(deviceInfoBean.getmLoginStatus());
                    }
                    break;
                }
            }

            // Example: a new device with byDVRType 0 gets one entry and an event, but with
            // byDVRType 1 it gets neither, and its channels must come through the two-argument
            // form.
            if (!isExist && deviceInfoBean.byDVRType == 0) {
                channelInfo = addDeviceInfo(deviceInfoBean);
                // The event is posted only when an entry is created, with code 40996 and the new
                // entry as payload.
                EventBusUtil.getInstance().post(new ViewMessage(40996, channelInfo));
            }

            // When nothing matched and nothing was added, channelInfo still holds the last entry
            // scanned, or null for an empty list.
            LogUtil.i(debug, TAG, "【ChannelListManager.updateDevice()】" + "【channelInfo=" + channelInfo + "】");
        }

    }

    /**
     * 添加新设备
     */
    public void updateDevice(DeviceInfoBean deviceInfoBean, VideoChlDetailInfoBean videochlDetailBean) {
        // An entry is matched by device ID plus dwChlIndex. A match has its detail bean replaced
        // in place, so its stream settings, handles and grid flags are kept. Unlike the
        // one-argument form, this posts no event and does not check byDVRType.
        synchronized (lock) {
            ChannelInfoBean channelInfo = null;
            int ssize = mListChannelInfoBean.size();
            boolean isExist = false;
            for (int i = 0; i < ssize; i++) {
                ChannelInfoBean info = mListChannelInfoBean.get(i);
                if (info.getDeviceId().equals(deviceInfoBean.getDeviceId()) && info.getVideoChlDetailInfoBean().getDwChlIndex() == videochlDetailBean.getDwChlIndex()) {
                    isExist = true;
                    channelInfo = info;
                    channelInfo.setVideoChlDetailInfoBean(videochlDetailBean);
                    break;
                }
            }
            if (!isExist) {//不存在 则添加
                channelInfo = addDeviceInfo(deviceInfoBean, videochlDetailBean);
            }

            LogUtil.i(debug, TAG, "【ChannelListManager.updateDevice()】" + "【channelInfo NVR=" + channelInfo + "】");
        }
    }

    /**
     * 添加单个设备
     */
    private ChannelInfoBean addDeviceInfo(DeviceInfoBean info) {
        // With loginType 0 the address comes from getsDevIP, and with any other value from getIp.
        // The name comes from getN2 in both cases and enStatus is the device's login status. The
        // nested call takes the same lock again, which Java monitors allow.
        synchronized (lock) {

            LogUtil.i(debug, TAG, "【ChannelListManager.addDeviceInfo()】" + "【 info=" + "info111" + "】");
            VideoChlDetailInfoBean videochlDetailBean = new VideoChlDetailInfoBean();
            if(info.loginType == 0) {
                videochlDetailBean.setSzIPAddress(info.getsDevIP());
                videochlDetailBean.setSzChlName(info.getN2());
            }
            else {
                videochlDetailBean.setSzIPAddress(info.getIp());
                videochlDetailBean.setSzChlName(info.getN2());
            }
            videochlDetailBean.setEnStatus(info.getmLoginStatus());
            return addDeviceInfo(info, videochlDetailBean);
        }

    }

    /**
     * 以给定的通道详情为设备添加通道
     */
    private ChannelInfoBean addDeviceInfo(DeviceInfoBean deviceInfoBean, VideoChlDetailInfoBean videochlDetailBean) {
        // Appends with no duplicate check; both updateDevice forms search the list before calling
        // this. The new entry copies the device ID and both stream settings, and any play handles
        // keep the ChannelInfoBean defaults.
        synchronized (lock) {
            LogUtil.i(debug, TAG, "【ChannelListManager.addDeviceInfo()】" + "【videochlDetailBean.toString()=" + videochlDetailBean.toString());
            LogUtil.i(debug, TAG, ",deviceInfoBean.toString()=" + deviceInfoBean.toString());
            ChannelInfoBean channelInfoBean = new ChannelInfoBean();
            channelInfoBean.setDeviceId(deviceInfoBean.getDeviceId());
            channelInfoBean.setVideoChlDetailInfoBean(videochlDetailBean);
            channelInfoBean.setRealPlayStream(deviceInfoBean.getRealPlayStream());
            channelInfoBean.setPlayBackStream(deviceInfoBean.getPlayBackStream());
            LogUtil.i(debug, TAG, "channelInfo in addDeviceInfo："+channelInfoBean);
            mListChannelInfoBean.add(channelInfoBean);

            LogUtil.i(debug, TAG, "mListChannelInfoBean after add Device Info: " + mListChannelInfoBean);
            return channelInfoBean;
        }

    }

    /**
     * 添加通道
     */
    public void setmListChannelInfoBean(ChannelInfoBean channelInfoBeans) {
        // Appends the given entry as is, under the lock, with no duplicate check.
        synchronized (lock) {
            mListChannelInfoBean.add(channelInfoBeans);
        }

    }

    /**
     * 获取通道列表
     */
    public List<ChannelInfoBean> getmListChannelInfoBean() {

        // Returns the live shared list, not a copy, and takes no lock; changes made through it
        // bypass the checks in the other methods.
        return mListChannelInfoBean;

    }

    /**
     * 获取通道所属设备的用户ID
     */
    public int getUserId(ChannelInfoBean info) {
        // -1 is returned for a null channel; otherwise the value is the lUserID of the device that
        // DeviceListManager finds for the channel's device ID.
        int userId = -1;
        if (info != null) {
            DeviceInfoBean deviceInfoBeanByDeviceId = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(info.getDeviceId());
            userId = deviceInfoBeanByDeviceId.getlUserID();
        }
        return userId;
    }

    /**
     * 查找设备下的所有通道
     */
    public List<ChannelInfoBean> getChannelInfoByDeviceId(String deviceID) {

        // Returns a new list of matching entries in list order, or an empty list when none match.
        // Entries whose detail has a null szIPAddress are left out.
        synchronized (lock) {
            LogUtil.i(debug, TAG, "【ChannelListManager.getChannelInfoByDeviceId()】" + "【mListChannelInfoBean=" + mListChannelInfoBean + "】");
            List<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
            int ssize = mListChannelInfoBean.size();
            for (int i = 0; i < ssize; i++) {

                ChannelInfoBean channelInfoBean = mListChannelInfoBean.get(i);

                String devId = channelInfoBean.getDeviceId();
                if (deviceID.equals(devId) && channelInfoBean.getVideoChlDetailInfoBean().szIPAddress != null) { // 过滤去掉无效IPCchannel
                    // 如果通道地址没有初始化，那么不应该取得这个通道;
                    channelInfoBeans.add(channelInfoBean);

                }

            }
            LogUtil.i(debug, TAG, "【ChannelListManager.getChannelInfoByDeviceId()】" + "【channelInfoBeans=" + channelInfoBeans + "】");
            return channelInfoBeans;
        }

    }

    /**
     * Returns the first channel whose live stream handle equals ulstream. Offline channels hold
     * -1, so passing -1 can match any of them. Synchronized on lock.
     */
    public ChannelInfoBean getChannelInfoBeanByUlstream(int ulstream) {
        // Scans in list order and returns null when the list is empty or nothing matches.
        synchronized (lock) {
        ChannelInfoBean channelInfoBean = null;
        int ssize = mListChannelInfoBean.size();
        for (int i = 0; i < ssize; i++) {

            channelInfoBean = mListChannelInfoBean.get(i);

            String devId = channelInfoBean.getDeviceId();
            if (channelInfoBean.getRealPlayUlStreamHandle() == ulstream) {
                return channelInfoBean;
            }
        }
        return null;
        }
    }

    /**
     * 查找设备下的所有通道 + 通道Id
     */
    public ChannelInfoBean getChannelInfoByDeviceId(String DeviceId, long chlId) {
        // Works on the address-filtered result, so a channel with a null szIPAddress is not found
        // even if its index matches. Example: with channels 0 and 1 of device "A" listed, chlId 1
        // returns the second one, and chlId 5 returns null.
        List<ChannelInfoBean> channelInfoByDeviceId = getChannelInfoByDeviceId(DeviceId);
        int ssize = channelInfoByDeviceId.size();
        for (int i = 0; i < ssize; i++) {
            ChannelInfoBean info = channelInfoByDeviceId.get(i);
            long chlid0 = info.getVideoChlDetailInfoBean().getDwChlIndex();

            if (chlid0 == chlId) {
                return info;
            }

        }
        return null;
    }

    /**
     * 清除设备的所有通道
     */
    public synchronized void clearChannelByDeviceId(String DeviceId) {

        LogUtil.i(debug, TAG, "【RealPlayChannel.clearChannelByDeviceId()】" + "【deviceId=" + DeviceId + "】");

        // Holds both this instance's monitor and lock. The device's channels are cleared from
        // RealPlayChannel and PlayBackChannel before they leave this list. Any exception is
        // printed and swallowed, so removal can stop partway.
        synchronized (lock) {
            try {

                /**
                 * 如果播放通道列表有设备下面的通道则清除该通道列表
                 */
                RealPlayChannel.getInstance().clearPlayChannelByDeviceId(DeviceId);
                PlayBackChannel.getInstance().clearPlayChannelByDeviceId(DeviceId);

                int ssize = mListChannelInfoBean.size();

                LogUtil.i(debug, TAG, "【ChannelListManager.clearChannelByDeviceId()】" + "【size=" + ssize + "】");

                // Size is reread on each pass, and i steps back after a removal so the element
                // that shifts into slot i is checked too. Example: for [A, A, B] and device A, i=0
                // removes the first A and goes back to 0, removes the second A, then B at 0 is
                // kept.
                for (int i = 0; i < mListChannelInfoBean.size(); i++) {

                    ChannelInfoBean channelInfoBean = mListChannelInfoBean.get(i);
                    String devId = channelInfoBean.getDeviceId();
                    if (devId.equals(DeviceId)) {
                        mListChannelInfoBean.remove(channelInfoBean);
                        i--;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 设置通道状态为默认 所有网格为2
     */
    public void setChannelInfoBeanDefault() {
        // Every channel is reset to grid size 2 with the favourite and checked flags cleared.
        // Synchronized on lock.
        synchronized (lock) {
        int ssize = mListChannelInfoBean.size();
        if (ssize > 0) {
            for (int i = 0; i < mListChannelInfoBean.size(); i++) {
                ChannelInfoBean channelInfoBean = mListChannelInfoBean.get(i);
                channelInfoBean.setGridsize(2);
                channelInfoBean.setFavorate(false);
                channelInfoBean.setChecked(false);
            }
        }
        }

    }

    /**
     * 设置通道闲置状态 为 0
     */
    public void setChannelInfoBeanOffline() {
        // Sets enStatus 0 on every non-demo entry but leaves stream handles as they are, unlike
        // setChannelInfoBeanOfflineByDeviceID.
        synchronized (lock) {
        int ssize = mListChannelInfoBean.size();
        if (ssize > 0) {
            for (int i = 0; i < mListChannelInfoBean.size(); i++) {

                ChannelInfoBean info = mListChannelInfoBean.get(i);

                if (!info.isDemoDevice()) {// Demo不设置为0
                    info.getVideoChlDetailInfoBean().setEnStatus(0);
                }

            }
        }
        }

    }

    /**
     * 设置通道为停止状态
     */
    public void setChannelInfoBeanOfflineByDeviceID(String deviceId) {
        // Device IDs are compared ignoring case. Matched entries get status 0 and both handles -1,
        // which is the value getChannelInfoBeanByUlstream matches for offline channels.
        synchronized (lock) {
            for (int i = 0; i < mListChannelInfoBean.size(); i++) {
                ChannelInfoBean info = mListChannelInfoBean.get(i);
                if (info.getDeviceId().equalsIgnoreCase(deviceId)) {
                    LogUtil.i(debug, TAG, "【ChannelListManager.setChannelInfoBeanOfflineByDeviceID()】" + "【 info=设置状态】");
                    info.getVideoChlDetailInfoBean().setEnStatus(0);
                    info.setRealPlayUlStreamHandle(-1);
                    info.setPlayBackUlStreamHandle(-1);
                }
            }
        }

    }

    /**
     * 查找选择通道
     */
    public ChannelInfoBean getChannelInfoByIdInGrid(List<ChannelInfoBean> channels, int gridId) {
        // Searches the caller's list, not the shared one, without the lock, and returns the first
        // entry whose idInGrid equals gridId, or null when none does or the list is empty.
        ChannelInfoBean channelInfoBean = null;
        int ssize = channels.size();
        if (ssize > 0) {
            for (int i = 0; i < channels.size(); i++) {
                ChannelInfoBean info = channels.get(i);
                int gridId0 = info.idInGrid;
                if (gridId == gridId0) {
                    channelInfoBean = info;
                    break;
                }
            }
        }
        return channelInfoBean;
    }

    /**
     * 判断是否有未收藏的通道
     */
    public boolean isHasNotfavoredChannel(List<ChannelInfoBean> infoBeans) {

        // True when any entry has isFavorate false. The loop runs on after the first hit, and an
        // empty list gives false.
        boolean isHasNotFavoredChannel = false;
        int ssize = infoBeans.size();
        for (int i = 0; i < ssize; i++) {
            ChannelInfoBean info = infoBeans.get(i);
            if (!info.isFavorate) {
                isHasNotFavoredChannel = true;
            }
        }
        return isHasNotFavoredChannel;
    }

    public boolean isHasDemoChannel(List<ChannelInfoBean> infoBeans) {

        boolean isHasDemoChannel = false;
        int ssize = infoBeans.size();
        for (int i = 0; i < ssize; i++) {
            ChannelInfoBean info = infoBeans.get(i);
            // True when at least one channel is of a demo device; an empty list gives false.
            if (info.isDemoDevice()) {
                isHasDemoChannel = true;
            }
        }
        return isHasDemoChannel;
    }

    /**
     * 删除设备
     */
    public void deleteDevice(DeviceInfoBean deviceInfoBean) {
        // A null device is ignored. Matches are collected first and removed afterwards, so no
        // indexes shift during the scan, and device IDs are compared ignoring case. Unlike
        // clearChannelByDeviceId, this does not touch the play channel lists.
        if (deviceInfoBean != null) {
            LogUtil.i(debug, TAG, "【ChannelListManager.deleteDevice()】" + "【deviceInfoBean=" + deviceInfoBean + "】");
            synchronized (lock) {
                List<ChannelInfoBean> deleteList = new ArrayList<ChannelInfoBean>();
                for (int i = 0; i < mListChannelInfoBean.size(); i++) {
                    ChannelInfoBean infoBean = mListChannelInfoBean.get(i);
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

    /**
     * 修改设备
     */
    public void editDevice(DeviceInfoBean deviceInfoBean) {
        // Every entry of the device, matched ignoring case, gets the device's current stream
        // settings. The channel name is replaced from getN2 only on entries whose byDVRType is 0,
        // so named channels of other types keep their names.
        if (deviceInfoBean != null) {
            LogUtil.i(debug, TAG, "【ChannelListManager.deleteDevice()】" + "【deviceInfoBean=" + deviceInfoBean + "】");
            synchronized (lock) {
                for (int i = 0; i < mListChannelInfoBean.size(); i++) {
                    ChannelInfoBean infoBean = mListChannelInfoBean.get(i);
                    if (infoBean.getDeviceId().equalsIgnoreCase(deviceInfoBean.getDeviceId())) {
                        infoBean.setRealPlayStream(deviceInfoBean.getRealPlayStream());
                        infoBean.setPlayBackStream(deviceInfoBean.getPlayBackStream());
                        if (infoBean.getbyDVRType() == 0) {
                            infoBean.getVideoChlDetailInfoBean().setSzChlName(deviceInfoBean.getN2());
                        }
                    }
                }


            }
        }
    }

}
