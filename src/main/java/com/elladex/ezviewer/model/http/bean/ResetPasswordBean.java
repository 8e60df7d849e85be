/*
 * Write-only request of five String fields, with m and e next to p and no u; each setter stores
 * its argument unchanged.
 */
package com.elladex.ezviewer.model.http.bean;

/** 重置密码 (resetPassWord) **/
public class ResetPasswordBean {

	private String t;
	private String cf;
	private String m;
	private String e;
	private String p;// MD5

	public void setT(String t) {
		this.t = t;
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

	public void setP(String p) {
		this.p = p;
	}

}
