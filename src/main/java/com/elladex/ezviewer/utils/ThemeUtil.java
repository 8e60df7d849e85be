/*
 * Applies a drawable or a color, found by resource name at runtime, to a view according to a theme
 * number. loadResourceToView picks the name: THEME_1 appends "_1", and every other value uses the
 * name unchanged. loadResByView chooses a drawable or a color based on the view's class.
 * loadThemeDrawable and loadThemeColor resolve the name with Resources.getIdentifier in the app's
 * own package. If a resource is not found, the view is left unchanged and an error is logged.
 */
package com.elladex.ezviewer.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elladex.base.utils.LogUtil;

/**
 * 
 * 主题资源加载类 
 * 
 */
public class ThemeUtil {
	//是否开启Log
	private static final boolean debug = true;
	/**
	 * Both branches give the simple class name.
	 */
	private static final String TAG=debug ? ThemeUtil.class.getSimpleName() : ThemeUtil.class.getSimpleName();
	
	/**
	 * Theme numbers accepted by loadResourceToView.
	 */
	public final static int DEFAULT_THEME = 0;
	public final static int THEME_1 = 1;
	
	/**
	 * Resource type names passed to getIdentifier. Only the drawable and color types are used in
	 * this class.
	 */
	public final static String sDrawable = "drawable";
	public static final String sStyle = "style";
	public final static String sId = "id";
	public final static String sAnim = "anim";
	public final static String sString = "string";
	public static final String sLayout = "layout";
	public static final String sAttr = "attr";
	public static final String sColor = "color";
	public static final String sDimen = "dimen";
	public static final String sXml = "xml";
	public static final String sRaw = "raw";

	public static void loadResourceToView(Context context, String resourceName,
			View view, int themeType) {
		LogUtil.i(debug, TAG, "【" + TAG + "." + "loadResourceToView" + "()】"+"【view="+view+","+"resourceName="+resourceName+","+"themeType="+themeType+"】");
		
		// For example, "btn" with THEME_1 looks up "btn_1", while "btn" with DEFAULT_THEME or an
		// unknown number such as 5 looks up "btn".
		switch (themeType) {
		case DEFAULT_THEME:
			// The app's package name is passed as the package in which getIdentifier searches.
			loadResByView(context, context.getPackageName(), resourceName, view);
			break;
		case THEME_1:
			loadResByView(context, context.getPackageName(), resourceName + "_"
					+ themeType, view);
			break;
		default:
			loadResByView(context, context.getPackageName(), resourceName, view);
		}
	}

	private static void loadResByView(Context context, String themeName,
			String resourceName, View view) {
		if (context == null) {
			System.err.println("context == null");
			return;
		}
		if (view == null) {
			System.err.println("view==null");
			return;
		}

		Resources themeResources = context.getResources();
		Drawable d;
		// ImageButton is a subclass of ImageView, so it is excluded here. That way its drawable is
		// set as the background in the next branch, not as the image content.
		if ( view instanceof ImageView && !(view instanceof ImageButton) ) {
			d = loadThemeDrawable(themeResources, themeName, resourceName);
			if (d != null) {
				((ImageView) view).setImageDrawable(d);
			}else{
				LogUtil.e(debug, TAG, "【"+ TAG + "." + "loadResByView" + "()】"
						+"【resourceName="+resourceName+"】");
			}
		} else if (view instanceof ImageButton) {
			d = loadThemeDrawable(themeResources, themeName, resourceName);
			if (d != null) {
				((ImageButton) view).setBackgroundDrawable(d);
			}else{
				LogUtil.e(debug, TAG, "【"+ TAG + "." + "loadResByView" + "()】"
						+"【resourceName="+resourceName+"】");
			}
		} else if (view instanceof TextView) {
			// Every TextView subclass that reaches this branch gets a color resource applied as
			// its text color.
			int color = loadThemeColor(themeResources, themeName, resourceName);
			// 0 stands for "not found", so a color resource whose value is 0 is also logged and
			// not applied.
			if (color != 0) {
				((TextView) view).setTextColor(color);
			}else{
				LogUtil.e(debug, TAG, "【"+ TAG + "." + "loadResByView" + "()】"
						+"【resourceName="+resourceName+"】");
			}
		} else {
			// Any other view gets the color resource as its background color.
			int color = loadThemeColor(themeResources, themeName, resourceName);
			if (color != 0) {
				view.setBackgroundColor(color);
			}else{
				LogUtil.e(debug, TAG, "【"+ TAG + "." + "loadResByView" + "()】"
						+"【resourceName="+resourceName+"】");
			}
		}
	}

	/**
	 * 
	 * 加载图片
	 * 
	 * @param themeResources 资源
	 * @param themeName 包名
	 * @param resourceName 资源名
	 * @return 图片，找不到时为null
	 */
	private static Drawable loadThemeDrawable(Resources themeResources,
			String themeName, String resourceName) {
		int id;
		Drawable icon = null;
		try {
			// getIdentifier returns 0 for an unknown name, which skips getDrawable. A
			// NotFoundException is printed, and null is returned in both cases.
			id = themeResources.getIdentifier(resourceName, sDrawable,
					themeName);
			if (id != 0) {
				icon = themeResources.getDrawable(id);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		LogUtil.i(debug, TAG, "【"+TAG + "." +  "loadThemeDrawable" + "()】【icon="+icon+"】");
		return icon;
	}

	/**
	 * 
	 * 加载颜色
	 * 
	 * @param themeResources 资源
	 * @param mTheme 包名
	 * @param resourceName 资源名
	 * @return 颜色值，找不到时为0
	 */
	private static int loadThemeColor(Resources themeResources, String mTheme,
			String resourceName) {
		int id;
		int color = 0;
		try {
			// Same lookup as for drawables, but with the color type. The method returns 0 when the
			// name is unknown or the lookup throws.
			id = themeResources.getIdentifier(resourceName, sColor, mTheme);
			if (id != 0) {
				color = themeResources.getColor(id);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		LogUtil.i(debug, TAG, "【"+TAG + "." + "loadThemeColor" + "()】【color="+color+"】");
		return color;
	}

}
