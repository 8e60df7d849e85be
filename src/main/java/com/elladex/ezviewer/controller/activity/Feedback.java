/*
 * Feedback entry screen that caps the text at max characters and shows how many remain. On submit
 * it shows one of two toasts, depending on whether the field is empty, then clears the field. The
 * counter label is rebuilt from two string resources around the number.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.ToastUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

/**
 * 用户反馈界面
 */
@EActivity(R.layout.act_feeback)
public class Feedback extends FragActBase {

    /**
     * This is fixed at 150 in the constructor and drives both the input length filter and the
     * remaining-count label.
     */
    private final int max;
    private static final boolean debug = true;
    private static final String TAG = "Feedback";

    @ViewById(R.id.affeeback)
    EditText mAffddBack;
    @ViewById(R.id.afTextcount)
    TextView mAffTextCount;

    public Feedback() {
        max = 150;
    }

    @Override
    public void setSubClassContext() {

    }

    @AfterViews
    void main() {
        // The length filter keeps the text at no more than max characters, so the remaining count
        // computed below stays between 0 and max.
        mAffddBack.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        // Nothing is typed yet at this point, so the label starts at the full limit of 150.
        mAffTextCount.setText(getString(R.string.feeback_count_text) + max
                + getString(R.string.feeback_zi));
    }

    // 点击返回
    @Click(2131296429)
    void clickBtnBack() {
        finish();
    }

    // 点击提交
    @Click(2131296432)
    void clickSubmit() {
        String feeback = mAffddBack.getText().toString();
        LogUtil.i(debug, TAG, "【Feedback.clickSubmit()】【feeback=" + feeback + "】");
        // Only an exactly empty string counts as empty; text made only of spaces takes the success
        // branch.
        if (feeback.equals("")) {
            ToastUtil.shortShow(this, R.string.feeback_button_submitnull);
        } else {
            ToastUtil.shortShow(this, R.string.feeback_button_submitsuccess);

        }

        // The field is cleared after either toast, including when it was already empty.
        mAffddBack.setText("");

    }

    @TextChange(2131296430)
    void clickAffeeback() {
        Editable editable = mAffddBack.getText();
        int len = editable.length();
        LogUtil.i(debug, TAG, "【Feedback.clickAffeeback()】【len=" + len + "】");
        // For example, 40 typed characters give 150 - 40 = 110 remaining.
        int lenss = max - len;

        mAffTextCount
                .setText(getString(R.string.feeback_count_text) + lenss + getString(R.string.feeback_zi));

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
