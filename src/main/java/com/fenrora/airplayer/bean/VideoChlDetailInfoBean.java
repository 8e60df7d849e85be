/*
 * Describes one video channel: its index, an IPC flag, name, status, stream count, camera type and
 * IP address. The type is Serializable with plain public fields. Instances come either from the
 * no-argument constructor, which fills a few defaults, or from the seven-argument constructor,
 * which copies every value. Accessors read and write the same public fields.
 */
package com.fenrora.airplayer.bean;

import java.io.Serializable;

public class VideoChlDetailInfoBean implements Serializable
{
    /**
     * Sets enStatus to 1, dwChlIndex to 0, bIsIPC to 1 and szIPAddress to null. szChlName stays
     * null, and dwStreamNum and enCameraType stay 0 by Java defaults.
     */
    public VideoChlDetailInfoBean()
    {
        enStatus = 1;
        dwChlIndex = 0;
        bIsIPC = 1;
        szIPAddress = null;
    }
    
    /**
     * The arguments follow the field declaration order, so each positional argument lands in the
     * field of the same name. Passing null for either string leaves that field null.
     */
    public VideoChlDetailInfoBean(int dwChlIndex, int bIsIPC, String szChlName, int enStatus, int dwStreamNum, int enCameraType,
            String szIPAddress)
    {
        super();
        this.dwChlIndex = dwChlIndex;
        this.bIsIPC = bIsIPC;
        this.szChlName = szChlName;
        this.enStatus = enStatus;
        this.dwStreamNum = dwStreamNum;
        this.enCameraType = enCameraType;
        this.szIPAddress = szIPAddress;
    }
    
    @Override
    public String toString()
    {
        return "VideoChlDetailInfoBean [dwChlIndex=" + dwChlIndex + ", bIsIPC=" + bIsIPC + ", szChlName="
                + szChlName + ", enStatus=" + enStatus + ", dwStreamNum=" + dwStreamNum + ", enCameraType="
                + enCameraType + ", szIPAddress=" + szIPAddress + "]";
    }

    public int getDwChlIndex()
    {
        return dwChlIndex;
    }
    
    public void setDwChlIndex(int dwChlIndex)
    {
        this.dwChlIndex = dwChlIndex;
    }
    
    public int getbIsIPC()
    {
        return bIsIPC;
    }
    
    public void setbIsIPC(int bIsIPC)
    {
        this.bIsIPC = bIsIPC;
    }
    
    public String getSzChlName()
    {
        return szChlName;
    }
    
    public void setSzChlName(String szChlName)
    {
        this.szChlName = szChlName;
    }
    
    public int getEnStatus()
    {
        return enStatus;
    }
    
    public void setEnStatus(int enStatus)
    {
        this.enStatus = enStatus;
    }
    
    /**
     * The int field is widened to long on return; the setter takes an int.
     */
    public long getDwStreamNum()
    {
        return dwStreamNum;
    }
    
    public void setDwStreamNum(int dwStreamNum)
    {
        this.dwStreamNum = dwStreamNum;
    }
    
    public int getEnCameraType()
    {
        return enCameraType;
    }
    
    public void setEnCameraType(int enCameraType)
    {
        this.enCameraType = enCameraType;
    }
    
    public String getSzIPAddress()
    {
        return szIPAddress;
    }
    
    public void setSzIPAddress(String szIPAddress)
    {
        this.szIPAddress = szIPAddress;
    }

    /**
     * The fields are declared after the methods, which Java permits. With no field initializers,
     * only the constructors set their starting values.
     */
    public int dwChlIndex;
    public int bIsIPC;
    public String szChlName;
    public int enStatus;
    public int dwStreamNum;
    public int enCameraType;
    public String szIPAddress;
}
