/*
 * Cloud-account login screen: it reads a user name and password, hashes the password with MD5 into
 * a LoginBean and hands it to HttpDataModel, then reacts to the reply delivered to
 * onEventMainThread(APIMessage). On success it stores the account in SharedXmlUtil, requests the
 * device list, reports the terminal's push state and finishes. After every fifth mismatch reply it
 * locks the login button for a 31-second countdown, and it persists the start time so main() can
 * resume the lock when the screen reopens. A Timer thread drives the countdown by posting to a
 * Handler that updates the button on the main thread, and onDestroy cancels both. A service-area
 * dialog switches the HTTP base URL between the domestic and overseas settings.
 */
package com.elladex.ezviewer.controller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.elladex.base.clientcustomization.Clientsetting;
import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.http.HttpUrl;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.consts.AppConster;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.NetworkUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.application.CustomApplication;
import com.elladex.ezviewer.model.db.bean.UserInfo;
import com.elladex.ezviewer.model.http.bean.LoginBean;
import com.elladex.ezviewer.presenter.AlarmPushPresenter;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_cloud_account)
public class CloudAccountAct extends FragActBase implements AppConster {
    private static final boolean debug = true;
    private static final String TAG = CloudAccountAct.class.getSimpleName();
    /**
     * Message code the countdown Timer posts to mHandler; handleMessage acts only on this value.
     */
    private final int ACTION_PLAY = 10;
    /**
     * Static, so mismatch replies are counted across instances of this screen for the life of the
     * process; it is reset to 0 when it reaches 5.
     */
    private static int errorTimes = 0;
    private static long errorlongTimes = 0;
    /**
     * Seconds left in the lockout. It is decremented on the Timer thread and read by the Handler
     * on the main thread, and it starts at 31 on a fresh lockout or at 31 minus the elapsed
     * seconds when main() resumes one.
     */
    private static int daoJiShi;
    /**
     * Timer period in milliseconds, so the countdown ticks once per second.
     */
    private int mDuration = 1000;
    /**
     * Created lazily by initTimmer and initHandler and set back to null when the countdown ends or
     * the activity is destroyed; null means no countdown is running.
     */
    private volatile Timer mTimer;
    private volatile Handler mHandler;
    /**
     * Value of the loginClose intent extra; when it is empty, a successful login posts a
     * ViewMessage before finishing.
     */
    private String stringExtra;
    private String userName;
    /**
     * Plain-text password from the last attempt; saveUserInfo persists this value, not the MD5
     * hash that was sent.
     */
    private String passWord;
    @ViewById(R.id.acaBack)
    View mAcaBack;
    @ViewById(R.id.relativeLayout1)
    View mRelativeLayout1;
    @ViewById(R.id.textView1)
    View mTextView1;
    @ViewById(R.id.acaLogin)
    View mAcaLogin;
    @ViewById(R.id.acaForgetPassWord)
    View mAcaForgetPassWord;
    @ViewById(R.id.acaUserName)
    EditText etName;
    @ViewById(R.id.acaPassWord)
    EditText etPass;
    /**
     * Same view as mAcaLogin, typed as Button so the countdown can change its text and
     * clickability.
     */
    @ViewById(R.id.acaLogin)
    Button btnLogin;
    private String textPass;
    /**
     * Request code for the registration screen, matched again in onActivityResultCallback.
     */
    private int REQUEST_CODE = 1;

    @ViewById(R.id.acaImgSelectLanguage)
    ImageView imgSelectLanguage;

    @ViewById(R.id.acaSelectLanguage)
    LinearLayout llSelectLanguage;

    @Click(R.id.acaSelectLanguage)
    void clickSelectLanguage() {
        showAlertDialog();
    }


    /**
     * Builds a list dialog from R.array.selectLanguage. Item 0 selects the domestic service and
     * item 1 the overseas one; any other index only refreshes the screen.
     */
    public void showAlertDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        final String[] items = getResources().getStringArray(R.array.selectLanguage);

        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {

                    case 0:
                        selectorDomestic();
                        break;

                    case 1:
                        selectorOverseas();
                        break;
                }

                // Re-runs main() so the hint and map picture follow the new choice. A running
                // lockout is not duplicated, because initHandler and initTimmer return early when
                // their objects already exist.
                main();

            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();

    }


    /**
     * Persists the domestic choice, points HttpUrl at the client setting's domestic base URL and
     * shows the China map; selectorOverseas does the same with the overseas URL and the world map.
     */
    public void selectorDomestic() {
        Clientsetting clientsetting = CustomApplication.getInstance().
                mCurrentSetting;
        // The stored value is what main() reads to pick the map picture the next time the screen
        // opens.
        SharedXmlUtil.getInstance(mContext).write(KeysConster.versionType, PublicConst.DOMESTIC);
        HttpUrl.selectVersionType(clientsetting.domestic_base_url);
        HttpUrl.VERSION_TYPE = PublicConst.DOMESTIC;
        imgSelectLanguage.setBackgroundDrawable(getResources().getDrawable(R.drawable.china_map_1242_2208));

    }

    public void selectorOverseas() {
        Clientsetting clientsetting = CustomApplication.getInstance().
                mCurrentSetting;
        SharedXmlUtil.getInstance(mContext).write(KeysConster.versionType, PublicConst.OVERSEAS);
        HttpUrl.selectVersionType(clientsetting.overseas_base_url);
        HttpUrl.VERSION_TYPE = PublicConst.OVERSEAS;
        imgSelectLanguage.setBackgroundDrawable(getResources().getDrawable(R.drawable.world_map_1242_2208));

    }


    @Click(R.id.acaRegister)
    void clickRegister() {
        // 打开注册页面
        openActForResult(RegisteredAct.class, REQUEST_CODE, true);
    }

    @Click(R.id.acaBack)
    void clickBack() {
        finishBack();
    }

    @Click(R.id.acaBtnDeleteUser)
    void clickDeleteUserName() {
        etName.setText("");
    }

    @Click(R.id.acaBtnDeletePass)
    void clickDeletePassword() {
        etPass.setText("");
    }

    /**
     * Shared by the on-screen back button and the hardware back key.
     */
    private void finishBack() {
        SharedXmlUtil.getInstance(this).read(KeysConster.isFirstCloudLogin, false);
        finish();
    }

    @Click(R.id.acaForgetPassWord)
    void clickForget() {
        openAct(RetrievePassWordVerifictionCode.class, true);
    }


    @Click(R.id.acaLogin)
    void clickLigon() {
        // Trimmed, so leading or trailing spaces never become part of the credentials.
        userName = etName.getText().toString().trim();
        passWord = etPass.getText().toString().trim();
        loginUserInfo(userName, passWord);
    }

    /**
     * Called both by the login button and after registration returns. With no network, or with an
     * empty user name or password, only a toast is shown. Otherwise the request is sent, and its
     * reply arrives in onEventMainThread(APIMessage), which also closes the progress dialog opened
     * here.
     */
    public void loginUserInfo(String userName, String passWord) {
        if (!NetworkUtil.isConnect(mContext)) {
            // 没有连接网络
            ToastUtil.shortShow(mContext, R.string.net_none);
        } else {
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


    /**
     * Runs once the injected views are bound, and again after a service area is chosen in the
     * dialog.
     */
    @AfterViews
    void main() {

        initViews();

        etPass.setTypeface(Typeface.SANS_SERIF);
        // 获取存储的登陆错误时间，判断是否仍在倒计时内
        long errorlong = SharedXmlUtil.getInstance(mContext).read("errorlongTimes", -1L);

        // Seconds elapsed since the fifth mismatch was recorded. For example, a time stored 10 s
        // ago gives 10, so daoJiShi becomes 21 and the button stays locked for the rest of the
        // window. The default -1 fails errorlong > 0, so no countdown starts.
        long currentTimeMillis = (System.currentTimeMillis() - errorlong) / 1000;
        if (errorlong > 0 && currentTimeMillis < 31) {
            daoJiShi = 31 - (int) (currentTimeMillis);
            LogUtil.i(debug, TAG, "【WelcomeTextPassAct.main()】【daoJiShi=" + daoJiShi + "】");
            initHandler();
            initTimmer();
        }
        Intent intent = getIntent();
        if (intent != null) {
            stringExtra = intent.getStringExtra(KeysConster.loginClose);
        }

        // Reads -1 when nothing was stored, which falls through to the world map branch.
        int read = SharedXmlUtil.getInstance(mContext).read(KeysConster.versionType, -1);
        if (PublicConst.DOMESTIC == read) {
            imgSelectLanguage.setBackgroundDrawable(getResources().getDrawable(R.drawable.china_map_1242_2208));
        } else {
            imgSelectLanguage.setBackgroundDrawable(getResources().getDrawable(R.drawable.world_map_1242_2208));
        }

        // The hint follows the in-memory HttpUrl.VERSION_TYPE, while the map above follows the
        // stored preference; the selectors update both together.
        if (PublicConst.OVERSEAS == HttpUrl.VERSION_TYPE) {
            etName.setHint(R.string.input_account_ue);
        } else {
            etName.setHint(R.string.input_account_um);
        }

        // Prefills the user name that saveUserInfo wrote after the last successful login.
        String name = SharedXmlUtil.getInstance(mContext).read(KeysConster.username, null);
        if (!StringUtils.isEmpty(name)) {
            etName.setText(name);
        }

    }

    /**
     * Shows the service-area selector only when the client customization asks for it.
     */
    private void initViews() {

        Clientsetting clientsetting = CustomApplication.getInstance().
                mCurrentSetting;

        if (clientsetting.isNeedServiceArea) {
            llSelectLanguage.setVisibility(View.VISIBLE);
        } else {
            llSelectLanguage.setVisibility(View.GONE);
        }


    }

    /**
     * Schedules the task with no initial delay and a one-second period. The task runs on the Timer
     * thread, so it only posts ACTION_PLAY and decrements daoJiShi, leaving all view updates to
     * the Handler.
     */
    private void initTimmer() {
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // 每秒发送一次倒计时消息
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(ACTION_PLAY);
                    }
                    daoJiShi--;
                }
            }, 0, mDuration);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates it, so it must be
     * created on the main thread for handleMessage to touch views.
     */
    private void initHandler() {
        if (mHandler == null) {
            mHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case ACTION_PLAY:
                            // 接收到消息，则获取秒
                            if (daoJiShi >= 0) {
                                // 让登陆按钮变成不可点击，并且更新按钮的秒数
                                btnLogin.setClickable(false);
                                String string = getString(R.string.errorFiveTimes);
                                btnLogin.setText(string + "(" + daoJiShi + ")");
                            } else {
                                // 让登陆按钮变成可点击，更新文字，关闭定时器
                                btnLogin.setClickable(true);
                                btnLogin.setText(R.string.determine);
                                // Once the count goes negative, the lockout ends: the timer is
                                // cancelled and both fields are nulled, so a later lockout creates
                                // fresh ones.
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                //  重置所有的数值和对象。
                                daoJiShi = 31;
                                mTimer = null;
                                mHandler = null;
                            }
                            break;
                    }
                }

            };
        }
    }

    //--------------------------------------------------
    //  重写父类方法
    //--------------------------------------------------
    @Override
    public void setSubClassContext() {
        mContext = this;
    }

    /**
     * 订阅本地事件处理。
     *
     * @param viewMessage
     */
    @Override
    public void onEventMainThread(ViewMessage viewMessage) {
        super.onEventMainThread(viewMessage);
        LogUtil.i(debug, TAG, "【CloudAccountAct.onEventMainThread()】【viewMessage=" + viewMessage + "】");
        // 根据事件类型，
        switch (viewMessage.event) {
            // This event reloads the saved user name into the field.
            case 57356:
                String name = SharedXmlUtil.getInstance(mContext).read(KeysConster.username, null);
                etName.setText(name);
                LogUtil.i(debug, TAG, "【CloudAccountAct.onEventMainThread()】【name=" + name + "】");
                break;
            // This event carries the user name itself as data and puts it into the field.
            case 57358:
                // 刷新UI界面
                String uName = (String) viewMessage.data;
                etName.setText(uName);
                break;
            default:
                break;
        }
    }

    /**
     * 接送网络事件下发的错误消息。
     *
     * @param apiMessage
     */
    @Override
    public void onEventMainThread(APIMessage apiMessage) {
        LogUtil.i(debug, TAG, "【CloudAccountAct.onEventMainThread()】【apiMessage=" + apiMessage + "】");
        // 根据事件类型进行判断。
        switch (apiMessage.event) {
            // On success the data is a UserInfo. It is saved first, then the device list is
            // requested and the terminal is reported, and finish() runs last.
            case 40972:
                // 如果用户登陆成功，则保存用户信息，否则显示错误消息
                if (apiMessage.success) {
                    // 登陆成功
                    UserInfo info = (UserInfo) apiMessage.data;
                    // 保存用户信息。
                    saveUserInfo(info);
                    // 获取设备列表
                    HttpDataModel.getInstance(mContext).getDeviceInfo();
                    // 终端信息上报
                    terminalInformationSet();
                    // 如果stringExtra为空，则登陆成功之后发送通知
                    if (StringUtils.isEmpty(stringExtra)) {
                        post(new ViewMessage(40970,
                                null));
                    }
                    finish();
                } else {
                    // Only a description equal to the localized user/password mismatch string
                    // counts toward the lockout; any other failure just shows its description.
                    String description = apiMessage.description;
                    // 判断返回结果描述是否为用户名与密码不匹配
                    String errorString = getString(R.string.err_code_usepwd_notmatch);
                    if (errorString.equals(description)) {
                        // 错误次数累加
                        errorTimes++;
                        // 如果错误次数为5次，
                        if (errorTimes == 5) {
                            // 保存登陆错误情况到本地
                            errorlongTimes = System.currentTimeMillis();
                            SharedXmlUtil.getInstance(mContext).write("errorlongTimes", errorlongTimes);
                            // 让按钮变得不可点击，并且显示文字，显示定时器
                            btnLogin.setClickable(false);
                            // 置为零
                            errorTimes = 0;
                            daoJiShi = 31;
                            initHandler();
                            initTimmer();
                        }
                    }
                    // 错误消息，需要反馈给用户。
                    ToastUtil.shortShow(mContext, apiMessage.description);
                }
                break;
            case 40984:
                if (apiMessage.success) {
                    LogUtil.i(debug, TAG, "【CloudAccountAct.onEventMainThread()】【apiMessage=" + apiMessage + "】");
                } else {
                    LogUtil.i(debug, TAG, "【CloudAccountAct.onEventMainThread()】【apiMessage=" + apiMessage + "】");
                }
                break;

        }
        // Runs for every event, matched or not, so the progress dialog shown by loginUserInfo
        // always closes.
        DialogUtil.dismissProgressDialog();
    }

    /**
     * Reports the terminal to AlarmPushPresenter along with whether JPush is currently connected.
     */
    public void terminalInformationSet() {
        boolean connectionState = JPushInterface.getConnectionState(mContext);
        AlarmPushPresenter.getInstance(mContext).terminalInformationSet(false, connectionState);
    }

    /**
     * Stores the server's user name and uid and the plain-text password of this attempt, and marks
     * the user as logged in. The mobile number comes from info.e for overseas and info.m for
     * domestic; for any other version type none is written.
     */
    public void saveUserInfo(UserInfo info) {
        SharedXmlUtil.getInstance(mContext).write(KeysConster.username, info.getU());
        SharedXmlUtil.getInstance(mContext).write(KeysConster.password, passWord);
        SharedXmlUtil.getInstance(mContext).write(KeysConster.isLogin, true);
        SharedXmlUtil.getInstance(mContext).write(KeysConster.uId, info.getUid());
        SharedXmlUtil.getInstance(mContext).delete(KeysConster.isFirstCloudLogin);
        SharedXmlUtil.getInstance(mContext).write(KeysConster.isFirstLogin, false);
        if (HttpUrl.VERSION_TYPE == PublicConst.OVERSEAS) {
            SharedXmlUtil.getInstance(mContext).write(KeysConster.mobilePhone, info.e);
        } else if (HttpUrl.VERSION_TYPE == PublicConst.DOMESTIC) {
            SharedXmlUtil.getInstance(mContext).write(KeysConster.mobilePhone, info.m);
        }
    }


    @Override
    public void refreshUI() {
    }

    /**
     * Stops the countdown so the Timer thread no longer posts to a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeMessages(ACTION_PLAY);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * The back key is consumed on ACTION_DOWN and routed through finishBack, like the on-screen
     * back button; all other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        //  退出按键的监听
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finishBack();
                b = true;
            } else {
                b = super.onKeyDown(keyCode, event);
            }
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }


    /**
     * When registration returns RESULT_OK with both a name and a password, they are kept in the
     * member fields and a login starts at once with the plain-text password, which loginUserInfo
     * hashes.
     */
    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String name = intent.getStringExtra(KeysConster.username);
            String pass = intent.getStringExtra(KeysConster.password);
            if (!StringUtils.isEmpty(pass) && !StringUtils.isEmpty(name)) {
                passWord = pass;
                userName = name;
                // 注册成功，直接登陆
                loginUserInfo(name, pass);
            }
        }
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
        String globalTextColor = "global_text_color";
        ThemeUtil.loadResourceToView(this, globalTextColor, mTextView1, 0);
        //  返回按键
        ThemeUtil.loadResourceToView(this, "back", mAcaBack, 0);
        //  登陆按键
        ThemeUtil.loadResourceToView(this, "white", mAcaLogin, 0);
        //  忘记密码按键
        ThemeUtil.loadResourceToView(this, "blue_blakc_selector", mAcaForgetPassWord, 0);
    }
}
