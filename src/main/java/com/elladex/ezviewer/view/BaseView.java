package com.elladex.ezviewer.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.elladex.base.utils.AbInnerUtil;

/**
 * Base of the file views; opens screens from the view's context.
 */
public class BaseView extends RelativeLayout {

	public BaseView(Context context) {
		super(context);
	}

	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** With needPowerOn the generated subclass cls_ is started instead of cls. */
	protected void openAct(Intent data, Class<?> cls, boolean needPowerOn) {
		if (data == null)
			data = new Intent();
		data.setClass(getContext(), needPowerOn ? AbInnerUtil.parse(cls) : cls);
		getContext().startActivity(data);
	}
}
