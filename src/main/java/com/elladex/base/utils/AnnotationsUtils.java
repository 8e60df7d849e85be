/*
 * Maps a class to the class named by its canonical name plus an underscore. Null and
 * already-suffixed classes pass through, and an unchecked exception wraps a failed lookup.
 */
package com.elladex.base.utils;

public class AnnotationsUtils {
    public static Class get(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.getCanonicalName().endsWith("_")) {
            return cls;
        }
        String name = cls.getCanonicalName() + "_";
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Cannot find class for" + name, e);
        }
    }
}
