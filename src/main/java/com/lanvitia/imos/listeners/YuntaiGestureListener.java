/*
 * Turns touch gestures on a video PlayView into pan-tilt-zoom commands for the channel that view
 * shows, and reports each command's result to an optional OnPlayViewStateChangeListener. A
 * direction is first written into the shared mStartCmd/mStopCmd pair, either from which cell of a
 * 3×3 grid a touch falls in (getDirect) or from drag offsets (getBaseCmd), and the send methods
 * then read that pair. startCommand forwards a code with the stored speed through handleYunTaiCmd
 * to the player and sets mStopCmd to that code minus one, so a later stop call sends the matching
 * code. A long press starts a command and leaves it running, while sendStartPtzCmd and
 * setScaleCmdParams start a command and then stop it after a short sleep.
 */
package com.lanvitia.imos.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.ezviewer.utils.ErrorCodeUtils;
import com.fenrora.airplayer.PlayView;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.lanvitia.airimos.wrapper.PlayerWrapper;
import com.lanvitia.play.utils.ChannelListManager;

/**
 * 手势监听类
 *
 */
public class YuntaiGestureListener extends DeFaultGestureListener {
    private final static String TAG = YuntaiGestureListener.class.getSimpleName();
    private static final boolean debug = true;

    private final int PTZ_STEP_MOVE = 100;

    /**
     * control start command
     */
    private int mStartCmd = 0;
    /**
     * control stop command
     */
    private int mStopCmd = 0;
    /**
     * control execute delay
     */
    private float mDelay = 1000;

    /**
     * Zoom value passed in through setScaleCmdParams; each start call copies it into mBZoomOut,
     * and reSetParmas sets both to 2.
     */
    private int mAZoomOut;

    private int mBZoomOut;

    /**
     * Records the flag given to the last start call; isAutoStop() exposes it and reSetParmas
     * clears it.
     */
    private boolean isAutoStop = false;

    private boolean mIsScale = false;
    /**
     * Last code sent by startCommand or startCommandByDown; mStopCmd is derived from it.
     */
    private int mCurrentCommand = 0;

    private PlayView mPlayView;

    Context mContext;


    /**
     * The container view is read from the PlayView only once, here; if it is null at this point,
     * onLongPress does nothing for the life of this listener.
     */
    public YuntaiGestureListener(Context c, PlayView playView) {
        mContext = c;
        c.getResources().getDisplayMetrics();
        mPlayView = playView;
        mPlayContainView = mPlayView.getmPlayContainView();
    }

    private OnPlayViewStateChangeListener mOnPlayViewStateChangeListener = null;


    /**
     * Optional; when it is null, commands are still sent but no success or failure callback is
     * made.
     */
    public void setOnPlayViewStateChangeListener(OnPlayViewStateChangeListener listener) {
        mOnPlayViewStateChangeListener = listener;
    }

    @SuppressLint("HandlerLeak")
    public boolean sendStartPtzCmd(boolean isAutoStop) {
        if (mStartCmd <= 0) {
            return false;
        }

        this.isAutoStop = isAutoStop;
        mBZoomOut = mAZoomOut;

        startCommand(mStartCmd);

        sendStopPtzCmd();

        return true;
    }

    @SuppressLint("HandlerLeak")
    public boolean sendStartPtzCmdByDown(boolean isAutoStop) {
        if (mStartCmd <= 0) {
            return false;
        }

        this.isAutoStop = isAutoStop;
        mBZoomOut = mAZoomOut;

        startCommandByDown(mStartCmd);

        return true;
    }

    public void sendStopPtzCmdByDown() {
        // Skips when mStopCmd is 0; stopCommand sends the mStopCmd value that startCommand set,
        // not the value passed to it.
        if (mStopCmd > 0) {
            stopCommand(mStartCmd - 1);
        }
    }

    public void sendStopPtzCmd() {
        if (mStopCmd > 0) {
            // Sleeps on the caller's thread, so the camera keeps moving for about 300 ms between
            // the start and stop codes.
            SystemClock.sleep(300);
            stopCommand(mStartCmd - 1);
        }
    }


    /**
     * Splits the view into a 3×3 grid using its measured size and writes the start/stop pair for
     * the cell that was touched; in each pair the stop code is the start code minus one. Example:
     * a 900×600 view gives blankW 300 and blankH 200, so a touch at (100, 100) takes the top-left
     * branch. A touch at (450, 300) is in the centre cell, returns false and leaves the previous
     * pair in place.
     */
    private boolean getDirect(MotionEvent e) {

        float x = e.getX();
        float y = e.getY();
        boolean mIsTurned = true;
        int width = mPlayView.getMeasuredWidth();
        int height = mPlayView.getMeasuredHeight();
        LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【width=" + width + ",height=" + height + "】");

        float blankW = width / 3.0F;
        float blankH = height / 3.0F;
        LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【x=" + x + ",y=" + y + "】");
        LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【blankW=" + blankW + ",blankH=" + blankH + "】");
        // Edge handling differs between branches (some use <=, some <), so a point exactly on a
        // grid line is matched by whichever branch is tested first.
        if (x <= blankW && y <= blankH) //左上
        {
            LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【 info=左上】");
            mStartCmd = 1794;
            mStopCmd = 1793;
        } else if (x < blankW && y > blankH * 2) //左下
        {
            LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【 info=左下】");
            mStartCmd = 1796;
            mStopCmd = 1795;
        } else if (x < blankW && y >= blankH && y <= blankH * 2) //左中
        {
            LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【 info=左中】");
            mStartCmd = 1284;
            mStopCmd = 1283;
        } else if (x > blankW * 2 && y < blankH) //右上
        {
            LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【 info=右上】");
            mStartCmd = 2050;
            mStopCmd = 2049;
        } else if (x > blankW * 2 && y > blankH * 2)//右下
        {
            LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【 info=右下】");
            mStartCmd = 2052;
            mStopCmd = 2051;
        } else if (x > blankW * 2 && y >= blankH && y <= blankH * 2)//右中
        {
            LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【 info=右中】");
            mStartCmd = 1282;
            mStopCmd = 1281;
        } else if (x >= blankW && x <= blankW * 2 && y <= blankH) //中上
        {
            LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【 info=中上】");
            mStartCmd = 1026;
            mStopCmd = 1025;
        } else if (x >= blankW && x <= blankW * 2 && y >= blankH * 2)//中下
        {
            LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【 info=中下】");
            mStartCmd = 1028;
            mStopCmd = 1027;
        } else {
            LogUtil.i(true, TAG, "【YuntaiGestureListener.getDirect()】【 info=中间】");
            mIsTurned = false;
        }

        return mIsTurned;
    }

    @Override
    public boolean onDown(MotionEvent e) {

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        // Returns false, so dragging sends no command.
        return false;
    }

    /**
     * Picks a direction from the final touch point and, if that point is not in the centre cell,
     * starts the command and stops it after the short sleep.
     */
    private void handleScroll(MotionEvent e2) {
        if (getDirect(e2)) {
            sendStartPtzCmd(true);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Only logs; returns false, so a fling sends no command.
        LogUtil.i(true, TAG, "【YuntaiGestureListener.onFling()】【e2=" + e2 + ",e1=" + e1 + "】");
        LogUtil.i(true, TAG, "【YuntaiGestureListener.onFling()】【velocityX=" + velocityX + ",velocityY=" + velocityY + "】");
        return false;
    }

    /**
     * Chooses a direction from drag offsets measured in pixels, where each offset is positive in
     * its own direction; an offset must be strictly above 100 to count, so a drag of exactly 100
     * px is ignored. Branches are tried in order (diagonals before straight moves), and mDelay is
     * set from the larger offset. Example: left 200, up 150 takes the left-up branch with mDelay =
     * 2 × 200 = 400. Left 150, up 50 takes the plain-left branch with mDelay 150. If no offset
     * exceeds 100, it returns false and leaves the fields as they were.
     */
    public boolean getBaseCmd(float left, float up, float right, float down, float velocityX, float velocityY) {
        boolean mIsTurned = false;
        // left up
        if (left > 100 && up > 100) {
            mIsTurned = true;
            mStartCmd = 1794;
            mStopCmd = 1793;
            mDelay = 2 * (left > up ? left : up);
        }
        // left down
        else if (left > 100 && down > 100) {
            mIsTurned = true;
            mStartCmd = 1796;
            mStopCmd = 1795;
            mDelay = (left > down ? left : down);
        }
        // left
        else if (left > 100 && (up < 100 || down < 100)) {
            mIsTurned = true;
            mStartCmd = 1284;
            mStopCmd = 1283;
            mDelay = left;
        }
        // right up
        else if (right > 100 && up > 100) {
            mIsTurned = true;
            mStartCmd = 2050;
            mStopCmd = 2049;
            mDelay = (right > up ? right : up);
        }
        // right down
        else if (right > 100 && down > 100) {
            mIsTurned = true;
            mStartCmd = 2052;
            mStopCmd = 2051;
            mDelay = (right > down ? right : down);
        }
        // right
        else if (right > 100 && (up < 100 || down < 100)) {
            mIsTurned = true;
            mStartCmd = 1282;
            mStopCmd = 1281;
            mDelay = right;
        }
        // up
        else if (up > 100 && (left < 100 || right < 100)) {
            mIsTurned = true;
            mStartCmd = 1026;
            mStopCmd = 1025;
            mDelay = up;
        }
        // down
        else if (down > 100 && (left < 100 || right < 100)) {
            mIsTurned = true;
            mStartCmd = 1028;
            mStopCmd = 1027;
            mDelay = down;
        }
        return mIsTurned;
    }

    /**
     * Turns the start and end points into four signed offsets (left = -right, up = -down) and
     * passes them to getBaseCmd; the velocities are passed through unchanged.
     */
    private boolean getCmd(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        boolean mIsTurned;

        float x1 = e1.getX();
        float x2 = e2.getX();
        float y1 = e1.getY();
        float y2 = e2.getY();

        float right = x2 - x1;
        float left = x1 - x2;
        float up = y1 - y2;
        float down = y2 - y1;

        mIsTurned = getBaseCmd(left, up, right, down, velocityX, velocityY);
        return mIsTurned;
    }

    /**
     * The block below sends the passed cmd and stopcmd pair. It then stops after the usual
     * 300 ms pause.
     */
    public void setScaleCmdParams(int cmd, int stopcmd, float delay, int speedX, int speedY, int mAZoomOut) {
        // Overwrites the shared pair and zoom value before sending, so any direction picked
        // earlier is lost.
        LogUtil.i(true, TAG, "【YuntaiGestureListener.setScaleCmdParams()】【cmd=" + cmd + ",stopcmd=" + stopcmd + "】");
        mStartCmd = cmd;
        mStopCmd = stopcmd;
        mDelay = delay;
        this.mAZoomOut = mAZoomOut;
        {

            LogUtil.i(true, TAG, "【YuntaiGestureListener.setScaleCmdParams()】【 info=缩放】");
            startCommand(mStartCmd);

            sendStopPtzCmd();
        }


    }

    public boolean isAutoStop() {
        return isAutoStop;
    }

    /**
     * Sends the pending stop first, while mStopCmd still holds it, and only then clears the pair;
     * after this, sendStartPtzCmd returns false until a new direction is picked.
     */
    public void reSetParmas() {
        sendStopPtzCmd();
        mStartCmd = 0;
        mStopCmd = 0;
        mDelay = 1000;
        isAutoStop = false;
        mBZoomOut = 2;
        mAZoomOut = 2;
    }

    /**
     * start control
     */
    void startCommand(int dwPTZCommand) {
        // Speed is read from shared preferences on every call and falls back to 4 when no value is
        // stored. Example: starting 1794 sends 1794 with dwStop 0 and leaves mStopCmd at 1793.
        LogUtil.i(true, TAG, "【YuntaiGestureListener.startCommand()】【 Start】");
        LogUtil.i(true, TAG, "【YuntaiGestureListener.startCommand()】【dwPTZCommand=" + dwPTZCommand + "】");
        int speed = SharedXmlUtil.getInstance(mContext).read(KeysConster.revolution, 4);
        LogUtil.i(true, TAG, "【YuntaiGestureListener.startCommand()】【speed=" + speed + "】");
        handleYunTaiCmd(dwPTZCommand, 0, speed);
        mCurrentCommand = dwPTZCommand;
        mStopCmd = mCurrentCommand - 1;
        LogUtil.i(true, TAG, "【YuntaiGestureListener.startCommand()】【 End】 + mStopCmd =" + mStopCmd);
    }

    /**
     * start control
     */
    void startCommandByDown(int dwPTZCommand) {
        // Identical to startCommand; kept as a separate entry point for the press-and-hold path.
        LogUtil.i(true, TAG, "【YuntaiGestureListener.startCommand()】【 Start】");
        LogUtil.i(true, TAG, "【YuntaiGestureListener.startCommand()】【dwPTZCommand=" + dwPTZCommand + "】");
        int speed = SharedXmlUtil.getInstance(mContext).read(KeysConster.revolution, 4);
        LogUtil.i(true, TAG, "【YuntaiGestureListener.startCommand()】【speed=" + speed + "】");
        handleYunTaiCmd(dwPTZCommand, 0, speed);
        mCurrentCommand = dwPTZCommand;
        mStopCmd = mCurrentCommand - 1;
        LogUtil.i(true, TAG, "【YuntaiGestureListener.startCommand()】【 End】 + mStopCmd =" + mStopCmd);
    }

    /**
     * stop control
     */
    void stopCommand(int dwPTZCommand) {
        LogUtil.i(true, TAG, "【YuntaiGestureListener.stopCommand()】【 Start】");
        LogUtil.i(true, TAG, "【YuntaiGestureListener.stopCommand()】【mStopCmd=" + mStopCmd + "】");

        int speed = SharedXmlUtil.getInstance(mContext).read(KeysConster.revolution, 4);
        // Sends nothing when no stop code is pending.
        if (mStopCmd > 0) {
            handleYunTaiCmd(mStopCmd, 0, speed);
        }

        LogUtil.i(true, TAG, "【YuntaiGestureListener.stopCommand()】【 End】+mStopCmd=" + mStopCmd);
    }

    /**
     * These zoom helpers all go through startCommand, so each one also sets mStopCmd to its own
     * code minus one. Example: setScaleOut(true) sends 516 and leaves 515 pending.
     */
    public void setScaleOut(boolean isMenu) {
        if (isMenu) {
            startCommand(516);
        } else {
            startCommand(770);
        }

    }

    /**
     * The stop code is sent through startCommand, which again sets mStopCmd one lower (515 leaves
     * 514).
     */
    public void stopScaleOut(boolean isMenu) {
        if (isMenu) {
            startCommand(515);
        } else {
            startCommand(769);
        }

    }

    public void setScaleIn(boolean isMenu) {
        if (isMenu) {
            startCommand(514);
        } else {
            startCommand(772);
        }

    }

    public void stopScaleIn(boolean isMenu) {
        if (isMenu) {
            startCommand(513);
        } else {
            startCommand(771);
        }

    }

    private long mDelayTime = 1000L;


    /**
     * Sends the preset code to the given position through the preset call rather than the movement
     * call.
     */
    public void startYuZhiWei(int postionCode) {
        handleYunTaiYuZhiWeiCmd(2, postionCode);
    }

    /**
     * Does nothing when the view has no channel info. Otherwise it looks up the user ID and
     * channel index for that channel and sends the command through the view's player. A return
     * code of 0 is reported as a failure along with the player's last error; any other code is
     * reported as success. Exceptions from the player are caught and printed, so a failed send
     * never propagates to gesture handling.
     */
    void handleYunTaiCmd(int dwPTZCommand, int dwStop, int dwSpeed) {
        ChannelInfoBean channelInfoBean = mPlayView.getmChannelInfoBean();
        if (channelInfoBean != null) {
            int userID = ChannelListManager.getInstance().getUserId(channelInfoBean);
            int dwChlIndex = channelInfoBean.getVideoChlDetailInfoBean().dwChlIndex;
            LogUtil.i(true, TAG, "【YuntaiGestureListener.handleYunTaiCmd()】【userID=" + userID + ",dwChlIndex=" + dwChlIndex + ",dwPTZCommand=" + dwPTZCommand + "】");
            if (mPlayView != null) {
                PlayerWrapper mPlayer = mPlayView.mPlayer;
                if (mPlayer != null) {
                    try {
                        int code = mPlayer.PTZControl_OtherEx(userID, dwChlIndex, dwPTZCommand, dwStop, dwSpeed);
                        LogUtil.i(true, TAG, "【YuntaiGestureListener.handleYunTaiCmd()】【code=" + code + "】");
                        // The last error is read on every call, success included, so it can also
                        // be logged below.
                        int lastErrorEx = mPlayer.GetLastErrorEx();
                        if (mOnPlayViewStateChangeListener != null) {
                            if (code == 0) {//失败
                                mOnPlayViewStateChangeListener.onYunTaiOperateFail(lastErrorEx);
                            } else {//成功
                                mOnPlayViewStateChangeListener.onYunTaiOperateOk();
                            }
                        }


                        LogUtil.i(true, TAG, "【YuntaiGestureListener.handleYunTaiCmd()】【getLastErrorEx=" + ErrorCodeUtils.getYunTaiErrorCode(mContext, lastErrorEx) + "】");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Follows the same lookup and reporting flow as handleYunTaiCmd, but reads the last error only
     * when the code is 0.
     */
    void handleYunTaiYuZhiWeiCmd(int dwPTZCommand, int postionCode) {
        ChannelInfoBean channelInfoBean = mPlayView.getmChannelInfoBean();
        if (channelInfoBean != null) {
            int userID = ChannelListManager.getInstance().getUserId(channelInfoBean);
            int dwChlIndex = channelInfoBean.getVideoChlDetailInfoBean().dwChlIndex;
            LogUtil.i(true, TAG, "【YuntaiGestureListener.handleYunTaiCmd()】【userID=" + userID + ",dwChlIndex=" + dwChlIndex + ",dwPTZCommand=" + dwPTZCommand + "】");
            if (mPlayView != null) {
                PlayerWrapper mPlayer = mPlayView.mPlayer;
                if (mPlayer != null) {
                    try {
                        int code = mPlayer.PTZPreset_OtherEx(userID, dwChlIndex, dwPTZCommand, postionCode);
                        if (mOnPlayViewStateChangeListener != null) {
                            if (code == 0) {
                                int getLastErrorEx = mPlayer.GetLastErrorEx();
                                mOnPlayViewStateChangeListener.onYunTaiOperateFail(getLastErrorEx);
                            } else {
                                mOnPlayViewStateChangeListener.onYunTaiOperateOk();
                            }
                        }


                        LogUtil.i(true, TAG, "【YuntaiGestureListener.handleYunTaiYuZhiWeiCmd()】【code=" + code + "】");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    Runnable handleScrollRunnable = null;
    /**
     * The no-argument Handler binds to the looper of the thread that creates this listener, so
     * construction must happen on a thread that has a Looper.
     */
    Handler mhandleScrollHandler = new Handler();

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        sendFousMsg();
        return super.onSingleTapUp(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);

        if (mPlayContainView != null) {
            PlayView playView = mPlayContainView.getPlayView();
            if (playView.isYunTaiEnable()) {
                if (getDirect(e)) {
                    sendStartPtzCmdByDown(true);
                }
            } else {
                mPlayContainView.onLongClick();
            }
        }
    }
}
