/*
 * Sets up the application on start and tears it down on exit. onCreate registers for events,
 * chooses the domestic or overseas server, starts a version check whose result arrives in
 * onEventMainThread and is stored, records the screen size, and starts the player SDK in the
 * background. Activities registered here can be finished together by killApp, which then clears
 * EventBus caches and kills the process. Methods marked @Background or @UiThread are dispatched by
 * AndroidAnnotations to a worker or the main thread. The protected overrides supply the base class
 * with its database, preferences, error logging and alarm.
 */
package com.elladex.ezviewer.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.util.DisplayMetrics;

import com.elladex.base.application.BaseApplication;
import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.conster.APIEventConster;
import com.elladex.base.eventbus.conster.ViewEventConster;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.http.HttpUrl;
import com.elladex.base.log.ExceptionHandler;
import com.elladex.base.log.HandleExceptionCallBack;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.AppConster;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.ImageloadUtil;
import com.elladex.base.utils.LanguageEnvUtils;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.SysInfoUtil;
import com.elladex.ezviewer.model.http.bean.UpdateBean;
import com.elladex.ezviewer.presenter.AddDemoDevicePresenter;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.elladex.ezviewer.utils.AlarmUtil;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lanvitia.airimos.wrapper.PlayerWrapper;
import com.lanvitia.play.utils.DeviceListManager;
import com.lanvitia.play.utils.RealPlayChannel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.UiThread;

@EApplication
public class CustomApplication extends BaseApplication implements HandleExceptionCallBack,
        AppConster, APIEventConster, ViewEventConster {
    /**
     * Assigned in onCreate; getInstance returns null until then.
     */
    private static CustomApplication _sRootApp;
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    private static final String TAG = "CustomApplication";
    //控制调试Log
    private static final boolean debug = true;

    public SharedXmlUtil mSharedXmlUtil;
    public LocalDataModel mLocalDataController;

    public static int mWidth;

    public static int mHeight;
    /**
     * Serializes loginCloud, so two background batches of cloud devices are not logged in and
     * saved at the same time.
     */
    public static byte[] lock = new byte[]{};
    /**
     * Activities are added by regiterOpenedActivity and are removed only by killApp.
     */
    public static List<Activity> _sOpenedActivitys = new ArrayList<Activity>();
    public static boolean isAskMobileTraffic = false;
    public static boolean isfirstUpdate = true;

    public static String PAKAGE_NAME;

    public static CustomApplication getInstance() {
        return _sRootApp;
    }

    /**
     * Removes only the user name, password and phone number from the "user" preferences; other
     * keys stay.
     */
    public void clearUserInfo() {
        //清空存储数据
        SharedXmlUtil share = SharedXmlUtil.getInstance(getApplicationContext(), "user");
        share.delete(KeysConster.username);
        share.delete(KeysConster.password);
        share.delete(KeysConster.mobilePhone);
    }

    /**
     * Order: drop cached images, finish every registered activity, clear EventBus caches, start
     * releaseAppMemory on its own thread, then kill this process at once.
     */
    public static void killApp() {
        //清空图片缓存
        ImageloadUtil.clearAllImageCache();

        if (_sOpenedActivitys != null) {
            for (int i = 0; i < _sOpenedActivitys.size(); i++) {
                _sOpenedActivitys.get(i).finish();
            }
            _sOpenedActivitys.clear();
            _sOpenedActivitys = null;
            _sOpenedActivitys = new ArrayList<Activity>();
        }

        /**
         * 清理订阅者
         */
        EventBus.clearCaches();
        EventBus.clearSkipMethodNameVerifications();

        _sRootApp.releaseAppMemory();

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void regiterOpenedActivity(Activity activity) {
        _sOpenedActivitys.add(activity);
    }

    @Override
    public void onTerminate() {
        LogUtil.i(debug, TAG, "【CustomApplication.onTerminate()】【 Start】");

        clearUp();

        super.onTerminate();
    }

    /**
     * Logs out every device before the SDK cleanup call, so the logouts still go through an
     * initialized SDK.
     */
    @Background
    void clearUp() {
        LogUtil.i(debug, TAG, "【CustomApplication.clearUp()】【 Start】");

        RealPlayChannel.getInstance().clearTempChannelList();

        DeviceListManager.getInstance().logoutAllEquipment();

        PlayerWrapper mPlayerWrapper = new PlayerWrapper();
        mPlayerWrapper.SDKCleanUPEx();

        LogUtil.i(debug, TAG, "【CustomApplication.clearUp()】【 End】");

    }

    @Background
    public void saveDemoDeviceToDB() {
        AddDemoDevicePresenter.addDemoDevoiceToDB(this);

    }

    /**
     * Registering for events before checkVersion makes sure the version result event is received.
     * selectorClients runs first so the server is chosen before that request is sent.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        EventBusUtil.getInstance().register(this);

        selectorClients();

        checkVersion();
        DisplayMetrics dm = getApplicationContext().getResources()
                .getDisplayMetrics();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;

        // Assigned only after selectorClients and checkVersion, so anything reached from those
        // calls that uses getInstance() gets null.
        _sRootApp = this;

        PAKAGE_NAME = getInstance().getPackageName();

        ImageloadUtil.initImageCacheFramework();

        initSDKAndLogin();

    }

    /**
     * On a first launch the server comes from the settings and the language. For example, with
     * isNeedServiceArea set and a Chinese language, the domestic URL is chosen and stored. On
     * later launches the stored type decides. Only the first-launch branch persists the choice.
     */
    public void selectorClients() {
        new HttpUrl();
        boolean isFirst = SharedXmlUtil.getInstance(this).read(KeysConster.isFirstLogin, true);
        String language = null;
        int type = 0;
        // Written as true on every start, whichever branch follows.
        SharedXmlUtil.getInstance(this).write(KeysConster.isFirstCloudLogin, true);

        language = LanguageEnvUtils.getLanguage(getApplicationContext());
        if (isFirst) {
            if (mCurrentSetting.isNeedServiceArea) {
                if (PublicConst.LANGUAGE_CHINESE.equals(language)) {
                    HttpUrl.selectVersionType(mCurrentSetting.domestic_base_url);
                    type = PublicConst.DOMESTIC;
                } else {
                    HttpUrl.selectVersionType(mCurrentSetting.overseas_base_url);
                    type = PublicConst.OVERSEAS;
                }
            } else {
                HttpUrl.selectVersionType(mCurrentSetting.domestic_base_url);
                type = PublicConst.DOMESTIC;
            }

            if (mCurrentSetting.isNeedDemo) {
                HttpUrl.DEMO_NAME = mCurrentSetting.demoName;

                // Runs in the background, so the demo device is added after this method returns.
                saveDemoDeviceToDB();
            }

            HttpUrl.VERSION_TYPE = type;
            SharedXmlUtil.getInstance(getApplicationContext()).write(KeysConster.versionType, type);
        } else {
            // Defaults to -1 when nothing is stored, which falls through to the overseas branch.
            int read = SharedXmlUtil.getInstance(getApplicationContext()).read(KeysConster.versionType, -1);
            if (PublicConst.DOMESTIC == read) {
                HttpUrl.selectVersionType(mCurrentSetting.domestic_base_url);
                type = PublicConst.DOMESTIC;
            } else {
                HttpUrl.selectVersionType(mCurrentSetting.overseas_base_url);
                type = PublicConst.OVERSEAS;
            }
            HttpUrl.VERSION_TYPE = type;
        }
    }

    void checkVersion() {
        LogUtil.i(debug, TAG, "【CustomApplication.checkVersion()】【 Start】");
        HttpDataModel.getInstance(this).checkUpdateVersion();
        LogUtil.i(debug, TAG, "【CustomApplication.checkVersion()】【 End】");

    }

    /**
     * Runs SDK initialization on a worker thread, so onCreate does not wait for it.
     */
    @Background
    void initSDKAndLogin() {
        PlayerWrapper mPlayerWrapper = new PlayerWrapper();
        mPlayerWrapper.SDKInitEx();
    }

    private void login() {
        LogUtil.i(debug, TAG, "【CustomApplication.login()】【 Start】");
        boolean isLogin = SharedXmlUtil.getInstance(getApplicationContext()).read(KeysConster.isLogin, false);
        if (isLogin) {
            loginCloudDevice();
            loginLocal();
        } else {
            loginLocal();
        }

        LogUtil.i(debug, TAG, "【CustomApplication.login()】【 End】");
    }

    @Background
    public void loginLoaclDevice() {
        loginLocal();
    }

    @Background
    void loginDevice() {
        login();
    }

    @UiThread
    void loginCloudDevice() {
        LogUtil.i(debug, TAG, "【CustomApplication.loginCloudDevice()】【 Start】");

        HttpDataModel.getInstance(getApplicationContext()).getDeviceInfo();

        LogUtil.i(debug, TAG, "【CustomApplication.loginCloudDevice()】【 End】");
    }

    private void loginLocal() {
        DeviceListManager.getInstance().loginDevices(this);
    }

    @Background
    public void loginCloud(List<DeviceInfoBean> deviceInfoBeanList) {
        synchronized (lock) {
            DeviceListManager.getInstance().loginAndSaveCloudDevice(deviceInfoBeanList, getApplicationContext());
        }
    }

    /**
     * The method name makes EventBus deliver on the main thread. On success, the installed version
     * code is compared with the server's. For example, installed 12 and server 13 stores
     * checkVersionSuccess, meaning an update exists; 13 against 13 stores checkVersionFail. A
     * failed request leaves the stored value unchanged.
     */
    public void onEventMainThread(APIMessage apiMessage) {
        switch (apiMessage.event) {
            // 版本检查结果
            case 40994:
                if (apiMessage.success) {
                    UpdateBean updateBean = (UpdateBean) apiMessage.data;
                    int versionCode = Integer.parseInt(SysInfoUtil.getVersionCode(this));
                    if (versionCode < updateBean.getVerCode()) {
                        SharedXmlUtil.getInstance(this).write(KeysConster.checkingVersion, KeysConster.checkVersionSuccess);
                    } else {
                        SharedXmlUtil.getInstance(this).write(KeysConster.checkingVersion, KeysConster.checkVersionFail);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Under memory pressure, drops the image cache on top of the framework's own handling.
        ImageloadUtil.clearAllImageCache();
    }

    /**
     * On a new thread, for each listed process less important than foreground, asks
     * ActivityManager to restart and then kill every one of its packages. System.gc runs once per
     * process entry.
     */
    public void releaseAppMemory() {
        new Thread() {
            @Override
            public void run() {

                ActivityManager activityManger = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                List<RunningAppProcessInfo> list = activityManger.getRunningAppProcesses();
                if (list != null)
                    for (int i = 0; i < list.size(); i++) {
                        RunningAppProcessInfo apinfo = list.get(i);
                        String[] pkgList = apinfo.pkgList;
                        // Larger importance values mean less important, so visible, service and
                        // cached processes pass this test, but foreground ones do not.
                        if (apinfo.importance > RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            for (int j = 0; j < pkgList.length; j++) {
                                activityManger.restartPackage(pkgList[j]);
                                activityManger.killBackgroundProcesses(pkgList[j]);
                            }
                        }
                        System.gc();
                    }
            }
        }.start();
    }

    @Override
    protected void main() {

    }

    @Override
    protected void initDataBase() {
        mLocalDataController = LocalDataModel.getInstance(getApplicationContext());

    }

    @Override
    protected void setOnErrorLogListener() {
        // Registers this object as the listener, so uncaught exceptions reach callback, which logs
        // the full stack trace.
        mExceptionHandler = ExceptionHandler.getInstanceMyExceptionHandler(
                getApplicationContext());// 异常Log处理
        mExceptionHandler.setUnCatchableAcceptListioner(this);
    }

    /**
     * Assigned only in setOnErrorLogListener; getExceptionHandler returns null before that runs.
     */
    private ExceptionHandler mExceptionHandler;

    public ExceptionHandler getExceptionHandler() {
        return mExceptionHandler;
    }

    @Override
    public void callback(Throwable ex) {
        LogUtil.e(debug, TAG, "【NeoApplication.callback()】【 info=" + android.util.Log.getStackTraceString(ex) + "】");
    }

    @Override
    protected void initXml() {
        mSharedXmlUtil = SharedXmlUtil.getInstance(getApplicationContext());
    }

    @Override
    protected void startAlarm() {
        // Passes a start time 3000 ms before now and a repeat interval of 30000 ms, that is 30
        // seconds.
        AlarmUtil.getAlarmInstance(getApplicationContext()).startRepeatAlarm(System.currentTimeMillis() - 3000, 30000);
    }
}
