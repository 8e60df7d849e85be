/*
 * Request with the same six field names as the bind request, in another order; every field has a
 * setter and none a getter, so any unset field stays null.
 */
package com.elladex.ezviewer.model.http.bean;

/** 解绑设备 (cancelEquipmentBind) **/
public class CancelEquipmentBind {

	private String t;
	private String cf;
	private String n2;
	private String sn;
	private String u;
	private String p;// MD5

	public void setT(String t) {
		this.t = t;
	}

	public void setCf(String cf) {
		this.cf = cf;
	}

	public void setN2(String n2) {
		this.n2 = n2;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setU(String u) {
		this.u = u;
	}

	public void setP(String p) {
		this.p = p;
	}

}
