/*
 * Carries the parameters for one live-preview request: the channel, stream type, link mode, window
 * handle, server and client endpoints, render delay and buffer size. Each field is public and also
 * has an accessor pair. The int-typed getters for the delay and buffer size contrast with the
 * others, which widen their int fields to long.
 */
package com.fenrora.airplayer.bean;

import com.elladex.ezviewer.pubconst.PublicConst;

public class PreviewInfoBean
{
    public int lChannel=0;    
    /**
     * The stream type defaults to a shared constant from PublicConst, so a new request uses that
     * stream until setDwStreamType changes it.
     */
    public int dwStreamType=PublicConst.DEFALET_NETDEV_REALPLAY_STREAM; 
    /**
     * With no setter call, a new instance uses channel 0, link mode 1, 1500 for the render delay
     * and 500 for the buffer size.
     */
    public int dwLinkMode=1; 
    public int hPlayWnd; 
    /**
     * The IP strings start as "" rather than null, so callers reading them on a fresh instance get
     * empty text.
     */
    public String szServerIP="";   
    public int wServerPort; 
    public String szClientIP="";  
    public int wClientPort; 
    public int dwDelayRenderTime = 1500;
    public int dwBufferSize = 500;
    
    @Override
    public String toString()
    {
        // Lists the channel, stream, link, window and endpoint fields; dwDelayRenderTime and
        // dwBufferSize are not included in the text.
        return "PreviewInfoBean [lChannel=" + lChannel + ", dwStreamType="
                + dwStreamType + ", dwLinkMode=" + dwLinkMode + ", hPlayWnd="
                + hPlayWnd + ", szServerIP=" + szServerIP + ", wServerPort="
                + wServerPort + ", szClientIP=" + szClientIP + ", wClientPort="
                + wClientPort + "]";
    }

    /**
     * Returns the int field widened to long, while setlChannel takes an int; the other long
     * getters here follow the same pattern.
     */
    public long getlChannel()
    {
        return lChannel;
    }

    public void setlChannel(int lChannel)
    {
        this.lChannel = lChannel;
    }

    public long getDwStreamType()
    {
        return dwStreamType;
    }

    public void setDwStreamType(int dwStreamType)
    {
        this.dwStreamType = dwStreamType;
    }

    public long getDwLinkMode()
    {
        return dwLinkMode;
    }

    public void setDwLinkMode(int dwLinkMode)
    {
        this.dwLinkMode = dwLinkMode;
    }

    public long gethPlayWnd()
    {
        return hPlayWnd;
    }

    public void sethPlayWnd(int hPlayWnd)
    {
        this.hPlayWnd = hPlayWnd;
    }

    public String getSzServerIP()
    {
        return szServerIP;
    }

    public void setSzServerIP(String szServerIP)
    {
        this.szServerIP = szServerIP;
    }

    public long getwServerPort()
    {
        return wServerPort;
    }

    public void setwServerPort(int wServerPort)
    {
        this.wServerPort = wServerPort;
    }

    public String getSzClientIP()
    {
        return szClientIP;
    }

    public void setSzClientIP(String szClientIP)
    {
        this.szClientIP = szClientIP;
    }

    public long getwClientPort()
    {
        return wClientPort;
    }

    public void setwClientPort(int wClientPort)
    {
        this.wClientPort = wClientPort;
    }

    /**
     * Unlike the getters above, this and getDwBufferSize return int, matching their fields.
     */
    public int getDwDelayRenderTime()
    {
        return dwDelayRenderTime;
    }

    public void setDwDelayRenderTime(int dwDelayRenderTime)
    {
        this.dwDelayRenderTime = dwDelayRenderTime;
    }

    public int getDwBufferSize()
    {
        return dwBufferSize;
    }
    
    public void setDwBufferSize(int dwBufferSize)
    {
        this.dwBufferSize = dwBufferSize;
    }
}
