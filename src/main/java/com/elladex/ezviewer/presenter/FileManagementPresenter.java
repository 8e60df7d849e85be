/*
 * Exports and deletes media files recorded as FileManagerBean rows, through one shared instance
 * that keeps the first Context it is given. exportFile copies a file into the DCIM Camera folder
 * under a time-based name and asks the media scanner to index it. deleteFile removes the database
 * row by id and then the file on disk.
 */
package com.elladex.ezviewer.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.FileUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.lenovo.app.phone.mobilelenovo.R;

import java.io.File;

public class FileManagementPresenter {

    private Context mContext;
    private static FileManagementPresenter fileManagementPresenter;
    private static final String TAG = FileManagementPresenter.class.getSimpleName();
    private static final boolean debug = true;
    /**
     * Monitor object for getInstance; a zero-length array serves as the lock.
     */
    private static byte[] lock = new byte[0];

    private FileManagementPresenter(Context context) {
        this.mContext = context;
    }

    public static FileManagementPresenter getInstance(Context context) {
        synchronized (lock) {
            if (fileManagementPresenter == null) {
                // A null context yields null only before the instance exists. Afterwards the
                // stored instance is returned and the argument is ignored.
                if (context == null) {
                    return null;
                }
                fileManagementPresenter = new FileManagementPresenter(context);
            }
            return fileManagementPresenter;
        }
    }

    /**
     * 复制文件到相册的Camera目录，并通知媒体库扫描
     *
     * @param fileManagerBean
     */
    public void exportFile(FileManagerBean fileManagerBean) {
        String oldParth = fileManagerBean.getPath();
        // The extension is taken as the text after the last dot of the path.
        String[] strs = oldParth.split("\\.");
        // The new name comes from the file's timeMillis to the millisecond, so two exports collide
        // only when their times match exactly.
        String strs1 = AbDateUtil.getStringByFormat(fileManagerBean.getTimeMillis(), "yyyy-MM-dd_HH-mm-ss-SSS");
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String newPath = dcim.toString() + "/Camera/" + strs1 + "." + strs[strs.length - 1];
        System.out.println("newPath------" + newPath);
        FileUtil.copyFile(oldParth, newPath);
        // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with the new file's URI lets the gallery
        // list the copy.
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newPath)));
        ToastUtil.shortShow(mContext, R.string.file_export_success);
    }

    public long deleteFile(FileManagerBean fileManagerBean) {
        // The row is removed first, then the file is deleted. The boolean from File.delete is not
        // checked, so only the database result is returned.
        long imDelete = LocalDataModel.getInstance(mContext).mFmdao.imDelete(fileManagerBean.getId());
        File file = new File(fileManagerBean.getPath());
        file.delete();
        LogUtil.i(debug, TAG, "【FileManagementPresenter.deleteFile()】【imDelete=" + imDelete + "】");
        return imDelete;
    }
}
