/*
 * Reports the UI language code from the Context's configuration, mapping Chinese with any country
 * but CN to English.
 */
package com.elladex.base.utils;

import android.content.Context;

import java.util.Locale;

public class LanguageEnvUtils {
	private static final boolean debug = true;
	private static final String TAG = LanguageEnvUtils.class.getSimpleName();
	public static String getLanguage(Context mContext) {
		String string = "";
		Locale locale = mContext.getResources().getConfiguration()
				.locale;
		String language = locale.getLanguage();
		String country = locale.getCountry();
		// Example: zh_TW and bare zh (empty country) give "en"; zh_CN gives "zh"; fr_FR gives
		// "fr".
		if (language.equalsIgnoreCase("zh") && !"CN".equalsIgnoreCase(country)) {
			language = "en";
		}
		string = language;
		LogUtil.i(debug, TAG, "【LanguageEnvUtils.getLanguage()】【string=" + string + "】");
		return string;
	}
}
