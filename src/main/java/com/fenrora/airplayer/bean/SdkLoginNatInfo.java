package com.fenrora.airplayer.bean;

/**
 * Cloud (NAT) login parameters read by the native LoginCloud.
 */
public class SdkLoginNatInfo
{
    public String szCloudUsername;
    public String szCloudPassword;// MD5
    public String szDeviceName;// 设备 n
    public int iT2UTimeout;// 秒

    @Override
    public String toString()
    {
        return "SdkLoginNatInfo [szCloudUsername=" + szCloudUsername + ", szCloudPassword=" + szCloudPassword
                + ", szDeviceName=" + szDeviceName + ", iT2UTimeout=" + iT2UTimeout + "]";
    }
}
