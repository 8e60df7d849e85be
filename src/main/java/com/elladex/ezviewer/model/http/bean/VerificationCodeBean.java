/*
 * The five request fields are set through setters, while u has only a getter, so it gets a value
 * only when something outside fills it, as with a parsed reply; otherwise it stays null.
 */
package com.elladex.ezviewer.model.http.bean;

/** 获取验证码 (verification)，也是其返回数据 **/
public class VerificationCodeBean {

	private String t;
	private String cf;
	private String m;
	private String e;
	private String c;
	private String u;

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

	public String getU() {
		return u;
	}

}
