/*
 * Simpler cloud-account login screen. The login button checks connectivity, MD5-hashes the trimmed
 * password into a LoginBean and sends it through HttpDataModel, and onEventMainThread(APIMessage)
 * handles the reply. On success it stores the typed credentials and the mobile number, posts a
 * ViewMessage and finishes; on failure it shows the server's description. Other buttons open the
 * registration, password-recovery and password-change screens.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.http.HttpUrl;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.consts.AppConster;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.NetworkUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.model.db.bean.UserInfo;
import com.elladex.ezviewer.model.http.bean.LoginBean;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_cloud_account_login)
public class CloudAccountLoginAct extends FragActBase implements AppConster {

    /**
     * Trimmed text from the last attempt. On success these are persisted as typed, so the stored
     * password is not the hash sent to the server.
     */
    private String userName;
    private String passWord;
    @ViewById(R.id.acaBack)
    View mAcaMenu;
    @ViewById(R.id.relativeLayout1)
    View mRelativeLayout1;
    @ViewById(R.id.textView1)
    View mTextView1;
    @ViewById(R.id.acalRegister)
    View mAcalRegister;
    @ViewById(R.id.acalLogin)
    View mAcalLogin;
    @ViewById(R.id.acalRepatePassWord)
    View mAcalRepatePassWord;
    @ViewById(R.id.acalUserName)
    EditText etName;
    @ViewById(R.id.acalPassNumber)
    EditText etPass;


    @Click(R.id.acaBack)
    void clickBack() {
        finish();
    }

    @Click(R.id.acalRegister)
    void clickRegister() {
        openAct(RegisteredAct.class, true);
    }

    @Click(R.id.acalRepatePassWord)
    void clickForget() {
        openAct(RetrievePassWordVerifictionCode.class, true);
    }


    @Click(R.id.acalDeleteUser)
    void clickDeleteUsername() {
        etName.setText("");
    }

    @Click(R.id.acalDleetePass)
    void clickDeletePassword() {
        etPass.setText("");
    }

    @Click(R.id.acalLogin)
    void clickLogin() {
        // The network is checked first, then both fields must be non-empty; the progress dialog
        // opened here is closed in onEventMainThread for every reply.
        if (!NetworkUtil.isConnect(mContext)) {
            // 没有连接网络
            ToastUtil.shortShow(mContext, R.string.net_none);
        } else {
            // 获取用户名和密码
            userName = etName.getText().toString().trim();
            passWord = etPass.getText().toString().trim();
            // 对密码进行加密并且判断密码和账号是否为空
            String md5Pass = AbMd5.MD5(passWord);
            if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(passWord)) {
                ToastUtil.shortShow(mContext, R.string.login_error);
            } else {
                // 对用户信息进行包装。
                LoginBean loginBean = new LoginBean();
                // The bean gets fixed cf and t values, the MD5 hash as p and the user name as u.
                loginBean.setCf("false");
                loginBean.setP(md5Pass);
                loginBean.setT("Register");
                loginBean.setU(userName);
                // 显示用户进度
                DialogUtil.showProgressDialog(mContext, null, getString(R.string.dialog_loging));
                // 登陆
                HttpDataModel.getInstance(mContext).userLogin(loginBean);
            }
        }
    }

    @Click(R.id.acalModifyPassWord)
    void acaiModifyPassWord() {
        openAct(ModifyPassWordAct.class, true);
    }


    @AfterViews
    void main() {
        // Picks the account hint from the in-memory HttpUrl.VERSION_TYPE; this screen has no
        // service-area selector.
        if (PublicConst.OVERSEAS == HttpUrl.VERSION_TYPE) {
            etName.setHint(R.string.input_account_ue);
        } else {
            etName.setHint(R.string.input_account_um);
        }

    }
//--------------------------------------------------
//  重写父类方法
//--------------------------------------------------

    /**
     * 接送网络事件下发的错误消息。
     *
     * @param apiMessage
     */
    @Override
    public void onEventMainThread(APIMessage apiMessage) {
        // 根据事件类型进行判断。
        switch (apiMessage.event) {
            // Success writes the user name and password from this screen's fields rather than from
            // the returned UserInfo. It takes the mobile number from info.m whatever the service
            // area, then posts a ViewMessage and closes.
            case 40972:
                if (apiMessage.success) {
                    // 登陆成功,弹出吐司
                    UserInfo info = (UserInfo) apiMessage.data;
                    ToastUtil.shortShow(mContext, R.string.login_account_success);
                    SharedXmlUtil.getInstance(mContext).write(KeysConster.username, userName);
                    SharedXmlUtil.getInstance(mContext).write(KeysConster.password, passWord);
                    SharedXmlUtil.getInstance(mContext).write(KeysConster.isLogin, true);
                    SharedXmlUtil.getInstance(mContext).write(KeysConster.mobilePhone, info.m);
                    SharedXmlUtil.getInstance(mContext).write("isLogin", true);
                    post(new ViewMessage(40988, null));
                    finish();
                } else {
                    // 错误消息，需要反馈给用户。
                    ToastUtil.shortShow(mContext, apiMessage.description);
                }
                break;
            default:
                break;
        }
        // Reached for every event type, including those the switch ignores, so the progress dialog
        // always closes.
        DialogUtil.dismissProgressDialog();
    }

    @Override
    public void setSubClassContext() {
        mContext = this;
    }


    @Override
    public void refreshUI() {
    }

    /**
     * Empty: registration is opened with openAct, not for a result, so no result is handled here.
     */
    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode, Intent intent) {

    }

    /**
     * 皮肤加载
     */
    @Override
    public void iniTheme() {
        //  标题栏背景
        String globalcolor = "global_color";
        // Each call looks up a skin resource by name and applies it to one injected view.
        ThemeUtil.loadResourceToView(this, globalcolor, mRelativeLayout1, 0);
        //  标题
        String global_text_color = "global_text_color";
        ThemeUtil.loadResourceToView(this, global_text_color, mTextView1, 0);
        //  注册按键
        ThemeUtil.loadResourceToView(this, "blakc_blue_selector", mAcalRegister, 0);
        //  登陆按键
        ThemeUtil.loadResourceToView(this, "blue_btn_selector", mAcalLogin, 0);
        //  忘记密码按键
        ThemeUtil.loadResourceToView(this, "null", mAcalRepatePassWord, 0);
    }
}
