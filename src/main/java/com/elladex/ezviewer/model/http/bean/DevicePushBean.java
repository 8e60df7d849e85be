/*
 * Write-only request of six String fields, with af carrying its flag as text. Unlike the other
 * requests here, it overrides toString to print every field.
 */
package com.elladex.ezviewer.model.http.bean;

/** 报警推送开关 (alarmPush) **/
public class DevicePushBean {

	private String t;
	private String mi;// 推送id
	private String sn;
	private String af;// true：开启; false：关闭
	private String u;
	private String p;// MD5

	public void setT(String t) {
		this.t = t;
	}

	public void setMi(String mi) {
		this.mi = mi;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setAf(String af) {
		this.af = af;
	}

	public void setU(String u) {
		this.u = u;
	}

	public void setP(String p) {
		this.p = p;
	}

	/**
	 * Any field not yet set prints as null.
	 */
	@Override
	public String toString() {
		return "DevicePushBean [t=" + t + ", mi=" + mi + ", sn=" + sn + ", af=" + af + ", u=" + u + ", p=" + p + "]";
	}

}
