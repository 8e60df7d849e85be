/*
 * Account row in the UserInfo table with no explicit constructor. Only u and uid have getters, so
 * code that needs e or m reads the public fields.
 */
package com.elladex.ezviewer.model.db.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;

/** 云账号用户信息（登录/注册的返回数据） **/
@Table(name = "UserInfo")
public class UserInfo {

    @Id
    @Column(name = "id")
    public int id;

    @Column(name = "u")
    public String u;// 用户名

    @Column(name = "uid")
    public String uid;// 用户id

    @Column(name = "e")
    public String e;// 邮箱

    @Column(name = "m")
    public String m;// 手机号

    public String getU() {
        return u;
    }

    public String getUid() {
        return uid;
    }

}
