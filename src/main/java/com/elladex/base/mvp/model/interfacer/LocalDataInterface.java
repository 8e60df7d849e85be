/*
 * Contract for the on-device store of devices, favourite channels, event lists and alarm push
 * states, with every list read keyed by a uid string and alarm state keyed by serial.
 */
package com.elladex.base.mvp.model.interfacer;

import com.elladex.ezviewer.model.db.bean.AlarmPushStateBean;
import com.elladex.ezviewer.model.db.bean.ChannelBean;
import com.elladex.ezviewer.model.db.bean.EvenListBean;
import com.elladex.ezviewer.model.db.bean.FavoritesChannelBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;

import java.util.List;

/**
 * 本地数据库接口
 */
public interface LocalDataInterface {
    String saveDevices(List<DeviceInfoBean> infoBeans, int deviceModel);

    List<DeviceInfoBean> getAllDeviceList(String uid);

    /**
     * deleteLocalDevice and deleteFavorites return a long, unlike the other deletes, which return
     * nothing.
     */
    long deleteLocalDevice(String deviceId);

    void modifyLocalDeviceName(String name, int id, String ip);

    void upDateDeviceInfo(DeviceInfoBean deviceInfoBean);

    void saveFavoritesChannel(FavoritesChannelBean fBean, ChannelBean channelBean);

    List<FavoritesChannelBean> getFavoritesChannelListById(String uid);

    /**
     * Overloaded with deleteFavoritesChannel(String deviceId) below; the argument type alone picks
     * deletion by channel bean id or by device id.
     */
    void deleteFavoritesChannel(int channelBeanId);

    long deleteFavorites(int id);

    void modifyFavoritesName(int id, String newName);

    List<DeviceInfoBean> getCloudDevices(int loginType, String uid);

    int getAlarmDevicelUserId(String des);

    List<EvenListBean> getEvenListBeanInfo(String uid);

    void saveAlarmPushState(String sn, boolean state);

    void saveAlarmPush(List<DeviceInfoBean> infoBeans);

    AlarmPushStateBean getAlarmPushState(String sn);

    void deleteAlarmPushState(String sn);

    DeviceInfoBean getCloudDeviceBySn(String sn);

    void deleteAllCloudDevice();

    void deleteFavoritesChannel(String deviceId);
}
