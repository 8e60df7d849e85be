/*
 * A plain holder with no logic: each of the six long fields has exactly one getter and one setter.
 * Fields left unset read as 0. Nothing here keeps a day value at or below its month value, or the
 * month at or below the total.
 */
package com.elladex.ezviewer.model.db.bean;

/** 流量统计结果（字节）：移动网络与 Wi-Fi 的当天、当月、累计 **/
public class DataRate {

    private long mobDay;
    private long mobMon;
    private long mobToal;
    private long wifiDay;
    private long wifiMon;
    private long wifiTotal;

    public long getMobDay() {
        return mobDay;
    }

    public void setMobDay(long mobDay) {
        this.mobDay = mobDay;
    }

    public long getMobMon() {
        return mobMon;
    }

    public void setMobMon(long mobMon) {
        this.mobMon = mobMon;
    }

    public long getMobToal() {
        return mobToal;
    }

    public void setMobToal(long mobToal) {
        this.mobToal = mobToal;
    }

    public long getWifiDay() {
        return wifiDay;
    }

    public void setWifiDay(long wifiDay) {
        this.wifiDay = wifiDay;
    }

    public long getWifiMon() {
        return wifiMon;
    }

    public void setWifiMon(long wifiMon) {
        this.wifiMon = wifiMon;
    }

    public long getWifiTotal() {
        return wifiTotal;
    }

    public void setWifiTotal(long wifiTotal) {
        this.wifiTotal = wifiTotal;
    }

}
