/*
 * Base FragmentActivity that ties a screen's lifecycle to a shared event bus, to broadcast
 * receivers wired by AndroidAnnotations, and to helpers for starting activities and swapping
 * fragments. onCreate first lets the subclass set mContext through setSubClassContext, then
 * registers that object on EventBusUtil. onDestroy unregisters the same object, so mContext should
 * not change in between. Every openAct and openActForResult overload builds or fills an Intent and
 * ends in startActivity or startActivityForResult. switchContent records the fragment shown in
 * content_frame in the static mContent, which all instances share and which onDestroy clears only
 * for the activity that owns it.
 */
package com.elladex.base.mvp.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.conster.APIEventConster;
import com.elladex.base.eventbus.conster.ViewEventConster;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.log.ExceptionHandler;
import com.elladex.base.utils.AbInnerUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.application.CustomApplication;
import com.elladex.ezviewer.controller.activity.MainAct;
import com.elladex.ezviewer.controller.fragment.PlayBackActFrag;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.elladex.ezviewer.utils.TrafficStatisticsUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.io.Serializable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.WindowFeature;

/**
 * 文件名称 : FragActBase
 * <p>
 * 功能描述和主要接口说明:
 * 为了避免每一个FragmentActivity都重复的编写一些同样的逻辑，例如openAct
 * 再将FragmentActivity的生命周期重写一遍，从而简化使用框架重复代码
 */
@EActivity
@WindowFeature({Window.FEATURE_NO_TITLE})
public abstract class FragActBase extends FragmentActivity implements APIEventConster, ViewEventConster {
    public static final boolean debug = true;
    protected static final String TAG = "ActBase";
    protected static final int RIGHT = 0;
    protected static final int LEFT = 1;
    // Static, so one value is shared by every subclass instance; it holds the fragment last placed
    // in content_frame by switchContent.
    protected static Fragment mContent;
    protected Activity mContext;
    protected CustomApplication mNeoApplication;
    // Reset to 0 in onCreate.
    int count = 0;
    // Reset to 0 on every onResume.
    int onBackPressedCount = 0;
    private EventBusUtil mEventBus;

    // Called from onCreate before the fallback to this, so a subclass may assign mContext here to
    // choose which object receives bus events.
    public abstract void setSubClassContext();

    public abstract void onEventMainThread(APIMessage event);

    public abstract void iniTheme();

    public abstract void refreshUI();

    // Runs for each broadcast with action "repeat"; it only obtains the TrafficStatisticsUtil
    // instance for this activity and discards the return value.
    @Receiver(actions = "repeat")
    public void receivedHeartBeat(Intent intent) {
        TrafficStatisticsUtil.getInstance(FragActBase.this);
    }

    @AfterViews
    protected void initView() {
        // Runs once AndroidAnnotations has bound the views, so the subclass theme code can touch
        // them.
        iniTheme();
    }

    public void onEventMainThread(ViewMessage event) {
        // 本地 token 失效事件
        if (event.event == 57354) {
            CustomApplication.getInstance().clearUserInfo();
            ToastUtil.show(FragActBase.this, "token 失效重新登录，您的帐号可能在异地登录", Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must run before the null check below, otherwise a subclass's own mContext would be
        // overwritten.
        setSubClassContext();
        LogUtil.i(true, TAG, "【ActBase.onCreate()】【mContext=" + mContext + "】");
        if (mContext == null) {
            mContext = this;
        }
        mNeoApplication = (CustomApplication) this.getApplication();
        count = 0;
        mEventBus = EventBusUtil.getInstance();
        // The object registered here is the one unregistered in onDestroy.
        mEventBus.register(mContext);

    }

    protected void post(Object event) {
        mEventBus.post(event);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared fragment only when it belongs to this activity, so destroying one
        // activity does not drop another activity's current fragment.
        if (mContent != null && mContent.getActivity() == this) {
            mContent = null;
        }
        super.onDestroy();
        mEventBus.unregister(mContext);
        System.gc();
    }


    @Receiver(actions = ConnectivityManager.CONNECTIVITY_ACTION)
    public void receivedConnectivity(Intent intent) {
        LogUtil.i(true, TAG, "【ActBase.receivedConnectivity()】【 info=info" + "】");
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            // 网络可用时上传本地保存的错误日志
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    ExceptionHandler.getInstanceMyExceptionHandler(FragActBase.this.mContext).sendErrorLogFromSdcard();
                }

            }.start();
            LogUtil.i(true, TAG, "当前网络名称：" + name);
        } else {
            LogUtil.i(true, TAG, "没有可用网络");
        }

    }

    protected void doResult(int action) {
        LogUtil.i(true, TAG, "【ActBase.doResult()】【action=" + action + "】");
    }

    protected void openAct(Intent data) {
        startActivity(data);
    }

    protected void openActForResult(Intent data, int requestCode) {
        startActivityForResult(data, requestCode);
    }

    // A null Intent is replaced by an empty one; when needPowerOn is true, the target is whatever
    // class AbInnerUtil.parse returns for cls, otherwise cls itself.
    protected void openAct(Intent data, Class<?> cls, boolean needPowerOn) {
        if (data == null)
            data = new Intent();
        if (needPowerOn) {
            data.setClass(this, AbInnerUtil.parse(cls));
        } else {
            data.setClass(this, cls);
        }
        this.openAct(data);
    }

    protected void openAct(String key, Serializable value, Class<?> cls, boolean needPowerOn) {
        Intent data = new Intent();
        // A new Intent carries a single Serializable extra under key.
        this.putObjectToIntent(data, key, value);
        if (needPowerOn) {
            data.setClass(this, AbInnerUtil.parse(cls));
        } else {
            data.setClass(this, cls);
        }
        this.openAct(data);
    }


    private void putObjectToIntent(final Intent data, final String key, final Serializable value) {
        data.putExtra(key, value);
    }


    protected void openAct(Class<?> cls, boolean needPowerOn) {
        Intent data;
        if (needPowerOn) {
            data = new Intent(this, AbInnerUtil.parse(cls));
        } else {
            data = new Intent(this, cls);
        }
        this.openAct(data);
    }

    // Returns null when no class has that name; the ClassNotFoundException is printed and not
    // rethrown.
    protected Class<?> getSubClass(String subclassName) {
        Class<?> cls = null;
        try {
            cls = Class.forName(subclassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        LogUtil.i(true, TAG, "【ActBase.getClass()】【cls=" + cls + "】");
        return cls;
    }

    // Same target choice as openAct, but started with requestCode so the result arrives in
    // onActivityResultCallback.
    protected void openActForResult(Intent data, Class<?> cls, int requestCode, boolean needPowerOn) {
        if (data == null)
            data = new Intent();

        if (needPowerOn) {
            data.setClass(this, AbInnerUtil.parse(cls));
        } else {
            data.setClass(this, cls);
        }
        this.openActForResult(data, requestCode);
    }

    protected void openActForResult(Class<?> cls, int requestCode, boolean needPowerOn) {
        Intent data;
        if (needPowerOn) {
            data = new Intent(this, AbInnerUtil.parse(cls));
        } else {
            data = new Intent(this, cls);
        }
        this.openActForResult(data, requestCode);
    }

    protected void dismiss() {
        finish();
    }

    protected void hideInputMethod() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // When no view has focus, getCurrentFocus is null and the resulting exception is
            // caught below, so nothing is hidden.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pressHome() {
        // Sends the user to the home screen without finishing this activity.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        openAct(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onBackPressedCount = 0;
    }

    protected void switchContent(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Fragments are compared by simple class name, ignoring case, so a new instance of the
        // class already shown is not swapped in.
        String key = fragment.getClass().getSimpleName();
        //先设置初始值
        if (mContent == null) {
            ft.replace(R.id.content_frame, fragment).commitAllowingStateLoss();
            mContent = fragment;
        }
        //先比较
        String sourceKey = mContent.getClass().getSimpleName();
        LogUtil.i(true, TAG, "【FragActBase.switchContent()】【simpleName2=" + sourceKey + ",simpleName=" + key + "】");
        if (!key.equalsIgnoreCase(sourceKey)) {
            // isInPlayBack is updated only when the shown fragment actually changes.
            if (fragment instanceof PlayBackActFrag) {
                MainAct.isInPlayBack = true;
            } else {
                MainAct.isInPlayBack = false;
            }
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved.
            ft.replace(R.id.content_frame, fragment).commitAllowingStateLoss();
            mContent = fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super, so attached fragments still receive their results first.
        onActivityResultCallback(requestCode, resultCode, data);
    }

    protected abstract void onActivityResultCallback(int requestCode, int resultCode, Intent data);

    // Walks the view tree depth-first: each ViewGroup is searched recursively and each TextView,
    // including its subclasses, is passed to ThemeUtil.loadResourceToView with 0; other views are
    // skipped.
    protected void RePlaceTextViewColor(ViewGroup malcline, String ThemeColor) {
        int num = 0;
        num = malcline.getChildCount();
        for (int i = 0; i < num; i++) {
            View child = malcline.getChildAt(i);
            if (child instanceof ViewGroup) {
                RePlaceTextViewColor((ViewGroup) child, ThemeColor);
            } else if (child instanceof TextView) {
                ThemeUtil.loadResourceToView(this, ThemeColor,
                        child, 0);
            }
        }
    }


}
