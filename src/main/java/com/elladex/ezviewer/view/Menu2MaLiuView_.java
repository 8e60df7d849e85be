/*
 * Subclass of Menu2MaLiuView that binds its checkboxes and checked-change handlers. Each
 * constructor registers the instance on a notifier of its own. onFinishInflate inflates
 * act_live_menu2maliu once and fires that notifier, which runs onViewChanged. There the three
 * option boxes and their container are looked up by id, each of the four boxes gets a listener
 * that forwards the new state to its handler, and initViews runs last. The build factories call
 * onFinishInflate directly, so instances made in code end up like ones inflated from XML.
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Menu2MaLiuView_ extends Menu2MaLiuView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so later calls skip inflating and notifying again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Owned by this instance: only init_ registers on it, and only onFinishInflate fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Menu2MaLiuView_(Context context) {
        super(context);
        init_();
    }

    public Menu2MaLiuView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public Menu2MaLiuView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static Menu2MaLiuView build(Context context, AttributeSet attrs) {
        Menu2MaLiuView_ instance = new Menu2MaLiuView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.act_live_menu2maliu, this);
            // Causes onViewChanged to run with this view as the source for child lookups.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The global notifier is replaced for this one registration and then put back, so the view
        // ends up registered on its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static Menu2MaLiuView build(Context context, AttributeSet attrs, int defStyle) {
        Menu2MaLiuView_ instance = new Menu2MaLiuView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static Menu2MaLiuView build(Context context) {
        Menu2MaLiuView_ instance = new Menu2MaLiuView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume these layout ids refer to CheckBox and ViewGroup instances.
        maliu_pu = ((CheckBox) hasViews.findViewById(R.id.maliu_pu));
        maliu_zhu = ((CheckBox) hasViews.findViewById(R.id.maliu_zhu));
        maliu_three = ((CheckBox) hasViews.findViewById(R.id.maliu_three));
        mViewGroup = ((ViewGroup) hasViews.findViewById(R.id.almLinearLayout));
        {
            View view = hasViews.findViewById(R.id.maliu_three);
            // A listener is set only when the view exists in the layout.
            if (view!= null) {
                ((CheckBox) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        clickMaLiuThree(checked);
                    }
                });
            }
        }
        {
            // The custom box is wired for events but is not stored in a field.
            View view = hasViews.findViewById(R.id.maliu_custom);
            if (view!= null) {
                ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        clickMaLiuCustom(checked);
                    }
                });
            }
        }
        {
            // Listeners are attached after the fields are assigned.
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.maliu_pu));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        clickMaLiuPu(checked);
                    }
                });
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.maliu_zhu));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        clickMaLiuZhu(checked);
                    }
                });
            }
        }
        // initViews runs after every listener is attached, so the white background is set last.
        initViews();
    }

}
