package com.elladex.softupdate.utils;

import android.content.Context;

import com.elladex.base.utils.AbSysUtil;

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
		return verCode > Integer.parseInt(AbSysUtil.getVersionCode(context));
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public String getDes() {
		return des;
	}
}
