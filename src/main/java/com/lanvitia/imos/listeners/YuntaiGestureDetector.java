/*
 * Extends the framework detector for a PlayView. Lifting the last finger calls
 * YuntaiGestureListener's sendStopPtzCmdByDown, and every event still goes through normal gesture
 * detection. doZoom turns a spacing ratio into one of two command pairs with a delay, hands them
 * to the same listener and starts it with auto-stop on.
 */
package com.lanvitia.imos.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenrora.airplayer.PlayView;

public class YuntaiGestureDetector extends GestureDetector
{
    public YuntaiGestureListener mYuntaiGestureListener = null;
    private int mLongCount = 0;
    private PlayView mPlayView = null;

    private double mStartLen;   //有两个手指按下时的距离
    private double mEndLen;     //手指移动的时候的距离
    private float mDownTempX = 0;//最后一次移动的坐标
    private float mDownTempY = 0;//最后一次移动的坐标
    private float mDownX = 0;           //手指移动的X坐标
    private float mDownY = 0;           //手指移动的Y坐标
    
	public YuntaiGestureDetector(Context context, PlayView playView,YuntaiGestureListener yuntaiGestureListener)
	{
        super(context, yuntaiGestureListener);
        mYuntaiGestureListener = yuntaiGestureListener;
        mPlayView = playView;
    }
    
	/**
	 * Distance between pointers 0 and 1; the event must carry at least two pointers.
	 */
	private double getWidth(MotionEvent event)
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return Math.sqrt(x*x+y*y);		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
        int action = event.getAction();
        // Masking strips the pointer-index bits, so pointer actions match whichever finger caused
        // them.
        switch (action & MotionEvent.ACTION_MASK) 
        {
	        case MotionEvent.ACTION_POINTER_DOWN:  //有两个手指按下时
				break;
		    case MotionEvent.ACTION_UP: // --- 触摸手指抬起。
	        	// mYuntaiGestureListener must be non-null here, since every final lift calls it.
	        	mYuntaiGestureListener.sendStopPtzCmdByDown();
	            break;
	        case MotionEvent.ACTION_POINTER_UP: //有手指抬起，但是屏幕上还有手指
	            break;
	        case MotionEvent.ACTION_MOVE: //手指在屏幕上的移动
        		break;
        }
        return super.onTouchEvent(event);
    }

  
    /**
     * 手势启动云台缩放
     * @param closes
     */
    public Boolean doZoom( double closes)
    {
    	int cmd = 0;
        int cmdstop = 0;
        float delay = 0;
        int zoomout = 2;
        Boolean result;
 
        // A ratio below 1 gives delay 300/closes (0.5 gives 600) and zoomout 0. A ratio above 1
        // gives 300*closes (2 gives 600) and zoomout 1. Exactly 1 leaves cmd at 0, so nothing is
        // sent and false is returned.
        if( closes < 1 )
        {
        	delay = (float) (300.0/closes);
            cmd    = 772;
            cmdstop = 771;
            zoomout = 0;
        }
        else if(closes > 1)
        {
        	delay  = (float) (300.0 * closes);
            cmd     = 770;
            cmdstop  = 769;
            zoomout  = 1;
        }

        if (cmd != 0)
        {
        	// Parameters are set before the start call, because that call reads the command pair
        	// just stored.
        	mYuntaiGestureListener.setScaleCmdParams(cmd, cmdstop, delay, 3,3, zoomout);
        	mYuntaiGestureListener.sendStartPtzCmd(true);
            result =true;
        }
        else
        {
        	result =false;
        }
        return result;
    }
}
