/*
 * Write-only request of eight String fields, the most of these requests; du and sdt are text like
 * the rest, so a number is passed as its string. Unset fields stay null.
 */
package com.elladex.ezviewer.model.http.bean;

/** 分享设备 (sharedEquipment) **/
public class SharedDevice {

	private String t;
	private String u;
	private String sd;
	private String p;// MD5
	private String n;
	private String st;
	private String du;// 权限
	private String sdt;

	public void setT(String t) {
		this.t = t;
	}

	public void setU(String u) {
		this.u = u;
	}

	public void setSd(String sd) {
		this.sd = sd;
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

	public void setDu(String du) {
		this.du = du;
	}

	public void setSdt(String sdt) {
		this.sdt = sdt;
	}

}
