/*
 * Loads the class whose canonical name is the given class's name plus a trailing underscore. It
 * returns null for null, returns a class already ending in underscore as is, and throws unchecked
 * when the class is missing.
 */
package com.elladex.base.utils;

public class AbInnerUtil {
	/**
	*<p/>Title: parse<p/>
	*<p/>Description:获取视图类的inner 类<p/>
	*@param cls 视图类的Class
	*@return
	*/
	public static Class parse(Class cls) {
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
