/*
 * Runs the live-view screen. It builds a paged grid of PlayView cells over the channel list kept
 * in RealPlayChannel, starts and stops playback page by page, and maps toolbar check boxes and
 * event-bus ViewMessage codes to actions on the focused cell. After the views are injected, main()
 * sizes the page view, picks a grid size (a favorite's, or mGridSize) and calls initPageView; that
 * builds pages and a fresh adapter, then posts startPlay after a short delay, or first asks before
 * playing on a non-type-1 network. Cells are looked up with findViewById by their index, and the
 * static mFocusIndex holds the focused cell's index. Grid changes run as delayed tasks on _Handler
 * that pause every cell and rebuild the page view; the channel list and grid size are written to
 * SharedXml on pause, destroy, each playback start and before deletion.
 */
package com.elladex.ezviewer.controller.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.conster.APIEventConster;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.controller.FragBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.viewpager.FlowIndicator;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.AbSysUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.NetworkUtil;
import com.elladex.base.utils.ScreenOrientationUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.application.CustomApplication;
import com.elladex.ezviewer.controller.activity.CameraLiveListAct;
import com.elladex.ezviewer.controller.activity.CameraLiveOneListAct;
import com.elladex.ezviewer.model.db.bean.EvenListBean;
import com.elladex.ezviewer.presenter.FavoritesPresenter;
import com.elladex.ezviewer.utils.CheckBoxChangeUtil;
import com.elladex.ezviewer.utils.DensityUtil;
import com.elladex.ezviewer.utils.ErrorCodeUtils;
import com.elladex.ezviewer.utils.LightnessControl;
import com.elladex.ezviewer.utils.LoudspeakerUtil;
import com.elladex.ezviewer.utils.ScreenshotUtil;
import com.elladex.ezviewer.utils.SetAnimaionUtlis;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.elladex.ezviewer.view.Menu2MaLiuView;
import com.elladex.ezviewer.view.Menu2MaLiuView_;
import com.elladex.ezviewer.view.Menu2MainView;
import com.elladex.ezviewer.view.Menu2MainView_;
import com.elladex.ezviewer.view.Menu2SeekBarView;
import com.elladex.ezviewer.view.Menu2SeekBarView_;
import com.elladex.ezviewer.view.Menu2YuntaiView_;
import com.fenrora.airplayer.PlayView;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.quavelio.jitter.adapter.DragDropGridAdapter;
import com.quavelio.jitter.interfacer.callback.OnPageChangedListener;
import com.quavelio.jitter.view.DragDropPageView;
import com.quavelio.jitter.view.Item;
import com.quavelio.jitter.view.Page;
import com.quavelio.jitter.view.PlayContainView;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;
import com.lanvitia.play.utils.RealPlayChannel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 实景操作fragment
 * 实景操作按钮响应都是在这个类中实现
 */
@EFragment(R.layout.act_live)
public class MainActFrag extends FragBase implements APIEventConster {
    private static final String TAG = MainActFrag.class.getSimpleName();
    private static final boolean debug = true;
    /**
     * Created in main() and shared by every delayed task here (start play, grid switches,
     * screenshot) and by each adapter built in setUpPlayViews; initPageView must not run before
     * main() assigns it, which main() ensures by creating it first.
     */
    private Handler _Handler;
    String mRecordPath;
    @ViewById(R.id.al_FlowIndicator)
    FlowIndicator mFlowIndicator;
    /**
     * Root background view; iniTheme loads the themed background into it.
     */
    @ViewById(R.id.content_frame)
    View mContentFrame;
    /**
     * Bottom toolbar; in landscape showBottomTool makes it visible and hides it again after
     * HIDE_TOOLBAR_TIME_DELAY.
     */
    @ViewById(R.id.LinearLayout1)
    View mBottom;
    /**
     * Cover layer over the grid; event 41004 hides it when its data is true and shows it when
     * false.
     */
    @ViewById(R.id.coverView)
    View mCoverView;
    @ViewById(R.id.relative1)
    View mRelative1;
    @ViewById(R.id.main_title)
    View mMainTitle;
    @ViewById(R.id.mainMenu)
    View mMainMenu;
    @ViewById(R.id.main_content)
    View mPageviewContanner;
    @ViewById(R.id.mainMbiaoBian)
    View mMainMbiaoBian;
    /**
     * Paging grid host; every PlayView is reached with findViewById(index) on it, so cell view ids
     * equal their index across all pages.
     */
    @ViewById(R.id.pageview)
    DragDropPageView mPageview;
    /**
     * Secondary menu row; mainMore shows it when the more box is checked and portrait layout hides
     * it. mViewGroupMenu2 binds the same view id.
     */
    @ViewById(R.id.menu2)
    LinearLayout mRelMenu;
    /**
     * The more box; clickMaliuExchange and clickCloudControl uncheck it in portrait, which runs
     * mainMore(false).
     */
    @ViewById(R.id.act_more)
    CheckBox cbMore;
    /**
     * PTZ toggle; onDoubleTap only unchecks it when it is on, which runs clickCloudControl(false).
     */
    @ViewById(R.id.act_yuntai)
    CheckBox _YunTaiCheckBox;
    private static final int DEFALTE_GRID_NUMS = 1;
    /**
     * Pixel sizes filled in main() from DensityUtil; they are static, so the last fragment to run
     * main() sets them for all readers.
     */
    public static int dip2px170 = 0;
    public static int dip2px50 = 0;
    public static int dip2px20 = 0;

    /**窗口照配比：长：宽*/
    public static final float ONEGRID_RATE = 0.98f;
    /**
     * All grid ratios are currently equal, so a grid switch assigns its own constant to
     * currentScreenProportion but item heights scale only with VIDEO_WIDTH_RATE.
     */
    private static final float SIXTEENGRID_RATE = 0.98f;
    private static final float FOURGRID_RATE = 0.98f;
    private static final float NINEGRID_RATE = 0.98f;
    /**
     * Static and mutable: setItemNum overwrites it with the share of screen width one cell takes,
     * and setUpPlayViews multiplies screen size by it to size each cell.
     */
    public static float VIDEO_WIDTH_RATE = 0.8f;
    /**
     * 当前网格的宽高比例
     */
    private float currentScreenProportion = ONEGRID_RATE;
    List<DeviceInfoBean> mDeviceInfo;
    /**
     * 点击快门后延迟截图的时间
     */
    private static final int DELAY_TO_CROPSCREENBTN = 100;
    /**
     * Delay for each grid-switch task and for hideLoaddingView; repeated presses within this
     * window collapse into the last one of the same grid size.
     */
    private static final int DELAY_TO_PRESSTIME = 300;
    // 延迟多长时间后开始播放
    private static final int DELAY_TO_Play = 50;
    /**
     * 横屏时，隐藏工具条的延迟时间
     */
    private static final int HIDE_TOOLBAR_TIME_DELAY = 3000;
    /**
     * Starts false and is set true the first time setPageViewLayoutParms runs in portrait; no
     * shown code sets it back. When true, closing a submenu puts Menu2MainView back into
     * viewGroup, and landscape layout shows the menumain child.
     */
    private boolean isNeedToolBarWhenLandscanpe = false;
    /**
     * 网格显示模式列数
     */
    int mColumns = 2;
    /**
     * 网格显示模式行数
     */
    int mRowNum = 2;
    /**
     * 一页中返回的item的数量
     */
    int mItemNumInOnePager = 4;
    /**
     * 是否横屏
     */
    boolean isLand = false;
    /**
     * Read from the application's screen size in setPageViewLayoutParms; width greater than height
     * is the landscape test used for layout, cell size, toolbar hiding and PTZ orientation lock.
     */
    int mScreenWidth = 0;
    int mScreenHeight = 0;
    private GestureDetector mGestureDetector;
    /**
     * Replaced on every setUpPlayViews and null before the first one; getmScreenMode() is read
     * everywhere as the current grid side length, 1 to 4.
     */
    private DragDropGridAdapter mAdapter;
    /**
     * 数据源
     */
    private ArrayList<Item> items;
    /**
     * 页数及数据源
     */
    List<Page> mPages;
    /**
     * 网格模式
     */
    static int mGridSize = 2;
    private int versionCode;
    long mRecordTime = -1;
    /**
     * 上一次更新码流诊断信息的PlayView
     */
    PlayView mLastFocusView = null;
    /**
     * Holds the tool check boxes (record, zoom, audio, grid modes, delete) whose states the
     * CheckBoxChangeUtil calls and setToolByChannnel change.
     */
    @ViewById(R.id.linearLayout1)
    public ViewGroup mViewGroup;
    /**
     * Swappable submenu container: initMenu2View replaces its children with the main, brightness,
     * stream or PTZ submenu, so lookups such as R.id.maliu_zhu or R.id.yuntai_direction inside it
     * return null when another submenu is shown.
     */
    @ViewById(R.id.RelativeLayout1)
    ViewGroup viewGroup;
    @ViewById(R.id.menu2)
    public ViewGroup mViewGroupMenu2;
    /**
     * Created at field initialisation, so it is bound to the looper of the thread that builds the
     * fragment; it drives only the once-a-second diagnosis loop.
     */
    private Handler mHandlerDiag = new Handler();

    /**
     * Reposts itself every 1000 ms, so once onCreate starts it, updateStreamDiagnosis runs each
     * second until onDestroy removes it.
     */
    private Runnable mRunnableGetBitRate = new Runnable() {
        @Override
        public void run() {
            updateStreamDiagnosis();
            mHandlerDiag.postDelayed(mRunnableGetBitRate, 1000);
        }
    };

    /**
     * Shows the PTZ guide dialog on every check, then swaps the two menu rows: menu2 visible and
     * viewGroup gone, or the reverse on uncheck.
     */
    @CheckedChange(R.id.act_more)
    void mainMore(boolean isChecked) {
        if (isChecked) {
            DialogUtil.guideDialog(getActivity(), R.layout.dialog_yuntaiguide);
            mRelMenu.setVisibility(View.VISIBLE);
            viewGroup.setVisibility(View.GONE);
        } else {
            mRelMenu.setVisibility(View.GONE);
            viewGroup.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Reads the focused cell's current stream, checks the matching stream box through
     * initMaliuValue and stores the open flag on the channel; nothing happens without a focused
     * cell, and the flag is not stored for an empty cell.
     */
    private void setMaliu(boolean isChecked) {
        PlayView focusView = getFocusView();
        if (focusView != null) {
            ChannelInfoBean channelInfoBean = focusView.getmChannelInfoBean();
            if (channelInfoBean != null) {
                int iRealPlayStream = channelInfoBean.getRealPlayStream();
                Map<String, Integer> channelToStream = focusView.getChannelToStream();
                if (channelToStream != null) {
                    for (int i = 0; i < channelToStream.size(); i++) {
                        // An entry for the channel's device id in the view's channelToStream map
                        // overrides the channel's own stream. Example: realPlayStream 1 and map
                        // {devA=2} for a devA channel give initMaliuValue(2), which checks the
                        // maliu_pu box.
                        if (channelToStream.get(channelInfoBean.getDeviceId()) != null) {
                            iRealPlayStream = channelToStream.get(channelInfoBean.getDeviceId());
                            break;
                        }
                    }
                }
                initMaliuValue(iRealPlayStream);

                channelInfoBean.isMaliuOpen = isChecked;
            }
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.mainMore()】【channelInfoBean=" + channelInfoBean + ",focusView=" + focusView + "】");
        }
    }

    /**
     * 网格显示时 行(rows)列(cols)
     *
     * @param rows
     * @param cols
     */
    public void setItemNum(int rows, int cols) {
        this.mColumns = cols;
        this.mRowNum = rows;
        // Cell count per page is rows times columns, e.g. 3 x 3 gives 9 and a width rate of
        // 0.3333; any count other than 1, 4, 9 or 16 leaves VIDEO_WIDTH_RATE at its previous
        // value.
        this.mItemNumInOnePager = mColumns * mRowNum;
        // 设置每个网格占屏幕的比例
        if (mItemNumInOnePager == 1) {
            VIDEO_WIDTH_RATE = 1f;
        } else if (mItemNumInOnePager == 4) {
            VIDEO_WIDTH_RATE = 0.5f;
        } else if (mItemNumInOnePager == 9) {
            VIDEO_WIDTH_RATE = 0.3333f;
        } else if (mItemNumInOnePager == 16) {
            VIDEO_WIDTH_RATE = (float) 1 / 4;
        }
    }

    /**
     * Record id of the favorite now shown: set by saving a favorite or from RealPlayChannel's
     * favored channel id in main(); deleteFavor deletes it only when it is positive.
     */
    private int mSaveResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.onCreate()】【 Start】");
        super.onCreate(savedInstanceState);
        AbScreenUtil.setDefaultScreen(getActivity());
        AbScreenUtil.setScreenKeepOn(getActivity(), true);
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            mGridSize = savedInstanceState.getInt(GRIDSIZE);
            if (debug)
                LogUtil.e(debug, TAG, "【MainActFrag.onCreate()】【mGridSize=" + mGridSize + "】");
        }
        // Started before any view exists; updateStreamDiagnosis handles a null mPageview.
        mHandlerDiag.postDelayed(mRunnableGetBitRate, 1000);
        Bundle args = getArguments();
        if (args != null) {
            Serializable serializable = args.getSerializable(KeysConster.playLive);
            // instanceof is false for null too, so arguments without an EvenListBean under
            // playLive leave the channel list untouched.
            if (!(serializable instanceof EvenListBean)) {
                return;
            }
            EvenListBean evenListBean = (EvenListBean) serializable;
            String deviceId = evenListBean.getDeviceId();
            long dwChannel = evenListBean.getDwChannel();
            ChannelInfoBean channelInfo = ChannelListManager.getInstance().getChannelInfoByDeviceId(deviceId, dwChannel);
            if (null == channelInfo) {
                ToastUtil.shortShow(getActivity(), R.string.play_back_not_found_device);
                return;
            }
            // Adds the looked-up channel with the current grid size so bindUnBindChannels in
            // initPageView sees it.
            RealPlayChannel.getInstance().addEventListPlayLiveChannel(channelInfo, mGridSize);
        }
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.onCreate()】【 End】");
    }


    /**
     * gridwsize and gridhsize are grid side lengths and every shown caller passes the same value
     * twice. Order matters: layout params set mScreenWidth and mScreenHeight, which setUpPlayViews
     * needs for cell size, and setItemNum must run before the pages are created with
     * mItemNumInOnePager.
     */
    private void initPageView(int gridwsize, int gridhsize, boolean isComFromCloudControl) {

        setPageViewLayoutParms();
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.initPageView()】【 Start】");
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.initPageView()】【gridwsize=" + gridwsize + ",gridhsize=" + gridhsize + "】");
        //初始化网格模式按钮的选中状态
        initScreenMode(gridwsize);
        boolean isRealPlay = false;
        //登录正在播放通道的设备
        loginDevice();
        // The shared live list is handed to the adapter only by startRealPlay or, with no
        // channels, directly; with channels the first setUpPlayViews gets null and cells stay
        // unbound until startRealPlay rebuilds them.
        List<ChannelInfoBean> InfoBeanList = RealPlayChannel.getInstance().getmListChannelInfoBean();
        List<ChannelInfoBean> bindUnBindChannels = RealPlayChannel.getInstance().bindUnBindChannels(InfoBeanList);
        int channelsize = bindUnBindChannels.size();
        int size = RealPlayChannel.getInstance().getMaxChannelSize(bindUnBindChannels);
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.initPageView()】【channelsize=" + channelsize + ",size=" + size + "】");
        // Page data is sized for the larger of the bound channel count and getMaxChannelSize, e.g.
        // 5 channels with a maximum of 7 give size 7.
        if (channelsize > size) {
            size = channelsize;
        }
        setItemNum(gridwsize, gridhsize);
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.initPageView()】【" + "size=" + size + "】");
        //适当设置网格模式，创建数据
        if (size > 0) {
            // Pages for size items at mItemNumInOnePager per page; setUpPlayViews reads mPages, so
            // this must come first.
            mPages = Page.creatMoniData(size, mItemNumInOnePager, false);
            setUpPlayViews(gridwsize, null);
            isRealPlay = true;
        } else {
            //没有通道时只创建一页
            mPages = Page.creatMoniData(1, mItemNumInOnePager, false);
            setUpPlayViews(gridwsize, InfoBeanList);
            CheckBoxChangeUtil.setCheckBoxs(mViewGroup, true, R.id.alm_delete);
        }
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.initPageView()】【isRealPlay=" + isRealPlay + "】");
        if (isRealPlay) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            boolean connect = NetworkUtil.isConnect(activity);
            if (debug)
                LogUtil.i(debug, TAG, "【PlayBackActFrag.onEventMainThread()】【connect=" + connect + "】");
            // A network type of 1 plays without asking; any other type while connected depends on
            // CustomApplication.isAskMobileTraffic.
            int network = NetworkUtil.getActiveNetworkType(activity);
            if (!CustomApplication.isAskMobileTraffic) {
                // Playback starts at once when there is no connection or the type is 1; otherwise
                // a dialog asks. Once the user accepts, the static flag skips the question here
                // and in onResume.
                if (!connect || network == 1) {
                    startRealPlay(gridwsize, isComFromCloudControl, InfoBeanList);
                } else {
                    DialogUtil.showNetChangeDialog(activity, new DialogUtil.OnnetChangeDialogClickListener() {
                        @Override
                        public void onClick(int btnid) {
                            switch (btnid) {
                                case R.id.cancelButton:
                                    // Cancel clears the accepted flag, empties the temporary
                                    // channel list and drops any queued start task, so nothing
                                    // plays until the grid is rebuilt.
                                    CustomApplication.isAskMobileTraffic = false;
                                    RealPlayChannel.getInstance().clearTempChannelList();
                                    _Handler.removeCallbacks(startPlayRunnable);

                                    break;
                                case R.id.sureButton:
                                    if (debug)
                                        LogUtil.e(debug, TAG, "【MainActFrag.initPageView OnnetChangeDialogClickListener() onClick()】【 Start】");
                                    CustomApplication.isAskMobileTraffic = true;
                                    startRealPlay(gridwsize, isComFromCloudControl, InfoBeanList);
                                    if (debug)
                                        LogUtil.e(debug, TAG, "【MainActFrag.initPageView OnnetChangeDialogClickListener() onClick()】【 End】");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            } else {
                startRealPlay(gridwsize, isComFromCloudControl, InfoBeanList);
            }
        }
        LogUtil.e(debug, TAG, "【MainActFrag.initPageView()】【 End】");
    }

    /**
     * Rebuilds the cells with the channel list, replaces any queued start task with one capturing
     * these arguments, saves channels and grid size, then posts the task after DELAY_TO_Play so
     * only the latest rebuild starts playback.
     */
    private void startRealPlay(int gridwsize, boolean isComFromCloudControl, List<ChannelInfoBean> InfoBeanList) {
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.startRealPlay()】【 Start】");
        setUpPlayViews(gridwsize, InfoBeanList);
        // 开启实景
        _Handler.removeCallbacks(startPlayRunnable);
        startPlayRunnable = new Runnable() {
            @Override
            public void run() {
                startPlay(InfoBeanList, isComFromCloudControl);
            }
        };
        // Runs after setUpPlayViews replaced mAdapter, so the grid size written is the new mode.
        saveRealChannelsToXml();
        _Handler.postDelayed(startPlayRunnable, DELAY_TO_Play);
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.startRealPlay()】【 End】");
    }

    /**
     * 适当设置网格模式，创建数据
     *
     * @param gridwsize
     * @param InfoBeanList
     */
    private void setUpPlayViews(int gridwsize, List<ChannelInfoBean> InfoBeanList) {
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.setUpPlayViews()】【 Start】");
        // The page indicator appears only with more than one page; with one page it is INVISIBLE,
        // keeping its space.
        int pagesize = mPages.size();
        if (pagesize > 1) {
            mFlowIndicator.setCount(pagesize);
            mFlowIndicator.setVisibility(View.VISIBLE);
        } else {
            mFlowIndicator.setVisibility(View.INVISIBLE);
        }
        // item尺寸
        int width = Math.round(mScreenWidth * VIDEO_WIDTH_RATE);
        int height;
        // Cell size: width is screen width times the rate; in landscape height is screen height
        // times the rate, in portrait width divided by the grid ratio. Example portrait 1080 wide,
        // 4-grid: width 540, height round(540 / 0.98) = 551; landscape 1920 x 1080, 9-grid: width
        // 640, height (int)(1080 x 0.3333) = 359.
        if (mScreenHeight < mScreenWidth) {
            height = (int) (mScreenHeight * VIDEO_WIDTH_RATE);
        } else {
            height = Math.round(mScreenWidth * VIDEO_WIDTH_RATE / currentScreenProportion);
        }
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.initPageView()】【screenProportion=" + currentScreenProportion + "】");
        // A new adapter over the same pages each time; clearViews removes the old cells before
        // setAdapter adds the new ones.
        mAdapter = new DragDropGridAdapter(getActivity(), mPageview, mPages, InfoBeanList, width, height, _Handler);
        mAdapter.setmScreenMode(gridwsize);
        mAdapter.setGridColumeNumbers(mColumns);
        mAdapter.setgridRowNumbers(mRowNum);
        mPageview.clearViews();
        mPageview.setAdapter(mAdapter);
        mPageview.setBackgroundColor(Color.LTGRAY);
        //页码改变监听器
        mPageview.setOnPageChangedListener(new OnPageChangedListener() {
            // On a page change: move the indicator, stop other pages and resume this one on a
            // background thread after 50 ms, uncheck the boxes inside the page view, and focus the
            // page's first cell.
            @Override
            public void onPageChanged(DragDropPageView sender, int newPageNumber) {
                mFlowIndicator.setFocus(newPageNumber);
                startPausePlayViewsExceptCurrentPage(newPageNumber);
                CheckBoxChangeUtil.setCheckBoxsBoolean(sender, false);
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.setUpPlayViews(...).new OnPageChangedListener() {...}.onPageChanged()】【 info=info】");
                // The first cell of page n has index cells-per-page times n, e.g. page 2 of a
                // 4-grid gives 8.
                mFocusIndex = mItemNumInOnePager * newPageNumber;
                setPlayViewFocus(mFocusIndex);
            }
        });
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.setUpPlayViews()】【 End】");
    }


    /**
     * Runs on the UI thread because startPlay calls it from a background thread. Index 0 is on the
     * first page, so only a nonzero focus scrolls (without animation) to the page holding the
     * focused cell.
     */
    @UiThread
    void indexPlayViewFocus(boolean isComFromCloudControl) {
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.indexPlayViewFocus()】【isComFromCloudControl=" + isComFromCloudControl + "】");
        int currentPageById = Page.getCurrentPageById(mFocusIndex, mItemNumInOnePager);
        if (mFocusIndex != 0) {
            int currentPage = currentPageById;
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.initPageView()】【currentPage=" + currentPage + ",mFocusIndex=" + mFocusIndex + "】");
            mPageview.scrollToPage(currentPage, false);
            mFlowIndicator.setFocus(currentPage);
        }
        setPlayViewFocus(mFocusIndex);
        // 如果选中的是能放大缩小的，就为TRUE
        PlayView focusView = getFocusView();
        if (focusView != null) {
            ChannelInfoBean channelInfoBean = focusView.getmChannelInfoBean();
            if (channelInfoBean != null) {
                // Syncs digital zoom on the focused view with the channel's stored isUseZoom flag.
                boolean isUseZoom = channelInfoBean.isUseZoom;
                focusView.setShuZiEnable(isUseZoom);
            }
            //从云台切换过来时，打开焦点视频的云台控制
            if (isComFromCloudControl) {
                // Set only on the path from clickCloudControl through switchToOneGrids(false), so
                // the single enlarged cell opens with PTZ on and the direction box checked.
                focusView.setYunTaiEnable(true);
                setYunTaiFocus(true);
            }
        }
    }

    /**
     * 开启播放摄像头
     *
     * @param viewindexList
     * @param isComFromCloudControl
     */
    @org.androidannotations.annotations.Background
    void startPlay(List<ChannelInfoBean> viewindexList, boolean isComFromCloudControl) {
        //开启聚焦入口
        indexPlayViewFocus(isComFromCloudControl);
        // 暂停其它页面
        stopPlayViewsExceptCurrentPage(Page.getCurrentPageById(mFocusIndex, mItemNumInOnePager));
    }


    /**
     * The single queued start task; startRealPlay and the network dialog's cancel remove it before
     * anything new is posted.
     */
    private Runnable startPlayRunnable;

    /***********************************************创建view，事件监听构件，切换网格模式********************************************/
    //界面开始入口
    @AfterViews
    void main() {
        //当使用注解后需要进行null判断，否则会出现NullPointException
        final FragmentActivity activity = getActivity();
        // Entry after view injection; also re-run by refresh, event 57404 and undoing a delete. It
        // needs an attached activity for the dp conversions and the layout work below.
        if (activity == null) return;
        if (debug)
            LogUtil.e(debug, TAG, "【MainActFrag.main()】【 Start】");
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.main()】【mGridSize=" + mGridSize + "】");
        dip2px50 = DensityUtil.dip2px(activity, 50);
        dip2px20 = DensityUtil.dip2px(activity, 20);
        // Despite the field name, this holds the pixel size of 176 dp.
        dip2px170 = DensityUtil.dip2px(activity, 176);
        this._Handler = new Handler();

        // -1 means no favorite is open; otherwise the value is used as the grid side length and
        // the favorite button is shown as favored, while mSaveResult takes the favorite's record
        // id for later deletion.
        int mFavoredChannelId = RealPlayChannel.getInstance().getHasFavoredChannel();
        if (mFavoredChannelId != -1) {
            setFavoredBtn();
            mSaveResult = RealPlayChannel.getInstance().getFavoredChannelId();
            initPageView(mFavoredChannelId, mFavoredChannelId, false);
        } else {
            initPageView(mGridSize, mGridSize, false);
        }
    }

    /**
     * 设置预览窗口大小
     */
    private void setPageViewLayoutParms() {
        // Sizes the page view from the application screen size: full width always, and height
        // either the full screen in landscape or width divided by the grid ratio in portrait, e.g.
        // 720 / 0.98 rounds to 735.
        mScreenWidth = AbScreenUtil.getScreenWidth(CustomApplication.getInstance());
        mScreenHeight = AbScreenUtil.getScreenHeight(CustomApplication.getInstance());
        ViewGroup.LayoutParams layoutParams = mPageview.getLayoutParams();
        layoutParams.width = mScreenWidth;
        if (mScreenWidth > mScreenHeight) {// 横屏
            AbScreenUtil.setFullScreen(getActivity());
            // Landscape also posts ViewMessage 57405 through the base class's post().
            post(new ViewMessage(57405, null));
            // 全屏
            layoutParams.height = mScreenHeight;
            if (viewGroup != null && isNeedToolBarWhenLandscanpe) {
                // The menumain child is shown in landscape only after a portrait pass has set the
                // flag.
                final View view = (viewGroup.findViewById(R.id.menumain));
                if (view != null) view.setVisibility(View.VISIBLE);
            }
        } else {// 竖屏
            isNeedToolBarWhenLandscanpe = true;
            if (mRelMenu != null) {
                mRelMenu.setVisibility(View.GONE);
            }
            AbScreenUtil.clearFullScreen(getActivity());
            layoutParams.height = Math.round(mScreenWidth / currentScreenProportion);
        }
        mPageview.setLayoutParams(layoutParams);
    }


    /**
     * 登录正在播放但未登录的设备
     */
    private void loginDevice() {
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.checkAndLoginDevice()】【 info=info】");
        // Logs in every device that has a channel in play but is logged out, via
        // DeviceListManager.
        DeviceListManager.getInstance().loginDevicesList(RealPlayChannel.getInstance().getAllPlayLogoutDevice(), true);
    }

    //界面恢复入口
    @Override
    public void onResume() {
        // Posts 41008 before super.onResume, then applies the saved isPortrait preference (default
        // true): locked portrait, or default orientation.
        LogUtil.e(debug, TAG, "【MainActFrag.onResume()】【 Start】");
        EventBusUtil.getInstance().post(new ViewMessage(41008, null));
        super.onResume();
        boolean isPortrait = SharedXmlUtil.getInstance(getActivity()).read(KeysConster.isPortrait, true);
        if (isPortrait) {
            AbScreenUtil.setPortrait(getActivity());
        } else {
            AbScreenUtil.setDefaultScreen(getActivity());
        }
        boolean isConnect = NetworkUtil.isConnect(getActivity());
        // Without a connection nothing is logged in or resumed, and the end log is skipped.
        if (isConnect) {
            loginDevice();
            List<ChannelInfoBean> channelInfoBean = RealPlayChannel.getInstance().getmListChannelInfoBean();
            int size = channelInfoBean.size();
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.onResume()】【size=" + size + "】");
            if (size > 0) {
                int network = NetworkUtil.getActiveNetworkType(getActivity());
                // Same rule as initPageView: type 1 always resumes, any other type only after the
                // user accepted mobile playback.
                if (network != 1) {
                    if (CustomApplication.isAskMobileTraffic) {
                        resumePlayViews();
                    }
                } else {
                    resumePlayViews();
                }
            }
            LogUtil.e(debug, TAG, "【MainActFrag.onResume()】【 End】");
        }
    }

    //界面暂停
    @Override
    public void onPause() {
        if (debug)
            LogUtil.e(debug, TAG, "【MainActFrag.onPause()】【 Start】");
        super.onPause();
        // Persists channels first, then copies the adapter's mode into the static mGridSize so the
        // next main() rebuilds with the same grid, and finally posts 41009.
        saveRealChannelsToXml();
        if (mAdapter != null) {
            mGridSize = mAdapter.getmScreenMode();
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.onPause()】【mGridSize=" + mGridSize + "】");
        }
        EventBusUtil.getInstance().post(new ViewMessage(41009, null));
        if (debug)
            LogUtil.e(debug, TAG, "【MainActFrag.onPause()】");
    }

    /**
     * Runs on the UI thread 300 ms after the call. Cell containers are found from the root view by
     * tag "root" plus the cell's id, the same convention used by showLoaddingView, setLoddingText
     * and clickSpeakerLouder, and parsed back in clickAddOneLiveBtn.
     */
    @UiThread(delay = DELAY_TO_PRESSTIME)
    void hideLoaddingView(View view) {
        int playId = view.getId();
        PlayContainView playContainView = (PlayContainView) view.getRootView().findViewWithTag("root" + playId);
        playContainView.hideLoaddingView();
    }

    /**
     * 未开始取流的通道显示加载中
     */
    @UiThread(delay = 0)
    void showLoaddingView(PlayView view) {
        // Runs on the UI thread, so the background loops may call it. The spinner is shown only
        // when the channel's stream handle is -1; a cell without a channel gets nothing.
        int playId = view.getId();
        PlayContainView playContainView = (PlayContainView) view.getRootView().findViewWithTag("root" + playId);
        ChannelInfoBean channelInfoBean = view.getmChannelInfoBean();
        if (channelInfoBean != null) {
            if (channelInfoBean.realPlayUlStreamHandle == -1) {
                playContainView.showLoaddingView();
            }
        }
    }


    /**
     * Visits every cell index from 0 to pageCount x mode x mode - 1; cells on other pages are
     * stopped, cells on pageNum are resumed, and both get the loading overlay if they have no
     * stream yet. Called from background threads by startPlay and
     * startPausePlayViewsExceptCurrentPage.
     */
    void stopPlayViewsExceptCurrentPage(int pageNum) {
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.stopPlayViewsExceptCurrentPage()】【 Start】");
        if (mPageview != null) {
            int mode = mAdapter.getmScreenMode();
            // Example: mode 3 with 2 pages visits indexes 0 to 17; Page.getCurrentPageById(i, 9)
            // places each on page 0 or 1.
            int sumPageSize = mAdapter.pageCount() * mode * mode;
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.stopPlayViewsExceptCurrentPage()】【sumPageSize=" + sumPageSize + "】");
            for (int i = 0; i < sumPageSize; i++) {
                PlayView view = ((PlayView) mPageview.findViewById(i));
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.stopPlayViewsExceptCurrentPage()】【view" + i + "=" + view + "】");
                if (view != null) {
                    int currentPage = Page.getCurrentPageById(i, mode * mode);
                    if (currentPage != pageNum) {
                        if (debug)
                            LogUtil.i(debug, TAG, "【MainActFrag.stopPlayViewsExceptCurrentPage()】【onStopView view=" + view.getmChannelInfoBean() + "】");
                        showLoaddingView(view);
                        view.onStopView();
                    } else {
                        if (debug)
                            LogUtil.i(debug, TAG, "【MainActFrag.stopPlayViewsExceptCurrentPage()】【onRealPlayResumeView view=" + view.getmChannelInfoBean() + "】");
                        showLoaddingView(view);
                        view.onRealPlayResumeView();
                    }
                }
            }
            // Posting 41004 with true makes onEventMainThread hide the cover layer and uncheck the
            // delete box once cells exist.
            if (sumPageSize > 0)
                post(new ViewMessage(41004, true));
        }
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.stopPlayViewsExceptCurrentPage()】【 End】");
    }

    /**
     * Background run after DELAY_TO_Play; used by the page-change listener and by device login
     * success.
     */
    @org.androidannotations.annotations.Background(delay = DELAY_TO_Play)
    void startPausePlayViewsExceptCurrentPage(int pageNum) {
        stopPlayViewsExceptCurrentPage(pageNum);
    }

    /**
     * 停止所有摄像头
     */
    @org.androidannotations.annotations.Background
    void stopPlayViews() {
        // Stops every cell on every page off the UI thread; used by onDoubleTap and, through
        // stopPlayViewsEx, by deleteBackgroud.
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.stopPlayViews()】【 info=info】");
        stopPlayViewsEx();
    }

    /**
     * Same index range as the other loops; onStopView ends the cell's stream, unlike
     * pausePlayViewsEx.
     */
    private void stopPlayViewsEx() {
        int mode = mAdapter.getmScreenMode();
        int sumPageSize = mAdapter.pageCount() * mode * mode;
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.stopPlayViewsEx()】【sumPageSize=" + sumPageSize + "】");
        for (int i = 0; i < sumPageSize; i++) {
            PlayView view = (PlayView) mPageview.findViewById(i);
            if (view != null) {
                view.onStopView();
            }
        }
    }

    /**
     * 暂停所有摄像头
     */
    @org.androidannotations.annotations.Background
    void pausePlayViews() {
        // Pauses rather than stops; swithchToGridsByMode calls this before rebuilding and
        // onDestroyView calls it on the way out.
        pausePlayViewsEx();
    }

    /**
     * Calls onRealPlayPauseView on every cell on every page.
     */
    private void pausePlayViewsEx() {
        int mode = mAdapter.getmScreenMode();
        int sumPageSize = mAdapter.pageCount() * mode * mode;
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.pausePlayViewsEx()】【sumPageSize=" + sumPageSize + "】");
        for (int i = 0; i < sumPageSize; i++) {
            PlayView view = (PlayView) mPageview.findViewById(i);
            if (view != null) {
                view.onRealPlayPauseView();
            }
        }
    }

    /**
     * 资源回收
     */
    @Override
    public void onDestroyView() {
        // pausePlayViews is queued on a background thread, so it may still be running after
        // super.onDestroyView returns.
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.onDestroyView()】【 Start】");
        pausePlayViews();
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.onDestroyView()】【 End】");
        super.onDestroyView();
    }

    /**
     * 恢复摄像头摄像
     */
    @Background
    void resumePlayViews() {
        // Resumes every cell on every page, unlike stopPlayViewsExceptCurrentPage, which keeps
        // other pages stopped.
        int mode = mAdapter.getmScreenMode();
        int sumPageSize = mAdapter.pageCount() * mode * mode;
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.resumePlayViews()】【sumPageSize=" + sumPageSize + "】");
        for (int i = 0; i < sumPageSize; i++) {
            PlayView view = (PlayView) mPageview.findViewById(i);
            if (view != null) {
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.resumePlayViews()】【i=" + i + "】");
                view.onRealPlayResumeView();
            }
        }
    }

    /**
     * API messages are not handled here; ViewMessage events go to the overload below.
     */
    @Override
    public void onEventMainThread(APIMessage apiMessage) {

    }

    /**
     * 焦点视频view
     */
    private static int mFocusIndex = 0;
    /**
     * 切换到一宫格前的网格模式，以便恢复显示
     */
    static int mPreMode = 2;

    /**
     * Bundle key used by onSaveInstanceState and read in onCreate.
     */
    private static final String GRIDSIZE = "gridsize";

    /**
     * Returns the cell whose id is mFocusIndex, or null without a page view or such a cell. Every
     * call also runs showBottomTool, so each focus lookup shows the landscape toolbar again and
     * restarts its hide timer.
     */
    PlayView getFocusView() {
        PlayView playView = null;
        if (mPageview != null) {
            View view = mPageview.findViewById(mFocusIndex);
            if (view != null) {
                playView = (PlayView) view;
            }
        }
        showBottomTool();
        return playView;

    }

    /**
     * 数字放大按钮
     */
    @CheckedChange(R.id.act_Shuzi)
    void ClickShuzi(boolean isChecked) {
        // Toggles digital zoom on the focused cell. Checking disables paging, clears grid boxes
        // and, unless the grid is already single, saves the mode in mPreMode and switches to one
        // cell after 300 ms; unchecking re-checks mPreMode's box and re-enables paging but does
        // not switch the grid back.
        CheckBoxChangeUtil.setCheckBoxsStatusToId(mViewGroup, isChecked, R.id.act_Shuzi, R.id.act_yuntai);
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.ClickShuzi()】【isChecked=" + isChecked + "】");
        PlayView mView = getFocusView();
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.ClickShuzi()】【mView=" + mView + "】");
        if (isNeedToolBarWhenLandscanpe) {
            final Menu2MainView menu2MainView = Menu2MainView_.build(getActivity());
            initMenu2View(isChecked, menu2MainView);
        }
        if (mView != null) {
            mView.setShuZiEnable(isChecked);
            if (isChecked) {
                mPageview.disableScroll();
                initScreenGridToNone();
                if (mAdapter.getmScreenMode() != 1) {
                    mPreMode = mAdapter.getmScreenMode();
                    if (debug)
                        LogUtil.i(debug, TAG, "【MainActFrag.ClickShuzi()】【mPreMode=" + mPreMode + "】");
                    switchToOneGrids(true);
                } else {
                    CheckBoxChangeUtil.setCheckBoxs(mViewGroup, false, R.id.alm_delete);
                }
            } else {
                initScreenMode(mPreMode);
                mPageview.enableScroll();
            }
        } else {
            ToastUtil.longShow(getActivity(), R.string.no_channel);
        }
    }

    /**
     * With true, replaces viewGroup's children with the given submenu at title-bar height, tagging
     * Menu2MainView "favoredview"; with false, it ignores the view and hides the focused cell's
     * PTZ panel.
     */
    private void initMenu2View(boolean isChecked, View view) {
        if (isChecked) {
            viewGroup.removeAllViews();
            int menu2Height = getResources().getDimensionPixelOffset(R.dimen.title_bar);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menu2Height);
            view.setLayoutParams(layoutParams);
            viewGroup.addView(view);
            if (view instanceof Menu2MainView) {
                view.setTag("favoredview");
            }
        } else {
            hideCloudControlButton(getFocusView());

        }
    }

    /**
     * Paging is disabled while the PTZ panel is open so swipes reach the panel;
     * hideCloudControlButton enables it again.
     */
    private void showCloudControlButton(PlayView focusView) {
        mPageview.disableScroll();
        ViewGroup mLinCloudControl = PlayContainView.getCloudControlView(focusView);
        //加个动画
        SetAnimaionUtlis.setAnimation(getActivity(), mLinCloudControl);
        //把云台控制界面显示出来
        mLinCloudControl.setVisibility(View.VISIBLE);
    }

    private void hideCloudControlButton(PlayView focusView) {
        ViewGroup mLinCloudControl = PlayContainView.getCloudControlView(focusView);
        SetAnimaionUtlis.setAnimationin(getActivity(), mLinCloudControl);
        mLinCloudControl.setVisibility(View.GONE);
        // 云台关闭时，恢复滑动功能
        mPageview.enableScroll();
    }

    /**
     * 回放按钮映射函数
     */
    @CheckedChange(R.id.act_playback)
    void clickPlayBack(boolean isChecked) {
        // Only coordinates the playback and record boxes through the helper; no playback starts
        // here.
        CheckBoxChangeUtil.setCheckBoxsStatusToId(mViewGroup, isChecked, R.id.act_playback, R.id.al_Record);
    }

    /**
     * 亮度调节按钮映射函数
     */
    @CheckedChange(R.id.act_brightness)
    void clickActBrightness(boolean isChecked) {
        // Reads the current screen brightness to seed the seek bar; the seek bar's changes come
        // back as event 57385. Unchecking passes !isChecked, which is true, so the main submenu
        // replaces the seek bar.
        CheckBoxChangeUtil.setCheckBoxsStatusToId3(mViewGroup, isChecked, R.id.act_brightness, R.id.act_yuntai, R.id.act_maliu, R.id.act_Shuzi);
        int value = LightnessControl.getScreenBrightness(getActivity());
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.clickActBrightness()】【value=" + value + "】");
        if (isChecked) {
            Menu2SeekBarView menu2SeekBarView = Menu2SeekBarView_.build(getActivity());
            menu2SeekBarView.setProgress(value);
            initMenu2View(isChecked, menu2SeekBarView);
        } else {
            final Menu2MainView menu2MainView = Menu2MainView_.build(getActivity());
            initMenu2View(!isChecked, menu2MainView);
        }
    }

    /**
     * 码流切换按钮映射函数
     */
    @CheckedChange(R.id.act_maliu)
    void clickMaliuExchange(boolean isChecked) {
        // In portrait, unchecking the more box runs mainMore(false), which hides menu2 and shows
        // viewGroup so the stream submenu added below is visible.
        if (!isConfigChanged()) {
            cbMore.setChecked(false);
        }
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.clickMaliuExchange()】【isChecked=" + isChecked + "】");
        if (isChecked) {
            final Menu2MaLiuView menu2MaLiuView = Menu2MaLiuView_.build(getActivity());
            initMenu2View(true, menu2MaLiuView);
            setMaliu(isChecked);
        } else {
            // After a portrait pass the main submenu and the current grid box are restored; before
            // one, viewGroup is just emptied.
            if (this.isNeedToolBarWhenLandscanpe) {
                initMenu2View(!isChecked, Menu2MainView_.build(getActivity()));
                if (mAdapter != null)
                    initScreenMode(mAdapter.getmScreenMode());
            } else {
                viewGroup.removeAllViews();
            }
        }
    }

    /**
     * 打开或关闭云台控制模版
     */
    @CheckedChange(R.id.act_yuntai)
    void clickCloudControl(boolean isChecked) {
        // Checking locks the current orientation, shows the PTZ submenu and disables paging; for a
        // focused cell it either switches to one cell, and indexPlayViewFocus then enables PTZ
        // after the rebuild, or enables PTZ at once when the grid is already single. Unchecking
        // restores menu, indicator, orientation and paging and disables PTZ, without switching the
        // grid back.
        CheckBoxChangeUtil.setCheckBoxsStatusToId(mViewGroup, isChecked, R.id.act_yuntai, R.id.act_Shuzi);
        if (!isConfigChanged()) {
            cbMore.setChecked(false);
        }
        PlayView focusView = getFocusView();
        if (isChecked) {
            if (mScreenHeight > mScreenWidth) {
                // 竖屏
                AbScreenUtil.setPortrait(getActivity());
            } else {
                // 横屏
                AbScreenUtil.setLandscape(getActivity());
            }
            initMenu2View(isChecked, Menu2YuntaiView_.build(getActivity()));

            mPageview.disableScroll();
            //打开焦点视频的云台控制
            if (focusView != null) {
                mFlowIndicator.setVisibility(View.GONE);
                // 切换到一个网格
                if (debug)
                    LogUtil.e(debug, TAG, "【MainActFrag.clickCloudControl()】【mPreMode=" + mPreMode + "】");
                if (mAdapter.getmScreenMode() != 1) {
                    mPreMode = mAdapter.getmScreenMode();
                    switchToOneGrids(false);
                } else {
                    //当前本来就是1宫格时
                    if (debug)
                        LogUtil.e(debug, TAG, "【MainActFrag.clickCloudControl()】【 info=setYunTaiEnable(true)】");
                    focusView.setYunTaiEnable(true);
                    setYunTaiFocus(true);
                }
            } else {
                ToastUtil.longShow(getActivity(), R.string.no_channel);
            }
        } else {
            if (isNeedToolBarWhenLandscanpe) {
                initMenu2View(!isChecked, Menu2MainView_.build(getActivity()));
                initScreenMode(mPreMode);
            } else {
                viewGroup.removeAllViews();
            }

            mFlowIndicator.setVisibility(View.VISIBLE);
            AbScreenUtil.setDefaultScreen(getActivity());
            mPageview.enableScroll();
            if (focusView != null) {
                hideCloudControlButton(focusView);
                // 关闭焦点视频的云台控制
                if (focusView != null) {
                    focusView.setYunTaiEnable(false);
                }
            }
        }
    }
    /**
     * The direction box exists only while the PTZ submenu is in viewGroup; otherwise the lookup is
     * null and nothing changes.
     */
    private void setYunTaiFocus(boolean isChecked) {
        CheckBox yuntaifocusview = (CheckBox) viewGroup.findViewById(R.id.yuntai_direction);
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.clickCloudControl()】【yuntaifocusview=" + yuntaifocusview + "】");
        if (yuntaifocusview != null)
            yuntaifocusview.setChecked(isChecked);
    }

    /**
     * 录像按钮映射函数
     */
    @CheckedChange(R.id.al_Record)
    void clickRecord(boolean isChecked) {
        // Without a focused cell the record box is unchecked with a toast. A focused channel with
        // stream handle -1 is not playing, so recording is neither started nor stopped; a cell
        // without a channel goes straight to record or stop.
        PlayView view = getFocusView();
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.clickRecord()】【view=" + view + "】");
        if (view == null) {
            CheckBoxChangeUtil.setCheckBoxs(mViewGroup, false, R.id.al_Record);
            ToastUtil.longShow(getActivity(), R.string.no_channel);
            return;
        } else {
            //播放状态才能录像
            ChannelInfoBean channelInfoBean = view.getmChannelInfoBean();
            if (channelInfoBean != null) {
                if (channelInfoBean.realPlayUlStreamHandle == -1) {
                    return;
                }
            }
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.clickRecord()】【view=" + view + "】");
            if (view != null) {
                if (isChecked) {
                    view.recordVideo();
                } else {
                    view.stopRecordVideo();
                }
            }
        }
    }

    /**
     * 快门按钮映射函数
     */
    @Click(R.id.act_snapshot)
    void clickCropScreenBtn() {
        // Guards, in order: a focused cell, a live stream handle and a player. It then shows the
        // progress dialog, plays the shutter sound from a raw resource, and posts the screenshot
        // after 100 ms, replacing any queued one.
        final PlayView mView = getFocusView();
        if (mView == null) {
            ToastUtil.longShow(getActivity(), R.string.no_channel);
            return;
        }
        final ChannelInfoBean channelInfoBean = mView.getmChannelInfoBean();
        if (channelInfoBean != null) {
            if (channelInfoBean.realPlayUlStreamHandle == -1) {
                ToastUtil.longShow(getActivity(), R.string.no_play);
                return;
            }
        }
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.clickCropScreenBtn()】【mView=" + mView + "】");
        if (mView != null) {
            if (mView.mPlayer == null) {
                //停止状态时不开启快门
                return;
            }
            DialogUtil.showProgressDialog(getActivity());
            //截图声
            MediaPlayer mp = new MediaPlayer();
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // The completion listener releases the player after the sound; the catch
                    // releases it when setup fails, and finally closes the asset descriptor in
                    // both cases.
                    player.release();
                }
            });
            //资源文件
            AssetFileDescriptor file = getActivity().getResources().openRawResourceFd(R.raw.shutter);
            try {
                mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                mp.prepare();
                mp.start();
            } catch (Exception e) {
                System.out.println("快门异常？？？");
                mp.release();
            } finally {
                try {
                    file.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            _Handler.removeCallbacks(cropScreenRunnable);
            cropScreenRunnable = new Runnable() {

                public void run() {
                    // The stream handle is read when the task runs, 100 ms after the press.
                    sreccsshots(mView, channelInfoBean.realPlayUlStreamHandle);
                }
            };
            _Handler.postDelayed(cropScreenRunnable, DELAY_TO_CROPSCREENBTN);
        }
    }

    /**
     * 延迟执行的截图任务
     */
    private Runnable cropScreenRunnable;

    /**
     * The number of shots comes from the "shots" preference, default 1, and is passed with the
     * cell and stream handle to ScreenshotUtil.
     */
    public void sreccsshots(final PlayView mView, final int ulStreamHandle) {
        int shots = SharedXmlUtil.getInstance(getActivity()).read("shots", 1);

        System.out.println("shots--------" + shots);
        ScreenshotUtil.sreccsshots(shots, mView, ulStreamHandle, getActivity());
    }

    /**
     * 喇叭按钮映射函数
     */
    @CheckedChange(R.id.act_audio)
    void clickSpeakerLouder(boolean isChecked) {
        // Listening is switched off first: its handler turns the speaker off.
        CheckBoxChangeUtil.setCheckBoxsStatusToId(mViewGroup, isChecked, R.id.act_audio, R.id.act_PlayAudio);
        // The loudspeaker is switched whether or not a cell is focused; the mic background is then
        // set on the focused cell's container, found by its "root" tag.
        LoudspeakerUtil.getInstance(getActivity()).loudSpeak(isChecked);
        PlayView mView = getFocusView();
        if (mView == null) {
            ToastUtil.longShow(getActivity(), R.string.no_channel);
        } else {
            PlayContainView playContainView = (PlayContainView) mView.getRootView().findViewWithTag("root" + mView.getId());
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.clickRecord()】【playContainView=" + playContainView + "】");
            playContainView.setMicBackground(isChecked);
        }
    }

    /**
     * 播放音频按钮映射函数
     */
    @CheckedChange(R.id.act_PlayAudio)
    void clickPlayAudioBtn(boolean isChecked) {
        // The loudspeaker follows the box first. No focused cell or an empty cell unchecks the box
        // with a toast; otherwise the focused cell's audio starts or stops. Event 57417 syncs the
        // box back from audio state.
        LoudspeakerUtil.getInstance(getActivity()).loudSpeak(isChecked);
        PlayView mView = getFocusView();
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.clickPlayAudioBtn()】【mView=" + mView + "】");
        if (mView == null) {
            CheckBoxChangeUtil.setCheckBoxs(mViewGroup, false, R.id.act_PlayAudio);
            ToastUtil.longShow(getActivity(), R.string.no_channel);
            return;
        } else {
            ChannelInfoBean channelInfoBean = mView.getmChannelInfoBean();
            if (channelInfoBean == null) {
                CheckBoxChangeUtil.setCheckBoxs(mViewGroup, false, R.id.act_PlayAudio);
                ToastUtil.longShow(getActivity(), R.string.no_channel);
            } else {
                if (isChecked) {
                    mView.playAudio();
                } else {
                    mView.stopPlayAudio();
                }
            }
        }
    }

    /**
     * Stops the diagnosis loop, saves channels and grid size, and releases the keep-screen-on set
     * in onCreate.
     */
    @Override
    public void onDestroy() {
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.onDestroy()】【 info=info】");
        if (mRunnableGetBitRate != null) {
            mHandlerDiag.removeCallbacks(mRunnableGetBitRate);
        }
        saveRealChannelsToXml();
        AbScreenUtil.setScreenKeepOn(getActivity(), false);
        super.onDestroy();
    }

    /**
     * Hands this fragment to the base class as its context.
     */
    @Override
    public void setSubClassContext() {
        mContext = this;
    }

    /**
     * 此Fragment收到消息执行函数
     *
     * @param viewMessage
     */
    public void onEventMainThread(ViewMessage viewMessage) {
        // Dispatches event-bus messages by code; each case casts viewMessage.data to the type its
        // sender posts (DeviceInfoBean, Boolean, Integer or String).
        switch (viewMessage.event) {
            // ***********************************************************************************设备登录成功，恢复播放
            case 40999:
                // Login success: playback of the current page resumes, and other pages are
                // stopped, only when the device has a channel in play, the app is in the
                // foreground, the page view exists and either the network type is 1 or mobile
                // playback was accepted.
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()】【 info=登陆成功刷新界面中】");
                DeviceInfoBean loginDeviceInfoBean = (DeviceInfoBean) viewMessage.data;
                boolean isIn = RealPlayChannel.getInstance().isDeviceInPlay(loginDeviceInfoBean.getDeviceId());
                boolean runningForeground = AbSysUtil.isRunningForeground(CustomApplication.getInstance());
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread是否在前台运行()】【runningForeground=" + runningForeground + "】");
                if (isIn && runningForeground) {
                    if (debug)
                        LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()】【 info=恢复播放设备deviceInfoBean】" + loginDeviceInfoBean);
                    if (mPageview != null) {
                        int network = NetworkUtil.getActiveNetworkType(getActivity());
                        if (network != 1) {
                            if (CustomApplication.isAskMobileTraffic) {
                                int newPageNumber = mPageview.currentPage();
                                startPausePlayViewsExceptCurrentPage(newPageNumber);
                            }
                        } else {
                            int newPageNumber = mPageview.currentPage();
                            startPausePlayViewsExceptCurrentPage(newPageNumber);
                        }
                    }
                }
                break;
            // ***********************************************************************************登陆错误码信息
            case 41000:
                loginFail(viewMessage);
                break;
            // true hides the cover and unchecks the delete box; false shows the cover and checks
            // it.
            case 41004:
                Boolean showEnnable = (Boolean) viewMessage.data;
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()】【APIEVENT_COVERED_VIEW_CHANGED showEnnable=" + showEnnable + "】");
                if (showEnnable) {
                    // 隐藏遮盖层
                    mCoverView.setVisibility(View.GONE);
                    CheckBoxChangeUtil.setCheckBoxs(mViewGroup, false, R.id.alm_delete);
                } else {
                    // 显示遮盖层
                    mCoverView.setVisibility(View.VISIBLE);
                    CheckBoxChangeUtil.setCheckBoxs(mViewGroup, true, R.id.alm_delete);
                }
                break;
            //****************************************************************************************码流
            case 57381:
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()】【 info=VIEW_UPDATE_MALIU_THIRD】");
                ChannelInfoBean channelInfoBean = null;
                PlayView mView3 = getFocusView();
                if (mView3 == null) {
                    ToastUtil.longShow(getActivity(), R.string.no_channel);
                    break;
                }
                channelInfoBean = mView3.getmChannelInfoBean();
                mView3.setRealPlayStream(3);
                break;
            case 57382:
                PlayView mView2 = getFocusView();
                if (mView2 == null) {
                    ToastUtil.longShow(getActivity(), R.string.no_channel);
                    break;
                }
                mView2.setRealPlayStream(2);
                break;
            case 57383:
                PlayView mView1 = getFocusView();
                if (mView1 == null) {
                    ToastUtil.longShow(getActivity(), R.string.no_channel);
                    break;
                }
                // The device is looked up by the focus channel's device id. An empty cell is
                // treated as no channel, and an unknown device gets stream 1.
                if (mView1.getmChannelInfoBean() == null) {
                    ToastUtil.longShow(getActivity(), R.string.no_channel);
                    break;
                }
                String streamDeviceId = mView1.getmChannelInfoBean().getDeviceId();
                DeviceInfoBean streamDeviceInfoBean = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(streamDeviceId);
                // A device whose IP equals the fixed address compared here, ignoring case, gets
                // stream 2 instead of 1.
                if (streamDeviceInfoBean != null && streamDeviceInfoBean.getsDevIP().equalsIgnoreCase("203.0.113.10")) {
                    mView1.setRealPlayStream(2);
                    if (debug)
                        LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()333】【deviceInfoBean=" + streamDeviceInfoBean + "】");
                    break;
                }
                mView1.setRealPlayStream(1);
                break;
            //****************************************************************************************亮度调节
            case 57385:// 亮度变化
                getFocusView();
                int i = (Integer) viewMessage.data;
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()】【i=" + i + "】");
                LightnessControl.SetLightness(getActivity(), i);
                break;
            // ***********************************************************************************切换显示布局
            case 57387:
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()】【viewMessage=" + viewMessage + "】");
                switchToFourGrids();
                break;
            case 57388:
                switchToNineGrids();
                break;
            case 57389:
                switchToSixTeenGrids();
                break;
            // true runs deleteBackgroud in the background; false reloads the saved channels and
            // grid size and rebuilds at once with main().
            case 57390:// 分屏删除
                boolean isdeleteChecked = (Boolean) viewMessage.data;
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()】【 info=分屏删除点击事件】" + isdeleteChecked);
                if (isdeleteChecked) {
                    deleteBackgroud();
                } else {
                    recoverChannelsFromXml();
                    main();
                }
                break;
            // A favor button tagged "favored" asks to remove the favorite; any other tag, or no
            // button, opens the save dialog.
            case 57391:// 收藏或取消收藏
                ImageView favoredbtn = (ImageView) viewGroup.findViewById(R.id.alm_collect);
                Object tag = null;
                if (favoredbtn != null) {
                    tag = favoredbtn.getTag();
                }
                if (tag != null) {
                    String str = (String) tag;
                    if ("favored".equalsIgnoreCase(str)) {
                        deleteFavor();
                    } else {
                        clickFavorite();
                    }
                } else {
                    clickFavorite();
                }
                break;
            //*********************************************************************************************镜头控制
            case 57392:// 云台控制按钮（方向模式）
                boolean isChecked = (Boolean) viewMessage.data;
                PlayView focusView = getFocusView();
                if (focusView == null) {
                    ToastUtil.longShow(getActivity(), R.string.no_channel);
                    break;
                }
                if (isChecked) {
                    focusView.setSetFocusMode(false);
                    showCloudControlButton(focusView);
                } else {
                    hideCloudControlButton(focusView);
                }
                break;
            case 57394:// 云台控制按钮（聚焦模式）
                boolean isChecked1 = (Boolean) viewMessage.data;
                PlayView focusView1 = getFocusView();
                if (focusView1 == null) {
                    ToastUtil.longShow(getActivity(), R.string.no_channel);
                    break;
                }
                if (isChecked1) {
                    focusView1.setSetFocusMode(true);
                    showCloudControlButton(focusView1);
                } else {
                    hideCloudControlButton(focusView1);
                }
                break;

            //******************************************************************************预置位
            case 57395: // 弹出数字选择框
                setNumberDialog();
                break;

            // The data is the cell container's tag, "root" followed by the cell index.
            case 57399:// 添加单个实况通道
                System.out.println("添加单个实况通道Post-----------");

                String viewTag = (String) viewMessage.data;
                clickAddOneLiveBtn(viewTag);
                break;
            case 57404:
                clickPlayAddOneGrid();
                break;
            case 57409:
                onDoubleTap();
                break;
            // The data is a cell index; focus moves there without changing page.
            case 57410:// 点击正在播放的通道
                if (viewMessage.data != null) {
                    Integer id = (Integer) viewMessage.data;
                    mFocusIndex = id;
                    setPlayViewFocus(mFocusIndex);
                    if (debug)
                        LogUtil.e(debug, TAG, "【MainActFrag.onEventMainThread(view_click_playing)】【mFocusIndex=" + mFocusIndex + "】");
                }
                break;
            //************************************************************************************控件状态切换
            case 57417:// 音频播放状态变化,需要改变音频标志
                PlayView getFocusView = getFocusView();
                Object data = viewMessage.data;
                boolean ischeckedspeak = (Boolean) data;
                CheckBox playchannel = (CheckBox) mViewGroup.findViewById(R.id.act_PlayAudio);
                playchannel.setChecked(ischeckedspeak);

                break;
            // The box is in the menu2 row; setChecked fires clickMaliuExchange when the state
            // changes.
            case 57419:
                boolean ischeckedmaliu = (Boolean) viewMessage.data;
                if (debug) LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()】【 info=ischeckedmaliu】" + ischeckedmaliu);
                CheckBox open_bloom = (CheckBox) mViewGroupMenu2.findViewById(R.id.act_maliu);
                open_bloom.setChecked(ischeckedmaliu);
                break;
            // Checks the maliu_pu stream box in viewGroup.
            case 57420:
                initMaliuValue(2);
                break;
            default:
                break;
        }
    }

    /**
     * Shares lock with recoverChannelsFromXml so a save-and-clear and a reload cannot interleave.
     * Saving before clearing is what lets event 57390 with false restore the channels; every cell
     * is stopped before the list is cleared, and refresh rebuilds on the UI thread.
     */
    @org.androidannotations.annotations.Background
    void deleteBackgroud() {
        synchronized (lock) {
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.recoverBackgroud()】【 info=info】");
            saveRealChannelsToXml();
            stopPlayViewsEx();
            RealPlayChannel.getInstance().clearTempChannelList();
            refresh();
        }
    }

    /**
     * Rebuilds the screen on the UI thread and closes any progress dialog.
     */
    @org.androidannotations.annotations.UiThread
    void refresh() {
        main();
        DialogUtil.dismissProgressDialog();
    }

    private void clickAddOneLiveBtn(String viewTag) {
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.clickAddOneLiveBtn()】【viewTag=" + viewTag + "】");
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread添加单个实况通道Post()】【tag=" + viewTag + "】");
        // Example: tag "root7" gives grid index 7, passed to the one-channel list screen; a tag
        // without a number after "root" throws NumberFormatException.
        int gridindex = Integer.parseInt(viewTag.replace("root", ""));
        //跳转实况通道列表界面
        Intent intent = new Intent();
        intent.putExtra("gridindex", gridindex);
        openAct(intent, CameraLiveOneListAct.class, true);
    }

    /**
     * Rebuilds the whole screen from the current channel list.
     */
    private void clickPlayAddOneGrid() {
        main();
    }

    private void deleteFavor() {
        // 取消收藏
        final ImageView favoredbtn = (ImageView) viewGroup.findViewById(R.id.alm_collect);
        // Button 1 removes the favorite record when mSaveResult is positive and shows the button
        // as not favored; button 2 keeps it favored.
        DialogUtil.showAskDialog(mActivity, R.string.favorites_delete, R.string.confirm_delete, R.string.sure, R.string.confirm_delete_no, new DialogUtil.OnClickDialogBtnListenner() {
            @Override
            public void onClickDialogBtn(int btnId) {
                switch (btnId) {
                    case 1:
                        favoredbtn.setImageResource(R.drawable.favorites_one_1);
                        favoredbtn.setTag("");
                        if (mSaveResult > 0) {
                            long deleteFavorites = LocalDataModel.getInstance(getActivity()).deleteFavorites(mSaveResult);
                            if (debug)
                                LogUtil.i(debug, TAG, "【MainActFrag.deleteFavor()】【deleteFavorites=" + deleteFavorites + "】");
                        }
                        break;
                    case 2:
                        favoredbtn.setImageResource(R.drawable.favorites_one_2);
                        favoredbtn.setTag("favored");
                        break;

                    default:
                        break;
                }
            }
        }, true);

    }

    private void recoverChannelsFromXml() {
        synchronized (lock) {
            try {
                // Runs under lock. The grid size is read first, default 2; a null list means
                // nothing saved. Parsing happens before the list is cleared, so malformed JSON
                // leaves the current channels untouched.
                String read = SharedXmlUtil.getInstance(getActivity()).read(KeysConster.recovergrids, null);
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.recoverChannelsFromXml()】【 info=info】" + read);
                mGridSize = SharedXmlUtil.getInstance(getActivity()).read(KeysConster.gridsize, 2);
                if (read != null) {
                    Gson gson = new Gson();
                    List<ChannelInfoBean> channelInfoBeans = gson.fromJson(read, new TypeToken<List<ChannelInfoBean>>() {
                    }.getType());
                    boolean hasDemoChannel = ChannelListManager.getInstance().isHasDemoChannel(channelInfoBeans);
                    if (hasDemoChannel) {
                        if (debug)
                            LogUtil.i(debug, TAG, "【MainActFrag.recoverChannelsFromXml()】【 info=before login demo】");
                        DeviceListManager.getInstance().loginPlayingDemoDevice();
                    }
                    RealPlayChannel.getInstance().clearTempChannelList();
                    int size = channelInfoBeans.size();
                    for (int i = 0; i < size; i++) {
                        ChannelInfoBean channelInfoBean = channelInfoBeans.get(i);
                        String deviceId = channelInfoBean.deviceId;
                        int channel = channelInfoBean.getChannel();
                        if (debug)
                            LogUtil.i(debug, TAG, "【MainActFrag.recoverChannelsFromXml()】【deviceId=" + deviceId + ",channel=" + channel + "】");
                        // The live channel object is preferred, given the saved grid slot; a
                        // channel unknown to ChannelListManager is re-added from its saved copy.
                        ChannelInfoBean channelInfoByDeviceId = ChannelListManager.getInstance().getChannelInfoByDeviceId(deviceId, channel);
                        if (channelInfoByDeviceId != null) {
                            channelInfoByDeviceId.idInGrid = channelInfoBean.idInGrid;
                            RealPlayChannel.getInstance().addOneChannel(channelInfoByDeviceId);
                        } else {
                            RealPlayChannel.getInstance().addOneChannel(channelInfoBean);
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty or null list writes null, which recoverChannelsFromXml treats as nothing to
     * restore. The grid size comes from the adapter, and any exception is only printed.
     */
    private void saveRealChannelsToXml() {
        try {
            List<ChannelInfoBean> listChannelInfoBean = RealPlayChannel.getInstance().getmListChannelInfoBean();
            String listjson = null;
            if (listChannelInfoBean != null && listChannelInfoBean.size() > 0) {
                Gson gson = new Gson();
                listjson = gson.toJson(listChannelInfoBean);
            }
            SharedXmlUtil.getInstance(getActivity()).write(KeysConster.recovergrids, listjson);
            mGridSize = mAdapter.getmScreenMode();
            SharedXmlUtil.getInstance(getActivity()).write(KeysConster.gridsize, mGridSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guards deleteBackgroud and recoverChannelsFromXml.
     */
    private Object lock = new Object();
    /**
     * Created on first use by setNumberDialog and reused afterwards.
     */
    AlertDialog dialog = null;

    /**
     * 云台预置位
     */
    public void setNumberDialog() {
        // The dialog is shown before window.setContentView, and the pickers and button are found
        // in that new content, so a fresh click listener is bound on each call.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setView(new View(getActivity()));
            dialog.setView(View.inflate(getActivity(), R.layout.act_numberpickes, null));
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.act_numberpickes);
        final NumberPicker np1 = (NumberPicker) window.findViewById(R.id.numberPicker1);
        final NumberPicker np2 = (NumberPicker) window.findViewById(R.id.numberPicker2);
        final NumberPicker np3 = (NumberPicker) window.findViewById(R.id.numberPicker3);
        Button number_bnt = (Button) window.findViewById(R.id.number_bnt);
        np1.setMaxValue(9);
        np1.setMinValue(0);
        np2.setMaxValue(9);
        np2.setMinValue(0);
        np3.setMaxValue(9);
        np3.setMinValue(0);
        number_bnt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int dwPresetIndex = np1.getValue();
                int number2 = np2.getValue();
                int number3 = np3.getValue();
                // The three digits form one decimal number capped at 255: 3, 4, 7 give "347",
                // stored as 255; 0, 4, 2 give "042", which is 42.
                String values = dwPresetIndex + "" + number2 + "" + number3;
                dwPresetIndex = Integer.parseInt(values);
                if (dwPresetIndex > 255) {
                    dwPresetIndex = 255;
                }
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.setNumberDialog()【dwPresetIndex=" + dwPresetIndex + "】");
                PlayView mView = getFocusView();
                if (mView == null) {
                    ToastUtil.longShow(getActivity(), R.string.no_channel);
                    return;
                } else {
                    mView.setYuzhiWei(dwPresetIndex);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Does nothing without channels. On confirm it rechecks the list, saves the channels with the
     * entered name and current grid mode, and treats a positive record id as success, marking the
     * button favored.
     */
    private void clickFavorite() {
        List<ChannelInfoBean> infoBeans = RealPlayChannel.getInstance().getmListChannelInfoBean();
        if (infoBeans.size() == 0)
            return;
        // 保存收藏
        FavoritesPresenter.OnshowAddDialogListener listener = new FavoritesPresenter.OnshowAddDialogListener() {
            @Override
            public void dataCallback(int btnId, String name) {

                switch (btnId) {
                    case R.id.modifyDetermine:
                        List<ChannelInfoBean> infoBeans = RealPlayChannel.getInstance().getmListChannelInfoBean();
                        int screenMode = mAdapter.getmScreenMode();
                        int size = infoBeans.size();
                        if (debug)
                            LogUtil.i(debug, TAG, "【MainActFrag.clickFavorite()】【size=" + size + "】");
                        if (size == 0) {
                            ToastUtil.shortShow(getActivity(), R.string.no_channel_favorites_save_failed);
                            return;
                        }
                        mSaveResult = FavoritesPresenter.saveFavorites(getActivity(), infoBeans, name, screenMode);
                        if (debug)
                            LogUtil.i(debug, TAG, "【MainActFrag.clickFavorite().new OnshowAddDialogListener() {...}.dataCallback()】【mSaveResult=" + mSaveResult + "】");
                        if (mSaveResult > 0) {
                            ToastUtil.shortShow(getActivity(), R.string.favorites_save_success);
                            setFavoredBtn();
                        } else {
                            ToastUtil.shortShow(getActivity(), R.string.favorites_save_failed);
                        }
                        break;

                    default:
                        break;
                }
            }
        };
        FavoritesPresenter.showAddDialog(mActivity, listener);
    }

    /**
     * The "favored" tag is what event 57391 checks to choose between removing and saving.
     */
    private void setFavoredBtn() {
        ImageView findViewById = (ImageView) viewGroup.findViewById(R.id.alm_collect);
        findViewById.setImageResource(R.drawable.favorites_one_2);
        findViewById.setTag("favored");
    }

    /**
     * 获取当前页所有播放的ChannelInfoBeans
     *
     * @param currentPage
     * @param screenMode
     * @return
     */
    private List<ChannelInfoBean> getCurrentPageChannels(int currentPage, int screenMode) {
        // Collects the channel of each existing cell in the index range Page gives for the page,
        // end exclusive; empty cells add null.
        List<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
        int[] idsByPageIndex = Page.getIdsByPageIndex(currentPage, screenMode * screenMode);
        for (int i = idsByPageIndex[0]; i < idsByPageIndex[1]; i++) {
            View view = mPageview.findViewById(i);
            if (view != null) {
                PlayView playView = (PlayView) view;
                ChannelInfoBean channelInfoBean = playView.getmChannelInfoBean();
                channelInfoBeans.add(channelInfoBean);
            }
        }
        return channelInfoBeans;
    }

    /**
     * The argument is a cell index, since every caller passes mFocusIndex. The cell takes focus
     * and the toolbar boxes follow its channel state.
     */
    private void setPlayViewFocus(int currentPage) {
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.setFirstFocus()】【 Start】");
        final PlayView playview = (PlayView) mPageview.findViewById(currentPage);
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.setPlayViewFocus()】【playview=" + playview + "】");
        if (playview != null) {
            playview.requestFocus();
            ChannelInfoBean channelInfoBean = playview.getmChannelInfoBean();
            setToolByChannnel(channelInfoBean);
        }
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.setFirstFocus()】【 End】");
    }

    private void switchToSixTeenGrids() {
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.switchToSixTeenGrids()】【 Start】");
        // Skipped when the grid already has side 4. The queued task is replaced, so several
        // presses within 300 ms rebuild once; the nine and four cell switches keep their own
        // tasks.
        if (mAdapter.getmScreenMode() != 4) {
            // 删除线程
            if (switchToSixTeenGridsRunnable != null) {
                _Handler.removeCallbacks(switchToSixTeenGridsRunnable);
            }
            switchToSixTeenGridsRunnable = new Runnable() {
                @Override
                public void run() {
                    currentScreenProportion = SIXTEENGRID_RATE;
                    swithchToGridsByMode(4, mFocusIndex, false);
                }
            };
            _Handler.postDelayed(switchToSixTeenGridsRunnable, DELAY_TO_PRESSTIME);
        }
    }

    /**
     * One queued task per target grid, so presses of different sizes within the delay can all run.
     */
    private Runnable switchToSixTeenGridsRunnable, switchToNineGridsRunnable, switchToOneGridsRunnable, switchToFourGridsRunnable;

    /**
     * 切换到九宫格模式
     */
    private void switchToNineGrids() {
        // Same pattern as switchToSixTeenGrids for side 3.
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.switchToNineGrids()】【 Start】");
        if (mAdapter.getmScreenMode() != 3) {
            // 删除线程
            if (switchToNineGridsRunnable != null) {
                _Handler.removeCallbacks(switchToNineGridsRunnable);
            }
            switchToNineGridsRunnable = new Runnable() {
                @Override
                public void run() {
                    currentScreenProportion = NINEGRID_RATE;
                    swithchToGridsByMode(3, mFocusIndex, false);
                }
            };
            _Handler.postDelayed(switchToNineGridsRunnable, DELAY_TO_PRESSTIME);
        }
    }

    /**
     * 切换到四宫格模式
     */
    private void switchToFourGrids() {
        // Same pattern for side 2.
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.switchToFourGrids()】【 Start】");
        if (mAdapter.getmScreenMode() != 2) {
            // 删除线程
            if (switchToFourGridsRunnable != null) {
                _Handler.removeCallbacks(switchToFourGridsRunnable);
            }
            switchToFourGridsRunnable = new Runnable() {
                @Override
                public void run() {
                    currentScreenProportion = FOURGRID_RATE;
                    swithchToGridsByMode(2, mFocusIndex, false);
                }
            };
            _Handler.postDelayed(switchToFourGridsRunnable, DELAY_TO_PRESSTIME);
        }
    }

    /**
     * 切换到一宫格模式
     *
     * @param scrollEnable
     */
    private void switchToOneGrids(final boolean scrollEnable) {
        // Checks mPreMode, which every caller sets to the current mode just before. scrollEnable
        // is negated into isComFromCloudControl, so only clickCloudControl's false opens PTZ after
        // the rebuild.
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.switchToOneGrids()】【 Start】");
        if (mPreMode != 1) {
            // 删除线程
            if (switchToOneGridsRunnable != null) {
                _Handler.removeCallbacks(switchToOneGridsRunnable);
            }
            switchToOneGridsRunnable = new Runnable() {
                @Override
                public void run() {
                    currentScreenProportion = ONEGRID_RATE;
                    swithchToGridsByMode(1, mFocusIndex, !scrollEnable);
                }
            };
            _Handler.postDelayed(switchToOneGridsRunnable, DELAY_TO_PRESSTIME);
        }

    }

    /**
     * 切换到指定网格模式
     *
     * @param mode
     * @param focusIndex
     * @param isComFromCloudControl 是否来自云台的切换调用
     */
    private void swithchToGridsByMode(int mode, int focusIndex, boolean isComFromCloudControl) {
        // Returns when the grid already has this side. Otherwise it pauses every cell, resets the
        // favorite button because the grid no longer matches the favorite, and rebuilds through
        // initPageView.
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.swithchToGridsByMode()】【isComFromCloudControl=" + isComFromCloudControl + "】");
        int screenMode = mAdapter.getmScreenMode();
        if (screenMode == mode) {
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.swithchToGridsByMode()】【 same screenMode】" + screenMode);
            return;
        } else {
            pausePlayViews();
            ImageView favoredbtn = (ImageView) viewGroup.findViewById(R.id.alm_collect);
            if (favoredbtn != null) {
                favoredbtn.setImageResource(R.drawable.live_favorites_selector);
                favoredbtn.setTag("");
            }
            initPageView(mode, mode, isComFromCloudControl);
        }
    }

    /**
     * Posts 40987 and, outside portrait, requests vertical orientation.
     */
    @Click(R.id.iv_main_menu)
    void ClickMainMenu() {
        post(new ViewMessage(40987, null));
        if (getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            ScreenOrientationUtil.getInstance(getActivity()).setRequestedVertical();
        }
    }

    //***********************************************跳转*************************************************/
    @Click(R.id.mainDevices)
    void clickDevices() {
        // Opens the camera list screen; openAct comes from the base class.
        openAct(CameraLiveListAct.class, true);
    }
    //***********************************************跳转*************************************************/

    /****************************************保存状态***********************************************/
    private static final String CURRENT_PAGE_KEY = "current_page_key";

    /**
     * Saves the adapter's mode as the grid size that onCreate restores; any exception is only
     * printed.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.onSaveInstanceState()】【mGridSize=" + mGridSize + "】");
            mGridSize = mAdapter.getmScreenMode();
            outState.putInt(GRIDSIZE, mGridSize);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复当前页
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // A saved page of 0 is skipped since the pager starts there.
        try {
            if (savedInstanceState != null) {
                final int savedPage = savedInstanceState.getInt(CURRENT_PAGE_KEY);
                if (savedPage != 0 && mPageview != null) {
                    mPageview.restoreCurrentPage(savedPage);
                }
            }
            super.onViewStateRestored(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 界面换肤
     */
    @Override
    public void iniTheme() {
        //背景
        ThemeUtil.loadResourceToView(getActivity(), "slidebg", mContentFrame, 0);
        // Loads themed resources by name into the title area views.
        ThemeUtil.loadResourceToView(getActivity(), "shape_top_corner", mRelative1, 0);
        //菜单栏背景
        ThemeUtil.loadResourceToView(getActivity(), "menu", mMainMenu, 0);
        //标题文本
        ThemeUtil.loadResourceToView(getActivity(), "global_text_color", mMainTitle, 0);
        ThemeUtil.loadResourceToView(getActivity(), "gray", mMainMbiaoBian, 0);
    }

    /**
     * 双击响应函数
     */
    private void onDoubleTap() {
        // With PTZ on, a double tap only turns it off. Otherwise it toggles between the single
        // cell and mPreMode: from a multi-cell grid it remembers the mode and enlarges the focused
        // cell; from one cell it returns to mPreMode unless that is 1, stopping every cell first
        // when nothing is focused.
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.onDoubleTap()】【 Start】");
        if (mAdapter == null || mPageview == null) {
            return;
        }
        PlayView focusView = getFocusView();
        if (_YunTaiCheckBox.isChecked()) {
            _YunTaiCheckBox.setChecked(false);
        } else {
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.onDoubleTap()】【focusView=" + focusView + "】");
            if (focusView != null) {
                mFocusIndex = focusView.getId();
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.onDoubleTap()】【mFocusIndex=" + mFocusIndex + "】");
                if (mAdapter.getmScreenMode() == 1) {
                    if (mPreMode != 1) {
                        selectmode(mPreMode);
                        initScreenMode(mPreMode);
                    }
                } else {
                    mPreMode = mAdapter.getmScreenMode();
                    initScreenGridToNone();
                    switchToOneGrids(true);
                }
            } else {
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.onDoubleTap()】【mFocusIndex=" + mFocusIndex + "】");
                if (mAdapter.getmScreenMode() == 1) {
                    if (mPreMode != 1) {
                        stopPlayViews();
                        selectmode(mPreMode);
                    }
                } else {
                    mPreMode = mAdapter.getmScreenMode();
                    switchToOneGrids(true);
                }
            }
        }
    }

    /**
     * Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so this is true only in landscape.
     */
    public boolean isConfigChanged() {
        boolean isConfigChanged = false;
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == 2) {
            isConfigChanged = true;
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.getConfigChanged()】【configuration=" + configuration + "】");
        }
        return isConfigChanged;
    }

    /**
     * 通过模式切换到对应的网格
     *
     * @param mode
     */
    private void selectmode(int mode) {
        // Sides 2, 3 and 4 map to their switch methods; 1 or any other value does nothing.
        switch (mode) {
            case 2:
                switchToFourGrids();
                break;
            case 3:
                switchToNineGrids();
                break;
            case 4:
                switchToSixTeenGrids();
                break;
        }
    }

    /**
     * Runs on the UI thread 100 ms later and shows the text only when the cell's container is
     * found.
     */
    @UiThread(delay = 100)
    void setLoddingText(View view, String error) {
        int playId = view.getId();
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.setLoddingText()】【playId=" + playId + ",error=" + error + "】");
        PlayContainView playContainView = (PlayContainView) view.getRootView().findViewWithTag("root" + playId);
        if (playContainView != null) {
            playContainView.showLoaddingText(error);
        }
    }

    /**
     * 登陆错误码信息
     *
     * @param viewMessage
     */
    private void loginFail(ViewMessage viewMessage) {
        // A null message or error code 0 does nothing. Otherwise each cell whose channel belongs
        // to the failed device, compared ignoring case, shows the text ErrorCodeUtils gives for
        // the code.
        DeviceInfoBean deviceInfoBean;
        if (viewMessage.data == null)
            return;
        deviceInfoBean = (DeviceInfoBean) viewMessage.data;
        if (deviceInfoBean == null)
            return;
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.loginFail()】【 Start】" + " deviceInfoBean=" + deviceInfoBean);
        int errorCode = deviceInfoBean.getLastError();
        if (mPageview != null && errorCode != 0) {

            int mode = mAdapter.getmScreenMode();
            int sumPageSize = mAdapter.pageCount() * mode * mode;
            if (debug)
                LogUtil.i(debug, TAG, "【MainActFrag.loginFail()】【sumPageSize=" + sumPageSize + "】");
            for (int i = 0; i < sumPageSize; i++) {
                PlayView view = (PlayView) mPageview.findViewById(i);
                if (view != null && view.getmChannelInfoBean() != null) {
                    String viewDeviceId = view.getmChannelInfoBean().getDeviceInfoBean().getDeviceId();
                    String loginFailDeviceId = deviceInfoBean.getDeviceId();
                    if (debug)
                        LogUtil.i(debug, TAG, "【MainActFrag.loginFail()】【loginFailDeviceId=" + loginFailDeviceId + ",viewDeviceId=" + viewDeviceId + "】");
                    // 只处理对应设备ID的View
                    if (viewDeviceId.equalsIgnoreCase(loginFailDeviceId)) {
                        if (debug)
                            LogUtil.i(debug, TAG, "【MainActFrag.loginFail()】【 info=11111】");
                        setLoddingText(view, ErrorCodeUtils.getStringByErrorCode(getActivity(), errorCode));
                    }
                }
            }
        }
    }

    /**
     * 初始化网格模式按钮的选中状态
     *
     * @param mode
     */

    @UiThread
    void initScreenMode(int mode) {
        // Checks the grid box for sides 2, 3 and 4 on the UI thread; 1 leaves the boxes as they
        // are.
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.screenModeInit()】【mode=" + mode + "】");
        switch (mode) {
            case 2:
                CheckBoxChangeUtil.setCheckBoxs(mViewGroup, true, R.id.alm_fourscreen);
                break;
            case 3:
                CheckBoxChangeUtil.setCheckBoxs(mViewGroup, true, R.id.alm_ninescreen);
                break;
            case 4:
                CheckBoxChangeUtil.setCheckBoxs(mViewGroup, true, R.id.alm_sixteenscreen);
                break;
        }
    }

    /**
     * 初始化码流信息
     *
     * @param maliu
     */

    @UiThread
    void initMaliuValue(int maliu) {
        // Checks the stream box for 1, 2 or 3; the boxes are in viewGroup, so this works only
        // while the stream submenu is shown.
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.initMaliuValue()】【value=" + maliu + "】");
        switch (maliu) {
            case 1:
                CheckBoxChangeUtil.setCheckBoxs(viewGroup, true, R.id.maliu_zhu);
                break;
            case 2:
                CheckBoxChangeUtil.setCheckBoxs(viewGroup, true, R.id.maliu_pu);
                break;
            case 3:
                CheckBoxChangeUtil.setCheckBoxs(viewGroup, true, R.id.maliu_three);
                break;
        }
    }

    /**
     * 取消所有网格模式按钮的选中状态
     */

    void initScreenGridToNone() {
        // Unchecks all three grid boxes, used when the screen goes to a single cell.
        CheckBoxChangeUtil.setCheckBoxs(mViewGroup, false, R.id.alm_sixteenscreen);
        CheckBoxChangeUtil.setCheckBoxs(mViewGroup, false, R.id.alm_fourscreen);
        CheckBoxChangeUtil.setCheckBoxs(mViewGroup, false, R.id.alm_ninescreen);
    }

    /**
     * 根据焦点通道的状态设置工具按钮的选中状态
     *
     * @param channelInfoBean
     */
    private void setToolByChannnel(ChannelInfoBean channelInfoBean) {
        // With no channel, the listed tool boxes are set through the helper. A channel updates the
        // audio, record and zoom boxes only when its grid slot equals mFocusIndex; setChecked runs
        // their handlers when a state changes, so a zoomed channel can trigger ClickShuzi's switch
        // to one cell.
        if (debug)
            LogUtil.i(debug, TAG, "【MainActFrag.setToolByChannnel()】【channelInfoBean=" + channelInfoBean + "】");
        if (mViewGroup != null) {
            if (channelInfoBean == null) {
                CheckBoxChangeUtil.setCheckBoxsStatus(mViewGroup, true, R.id.al_Record, R.id.act_yuntai, R.id.act_Shuzi, R.id.act_maliu, R.id.act_PlayAudio);
            } else {
                int idInGrid = channelInfoBean.getIdInGrid();
                if (debug)
                    LogUtil.i(debug, TAG, "【MainActFrag.setToolByChannnel()】【mFocusIndex=" + mFocusIndex + ",channelInfoBean=" + idInGrid + "】");
                if (mFocusIndex == idInGrid) {
                    CheckBox play_audio = (CheckBox) mViewGroup.findViewById(R.id.act_PlayAudio);
                    play_audio.setChecked(channelInfoBean.isSpeaking);
                    CheckBox recode = (CheckBox) mViewGroup.findViewById(R.id.al_Record);
                    recode.setChecked(channelInfoBean.isRecoding);
                    CheckBox shuzi = (CheckBox) mViewGroup.findViewById(R.id.act_Shuzi);
                    shuzi.setChecked(channelInfoBean.isUseZoom);
                    mViewGroup.findViewById(R.id.act_more);
                    boolean maliuOpen = channelInfoBean.isMaliuOpen;
                }
            }
        }
        showBottomTool();
    }

    /**
     * 显示底部工具条，并延迟3秒后隐藏
     */
    void showBottomTool() {
        // Landscape only: shows the toolbar and restarts a 3 s timer that hides it; the timer
        // rechecks orientation, so after a turn to portrait the bar stays.
        if (mScreenWidth > mScreenHeight && mBottom != null) {
            if (mBottom.getVisibility() != View.VISIBLE) {
                mBottom.setVisibility(View.VISIBLE);
            }
            if (showBottomToolRunnable != null) {
                mHandler.removeCallbacks(showBottomToolRunnable);
            }
            showBottomToolRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mScreenWidth > mScreenHeight && mBottom != null) {
                        mBottom.setVisibility(View.GONE);
                    }
                }
            };
            mHandler.postDelayed(showBottomToolRunnable, HIDE_TOOLBAR_TIME_DELAY);
        }
    }

    /**
     * The pending hide task, replaced on each call so only the last timer hides the bar.
     */
    Runnable showBottomToolRunnable = null;
    /**
     * Separate from _Handler and created at field initialisation, so main() replacing _Handler
     * does not affect the toolbar timer.
     */
    Handler mHandler = new Handler();

    /**
     * Turns stream diagnosis off on the previously focused cell when focus moves and on for the
     * current one. Example: focus moves from cell 0 to 3, so cell 0 gets false, cell 3 gets true
     * and cell 3 becomes the last view.
     */
    void updateStreamDiagnosis() {
        PlayView focusView = mPageview != null ? (PlayView) mPageview.findViewById(mFocusIndex) : null;
        if (mLastFocusView == null) {
            mLastFocusView = focusView;
        }
        if (mLastFocusView != focusView) {
            mLastFocusView.updateStreamDiag(false);
            mLastFocusView = focusView;
        }
        if (focusView != null) {
            focusView.updateStreamDiag(true);
        }
    }
}
