/*
 * Reads the stored login details through SharedXmlUtil from its default file, and delegates
 * emptiness checks to BaseModel.
 */
package com.elladex.base.utils;

import android.content.Context;

import com.elladex.base.mvp.model.BaseModel;
import com.elladex.base.mvp.model.consts.KeysConster;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return BaseModel.isEmpty(str);
    }

    /** 当前登录用户 id, 未登录时为 null */
    public static String getUserId(Context context) {
        // Null is the default, so a missing key, as with no user logged in, reads as null.
        return SharedXmlUtil.getInstance(context).read(KeysConster.uId, null);
    }

    public static String getUserName(Context context) {
        return SharedXmlUtil.getInstance(context).read(KeysConster.username, null);
    }

    public static String getPassWord(Context context) {
        return SharedXmlUtil.getInstance(context).read(KeysConster.password, null);
    }
}
