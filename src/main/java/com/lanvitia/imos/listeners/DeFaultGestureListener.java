/*
 * Turns taps on a play tile into event-bus messages. A confirmed single tap posts message 57410
 * carrying the id of the container's current PlayView. A double tap posts that same message and
 * then always posts 57409 with no payload. A long press goes to the container's onLongClick when
 * there is no PlayView or its isYunTaiEnable returns false. Each path reads the PlayView through
 * mPlayContainView, which the no-argument constructor leaves null, so then only the 57409 post
 * happens.
 */
package com.lanvitia.imos.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.utils.LogUtil;
import com.fenrora.airplayer.PlayView;
import com.quavelio.jitter.view.PlayContainView;

public class DeFaultGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	private final static boolean debug = true;
	private final static String TAG = "DeFaultGestureListener";
    protected PlayContainView mPlayContainView = null;
    
	
	public DeFaultGestureListener(PlayContainView mPlayContainView) 
	{
		super();
		this.mPlayContainView = mPlayContainView;
	}
	
	public DeFaultGestureListener() 
	{
		super();
	}
	
	/**
	 * Returning true makes the detector report the down as handled, which a view returning that
	 * value needs in order to keep receiving the rest of the gesture.
	 */
	@Override
    public boolean onDown(MotionEvent e) {
		
        return true;
    }
	
	
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        sendFousMsg();
        return super.onSingleTapConfirmed(e);
    }
    
    /**
     * Posts nothing when the container or its PlayView is null, so a listener built with the
     * no-argument constructor never posts here.
     */
    public void sendFousMsg()
    {
    	PlayView playView = null;
        if (mPlayContainView != null)
        {
        	//如果是很多个预览窗口构成的阵列，点击的是阵列中的某一个，那么在界面上应该显示该窗口的详细信息
        	playView =  mPlayContainView.getPlayView();
        	
        	if( playView != null)
        	{
        		int id = playView.getId();
	        	LogUtil.i(debug, TAG, "【DeFaultGestureListener.onSingleTapConfirmed()】" + "【playView=" + playView + "】");
	        	EventBusUtil.getInstance().post(new ViewMessage(57410, id));
        	}
         }
    }

    /**
     * 长按处理
     */
    @Override
    public void onLongPress(MotionEvent e) { 
    	LogUtil.i(debug, TAG, "【DeFaultGestureListener.onLongPress()】" + "【e=" + e + "】");
	        super.onLongPress(e); 
	        //云台未启用时交给容器处理长按
	        if(mPlayContainView != null)
	        {
	        	PlayView playView = mPlayContainView.getPlayView();
	        	// The long press reaches the container only when no PlayView exists or its
	        	// isYunTaiEnable returns false; otherwise nothing beyond the log happens.
	        	if(playView == null || !playView.isYunTaiEnable())
	        	{
	        		mPlayContainView.onLongClick();
	        	}
	        	
	        } 
    }
    
	 /**
     * 双击时发送焦点切换和双击消息
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) 
    {
    	LogUtil.i(debug, TAG, "【PlayView.setGestureListenner().new SimpleOnGestureListener() {...}.onDoubleTap()】"
				 + "【 info=" + "info" + "】");
    	// The id message needs both the container and its PlayView, but the 57409 message below is
    	// posted on every double tap regardless.
    	if(mPlayContainView != null && mPlayContainView.getPlayView() != null)
    	{
    		int id =  mPlayContainView.getPlayView().getId();
    		LogUtil.i(debug, TAG, "【PlayView.onTouchEvent()】"
   				 + "【id=" + id  + "】");
    		EventBusUtil.getInstance().post(new ViewMessage(57410, id));
    	}
    	EventBusUtil.getInstance().post(new ViewMessage(57409, null));
    	// Returning true marks the double tap as consumed.
    	return true;
    }
}
