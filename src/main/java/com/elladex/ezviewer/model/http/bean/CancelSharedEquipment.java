/*
 * Write-only request of six String fields set through setters. of is a String as well, so callers
 * pass the text of the flag rather than a boolean.
 */
package com.elladex.ezviewer.model.http.bean;

/** 取消分享 (cancelSharedEquipment) **/
public class CancelSharedEquipment {

	private String t;
	private String u;
	private String p;// MD5
	private String n;
	private String st;
	private String of;// true：分享者取消; false：被分享者删除

	public void setT(String t) {
		this.t = t;
	}

	public void setU(String u) {
		this.u = u;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setN(String n) {
		this.n = n;
	}

	public void setSt(String st) {
		this.st = st;
	}

	public void setOf(String of) {
		this.of = of;
	}

}
