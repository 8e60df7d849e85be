/*
 * Network helpers: a connectivity check delegated to NetUtil, and the type of the active network.
 */
package com.elladex.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static boolean isConnect(Context context) {
        return NetUtil.isConnect(context);
    }

    /** 当前网络类型 (ConnectivityManager.TYPE_*, 1 = Wi-Fi); 无网络时为 -1 */
    public static int getActiveNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // -1 never matches a ConnectivityManager type, so callers can tell "no network" from a
        // real type.
        return info == null ? -1 : info.getType();
    }
}
