/*
 * Read-only reply of three fields with getters only; verCode is an int, the other two are text.
 */
package com.elladex.ezviewer.model.http.bean;

/** 版本更新信息 (updatev2.json) **/
public class UpdateBean {

	private int verCode;
	private String apkName;
	private String content;

	public int getVerCode() {
		return verCode;
	}

	public String getApkName() {
		return apkName;
	}

	public String getContent() {
		return content;
	}

}
