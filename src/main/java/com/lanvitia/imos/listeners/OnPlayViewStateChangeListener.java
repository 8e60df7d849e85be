/*
 * Callback contract for play results, YunTai operation results and detected gestures; the eight
 * implicitly static final constants number directions from 0 to 7.
 */
package com.lanvitia.imos.listeners;

public interface OnPlayViewStateChangeListener {
	
	public int leftup = 0;
	public int leftdown = 1;
	public int rightup = 2;
	public int rightdown = 3;
	public int right = 4;
	public int left = 5;
	public int up = 6;
	public int down = 7;

    public void onPlayOk();
    public void onPlayFail(int error);
    
    
    public void onYunTaiOperateOk();
    public void onYunTaiOperateFail(int error);
    
  
    
    void onGestureDetected(int gesture);
}
