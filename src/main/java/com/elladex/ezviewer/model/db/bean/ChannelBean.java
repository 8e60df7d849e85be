/*
 * Persistable record of one device channel saved for a user, which the annotation ORM maps field
 * by field to the ChannelBean table. Each column is a public field with a plain getter and setter.
 * ChannelBeanDao reads rows back by userId and matches them against live channels by deviceId and
 * dwChlIndex. The class implements Serializable, so instances can also be passed around in
 * serialized form.
 */
package com.elladex.ezviewer.model.db.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "ChannelBean")
public class ChannelBean implements Serializable {

    /**
     * Primary key of the row; the Id annotation marks it as the table key for the ORM.
     */
    @Id
    @Column(name = "id")
    public int id;

    @Column(name = "correlationId")
    public int correlationId;

    @Column(name = "deviceId")
    public String deviceId;

    @Column(name = "userId")
    public String userId;

    /**
     * Channel index within the device; ChannelBeanDao.isContain compares it with the index held in
     * a ChannelInfoBean's video channel details.
     */
    @Column(name = "dwChlIndex")
    public int dwChlIndex;

    /**
     * Starts at -1 instead of the int default 0, so a bean whose grid slot was never set can be
     * told apart from one set to slot 0.
     */
    @Column(name = "idInGrid")
    public int idInGrid = -1;
    
    @Column(name = "DeviceName")
    public String DeviceName;

    @Column(name = "ChannelName")
    public String ChannelName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDwChlIndex() {
        return dwChlIndex;
    }

    public void setDwChlIndex(int dwChlIndex) {
        this.dwChlIndex = dwChlIndex;
    }

    public int getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(int correlationId) {
        this.correlationId = correlationId;
    }

    public int getIdInGrid() {
        return idInGrid;
    }

    public void setIdInGrid(int idInGrid) {
        this.idInGrid = idInGrid;
    }


    
    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    @Override
    public String toString() {
        return "ChannelBean [id=" + id + ", correlationId=" + correlationId + ", deviceId=" + deviceId + ", userId="
                + userId + ", dwChlIndex=" + dwChlIndex + ", idInGrid=" + idInGrid + ", DeviceName=" + DeviceName
                + ", ChannelName=" + ChannelName + "]";
    }

}
