/*
 * Wires a live-view fragment to its layout. It inflates a default layout when the parent class
 * supplies none, looks up the views by id once the root view exists, and routes clicks and check
 * changes to handler methods of the parent class. Several parent methods are overridden so that
 * the parent code runs on the main thread through one shared Handler, while playback start, pause,
 * stop, resume and cleanup run on BackgroundExecutor threads. View binding depends on call order:
 * onCreate registers this object with its own notifier, onCreateView stores the root view, and
 * onViewCreated fires the notifier, which calls onViewChanged.
 */
package com.elladex.ezviewer.controller.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.elladex.base.mvp.view.viewpager.FlowIndicator;
import com.fenrora.airplayer.PlayView;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.quavelio.jitter.view.DragDropPageView;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The builder returns this subclass typed as MainActFrag, so callers holding the parent type still
 * get the view binding and the thread hopping done here.
 */
public final class MainActFrag_
    extends MainActFrag
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_. onViewCreated fires it, so only this fragment's
     * views are bound.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. findViewById searches only inside it.
     */
    private View contentView_;
    /**
     * Bound to the main looper, so every Runnable posted by the UI wrapper methods below runs on
     * the main thread whatever thread called them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the static registration in init_ lands in
        // onViewChangedNotifier_. The previous notifier is restored after super.onCreate, so setup
        // on other objects afterwards goes back to their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lets this fragment serve as HasViews for onViewChanged. Any id lookup before onCreateView
     * has stored a root returns null.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent class may supply its own view. Only when it returns null is act_live
        // inflated, with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.act_live, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the root view exists and after the superclass step, so onViewChanged can
        // resolve every id through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Binds each view field by id and attaches listeners. A lookup that finds nothing leaves the
     * field null, and that listener is skipped.
     */
    public void onViewChanged(HasViews hasViews) {
        _YunTaiCheckBox = ((CheckBox)hasViews.findViewById(R.id.act_yuntai));
        mRelative1 = hasViews.findViewById(R.id.relative1);
        mPageview = ((DragDropPageView) hasViews.findViewById(R.id.pageview));
        mFlowIndicator = ((FlowIndicator) hasViews.findViewById(R.id.al_FlowIndicator));
        mRelMenu = ((LinearLayout) hasViews.findViewById(R.id.menu2));
        mMainMenu = hasViews.findViewById(R.id.mainMenu);
        cbMore = ((CheckBox) hasViews.findViewById(R.id.act_more));
        mViewGroup = ((ViewGroup) hasViews.findViewById(R.id.linearLayout1));
        mCoverView = hasViews.findViewById(R.id.coverView);
        viewGroup = ((ViewGroup) hasViews.findViewById(R.id.RelativeLayout1));
        mContentFrame = hasViews.findViewById(R.id.content_frame);
        mBottom = hasViews.findViewById(R.id.LinearLayout1);
        mPageviewContanner = hasViews.findViewById(R.id.main_content);
        // Not a separate lookup: this field points at the same menu2 layout as mRelMenu.
        mViewGroupMenu2 = mRelMenu;
        mMainTitle = hasViews.findViewById(R.id.main_title);
        mMainMbiaoBian = hasViews.findViewById(R.id.mainMbiaoBian);
        {
            // Views that are used only for their listener are held in a local and not stored in a
            // field.
            View view = hasViews.findViewById(R.id.act_sreccsshots);
            if (view!= null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    public void onClick(View view) {
                        MainActFrag_.this.clickCropScreenBtn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.mainCamera);
            if (view!= null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    public void onClick(View view) {
                        MainActFrag_.this.clickDevices();
                    }

                }
                );
            }
        }
        // Reuses the field bound above rather than looking the id up again. The same applies to
        // cbMore and _YunTaiCheckBox below.
        if (mMainMenu!= null) {
            mMainMenu.setOnClickListener(new android.view.View.OnClickListener() {


                public void onClick(View view) {
                    MainActFrag_.this.ClickMainMenu();
                }

            }
            );
        }
        {
            // Check buttons pass the new state straight to the parent handler. The handler sees
            // true when checked and false when unchecked, including changes made by code calling
            // setChecked.
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.act_playback));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MainActFrag_.this.clickPlayBack(isChecked);
                    }

                }
                );
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.act_audio));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MainActFrag_.this.clickSpeakerLouder(isChecked);
                    }

                }
                );
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.act_PlayAudio));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MainActFrag_.this.clickPlayAudioBtn(isChecked);
                    }

                }
                );
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.act_Shuzi));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MainActFrag_.this.ClickShuzi(isChecked);
                    }

                }
                );
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.al_Record));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MainActFrag_.this.clickRecord(isChecked);
                    }

                }
                );
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.act_maliu));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MainActFrag_.this.clickMaliuExchange(isChecked);
                    }

                }
                );
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.act_brightness));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MainActFrag_.this.clickActBrightness(isChecked);
                    }

                }
                );
            }
        }
        if (cbMore!= null) {
            cbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MainActFrag_.this.mainMore(isChecked);
                }

            }
            );
        }
        if (_YunTaiCheckBox!= null) {
            _YunTaiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MainActFrag_.this.clickCloudControl(isChecked);
                }

            }
            );
        }
        // Runs last so both methods see every field and listener set above.
        initView();
        main();
    }

    /**
     * Posted to the main looper rather than run inline, so this returns at once and the parent
     * method runs later, even when called from the main thread.
     */
    public void indexPlayViewFocus(final boolean isComFromCloudControl) {
        handler_.post(new Runnable() {


            public void run() {
                MainActFrag_.super.indexPlayViewFocus(isComFromCloudControl);
            }

        }
        );
    }

    public void initMaliuValue(final int index) {
        handler_.post(new Runnable() {


            public void run() {
                MainActFrag_.super.initMaliuValue(index);
            }

        }
        );
    }

    public void refresh() {
        handler_.post(new Runnable() {


            public void run() {
                MainActFrag_.super.refresh();
            }

        }
        );
    }

    public void initScreenMode(final int screenMode) {
        handler_.post(new Runnable() {


            public void run() {
                MainActFrag_.super.initScreenMode(screenMode);
            }

        }
        );
    }

    /**
     * Runs the parent method 300 ms later on the main thread. A showLoaddingView call made within
     * that window is posted without delay and so runs before this hide.
     */
    public void hideLoaddingView(final View loadingView) {
        handler_.postDelayed(new Runnable() {


            public void run() {
                MainActFrag_.super.hideLoaddingView(loadingView);
            }

        }
        , 300);
    }

    public void showLoaddingView(final PlayView playView) {
        handler_.post(new Runnable() {


            public void run() {
                MainActFrag_.super.showLoaddingView(playView);
            }

        }
        );
    }

    /**
     * Delayed 100 ms on the main thread. loadingView and error are captured as final, so the
     * values passed at call time are the ones used.
     */
    public void setLoddingText(final View loadingView, final String error) {
        handler_.postDelayed(new Runnable() {


            public void run() {
                MainActFrag_.super.setLoddingText(loadingView, error);
            }

        }
        , 100);
    }

    /**
     * Runs the parent method on a BackgroundExecutor thread and returns at once. Any Throwable is
     * handed to the default uncaught-exception handler, so it is reported rather than dropped
     * inside the executor.
     */
    public void resumePlayViews() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    MainActFrag_.super.resumePlayViews();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public void deleteBackgroud() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    MainActFrag_.super.deleteBackgroud();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public void startPausePlayViewsExceptCurrentPage(final int focusIndex) {
        // The delay argument of 50 ms postpones this background run. The other background wrappers
        // pass 0.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 50, "") {


            public void execute() {
                try {
                    MainActFrag_.super.startPausePlayViewsExceptCurrentPage(focusIndex);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * The list is captured by reference, so changes the caller makes before the background task
     * runs are visible to it.
     */
    public void startPlay(final List<ChannelInfoBean> listChannelInfoBean, final boolean isComFromCloudControl) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    MainActFrag_.super.startPlay(listChannelInfoBean, isComFromCloudControl);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Like the other background wrappers, this returns before the parent method has run. A caller
     * cannot assume the views are paused when the call returns.
     */
    public void pausePlayViews() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    MainActFrag_.super.pausePlayViews();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public void stopPlayViews() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    MainActFrag_.super.stopPlayViews();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Inherits the argument Bundle from FragmentBuilder. build creates this subclass and attaches
     * those arguments before returning it.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MainActFrag>
    {


        public MainActFrag build() {
            MainActFrag_ fragment_ = new MainActFrag_();
            // Arguments set before the fragment is attached are readable from onCreate onward
            // through getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
