/*
 * Captures frames from a PlayView's player into .jpg files and records each successful capture as
 * a picture entry in the file-manager database. sreccsshots calls screenSnatch2 acount times on
 * the calling thread. For each capture it builds a FileManagerBean from a day key, a millisecond
 * timestamp, the path and the picture type, then sleeps 500 ms, so a run blocks for at least
 * acount × 500 ms. After the loop it closes the progress dialog.
 */
package com.elladex.ezviewer.utils;

import android.app.Activity;
import android.content.Context;

import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.dao.FileManagerDao;
import com.fenrora.airplayer.PlayView;
import com.lanvitia.play.utils.SdcardPath;

public class ScreenshotUtil {
    // 是否开启Log
    private static final boolean debug = true;
    private static final String TAG = debug ? "screenshot" : ScreenshotUtil.class.getSimpleName();
    /**
     * Shared instance created by getInstance. The static capture methods do not use it.
     */
    private static ScreenshotUtil mScreensUtil;
    public static Context mContext;
    private static byte[] mByte = new byte[] {};

    private ScreenshotUtil(Context mContexts) {
        mContext = mContexts;
    }

    public static ScreenshotUtil getInstance(Context mContexts) {
        synchronized (mByte) {
            if (mScreensUtil == null) {
                mScreensUtil = new ScreenshotUtil(mContexts);
            }
            return mScreensUtil;
        }
    }

    /**
     * Captures the current frame of the stream into a .jpg file and returns its path. Returns null
     * when CapturePictureEx reports failure.
     */
    public static String screenSnatch2(PlayView mView, int ulStreamHandle, Activity acitivity) {
        SdcardPath sdcardPath = new SdcardPath();
        // The file path is whatever SdcardPath returns, with ".jpg" appended.
        String path = sdcardPath.getSdCardPath() + ".jpg";

        LogUtil.i(debug, TAG, "【MainActFrag." + "clickCropScreenBtn" + "()】" + "【path=" + path + "】");
        // The player writes the frame of the given stream handle to the path and reports success
        // as a boolean.
        boolean snatchEx = mView.mPlayer.CapturePictureEx(ulStreamHandle, path);
        System.out.println("snatchEx" + snatchEx);
        LogUtil.i(debug, TAG, "【MainActFrag." + "cropScreenBtn" + "()】" + "【snatchEx=" + snatchEx + "】");
        if (!snatchEx) {
            return null;
        }
        return path;
    }

    public static void sreccsshots(int acount, PlayView mView, int ulStreamHandle, Activity acitivity) {
        FileManagerDao mFmdao = new FileManagerDao(acitivity);
        int count = 0;
        for (int i = 0; i < acount; i++) {

            // The date is formatted as yyyy/MM/dd and turned into a long day value. That value, as
            // a string, becomes the entry's day key.
            String currtday = AbDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy/MM/dd");
            System.out.println("当前时间" + currtday);
            long daytime = TimeFormatePresenter.getStrinTimeToLongTimeDay(currtday);
            long filetime = System.currentTimeMillis();
            String currtFilePath = ScreenshotUtil.screenSnatch2(mView, ulStreamHandle, acitivity);
            // The bean is built before the null check, so a failed capture gives a bean with a
            // null path that is never inserted.
            FileManagerBean mOneDayBean = new FileManagerBean(daytime + "", //
                    filetime, //
                    currtFilePath, //
                    KeysConster.picType, //
                    false, //
                    false//
                    ); //
            // The entry is inserted only when screenSnatch2 yields a path.
            if (currtFilePath != null) {
                mFmdao.imInsert(mOneDayBean);
            }
            try {
                // Pause between captures. If the sleep is interrupted, the stack trace is printed
                // and the loop goes on.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            count = count + 1;
            System.out.println("count------" + count);
        }
        // count reaches acount whenever the loop finishes, and also when acount is 0. A negative
        // acount leaves count at 0, so the dialog stays open.
        if (count == acount) {
            DialogUtil.dismissProgressDialog();
        }
    }
}
