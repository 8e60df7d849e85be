/*
 * Write-only request of four String fields filled through setters; none has a getter.
 */
package com.elladex.ezviewer.model.http.bean;

/** 登录 (login) **/
public class LoginBean {

	private String t;
	private String u;
	private String p;// MD5
	private String cf;

	public void setT(String t) {
		this.t = t;
	}

	public void setU(String u) {
		this.u = u;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setCf(String cf) {
		this.cf = cf;
	}

}
