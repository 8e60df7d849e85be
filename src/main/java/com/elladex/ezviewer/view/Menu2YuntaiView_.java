/*
 * Subclass that inflates the pan-tilt strip's layout into itself, binds the container and connects
 * the presetting button and the two toggles to their handlers in Menu2YuntaiView. The constructor
 * registers the instance on its own OnViewChangedNotifier. onFinishInflate() inflates once and
 * fires it, which runs onViewChanged() and then initViews(). The build() methods create an
 * instance in code and call onFinishInflate() themselves, because no inflater does.
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Menu2YuntaiView_ extends Menu2YuntaiView implements HasViews, OnViewChangedListener {

    /**
     * Limits inflation and listener wiring to one run per instance.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Holds only this view's registration, so firing it reaches this instance alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Menu2YuntaiView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public Menu2YuntaiView_(Context context) {
        super(context);
        init_();
    }

    public Menu2YuntaiView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * onFinishInflate() is called here because an instance made with new is never inflated by the
     * framework.
     */
    public static Menu2YuntaiView build(Context context, AttributeSet attrs) {
        Menu2YuntaiView_ instance = new Menu2YuntaiView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static Menu2YuntaiView build(Context context, AttributeSet attrs, int defStyle) {
        Menu2YuntaiView_ instance = new Menu2YuntaiView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static Menu2YuntaiView build(Context context) {
        Menu2YuntaiView_ instance = new Menu2YuntaiView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // This instance's notifier is current only while it registers, after which the previous
        // notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates act_live_menu2yuntai with this view as the parent, so its children are
            // found by the lookups in onViewChanged().
            inflate(getContext(), R.layout.act_live_menu2yuntai, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the container is kept in a field. The toggles and the button are reached through
        // their listeners, and CheckBoxChangeUtil receives them through mViewGroup.
        mViewGroup = ((ViewGroup) hasViews.findViewById(R.id.almyuntaiLinearLayout));
        {
            View view = hasViews.findViewById(R.id.yuntai_presetting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Menu2YuntaiView_.this.click_Presetting();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.yuntai_focus);
            if (view!= null) {
                // Cast to CompoundButton rather than CheckBox, so any checkable view with this id
                // works.
                CompoundButton checkBox = (CompoundButton)view;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        Menu2YuntaiView_.this.click_Focus(checked);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.yuntai_direction);
            if (view!= null) {
                CompoundButton checkBox = (CompoundButton)view;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        Menu2YuntaiView_.this.click_Direction(checked);
                    }

                });
            }
        }
        // Called after all listeners are attached, so initViews() sees the bound container.
        initViews();
    }

}
