/*
 * Write-only request of five String fields; nu is sent next to the current u and p, and nothing in
 * the class reads any of them.
 */
package com.elladex.ezviewer.model.http.bean;

/** 修改用户名 (name) **/
public class ModifyUserInfoBean {

	private String t;
	private String cf;
	private String u;
	private String p;// MD5
	private String nu;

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

	public void setNu(String nu) {
		this.nu = nu;
	}

}
