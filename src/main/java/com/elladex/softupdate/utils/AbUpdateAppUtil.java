/*
 * Downloads an update APK over HTTP into the Download folder on external storage, shows its
 * progress in a notification, and installs it only if it belongs to this app and is signed the
 * same way. Before starting, updateApp checks three things in order: whether a download is already
 * running, whether the network is connected, and whether the SD card is mounted and writable. The
 * static _sDownloadNotification is the shared state. It is non-null while a download runs, the
 * progress callback updates it, and the success and failure callbacks set it back to null. All
 * download callbacks do their work through the caller's Handler.
 */
package com.elladex.softupdate.utils;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Handler;

import com.elladex.base.utils.AbAppUtil;
import com.elladex.base.utils.NetUtil;
import com.elladex.base.utils.SDCard;
import com.elladex.base.utils.ToastUtil;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 应用在线更新工具类
 *
 */
public class AbUpdateAppUtil {
    /**
     * download apk notification id
     */
    public static final int DOWNLOAD_APK_NOTIFICATION_ID = 86;
    /**
     * Stays non-null from the start of a download until its success or failure callback clears it,
     * and updateApp uses this to refuse a second download.
     */
    public static Notification _sDownloadNotification = null;
    /**
     * 提示更新-立即更新-后执行的动作
     *
     * @param apkFileURL 更新APP的下载路径
     * @param handler    回调的handler
     */
    @SuppressWarnings("deprecation")
    public static void updateApp(final Context context, final Handler handler, final String apkFileURL) {
        // A repeated call during a download only shows the "downloading" toast and returns.
        if (_sDownloadNotification != null) {
            ToastUtil.show(context, R.string.is_download, 0);
        } else if (!NetUtil.isConnect(context)) {
            ToastUtil.show(context, R.string.network_disconnect, 0);
        } else if (SDCard.isMount() && SDCard.isCanRW()) {
            ToastUtil.show(context, R.string.validate_version_startdown, 0);
            File rootFile = Environment.getExternalStorageDirectory();
            // The target folder is "Download" under the external storage root, and it is created
            // when it is missing.
            final File saveAppDir = new File(rootFile.getAbsolutePath() + File.separator + "Download");
            if (!saveAppDir.exists()) {
                saveAppDir.mkdirs();
            }
            _sDownloadNotification = NotifyUtil.createDownloadNotification(context);
            NotifyUtil.show(context, _sDownloadNotification, DOWNLOAD_APK_NOTIFICATION_ID);
            HttpUtils http = new HttpUtils();
            // Every update downloads to the same fixed file name in that folder.
            http.download(apkFileURL, new File(saveAppDir + File.separator + "zgklt_update_version.apk").getAbsolutePath(), false, false,
                    new RequestCallBack<File>() {
                        @Override
                        public void onLoading(final long total, final long current,
                                              boolean isUploading) {
                            super.onLoading(total, current, isUploading);
                            // Progress arrives from the download library and is passed to the
                            // handler, which updates the notification.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // If a finishing callback has already cleared the
                                    // notification, a new one is created and shown without a
                                    // percentage.
                                    if (_sDownloadNotification != null) {
                                        // Percentage from byte counts: with total 2,000,000 and
                                        // current 500,000 the result is 25. An unknown total
                                        // shows 0.
                                        int percent = total > 0 ? (int) (current * 100 / total) : 0;
                                        // Writing into the same RemoteViews and notifying again
                                        // with the same id replaces the notification already on
                                        // screen. The progress bar's maximum of 100 matches the
                                        // percent scale.
                                        _sDownloadNotification.contentView.setTextViewText(R.id.down_load_textview, percent + "%");
                                        _sDownloadNotification.contentView.setProgressBar(R.id.down_load_progressbar, 100, percent, false);
                                        NotifyUtil.show(context, _sDownloadNotification, DOWNLOAD_APK_NOTIFICATION_ID);
                                    } else {
                                        _sDownloadNotification = NotifyUtil.createDownloadNotification(context);
                                        NotifyUtil.show(context, _sDownloadNotification, DOWNLOAD_APK_NOTIFICATION_ID);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onSuccess(final ResponseInfo<File> responseInfo) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Cancelling the notification and clearing the field come
                                    // before verification, so a rejected file still allows a new
                                    // update to start.
                                    NotifyUtil.cancel(context, DOWNLOAD_APK_NOTIFICATION_ID);
                                    _sDownloadNotification = null;
                                    // A file that fails the package or signature check is deleted
                                    // and reported as a failed download, and only a matching file
                                    // reaches installApk.
                                    if (!isSignedAsInstalledApp(context, responseInfo.result)) {
                                        if (responseInfo.result != null) {
                                            responseInfo.result.delete();
                                        }
                                        ToastUtil.show(context, R.string.download_fail, 0);
                                        return;
                                    }
                                    ToastUtil.show(context, R.string.download_success, 0);
                                    AbAppUtil.installApk(context, responseInfo.result);
                                }
                            });
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A failure clears the notification and the shared field in
                                    // the same way as a success.
                                    NotifyUtil.cancel(context, DOWNLOAD_APK_NOTIFICATION_ID);
                                    _sDownloadNotification = null;
                                    ToastUtil.show(context, R.string.download_fail, 0);
                                }
                            });
                        }
                    });
        } else {
            // Reached when the SD card is not mounted or cannot be read and written.
            ToastUtil.show(context, R.string.validate_version_sdcarderror, 0);
        }
    }

    /**
     * Returns true only when the file exists, parses as an APK with at least one signature, has
     * this app's package name, and carries a signature set equal to the installed app's set. Any
     * exception gives false. Because the comparison uses HashSet, order and duplicates are
     * ignored, so an archive signed [A,B] matches an installed [B,A].
     */
    private static boolean isSignedAsInstalledApp(Context context, File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            // Reads the signatures of the running app's own installed package.
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            return false;
        }
    }
}
