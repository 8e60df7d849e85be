/*
 * Persistable event entry for the event list, mapped by the annotation ORM to the EvenListBean
 * table and keyed by id. Besides the event's own data (source ids, title, time, type, main and sub
 * type, channel, login name and address), it stores list state: the checkbox selection, whether
 * the checkbox is shown, and the read and delete flags. EvenListDao.checkData reads rows by uid,
 * isRead and alertTime, so those three columns drive the unread check. Fields are public, so the
 * ORM and callers can use them directly as well as through the getters and setters.
 */
package com.elladex.ezviewer.model.db.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;

import java.io.Serializable;

/** 事件列表对象 **/

@Table(name = "EvenListBean")
public class EvenListBean implements Serializable {
    /**
     * Primary key column; the Id annotation makes it the row key for the ORM.
     */
    @Column(name = "id")
    @Id
    public int id;
    /**
     * EvenListDao.checkData selects rows by an exact match on this column, so events stored under
     * different uid values are counted separately.
     */
    @Column(name = "uid")
    public String uid;// 平台id
    @Column(name = "deviceId")
    public String deviceId;// 设备id

    @Column(name = "alertTitle")
    public String alertTitle;// 报警标题
    /**
     * Kept as text, and EvenListDao.checkData sorts on it in descending order before taking 50
     * rows, so its text form decides which events come first.
     */
    @Column(name = "alertTime")
    public String alertTime;// 报警时间

    @Column(name = "atype")
    public String atype;// 报警类型
    /**
     * Starts at 1, so a freshly built event counts as a single alert before any setter runs.
     */
    @Column(name = "anum")
    public int anum = 1;// 报警数量（初始设置为1条）
    @Column(name = "sn")
    public String sn;// 设备序列号

    @Column(name = "lUserID")
    public long lUserID;// 用户id

    @Column(name = "enMainType")
    public int enMainType;// 报警主类型

    @Column(name = "enSubType")
    public int enSubType;// 报警子类型

    @Column(name = "dwChannel")
    public int dwChannel;// 报警通道
    @Column(name = "szUserName")
    public String szUserName;// 登录用户名
    @Column(name = "szUserAddr")
    public String szUserAddr;// 登录用户名的Ip地址
    @Column(name = "deviceName")
    public String deviceName;// 设备名称
    /**
     * UI state saved alongside the event; its accessors follow the boolean is/set naming, as
     * isCheck() and setCheck().
     */
    @Column(name = "isCheck")
    public boolean isCheck;// 存储复选框的状态
    @Column(name = "isCheckShow")
    public boolean isCheckShow;// 是否显示复选框的状态
    /**
     * EvenListDao.checkData counts rows where this column matches the string false, so a row stays
     * in that unread count until this flag is stored as true.
     */
    @Column(name = "isRead")
    public boolean isRead;// 判断是否点击过列表项
    /**
     * Defaults to false, so new events start as not deleted; checkData does not filter on it, so
     * rows with this flag set still count as unread.
     */
    @Column(name = "isDelete")
    public boolean isDelete = false;// 删除标志

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAtype() {
        return atype;
    }

    public void setAtype(String atype) {
        this.atype = atype;
    }

    public int getAnum() {
        return anum;
    }

    public void setAnum(int anum) {
        this.anum = anum;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isCheckShow() {
        return isCheckShow;
    }

    public void setCheckShow(boolean isCheckShow) {
        this.isCheckShow = isCheckShow;
    }

    public long getlUserID() {
        return lUserID;
    }

    public void setlUserID(long lUserID) {
        this.lUserID = lUserID;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getEnMainType() {
        return enMainType;
    }

    public void setEnMainType(int enMainType) {
        this.enMainType = enMainType;
    }

    public int getEnSubType() {
        return enSubType;
    }

    public void setEnSubType(int enSubType) {
        this.enSubType = enSubType;
    }

    public int getDwChannel() {
        return dwChannel;
    }

    public void setDwChannel(int dwChannel) {
        this.dwChannel = dwChannel;
    }

    public String getSzUserName() {
        return szUserName;
    }

    public void setSzUserName(String szUserName) {
        this.szUserName = szUserName;
    }

    public String getSzUserAddr() {
        return szUserAddr;
    }

    public void setSzUserAddr(String szUserAddr) {
        this.szUserAddr = szUserAddr;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Prints every field, including the UI flags, for logging.
     */
    @Override
    public String toString() {
        return "EvenListBean [id=" + id + ", uid=" + uid + ", deviceId=" + deviceId + ", alertTitle=" + alertTitle
                + ", alertTime=" + alertTime + ", atype=" + atype + ", anum=" + anum + ", sn=" + sn + ", lUserID="
                + lUserID + ", enMainType=" + enMainType + ", enSubType=" + enSubType + ", dwChannel=" + dwChannel
                + ", szUserName=" + szUserName + ", szUserAddr=" + szUserAddr + ", deviceName=" + deviceName
                + ", isCheck=" + isCheck + ", isCheckShow=" + isCheckShow + ", isRead=" + isRead + ", isDelete="
                + isDelete + "]";
    }

}
