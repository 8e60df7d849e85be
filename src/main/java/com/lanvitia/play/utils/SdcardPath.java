/*
 * Builds timestamped file paths on external storage and reports its free space in megabytes.
 * getSdCardPath checks the mount state, creates the media directory named in the current settings,
 * and returns a path under FILE_NAME named by the current time to the millisecond. It also records
 * that time for getCurrentTimeMillis.
 */
package com.lanvitia.play.utils;

import android.os.Environment;
import android.os.StatFs;

import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.application.CustomApplication;

import java.io.File;

/**
 * @描述:SD卡路径
 */
public class SdcardPath {

	private static final String TAG = SdcardPath.class.getSimpleName();
	private static final boolean debug = true;

	public static String FILE_NAME = "EFiles";

	/**
	 * @描述：判断SD卡
	 * @return
	 */
	public boolean isSdCardExist() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
	}

	private int MB = 1024 * 1024;

	/**
	 * @描述：读取SD卡空闲容量，返回数字单位：M
	 * @return
	 */
	public int freeSpaceOnSD() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		// The int block count and block size are widened to double before multiplying, so the byte
		// total cannot overflow int. For example, 1000 blocks of 4096 bytes is 4,096,000 bytes, or
		// 3.9 MB, which is returned as 3.
		double sdFreeMB = ((double) stat.getAvailableBlocks() * (double) stat
				.getBlockSize()) / MB;
		return (int) sdFreeMB;
	}

	/**
	 * Set only when getSdCardPath builds a path; it stays 0 before that and while storage is
	 * unmounted.
	 */
	long currentTimeMillis;

	public long getCurrentTimeMillis() {
		return currentTimeMillis;
	}

	/**
	 * @描述：获取SD卡路径
	 * @return
	 */
	public String getSdCardPath() {
		String path = CustomApplication.getInstance().mCurrentSetting
				.getMediaSavefileDir();
		String filePath = "";
		// Returns an empty string and creates nothing when storage is not mounted.
		if (isSdCardExist()) {
			String sdpath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator;
			File file = new File(sdpath + path);
			if (!file.exists()) {
				file.mkdirs();
			}
			// The directory created above comes from the media save setting, while this path sits
			// under FILE_NAME and has no extension.
			filePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ FILE_NAME
					+ File.separator + getCurrentTime();
			LogUtil.i(debug, TAG, "【SdcardPath.getSdCardPath()】【filePath="
					+ filePath + "】");
		}
		return filePath;
	}

	private String getCurrentTime() {
		currentTimeMillis = System.currentTimeMillis();
		// Millisecond names, so the shots of a burst (0.5 s apart) get a file each.
		String formateTimeDayToString = TimeFormatePresenter.formateTimeDayToString(currentTimeMillis, "yyyyMMddHHmmssSSS");
		LogUtil.i(debug, TAG, "【SdcardPath.getCurrentTime()】【formateTimeDayToString="+formateTimeDayToString+"】");
		return formateTimeDayToString;
	}



}
