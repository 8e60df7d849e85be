/*
 * Builds request beans for verification-code and device-sharing calls and hands each one to the
 * HttpDataModel instance for the given Context. Overseas builds put the user's input in the E
 * field and all others in M, leaving the other field empty. The methods return nothing. The two
 * that ask the server to check or cancel show a progress dialog before sending.
 */
package com.elladex.ezviewer.presenter;

import android.content.Context;

import com.elladex.base.http.HttpUrl;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.presenter.BasePresenter;
import com.elladex.base.utils.DialogUtil;
import com.elladex.ezviewer.model.http.bean.CancelSharedEquipment;
import com.elladex.ezviewer.model.http.bean.CheckVerificationCodeBean;
import com.elladex.ezviewer.model.http.bean.VerificationCodeBean;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.lenovo.app.phone.mobilelenovo.R;

/**
 * 个人信息的交互类
 */
public class UserInfoPresenter extends BasePresenter {


    /**
     * 获取验证码
     *
     * @param inputText
     * @param mContext
     */
    public static void getVerificationCode(String inputText, Context mContext, boolean isRegister) {
        VerificationCodeBean codeBean = new VerificationCodeBean();
        // cf is the text "true" for registration requests and "false" otherwise.
        if (isRegister) {
            codeBean.setCf("true");
        } else {
            codeBean.setCf("false");
        }
        if (HttpUrl.VERSION_TYPE == PublicConst.OVERSEAS) {
            codeBean.setE(inputText);
            codeBean.setM("");
        } else {
            codeBean.setM(inputText);
            codeBean.setE("");
        }
        // T names the request type. C is empty here, while checkVerificationCode puts the user's
        // code in it.
        codeBean.setT("Vertify");
        codeBean.setC("");
        HttpDataModel.getInstance(mContext).getVetificationCod(codeBean);
    }

    /**
     * 校验验证码
     *
     * @param inputText
     * @param vertificationCode
     * @param mContext
     */
    public static void checkVerificationCode(String inputText, String vertificationCode, Context mContext) {

        CheckVerificationCodeBean codeBean = new CheckVerificationCodeBean();
        // Unlike getVerificationCode, cf is fixed to "false" here.
        codeBean.setCf("false");
        if (HttpUrl.VERSION_TYPE == PublicConst.OVERSEAS) {
            codeBean.setE(inputText);
            codeBean.setM("");
        } else {
            codeBean.setM(inputText);
            codeBean.setE("");
        }
        codeBean.setT("Vertify");
        codeBean.setC(vertificationCode);
        // The progress dialog is shown before the request is sent, and nothing in this method
        // dismisses it.
        DialogUtil.showProgressDialog(mContext, mContext.getString(R.string.dialog_title_notify), mContext.getString(R.string.dialog_message_please_waiting));
        HttpDataModel.getInstance(mContext).checkVetificationCod(codeBean);
    }

    /**
     * 取消设备共享
     *
     * @param N         被共享的用户id
     * @param OF        取消共享发起人
     * @param mContext
     * @param ST
     * @param P
     * @param device_id
     */
    public static void cancelEquipmentShared(String N, String OF, Context mContext, String ST, String P, String device_id) {
        CancelSharedEquipment cancelSharedEquipment = new CancelSharedEquipment();
        cancelSharedEquipment.setN(N);
        cancelSharedEquipment.setOf(OF);
        cancelSharedEquipment.setP(P);
        cancelSharedEquipment.setSt(ST);
        // T is "ShareCancel" and the device id travels in U; N, OF, ST and P are copied through
        // unchanged.
        cancelSharedEquipment.setT("ShareCancel");
        cancelSharedEquipment.setU(device_id);
        // Same progress dialog as checkVerificationCode, but with no title.
        DialogUtil.showProgressDialog(mContext, null, mContext.getString(R.string.dialog_message_please_waiting));
        HttpDataModel.getInstance(mContext).cancelEquipmentShared(cancelSharedEquipment);

    }
}
