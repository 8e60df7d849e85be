/*
 * Builds a menu of four checkboxes and broadcasts each change on the event bus as a ViewMessage
 * with its own code. Each of the maliu_three, maliu_pu and maliu_zhu handlers disables its own box
 * while it is checked. It then passes the group, the state and the ids to CheckBoxChangeUtil, with
 * its own id first, and posts its code. The maliu_custom handler only posts. Layout binding and
 * listener wiring come from AndroidAnnotations.
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.utils.CheckBoxChangeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.act_live_menu2maliu)
public class Menu2MaLiuView extends RelativeLayout {
    /**
     * The tag string differs from the class name, and log lines use it as given.
     */
    private static final String TAG = "SlideMenuLeftView";
    private static final boolean debug = true;
    @ViewById(R.id.maliu_zhu)
    CheckBox maliu_zhu;
    @ViewById(R.id.maliu_pu)
    CheckBox maliu_pu;
    @ViewById(R.id.maliu_three)
    CheckBox maliu_three;
    @ViewById(R.id.almLinearLayout)
    ViewGroup mViewGroup;

    void iniTheme(Context context) {
        LogUtil.i(debug, TAG, "【SlideMenuLeftView.iniTheme()】【 Start】");

    }

    @AfterViews
    void initViews() {
        iniTheme(mContext);
        // The background is set to white after the views bind.
        this.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @CheckedChange(R.id.maliu_three)
    void clickMaLiuThree(boolean isChecked) {
        // A checked box is disabled so a tap cannot uncheck it, and it is enabled again whenever
        // its state becomes unchecked.
        if (isChecked)
            maliu_three.setEnabled(false);
        else
            maliu_three.setEnabled(true);
        // The box's own id comes first, followed by the other two ids in the group.
        CheckBoxChangeUtil.setCheckBoxsStatusToId2(mViewGroup, isChecked, R.id.maliu_three, R.id.maliu_pu, R.id.maliu_zhu);
        LogUtil.i(debug, TAG, "【Menu2MaLiuView.clickMaLiuThree()】【 Start】");
        // Posted on every change, checked or unchecked, so subscribers get the code either way.
        EventBusUtil.getInstance().post(new ViewMessage(57381, null));
    }

    @CheckedChange(R.id.maliu_pu)
    void clickMaLiuPu(boolean isChecked) {
        if (isChecked)
            maliu_pu.setEnabled(false);
        else
            maliu_pu.setEnabled(true);

        CheckBoxChangeUtil.setCheckBoxsStatusToId2(mViewGroup, isChecked, R.id.maliu_pu, R.id.maliu_three, R.id.maliu_zhu);
        EventBusUtil.getInstance().post(new ViewMessage(57382, null));
    }

    @CheckedChange(R.id.maliu_zhu)
    void clickMaLiuZhu(boolean isChecked) {

        if (isChecked)
            maliu_zhu.setEnabled(false);
        else
            maliu_zhu.setEnabled(true);
        CheckBoxChangeUtil.setCheckBoxsStatusToId2(mViewGroup, isChecked, R.id.maliu_zhu, R.id.maliu_three, R.id.maliu_pu);
        EventBusUtil.getInstance().post(new ViewMessage(57383, null));
    }

    @CheckedChange(R.id.maliu_custom)
    void clickMaLiuCustom(boolean isChecked) {
        // Unlike the other three handlers, this one neither disables itself nor calls
        // CheckBoxChangeUtil.
        EventBusUtil.getInstance().post(new ViewMessage(57384, null));
    }

    public Menu2MaLiuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private Context mContext;

    public Menu2MaLiuView(Context context, AttributeSet attrs, int defStyle) {
        // These two constructors leave mContext null, so iniTheme receives null when the view is
        // made through them.
        super(context, attrs, defStyle);
    }

    public Menu2MaLiuView(Context context) {
        super(context);
    }


}
