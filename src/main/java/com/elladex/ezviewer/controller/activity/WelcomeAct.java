/*
 * Starts the app by showing a splash image and deciding whether to show the guide pages, a
 * password check or the main screen. main keys a first-launch flag by version code. A first launch
 * either opens the guide or marks itself done and calls initApp. Later launches with encryption on
 * open the text or gesture password screen for a result, and onActivityResult turns "pass" into
 * initApp and "finish" into closing. initApp waits three seconds before gotoMain opens MainAct,
 * and native player errors jump straight to gotoMain. The activity also handles EventBus
 * version-check replies and publishes itself through the static getContext.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import cn.jpush.android.api.InstrumentedActivity;

import com.elladex.base.clientcustomization.Clientsetting;
import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.conster.APIEventConster;
import com.elladex.base.eventbus.conster.ViewEventConster;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbInnerUtil;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.AbSysUtil;
import com.elladex.base.utils.ImageloadUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.SysInfoUtil;
import com.elladex.ezviewer.application.CustomApplication;
import com.elladex.ezviewer.model.http.bean.UpdateBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.airimos.wrapper.PlayerWrapper;

/**
 * 程序入口
 */
public class WelcomeAct extends InstrumentedActivity implements ViewEventConster, APIEventConster, PlayerWrapper.OnNotifyLastErrorListener, PlayerWrapper.OnNotifyExceptionCallBackListener {

    private static final String TAG = WelcomeAct.class.getSimpleName();
    private static final boolean debug = true;
    /**
     * Static so other screens can reach a context through getContext; it points at the latest
     * WelcomeAct created.
     */
    private static Context mContext;//上下文

    private EventBusUtil mEventBus;
    private ImageView view;

    /**
     * One request code serves both password screens, so onActivityResult handles either reply the
     * same way.
     */
    private int REQUEST_CODE = 1;

    /**
     * Created in initApp and cleared in onDestroy so a pending gotoMain does not run after the
     * activity is destroyed.
     */
    Handler _Handler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏头部标题栏和全屏
        AbScreenUtil.setFullScreen(this);
        AbScreenUtil.setFeatureNoTitle(this);


        setContentView(R.layout.act_welcome);

        mEventBus = EventBusUtil.getInstance();

        mContext = this;
        // Registration has to happen before any version-check reply arrives in onEventMainThread;
        // onDestroy unregisters the same context.
        mEventBus.register(mContext);

        initViews();
        main();
    }


    private void initViews() {

        view = (ImageView) this.findViewById(R.id.awWelcome);
        ImageloadUtil.showImage("drawable://2130837891", view);

    }

    /**
     * 首次启动进入引导页，否则按密码类型验证后进入MainAct
     */
    void main() {
        // Including the version code makes each new version count as a first launch again, for
        // example version 12 gives "Welcome12", which reads as true until written false.
        String key = "Welcome" + AbSysUtil.getVersionCode(mContext);
        LogUtil.i(true, TAG, "【WelcomeAct.main()】" + "【key=" + key + "】");
        boolean first = SharedXmlUtil.getInstance(this).read(key, true);
        LogUtil.i(true, TAG, "【WelcomeAct.main()】" + "【first=" + first + "】");
        if (first) {
            Clientsetting clientsetting = CustomApplication.getInstance().mCurrentSetting;
            boolean needWelcomePages = clientsetting.isNeedwelcomePages;
            if (needWelcomePages) {
                openAct(GuideActivity.class,false);
                finish();
            } else {
                // The flag is cleared here only on the no-guide branch, and the app then goes
                // straight to initApp.
                SharedXmlUtil.getInstance(this).write(key, false);
                initApp();
            }
        }else{
            boolean isEncryption = SharedXmlUtil.getInstance(mContext).read(KeysConster.isEncryption, false);
            if(isEncryption){
                int passType = SharedXmlUtil.getInstance(mContext).read(KeysConster.passType, 0);
                // Type 1 opens the text password screen and type 2 the gesture screen. Any other
                // value matches no case, so no screen is started and initApp is not called.
                switch (passType){
                    case 1:
                        openActForResult(WelcomeTextPassAct.class,REQUEST_CODE,true);
                        break;
                    case 2:
                        Intent intent = new Intent(mContext, UnlockGesturePasswordAct.class);
                        // Passing this extra makes the unlock screen hide its back row and report
                        // "pass" or "finish" instead of opening its settings screen.
                        intent.putExtra(KeysConster.validationGuest,KeysConster.isEncryption);
                        startActivityForResult(intent,REQUEST_CODE);
                        break;
                }
            }else {
                initApp();
            }
        }

    }


    void initApp() {
        // Built on the calling main thread, so the delayed gotoMain posted from the worker thread
        // runs on the main thread.
        _Handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(true, TAG, "【WelcomeAct.initSDK()】" + "【 Start】");
                LogUtil.i(true, TAG, "【WelcomeAct.initSDK()】" + "【 End】");

                LogUtil.i(true, TAG, "【WelcomeAct.defaultLoadDemoDevice()】" + "【 Start】");
                LogUtil.i(true, TAG, "【WelcomeAct.defaultLoadDemoDevice()】" + "【 End】");

                // The three-second delay keeps the splash visible before MainAct opens.
                _Handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gotoMain();
                    }
                }, 3000L);

            }
        }).start();

    }

    /**
     * Also called directly by the native error callbacks, so it can run without the three-second
     * wait.
     */
    public void gotoMain() {

        LogUtil.i(true, TAG, "【WelcomeAct.gotoMain()】" + "【 Start】");
        openAct(MainAct.class, true);
        finish();
        LogUtil.i(true, TAG, "【WelcomeAct.gotoMain()】" + "【 End】");

    }

    //---------------------------------------------------------------------


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (_Handler != null) {
            // Null token removes every pending callback, including the delayed gotoMain.
            _Handler.removeCallbacksAndMessages(null);
        }
        // 注销 EventBus
        mEventBus.unregister(mContext);
        ImageloadUtil.clearAllImageCache();
        super.onDestroy();
    }

    //---------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies carrying "finish" or "pass" act; any other result code or value
        // leaves the activity as it is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if ("finish".equals(result)) {
                finish();
            }else if("pass".equals(result)){
                initApp();
            }
        }
    }

    //---------------------------------------------------------------------

    /**
     * 启动Activity
     * @param openClass
     */
    protected void openAct(Class<?> openClass, boolean isAnnotationsClass) {
        Intent mIntent;
        if(isAnnotationsClass){
            mIntent = new Intent(this, AbInnerUtil.parse(openClass));
        }else{
            mIntent = new Intent(this, openClass);
        }
        openAct(mIntent);
    }

    /**
     * 启动Activity
     * @param intent
     */
    protected void openAct(Intent intent) {
        startActivity(intent);
    }
    /**
     * 启动Activity//RequestCode 返回请求码
     * @param openClass
     */
    protected void openActForResult(Class<?> openClass, int requestCode, boolean isAnnotationsClass) {
        Intent mIntent;
        if(isAnnotationsClass){
            mIntent = new Intent(this, AbInnerUtil.parse(openClass));
        }else{
            mIntent = new Intent(this, openClass);
        }
        openActForResult(mIntent,requestCode);
    }

    /**
     * 启动Activity
     * @param intent
     */
    protected void openActForResult(Intent intent,int requestCode) {
        startActivityForResult(intent,requestCode);
    }

    //---------------------------------------------------------------------
    public void onEventMainThread(APIMessage apiMessage) {
        LogUtil.i(true, TAG, "【MainAct.onEventMainThread()】" + "【apiMessage="+ apiMessage + "】");
        switch (apiMessage.event) {
            case 40994:
                // On success the local version code, parsed from a string, is compared with the
                // server's. For example local 5 against server 6 stores checkVersionSuccess, and
                // equal or lower stores checkVersionFail.
                if (apiMessage.success) {
                    UpdateBean updateBean = (UpdateBean) apiMessage.data;
                    String  versionCode = SysInfoUtil.getVersionCode(this);
                    // Integer.parseInt throws NumberFormatException if the version string is not a
                    // plain integer.
                    int localVersionCode = Integer.parseInt(versionCode);
                    if(localVersionCode < updateBean.getVerCode()){
                        SharedXmlUtil.getInstance(this).write(KeysConster.checkingVersion,KeysConster.checkVersionSuccess);
                    }else {
                        SharedXmlUtil.getInstance(this).write(KeysConster.checkingVersion,KeysConster.checkVersionFail);
                    }
                }
                break;
            default:
                break;
        }
    }

    //=============================================================================
    @Override
    public void nativeNotifyLastError(int LastError) {
        LogUtil.e(true, TAG, "【WelcomeAct.nativeNotifyLastError()】" + "【LastError=" + LastError + "】");
        // A new PlayerWrapper is built just to read the extended error for the log before moving
        // on to the main screen.
        int getLastErrorEx = new PlayerWrapper().GetLastErrorEx();
        LogUtil.i(true, TAG, "【WelcomeAct.nativeNotifyLastError()】" + "【getLastErrorEx=" + getLastErrorEx + "】");

        gotoMain();
    }

    @Override
    public void nativeNotifyExceptionCallBack(int dwType, int lUserID, int lHandle) {
        LogUtil.e(true, TAG, "【WelcomeAct.nativeNotifyExceptionCallBack()】"
                + "【dwType=" + dwType + ",lUserID=" + lUserID + ",lHandle=" + lHandle + "】");

        int getLastErrorEx = new PlayerWrapper().GetLastErrorEx();
        LogUtil.i(true, TAG, "【WelcomeAct.nativeNotifyExceptionCallBack()】" + "【getLastErrorEx=" + getLastErrorEx + "】");


        gotoMain();
    }

    /**
     * Returns null until WelcomeAct.onCreate has run in this process.
     */
    public static Context getContext() {
        return mContext;
    }
}
