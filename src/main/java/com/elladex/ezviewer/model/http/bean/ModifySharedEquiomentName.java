/*
 * Five private String fields set through setters, with no getters; unlike most requests here, it
 * has no cf field.
 */
package com.elladex.ezviewer.model.http.bean;

/** 修改被分享设备名称 (name)，也是其返回数据 **/
public class ModifySharedEquiomentName {

	private String t;
	private String u;
	private String p;// MD5
	private String on;
	private String nn2;

	public void setT(String t) {
		this.t = t;
	}

	public void setU(String u) {
		this.u = u;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setOn(String on) {
		this.on = on;
	}

	public void setNn2(String nn2) {
		this.nn2 = nn2;
	}

}
