/*
 * Plays one recorded video, named by the launching Intent's data URI, on a SurfaceView through
 * MediaPlayer. It adds tap-toggled control bars, a timeline seek bar, step buttons, and delete,
 * export and email-share actions on the file's FileManagerBean record. main() reads the bean,
 * wires the views and registers a surface callback. The player is built only when surfaceCreated
 * supplies a holder; prepareAsync then leads to onPrepared, which leaves the video paused. A
 * Handler runs a one-second progress tick and a delayed auto-hide of the controls, both gated on
 * curerntState. Lifecycle callbacks save the position and release the player; the time labels show
 * clock times from the file's recorded time, not elapsed playback.
 */
package com.elladex.ezviewer.controller.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.dao.FileManagerDao;
import com.elladex.ezviewer.presenter.FileManagementPresenter;
import com.elladex.ezviewer.utils.ShareUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 视频播放界面
 */
@SuppressLint("NewApi")
@EActivity(R.layout.act_play)
public class VideoPlayerAct extends FragActBase implements MediaPlayer.OnPreparedListener, OnClickListener, OnSeekBarChangeListener, OnCompletionListener, MediaPlayer.OnErrorListener,
        OnVideoSizeChangedListener, MediaPlayer.OnBufferingUpdateListener {
    private static final String TAG = VideoPlayerAct.class.getSimpleName();

    /**
     * Passed as the first argument of every LogUtil.i call in this class.
     */
    private static final boolean debug = true;

    // 总时间
    @ViewById(R.id.plugin_video_player_tv_total_time)
    TextView m_tvTotalTime;

    // 已过时长
    @ViewById(R.id.plugin_video_player_tv_pass_time)
    TextView m_tvPassTime;

    // 视频画面
    private SurfaceView m_display;

    // 上层布局
    private LinearLayout m_topLayer;

    // 下方布局
    private RelativeLayout m_bottomLayer;

    // 返回
    private ImageView m_ivBack;

    // 播放或者暂停
    private ImageView m_ivPlayPause;

    // 上一步
    private ImageView m_ivPreStep;

    // 下一步
    private ImageView m_ivNextStep;

    // 声音
    private SeekBar m_volumeBar;

    // 显示模式
    private ImageView m_ivScreenAdjust;

    // 时间线
    private SeekBar m_sbTimeLine;

    // 选择的视频URL
    private String videoPath;

    /**
     * Message codes for the handler below: the pass-time tick re-posts itself every second, while
     * the hide message is posted once with a delay and cancelled whenever the user interacts.
     */
    private static final int ACTION_UPDATE_PASS_TIME = 1;
    private static final int ACTION_HIDE_CONTROLLER = 2;

    /**
     * Delay in milliseconds before the control bars hide while playing.
     */
    private static final int CONTROLLERS_HIDE_DURATION = 5000;

    /**
     * Player states 0 to 5; only STATE_PLAYING and STATE_PAUSE let the tick re-queue, allow
     * seeking and let onPause and onStop save the position.
     */
    private static final int STATE_INIT = 0;
    private static final int STATE_PREPARED = STATE_INIT + 1;
    private static final int STATE_PLAYING = STATE_INIT + 2;
    private static final int STATE_PAUSE = STATE_INIT + 3;
    private static final int STATE_STOP = STATE_INIT + 4;
    private static final int STATE_RELEASED = STATE_INIT + 5;

    /**
     * 当前播放状态
     */
    private int curerntState = STATE_INIT;

    /**
     * Layout modes applied by setVideoDisplayMode; onVideoSizeChanged picks one from the screen
     * and video aspect ratios.
     */
    private static final int MODE_WIDTH_FIT = 1; // 宽度适应
    private static final int MODE_HEIGHT_FIT = 2; // 高度适应
    private int displayMode = MODE_WIDTH_FIT;

    private AudioManager mAudioManager;

    /**
     * Both fades are built in initAnimation, which initViews calls first so they exist before any
     * tap or hide message uses them.
     */
    private AlphaAnimation fadeInAnim;

    private AlphaAnimation fadeOutAnim;

    // 监听手势
    private GestureDetector gestureDetector = new GestureDetector(
            new GestureDetector.SimpleOnGestureListener() {

                // A double tap only restarts the auto-hide timer, without changing which bars are
                // shown.
                @Override
                public boolean onDoubleTap(MotionEvent motionEvent) {
                    notifyHideControllers();
                    return true;
                }

                // Fires only for a tap that did not become a double tap, so toggling the bars does
                // not flicker on double taps.
                @Override
                public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                    switchControllersVisiblity();
                    notifyHideControllers();
                    return true;
                }
            });

    /**
     * While true, the tick stops moving the seek bar thumb, so a drag in progress is not
     * overwritten by the player's position.
     */
    private boolean isUserSeekingBar = false;
    /**
     * Built with the no-argument constructor while the activity is constructed, so its messages
     * run on the main thread and may touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_UPDATE_PASS_TIME:
                    // The next tick is queued before the position is read; in any state other than
                    // playing or paused, no tick is queued and the loop ends after this run.
                    if (curerntState == STATE_PLAYING || curerntState == STATE_PAUSE) {
                        handler.sendEmptyMessageDelayed(ACTION_UPDATE_PASS_TIME, 1000);
                    }
                    if (!isUserSeekingBar) {
                        // The player can already be released and nulled while a tick is still
                        // queued, so the position is read only when one exists.
                        if (mediaPlayer != null) {
                            passTime = mediaPlayer.getCurrentPosition();
                            m_sbTimeLine.setProgress(passTime);
                        }
                    }
                    break;

                // The bars are set GONE first and then faded, so they stop taking clicks at once
                // while the fade plays.
                case ACTION_HIDE_CONTROLLER:
                    m_topLayer.setVisibility(View.GONE);
                    m_bottomLayer.setVisibility(View.GONE);
                    m_topLayer.startAnimation(fadeOutAnim);
                    m_bottomLayer.setAnimation(fadeOutAnim);
                    break;

                default:
                    break;
            }
        }

        ;
    };


    @AfterViews
    void main() {
        setVideoTime();

        // 获得当前窗口
        Window window = this.getWindow();
        // Dropping the window background leaves only the surface and the control layers to draw.
        window.getDecorView().setBackgroundDrawable(null);
        // 设置窗口为常亮显示
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 取得启动这个Activity的Intent对象
        Intent intent = getIntent();
        // Without a data URI, no views, player or surface callback are set up; the alert's confirm
        // button releases and finishes the activity.
        if (intent != null && intent.getData() != null) {
            videoPath = intent.getData().toString();
            mTitle = intent.getStringExtra("title");
            AbScreenUtil.setScreenKeepOn(mContext, true);
            LogUtil.i(debug, TAG, "【VideoPlayerAct.onCreate()】【intent=" + intent + "】");

            // 获取屏幕宽高
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenHeight = dm.heightPixels;
            screenWidth = dm.widthPixels;

            // A landscape display, for example 1920x1080, goes full screen; a portrait one keeps
            // the default screen.
            if (screenWidth > screenHeight) {
                AbScreenUtil.setFullScreen(this);
            } else {
                AbScreenUtil.setDefaultScreen(this);
            }
            initViews();
            setOnClick();

            mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            initSeekBarVolume();

            // The callback is added last, so initMediaPlayer runs only after initViews has
            // assigned every view it and onPrepared touch.
            m_display.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            m_display.getHolder().setKeepScreenOn(true);
            m_display.getHolder().addCallback(callback);
            AbScreenUtil.setScreenKeepOn(this, true);
        } else {
            String way = getString(R.string.not_way);
            alertMessage(way, true);
        }
    }


    private FileManagerBean managerBean;

    /**
     * Reads the FileManagerBean extra and treats getMtime as a number of milliseconds;
     * Long.parseLong throws NumberFormatException if it is not numeric. The label shows that time
     * as HH:mm:ss until onPrepared replaces it, and videoId is kept for the database delete.
     */
    public void setVideoTime() {
        // 获取跳转过来的Intent
        Intent intent2 = getIntent();
        managerBean = (FileManagerBean) intent2.getSerializableExtra(KeysConster.fileManagerBean);
        AbDateUtil.getStringByFormat(Long.parseLong(managerBean.getMtime()), "yyyy/MM/dd HH:mm:ss");
        String startTime = AbDateUtil.getStringByFormat(Long.parseLong(managerBean.getMtime()), "HH:mm:ss");
        videoId = managerBean.getId();
        System.out.println("videoid------------" + videoId);
        m_tvPassTime.setText(startTime);
    }


    private LinearLayout m_playBack;
    private ImageView m_bigPlay;

    /**
     * 可以设置的点击事件
     */
    private void setOnClick() {
        // Only finishes; releasing the player is left to onPause, onStop and onDestroy.
        m_playBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts playback without checking curerntState and restarts the tick that pauseMedia
        // removed; unlike onClick, it does not schedule the auto-hide.
        m_bigPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                handler.sendEmptyMessage(ACTION_UPDATE_PASS_TIME);
                mediaPlayer.start();
                m_bigPlay.setVisibility(View.GONE);
                curerntState = STATE_PLAYING;
                m_ivPlayPause.setBackgroundResource(R.drawable.pause);
            }
        });

    }

    private void initViews() {
        initAnimation();

        // playBack and playNarmalBig are looked up before setOnClick attaches listeners to them,
        // which is why main() calls initViews first.
        m_playBack = (LinearLayout) findViewById(R.id.playBack);
        m_bigPlay = (ImageView) findViewById(R.id.playNarmalBig);

        m_display = (SurfaceView) findViewById(R.id.plugin_video_player_sv_diaplay);
        m_ivNextStep = (ImageView) findViewById(R.id.plugin_video_player_quick_next_step);
        m_ivPlayPause = (ImageView) findViewById(R.id.plugin_video_player_play_pause);
        m_ivPreStep = (ImageView) findViewById(R.id.plugin_video_player_quick_pre_step);
        m_topLayer = (LinearLayout) findViewById(R.id.plugin_video_player_top_layout);
        m_bottomLayer = (RelativeLayout) findViewById(R.id.plugin_video_player_bottom_layout);
        m_sbTimeLine = (SeekBar) findViewById(R.id.plugin_video_player_sb_timeline);

        m_ivNextStep.setOnClickListener(this);
        m_ivPreStep.setOnClickListener(this);
        m_ivPlayPause.setOnClickListener(this);
        // 获取视频播放进度条
        m_sbTimeLine.setOnSeekBarChangeListener(this);
        // Touches on the video go to the gesture detector, so single and double taps reach the
        // listener above rather than a click handler.
        m_display.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        // Taps on the bars themselves fall through onClick's branches to notifyHideControllers,
        // which restarts the hide timer.
        m_topLayer.setOnClickListener(this);
        m_bottomLayer.setOnClickListener(this);


    }

    /**
     * These handlers are bound by id through AndroidAnnotations, not through initViews.
     */
    @Click(R.id.btVideoDetailDelete)
    void apVideoDelete() {
        deleteFile();
    }

    @Click(R.id.btVideoDetailOutpot)
    void apVideoOut() {
        showOutPutDialog();
    }

    @Click(R.id.btVideoDetailShare)
    void apVideoShare() {
        showBottomDialog();
    }

    /**
     * 点击画面暂停播放
     */
    @Click(R.id.imVideo_diaplay)
    void clickDiaplay() {
        pauseMedia();
    }


    private MediaPlayer mediaPlayer;

    private SurfaceHolder surfaceHolder;

    private int videoId;
    /**
     * Both locks are obtained in lightScreen on every onResume and given back in onPause through
     * reSumelockScreen.
     */
    private WakeLock mWakeLock;                 //电源锁引用

    private KeyguardLock mKeyguardLock;     //键盘锁引用


    // 初始化播放器
    private void initMediaPlayer(String path) {
        // Without a surface this does nothing, and mediaPlayer keeps its previous value;
        // surfaceCreated calls it again once a holder exists.
        if (surfaceHolder != null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                if (path.startsWith("http://") || path.startsWith("file://") || path.startsWith("rtsp://") || path.startsWith("/")) {
                    if (path.startsWith("file://") || path.startsWith("/")) {
                        path = path.replace("file://", "");
                        mediaPlayer.setDataSource(path);
                    } else {
                        int lastLine = path.lastIndexOf("/");
                        if (lastLine != -1) {
                            String lastPart = path.substring(lastLine + 1);
                            String frontPart = path.substring(0, lastLine + 1);
                            path = frontPart + Uri.encode(lastPart);
                        }
                        mediaPlayer.setDataSource(path);
                    }
                }
                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setScreenOnWhilePlaying(true);
                // prepareAsync returns at once and onPrepared arrives later, so the state stays
                // STATE_INIT until then; any exception here shows an alert that finishes the
                // activity on confirm.
                mediaPlayer.prepareAsync();
                curerntState = STATE_INIT;
            } catch (Exception e) {
                String errorMessage = getString(R.string.unknown_error);
                alertMessage(errorMessage, true);
            }
        }
    }

    // 视频准备播放
    public void onPrepared(MediaPlayer mp) {
        // Runs when prepareAsync completes: dismisses any progress dialog, sizes the timeline,
        // starts and then parks the video, and fills in the clock labels.
        cancelProgressDialog();
        curerntState = STATE_PREPARED;
        // The bar's maximum is the duration in milliseconds, so bar progress values are passed
        // straight to seekTo.
        m_sbTimeLine.setMax(mediaPlayer.getDuration());
        // Broadcasts a pause command so other music playback stops before the video starts.
        notifyStopMusicPlay();
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        m_display.getHolder().setFixedSize(videoWidth, videoHeight);
        try {
            // The saved position is copied before it is reset to 0, so the check after pauseMedia
            // knows whether a resume seek was applied.
            int resumePosition = lastPlayPostion;
            if (lastPlayPostion != 0) {
                mediaPlayer.seekTo(lastPlayPostion);
                lastPlayPostion = 0;
            }
            mediaPlayer.start();
            curerntState = STATE_PLAYING;
            m_bigPlay.setVisibility(View.GONE);
            m_ivPlayPause.setBackgroundResource(R.drawable.pause);
            notifyHideControllers();

            // Playback is started and then paused at once, parked at 1 ms unless a saved position
            // was applied. The player therefore
            // leaves this method in STATE_PAUSE, with the big play button visible and the play
            // icon shown.
            pauseMedia();
            if (resumePosition == 0) {
                mediaPlayer.seekTo(1);
            }
        } catch (IllegalStateException e) {
        }

        // The end label is the file's recorded time plus the duration; for example, 10:00:00 plus
        // 90000 ms shows 10:01:30. totalTime also sizes the step buttons and the buffering bar.
        totalTime = mediaPlayer.getDuration();
        String endTime = AbDateUtil.getStringByFormat((managerBean.getTimeMillis() + totalTime), "HH:mm:ss");
        m_tvTotalTime.setText(endTime);

        String startTime = AbDateUtil.getStringByFormat(managerBean.getTimeMillis(), "HH:mm:ss");
        m_tvPassTime.setText(startTime);
        // pauseMedia removed any queued tick and the state is now STATE_PAUSE, so this tick keeps
        // re-queuing every second while paused.
        handler.sendEmptyMessage(ACTION_UPDATE_PASS_TIME);
    }

    // 暂停播放通用方法
    private void pauseMedia() {
        // The state is set first and queued ticks are removed; callers that want the bar to keep
        // tracking while paused must post a new tick, as onPrepared does.
        curerntState = STATE_PAUSE;
        mediaPlayer.pause();
        handler.removeMessages(ACTION_UPDATE_PASS_TIME);
        m_ivPlayPause.setBackgroundResource(R.drawable.play);
        m_bigPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Stops only a playing player, but always ends in STATE_RELEASED with mediaPlayer null; a
     * second call does nothing because of the null check.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                curerntState = STATE_STOP;
            }
            mediaPlayer.release();
            curerntState = STATE_RELEASED;
            mediaPlayer = null;
        }
    }

    /**
     * Acquires a new wake lock and disables the keyguard on each resume; the player is rebuilt
     * only if onPause or onStop saved a non-zero position and a surface holder is still set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        lightScreen();

        if (lastPlayPostion != 0) {
            initMediaPlayer(videoPath);
        }
    }

    /**
     * The position is read only in playing or paused states, in which the player exists and is
     * prepared. After release the state is STATE_RELEASED, so the repeat in onStop skips saving
     * and its release does nothing.
     */
    @Override
    protected void onPause() {
        if (curerntState == STATE_PLAYING || curerntState == STATE_PAUSE) {
            lastPlayPostion = mediaPlayer.getCurrentPosition();
        }
        releaseMediaPlayer();
        reSumelockScreen(mWakeLock, mKeyguardLock);     //重新激活键盘锁
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (curerntState == STATE_PLAYING || curerntState == STATE_PAUSE) {
            lastPlayPostion = mediaPlayer.getCurrentPosition();
        }
        releaseMediaPlayer();
        super.onStop();
    }

    /**
     * Dismisses any open dialogs before the window goes away and clears the keep-screen-on setting
     * made in main().
     */
    @Override
    protected void onDestroy() {
        cancelProgressDialog();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        AbScreenUtil.setScreenKeepOn(this, false);
        releaseMediaPlayer();
        super.onDestroy();
    }

    /**
     * All branches end in notifyHideControllers, so any control tap restarts the auto-hide timer.
     */
    public void onClick(View v) {
        if (v == m_ivBack) {
            releaseMediaPlayer();
            finish();
        } else if (v == m_ivScreenAdjust) {
            if (displayMode == MODE_WIDTH_FIT) {
                setVideoDisplayMode(MODE_HEIGHT_FIT);
            } else {
                setVideoDisplayMode(MODE_WIDTH_FIT);
            }

        } else if (v == m_ivPlayPause) {
            // Toggles only between playing and paused; other states are ignored, and
            // IllegalStateException from the player is swallowed.
            try {
                switch (curerntState) {
                    case STATE_PLAYING:
                        pauseMedia();
                        break;
                    case STATE_PAUSE:
                        handler.sendEmptyMessage(ACTION_UPDATE_PASS_TIME);
                        mediaPlayer.start();
                        curerntState = STATE_PLAYING;
                        m_ivPlayPause.setBackgroundResource(R.drawable.pause);
                        m_bigPlay.setVisibility(View.GONE);
                        break;
                }
            } catch (IllegalStateException e) {

            }
        } else if (v == m_ivPreStep) {
            // Steps back by 1% of the duration, only while playing; for example, at 50000 ms of
            // 200000 ms it seeks to 48000 ms.
            if (curerntState == STATE_PLAYING) {
                isUserSeekingBar = true;
                passTime = mediaPlayer.getCurrentPosition() - (totalTime / 100);
                m_sbTimeLine.setProgress(passTime);
                mediaPlayer.seekTo(passTime);
                isUserSeekingBar = false;
            }
        } else if (v == m_ivNextStep) {
            // Steps forward by the same 1%; for example, 50000 ms becomes 52000 ms in a 200000 ms
            // video.
            if (curerntState == STATE_PLAYING) {
                isUserSeekingBar = true;
                passTime = mediaPlayer.getCurrentPosition() + (totalTime / 100);
                m_sbTimeLine.setProgress(passTime);
                mediaPlayer.seekTo(passTime);
                isUserSeekingBar = false;
            }
        }

        notifyHideControllers();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on the activity that no view consumed also reach the gesture detector.
        return gestureDetector.onTouchEvent(event);
    }


    // 当开始滑动进度条进行调整播放进度时，停止自动隐藏控制栏
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancelling the hide message keeps the bars on screen for the whole drag.
        isUserSeekingBar = true;
        handler.removeMessages(ACTION_HIDE_CONTROLLER);
    }

    // 改变进度条的过程中，记录拖动到的位置
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only drags by the user update passTime; the tick's own setProgress calls arrive with
        // fromUser false and are ignored.
        if (fromUser) {
            if (curerntState == STATE_PLAYING || curerntState == STATE_PAUSE) {
                passTime = progress;
                seekBar.setProgress(progress);
            }
        }
    }

    // 停止拖动进度条时，调整播放位置
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Dropping the thumb seeks only in playing or paused states; notifyHideControllers then
        // re-arms the hide timer only if playing.
        if (curerntState == STATE_PLAYING || curerntState == STATE_PAUSE) {
            // The seek runs on a separate thread with the player and bar value read before the
            // thread starts. The flag is cleared right away so the tick resumes updating.
            final MediaPlayer player = mediaPlayer;
            final int progress = seekBar.getProgress();
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        player.seekTo(progress);
                    } catch (IllegalStateException e) {
                    }
                }
            }.start();
        }
        isUserSeekingBar = false;
        notifyHideControllers();
    }

    /**
     * 进度指示监听器，主要用于显示视频的缓冲进度
     */
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // 根据缓冲的百分比设置二级进度条的进度
        float timePercent = (float) (1.0f * totalTime * percent / 100);
        // The secondary progress is in milliseconds, like the bar's maximum; for example, 25% of
        // 120000 ms gives 30000. Before onPrepared, totalTime is 0, so this stays 0.
        m_sbTimeLine.setSecondaryProgress((int) timePercent);
    }

    /**
     * Holds the final frame by seeking to the end, then after 1.5 s releases the player and builds
     * a new one from videoPath. The new player goes through onPrepared again, which parks it
     * paused near the start.
     */
    public void onCompletion(MediaPlayer mp) {
        LogUtil.i(debug, TAG, "【VideoPlayerAct.onCompletion()】【mp.getCurrentPosition()=" + mp.getCurrentPosition() + "】");
        LogUtil.i(debug, TAG, "【VideoPlayerAct.onCompletion()】【mp.getDuration()=" + mp.getDuration() + "】");
        mediaPlayer.seekTo(mediaPlayer.getDuration());
        LogUtil.i(debug, TAG, "【VideoPlayerAct.onCompletion()】【mediaPlayer.isPlaying()=" + mediaPlayer.isPlaying() + "】");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                releaseMediaPlayer();
                initMediaPlayer(videoPath);
                if (mediaPlayer != null && (curerntState == STATE_PLAYING || curerntState == STATE_PAUSE)) {
                    mediaPlayer.seekTo(1);
                    mediaPlayer.pause();
                    curerntState = STATE_PAUSE;
                }
            }
        }, 1500);
    }

    /**
     * The video size is set once by onVideoSizeChanged, and the screen size once in main();
     * setVideoDisplayMode does nothing until both video values are non-zero.
     */
    private int videoWidth;
    private int videoHeight;
    private int screenHeight;
    private int screenWidth;

    // 设置视频播放模式
    public void setVideoDisplayMode(int params) {
        switch (params) {
            case MODE_WIDTH_FIT:
                if (videoHeight != 0 && videoWidth != 0) {
                    float widthScaleRate = (float) screenWidth / videoWidth;
                    ViewGroup.LayoutParams lp = m_display.getLayoutParams();
                    lp.height = (int) (videoHeight * widthScaleRate);
                    lp.width = screenWidth;
                    m_display.setLayoutParams(lp);
                    m_display.invalidate();
                    displayMode = params;
                }
                break;

            case MODE_HEIGHT_FIT:
                if (videoHeight != 0 && videoWidth != 0) {
                    // For example, a 1080-high screen with a 1280x720 video gives a rate of 1.5
                    // and a 1920x1080 surface.
                    float heightScaleRate = (float) screenHeight / videoHeight;
                    ViewGroup.LayoutParams lp = m_display.getLayoutParams();
                    // In this mode the height is screenHeight measured in main() and the width
                    // keeps the video's proportions.
                    lp.width = (int) (videoWidth * heightScaleRate);
                    lp.height = screenHeight;
                    m_display.setLayoutParams(lp);
                    displayMode = params;
                }
                break;

            default:
                break;
        }
    }


    /**
     * Returning true marks the error as handled, so MediaPlayer does not follow it with
     * onCompletion.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.i(debug, TAG, "【VideoPlayerAct.onError()】【what=" + what + ",extra=" + extra + "】");
        return true;
    }

    private AlertDialog alertDialog = null;

    /**
     * The dialog cannot be cancelled; with exitOnConfirm false its button only closes it. It is
     * kept in alertDialog so onDestroy can dismiss it.
     */
    private void alertMessage(String message, final boolean exitOnConfirm) {
        String str = getString(R.string.reminder);
        alertDialog = new AlertDialog.Builder(this).setTitle(str).setMessage(message).setCancelable(false).setPositiveButton(R.string.file_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (exitOnConfirm) {
                    releaseMediaPlayer();
                    dialog.dismiss();
                    finish();
                }
            }
        }).create();
        alertDialog.show();
    }

    // 视频大小发生改变时
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Returns once a width has been recorded, so only the first non-zero size reported chooses
        // the layout.
        if (videoWidth != 0 || videoWidth != 0) {
            return;
        }
        if (width != 0 && height != 0) {
            videoWidth = width;
            videoHeight = height;
        } else {
            return;
        }
        // A screen wider than the video uses height fit. A 1920x1080 screen (1.78) with a 4:3
        // video (1.33) gets a 1440x1080 surface; a portrait 1080x1920 screen with a 16:9 video
        // uses width fit.
        float screenRatio = (float) screenWidth / screenHeight;
        float videoRatio = (float) videoWidth / videoHeight;
        if (screenRatio > videoRatio) {
            setVideoDisplayMode(MODE_HEIGHT_FIT);
        } else {
            setVideoDisplayMode(MODE_WIDTH_FIT);
        }
        m_display.getHolder().setFixedSize(videoWidth, videoHeight);
    }

    /**
     * Any earlier dialog is dismissed first, so only one is shown; the new one can be cancelled.
     */
    private void showProgressDialog(String msg) {
        cancelProgressDialog();
        String str = getString(R.string.reminder);
        progressDialog = ProgressDialog.show(this, str, msg, false, true);
    }

    private void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private boolean checkMute() {
        return isUserSeekingBar;
    }

    private ProgressDialog progressDialog;

    /**
     * The surface drives the player's life: it is created when a surface appears and released when
     * the surface goes. The holder is nulled first, so initMediaPlayer will not attach to a
     * destroyed surface.
     */
    SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {

        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
            initMediaPlayer(videoPath);
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceHolder = null;
            releaseMediaPlayer();
        }

    };

    private boolean mMusicIsMuteState = false;

    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    /**
     * Formats milliseconds as [HH:]MM:SS and shows hours only when non-zero; 3725000 gives
     * "01:02:05", 65000 gives "01:05", and a negative value gives "".
     */
    private String formatTime(int ms) {

        if (ms < 0) {
            return "";
        }

        int time = ms / 1000;
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 3600 % 60;
        StringBuffer timeBuffer = new StringBuffer();

        if (hour > 0) {
            if (hour < 10) {
                timeBuffer.append("0");
            }
            timeBuffer.append(hour).append(":");
        }
        if (minute < 10) {
            timeBuffer.append("0");
        }
        timeBuffer.append(minute).append(":");
        if (second < 10) {
            timeBuffer.append("0");
        }
        timeBuffer.append(second);

        return timeBuffer.toString();

    }

    /**
     * Each bar is toggled from its own visibility, so the two stay in step only while they start
     * in the same state.
     */
    private void switchControllersVisiblity() {
        if (m_topLayer.getVisibility() == View.GONE) {
            m_topLayer.setVisibility(View.VISIBLE);
            m_topLayer.startAnimation(fadeInAnim);
        } else {
            m_topLayer.setVisibility(View.GONE);
            m_topLayer.startAnimation(fadeOutAnim);
        }
        if (m_bottomLayer.getVisibility() == View.GONE) {
            m_bottomLayer.setVisibility(View.VISIBLE);
            m_bottomLayer.startAnimation(fadeInAnim);
        } else {
            m_bottomLayer.setVisibility(View.GONE);
            m_bottomLayer.startAnimation(fadeOutAnim);
        }
    }

    private void initSeekBarVolume() {
        int currentVolume = 0;
        int maxSystemVolume = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = mAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Writes the music stream volume directly; flags 0 shows no system volume panel.
     */
    private void setSystemVolumeAsy(int progress) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    /**
     * Always cancels a pending hide but re-arms it only while playing, so the controls stay
     * visible while paused.
     */
    private void notifyHideControllers() {
        handler.removeMessages(ACTION_HIDE_CONTROLLER);
        if (curerntState == STATE_PLAYING) {
            handler.sendEmptyMessageDelayed(ACTION_HIDE_CONTROLLER,
                    CONTROLLERS_HIDE_DURATION);
        }
    }

    private void notifyStopMusicPlay() {
        Intent i = new Intent("com.android.music.musicservicecommand");
        i.putExtra("command", "pause");
        sendBroadcast(i);
    }

    /**
     * Both fades are 300 ms and linear, and each one is shared by both bars.
     */
    private void initAnimation() {
        LinearInterpolator lir = new LinearInterpolator();
        fadeInAnim = new AlphaAnimation(0, 1);
        fadeInAnim.setDuration(300);
        fadeInAnim.setInterpolator(lir);
        fadeOutAnim = new AlphaAnimation(1, 0);
        fadeOutAnim.setDuration(300);
        fadeOutAnim.setInterpolator(lir);
    }

    /**
     * Each call creates and acquires a new wake lock with no timeout; ACQUIRE_CAUSES_WAKEUP turns
     * the screen on, and the keyguard is disabled until reSumelockScreen runs.
     */
    private void lightScreen() {
        LogUtil.i(debug, TAG, "【VideoShareActivity.lightScreen()】【 Start】");
        // 1.获取电源管理器对象
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");  // 获取一个电源锁引用
        mWakeLock.acquire(); // 申请设备电源锁
        //2、解锁键盘锁
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        mKeyguardLock = km.newKeyguardLock("unLock");       //获取一个键盘锁
        mKeyguardLock.disableKeyguard();           //解锁
        LogUtil.i(debug, TAG, "【VideoShareActivity.lightScreen()】【 End】");
    }

    /**
     * Acts only when both locks exist; it releases the wake lock if it is still held, then
     * re-enables the keyguard.
     */
    private void reSumelockScreen(WakeLock wakeLock, KeyguardLock kl) {
        if (kl != null) {
            if (wakeLock != null) {
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
                kl.reenableKeyguard();
            }
        }
    }

    /**
     * Only the email and cancel buttons stay visible; Cancel is stretched to the screen width, and
     * y is set to the screen height to push the dialog to the bottom.
     */
    private void showBottomDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_bottom_menu, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        Button btSMS = (Button) window.findViewById(R.id.dbmSMS);
        Button btEmail = (Button) window.findViewById(R.id.dbmEMail);
        Button btCancel = (Button) window.findViewById(R.id.dbmCancel);
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        btSMS.setVisibility(View.GONE);
        btCancel.setWidth(width);

        // 点击列表按钮
        clickMenuButton(dialog, btEmail, btCancel, btSMS);

        //获得window窗口的属性
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置窗口的底部对齐
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();

        //将属性设置给窗体
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);//点击Dialog外部时关闭
        dialog.show();

    }

    /**
     * 点击列表按钮
     *
     * @param dialog
     * @param btEmail
     * @param btCancel
     */
    private void clickMenuButton(final Dialog dialog, Button btEmail, Button btCancel, Button btSMS) {
        // Shares the file at managerBean's path by email and closes the menu.
        btEmail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] dd = {""};
                ShareUtil.getInstance(mContext).shareByEmailOne(null, null, dd, managerBean.getPath());
                dialog.dismiss();
            }
        });
        btCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 删除文件
     */
    private void deleteFile() {
        // Only btnId 1 acts. The presenter deletes the file; a positive result also removes the
        // database row for videoId and posts a ViewMessage. The activity finishes whether or not
        // that delete reported success.
        DialogUtil.showAskDialog(mContext, R.string.file_delete, R.string.file_delete_sure, R.string.file_confirm, R.string.file_cancel, new DialogUtil.OnClickDialogBtnListenner() {
            @Override
            public void onClickDialogBtn(int btnId) {
                switch (btnId) {
                    case 1:
                        // 删除数据库文件信息
                        long deleteId = FileManagementPresenter.getInstance(mContext).deleteFile(managerBean);
                        if (deleteId > 0) {
                            // 删除单条记录
                            FileManagerDao mFmdaoDao = new FileManagerDao(mContext); // 数据的实例化
                            mFmdaoDao.imDelete(videoId);
                            post(new ViewMessage(57375, null));
                        }

                        VideoPlayerAct.this.finish();

                        break;
                }
            }
        }, true);
    }

    /**
     * 导出文件
     */
    private void showOutPutDialog() {
        // On btnId 1 the presenter exports the file for managerBean; other buttons do nothing
        // here.
        DialogUtil.showAskDialog(mContext, R.string.file_export, R.string.file_export_confirm, R.string.file_confirm, R.string.file_cancel, new DialogUtil.OnClickDialogBtnListenner() {
            @Override
            public void onClickDialogBtn(int btnId) {
                switch (btnId) {
                    case 1:
                        FileManagementPresenter.getInstance(mContext).exportFile(managerBean);

                        break;
                }
            }
        }, true);
    }

    @Override
    public void onEventMainThread(APIMessage apiMessage) {

    }

    @Override
    public void setSubClassContext() {

    }

    @Override
    public void iniTheme() {

    }

    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode,
                                            Intent data) {

    }

    @Override
    public void refreshUI() {

    }

    private TextView mTitleTv;
    private String mTitle;
    /**
     * Playback position in milliseconds saved by onPause or onStop and applied in onPrepared; 0
     * means none, so onResume skips rebuilding the player.
     */
    private int lastPlayPostion;

    /**
     * totalTime is the duration in milliseconds from onPrepared; passTime is the last position
     * read or dragged to, in milliseconds.
     */
    private int totalTime;
    private int passTime;

    @ViewById(R.id.playTime)
    TextView tvTime;

}
