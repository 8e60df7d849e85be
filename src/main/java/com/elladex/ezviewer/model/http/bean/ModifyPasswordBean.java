/*
 * Write-only request of five String fields; p and np are both hashed text, so each password is
 * hashed before its setter is called.
 */
package com.elladex.ezviewer.model.http.bean;

/** 修改密码 (modifypass) **/
public class ModifyPasswordBean {

	private String t;
	private String cf;
	private String u;
	private String p;// MD5
	private String np;// MD5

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

	public void setNp(String np) {
		this.np = np;
	}

}
