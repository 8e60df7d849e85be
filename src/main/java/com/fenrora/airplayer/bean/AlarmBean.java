/*
 * Holds one alarm as five public values, set in the constructor in the same order as its
 * parameters; nothing checks or converts them.
 */
package com.fenrora.airplayer.bean;

/**
 * Alarm reported by the device SDK (nativeNotifyAlarm).
 */
public class AlarmBean
{
    public int dwUserID;
    public int dwChannelID;
    public int wAlarmType;
    public long stAlarmTime;
    public int dwBufLen;

    public AlarmBean(int dwUserID, int dwChannelID, int wAlarmType, long stAlarmTime, int dwBufLen)
    {
        this.dwUserID = dwUserID;
        this.dwChannelID = dwChannelID;
        this.wAlarmType = wAlarmType;
        this.stAlarmTime = stAlarmTime;
        this.dwBufLen = dwBufLen;
    }

    @Override
    public String toString()
    {
        // Output keeps field declaration order, and string concatenation cannot fail on these
        // primitive values.
        return "AlarmBean [dwUserID=" + dwUserID + ", dwChannelID=" + dwChannelID + ", wAlarmType=" + wAlarmType
                + ", stAlarmTime=" + stAlarmTime + ", dwBufLen=" + dwBufLen + "]";
    }
}
