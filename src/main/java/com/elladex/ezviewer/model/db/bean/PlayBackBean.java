/*
 * Plain holder for the playback data of one channel: a list of RecordInfo entries, three date
 * strings and the ChannelInfoBean being played back. Unlike ChannelBean and EvenListBean, it
 * carries no ORM annotations; it only bundles these values so they can be passed between callers
 * together.
 */
package com.elladex.ezviewer.model.db.bean;

import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.lanvitia.airimos.bean.RecordInfo;

import java.util.ArrayList;
import java.util.List;

public class PlayBackBean {
    /**
     * Package-private field that starts as an empty list, so a bean built with the no-argument
     * constructor has a non-null list until a setter or the full constructor replaces it.
     */
    List<RecordInfo> mRecordInfos = new ArrayList<RecordInfo>();
    private String mNowdate8L;
    private String mNowdate;
    private String mNowdate8R;
    private ChannelInfoBean mPlaybackchannel;

    public PlayBackBean() {
    }

    public PlayBackBean(List<RecordInfo> mRecordInfos, String mNowdate8L,
            String mNowdate, String mNowdate8R, ChannelInfoBean mPlaybackchannel) {
        super();
        // Keeps the caller's list reference itself, so later changes to that list show through
        // this bean, and a null argument leaves the field null.
        this.mRecordInfos = mRecordInfos;
        this.mNowdate8L = mNowdate8L;
        this.mNowdate = mNowdate;
        this.mNowdate8R = mNowdate8R;
        this.mPlaybackchannel = mPlaybackchannel;
    }

    public List<RecordInfo> getmRecordInfos() {
        return mRecordInfos;
    }

    public void setmRecordInfos(List<RecordInfo> mRecordInfos) {
        this.mRecordInfos = mRecordInfos;
    }

    public String getmNowdate8L() {
        return mNowdate8L;
    }

    public void setmNowdate8L(String mNowdate8L) {
        this.mNowdate8L = mNowdate8L;
    }

    public String getmNowdate() {
        return mNowdate;
    }

    public void setmNowdate(String mNowdate) {
        this.mNowdate = mNowdate;
    }

    public String getmNowdate8R() {
        return mNowdate8R;
    }

    public void setmNowdate8R(String mNowdate8R) {
        this.mNowdate8R = mNowdate8R;
    }

    public ChannelInfoBean getmPlaybackchannel() {
        return mPlaybackchannel;
    }

    public void setmPlaybackchannel(ChannelInfoBean mPlaybackchannel) {
        this.mPlaybackchannel = mPlaybackchannel;
    }

    @Override
    public String toString() {
        return "PlayBackBean [mRecordInfos=" + mRecordInfos + ", mNowdate8L="
                + mNowdate8L + ", mNowdate=" + mNowdate + ", mNowdate8R="
                + mNowdate8R + ", mPlaybackchannel=" + mPlaybackchannel + "]";
    }

}
