/*
 * Subclass that inflates the strip's layout into itself, fills the @ViewById fields and connects
 * each control to its handler in Menu2MainView. Construction registers the instance on its own
 * OnViewChangedNotifier. onFinishInflate() then inflates once and fires that notifier, which calls
 * onViewChanged(), and that method ends by calling initViews(). The static build() methods create
 * an instance and call onFinishInflate() themselves for use from code. XML inflation reaches the
 * same method through the framework.
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Menu2MainView_ extends Menu2MainView implements HasViews, OnViewChangedListener {

    /**
     * Makes inflation and listener wiring happen at most once per instance, however many times
     * onFinishInflate() is called.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier. Only this view is registered on it, so notifyViewChanged() reaches
     * just this instance's onViewChanged().
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Menu2MainView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public Menu2MainView_(Context context) {
        super(context);
        init_();
    }

    public Menu2MainView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Builds the view from code. onFinishInflate() is called here because no layout inflater will
     * call it for an instance made with new.
     */
    public static Menu2MainView build(Context context, AttributeSet attrs) {
        Menu2MainView_ instance = new Menu2MainView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static Menu2MainView build(Context context, AttributeSet attrs, int defStyle) {
        Menu2MainView_ instance = new Menu2MainView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static Menu2MainView build(Context context) {
        Menu2MainView_ instance = new Menu2MainView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this instance's notifier the current one just long enough to register on it, then
        // restores the previous one, so the registration goes only to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates act_live_menu2main with this view as the parent, so the layout's children
            // become children of this RelativeLayout and findViewById can reach them.
            inflate(getContext(), R.layout.act_live_menu2main, this);
            // Fires onViewChanged(this) now that the children exist.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call runs on every invocation, including when inflation is skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout declares that id with a compatible view type. An id that is
        // not found leaves its field null.
        mViewGroup = ((ViewGroup) hasViews.findViewById(R.id.almmainLinearLayout));
        cbSixteenscreen = ((CheckBox) hasViews.findViewById(R.id.alm_sixteenscreen));
        almCollect = ((ImageView) hasViews.findViewById(R.id.alm_collect));
        cbNinescreen = ((CheckBox) hasViews.findViewById(R.id.alm_ninescreen));
        cbFourscreen = ((CheckBox) hasViews.findViewById(R.id.alm_fourscreen));
        alm_delete = ((CheckBox) hasViews.findViewById(R.id.alm_delete));
        {
            View view = hasViews.findViewById(R.id.alm_collect);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Menu2MainView_.this.ClickCollect();
                    }

                });
            }
        }
        {
            // The delete box gets two listeners. A tap first fires the checked change, which calls
            // the one-argument clickDelete, and then the click, which calls clickDelete(), reads
            // the new state and posts it.
            View view = hasViews.findViewById(R.id.alm_delete);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Menu2MainView_.this.clickDelete();
                    }

                });
            }
            if (view!= null) {
                CheckBox checkBox = (CheckBox)view;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        Menu2MainView_.this.clickDelete(checked);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.alm_ninescreen);
            if (view!= null) {
                CheckBox checkBox = (CheckBox)view;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        Menu2MainView_.this.clickNineScreen(checked);
                    }

                });
            }
        }
        {
            // Checked-change listeners fire on programmatic setChecked() changes as well as on
            // taps, so any code that unchecks a split box reaches its handler and enables the box
            // again.
            View view = hasViews.findViewById(R.id.alm_fourscreen);
            if (view!= null) {
                CheckBox checkBox = (CheckBox)view;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        Menu2MainView_.this.clickFourScreen(checked);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.alm_sixteenscreen);
            if (view!= null) {
                CheckBox checkBox = (CheckBox)view;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        Menu2MainView_.this.clickSixteenScreen(checked);
                    }

                });
            }
        }
        // Called last so that iniTheme() and the background setup run with every field already
        // bound.
        initViews();
    }

}
