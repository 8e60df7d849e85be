/*
 * Help menu that sends each topic button to AboutLoadHtml with an integer topic code under
 * KeysConster.ezHelp. The About and Feedback buttons open their own screens instead. Three entries
 * have empty handlers, so tapping them does nothing. Each time the screen resumes, helpImg is
 * shown only when the stored version-check flag equals checkVersionSuccess, and hidden otherwise.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.SharedXmlUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_help)
public class HelpAct extends FragActBase {

    /**
     * These topic codes are distinct, from 0 to 8, and travel as the intent extra that
     * AboutLoadHtml reads to pick its page.
     */
    public static final int ANNOUNCE = 0;
    public static final int REALPLAY = 1;
    public static final int PLAYBACK = 2;
    public static final int DEVICE = 3;
    public static final int DOCUMENT = 4;
    public static final int FAVORITE = 5;
    public static final int ACCOUNT = 6;
    public static final int FAQ = 7;
    public static final int ICONDES = 8;

    @Override
    public void setSubClassContext() {

    }

    @Click(2131296465)
    void clickBack() {
        finish();
    }

    @ViewById(R.id.helpImg)
    ImageView mHelpImg;

    @AfterViews
    void main() {
        // The image starts hidden, and onResume then sets its real visibility from the stored
        // flag.
        mHelpImg.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If nothing has been stored yet, the read falls back to checkVersionFail, so the image
        // stays hidden.
        String update = SharedXmlUtil.getInstance(this).read(KeysConster.checkingVersion,
                KeysConster.checkVersionFail);
        // The visibility is re-evaluated on every resume, so a flag written while another screen
        // was open takes effect on return.
        if (update.equals(KeysConster.checkVersionSuccess)) { // 当前版本不是最新版本
            mHelpImg.setVisibility(View.VISIBLE);
        } else {
            mHelpImg.setVisibility(View.GONE);
        }
    }

    @Click(2131296467)
    void clickAbout() {// 关于
        openAct(AboutAct.class, true);
    }

    // 点击“公告”
    @Click(2131296469)
    void click() {
        Intent intent = new Intent();
        // Each topic handler builds a fresh intent carrying just its code; they differ only in the
        // constant passed.
        intent.putExtra(KeysConster.ezHelp, ANNOUNCE);
        openAct(intent, AboutLoadHtml.class, true);
    }

    // 点击“图标说明”
    @Click(2131296470)
    void clickIconDes() {
        Intent intent = new Intent();
        intent.putExtra(KeysConster.ezHelp, ICONDES);
        openAct(intent, AboutLoadHtml.class, true);
    }

    // 点击“实时监控”
    @Click(2131296471)
    void clickRealPlay() {
        Intent intent = new Intent();
        intent.putExtra(KeysConster.ezHelp, REALPLAY);
        openAct(intent, AboutLoadHtml.class, true);
    }

    // 点击“回放”
    @Click(2131296472)
    void clickPlayBack() {
        Intent intent = new Intent();
        intent.putExtra(KeysConster.ezHelp, PLAYBACK);
        openAct(intent, AboutLoadHtml.class, true);
    }

    // 点击“云镜设备”
    @Click(2131296473)
    void clickDeviceManager() {
        Intent intent = new Intent();
        intent.putExtra(KeysConster.ezHelp, DEVICE);
        openAct(intent, AboutLoadHtml.class, true);
    }

    // 点击“文件管理”
    @Click(2131296474)
    void clickFileManager() {
        Intent intent = new Intent();
        intent.putExtra(KeysConster.ezHelp, DOCUMENT);
        openAct(intent, AboutLoadHtml.class, true);
    }

    // 点击“收藏夹”
    @Click(2131296475)
    void clickFavorite() {
        Intent intent = new Intent();
        intent.putExtra(KeysConster.ezHelp, FAVORITE);
        openAct(intent, AboutLoadHtml.class, true);
    }

    // 点击“告警推送”
    @Click(2131296476)
    void clickAlarmPush() {

    }

    // 点击“告警列表”
    @Click(2131296477)
    void clickEventList() {

    }

    // 点击“本地管理”
    @Click(2131296478)
    void clickLocalConfig() {

    }

    // 点击“云镜账号”
    @Click(2131296479)
    void clicCloudAccount() {
        Intent intent = new Intent();
        intent.putExtra(KeysConster.ezHelp, ACCOUNT);
        openAct(intent, AboutLoadHtml.class, true);
    }

    // 点击“常见问题”
    @Click(2131296480)
    void clicCommonProblem() {
        Intent intent = new Intent();
        intent.putExtra(KeysConster.ezHelp, FAQ);
        openAct(intent, AboutLoadHtml.class, true);
    }

    // 点击“意见反馈”
    @Click(2131296481)
    void clicFeedBack() {
        // Feedback is opened directly without a topic code, since it is its own screen rather than
        // an HTML page.
        openAct(Feedback.class, true);
    }

    @Override
    public void onEventMainThread(APIMessage msg) {

    }

    /**
     * 初始化主题
     */
    @Override
    public void iniTheme() {

    }

    /*
     * (non-Javadoc)
     * @see com.elladex.base.mvp.controller.FragActBase#refreshUI()
     */
    @Override
    public void refreshUI() {

    }

    /*
     * (non-Javadoc)
     * @see
     * com.elladex.base.mvp.controller.FragActBase#onActivityResultCallback(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {

    }
}
