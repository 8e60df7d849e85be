/*
 * Holds one log entry's eight values, set once in the constructor with no setters. Six have
 * getters, while szUserName and szUserAddr show only in toString output.
 */
package com.fenrora.airplayer.bean;

import com.elladex.base.utils.dateTime.DateTimeBean;

/**
 * One alarm log entry returned by an alarm query (nativeNotifyQueryAlarm).
 */
public class NETDEVOptLogInfoBean
{
    private int lUserID;
    private String deviceID;
    private DateTimeBean stTime;
    private int enMainType;
    private int enSubType;
    private int dwChannel;
    private String szUserName;
    private String szUserAddr;

    public NETDEVOptLogInfoBean(int lUserID, String deviceID, DateTimeBean stTime, int enMainType, int enSubType,
            int dwChannel, String szUserName, String szUserAddr)
    {
        this.lUserID = lUserID;
        this.deviceID = deviceID;
        // The DateTimeBean is kept by reference, so getStTime returns the very object the caller
        // passed in.
        this.stTime = stTime;
        this.enMainType = enMainType;
        this.enSubType = enSubType;
        this.dwChannel = dwChannel;
        this.szUserName = szUserName;
        this.szUserAddr = szUserAddr;
    }

    /**
     * The getter keeps the field's lowercase leading letter, so callers must use this exact
     * spelling.
     */
    public int getlUserID()
    {
        return lUserID;
    }

    public String getDeviceID()
    {
        return deviceID;
    }

    public DateTimeBean getStTime()
    {
        return stTime;
    }

    public int getEnMainType()
    {
        return enMainType;
    }

    public int getEnSubType()
    {
        return enSubType;
    }

    public int getDwChannel()
    {
        return dwChannel;
    }

    @Override
    public String toString()
    {
        // A null deviceID, stTime, szUserName or szUserAddr prints as the text null instead of
        // throwing, since concatenation goes through String.valueOf.
        return "NETDEVOptLogInfoBean [lUserID=" + lUserID + ", deviceID=" + deviceID + ", stTime=" + stTime
                + ", enMainType=" + enMainType + ", enSubType=" + enSubType + ", dwChannel=" + dwChannel
                + ", szUserName=" + szUserName + ", szUserAddr=" + szUserAddr + "]";
    }
}
