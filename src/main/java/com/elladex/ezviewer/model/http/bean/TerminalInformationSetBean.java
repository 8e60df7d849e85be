/*
 * Carries the string fields of a MobileInfo request that registers this phone and its push
 * switches with the server; AlarmPushPresenter fills it in and passes it to the HTTP model.
 */
package com.elladex.ezviewer.model.http.bean;

public class TerminalInformationSetBean {

	private String t;// MobileInfo
	private String mi;// 推送id
	private String mo;// android
	/**
	 * Filled with "android" followed by the OS release, so release 13 gives "android13".
	 */
	private String mv;
	private String df;// true：开启; false：关闭
	/**
	 * Set from a boolean, so it holds "true" or "false", like df.
	 */
	private String jf;
	/**
	 * Holds the panel user name, or the MD5 of the push id if no user name is stored.
	 */
	private String u;
	/**
	 * Holds the MD5 of the stored password, or the MD5 of the push id if no password is stored.
	 */
	private String p;
	private String jn;
	/**
	 * Holds the language string reported for the current context.
	 */
	private String al;

	public String getJn() {
		return jn;
	}

	public void setJn(String jn) {
		this.jn = jn;
	}

	public String getAl() {
		return al;
	}

	public void setAl(String al) {
		this.al = al;
	}

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getMi() {
		return mi;
	}

	public void setMi(String mi) {
		this.mi = mi;
	}

	public String getMo() {
		return mo;
	}

	public void setMo(String mo) {
		this.mo = mo;
	}

	public String getMv() {
		return mv;
	}

	public void setMv(String mv) {
		this.mv = mv;
	}

	public String getDf() {
		return df;
	}

	public void setDf(String df) {
		this.df = df;
	}

	public String getJf() {
		return jf;
	}

	public void setJf(String jf) {
		this.jf = jf;
	}

	public String getU() {
		return u;
	}

	public void setU(String u) {
		this.u = u;
	}

	public String getP() {
		return p;
	}

	public void setP(String p) {
		this.p = p;
	}

	@Override
	public String toString() {
		return "TerminalInformationSetBean [t=" + t + ", mi=" + mi + ", mo="
				+ mo + ", mv=" + mv + ", df=" + df + ", jf=" + jf + ", u=" + u
				+ ", p=" + p + ", jn=" + jn + ", al=" + al + "]";
	}

}
