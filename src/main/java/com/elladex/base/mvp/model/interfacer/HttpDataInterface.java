/*
 * Contract for the cloud operations: login, registration, password change and reset, verification
 * codes, device binding, naming, sharing and lookup, update checks and terminal settings. Every
 * method returns void, so an implementation delivers results by some means other than the return
 * value.
 */
package com.elladex.base.mvp.model.interfacer;

import com.elladex.ezviewer.model.http.bean.BindEquipmentBean;
import com.elladex.ezviewer.model.http.bean.CancelEquipmentBind;
import com.elladex.ezviewer.model.http.bean.CancelSharedEquipment;
import com.elladex.ezviewer.model.http.bean.CheckVerificationCodeBean;
import com.elladex.ezviewer.model.http.bean.LoginBean;
import com.elladex.ezviewer.model.http.bean.ModifyDeviceName;
import com.elladex.ezviewer.model.http.bean.ModifyPasswordBean;
import com.elladex.ezviewer.model.http.bean.ModifySharedEquiomentName;
import com.elladex.ezviewer.model.http.bean.RegisteredBean;
import com.elladex.ezviewer.model.http.bean.ResetPasswordBean;
import com.elladex.ezviewer.model.http.bean.SharedDevice;
import com.elladex.ezviewer.model.http.bean.TerminalInformationSetBean;
import com.elladex.ezviewer.model.http.bean.VerificationCodeBean;

/**
 * 云端接口
 */
public interface HttpDataInterface {
    void userLogin(LoginBean loginBean);

    void userRegister(RegisteredBean registeredBean);

    void modifyPassWord(ModifyPasswordBean passwordBean);

    void getVetificationCod(VerificationCodeBean codeBean);

    void checkVetificationCod(CheckVerificationCodeBean checkVerificationCodeBean);

    /**
     * Takes the same ModifyDeviceName type as modifyDeviceName below.
     */
    void modifyUserInfoBean(ModifyDeviceName modifyDeviceName);

    void resetPassWord(ResetPasswordBean resetPasswordBean);

    void bindEquipment(BindEquipmentBean bindEquipmentBean);

    void modifyDeviceName(ModifyDeviceName modifyDeviceName);

    /**
     * The only call keyed by a bare device serial string instead of a request bean.
     */
    void getSingleDeviceInfo(String deviceSn);

    void cancelEquipmentBind(CancelEquipmentBind equipmentBind);

    void sharedEquipment(SharedDevice sharedEquipment);

    /**
     * getDeviceInfo, getSharedRecord and checkUpdateVersion take no arguments, so the
     * implementation supplies any request data itself.
     */
    void getDeviceInfo();

    void getSharedRecord();

    void cancelEquipmentShared(CancelSharedEquipment cancelSharedEquipment);

    void modifyShareEquipmentName(ModifySharedEquiomentName name);

    void checkUpdateVersion();

    void terminalInformationSet(TerminalInformationSetBean informationSetBean);
}
