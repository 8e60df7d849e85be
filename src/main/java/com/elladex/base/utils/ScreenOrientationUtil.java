/*
 * Switches a single Activity between landscape and portrait. getInstance replaces the static
 * Activity on every call and returns one shared instance, so both methods act on the Activity
 * passed in most recently.
 */
package com.elladex.base.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class ScreenOrientationUtil {
    static Activity mContext;
    static ScreenOrientationUtil mScreenTest;

    public static ScreenOrientationUtil getInstance(Activity context) {
        mContext = context;
        if (mScreenTest == null)
            mScreenTest = new ScreenOrientationUtil();
        return mScreenTest;
    }

    /**
     * Asks for landscape only when the current configuration is portrait; an Activity already in
     * landscape is left unchanged.
     */
    public void setRequestedHorizontal() {
        Configuration mConfiguration = mContext.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_PORTRAIT) {

            //设置横屏
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void setRequestedVertical() {
        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
