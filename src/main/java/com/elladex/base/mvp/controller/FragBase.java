package com.elladex.base.mvp.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.conster.APIEventConster;
import com.elladex.base.eventbus.conster.ViewEventConster;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.utils.AbInnerUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

/**
 * Fragment 基类, the counterpart of FragActBase: registers mContext (this unless the subclass
 * sets it) on the event bus from onCreate to onDestroy, and opens activities.
 */
@EFragment
public abstract class FragBase extends Fragment implements APIEventConster, ViewEventConster {
    protected Object mContext;
    protected Activity mActivity;
    private EventBusUtil mEventBus = EventBusUtil.getInstance();

    public abstract void setSubClassContext();

    public abstract void iniTheme();

    public abstract void onEventMainThread(APIMessage event);

    public void onEventMainThread(ViewMessage event) {
    }

    @AfterViews
    protected void initView() {
        iniTheme();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubClassContext();
        if (mContext == null) {
            mContext = this;
        }
        mEventBus.register(mContext);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onViewStateRestored(savedInstanceState);
    }

    /** support-v4 r7 has no onViewStateRestored; it is called here, right after onActivityCreated */
    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegister();
    }

    protected void unRegister() {
        mEventBus.unregister(mContext);
    }

    protected void post(Object event) {
        mEventBus.post(event);
    }

    protected void openAct(Class<?> cls, boolean needPowerOn) {
        openAct(null, cls, needPowerOn);
    }

    // Extras on a given intent are kept. With needPowerOn the target is AbInnerUtil.parse(cls).
    protected void openAct(Intent data, Class<?> cls, boolean needPowerOn) {
        if (data == null)
            data = new Intent();
        data.setClass(getActivity(), needPowerOn ? AbInnerUtil.parse(cls) : cls);
        startActivity(data);
    }

    protected void openActForResult(Class<?> cls, int requestCode, boolean needPowerOn) {
        startActivityForResult(new Intent(getActivity(), needPowerOn ? AbInnerUtil.parse(cls) : cls), requestCode);
    }

    /** 给 group 里 (含嵌套) 的每个 TextView 换上主题颜色; every FragBase is hosted by MainAct, a FragActBase */
    protected void RePlaceTextViewColor(ViewGroup group, String colorName) {
        ((FragActBase) getActivity()).RePlaceTextViewColor(group, colorName);
    }
}
