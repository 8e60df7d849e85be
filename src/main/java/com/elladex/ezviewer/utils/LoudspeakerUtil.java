/*
 * Switches voice-call audio between speakerphone and earpiece through one shared instance.
 * getInstance builds that instance once, under a lock on a static array, and keeps the first
 * context in a static field that loudSpeak reads later. Across calls, mSavedVolume holds the
 * voice-call volume from before the speaker was turned on: an "on" call records it and raises the
 * volume to maximum, and an "off" call puts it back.
 */
package com.elladex.ezviewer.utils;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

/**
 * 功能： 改变扬声器的外放还是听筒
 * 
 */
public class LoudspeakerUtil {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static LoudspeakerUtil mLoudspeakerUtil;
    // 是否开启Log
    private static final boolean debug = true;
    private static final String TAG = debug ? "TongJi_Adapter" : LoudspeakerUtil.class.getSimpleName();
    public static Context mContext;
    /**
     * Empty array whose only use is as the monitor in getInstance.
     */
    private static byte[] mByte = new byte[] {};
    /**
     * -1 means no level is saved. A value of 0 or more is the voice-call volume read just before
     * the speaker was first turned on.
     */
    private int mSavedVolume = -1;

    private LoudspeakerUtil(Context mContexts) {
        mContext = mContexts;
    }

    /**
     * Only the first call's context is stored. Later calls return the existing instance and ignore
     * their argument.
     */
    public static LoudspeakerUtil getInstance(Context mContexts) {
        synchronized (mByte) {
            if (mLoudspeakerUtil == null) {
                mLoudspeakerUtil = new LoudspeakerUtil(mContexts);
            }
            return mLoudspeakerUtil;
        }
    }

    // 切换扬声器功能功能
    public void loudSpeak(boolean isOpen) {
        AudioManager aManager = (AudioManager) mContext.getSystemService(mContext.AUDIO_SERVICE);
        TelephonyManager mTPersonalManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

        int currVolume = 0;
        // The volume is read before any change; turning the speaker on saves it, and turning the
        // speaker off restores the level saved by the earlier call.
        currVolume = aManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        // The mode is set to in-call on every call, before the speaker is switched.
        aManager.setMode(AudioManager.MODE_IN_CALL);

        if (isOpen) {
            aManager.setSpeakerphoneOn(true);
            // Only the first "on" of a run saves the volume, so a repeated "on" does not replace
            // the saved level with the maximum. For example, with volume 3 the first "on" saves 3
            // and sets the maximum, a second "on" keeps 3, and "off" restores 3 and resets the
            // saved value to -1.
            if (mSavedVolume < 0) {
                mSavedVolume = currVolume;
            }
           
            aManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, aManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
        } else {
            aManager.setSpeakerphoneOn(false);
            // When nothing was saved, "off" writes back the volume it just read.
            if (mSavedVolume >= 0) {
                currVolume = mSavedVolume;
                mSavedVolume = -1;
            }
            aManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
        }
    }

}
