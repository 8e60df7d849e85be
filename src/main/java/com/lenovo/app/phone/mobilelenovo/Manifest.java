/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.lenovo.app.phone.mobilelenovo;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lenovo.app.phone.mobilelenovo.permission.JPUSH_MESSAGE";
    }
}
