/*
 * Loads the terms of service page into a WebView after AndroidAnnotations has bound the views. The
 * address comes from the application's current settings for the user's language. The back button
 * closes the screen, and the other FragActBase overrides are left empty.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 服务协议: the terms of service page for the current language, as the client settings name it.
 */
@EActivity(R.layout.act_service_agreement)
public class ServiceAgreementAct extends FragActBase {
	@ViewById(R.id.asaWebView)
	WebView mWebView;

	@AfterViews
	void main() {
		// Links stay in this view
		mWebView.setWebViewClient(new WebViewClient());
		// mNeoApplication comes from FragActBase. The address is read each time the screen is
		// built, not cached in this class.
		mWebView.loadUrl(mNeoApplication.mCurrentSetting.getServiceUrlByCurrentLauguage(this));
	}

	@Click(R.id.asaBack)
	void clickBack() {
		finish();
	}

	@Override
	public void setSubClassContext() {
	}

	@Override
	public void onEventMainThread(APIMessage event) {
	}

	@Override
	public void iniTheme() {
	}

	@Override
	public void refreshUI() {
	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {
	}
}
