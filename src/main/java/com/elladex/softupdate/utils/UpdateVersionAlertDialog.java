/*
 * A modal dialog that offers an app update with an update button and a cancel button, and reports
 * the tapped button to a listener together with the VersionInfo. Its views are inflated inside
 * show() after super.show(), so setForceUpdate can only be used after show(). Only the
 * three-argument constructor sets the info, the listener and the context that initViews relies on.
 */
package com.elladex.softupdate.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elladex.base.utils.LogUtil;
import com.lenovo.app.phone.mobilelenovo.R;

public class UpdateVersionAlertDialog extends Dialog implements
		android.view.View.OnClickListener {
	/**
	 * Receives the chosen button as BUTTON_UPDATE or BUTTON_CANCEL, together with the dialog's
	 * VersionInfo.
	 */
	public interface OnUpdateVersionAlertListenner {
		public static final int BUTTON_UPDATE = 1;
		public static final int BUTTON_CANCEL = 2;

		public void onUpdateVersionClickButton(VersionInfo info,
				int whichButtonType);
	}

	View _RootView;
	Button _UpdateButton;
	Button _CancelButton;
	TextView _UpdateInfoTextView;
	VersionInfo _versionInfo;
	Context _Context;
	OnUpdateVersionAlertListenner _Listenner;

	private static final boolean debug = true;
	private static final String TAG = "UpdateVersionAlertDialog";

	/**
	 * Hides cancel for a forced update, which leaves update as the only choice. The button fields
	 * are set in initViews.
	 */
	public void setForceUpdate(boolean isForceUpdate) {
		_UpdateButton.setVisibility(View.VISIBLE);
		if (isForceUpdate) {
			_CancelButton.setVisibility(View.GONE);
		} else {
			_CancelButton.setVisibility(View.VISIBLE);
		}
	}

	public UpdateVersionAlertDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public UpdateVersionAlertDialog(Context context, int theme) {
		super(context, theme);
	}

	public UpdateVersionAlertDialog(Context context,
			OnUpdateVersionAlertListenner listenner, VersionInfo info) {
		super(context, R.style.dialog);
		_versionInfo = info;
		_Listenner = listenner;
		_Context = context;
	}

	void initViews() {
		_RootView = LayoutInflater.from(_Context).inflate(
				R.layout.upgrade_version_alert, null);
		this.setContentView(_RootView);
		// With the dialog not cancelable, the back key does not close it, so the user has to press
		// one of the buttons.
		this.setCancelable(false);

		_UpdateButton = (Button) _RootView.findViewById(R.id.updateButton);
		_CancelButton = (Button) _RootView.findViewById(R.id.cancelButton);
		_UpdateInfoTextView = (TextView) _RootView
				.findViewById(R.id.update_info);
		_titleTextView = (TextView) _RootView.findViewById(R.id.title);

		_UpdateButton.setOnClickListener(this);
		_CancelButton.setOnClickListener(this);

		// When there is no info or its description is empty, the default text is shown and the
		// title keeps its layout text. Otherwise the title is set from an HTML string resource and
		// the description is shown.
		if (_versionInfo == null || "".equals(_versionInfo.getDes())) {
			_UpdateInfoTextView
					.setText(_Context.getString(R.string.update_info_default));
		} else {
			_titleTextView.setText(Html.fromHtml(_Context.getString(R.string.about_title_version_update)));
			_UpdateInfoTextView.setText(_versionInfo.getDes());
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// The dialog is dismissed before the listener runs.
			if (isShowing()) {
				dismiss();
			}

			if (v == _UpdateButton) {
				if (_Listenner != null) {
					_Listenner.onUpdateVersionClickButton(_versionInfo,
							OnUpdateVersionAlertListenner.BUTTON_UPDATE);
				}
			} else if (v == _CancelButton) {
				if (_Listenner != null) {
					_Listenner.onUpdateVersionClickButton(_versionInfo,
							OnUpdateVersionAlertListenner.BUTTON_CANCEL);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void show() {
		try {
			// Views exist only after initViews, which runs here after super.show(). Any exception
			// is printed and swallowed.
			super.show();
			initViews();
			LogUtil.i(debug, TAG, "【UpdateVersionAlertDialog.show()】【 Start】");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Assigned in initViews like the other view fields.
	 */
	private TextView _titleTextView;
}
