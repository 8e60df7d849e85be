/*
 * Extends the framework detector so that moves on a PlayView drive its player's ScaleEx before
 * each event goes on to ShuZiGestureListener's normal detection. A two-finger move compares the
 * finger spacing with the spacing at the previous move and steps scaleEx by 0.1 within 1 to 8,
 * zooming around the midpoint recorded when the pinch began. A one-finger move that has travelled
 * more than 10 pixels since the last applied move re-sends the current scaleEx, centred on the
 * finger. mIsFirst is cleared by the first two-finger move and set again by ACTION_UP or any
 * one-finger move, so it marks where a new pinch baseline is taken.
 */
package com.lanvitia.imos.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elladex.base.utils.LogUtil;
import com.fenrora.airplayer.PlayView;
import com.lanvitia.play.utils.LocationUtil;

public class ShuZiGestureDetector extends GestureDetector{
	
	private final static boolean debug = true;
	private final static String TAG = "ShuZiGestureDetector";
	
	/**
	 * Must be non-null: its mPlayer receives every ScaleEx call, and LocationUtil maps touch
	 * points against it.
	 */
	private PlayView mPlayeView = null;


    /** 当前变化倍率 , 默认为1 **/
     private float mCurrentRate = 1;
    /** 上一次变化倍率，默认为1 **/
   private float mOldRate = 1;
    /** 是否为双指移动的第一次事件 **/
    private boolean mIsFirst = true;
    /** 初次触碰屏幕时两手指的距离 **/
    private float mOriginalLength;
   /** 当前两手指之间的距离 **/
    private float mCurrentLength;
    /** 双指按下时的中心坐标 **/
    float xDown;
    float yDown;
    
   /**
    * Zoom factor sent to the player; the pinch branch keeps it between 1 and 8, and resetScale
    * sets it back to 1.
    */
   private float scaleEx = 1.0f;
   	
    public ShuZiGestureDetector(Context c, PlayView playeView, ShuZiGestureListener Listener)
    {
        super(c, Listener);
        this.mPlayeView = playeView;
    }

   
    /**
     * Point of the last applied one-finger move; it starts at (0,0), so the first drag is measured
     * from the view origin.
     */
    float xLastMove = 0;
    float yLastMove = 0;
    @Override
	public boolean onTouchEvent(MotionEvent event)
	{
    	boolean isNeekScaling = false;
    	
    	LocationUtil locationUtil=new LocationUtil();
    
        switch (event.getAction())
        {
        	//有手指离开屏幕但屏幕还有触点(手指)
            case MotionEvent.ACTION_POINTER_UP:
            	break;
            //当屏幕检测到第一个触点按下之后就会触发到这个事件。
            case MotionEvent.ACTION_DOWN:
            	break;
            //手指抬起，屏幕触点全部抬起
            case MotionEvent.ACTION_UP:
            	// Lifting the last finger makes the next two-finger move take a fresh baseline
            	// instead of zooming.
            	mIsFirst = true;
            	break;
            //当有新的手指按下屏幕之后就会触发到这个事件。
            case MotionEvent.ACTION_POINTER_DOWN:
            	break;
            //当触点在屏幕移动的时候
            case MotionEvent.ACTION_MOVE:
            	LogUtil.i(debug, TAG, "【PlayView.onTouchEvent()】" +
                        "【event.getPointerCount()=" + event.getPointerCount() + "】");
                if(event.getPointerCount()==1 )
                {
                    LogUtil.i(debug, TAG, "【PlayView.onTouchEvent()】"+ "\u3010event.getX()="+event.getX()
                    		+",event.getY()="+event.getY()+"\u3011");
                    
                    //移动距离
                    double xDistance = Math.pow((event.getX()-xLastMove), 2);
                    double yDistance =Math.pow((event.getY()-yLastMove), 2);
                    float moveLength = (float) Math.sqrt(xDistance + yDistance);
                    LogUtil.i(debug, TAG, "【ShuZiGestureDetector.onTouchEvent()】"+"【moveLength="+moveLength+"】");
                    // Example: with the last applied point at (100,100), a move to (106,108) is
                    // exactly 10 away and sends nothing, leaving the last point unchanged; a move
                    // to (109,112) is 15 away and re-sends the zoom centred there.
                    if( moveLength > 10f)
                    {
                    	// The two values from getCenterLocation become ScaleEx's centre; scaleEx
                    	// is re-sent unchanged, so only the centre moves.
                    	float[] mOldPoint = locationUtil.getCenterLocation(mPlayeView, event.getX(), event.getY());
                    	
                    	mPlayeView.mPlayer.ScaleEx(scaleEx, mOldPoint[0],mOldPoint[1]);
                    	xLastMove = event.getX();
                    	yLastMove = event.getY();
                    }
                    // Any one-finger move resets the pinch baseline, so returning to two fingers
                    // starts a new pinch.
                    mIsFirst = true;
                }
                else if(event.getPointerCount()==2)
                {
                	LogUtil.i(debug, TAG, "【ShuZiGestureDetector.onTouchEvent()】"+"【mIsFirst="+mIsFirst+"】");
                	
                	if (mIsFirst)
                    {
                        // The first two-finger move only records the midpoint and spacing; no zoom
                        // is sent for this event.
                        xDown = (event.getX(0) + event.getX(1)) / 2;
                        yDown = (event.getY(0) + event.getY(1)) / 2;
                        double xDistance = Math.pow((event.getX(0)-event.getX(1)), 2);
                        double yDistance =Math.pow((event.getY(0)-event.getY(1)), 2);
                        mOriginalLength = (float) Math.sqrt(xDistance + yDistance);
                        mIsFirst = false;
                    }
                    else
                    {
                        mCurrentLength = (float) Math.sqrt(Math.pow(event.getX(0) - event.getX(1), 2) + Math.pow(event.getY(0) - event.getY(1), 2));
                        mCurrentRate =  mOldRate * (mCurrentLength / mOriginalLength);

                        // Only the direction of change counts, not its size: spacing 200 then 210
                        // raises scaleEx by 0.1, exactly as 200 then 400 would, and equal spacings
                        // count as shrinking and lower it.
                        isNeekScaling = mCurrentLength > mOriginalLength;
                        // The zoom centre stays at the midpoint taken when the pinch began, not
                        // the fingers' current midpoint.
                        float[] mOldPoint = locationUtil.getCenterLocation(mPlayeView, xDown, yDown);
                        if( isNeekScaling)
                        {
                        	scaleEx += 0.1f; 
                        	// Clamped at the top: a step from 7.95 gives 8.05, which is cut back
                        	// to 8.
                        	if( scaleEx > 8){
                        		scaleEx = 8;
                        	}
                        } else {
                        	scaleEx -= 0.1f;
                        	if(scaleEx <1 ) {
                        		scaleEx = 1;
                        	}
                        }
                        doZoom(scaleEx, mOldPoint);
                        LogUtil.i(debug, TAG, "【ShuZiGestureDetector.onTouchEvent()】" +
                                "【position=" + mOldPoint +
                                ",mCurrentLength=" + mCurrentLength +
                                ",mOriginalLength=" + mOriginalLength +
                                ",scaleEx=" + scaleEx + "】");
                        // Each move becomes the baseline for the next, so the comparison is always
                        // between consecutive move events.
                        mOriginalLength = mCurrentLength;
                        mOldRate = mCurrentRate;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            	break;
            default:
                break;
        }
        // Every event, including those handled above, still reaches the framework detector so taps
        // and flings are reported to the listener; its result is what gets returned.
        return super.onTouchEvent(event);
	}
	    

		private void doZoom(float rate, float[] position)
	    { 
  	    	mPlayeView.mPlayer.ScaleEx(rate, position[0], position[1]);
	    }
	    
	    /**
	     * Restores scale 1 centred at (0.5, 0.5); the pinch baseline and mIsFirst are left as they
	     * are.
	     */
	    public void resetScale()
	    {
	        scaleEx = 1f;
	        float[] mOldPoint = {0.5f, 0.5f};
	        doZoom(scaleEx, mOldPoint);
	    }
}
