/*
 * Write-only request of five String fields set through setters; any field whose setter is never
 * called stays null.
 */
package com.elladex.ezviewer.model.http.bean;

/** 校验验证码 (checkVerifyCode) **/
public class CheckVerificationCodeBean {

	private String t;
	private String cf;
	private String m;
	private String e;
	private String c;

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

	public void setC(String c) {
		this.c = c;
	}

}
