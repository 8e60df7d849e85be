/*
 * Holds one device's connection, login and stream settings as a row of the "Device" table,
 * together with runtime state that has no column mapping, such as command results, login status
 * and selection flags. Most fields are public and also have getter/setter pairs, so direct field
 * access and the accessors read and write the same state. Identity is the deviceId compared
 * without regard to case: equals and hashCode fold case the same way, so beans whose ids differ
 * only in case match in hash-based collections. When deviceId is null, both fall back to object
 * identity. Two helpers classify the device from its fields: isCloudDevice looks at sn, and
 * isDemoDevice looks at sDevIP.
 */
package com.fenrora.airplayer.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;
import com.elladex.base.utils.StringUtils;

import java.io.Serializable;

@Table(name = "Device")
public class DeviceInfoBean implements Serializable
{
    private final static String TAG = DeviceInfoBean.class.getSimpleName();
    private static final boolean debug = true;
    
    @Id
    @Column(name = "id")
    public int id;
    
    @Column(name = "sn")
    public String sn;
    
    @Column(name = "n")
    public String n;
    
    @Column(name = "n2")
    public String n2;
    
    @Column(name = "t")
    public String t;
    
    @Column(name = "ip")
    public String ip;
    
    @Column(name = "dp")
    public String dp;
    
    @Column(name = "li")
    public String li;
    
    @Column(name = "pl")
    public String pl;
    
    @Column(name = "lp")
    public String lp;
    
    @Column(name = "np")
    public String np;
    
    @Column(name = "si")
    public String si;
    
    /**
     * sf keeps a boolean as text and starts as the string "false", not null, so a new bean never
     * reports null here.
     */
    @Column(name = "sf")
    public String sf = "false";
    
    @Column(name = "dt")
    public String dt;
    
    @Column(name = "du")
    public String du;
    
    @Column(name = "sip")
    public String sip;
    
    @Column(name = "dip")
    public String dip;
    
    @Column(name = "ek")
    public String ek;
    
    @Column(name = "loginType")
    public int loginType;
    
    public String cloudUserName;
    public String cloudPassWord;
    @Column(name = "uid")
    public String uid;
    
    @Column(name = "sDevIP")
    public String sDevIP;
    
    @Column(name = "wDevPort")
    public int wDevPort;
    
    @Column(name = "deviceId")
    public String deviceId;
    
    @Column(name = "sUserName")
    public String sUserName;
    
    @Column(name = "sPassword")
    public String sPassword;
    
    /**
     * Both stream selectors start at 2 on every new bean until a setter or the table row overrides
     * them.
     */
    @Column(name = "realPlayStream")
    public int realPlayStream = 2;
    
    @Column(name = "playBackStream")
    public int playBackStream = 2;
    
    public int cmd;
    
    public int cmdRet;
    
    public int lastError;
    
    public int lUserID;
    
    @Column(name = "byDVRType")
    public int byDVRType;
    
    @Column(name = "byIPChanNum")
    public int byIPChanNum;
    
    /**
     * mLoginStatus starts at 0 and, like the fields after it, has no column mapping.
     */
    public int mLoginStatus = 0;
    
    public boolean isChecked;
    
    public boolean isParticalChecked;
    
    /**
     * isFromFavor is private, unlike the other flags, so it is reached only through isFromFavor()
     * and setFromFavor().
     */
    private boolean isFromFavor = false;
    
    /**
     * The zero-length array carries no data, is private and has no setter, so getLock returns the
     * same instance on every call for the life of this bean.
     */
    private byte[] lock = new byte[0];
    
    public int getByDVRType()
    {
        return byDVRType;
    }
    
    public byte[] getLock()
    {
        return lock;
    }
    
    /**
     * Pre-filling these three strings with "" means that on a fresh bean getsUserName,
     * getsPassword and getsDevIP return empty text rather than null, and isDemoDevice returns
     * false.
     */
    public DeviceInfoBean()
    {
        setsUserName("");
        
        setsPassword("");
        
        setsDevIP("");
    }

    public boolean isFromFavor()
    {
        return isFromFavor;
    }

    public void setFromFavor(boolean isFromFavor)
    {
        this.isFromFavor = isFromFavor;
    }

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean isChecked)
    {
        this.isChecked = isChecked;
    }

    /**
     * Returns true only when sDevIP matches the fixed address below, ignoring case.
     */
    public boolean isDemoDevice()
    {
        boolean isDemo = false;
        
        // The literal is the receiver, so a null sDevIP simply gives false instead of throwing.
        if (("203.0.113.10").equalsIgnoreCase(sDevIP))
        {
            isDemo = true;
        }
        
        return isDemo;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getSn()
    {
        return sn;
    }

    public void setSn(String sn)
    {
        this.sn = sn;
    }

    public String getN2()
    {
        return n2;
    }

    public void setN2(String n2)
    {
        this.n2 = n2;
    }

    public String getN()
    {
        return n;
    }

    public void setN(String n)
    {
        this.n = n;
    }

    public String getT()
    {
        return t;
    }

    public void setT(String t)
    {
        this.t = t;
    }

    public String getIp()
    {
        return ip;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public String getDp()
    {
        return dp;
    }

    public void setDp(String dp)
    {
        this.dp = dp;
    }

    public String getLi()
    {
        return li;
    }

    public void setLi(String li)
    {
        this.li = li;
    }

    public String getPl()
    {
        return pl;
    }

    public void setPl(String pl)
    {
        this.pl = pl;
    }

    public String getLp()
    {
        return lp;
    }

    public void setLp(String lp)
    {
        this.lp = lp;
    }

    public String getNp()
    {
        return np;
    }

    public void setNp(String np)
    {
        this.np = np;
    }

    public String getSi()
    {
        return si;
    }

    public void setSi(String si)
    {
        this.si = si;
    }

    public String getSf()
    {
        return sf;
    }

    public void setSf(String sf)
    {
        this.sf = sf;
    }

    public String getDt()
    {
        return dt;
    }

    public void setDt(String dt)
    {
        this.dt = dt;
    }

    public String getDu()
    {
        return du;
    }

    public void setDu(String du)
    {
        this.du = du;
    }

    public String getSip()
    {
        return sip;
    }

    public void setSip(String sip)
    {
        this.sip = sip;
    }

    public String getDip()
    {
        return dip;
    }

    public void setDip(String dip)
    {
        this.dip = dip;
    }

    public String getEk()
    {
        return ek;
    }

    public void setEk(String ek)
    {
        this.ek = ek;
    }

    public String getsDevIP()
    {
        return sDevIP;
    }

    public void setsDevIP(String sDevIP)
    {
        this.sDevIP = sDevIP;
    }

    public int getwDevPort()
    {
        return wDevPort;
    }

    public void setwDevPort(int wDevPort)
    {
        this.wDevPort = wDevPort;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getsUserName()
    {
        return sUserName;
    }

    public void setsUserName(String sUserName)
    {
        this.sUserName = sUserName;
    }

    public String getsPassword()
    {
        return sPassword;
    }

    public void setsPassword(String sPassword)
    {
        this.sPassword = sPassword;
    }

    public int getCmd()
    {
        return cmd;
    }

    public void setCmd(int cmd)
    {
        this.cmd = cmd;
    }

    public int getCmdRet()
    {
        return cmdRet;
    }

    public void setCmdRet(int cmdRet)
    {
        this.cmdRet = cmdRet;
    }

    public int getLastError()
    {
        return lastError;
    }

    public void setLastError(int lastError)
    {
        this.lastError = lastError;
    }

    public int getlUserID()
    {
        return lUserID;
    }

    public void setlUserID(int lUserID)
    {
        this.lUserID = lUserID;
    }

    /**
     * getDeviceType and setDeviceType read and write byDVRType, the same field that getByDVRType
     * returns.
     */
    public int getDeviceType()
    {
        return byDVRType;
    }

    public void setDeviceType(int deviceType)
    {
        this.byDVRType = deviceType;
    }

    /**
     * The int field is widened to long on return; the setter still takes an int.
     */
    public long getByIPChanNum()
    {
        return byIPChanNum;
    }

    public void setByIPChanNum(int byIPChanNum)
    {
        this.byIPChanNum = byIPChanNum;
    }

    public int getmLoginStatus()
    {
        return mLoginStatus;
    }

    public void setmLoginStatus(int mLoginStatus)
    {
        this.mLoginStatus = mLoginStatus;
    }

    public int getLoginType()
    {
        return loginType;
    }

    public void setLoginType(int loginType)
    {
        this.loginType = loginType;
    }

    public int getRealPlayStream()
    {
        return realPlayStream;
    }

    public void setRealPlayStream(int realPlayStream)
    {
        this.realPlayStream = realPlayStream;
    }

    public int getPlayBackStream()
    {
        return playBackStream;
    }

    public void setPlayBackStream(int playBackStream)
    {
        this.playBackStream = playBackStream;
    }

    public String getCloudUserName()
    {
        return cloudUserName;
    }

    public void setCloudUserName(String cloudUserName)
    {
        this.cloudUserName = cloudUserName;
    }

    public String getCloudPassWord()
    {
        return cloudPassWord;
    }

    public void setCloudPassWord(String cloudPassWord)
    {
        this.cloudPassWord = cloudPassWord;
    }
    
    public String getUid()
    {
        return uid;
    }
    
    public void setUid(String uid)
    {
        this.uid = uid;
    }
    
    /**
     * Two beans are equal when the argument's deviceId is non-null and matches this bean's
     * deviceId ignoring case; otherwise identity decides.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o != null)
        {
            if (o instanceof DeviceInfoBean)
            {
                DeviceInfoBean deviceInfoBean = (DeviceInfoBean) o;
                // If this bean's deviceId is null, equalsIgnoreCase(null) returns false, so the
                // check falls through to the identity test.
                if (deviceInfoBean.getDeviceId() != null
                        && deviceInfoBean.getDeviceId().equalsIgnoreCase(getDeviceId()))
                {
                    return true;
                }
            }
        }
        // Object.equals is identity, so two distinct beans that both lack a deviceId are never
        // equal.
        return super.equals(o);
    }

    @Override
    public int hashCode()
    {
        // A null id uses the identity hash, which agrees with the identity fallback in equals.
        String id = getDeviceId();
        if (id == null)
        {
            return super.hashCode();
        }
        int h = 0;
        for (int i = 0; i < id.length(); i++)
        {
            // Upper-casing and then lower-casing each char folds case the way equalsIgnoreCase
            // compares characters. For example, "AB" and "ab" both map to 97 and 98, giving
            // 31*97+98 = 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
        }
        return h;
    }

    /**
     * True when sn is non-empty as judged by StringUtils.isEmpty; the other fields play no part.
     */
    public boolean isCloudDevice()
    {
        return !StringUtils.isEmpty(getSn());
    }

    /**
     * Prints every field, including the unmapped runtime fields and the private isFromFavor, but
     * not lock.
     */
    @Override
    public String toString()
    {
        return "DeviceInfoBean [id=" + id 
                + ", sn=" + sn 
                + ", n=" + n
                + ", n2=" + n2 
                + ", t=" + t
                + ", ip=" + ip
                + ", dp="
                + dp 
                + ", li=" + li 
                + ", pl=" + pl 
                + ", lp="
                + lp
                + ", np=" + np 
                + ", si=" + si 
                + ", sf=" + sf + ", dt=" + dt
                + ", du=" + du 
                + ", sip=" + sip 
                + ", dip=" + dip
                + ", ek=" + ek 
                + ", loginType="+loginType
                + ", uid=" + uid
                + ", cloudUserName=" + cloudUserName 
                + ", cloudPassWord=" + cloudPassWord 
                + ", sDevIP=" + sDevIP
                + ", wDevPort=" + wDevPort 
                + ", deviceId=" + deviceId 
                + ", sUserName="
                + sUserName 
                + ", sPassword=" + sPassword 
                + ", realPlayStream="
                + realPlayStream
                + ", playBackStream=" + playBackStream 
                + ", cmd=" + cmd
                + ", cmdRet=" + cmdRet 
                + ", lastError=" + lastError 
                + ", lUserID="
                + lUserID
                + ", byDVRType=" + byDVRType 
                + ", byIPChanNum=" + byIPChanNum
                + ", mLoginStatus=" + mLoginStatus 
                + ", isChecked=" + isChecked
                + ", isParticalChecked=" + isParticalChecked 
                + ", isFromFavor=" + isFromFavor
                + "]";
    }
}
