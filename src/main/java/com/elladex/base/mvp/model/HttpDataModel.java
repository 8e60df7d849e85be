/*
 * Sends the app's account, device and sharing requests to the server, and leaves each reply to an
 * AbHttpHandler. Each request method gives the handler its own number and a class or TypeToken.
 * Write operations serialize their bean with Gson and post it under one named form field to
 * HttpUrl.baseUrl. The three list queries send GETs that carry the Authorization token from
 * getPublicParams, while checkUpdateVersion sends a bare GET. One instance is created lazily under
 * a lock and keeps the first Context it received; no method returns a value.
 */
package com.elladex.base.mvp.model;

import android.content.Context;

import com.ab.http.AbRequestParams;
import com.elladex.base.eventbus.conster.APIEventConster;
import com.elladex.base.eventbus.conster.ViewEventConster;
import com.elladex.base.http.AbHttpHandler;
import com.elladex.base.http.HttpUrl;
import com.elladex.base.http.HttpUtil;
import com.elladex.base.mvp.model.consts.AppConster;
import com.elladex.base.mvp.model.interfacer.HttpDataInterface;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.model.db.bean.SharedData;
import com.elladex.ezviewer.model.db.bean.SharedRecord;
import com.elladex.ezviewer.model.db.bean.UserInfo;
import com.elladex.ezviewer.model.http.bean.BindEquipmentBean;
import com.elladex.ezviewer.model.http.bean.CancelEquipmentBind;
import com.elladex.ezviewer.model.http.bean.CancelSharedEquipment;
import com.elladex.ezviewer.model.http.bean.CheckVerificationCodeBean;
import com.elladex.ezviewer.model.http.bean.DevicePushBean;
import com.elladex.ezviewer.model.http.bean.LoginBean;
import com.elladex.ezviewer.model.http.bean.ModifyDeviceName;
import com.elladex.ezviewer.model.http.bean.ModifyPasswordBean;
import com.elladex.ezviewer.model.http.bean.ModifySharedEquiomentName;
import com.elladex.ezviewer.model.http.bean.ModifyUserInfoBean;
import com.elladex.ezviewer.model.http.bean.RegisteredBean;
import com.elladex.ezviewer.model.http.bean.ResetPasswordBean;
import com.elladex.ezviewer.model.http.bean.SharedDevice;
import com.elladex.ezviewer.model.http.bean.TerminalInformationSetBean;
import com.elladex.ezviewer.model.http.bean.UpdateBean;
import com.elladex.ezviewer.model.http.bean.VerificationCodeBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * @Description: http请求去后台拿数据
 */
public class HttpDataModel extends CommonModel implements HttpDataInterface, AppConster, APIEventConster, ViewEventConster {
    /**
     * Turns on the start log in checkUpdateVersion; as a constant true, that log line runs on
     * every call.
     */
    private static final boolean debug = true;


    public static final boolean USE_MONITER_HTTP_DATA = true;
    private final static String TAG = "HttpDataController";

    /**
     * Set only once, by the first successful getInstance call. Later calls with another Context do
     * not replace it. Each request hands it to HttpUtil and getPublicParams.
     */
    private Context mContext;
    private static HttpDataModel mHttpDataController = null;
    /**
     * An empty array used only as the monitor for getInstance, so two threads cannot both create
     * the instance.
     */
    private static byte[] lock = new byte[]{};
    private static boolean isUseSecret = false;

    private HttpDataModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the shared instance, creating it on the first call. A null Context before creation
     * returns null and creates nothing, so callers must check the result; after creation the
     * argument is ignored, even if it is null.
     */
    public static HttpDataModel getInstance(Context mContext) {
        synchronized (lock) {
            if (mHttpDataController == null) {
                if (mContext == null) {
                    return null;
                }
                mHttpDataController = new HttpDataModel(mContext);
            }
            return mHttpDataController;
        }
    }


    /**
     * Posts the login bean as JSON in the login field. The handler gets 40972 and UserInfo.class;
     * the same pattern, with another field name and number, repeats in the post methods below.
     */
    @Override
    public void userLogin(LoginBean loginBean) {
        Gson gson = new Gson();
        String json = gson.toJson(loginBean);
        AbRequestParams params = new AbRequestParams();
        params.put("login", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40972, UserInfo.class));
    }

    @Override
    public void userRegister(RegisteredBean registeredBean) {
        Gson gson = new Gson();
        String json = gson.toJson(registeredBean);
        AbRequestParams params = new AbRequestParams();
        params.put("register", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40973, UserInfo.class));
    }

    @Override
    public void modifyPassWord(ModifyPasswordBean passwordBean) {
        Gson gson = new Gson();
        String json = gson.toJson(passwordBean);
        AbRequestParams params = new AbRequestParams();
        params.put("modifypass", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40974, String.class));
    }

    @Override
    public void getVetificationCod(VerificationCodeBean codeBean) {
        Gson gson = new Gson();
        String json = gson.toJson(codeBean);
        AbRequestParams params = new AbRequestParams();
        params.put("verification", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40975, VerificationCodeBean.class));
    }

    @Override
    public void checkVetificationCod(CheckVerificationCodeBean checkVerificationCodeBean) {
        Gson gson = new Gson();
        String json = gson.toJson(checkVerificationCodeBean);
        AbRequestParams params = new AbRequestParams();
        params.put("checkVerifyCode", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40976, String.class));
    }

    /**
     * Takes a ModifyDeviceName bean but posts it under modifyUserInfo with 40977 and
     * UserInfo.class. modifyDeviceName posts the same bean type under modifyEquipmentName instead.
     */
    @Override
    public void modifyUserInfoBean(ModifyDeviceName modifyDeviceName) {
        Gson gson = new Gson();
        String json = gson.toJson(modifyDeviceName);
        AbRequestParams params = new AbRequestParams();
        params.put("modifyUserInfo", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40977, UserInfo.class));
    }

    @Override
    public void resetPassWord(ResetPasswordBean resetPasswordBean) {
        Gson gson = new Gson();
        String json = gson.toJson(resetPasswordBean);
        AbRequestParams params = new AbRequestParams();
        params.put("resetPassWord", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40978, UserInfo.class));
    }

    @Override
    public void bindEquipment(BindEquipmentBean bindEquipmentBean) {
        Gson gson = new Gson();
        String json = gson.toJson(bindEquipmentBean);
        AbRequestParams params = new AbRequestParams();
        params.put("bindEquipment", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40979, DeviceInfoBean.class));
    }

    @Override
    public void modifyDeviceName(ModifyDeviceName modifyDeviceName) {
        Gson gson = new Gson();
        String json = gson.toJson(modifyDeviceName);
        AbRequestParams params = new AbRequestParams();
        params.put("modifyEquipmentName", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40980, DeviceInfoBean.class));
    }

    /**
     * The serial number is appended as-is to baseUrl_m_s, so any character in it becomes part of
     * the path. The request is a GET with the Authorization token.
     */
    @Override
    public void getSingleDeviceInfo(String DeviceSn) {
        AbRequestParams params = getPublicParams(mContext);
        // The anonymous TypeToken subclass lets Gson keep the generic List<DeviceInfoBean> type
        // that erasure would otherwise drop.
        HttpUtil.get(mContext, HttpUrl.baseUrl_m_s + DeviceSn, params, new AbHttpHandler(41005, new TypeToken<List<DeviceInfoBean>>() {
        }));
    }

    @Override
    public void cancelEquipmentBind(CancelEquipmentBind equipmentBind) {
        Gson gson = new Gson();
        String json = gson.toJson(equipmentBind);
        AbRequestParams params = new AbRequestParams();
        params.put("cancelEquipmentBind", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40981, String.class));
    }

    @Override
    public void sharedEquipment(SharedDevice sharedEquipment) {
        Gson gson = new Gson();
        String json = gson.toJson(sharedEquipment);
        AbRequestParams params = new AbRequestParams();
        params.put("sharedEquipment", json);
        // A post whose handler gets a List<SharedData> token rather than a single class, unlike
        // the other posts.
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40982, new TypeToken<List<SharedData>>() {
        }));

    }

    @Override
    public void getDeviceInfo() {
        // Same GET pattern as getSingleDeviceInfo, but to baseUrl_m with no suffix, under 40986.
        AbRequestParams params = getPublicParams(mContext);
        HttpUtil.get(mContext, HttpUrl.baseUrl_m, params, new AbHttpHandler(40986, new TypeToken<List<DeviceInfoBean>>() {
        }));
    }

    @Override
    public void getSharedRecord() {
        // The token is rebuilt from SharedXmlUtil on every call, so changes to the saved
        // credentials apply to the next request.
        AbRequestParams params = getPublicParams(mContext);

        HttpUtil.get(mContext, HttpUrl.baseUrl_P, params, new AbHttpHandler(40989, new TypeToken<List<SharedRecord>>() {
        }));
    }

    @Override
    public void cancelEquipmentShared(CancelSharedEquipment cancelSharedEquipment) {
        Gson gson = new Gson();
        String json = gson.toJson(cancelSharedEquipment);
        AbRequestParams params = new AbRequestParams();
        params.put("cancelSharedEquipment", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40990, String.class));

    }

    @Override
    public void modifyShareEquipmentName(ModifySharedEquiomentName name) {
        Gson gson = new Gson();
        String json = gson.toJson(name);
        AbRequestParams params = new AbRequestParams();
        // Uses the generic field name, the same key that modifyUserInfo posts under; the two calls
        // differ only in bean type and handler number (40983 versus 40993).
        params.put("name", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40983, ModifySharedEquiomentName.class));

    }




    public void alarmPushReceiver(DevicePushBean receive) {
        Gson gson = new Gson();
        String json = gson.toJson(receive);
        AbRequestParams params = new AbRequestParams();
        params.put("alarmPush", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40992, String.class));
    }

    public void modifyUserInfo(ModifyUserInfoBean userInfo) {
        Gson gson = new Gson();
        String json = gson.toJson(userInfo);
        AbRequestParams params = new AbRequestParams();
        params.put("name", json);
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40993, String.class));
    }

    @Override
    public void checkUpdateVersion() {
        if (debug)
            LogUtil.i(debug, TAG, "【HttpDataModel.checkUpdateVersion()】【 Start】");
        // Uses the HttpUtil.get overload without parameters, so no Authorization token is sent;
        // the handler gets UpdateBean.class.
        HttpUtil.get(mContext, HttpUrl.update_Url, new AbHttpHandler(40994, UpdateBean.class));

    }

    @Override
    public void terminalInformationSet(TerminalInformationSetBean informationSetBean) {
        Gson gson = new Gson();
        String json = gson.toJson(informationSetBean);
        AbRequestParams params = new AbRequestParams();
        params.put("terminalInformationSet", json);
        // Shares the same post-to-baseUrl pattern, with field terminalInformationSet and number
        // 40984.
        HttpUtil.post(mContext, HttpUrl.baseUrl, params, new AbHttpHandler(40984, String.class));
    }


}
