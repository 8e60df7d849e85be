/*
 * Request body of six private String fields that callers fill through setters; nothing in the
 * class reads them back, and any field left unset stays null.
 */
package com.elladex.ezviewer.model.http.bean;

/** 绑定设备 (bindEquipment) **/
public class BindEquipmentBean {

	private String t;
	private String cf;
	private String u;
	private String p;// MD5
	private String sn;
	private String n2;

	public void setT(String t) {
		this.t = t;
	}

	public void setCf(String cf) {
		this.cf = cf;
	}

	public void setU(String u) {
		this.u = u;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setN2(String n2) {
		this.n2 = n2;
	}

}
