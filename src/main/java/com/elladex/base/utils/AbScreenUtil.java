/*
 * Static shortcuts for an Activity's window and screen settings: full screen, title bar,
 * orientation and keep-screen-on. Each call takes effect only on the given activity's window, and
 * each screen size is read in pixels from the context's display metrics.
 */
package com.elladex.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Window;
import android.view.WindowManager;

public class AbScreenUtil {

    public static void setFullScreen(Activity activity) {
        // The flag is also passed as the mask, so only the full-screen bit changes and the other
        // window flags are kept.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void clearFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** 需在 setContentView 之前调用 */
    public static void setFeatureNoTitle(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** 恢复为系统默认方向 */
    public static void setDefaultScreen(Activity activity) {
        // Removes any earlier setPortrait or setLandscape request, so the system chooses the
        // orientation again.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public static void setScreenKeepOn(Activity activity, boolean keepOn) {
        if (keepOn) {
            // Applies only while this window is shown, so the screen can sleep again once the
            // activity leaves.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static int getScreenWidth(Context context) {
        // Pixels in the current orientation, so the width and height swap after a rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
