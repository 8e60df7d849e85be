package com.elladex.softupdate.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Server version of the app: code, APK download URL and release notes.
 */
public class VersionInfo {
	private int verCode;
	private String fileUrl;
	private String des;

	public VersionInfo(int verCode, String fileUrl, String des) {
		this.verCode = verCode;
		this.fileUrl = fileUrl;
		this.des = des;
	}

	/**
	 * True when the server's version code is above the installed versionCode.
	 */
	public boolean canUpdate(Context context) {
		try {
			return verCode > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public String getDes() {
		return des;
	}
}
