/*
 * Lets the user rename their account. The confirm button validates the new name, then builds a
 * request from the stored user name, the MD5 of the stored password and the new name, and sends it
 * through HttpDataModel. onEventMainThread handles the reply: it dismisses the progress dialog,
 * and on event 40993 saves the new name locally and closes the screen. On failure it shows the
 * server's description. The name typed at click time is kept in a field so the callback can save
 * exactly what was sent.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.widget.EditText;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.AbStrUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.NetworkUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.model.http.bean.ModifyUserInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_change_username)
public class ModifyUserNameAct extends FragActBase{
    private static final boolean debug = true;
    private static final String TAG = ModifyUserNameAct.class.getSimpleName();

    @ViewById(R.id.acu_new_username)
    EditText mEtNewUserName;

    /**新用户名*/
    private String mNewUserName;

    @AfterViews
    void main(){

    }

    @Click(R.id.acu_confirm_btn)
    void clickConfirmBtn(){
        if(!NetworkUtil.isConnect(mContext)){
            ToastUtil.shortShow(mContext, R.string.net_none);
            return;
        }
        // Both the password and the user name come from shared preferences, with null as the
        // default.
        String pwd=SharedXmlUtil.getInstance(ModifyUserNameAct.this).read(KeysConster.password, null);
        String name=SharedXmlUtil.getInstance(ModifyUserNameAct.this).read(KeysConster.username, null);
        mNewUserName = mEtNewUserName.getText().toString().trim();
        // Emptiness is checked before the format rule, so a blank entry gets the not-null message
        // rather than the format message.
        if(StringUtils.isEmpty(mNewUserName)){
            ToastUtil.shortShow(ModifyUserNameAct.this, R.string.new_username_not_null);
            return;
        }else if(!AbStrUtil.isUsername(mNewUserName)){
            ToastUtil.longShow(ModifyUserNameAct.this,R.string.new_username_not_match );
            return;
        }
        ModifyUserInfoBean bean = new ModifyUserInfoBean();
        bean.setT("Register");
        bean.setCf("false");
        // Only the hash of the stored password is sent, matching how ModifyPassWordAct sends
        // passwords.
        bean.setP(AbMd5.MD5(pwd));
        bean.setU(name);
        bean.setNu(mNewUserName);
        DialogUtil.showProgressDialog(ModifyUserNameAct.this,null,getString(R.string.dialog_message_please_waiting));
        HttpDataModel.getInstance(ModifyUserNameAct.this).modifyUserInfo(bean);
    }

    @Click(R.id.acu_back)
    void clickBack(){
        dismiss();
    }

    @Override
    public void iniTheme() {

    }

    @Override
    public void setSubClassContext() {
        mContext=this;
    }

    @Override
    public void onEventMainThread(APIMessage apiMessage) {
        // The dialog is dismissed before the result is inspected, so it closes on success, on
        // failure and on unrelated events.
        DialogUtil.dismissProgressDialog();
        if(apiMessage.success){
            switch (apiMessage.event){
                case 40993:
                    // Stores the new name under the username key, so later requests read it the
                    // same way this one read the old name.
                    SharedXmlUtil.getInstance(ModifyUserNameAct.this).write(KeysConster.username, mNewUserName);
                    ToastUtil.shortShow(ModifyUserNameAct.this,R.string.modify_scucess);
                    dismiss();
                    break;
                default:
                    break;
            }
        }else{
            ToastUtil.longShow(ModifyUserNameAct.this, apiMessage.description.toString());
        }
    }

    @Override
    public void refreshUI() {
    }

    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {

    }
}
