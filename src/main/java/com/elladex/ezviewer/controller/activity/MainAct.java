/*
 * Hosts the app's single main screen: a side drawer menu over a content area whose fragment is
 * swapped in response to numeric ViewMessage codes arriving on the event bus. When the views are
 * ready, main() may start an update check, creates the shared PlayerWrapper with this activity as
 * its alarm and exception listener, builds the drawer, chooses the first fragment and starts
 * device login. Broadcast receivers for the "repeat" action and for connectivity changes either
 * log devices back in or log them all out. Create and destroy events from the live and playback
 * screens queue or cancel a one-second delayed stop of all open streams on the static handler. SDK
 * alarm callbacks trigger delayed alarm searches, whose records are saved locally and end with a
 * refresh event.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.conster.APIEventConster;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.http.HttpUrl;
import com.elladex.base.log.ExceptionHandler;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbInnerUtil;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.base.utils.dateTime.DateTimeBean;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.application.CustomApplication;
import com.elladex.ezviewer.controller.fragment.AlarmPushActFrag;
import com.elladex.ezviewer.controller.fragment.CloudAccountInfoActFrag;
import com.elladex.ezviewer.controller.fragment.DeviceListFrag;
import com.elladex.ezviewer.controller.fragment.EventListActFrag;
import com.elladex.ezviewer.controller.fragment.FavoritesActFrag;
import com.elladex.ezviewer.controller.fragment.FileManagementActFrag;
import com.elladex.ezviewer.controller.fragment.LocalConfigActFrag;
import com.elladex.ezviewer.controller.fragment.LoginActFrag;
import com.elladex.ezviewer.controller.fragment.MainActFrag;
import com.elladex.ezviewer.controller.fragment.PlayBackActFrag;
import com.elladex.ezviewer.model.db.bean.EvenListBean;
import com.elladex.ezviewer.model.http.bean.UpdateBean;
import com.elladex.ezviewer.presenter.AlarmPushPresenter;
import com.elladex.ezviewer.utils.ErrorCodeUtils;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.elladex.ezviewer.utils.TrafficStatisticsUtil;
import com.elladex.softupdate.utils.AbUpdateAppUtil;
import com.elladex.softupdate.utils.UpdateVersionAlertDialog;
import com.elladex.softupdate.utils.VersionInfo;
import com.fenrora.airplayer.bean.AlarmBean;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.fenrora.airplayer.bean.NETDEVOptLogInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.airimos.wrapper.PlayerWrapper;
import com.lanvitia.play.utils.AlarmDataManager;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;
import com.lanvitia.play.utils.PlayBackChannel;
import com.lanvitia.play.utils.RealPlayChannel;

import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Implements the two PlayerWrapper listener interfaces so that main() can register this activity
 * for SDK alarm and device-exception callbacks.
 */
@EActivity(R.layout.act_main)
@WindowFeature({ Window.FEATURE_NO_TITLE })
public class MainAct extends FragActBase implements APIEventConster,PlayerWrapper.OnNotifyAlarmListener,PlayerWrapper.OnNotifyExceptionCallBackListener {
	
	/**调试开关*/
	private static final boolean debug = true;
	/**打印TAG*/
	private static final String TAG = "MainAct";
	private final int CHECK = 0x00;
	// Empty array used only as a monitor, so that background relogin runs started by different
	// broadcasts execute one at a time.
	byte [] lock = new byte[] {};
	// Created in initSildingMenu. Fragment switches, onResume and several event cases call
	// closeMenu or toggleMenu on it, so it must be built before initFragment runs.
	private MenuDrawer mDrawer;
	// Built the first time an update is found, then reused for later update results.
	private UpdateVersionAlertDialog mAlert;
	// Read from the drawer in initSildingMenu and used only in log output.
	int menuSize;
	int touchSize;
	// Static, so every instance and the static stop helpers share it. It carries the delayed
	// stop-all-channel messages and the unread-count runnable.
	private static Handler mhandler;
	// Keeps the last posted runnable so that the next drawer opening can remove it before posting
	// a new one.
	private Runnable mEvenlistIreadRunable;
	private static Runnable  mStopAllPlayChannelRunable;
	// Grace period in milliseconds between a screen's destroy event and stopping its streams. A
	// matching create event inside this window cancels the stop.
	private static final long STOP_ALL_CHANNEL_TIME = 1 * 1000;
	// "what" code that stops all real-play streams; the handler routes it to
	// stopRealPlayAllPlayChannel.
	private static final int MSG_WHAT_REALPLAY_STOP_ALL_CHANNEL = 0;
	// "what" code that stops the playback stream; the handler routes it to
	// stopPlayBackAllPlayChannel.
	private static final int MSG_WHAT_PLAYBACK_STOP_ALL_CHANNEL = 1;
	private static final int ALRM_DELAY = 10000;
	// Set to true on the destroy events and to false on the create events. Whether a stop actually
	// happens depends only on whether the delayed message is still queued; the stop methods do not
	// test these flags.
	private static boolean isNeedStopRealPlayChannel = false;
	private static boolean isNeedStopPlayBackChannel = false;
	static{
		// Dispatches the two delayed stop codes. Any other code is logged and ignored.
		mhandler = new Handler(){
			public void handleMessage(Message msg) {
				LogUtil.i(debug, TAG, "【MainAct.enclosing_method()】【"+"msg.what="+msg.what+"】");
				switch (msg.what) {
				case MSG_WHAT_REALPLAY_STOP_ALL_CHANNEL:
					stopRealPlayAllPlayChannel();
					break;
					
				case MSG_WHAT_PLAYBACK_STOP_ALL_CHANNEL:
					stopPlayBackAllPlayChannel();
					break;

				default:
					break;
				}
			};
		};
	}
	// Read by initFragment to choose between the playback fragment in full screen and the main
	// fragment.
	public static boolean isInPlayBack = false;
	public static boolean isInPlaylive = false;
	// Starts false. searchAlarmList does nothing while it is false.
	public static boolean isNeedSearchOnMain = false;//主页面警告查询 开关
	// Static so that the static stopAllChannel helper can reach it. It is assigned, and its
	// listeners set, in main().
	private static PlayerWrapper mPlayerWrapper;
	private ImageView evenimg;
	private ImageView heimg;
	private static final int CLOUD_TYPE = 1;
	private static int loginCount = 1;
	@ViewById(R.id.mainMenu)
	View mMainMenu;
	@ViewById(R.id.main_title)
	View mMain_title;
	@ViewById(R.id.relative1)
	View mRelative1;
	// Applies named theme resources to the top bar, the title and the menu button. It needs the
	// @ViewById fields, which are injected before this runs.
	@Override
	public void iniTheme() {
		ThemeUtil.loadResourceToView(this, "shape_top_corner", mRelative1, 0);
		ThemeUtil.loadResourceToView(this, "global_text_color", mMain_title, 0);
		ThemeUtil.loadResourceToView(this, "menu", mMainMenu, 0);
	}
	// The title-bar menu button opens or closes the drawer. Swipe is disabled, so this button and
	// event 40987 are the only ways to open it.
	@Click(R.id.mainMenu)
	void mainMenu(){
		mDrawer.toggleMenu();
	}
	/**
	 * 初始化侧滑栏
	 */
	void initSildingMenu(){
		getResources().getDisplayMetrics();
		
		// The first child of the content frame is the inflated act_main layout. It is taken before
		// MenuDrawer.attach and then handed to the drawer as its content view.
		View v = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
		mDrawer = MenuDrawer.attach(this, MenuDrawer.Type.OVERLAY);
		
		mDrawer.setMenuView(R.layout.ui_menu_layout_left_control);
		mDrawer.setContentView(v);
		
		mDrawer.setDrawerIndicatorEnabled(true);
		// TOUCH_MODE_NONE turns off edge and content swipes; event 57405 sets the same mode again.
		mDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
		//获取侧边栏尺寸
		menuSize = mDrawer.getMenuSize();
		//获取触摸边缘尺寸
		touchSize = mDrawer.getTouchBezelSize();
		
		System.out.println("侧边栏尺寸-------"+menuSize);
		System.out.println("侧touchSize边栏尺寸-------"+touchSize);
		
		//消息通知
		evenimg = (ImageView) mDrawer.findViewById(R.id.evenIsread);
		heimg = (ImageView) mDrawer.findViewById(R.id.heIsread);
		evenimg.setVisibility(View.GONE);
		heimg.setVisibility(View.GONE);
		mDrawer.setOnDrawerStateChangeListener(new MenuDrawer.OnDrawerStateChangeListener() {
			
			@Override
			public void onDrawerStateChange(int oldState, int newState) {
				// Runs on every change that leaves the closed state, that is, each time the drawer
				// starts opening. It refreshes the unread-event badge and the update badge.
				if(oldState == MenuDrawer.STATE_CLOSED){
					LogUtil.i(debug,TAG, "【MainAct.initSildingMenu()."+"】【oldState="+oldState+"】");
					evenlistUnRead(evenimg);
					checkUpdate();
				}
			}
			
			@Override
			public void onDrawerSlide(float openRatio, int offsetPixels) {
			}
		});
	}
	// Shows the update badge only if the stored check result equals checkVersionSuccess, which
	// startGetUpdateVersion writes. When no value is stored the default is checkVersionFail, so
	// the badge stays hidden.
	public void checkUpdate() {
		SharedXmlUtil sharedXmlUtil = SharedXmlUtil.getInstance(this);
		String update = sharedXmlUtil.read(KeysConster.checkingVersion,KeysConster.checkVersionFail);
		if(update.equals(KeysConster.checkVersionSuccess)){
			heimg.setVisibility(View.VISIBLE);
		}else{
			heimg.setVisibility(View.GONE);
		}
	}
	// Cloud devices are fetched only when a login flag is stored; otherwise alarm push is switched
	// off through the presenter. Local devices are logged in either way, on a background thread.
	private void login() {
		LogUtil.i(debug, TAG, "【CustomApplication.login()】【 Start】");
		boolean isLogin = SharedXmlUtil.getInstance(this).read(KeysConster.isLogin, false);
		if(isLogin){
			// 登录云账号设备
			loginCloudDevice();
		}else{
			//告警推送退出
			AlarmPushPresenter.getInstance(mContext).terminalInformationSet(false,false);
		}
		//登陆本地设备
		loginLocal();
		LogUtil.i(debug, TAG, "【CustomApplication.login()】【 End】");
	}
	
	// Removing the previous runnable means repeated drawer openings within two seconds lead to
	// only one database read. The read runs on mhandler two seconds after the last opening and
	// passes its result to countNums.
	@Background
	public void evenlistUnRead(final ImageView evenimage) {
		mhandler.removeCallbacks(mEvenlistIreadRunable);
		mEvenlistIreadRunable = new Runnable(){
			@Override
			public void run() {
				// Passed by value, so countNums always counts unread entries starting from zero.
				int count = 0;
				String userId = LocalDataModel.getInstance(MainAct.this
						.getApplicationContext()).getUserId();
				List<EvenListBean> mEvenBeans = LocalDataModel
						.getInstance(MainAct.this.getApplicationContext())
						.getEvenListIsread(userId);
				countNums(mEvenBeans, count);
			}
		};
		mhandler.postDelayed(mEvenlistIreadRunable, 2000);
		
	}
	// Runs on the UI thread because it changes the badge's visibility. Example: with three entries
	// of which one has isRead false, the count is 1 and the badge is shown. A null list, an empty
	// list or an all-read list hides it.
	@UiThread
	void countNums(List<EvenListBean> mEvenBeans ,int count) {
		LogUtil.i(debug, TAG, "【MainAct.evenlistIread()】【" + "mEvenBeans="
				+ (mEvenBeans == null ? 0 : mEvenBeans.size()) + "】");
		if (mEvenBeans != null && mEvenBeans.size() != 0) {
			for (int i = 0; i < mEvenBeans.size(); i++) {
				EvenListBean evenbean = mEvenBeans.get(i);
				if (!evenbean.isRead) {
					count++;
				}
			}
			LogUtil.i(debug, TAG, "【MainAct.evenlistIread()】【" + "count="
					+ count + "】");
			if (count > 0) {
				evenimg.setVisibility(View.VISIBLE);
			} else {
				evenimg.setVisibility(View.GONE);
			}
		} else {
			evenimg.setVisibility(View.GONE);
		}
	
	}
	/**
	 * 收到定时重新登录广播后，检查并重新登录设备。
	 * @param intent
	 */
	@Receiver(actions = "repeat")
	public void receivedLoginBeat(Intent intent) {
		TrafficStatisticsUtil.getInstance(this);
		// A relogin is attempted only when there is an active, available network. The demo-device
		// logout below runs in both cases.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			LogUtil.e(debug, TAG,
					"【MainAct.receivedLoginBeat()】【"
							+ " info=收到一分钟重新登录广播或者掉线广播开始重新登录设备】");
			checkAndReloginEquipment();
		}
		checkLoginOutDemo();
	}
	// Runs the demo-device logout off the main thread, because @Receiver callbacks arrive on the
	// main thread.
	@Background
	void checkLoginOutDemo(){
		DeviceListManager.getInstance().logoutDemoEquipment();
	}
	
	/**网络连接状态监听 */
	@Receiver(actions = "android.net.conn.CONNECTIVITY_CHANGE")
	public void receivedNetConnectState(Intent intent) {
		LogUtil.i(debug, TAG, "【ActBase.receivedConnectivity()】【"
				+ " info=info】");
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// With a usable network, stored crash logs are sent and devices are logged back in.
		// Without one, every channel is marked offline and every device is logged out.
		if (info != null && info.isAvailable()) {
			String name = info.getTypeName();
			// Uses a plain thread so that sending the logs does not block the receiver on the main
			// thread.
			new Thread(){
				public void run() {
					super.run();
					//网络恢复后发送本地保存的崩溃日志。
					ExceptionHandler.getInstanceMyExceptionHandler(mContext).sendErrorLogFromSdcard();
				}
			}.start();
			
			
			LogUtil.e(debug, TAG,
					"【MainAct.receivedNetConnectState()】【"
							+ " 网络恢复开始自动连接=info】");
			// 如果有网络连接做处理
			checkAndReloginEquipment();
			LogUtil.i(debug, TAG, "当前网络名称：" + name);
		} else {
			// 通道置为离线
			ChannelListManager.getInstance().setChannelInfoBeanOffline();
			//登出所有设备。
			loginOutAllEquipment();
			LogUtil.i(debug, TAG, "没有可用网络");
		}
	}
	// Background wrapper for logging out all devices, used when the network is lost.
	@Background
	void loginOutAllEquipment(){
		DeviceListManager.getInstance().logoutAllEquipment();
	}
	/**
	 * 登陆有效的设备到广域网平台。
	 * 
	 * @param infoBeans
	 */
	@Background
	public void loginCloud(List<DeviceInfoBean> infoBeans) {
		// Called from the 40986 handler with the device list returned by the cloud request. It
		// logs those devices in and saves them through the device list manager.
		DeviceListManager.getInstance().loginAndSaveCloudDevice(infoBeans, this);
	}
	// Order matters here. The wrapper must exist before any login, because alarm searches pass it
	// on. The drawer must exist before initFragment, which closes it. Login runs last.
	@AfterViews
	void main() {
		String stringByErrorCode = ErrorCodeUtils.getStringByErrorCode(getApplicationContext(), 19);
		LogUtil.i(debug, TAG, "【MainAct.main()】【stringByErrorCode="+stringByErrorCode+"】");
		// The update result comes back as APIMessage 40994. startGetUpdateVersion clears this flag
		// after showing the dialog, so later runs of main() in the same process skip the check.
		if(CustomApplication.isfirstUpdate){
			HttpDataModel.getInstance(mContext).checkUpdateVersion();
		}
		
		mPlayerWrapper = new PlayerWrapper();
		mPlayerWrapper.setmOnNotifyExceptionCallBackListener(this);
		mPlayerWrapper.setmOnNotifyAlarmListener(this);
		
		initSildingMenu();
		initFragment();
		// 登录流程
		login();
	}

	/**
	 * 收到新的Intent后进入事件列表
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtil.i(debug, TAG, "【MainAct.onNewIntent()】【"
				+ " info=info】");
		// The flag is only logged. Every new intent opens the event list through event 40968,
		// whatever the extra holds.
		boolean booleanExtra = getIntent().getBooleanExtra("JPushInterface", false);
		LogUtil.i(debug, TAG, "【MainAct.onNewIntent()】【"+"booleanExtra="+booleanExtra+"】");
		post(new ViewMessage(40968, null));
	}
	/**
	 * 登录获取到的设备列表，进行设备登录。
	 */
	@UiThread
    void loginCloudDevice(){
		// Requests the cloud device list. The reply arrives as APIMessage 40986, whose handler
		// clears the stored cloud devices and calls loginCloud.
		LogUtil.i(debug, TAG, "【MainAct.loginCloudDevice()】【 Start】");
		HttpDataModel.getInstance(this).getDeviceInfo();
		LogUtil.i(debug, TAG, "【MainAct.loginCloudDevice()】【 End】");
    }

	// Background wrapper for logging in local devices, so the main thread is not blocked.
	@Background
	public void loginLocal() {
		//本地登入改异步
		DeviceListManager.getInstance().loginDevices(this);
	}
	// First launch, with isFirstLogin missing or true, shows the login fragment. Later launches
	// show the event list if the intent came from a push, the playback fragment in full screen if
	// isInPlayBack is set, and otherwise the main fragment.
	private void initFragment() {
		boolean isFirst = SharedXmlUtil.getInstance(this).read(KeysConster.isFirstLogin, true);
		
		// Written as true on every start of this screen, whichever branch is taken.
		SharedXmlUtil.getInstance(this).write(KeysConster.isFirstCloudLogin, true);
		if (isFirst) {
			try {
				LoginActFrag fragment = (LoginActFrag) AbInnerUtil.parse(LoginActFrag.class).newInstance();
				switchContent(fragment);
				mDrawer.closeMenu();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			//点击推送进入消息列表
			Intent i = getIntent();
			boolean booleanExtra = i.getBooleanExtra("JPushInterface", false);
			LogUtil.i(debug, TAG, "【MainAct.initFragment()】【"+"booleanExtra="+booleanExtra+"】");
			if(booleanExtra){
				// 不再请求
				i.putExtra("JPushInterface", false);
				SharedXmlUtil.getInstance(this).write(KeysConster.isJPush, true);
				//进入消息
				post(new ViewMessage(40968, null));
				return ;
			}
			// The live view clears full-screen mode. The playback branch sets full screen before
			// switching.
			if(!isInPlayBack){
				AbScreenUtil.clearFullScreen(this);
				try {
					MainActFrag fragment = (MainActFrag) AbInnerUtil.parse(MainActFrag.class).newInstance();
					switchContent(fragment);
					mDrawer.closeMenu();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				if(isInPlayBack){
					AbScreenUtil.setFullScreen(this);
					try {
						PlayBackActFrag fragment = (PlayBackActFrag) AbInnerUtil.parse(PlayBackActFrag.class).newInstance();
						switchContent(fragment);
						mDrawer.closeMenu();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Written as false so that the login fragment appears only on the very first launch.
		SharedXmlUtil.getInstance(this).write(KeysConster.isFirstLogin, false);
	}
	/**
	 *  检查并重新登录设备
	 */
	
	@Background
	void checkAndReloginEquipment(){
		// Both the "repeat" and the connectivity receivers can start this at once. The lock makes
		// the demo-device login and the relogin check run serially.
		synchronized (lock) {
			LogUtil.i(debug, TAG, "【MainAct.checkAndReloginEquipment()】【" + " info=info】");
			//登录demo设备
			DeviceListManager.getInstance().loginPlayingDemoDevice();
			syCheckAndReloginEquipment(mContext);
		}
	}
	// When the manager reports that devices were logged in again, the cloud device list is
	// requested again, which leads back through APIMessage 40986 to loginCloud.
	synchronized void syCheckAndReloginEquipment(Context mContext) {
		//返回是否重新登录设备
		boolean checkAndReloginEquipment = DeviceListManager.getInstance().checkAndReloginEquipment(mContext);
		if(checkAndReloginEquipment){
			LogUtil.i(debug, TAG, "【MainAct.syCheckAndReloginEquipment()】【 Start】");
			loginCloudDevice();
			LogUtil.i(debug, TAG, "【MainAct.syCheckAndReloginEquipment()】【 End】");
		}
	}
	@UiThread
	void dismissDefineProgressDialog(){
		DialogUtil.showDefineProgressDialog(this);
	}

	// mContext, which the rest of this class uses, is assigned here.
	@Override
	public void setSubClassContext() {
		mContext = MainAct.this;
	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void refreshUI() {

	}

	/**事件总线接收函数*/
	@Override
	public void onEventMainThread(ViewMessage viewMessage) {
		LogUtil.i(debug, TAG, "【MainAct.onEventMainThread()】【"+"viewMessage="+viewMessage+"】");
		// Each event code is a navigation or state command. Most navigation cases build a fragment
		// through AbInnerUtil.parse(...).newInstance(), call switchContent and close the drawer. A
		// failed build is only printed, so the current content stays on screen.
		switch (viewMessage.event) {
		case 40962://主页面
			System.out.println("解禁Post是否执行？----------"+menuSize);
			try {
				MainActFrag fragment = (MainActFrag) AbInnerUtil.parse(MainActFrag.class).newInstance();
				switchContent(fragment);
				if(null != viewMessage.data){
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDrawer.closeMenu();
			break;
		case 40963://回放
			try {
				PlayBackActFrag backActFrag = (PlayBackActFrag) AbInnerUtil.parse(PlayBackActFrag.class).newInstance();
				switchContent(backActFrag);
				mDrawer.closeMenu();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 40964://设备列表
			try {
				DeviceListFrag equipmentList = (DeviceListFrag)AbInnerUtil.parse(DeviceListFrag.class).newInstance();
				switchContent(equipmentList);
				mDrawer.closeMenu();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 40965://文件管理
			try {
				FileManagementActFrag managementActFrag = (FileManagementActFrag) AbInnerUtil.parse(FileManagementActFrag.class).newInstance();
				switchContent(managementActFrag);
				mDrawer.closeMenu();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 40966://收藏夹
			try {
				FavoritesActFrag favoritesActFrag = (FavoritesActFrag) AbInnerUtil.parse(FavoritesActFrag.class).newInstance();
				switchContent(favoritesActFrag);
				mDrawer.closeMenu();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 40967://告警消息推送
			try {
				AlarmPushActFrag alarmPushActFrag = (AlarmPushActFrag)AbInnerUtil.parse(AlarmPushActFrag.class).newInstance();
				switchContent(alarmPushActFrag);
				mDrawer.closeMenu();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 40968://事件列表
			try {
				EventListActFrag localConfigActFrag = (EventListActFrag)AbInnerUtil.parse(EventListActFrag.class).newInstance();
				switchContent(localConfigActFrag);
				// When the message carries data the drawer is left as it is; only a message
				// without data closes it.
				if(null != viewMessage.data){
					
				}else{
					mDrawer.closeMenu();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 40969://本地设置
			try {
				LocalConfigActFrag localConfigActFrag = (LocalConfigActFrag) AbInnerUtil.parse(LocalConfigActFrag.class).newInstance();
				switchContent(localConfigActFrag);
				mDrawer.closeMenu();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 40970://用户
			// A stored login flag opens the account-info fragment; otherwise the separate
			// cloud-account activity is opened.
			boolean islogin = SharedXmlUtil.getInstance(mContext).read(KeysConster.isLogin, false);
			if(islogin){
				enterUserInfo();
			}else{
				enterUserLogin();
			}
			break;
		case 40971://帮助
			openAct(HelpAct.class, true);
			break;
		case 40987://侧边栏开关
			mDrawer.toggleMenu();
			break;
		case 40995:
			try {
				MainActFrag fra = (MainActFrag) AbInnerUtil.parse(MainActFrag.class).newInstance();
				switchContent(fra);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDrawer.closeMenu();
			break;
			//设备离线后
		case 41000:
			// Marks the device offline in the background. Messages without a device are ignored.
			if(viewMessage.data != null){
				DeviceInfoBean device = (DeviceInfoBean)viewMessage.data;
				String deviceId = device.getDeviceId();
				LogUtil.i(debug, TAG, "【MainAct.onEventMainThread()】【"+"deviceId="+deviceId+"】");
				offlineDevice(deviceId);
			}
			break;
			//设备登录成功
		case 40999:
			// After a device logs in, an alarm search is queued. The window starts at the last
			// stored event time for this user and device; if no event is stored, it starts at
			// "1970-01-01 00:00:00". The search runs only when a user ID exists.
			DeviceInfoBean deviceInfoBean = (DeviceInfoBean)viewMessage.data;
			if(deviceInfoBean != null){
				LogUtil.i(debug, TAG, "【MainAct.onEventMainThread()】【"
						+" info="+deviceInfoBean+"设备登录成功】");
				int lUserID = deviceInfoBean.getlUserID();
				DateTimeBean stBeginTime = TimeFormatePresenter.changeStringTimeToDateTimeBean("1970-01-01 00:00:00");
				String uid = LocalDataModel.getInstance(this).getUserId();
				//如果已经登录
				if(uid != null){
					DateTimeBean beginTime = LocalDataModel.getInstance(this).getEvenListLastTimeBean(uid,deviceInfoBean.getDeviceId());
					DateTimeBean stEndTime = TimeFormatePresenter.getCurrentTimeBeanAfter(8);
					stBeginTime = beginTime == null ? stBeginTime : beginTime;
					searchAlarmList(lUserID,deviceInfoBean.getDeviceId(),257, stBeginTime, stEndTime);
					LogUtil.i(debug, TAG, "【MainAct开始告警查询()】【"+"stEndTime="+stEndTime+",stBeginTime="+stBeginTime+"】");
				}
			}
			break;
			// The EvenListBean is passed to the fragment under KeysConster.playLive. This case and
			// 41002 do not close the drawer.
			case 41001://进入实时预览
				{
					EvenListBean ebean = (EvenListBean) viewMessage.data;
					LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()】【ebean="+ebean+"】");
					try {
						MainActFrag frag = (MainActFrag) AbInnerUtil.parse(MainActFrag.class).newInstance();
						Bundle args = new Bundle();
						args.putSerializable(KeysConster.playLive,ebean);
						frag.setArguments(args);
						switchContent(frag);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			// Same handoff as 41001, but the bean goes to the playback fragment under the same
			// key.
			case 41002://进入回放
				{
					EvenListBean ebean1 = (EvenListBean) viewMessage.data;
					LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()】【ebean1="+ebean1+"】");
					try {
						PlayBackActFrag playBackFrag = (PlayBackActFrag)AbInnerUtil.parse(PlayBackActFrag.class).newInstance();
						Bundle args = new Bundle();
						args.putSerializable(KeysConster.playLive,ebean1);
						playBackFrag.setArguments(args);
						switchContent(playBackFrag);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			// Example: a destroy event at t=0 queues a stop for t=1000 ms. A create event at t=400
			// ms removes that message, so the streams stay open while the screen is rebuilt.
			case 41008:
				isNeedStopRealPlayChannel = false;
				mhandler.removeMessages(MSG_WHAT_REALPLAY_STOP_ALL_CHANNEL);
				break;
			// Queues the real-play stop one second ahead; a 41008 event before then cancels it.
			case 41009:
				isNeedStopRealPlayChannel = true;
				mhandler.sendEmptyMessageDelayed(MSG_WHAT_REALPLAY_STOP_ALL_CHANNEL, STOP_ALL_CHANNEL_TIME);
				LogUtil.i(debug, TAG, "【MainAct.onEventMainThread()】【"
						+" info=APIEVENT_REALPLAY_DESTROY】");
				break;
			// Same cancel pattern as 41008, but for the playback stop message.
			case 41010:
				isNeedStopPlayBackChannel = false;
				mhandler.removeMessages(MSG_WHAT_PLAYBACK_STOP_ALL_CHANNEL);
				LogUtil.i(debug, TAG, "【MainAct.onEventMainThread()】【"
						+" info=APIEVENT_PLAYBACK_CREATE】");
				break;
			// Queues the playback stop one second ahead; a 41010 event before then cancels it.
			case 41011:
				isNeedStopPlayBackChannel = true;
				mhandler.sendEmptyMessageDelayed(MSG_WHAT_PLAYBACK_STOP_ALL_CHANNEL, STOP_ALL_CHANNEL_TIME);
				LogUtil.i(debug, TAG, "【MainAct.onEventMainThread()】【"
						+" info=APIEVENT_PLAYBACK_DESTROY】");
				break;
			// Only logged. The alarm data itself arrives through the PlayerWrapper callbacks.
			case 57398://告警推送播报
				LogUtil.e(debug, TAG, "【MainAct.onEventMainThread()】【"
						+" info=收到告警推送】");
				break;
			case 57405://禁用侧边栏
				System.out.println("禁用侧边栏Post是否执行？----------");
				mDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
				break;
			// Runs on a background thread, because it updates three registries.
			case 57407://删除设备
				deleteDevice(viewMessage);
				break;
			// Unlike delete, the edit runs directly on the main thread.
			case 57413://编辑设备
				editDevice(viewMessage);
				break;
			default:
				break;
			
		}
		
	}
	// Marks the device offline through the device list manager, off the main thread.
	@Background
	public void offlineDevice(String deviceID) {
		DeviceListManager.getInstance().setOfflineDeviceByDeviceID(deviceID);
	}
	
	// Runs on a background thread ten seconds after the call. It does nothing unless
	// isNeedSearchOnMain is true at that moment. Results arrive through nativeNotifyQueryAlarm.
	@Background(delay=10000)
	void searchAlarmList(int lUserID,String deviceId, int subType,DateTimeBean stBeginTime, DateTimeBean stEndTime){
		if (isNeedSearchOnMain) {
			AlarmDataManager.getInstance().searchAlarmList(lUserID, deviceId, subType, stBeginTime, stEndTime, mPlayerWrapper);
		}
	}
	// Shows the account-info fragment; a failed build is only printed.
	private void enterUserInfo() {
		try {
			CloudAccountInfoActFrag accountInfoActFrag = (CloudAccountInfoActFrag)AbInnerUtil.parse(CloudAccountInfoActFrag.class).newInstance();
			switchContent(accountInfoActFrag);
			mDrawer.closeMenu();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void enterUserLogin() {
		openAct(CloudAccountAct.class, true);
	}
	
	/**
	 * 捕捉返回事件按钮，两次按下返回键退出程序。
	 */
	private long mkeyTime = 0;
	// Pressing back twice within 2000 ms exits. Example: a press at time T shows a toast and
	// stores T. A second press at T+1500 gives a gap of 1500, which is not over 2000, so all
	// devices are logged out and the process is killed. A second press at T+2500 shows the toast
	// again and stores the new time. Handled back presses return false; other keys go to the
	// superclass.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (System.currentTimeMillis() - mkeyTime > 2000) {
				mkeyTime = System.currentTimeMillis();
				Toast.makeText(mContext, R.string.press_again_exit, Toast.LENGTH_SHORT)
						.show();
			} else {
				//登出所有设备
				DeviceListManager.getInstance().logoutAllEquipment();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
				System.gc();
				finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// 读取横竖屏配置
	    boolean isPortrait = SharedXmlUtil.getInstance(mContext).read(KeysConster.isPortrait, true);
	    if (isPortrait) {
			AbScreenUtil.setPortrait(mContext);
		} else {
			AbScreenUtil.setDefaultScreen(mContext);
		}
	    mDrawer.closeMenu();
		System.out.println("主ActivityResume方法");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.i(debug, TAG, "【MainAct.onDestroy()】【"+" info】");
	}
	
	
	/**************************告警回调*****************************************************************************/
	@Override
	public void nativeNotifyAlarm(AlarmBean alarm) {
		LogUtil.e(debug, TAG, "【MainAct.nativeNotifyAlarm()】【"+" info=sdk告警回调】");
		LogUtil.i(debug, TAG, "【MainAct.nativeNotifyAlarm()】【"+"alarm="+alarm+"】");
		// Maps the SDK user ID to a device ID and searches using the alarm type as the sub-type,
		// with start and end both set to the alarm time. The ten-second delay and the
		// isNeedSearchOnMain gate still apply.
		String deviceID = DeviceListManager.getInstance().getDeviceIDBeanByUserId(alarm.dwUserID);
		searchAlarmList(alarm.dwUserID,deviceID, alarm.wAlarmType, TimeFormatePresenter.getTimeBean(alarm.stAlarmTime), TimeFormatePresenter.getTimeBean(alarm.stAlarmTime));
	}

	@Override
	public void nativeNotifyQueryAlarm(final boolean isQueryAlarmEnd, final NETDEVOptLogInfoBean optLogInfoBean) {
		// Called once for each record while the search is running, which saves that record in the
		// background. It is called with isQueryAlarmEnd true when the search is over, which posts
		// 57415 so that lists refresh.
		LogUtil.i(debug, TAG, "【MainAct.nativeNotifyQueryAlarm()】【"+"isQueryAlarmEnd="+isQueryAlarmEnd+"】");
		// 判断是否结束搜索后台任务
		if (!isQueryAlarmEnd) {
			// 正在搜索，保存事件
			saveEvent(optLogInfoBean);
		} else {
			// 搜索结束，通知刷新列表
			post(new ViewMessage(57415, null));
		}
		LogUtil.i(debug, TAG, "【MainAct.nativeNotifyQueryAlarm()】【"+" end】");
	}
	@Background
	void saveEvent(NETDEVOptLogInfoBean optLogInfoBean){
		// Records are stored only when LocalDataModel has a user ID; otherwise they are dropped.
		LocalDataModel instance = MainAct.this != null ? LocalDataModel
				.getInstance(MainAct.this) : LocalDataModel
				.getInstance(MainAct.this);
		// 是否登录成功
		String uid = LocalDataModel.getInstance(MainAct.this).getUserId();
		if (uid != null) {
			instance.saveEventbean(MainAct.this,uid,optLogInfoBean);
		}
	}
	// Any exception callback marks the device for lUserID offline; dwType and lHandle are not
	// read. An unknown user ID changes nothing.
	@Override
	public void nativeNotifyExceptionCallBack(int dwType, int lUserID,int lHandle) {
		LogUtil.e(debug, TAG, "【MainAct.initSDK().new OnNotifyExceptionCallBackListener()】【"+" info=收到SDK 回调设备】");
		DeviceInfoBean deviceInfoBean = DeviceListManager.getInstance().getDeviceInfoBeanByUserId(lUserID);
		if (deviceInfoBean != null) {
			offlineDevice(deviceInfoBean.getDeviceId());
		}
	}
	// Mode 0 stops real-play handles and mode 1 stops playback handles. A new thread does the
	// work, and each channel is handled under its own lock. Only channels whose device has login
	// status 1 are touched. A handle of -1 means no open stream, and it is reset to -1 after
	// stopping so that repeated calls skip it. A null list or null entries are skipped.
	private static void stopAllChannel(final List<ChannelInfoBean> channelList,final int mode) {
		new Thread() {
			public void run() {
				super.run();
				LogUtil.i(debug, TAG, "【MainAct.stopAllChannel()】【"+"channelList="+channelList+"】 ");
				if (null!=channelList) {
					for (int i = 0; i <channelList.size(); i++) {
						ChannelInfoBean channelInfoBean = channelList.get(i);
						if(null!=channelInfoBean){
							Object lock = channelInfoBean.getLock();
							synchronized (lock) {
								
								if(channelInfoBean.getDeviceInfoBean().getmLoginStatus() == 1){
									if (mode == 0) {
										int realPlayUlStreamHandle = channelInfoBean.getRealPlayUlStreamHandle();
										if (realPlayUlStreamHandle != -1) {
											mPlayerWrapper.stopEx(realPlayUlStreamHandle);
											channelInfoBean.setRealPlayUlStreamHandle(-1);
										}
									}else if (mode == 1) {
										int mPlayBackUlStreamHandle =channelInfoBean.getPlayBackUlStreamHandle();
										if (mPlayBackUlStreamHandle != -1) {
											mPlayerWrapper.stopPlayBackEx(mPlayBackUlStreamHandle);
											channelInfoBean.setPlayBackUlStreamHandle(-1);
										}
									}
								}
							}
						}
					}
				}
			}
		}.start();
	}
	// Stops every channel held by RealPlayChannel in mode 0.
	public static void stopRealPlayAllPlayChannel(){
		LogUtil.i(debug, TAG, "【MainAct.stopRealPlayAllPlayChannel()】【"+" info=进入 】isNeedStopRealPlayChannel="+isNeedStopRealPlayChannel);
		stopAllChannel(RealPlayChannel.getInstance().getmListChannelInfoBean(), 0);
	}
	// Playback has at most one channel, so it is wrapped in a one-element list. The playback state
	// is cleared even when there is no playback bean.
	public static void stopPlayBackAllPlayChannel(){
		if (PlayBackChannel.getInstance().getmPlayBackbean() != null) {
			List<ChannelInfoBean> channelList = new ArrayList<ChannelInfoBean>();
			channelList.add(PlayBackChannel.getInstance().getmPlayBackbean().getmPlaybackchannel());
			stopAllChannel(channelList, 1);
		}
		PlayBackChannel.getInstance().clear();
	}
	// Removes the device from the device list and from both the real-play and playback registries,
	// so no stale channel remains.
	@Background
	void deleteDevice(ViewMessage viewMessage) {
		DeviceInfoBean deviceInfoBean = (DeviceInfoBean)viewMessage.data;
		DeviceListManager.getInstance().deleteDevice(deviceInfoBean);
		RealPlayChannel.getInstance().deleteDevice(deviceInfoBean);
		PlayBackChannel.getInstance().deleteDevice(deviceInfoBean);
	}
	/**api事件总线接收函数*/
	@Override
	public void onEventMainThread(APIMessage apiMessage) {
		LogUtil.i(debug, TAG, "【MainAct.onEventMainThread()】【"+"apiMessage="+apiMessage+"】");
		switch (apiMessage.event) {
		// On success, every cloud device stored locally is deleted before the new list is logged
		// in. A null list posts 57400 with the string "null" instead. On failure, the server
		// description is shown as a toast.
		case 40986:
			if(apiMessage.success){
				//清除本地数据库中的云设备。
				LocalDataModel.getInstance(mContext).deleteAllCloudDevice();
				if(apiMessage.data == null){
					EventBusUtil.getInstance().post(new ViewMessage(57400, "null"));
				}else if(apiMessage.data != null){
					List<DeviceInfoBean> deviceInfoBeans = (List<DeviceInfoBean>) apiMessage.data;
					//登入所有设备
					loginCloud(deviceInfoBeans);
				}
			}else{
				ToastUtil.shortShow(mContext, apiMessage.description);
			}
			break;
		case 40994://版本更新
			// Only a successful reply that carries data is passed on for the version comparison.
			if(apiMessage.success && apiMessage.data != null){
				UpdateBean updateBean = (UpdateBean) apiMessage.data;
				startGetUpdateVersion(updateBean);
			}
			break;
		default:
			
			break;
		}
	}
	// The download URL is HttpUrl.download_Url followed by the APK name. When canUpdate is true,
	// success is stored, which drives the update badge. The dialog is built once, and shown only
	// while isfirstUpdate is still true, which is then cleared, so later results only update the
	// badge. Button 1 with a non-null version starts the download. Otherwise failure is stored and
	// the badge hides.
	void startGetUpdateVersion(UpdateBean updateBean){
		
		VersionInfo versionInfo = new VersionInfo(updateBean.getVerCode(),HttpUrl.download_Url+updateBean.getApkName(),updateBean.getContent());
		if(versionInfo.canUpdate(this)){
			SharedXmlUtil.getInstance(this).write(KeysConster.checkingVersion, KeysConster.checkVersionSuccess);
			//首次创建升级提示框
			if (mAlert == null) {
				mAlert = new UpdateVersionAlertDialog(this, new UpdateVersionAlertDialog.OnUpdateVersionAlertListenner() {
					
					@Override
					public void onUpdateVersionClickButton(VersionInfo version,
							int clickButton) {
						if(clickButton == 1 && version != null){
							AbUpdateAppUtil.updateApp(MainAct.this, new Handler(), version.getFileUrl());
						}
					}
				},versionInfo);
			}
			if(CustomApplication.isfirstUpdate){
				if(!mAlert.isShowing()){
					mAlert.show();
				}
				CustomApplication.isfirstUpdate = false;
			}
		}else{
			SharedXmlUtil.getInstance(this).write(KeysConster.checkingVersion, KeysConster.checkVersionFail);
		}
	}
	// Applies the edited device to the device list manager and to both channel registries, in that
	// order.
	private void editDevice(ViewMessage viewMessage) {
		DeviceInfoBean deviceInfoBean = (DeviceInfoBean)viewMessage.data;
		DeviceListManager.getInstance().editDevice(deviceInfoBean);
		RealPlayChannel.getInstance().editDevice(deviceInfoBean);
		PlayBackChannel.getInstance().editDevice(deviceInfoBean);
	}
	
}
