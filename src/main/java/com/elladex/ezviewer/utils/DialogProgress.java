/*
 * Wraps a ProgressDialog with a fixed loading message. Each show() creates a new dialog, close()
 * dismisses only the latest one, and show() must be called before close().
 */
package com.elladex.ezviewer.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogProgress {
	Context context;
	ProgressDialog mdialog;

	public DialogProgress() {
		
	}
	
	public DialogProgress(Context mcontext) {
		context=mcontext;
	}
	
	public void show() {
		mdialog=	new ProgressDialog(context);
		  mdialog.setTitle(null);
          mdialog.setMessage("正在加载....");
          mdialog.show();
          
	}
	public void close() {
		mdialog.dismiss();
	}

}
