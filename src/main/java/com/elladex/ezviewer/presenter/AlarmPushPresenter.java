/*
 * Sends push settings to the server through a single shared instance. terminalInformationSet
 * registers the phone's push id, app, language and switches. The receiveDeviceAlarmSet overloads
 * turn alarm push on or off per device serial number, and each of them gets its request bean from
 * setDeviceBean. Every request goes through HttpDataModel, and no result is returned to the
 * caller.
 */
package com.elladex.ezviewer.presenter;

import android.content.Context;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LanguageEnvUtils;
import com.elladex.base.utils.StringUtils;
import com.elladex.ezviewer.model.http.bean.DevicePushBean;
import com.elladex.ezviewer.model.http.bean.TerminalInformationSetBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;

import java.util.List;

public class AlarmPushPresenter {

    private Context mContext;
    private static AlarmPushPresenter alarmPushPresenter;
    private final static boolean debug = true;
    private final static String TAG = AlarmPushPresenter.class.getSimpleName();


    /**
     * A zero-length array used only as the monitor for getInstance.
     */
    private static byte[] lock = new byte[0];

    private AlarmPushPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null if the instance has not yet been created and context is null; once an instance
     * exists, any later context argument is ignored.
     */
    public static AlarmPushPresenter getInstance(Context context) {
        synchronized (lock) {
            if (alarmPushPresenter == null) {
                if (context == null) {
                    return null;
                } else {
                    alarmPushPresenter = new AlarmPushPresenter(
                            context);
                }
            }
            return alarmPushPresenter;

        }
    }

    /**
     * 终端信息推送 MobileInfo，推送开关设置
     */
    public void terminalInformationSet(boolean df, boolean jf) {
        // The same registration id is reused as the MD5 source for the user and password fallbacks
        // below.
        String regid = JPushInterface.getRegistrationID(mContext);// 推送id
        TerminalInformationSetBean setBean = new TerminalInformationSetBean();
        setBean.setT("MobileInfo");// MobileInfo
        setBean.setMi(regid);// 推送id
        setBean.setDf(df + "");// true：开启; false：关闭
        setBean.setJf(jf + "");// true：开启; false：关闭
        setBean.setMo("android");// android
        // If no panel user name is stored, the MD5 of the push id stands in for it so the request
        // still has a user.
        if (StringUtils.getUserName(mContext) == null) {// 面板配置 用户名
            setBean.setU(AbMd5.MD5(regid));
        } else {
            setBean.setU(StringUtils.getUserName(mContext));
        }
        if (StringUtils.getPassWord(mContext) == null) {// 面板配置密码
            setBean.setP(AbMd5.MD5(regid));
        } else {
            // The stored password is sent only as its MD5, never in plain text.
            setBean.setP(AbMd5.MD5(StringUtils.getPassWord(mContext)));// 原密码经过MD5编码后
        }


        setBean.setMv("android" + Build.VERSION.RELEASE);
        setBean.setJn("易视界");
        // Read on each call, so a change of language is reported on the next registration.
        String language = LanguageEnvUtils.getLanguage(mContext);
        setBean.setAl(language);
        HttpDataModel.getInstance(mContext).terminalInformationSet(setBean);
    }

    /**
     * 所有设备接收报警订阅 Device(Model Get)
     */
    public void receiveDeviceAlarmSet(boolean af) {
        // Only devices stored under the current user id are included.
        String uid = LocalDataModel.getInstance(mContext)
                .getUserId();
        List<DeviceInfoBean> list = LocalDataModel.getInstance(
                mContext).getAllDeviceList(uid);
        for (int i = 0; i < list.size(); i++) {
            DeviceInfoBean bean = list.get(i);
            // A device with no serial number cannot be subscribed, so it is skipped; every other
            // device gets its own request.
            if (bean.sn == null) {
                continue;
            } else {
                String sn = bean.getSn();
                DevicePushBean push = setDeviceBean(sn, af);
                HttpDataModel.getInstance(mContext).alarmPushReceiver(
                        push);
            }
        }
    }

    /**
     * 设备接收报警订阅 Device(Model Get)，单设备设置推送开关
     */
    public void receiveDeviceAlarmSet(DeviceInfoBean deviceInfoBean, boolean af) {
        // Sends a single request for this device only.
        String sn = deviceInfoBean.getSn();
        DevicePushBean push = setDeviceBean(sn, af);
        HttpDataModel.getInstance(mContext).alarmPushReceiver(push);
    }

    /*
    * 单设备设置推送开关，同时显示加载框
    * @param deviceInfoBean
    * @param af
    * @param context*/
    public void receiveDeviceAlarmSet(DeviceInfoBean deviceInfoBean, boolean af, Context context) {
        String sn = deviceInfoBean.getSn();
        DevicePushBean push = setDeviceBean(sn, af);
        // The dialog is shown before the request is sent; it is not dismissed anywhere in this
        // class.
        DialogUtil.showDefineProgressDialog(context);
        HttpDataModel.getInstance(mContext).alarmPushReceiver(push);
    }

    /**
     * 设备接收报警订阅对象
     */
    public DevicePushBean setDeviceBean(String sn, boolean af) {
        // Unlike terminalInformationSet, this passes the stored user name and the MD5 of the
        // stored password with no push-id fallback.
        DevicePushBean push = new DevicePushBean();
        push.setT("AlarmSet");// 必须为AlarmSet
        String str = JPushInterface.getRegistrationID(mContext);// 推送id
        push.setMi(str);
        push.setSn(sn);// 设备sn
        push.setAf(af + "");// 开启为true/ 关闭为false
        push.setU(StringUtils.getUserName(mContext));// 面板配置 用户名
        push.setP(AbMd5.MD5(StringUtils.getPassWord(mContext)));// 面板配置密码
        LogUtil.i(
                debug,
                TAG,
                "【AlarmPushPresenter.setDeviceBean()】" + "【push=" + push + "】");
        return push;

    }


}
