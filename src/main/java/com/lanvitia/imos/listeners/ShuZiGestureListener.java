/*
 * Extends the default tap handling for a PlayView with bookkeeping for direction and zoom
 * commands. getDirect splits the view into a 3 by 3 grid from mWidth and mHeight and assigns a
 * start and stop command pair to each of the eight border cells; the centre cell matches nothing.
 * sendStartPtzCmd and sendStopPtzCmd track an in-progress command in mIsCmdSending. A repeated
 * start with an unchanged zoom state only reschedules a timer that calls sendStopPtzCmd after
 * mDelay milliseconds. Flings and double taps are reported as unhandled, so a double tap posts
 * none of the parent's messages.
 */
package com.lanvitia.imos.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import com.elladex.base.utils.LogUtil;
import com.fenrora.airplayer.PlayView;

import java.util.Timer;
import java.util.TimerTask;

public class ShuZiGestureListener extends DeFaultGestureListener {
	
	private final static boolean debug = true;
	private final static String TAG = "ShuZiGestureListener";
	
    private final int PTZ_STEP_MOVE = 100;              //移动命令步调
    private int mStartCmd = 0;                          //移动方向命令开始
    private int mStopCmd = 0;                           //移动方向命令结束
    private boolean mIsCmdSending = false;          //点触状态
    /**
     * Milliseconds before the automatic stop; it is truncated to int when scheduled.
     */
    private float mDelay = 1000;       //给个默认值
    private boolean isAutoStop = false;                 //是否自动发停止命令
    private PlayCallback mPlayCallback = null;          //外部设置的回调
    private PlayView mPlayView = null;                    //控制的view
    private int mSpeedX = 5;
    private int mSpeedY = 5;

    private boolean mIsTurned = false;                    //是否命中方向区域

    private int mWidth = 0;                               //view的宽度
    private int mHeight = 0;                              //view的高度

    /**
     * sendStartPtzCmd compares these two; mBZoomOut holds the value seen at the last accepted
     * start.
     */
    private int mAZoomOut = 0;
    private int mBZoomOut = 0;

    private boolean mIsScale = false;                   //是否是缩放操作
    private Timer mAutoStopTimer = null;
    private TimerTask mAutoStopTimerTask = null;
    
	public ShuZiGestureListener(Context context, PlayView playView) {
		super();
        mPlayView = playView;
        // A PlayView read before layout reports size 0, so setSize must supply the real size. With
        // zeros, almost every touch falls in the lower-right cell of getDirect.
        mWidth = playView.getWidth();
        mHeight = playView.getHeight();
        // Sets the inherited container so the parent's single-tap and long-press paths act on this
        // PlayView's container.
        mPlayContainView = mPlayView.getmPlayContainView();
	}

 public void setSize(int width,int height)
    {
        mWidth = width;
        mHeight = height;
    }
    
    /**
     * 设置回调
     * @param playCallback
     */
    public void setPlayCallback(PlayCallback playCallback)
    {
        mPlayCallback = playCallback;
    }


    /**
     * 到延迟时间后发送停止命令，除非在延迟时间内又发送了启动命令
     * @param delayed
     */
    private void autoStopDelayed(long delayed)
    {
        // Cancelling any earlier timer first means only the latest request can fire, so repeated
        // calls keep pushing the stop back.
        clearTimeTask();
        mAutoStopTimerTask = new TimerTask()
        {
            public void run()
            {
                // Runs on the Timer's own background thread, not the UI thread.
                sendStopPtzCmd();
            }
        };
        
        // A new Timer is needed on each call because a cancelled Timer can't schedule again.
        mAutoStopTimer = new Timer();
        mAutoStopTimer.schedule(mAutoStopTimerTask, delayed);
    }


    private void clearTimeTask()
    {
        if (null != mAutoStopTimerTask)
        {
            mAutoStopTimerTask.cancel();
            mAutoStopTimerTask = null;
        }

        if (null != mAutoStopTimer)
        {
            mAutoStopTimer.cancel();
            // purge drops the cancelled tasks from the timer's queue.
            mAutoStopTimer.purge();
            mAutoStopTimer = null;
        }
    }
    
    /**
     * 方向性发送启动命令
     * @param isAutoStop
     */
    @SuppressLint("HandlerLeak")
    public boolean sendStartPtzCmd(boolean isAutoStop)
    {
        final int cmd = mStartCmd;
        boolean flag = true;

        // mStartCmd starts at 0 and only getDirect sets it positive, so until a direction cell has
        // been hit this returns false and changes no state.
        if (cmd <= 0)
        {
            flag = false;
        }
        else
        {
            if (mIsCmdSending)
            {
                // While sending, an unchanged zoom state only extends the auto-stop by mDelay
                // (1000 by default) and returns true. A changed state cancels the timer and falls
                // through to record the new state.
                if (mBZoomOut == mAZoomOut)
                {
                    autoStopDelayed((int) mDelay);
                    return flag;
                }
                //缩放状态变化时清除自动停止的定时器
                else
                {
                    clearTimeTask();
                }
            }

            this.isAutoStop = isAutoStop;
            mIsCmdSending = true;
            // Remembers the zoom state so the next call can tell whether it changed.
            mBZoomOut = mAZoomOut;
        }
        return flag;

    }

    /**
     * 方向性发送停止命令
     */
    @SuppressLint("HandlerLeak")
    public void sendStopPtzCmd()
    {
        final int cmd = mStopCmd;
        if (cmd <= 0)
        {
            mIsCmdSending = false;
        }
        else
        {
            mIsCmdSending = true;
        }
    }

    /**
     * 根据触屏位置来判断方向
     * @param e
     * @return
     */
    private boolean getDirect(MotionEvent e)
    {
        float xPosition = e.getX();
        float yPosition = e.getY();

        // Example: a 300 by 300 view gives 100-pixel bands, so a touch at (50,250) is left column
        // and below 200, setting start 1796 and stop 1795. Values exactly on a boundary go to the
        // middle row or column.
        float xBlank = (float)mWidth / 3;
        float yBlank = (float)mHeight / 3;
        mIsTurned = true;
        // Each call sets both speeds to 6, replacing the default 5.
        mSpeedX = 6;
        mSpeedY = 6;
        /* 左上 */
         if( xPosition < xBlank && yPosition < yBlank ) {
             mStartCmd = 1794;
             mStopCmd = 1793;
        }
        /* 左下 */
         else if( xPosition < xBlank && yPosition > yBlank * 2 ) {
             mStartCmd = 1796;
             mStopCmd = 1795;
        }
        /* 左中 */
         else if( xPosition < xBlank && yPosition >= yBlank && yPosition <= yBlank * 2 )
        {
             mStartCmd = 1284;
             mStopCmd = 1283;
        }
        /* 右上 */ else if( xPosition > xBlank * 2 && yPosition < yBlank ) {
             mStartCmd = 2050;
             mStopCmd = 2049;
        }
        /* 右下 */
         else if( xPosition > xBlank * 2 && yPosition > yBlank * 2 ) {
             mStartCmd = 2052;
             mStopCmd = 2051;
        }
        /* 右中 */
         else if( xPosition > xBlank * 2 && yPosition >= yBlank && yPosition <= yBlank * 2 )
        {
             mStartCmd = 1282;
             mStopCmd = 1281;
        }
        /* 上中 */
         else if( xPosition >= xBlank && xPosition <= xBlank * 2 && yPosition <= yBlank )
        {
             mStartCmd = 1026;
             mStopCmd = 1025;
        }
        /* 下中 */ else if( xPosition >= xBlank && xPosition <= xBlank * 2 && yPosition >= yBlank * 2 ) {
             mStartCmd = 1028;
             mStopCmd = 1027;
        } else {
             // In the centre cell the previous command pair is kept; only mIsTurned reports the
             // miss.
             mIsTurned = false;

        }
        return mIsTurned;
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
    		float velocityY) 
    {
    	 LogUtil.i(debug, TAG, "【ShuZiGestureListener.onFling()】" +
                 "【 info=" + "info" + "】");
        // Returning false reports the fling as unhandled.
        return false;
    }
    
    
    @Override
    public boolean onDoubleTap(MotionEvent e) 
    {
    	// Overriding with false drops the parent's event-bus posts for a double tap.
    	return false;
    }
}
