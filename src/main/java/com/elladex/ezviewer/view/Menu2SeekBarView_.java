/*
 * Subclass that inflates the slider layout into itself, binds the container and the SeekBar, and
 * sends every progress change to clickSeekBarChange(). The constructor registers the instance on
 * its own OnViewChangedNotifier. onFinishInflate() inflates once and fires it, leading to
 * onViewChanged(), which finishes with initViews(). The build() methods call onFinishInflate()
 * directly for instances created in code.
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Menu2SeekBarView_ extends Menu2SeekBarView implements HasViews, OnViewChangedListener {

    /**
     * Keeps inflation and listener setup to a single run per instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Menu2SeekBarView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public Menu2SeekBarView_(Context context) {
        super(context);
        init_();
    }

    public Menu2SeekBarView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Code path for creating the view. onFinishInflate() is called here because nothing else will
     * call it.
     */
    public static Menu2SeekBarView build(Context context, AttributeSet attrs) {
        Menu2SeekBarView_ instance = new Menu2SeekBarView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static Menu2SeekBarView build(Context context, AttributeSet attrs, int defStyle) {
        Menu2SeekBarView_ instance = new Menu2SeekBarView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static Menu2SeekBarView build(Context context) {
        Menu2SeekBarView_ instance = new Menu2SeekBarView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this instance's notifier only for the registration, then puts the previous one
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates act_live_menu2seekbar into this view so the lookups below find its
            // children.
            inflate(getContext(), R.layout.act_live_menu2seekbar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mViewGroup = ((ViewGroup) hasViews.findViewById(R.id.linearLayout001));
        // Stays null if the layout has no alm_seekbar, and setMax() in initViews() relies on it.
        seekbar = ((SeekBar) hasViews.findViewById(R.id.alm_seekbar));
        {
            View view = hasViews.findViewById(R.id.alm_seekbar);
            if (view!= null) {
                SeekBar seekBar = (SeekBar)view;
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
                        Menu2SeekBarView_.this.clickSeekBarChange(seekBar, progress);
                    }

                    // The start and end of a drag are not reported; only progress values are.
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                });
            }
        }
        // Runs last so that seekbar is bound when setMax(225) is called.
        initViews();
    }

}
