/*
 * Gives typed read, write and delete access to one SharedPreferences file at a time. A static
 * application context is kept so that later calls may pass null. Each getInstance call returns a
 * new wrapper around the named file, and every write or delete is committed at once.
 */
package com.elladex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具. The default file is "user" (the one clearUserInfo names). Once a
 * Context has been given, later calls may pass null.
 */
public class SharedXmlUtil {
    private static final String DEFAULT_FILE = "user";
    /**
     * Holds the application context, not the caller's, so no Activity is kept alive by this
     * static.
     */
    private static Context sContext;
    private SharedPreferences mSp;

    private SharedXmlUtil(SharedPreferences sp) {
        mSp = sp;
    }

    public static SharedXmlUtil getInstance(Context context) {
        return getInstance(context, DEFAULT_FILE);
    }

    /**
     * Synchronized so that concurrent callers do not interleave the write of sContext with its
     * read.
     */
    public static synchronized SharedXmlUtil getInstance(Context context, String fileName) {
        if (context != null)
            sContext = context.getApplicationContext();
        // A new wrapper on each call; wrappers for the same file share the data stored on disk.
        return new SharedXmlUtil(sContext.getSharedPreferences(fileName, Context.MODE_PRIVATE));
    }

    public boolean read(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public int read(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public long read(String key, long defValue) {
        return mSp.getLong(key, defValue);
    }

    public String read(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void write(String key, boolean value) {
        // Each write is its own commit, so it is on disk when the call returns; writing n keys
        // costs n commits.
        mSp.edit().putBoolean(key, value).commit();
    }

    public void write(String key, int value) {
        mSp.edit().putInt(key, value).commit();
    }

    public void write(String key, long value) {
        mSp.edit().putLong(key, value).commit();
    }

    public void write(String key, String value) {
        mSp.edit().putString(key, value).commit();
    }

    public void delete(String key) {
        mSp.edit().remove(key).commit();
    }
}
