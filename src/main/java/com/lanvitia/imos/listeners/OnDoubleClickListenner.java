/*
 * Detects a double click from raw ACTION_DOWN events by taking them in pairs. The first down
 * stores its position and time. The second measures the straight-line distance and the elapsed
 * time from the first, and calls the subclass's OnDoubleClickCallback only when both are under 500
 * ms and 80 pixels. State is cleared after every second down, whether or not it qualified, so
 * downs are always judged in fixed pairs.
 */
package com.lanvitia.imos.listeners;

import android.view.MotionEvent;
import android.view.View;

public abstract class OnDoubleClickListenner implements View.OnTouchListener 
{  
  
    private static final int DOUBLE_TIME = 500;  
    private static final int DISTANCE = 80;  
    private long firClick;  
    private long secClick;  
    private int count;  
    float x1 = -1;  
    float x2 = -1;  
    float y1 = -1;  
    float y2 = -1;  
  
  
  
    public OnDoubleClickListenner() {  
        super();  
    }  
  
    @Override  
    public boolean onTouch(View v, MotionEvent event) {  
        if (event.getAction() == MotionEvent.ACTION_DOWN) {  
  
            count++;  
        if (count == 1) {  
            x1 = event.getX();  
            y1 = event.getY();  
            firClick = System.currentTimeMillis();  
  
        } else if (count == 2) {  
            x2 = event.getX();  
            y2 = event.getY();  
            double x3, y3;  
            x3 = Math.pow(x2 - x1, 2);  
            y3 = Math.pow(y2 - y1, 2);  
            float distance = (float) Math.sqrt(x3 + y3);  
            System.out.println("distance====>" + distance);  
            secClick = System.currentTimeMillis();  
            long timedistance = secClick - firClick;  
            System.out.println("timedistance====>" + timedistance);  
            // Example: downs at (100,100) and then (130,140) 300 ms later give a distance of
            // sqrt(900+1600)=50, so the callback fires; the same pair 600 ms apart does not.
            if (timedistance < DOUBLE_TIME && distance < DISTANCE) {  
                OnDoubleClickCallback(event);
            }  
            count = 0;  
            firClick = 0;  
            secClick = 0;  
            x1 = -1;  
            y1 = -1;  
            x2 = -1;  
            y2 = -1;  
        }  
  
     }  
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;  
    }  
  
  
  
    // 回调函数  
    public abstract void OnDoubleClickCallback(MotionEvent E);  
}
