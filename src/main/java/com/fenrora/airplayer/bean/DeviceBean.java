/*
 * Pairs one DeviceInfoBean with the list of its ChannelInfoBeans. The constructor and setters
 * store the given references as they are, and toString prints both parts.
 */
package com.fenrora.airplayer.bean;

import java.util.List;

public class DeviceBean {

    DeviceInfoBean deviceInfoBean;
    List<ChannelInfoBean> channelInfoBeans;

    /**
     * Both arguments are kept as given, and neither is checked.
     */
    public DeviceBean(DeviceInfoBean deviceInfoBean, List<ChannelInfoBean> channelInfoBeans) {
        this.deviceInfoBean = deviceInfoBean;
        this.channelInfoBeans = channelInfoBeans;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public List<ChannelInfoBean> getChannelInfoBeans() {
        return channelInfoBeans;
    }

    public void setChannelInfoBeans(List<ChannelInfoBean> channelInfoBeans) {
        this.channelInfoBeans = channelInfoBeans;
    }

    @Override
    public String toString() {
        return "DeviceBean [deviceInfoBean=" + deviceInfoBean + ", channelInfoBeans=" + channelInfoBeans + "]";
    }
}
