/*
 * Shows one bundled help page in a WebView, chosen by an index passed in the intent extra
 * KeysConster.ezHelp. main calls initData, then initViews, then loadHtml. This order is required
 * because the index and both string arrays must be read before the title is set and the page URL
 * is built. The same index selects the title from helpItemName and the HTML file name from
 * helpItem. The file is taken from the Chinese asset folder when the device language is "zh", and
 * from the English folder otherwise.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.LanguageEnvUtils;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_about_loadhtml)
public class AboutLoadHtml extends FragActBase {

	private final static String TAG = AboutLoadHtml.class.getSimpleName();
	private static final boolean debug = true;
	@ViewById(R.id.aahTitle) TextView tvTitle;
	@ViewById(R.id.aahWebView) WebView mWebView;
	
	/**
	 * Defaults to -1 when the extra is absent.
	 */
	private int helpItemId;
	private String[] helpItem;
	private String[] helpItemName;
	
	@Override
	public void onEventMainThread(APIMessage apiMessage) {
		
	}

	@Override
	public void setSubClassContext() {
		
	}

	@Override
	public void refreshUI() {
		
	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode,
			Intent intent) {
		
	}
	
	@AfterViews
	void main(){
		initData();
		initViews();
		loadHtml();
	}
	
	private void initViews(){
		try {
			// If indexing fails, the exception is swallowed and the title keeps its layout text.
			tvTitle.setText(helpItemName[helpItemId]);
		} catch (Exception e) {
		}
	}
	
	private void initData(){
		Intent intent = getIntent();
		helpItemId = intent.getIntExtra(KeysConster.ezHelp, -1);
		helpItem = getResources().getStringArray(R.array.helpItem);
		helpItemName = getResources().getStringArray(R.array.helpItemName);
	}
	
	public void loadHtml() { 

		WebSettings webSettings = mWebView.getSettings();  
		
		mWebView.setVerticalScrollbarOverlay(true); 
        // JavaScript is enabled, pages are laid out as a single zoomable column, and they open
        // fully zoomed out.
        mWebView.getSettings().setJavaScriptEnabled(true);  
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        
        String language = LanguageEnvUtils.getLanguage(mContext);
        LogUtil.i(debug, TAG, "【AboutLoadHtml.loadHtml()】【language="+language+"】");
        // only Chinese has its own pages, everything else falls back to English
        if(!language.equalsIgnoreCase("zh")){
	    	language = "en";
        }
        
        String filename = "file:///android_asset/html_"+language+"/"+helpItem[helpItemId]+".html";
        mWebView.loadUrl(filename);
	  }
	
	@Click(R.id.aahBack) 
	void clickBack() {
		finish();
	}

	@Override
	public void iniTheme() {
		
	} 

}
