/*
 * Supplies the wiring that LocalConfigActFrag's annotations describe: inflating act_local_config,
 * finding each annotated view by id, attaching the click and checked-change listeners, and
 * starting the fragment. Control runs through onCreate, which registers this fragment as a view
 * listener, then onCreateView, which builds and keeps the content view. onViewCreated then fires
 * the notifier, and onViewChanged binds the fields and listeners before calling initView() and
 * main(). findViewById only works once onCreateView has stored contentView_. FragmentBuilder_
 * produces instances of this subclass.
 */
package com.elladex.ezviewer.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocalConfigActFrag_
    extends LocalConfigActFrag
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this fragment; onViewCreated fires it, and that leads to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the static current one, so that init_ registers the
        // listener with it. The previous notifier is then restored, leaving other fragments'
        // registration untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Until onCreateView has run there is no content view, so lookups return null instead of
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating act_local_config when the superclass returns no view.
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.act_local_config, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only after the superclass handler returns, and that triggers
        // onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds every annotated field. Where two fields share an id, the second reuses the view
        // already found: tvBackInTime, tvYunTaiZhuanShu and mAlcScreenShots work this way. An id
        // missing from the layout leaves its field null; a widget of another type makes the cast
        // throw ClassCastException.
        mAlcSelectPlayBackTime = hasViews.findViewById(R.id.alcSelectPlayBackTime);
        mAlcAddWay = hasViews.findViewById(R.id.alcPlayBackTime);
        mAlcMiMaBaoHu = hasViews.findViewById(R.id.alcMiMaBaoHu);
        tvBackInTime = ((TextView) mAlcAddWay);
        mRelative1 = hasViews.findViewById(R.id.relative1);
        cbPortraitcheck = ((CheckBox) hasViews.findViewById(R.id.portraitcheck));
        mTextView2 = hasViews.findViewById(R.id.textView2);
        cbDisturbSwitch = ((CheckBox) hasViews.findViewById(R.id.alcDisturbSwitch));
        mAlcMiaoBian = hasViews.findViewById(R.id.alc_MiaoBian);
        mAlcJiShiHuiFang = hasViews.findViewById(R.id.alcJiShiHuiFang);
        mAlcline = ((ViewGroup) hasViews.findViewById(R.id.alc_line));
        mLocaConfigTitle = hasViews.findViewById(R.id.loca_config_title);
        mAlcSelectThemeColor = hasViews.findViewById(R.id.alcSelectThemeColor);
        tvScreen = ((TextView) hasViews.findViewById(R.id.alcScreenShots));
        mAlcRevolutions = hasViews.findViewById(R.id.alcRevolutions);
        mTextView1 = hasViews.findViewById(R.id.textView1);
        mAlcSelectRevolutions = hasViews.findViewById(R.id.alcSelectRevolutions);
        mAlcYunTaiZhuanShu = hasViews.findViewById(R.id.alcYunTaiZhuanShu);
        mAlcScreenShots = tvScreen;
        tvPassSwitch = ((TextView) hasViews.findViewById(R.id.alcPassSwitch));
        mAlcSelectAddWay = hasViews.findViewById(R.id.alcSelectAddWay);
        mTextView3 = hasViews.findViewById(R.id.textView3);
        mAlcTrafficStatistic = hasViews.findViewById(R.id.alcTrafficStatistic);
        mAlcMenu = hasViews.findViewById(R.id.alcMenu);
        mAlcZhuaTuMoShi = hasViews.findViewById(R.id.alcZhuaTuMoShi);
        mAlcZhuTiYanSe = hasViews.findViewById(R.id.alcZhuTiYanSe);
        tvYunTaiZhuanShu = ((TextView) mAlcRevolutions);
        {
            // Each listener is attached only if its view exists, so a missing id leaves that
            // action unwired rather than failing.
            if (mAlcTrafficStatistic!= null) {
                mAlcTrafficStatistic.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LocalConfigActFrag_.this.clickTraffic();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.alcBackInTime);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LocalConfigActFrag_.this.clickBackInTime();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.alcScreenShotsSelect);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LocalConfigActFrag_.this.clickScreen();
                    }

                }
                );
            }
        }
        {
            // Reuses the already bound field instead of looking the id up again.
            View view = mAlcMenu;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LocalConfigActFrag_.this.clickMenu();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.alcPassWordProtection);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LocalConfigActFrag_.this.clickPassWordProtection();
                    }

                }
                );
            }
        }
        {
            View view = mAlcSelectRevolutions;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LocalConfigActFrag_.this.clickSelectRevolutions();
                    }

                }
                );
            }
        }
        {
            // The checked-change listeners are installed before main() below, so the setChecked
            // calls in initData can already reach checkedPortrait and checkedDisturbSwitch.
            View view = cbPortraitcheck;
            if (view!= null) {
                ((CheckBox) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        LocalConfigActFrag_.this.checkedPortrait(checked);
                    }

                }
                );
            }
        }
        {
            View view = cbDisturbSwitch;
            if (view!= null) {
                ((CheckBox) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        LocalConfigActFrag_.this.checkedDisturbSwitch(compoundButton, checked);
                    }

                }
                );
            }
        }
        // initView() and main() run last, after every field and listener is set, so initData works
        // on bound views.
        initView();
        main();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LocalConfigActFrag>
    {


        @Override
        public LocalConfigActFrag build() {
            // Builds this subclass rather than the base type, passing the builder's accumulated
            // args as the fragment arguments.
            LocalConfigActFrag_ fragment_ = new LocalConfigActFrag_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
