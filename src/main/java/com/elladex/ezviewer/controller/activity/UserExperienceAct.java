/*
 * Settings screen with one checkbox row that shows and toggles the stored userExp preference.
 * initViews, run after the views are bound, sets the box from the stored value, which is treated
 * as on when nothing has been stored yet. Each tap on the row writes the opposite value and then
 * updates the box, so storage and display change together. All reads and writes use the static
 * context exposed by WelcomeAct.getContext.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.widget.CheckBox;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.SharedXmlUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_user_experience)
public class UserExperienceAct extends FragActBase {

    private static final String TAG = UserExperienceAct.class.getSimpleName();
    private static final boolean debug = true;

    @ViewById(R.id.user_exp_checkbox)
    CheckBox ueCheckBox;

    @AfterViews
    void main() {
        initViews();
    }

    @Click(R.id.abLeft)
    void clickBack() {
        finish();
    }

    @Click(R.id.user_exp_layout)
    void clickUserExp() {
        // A tap on the row turns the box over and stores the new state under userExp.
        if (!ueCheckBox.isChecked()) {
            // The preference context comes from WelcomeAct's static field, which is set only in
            // WelcomeAct.onCreate.
            SharedXmlUtil.getInstance(WelcomeAct.getContext()).write(KeysConster.userExp, true);
            ueCheckBox.setChecked(true);
        } else {
            SharedXmlUtil.getInstance(WelcomeAct.getContext()).write(KeysConster.userExp, false);
            ueCheckBox.setChecked(false);
        }
    }

    private void initViews() {
        // Defaults to true, so the box starts checked before the row has ever been tapped.
        boolean isUserExp = SharedXmlUtil.getInstance(WelcomeAct.getContext()).read(KeysConster.userExp, true);
        if (isUserExp) {
            ueCheckBox.setChecked(true);
        } else {
            ueCheckBox.setChecked(false);
        }
    }

    /**
     * The FragActBase callbacks below are required overrides and are left empty for this screen.
     */
    @Override
    public void setSubClassContext() {

    }

    @Override
    public void iniTheme() {

    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void onEventMainThread(APIMessage event) {

    }

    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {

    }

}
