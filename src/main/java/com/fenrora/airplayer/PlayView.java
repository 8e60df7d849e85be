/*
 * Shows one channel's video and drives its PlayerWrapper through the live and playback lifecycles.
 * The stream handles are kept on the ChannelInfoBean, with -1 meaning none, so a handle goes with
 * the channel object rather than with this view, and every lifecycle method checks it before
 * calling the player. The player is initialized in the constructor, destroyed on detach and
 * initialized again on the next attach; its renderer is set up on every attach and resized in
 * onSizeChanged. Recording and sound flags also live on the channel, and stopping live play ends
 * both first.
 */
package com.fenrora.airplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.PCMUtil;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.fenrora.airplayer.bean.VideoChlDetailInfoBean;
import com.lanvitia.airimos.wrapper.PlayerWrapper;
import com.lanvitia.imos.listeners.DeFaultGestureDetector;
import com.lanvitia.imos.listeners.DeFaultGestureListener;
import com.lanvitia.imos.listeners.OnPlayViewStateChangeListener;
import com.lanvitia.imos.listeners.ShuZiGestureDetector;
import com.lanvitia.imos.listeners.ShuZiGestureListener;
import com.lanvitia.imos.listeners.YuntaiGestureDetector;
import com.lanvitia.imos.listeners.YuntaiGestureListener;
import com.lanvitia.play.utils.SdcardPath;
import com.quavelio.jitter.view.PlayContainView;

import java.util.HashMap;
import java.util.Map;

/**
 * The video of one channel, live in a grid cell or played back. It owns the player of that
 * channel, paints the frame the native renderer reports and hands touches to the tap, PTZ or
 * digital-zoom gesture detector.
 */
public class PlayView extends View {

    /**
     * Touch position in a 3x3 grid (column * 3 + row) to the OnPlayViewStateChangeListener
     * direction codes; the centre is -1.
     */
    private static final int[] GESTURES = {0, 5, 1, 6, -1, 7, 2, 4, 3};

    /**
     * Created with the view and never replaced; detach destroys it and the next attach initializes
     * it again, so the same object serves across reattachments.
     */
    public PlayerWrapper mPlayer = new PlayerWrapper();
    private ChannelInfoBean mChannelInfoBean;
    /**
     * May be null, as with the three-argument constructor; every use in this class checks for null
     * first.
     */
    private OnPlayViewStateChangeListener mListener;
    /**
     * May be null; each direct use in this class checks for null, but it is passed as given to the
     * default gesture listener.
     */
    private PlayContainView mPlayContainView;
    /**
     * deviceId to the stream chosen with setRealPlayStream.
     */
    private Map<String, Integer> channelToStream = new HashMap<String, Integer>();
    private DeFaultGestureDetector mDeFaultGestureDetector;
    private YuntaiGestureListener mYuntaiGestureListener;
    private YuntaiGestureDetector mYuntaiGestureDetector;
    private ShuZiGestureDetector mShuZiGestureDetector;
    /**
     * onTouchEvent tests this before isShuZiEnable, so when both are on, PTZ handles the touches.
     */
    private boolean isYunTaiEnable = false;
    private boolean isShuZiEnable = false;
    private boolean isFocusMode = false;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts false because the constructor has already initialized the player; set on detach so
     * the next attach initializes it again before the renderer.
     */
    private boolean mPlayerDestroyed = false;

    /**
     * type is 0 in every caller.
     */
    public PlayView(Context context, int type, ChannelInfoBean channelInfoBean) {
        // With no listener and no container, play results are not reported and there is no loading
        // view to update.
        this(context, type, channelInfoBean, null, null);
    }

    public PlayView(Context context, int type, ChannelInfoBean channelInfoBean,
                    OnPlayViewStateChangeListener listener, PlayContainView playContainView) {
        super(context);
        mChannelInfoBean = channelInfoBean;
        mListener = listener;
        mPlayContainView = playContainView;
        // Initializes the player before any callback is registered on it.
        mPlayer.initializeEx();
        // The first decoded frame hides the cell's loading view.
        mPlayer.setmOnNotifyDecodeVideoDataSuccessListener(new PlayerWrapper.OnNotifyDecodeVideoDataSuccessListener() {
            @Override
            public void nativeNotifyDecodeVideoDataSuccess() {
                if (mListener != null) {
                    mListener.onPlayOk();
                }
                // postInvalidate rather than invalidate, as a native callback may arrive off the
                // UI thread; the redraw then pulls the frame colour in onDraw.
                postInvalidate();
            }
        });
        // One detector per touch mode; onTouchEvent chooses among them using the two enable flags.
        mDeFaultGestureDetector = new DeFaultGestureDetector(context, new DeFaultGestureListener(playContainView));
        mYuntaiGestureListener = new YuntaiGestureListener(context, this);
        mYuntaiGestureListener.setOnPlayViewStateChangeListener(listener);
        mYuntaiGestureDetector = new YuntaiGestureDetector(context, this, mYuntaiGestureListener);
        mShuZiGestureDetector = new ShuZiGestureDetector(context, this, new ShuZiGestureListener(context, this));
    }

    public ChannelInfoBean getmChannelInfoBean() {
        return mChannelInfoBean;
    }

    /**
     * Swapping channels only redraws; it neither stops the old stream nor opens the new one.
     */
    public void setmChannelInfoBean(ChannelInfoBean channelInfoBean) {
        mChannelInfoBean = channelInfoBean;
        postInvalidate();
    }

    public PlayContainView getmPlayContainView() {
        return mPlayContainView;
    }

    /**
     * Returns the field itself, so callers share and can change the same map.
     */
    public Map<String, Integer> getChannelToStream() {
        return channelToStream;
    }

    /**
     * Resumes the channel's stream, drawing it here, or opens it when there is none or it is
     * gone. A failed open reports the player's last error.
     */
    public synchronized void onRealPlayResumeView() {
        // Copied to a local so the checks and calls below work on one channel, even if
        // setmChannelInfoBean, which is not synchronized, runs meanwhile.
        ChannelInfoBean channelInfoBean = mChannelInfoBean;
        if (channelInfoBean == null) {
            return;
        }
        int handle = channelInfoBean.realPlayUlStreamHandle;
        if (handle != -1) {
            // Binds the channel to the player with 0 here, where the playback resume passes 1,
            // before the resume.
            mPlayer.setAirPlayerToplayEx(channelInfoBean, 0, 0);
            // Only a result of 0 counts as resumed; any other result falls through, opens a new
            // stream and overwrites the old handle.
            if (mPlayer.resumeEx(handle) == 0) {
                return;
            }
        }
        handle = mPlayer.playEx(channelInfoBean);
        // The handle is stored even when it is -1, so a failed open leaves the channel marked as
        // having no stream.
        channelInfoBean.setRealPlayUlStreamHandle(handle);
        if (handle == -1 && mListener != null) {
            mListener.onPlayFail(mPlayer.GetLastErrorEx());
        }
    }

    /**
     * Pauses without releasing the handle, so onRealPlayResumeView can resume it later; does
     * nothing when no stream is open.
     */
    public synchronized void onRealPlayPauseView() {
        if (mChannelInfoBean != null && mChannelInfoBean.realPlayUlStreamHandle != -1) {
            mPlayer.pauseEx(mChannelInfoBean.realPlayUlStreamHandle);
        }
    }

    /**
     * Ends recording and listening first, then closes the stream.
     */
    public synchronized void onStopView() {
        ChannelInfoBean channelInfoBean = mChannelInfoBean;
        if (channelInfoBean == null || channelInfoBean.realPlayUlStreamHandle == -1) {
            return;
        }
        // stopPlayAudio hands the live handle to the player, so both stops run while the handle is
        // still open.
        stopRecordVideo();
        stopPlayAudio();
        mPlayer.stopEx(channelInfoBean.realPlayUlStreamHandle);
        // With -1 stored, a later resume opens a new stream instead of resuming a closed handle.
        channelInfoBean.setRealPlayUlStreamHandle(-1);
    }

    /**
     * The playback stream itself is opened by the playback screen through mPlayer.
     */
    public synchronized void onPlaybackResumeView() {
        ChannelInfoBean channelInfoBean = mChannelInfoBean;
        if (channelInfoBean != null && channelInfoBean.playBackUlStreamHandle != -1) {
            mPlayer.setAirPlayerToplayEx(channelInfoBean, 1, 0);
            mPlayer.resumeEx(channelInfoBean.playBackUlStreamHandle);
            postInvalidate();
        }
    }

    /**
     * Keeps the handle so onPlaybackResumeView can resume the same stream.
     */
    public synchronized void onPlaybackPauseView() {
        if (mChannelInfoBean != null && mChannelInfoBean.playBackUlStreamHandle != -1) {
            mPlayer.pauseEx(mChannelInfoBean.playBackUlStreamHandle);
        }
    }

    public synchronized void onPlayBackStopView() {
        if (mChannelInfoBean != null && mChannelInfoBean.playBackUlStreamHandle != -1) {
            // Playback has its own stop call and handle field, so stopping it leaves any live
            // handle untouched.
            mPlayer.stopPlayBackEx(mChannelInfoBean.playBackUlStreamHandle);
            mChannelInfoBean.setPlayBackUlStreamHandle(-1);
        }
    }

    /**
     * Reopens the live stream with stream 1 (main), 2 (sub) or 3 (third).
     */
    public void setRealPlayStream(int stream) {
        ChannelInfoBean channelInfoBean = mChannelInfoBean;
        if (channelInfoBean == null) {
            return;
        }
        // Keyed by device id, so channels of one device share a single entry and the last choice
        // wins.
        channelToStream.put(channelInfoBean.getDeviceId(), stream);
        channelInfoBean.setRealPlayStream(stream);
        // The stream is set on the channel before the stop, and the stop leaves the handle at -1,
        // so onRealPlayResumeView always opens a new stream with the chosen value; the stop also
        // ends any recording and sound.
        onStopView();
        if (mPlayContainView != null) {
            mPlayContainView.showLoaddingView();
        }
        onRealPlayResumeView();
    }

    public void recordVideo() {
        ChannelInfoBean channelInfoBean = mChannelInfoBean;
        // Needs an open live stream and no recording in progress; a second call during a recording
        // is ignored.
        if (channelInfoBean == null || channelInfoBean.realPlayUlStreamHandle == -1 || channelInfoBean.isRecoding) {
            return;
        }
        SdcardPath sdcardPath = new SdcardPath();
        // The file path and the start time stored below both come from this single SdcardPath
        // object.
        String path = sdcardPath.getSdCardPath() + ".mp4";
        // Channel state changes only when the player returns 0; on any other result nothing is
        // stored or shown.
        if (mPlayer.startRecordEx(0, path, channelInfoBean.realPlayUlStreamHandle) == 0) {
            channelInfoBean.isRecoding = true;
            channelInfoBean.mRecordTime = sdcardPath.getCurrentTimeMillis();
            channelInfoBean.mRecordPath = path;
            // setVideoView posts to the main thread, so this method may run on any thread.
            setVideoView(true);
        }
    }

    /**
     * Closes the recording and lists it with the videos of today.
     */
    public void stopRecordVideo() {
        ChannelInfoBean channelInfoBean = mChannelInfoBean;
        if (channelInfoBean == null || !channelInfoBean.isRecoding) {
            return;
        }
        // stopRecordEx takes no handle, unlike the other player calls here.
        mPlayer.stopRecordEx();
        // Only today's date is kept for mtime, so recordings stopped on the same day share one
        // mtime text, and timeMillis gets the stop time, not the start time held in mRecordTime.
        String currtday = AbDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy/MM/dd");
        long dayTime = TimeFormatePresenter.getStrinTimeToLongTimeDay(currtday);
        FileManagerBean filebean = new FileManagerBean(dayTime + "", System.currentTimeMillis(),
                channelInfoBean.mRecordPath, KeysConster.videoType, false, false);
        LocalDataModel.getInstance(getContext()).mFmdao.imInsert(filebean);
        // Reset only after the insert; with isRecoding false again, the next recordVideo can
        // start.
        channelInfoBean.isRecoding = false;
        channelInfoBean.mRecordTime = -1;
        channelInfoBean.mRecordPath = "";
        setVideoView(false);
    }

    /**
     * Skipped when there is no container; isRecording is captured, so the posted update shows the
     * state at the time of the call.
     */
    private void setVideoView(final boolean isRecording) {
        if (mPlayContainView != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPlayContainView.setVideoView(isRecording);
                }
            });
        }
    }

    /**
     * Plays the live stream's sound; when it cannot start, 57417 unchecks the sound button.
     */
    public void playAudio() {
        ChannelInfoBean channelInfoBean = mChannelInfoBean;
        if (channelInfoBean == null || channelInfoBean.realPlayUlStreamHandle == -1) {
            EventBusUtil.getInstance().post(new ViewMessage(57417, false));
            return;
        }
        // Of the four callbacks, only the audio one acts: it hands each decoded buffer to the PCM
        // player as 8000 Hz, 16-bit data.
        mPlayer.setNotifyListener(new PlayerWrapper.OnNotifyListener() {
            @Override
            public void onNotify(DeviceInfoBean deviceInfoBean) {
            }

            @Override
            public void nativeNotifyDecodeAudioData(byte[] voiceData, int u32WaveFormat, int length, int type) {
                PCMUtil.getInstance().playAudio(voiceData, length, PCMUtil.ESQUENCY_8000, PCMUtil.ENCODING_PCM_16BIT, null);
            }

            @Override
            public void nativeNotifyVideoChlDetailInfo(String deviceId, int currentIndex, int totalCount,
                                                       VideoChlDetailInfoBean videochlDetailBean) {
            }

            @Override
            public void nativeNotifyExceptionCallBack(int dwType, int lUserID, int lHandle) {
            }
        });
        // isSpeaking follows the start result, where 0 means sound is on; stopPlayAudio checks
        // this flag before stopping anything.
        channelInfoBean.isSpeaking = mPlayer.StartRealPlayDecodeAudioEx(channelInfoBean.realPlayUlStreamHandle) == 0;
        if (!channelInfoBean.isSpeaking) {
            EventBusUtil.getInstance().post(new ViewMessage(57417, false));
        }
    }

    public void stopPlayAudio() {
        ChannelInfoBean channelInfoBean = mChannelInfoBean;
        if (channelInfoBean == null || !channelInfoBean.isSpeaking) {
            return;
        }
        // Stops the player's audio decoding before the PCM output; onStopView calls this, so
        // closing the stream also posts the message that unchecks the sound button.
        mPlayer.StopRealPlayDecodeAudioEx(channelInfoBean.realPlayUlStreamHandle);
        PCMUtil.getInstance().stopPlayAudio();
        channelInfoBean.isSpeaking = false;
        EventBusUtil.getInstance().post(new ViewMessage(57417, false));
    }

    /**
     * Digital zoom; the channel keeps the state for a rebuilt cell.
     */
    public void setShuZiEnable(boolean enable) {
        // Does not reset the zoom; resetScale does that separately.
        isShuZiEnable = enable;
        if (mChannelInfoBean != null) {
            mChannelInfoBean.isUseZoom = enable;
        }
    }

    public void resetScale() {
        mShuZiGestureDetector.resetScale();
    }

    public void setYunTaiEnable(boolean enable) {
        // Not stored on the channel, unlike digital zoom, so a new view starts with PTZ off.
        isYunTaiEnable = enable;
    }

    public boolean isYunTaiEnable() {
        return isYunTaiEnable;
    }

    /**
     * true: the plus and minus buttons focus the lens, false: they zoom it.
     */
    public void setSetFocusMode(boolean focusMode) {
        isFocusMode = focusMode;
    }

    /**
     * One step: the command runs for 300 ms, then its stop command follows.
     */
    public void setFocusPlus() {
        // The mode is read once, so the start and stop use the same command even if
        // setSetFocusMode changes within the 300 ms.
        final boolean focusMode = isFocusMode;
        mYuntaiGestureListener.setScaleOut(focusMode);
        // Quick taps queue overlapping steps; each posts its own stop, and none cancels another.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mYuntaiGestureListener.stopScaleOut(focusMode);
            }
        }, 300);
    }

    public void setFocusMinus() {
        // Same 300 ms step as setFocusPlus, using the scale-in pair.
        final boolean focusMode = isFocusMode;
        mYuntaiGestureListener.setScaleIn(focusMode);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mYuntaiGestureListener.stopScaleIn(focusMode);
            }
        }, 300);
    }

    /**
     * 转到预置位
     */
    public void setYuzhiWei(int presetIndex) {
        // Passes the preset index unchanged; no range check is made here.
        mYuntaiGestureListener.startYuZhiWei(presetIndex);
    }

    /**
     * true shows bit rate and loss in the cell, false its channel name again.
     */
    public void updateStreamDiag(boolean enable) {
        if (mPlayContainView != null) {
            mPlayContainView.updateStreamDiagnosis(enable);
        }
    }

    /**
     * PTZ mode first shows the direction touched, zoom mode pans and pinches the picture, and
     * otherwise taps select the cell.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isYunTaiEnable) {
            int width = getWidth();
            int height = getHeight();
            // Only the press is mapped, and only with a listener and a laid-out view; the size
            // checks avoid dividing by zero.
            if (event.getAction() == MotionEvent.ACTION_DOWN && mListener != null && width > 0 && height > 0) {
                // Example: on a 300 px wide view, x = 250 gives 250 * 3 / 300 = 2.5, cast to
                // column 2; the clamp puts a touch at or beyond the edge in column 2.
                int column = Math.max(0, Math.min(2, (int) (event.getX() * 3 / width)));
                int row = Math.max(0, Math.min(2, (int) (event.getY() * 3 / height)));
                // Index is column * 3 + row: column 2, row 0 gives index 6 and code 2; the centre
                // cell, index 4, reports nothing.
                if (GESTURES[column * 3 + row] != -1) {
                    mListener.onGestureDetected(GESTURES[column * 3 + row]);
                }
            }
            // The PTZ detector still receives every event, including the press just reported.
            return mYuntaiGestureDetector.onTouchEvent(event);
        }
        if (isShuZiEnable) {
            return mShuZiGestureDetector.onTouchEvent(event);
        }
        // With neither mode on, the default detector handles the touch; it works on the container
        // passed at construction.
        return mDeFaultGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Initializes the player again only after a detach destroyed it; the first attach uses the
        // one the constructor set up.
        if (mPlayerDestroyed) {
            mPlayer.initializeEx();
            mPlayerDestroyed = false;
        }
        // The renderer is set up on every attach, once the player exists.
        mPlayer.initializeRendererEx();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Destroys the player before the base detach; the stream handles stored on the channel are
        // left as they are.
        mPlayer.destroyEx();
        mPlayerDestroyed = true;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the renderer's viewport equal to the view size after any resize.
        mPlayer.setRendererViewportEx(w, h);
    }

    /**
     * The native renderer gives the colour of the current frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Runs on each invalidate, including the one posted after every decoded frame.
        canvas.drawColor(mPlayer.rendererRenderEx());
    }
}
