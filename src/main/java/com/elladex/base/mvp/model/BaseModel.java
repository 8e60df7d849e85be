/*
 * Builds the Authorization request parameter that model subclasses attach to authenticated calls.
 * It reads the saved user name and password through SharedXmlUtil, hashes the password with AbMd5
 * and Base64-encodes the pair.
 */
package com.elladex.base.mvp.model;

import android.content.Context;
import android.util.Base64;

import com.ab.http.AbRequestParams;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.SharedXmlUtil;

import java.io.UnsupportedEncodingException;

public abstract class BaseModel {

    /**
     * True for null or zero-length text; text made only of spaces counts as non-empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Builds the Authorization parameter from the stored user name and the MD5 of the stored password.
     */
    protected AbRequestParams getPublicParams(Context mContext) {
        String username = SharedXmlUtil.getInstance(mContext).read(KeysConster.username, null);
        String password = SharedXmlUtil.getInstance(mContext).read(KeysConster.password, null);

        String resultPass = AbMd5.MD5(password);
        byte[] enBytes = null;
        try {
            // The pair is joined as name:hash in UTF-8, so a user a becomes a: followed by the hex
            // digest.
            enBytes = (username + ":" + resultPass).getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT ends its output with a line break; trim strips it from the ends.
        String basePwd = Base64.encodeToString(enBytes, Base64.DEFAULT).trim();
        AbRequestParams params = new AbRequestParams();
        params.put("Authorization", basePwd);
        return params;
    }
}
