/*
 * Shows the About screen: the app's version name with a build date, the app icon, and an
 * update-check row. The row's text and clickability come from a stored check result. When the
 * views are ready, and again when the row is tapped while online, it requests an update check. The
 * reply comes back through onEventMainThread as event 40994 carrying an UpdateBean.
 * startGetUpdateVersion turns that into a VersionInfo and shows one reused update dialog if
 * canUpdate allows it. Tapping the icon five times shows a toast with the build time and the
 * current client settings.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elladex.base.clientcustomization.Clientsetting;
import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.http.HttpUrl;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.NetUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.application.CustomApplication;
import com.elladex.ezviewer.model.http.bean.UpdateBean;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.elladex.softupdate.utils.AbUpdateAppUtil;
import com.elladex.softupdate.utils.UpdateVersionAlertDialog;
import com.elladex.softupdate.utils.VersionInfo;
import com.lenovo.app.phone.mobilelenovo.R;

import java.text.SimpleDateFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_about)
public class AboutAct extends FragActBase {

	/**
	 * Both are passed to LogUtil.i; debug is fixed at true, so the log call in clickCheck always
	 * asks for output.
	 */
	private final static String TAG = AboutAct.class.getSimpleName();
	private static final boolean debug = true;
	
	@ViewById(R.id.ahIcon) ImageView ivIcon;
	@ViewById(R.id.ahCheckingResult) TextView tvCheckingResult;
	@ViewById(R.id.ahVersionCode) TextView tvCode;
	@ViewById(R.id.ahCheckVersion) RelativeLayout layoutCheckVersion;
	@ViewById(R.id.ahBack) View mAhBack;
	@ViewById(R.id.relative1) View mRelative1;
	@ViewById(R.id.textView1) View mTextView1;

	/**
	 * Copied from the most recent successful update response.
	 */
	private String content;
	private String apkName;
	/**
	 * Counts icon taps for clickIcon. It is reset to 0 on reaching 5, so the toast appears on the
	 * 5th, 10th, 15th tap and so on of this activity instance.
	 */
	private int clickCount = 0;
	/**
	 * Created on the first response that canUpdate accepts and reused afterwards; it keeps the
	 * VersionInfo it was built with.
	 */
	private UpdateVersionAlertDialog mAlert;
	
	@Override
	public void onEventMainThread(APIMessage apiMessage) {
		
		// Failed messages are ignored, and so are events other than 40994 and replies without
		// data.
		if(apiMessage.success){
			switch (apiMessage.event) {
				case 40994: 
					if(apiMessage.data != null){
						UpdateBean updateBean = (UpdateBean) apiMessage.data;
						content = updateBean.getContent();
						apkName = updateBean.getApkName();
						startGetUpdateVersion(updateBean);
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void setSubClassContext() {
		// mContext is used by HttpDataModel, SharedXmlUtil and ToastUtil throughout this class.
		mContext = AboutAct.this;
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
		// Views are filled from stored state first; the network answer arrives later through
		// onEventMainThread.
		initViews();
		HttpDataModel.getInstance(mContext).checkUpdateVersion();
		
	}
	
	private void initViews(){
		
		// Stays empty if any step below throws, so the label then reads like "2.1(Build)".
		String buildDate="";
		try{
			 ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), 0); 
			 // The build date is the modification time of the classes.dex entry inside the
			 // installed APK at sourceDir, formatted as eight digits: year, month, day.
			 ZipFile zf = new ZipFile(ai.sourceDir); 
			 ZipEntry ze = zf.getEntry("classes.dex"); 
			 long time = ze.getTime();
             SimpleDateFormat myFmt1=new SimpleDateFormat("yyyyMMdd");
             buildDate = myFmt1.format(new java.util.Date(time));
			 zf.close(); 
		} catch(Exception e){ }
		
		 try {

				PackageInfo packageInfo = getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
				String versionName = packageInfo.versionName;

				// For example, versionName "2.1" gives "2.1(Build" followed by the eight digits
				// and ")".
				tvCode.setText(versionName+"(Build"+buildDate+")");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			try {
				Drawable applicationIcon = getPackageManager().getApplicationIcon(mContext.getPackageName());
				ivIcon.setBackgroundDrawable(applicationIcon);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		// A null value (no check recorded) or a fail result disables the row. A success result
		// shows find_new_version and leaves the row clickable. Any other value leaves the layout
		// defaults.
		String check = SharedXmlUtil.getInstance(mContext).read(KeysConster.checkingVersion, null);
				if (check == null) {
					layoutCheckVersion.setClickable(false);
				}else if (check.equalsIgnoreCase(KeysConster.checkVersionSuccess)) {
					tvCheckingResult.setText(R.string.find_new_version);
					
				} else if (check.equalsIgnoreCase(KeysConster.checkVersionFail)) {
					tvCheckingResult.setText(R.string.no_new_version);
					layoutCheckVersion.setClickable(false);
				}
		
	}

	@Click(R.id.ahCheckVersion) void clickCheck(){
		// Without a connection only a toast is shown; otherwise it sends the same request as main,
		// and the reply is handled in onEventMainThread.
		boolean net = NetUtil.isConnect(this);
	    LogUtil.i(debug, TAG, "【MainAct.checkVersion()】【net="+net+"】");
		if(!net){
		 	ToastUtil.longShow(this, R.string.net_none);
		}else{
			HttpDataModel.getInstance(mContext).checkUpdateVersion();
		}
		
	}
	
	@Click(R.id.ahBack) void clickBack(){
		finish();
	}
	
	@Click(R.id.ahUserExp) void clickUserExp(){
		openAct(UserExperienceAct.class, true);
	}
	/**
	 *  
	 * desc：Every fifth click on the icon shows the build time and the client settings
	 */
	@Click(R.id.ahIcon) void clickIcon(){
		clickCount++;
		if(clickCount==5){
			clickCount = 0;
			String buildDate="";
			try{
				 ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), 0); 
				 ZipFile zf = new ZipFile(ai.sourceDir); 
				 ZipEntry ze = zf.getEntry("classes.dex"); 
				 long time = ze.getTime(); 
	             // Unlike initViews, this uses the default locale's date-time format, so the toast
	             // includes the time of day.
	             buildDate = SimpleDateFormat.getInstance().format(new java.util.Date(time));
				 zf.close(); 
			} catch(Exception e){ }
			
			Clientsetting mCurrentSetting = CustomApplication.getInstance().mCurrentSetting;
			ToastUtil.longShow(mContext, "Build Time: "+buildDate+"\n"+mCurrentSetting.toString());
	    }
	
		
	}
	
	
	void startGetUpdateVersion(UpdateBean updateBean){
		// The download URL is HttpUrl.download_Url with the APK name appended; if canUpdate
		// returns false, nothing is shown.
		VersionInfo versionInfo = new VersionInfo(updateBean.getVerCode(), HttpUrl.download_Url+updateBean.getApkName(), updateBean.getContent());
		if(versionInfo.canUpdate(this)){
			if(mAlert==null){
				mAlert = new UpdateVersionAlertDialog(AboutAct.this, new UpdateVersionAlertDialog.OnUpdateVersionAlertListenner() {
					
					@Override
					public void onUpdateVersionClickButton(VersionInfo versionInfo, int clickButton) {
						// button 1 confirms the update
						if(clickButton== 1 && versionInfo!=null){
							// The Handler is created on the thread running this callback, and the
							// download uses the URL stored in the dialog's VersionInfo.
							AbUpdateAppUtil.updateApp(AboutAct.this, new Handler(), versionInfo.getFileUrl());
						}
					}
				}, versionInfo);
			}
			// This guard stops a repeated check from calling show on an already visible dialog.
			if(!mAlert.isShowing()){
				mAlert.show();
			}
		}
	}

	@Override
	public void iniTheme() {
		// Each string names a theme resource loaded into the title bar, the title text and the
		// back button.
		ThemeUtil.loadResourceToView(this, "title_backgroung_color", mRelative1 , 0);
		ThemeUtil.loadResourceToView(this, "white", mTextView1 , 0);
		ThemeUtil.loadResourceToView(this, "back", mAhBack , 0);
		
	}
	
}
