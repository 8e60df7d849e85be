/*
 * Read-only from outside: both private fields have getters and no setters.
 */
package com.elladex.ezviewer.model.db.bean;

/** 分享失败的一项：su 目标用户，fr 错误码 **/
public class SharedData {

    private String su;
    private int fr;

    public String getSu() {
        return su;
    }

    public int getFr() {
        return fr;
    }

}
