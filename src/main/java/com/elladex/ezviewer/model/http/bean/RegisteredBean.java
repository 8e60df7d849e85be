/*
 * Write-only request of five String fields; it has no u field, unlike the login request, and any
 * unset field stays null.
 */
package com.elladex.ezviewer.model.http.bean;

/** 注册 (register) **/
public class RegisteredBean {

	private String t;
	private String p;// MD5
	private String cf;
	private String m;
	private String e;

	public void setT(String t) {
		this.t = t;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setCf(String cf) {
		this.cf = cf;
	}

	public void setM(String m) {
		this.m = m;
	}

	public void setE(String e) {
		this.e = e;
	}

}
