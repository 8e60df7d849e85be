/*
 * Turns raw touch events into a two-finger pinch scale and forwards standard gestures to a
 * listener. The owner passes each MotionEvent to onTouchEvent. It updates the scale state on
 * ACTION_MOVE and ACTION_UP, then hands the event to a GestureDetector whose Detector relays each
 * callback to the ListenerGestureUtil set through setGestureListenerUtil. The scale builds up
 * across pinches: each pinch multiplies the rate saved at the last finger lift by the ratio of the
 * current to the starting finger distance. Detector calls the listener without a null check, so
 * the listener has to be set before events arrive.
 */
package com.lanvitia.play.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.ToastUtil;

public class GestureUtil {
    private final static boolean debug = true;
    private final static String TAG = GestureUtil.class.getSimpleName();
    private float mCurrentLength;// 当前两点的距离
    private float mOriginalLength;// 初始两点的距离
    /**
     * Combined scale so far, where 1.0 means unscaled; mOldRate holds its value as of the last
     * ACTION_UP.
     */
    private float mCurrentRate = 1.0f;
    private float mOldRate = 1.0f;
    /**
     * True until the first two-finger move of a pinch records the starting distance.
     */
    private boolean mIsFirst = true;

    Context mContext;
    GestureDetector mGestureDetector;

    ListenerGestureUtil mGestureListener;

    public interface ListenerGestureUtil {
        void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTapUp(MotionEvent e);

        void onDown(MotionEvent e);

        void onLongPress(MotionEvent e);

        void onShowPress(MotionEvent e);
    }

    public GestureUtil(Context context) {
        mContext = context;
        mGestureDetector = new GestureDetector(context, new Detector());

    }


    public void setGestureListenerUtil(ListenerGestureUtil gestureListener) {
        this.mGestureListener = gestureListener;
    }

    /**
     * Always returns true, so the caller treats every event as consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: // 按下屏幕

                break;
            case MotionEvent.ACTION_POINTER_DOWN: // 有手指按下屏幕
                break;
            case MotionEvent.ACTION_POINTER_UP: // 有手指抬起

                break;
            case MotionEvent.ACTION_MOVE: // 移动
                // Moves with exactly two pointers count. The first records the baseline distance,
                // and later ones compute the rate, so the first move itself never changes the
                // scale.
                if (event.getPointerCount() == 2) {// 只响应两个手指
                    if (mIsFirst) { // 第一次移动需要初始化
                        mOriginalLength = (float) Math.sqrt(Math.pow(event.getX(0) - event.getX(1), 2) // 两点X轴的距离
                                + Math.pow(event.getY(0) - event.getY(1), 2)); // 两点Y轴的距离
                        mIsFirst = false;
                    } else {
                        mCurrentLength = (float) Math.sqrt(Math.pow(event.getX(0) - event.getX(1), 2) // 两点X轴的距离
                                + Math.pow(event.getY(0) - event.getY(1), 2)); // 两点Y轴的距离
                        // Example: a baseline of 100 px, a current 150 px and mOldRate 1.0 give
                        // 1.5. After a lift, a pinch from 200 px to 100 px gives 0.5 × 1.5 = 0.75.
                        mCurrentRate = (mCurrentLength / mOriginalLength) * mOldRate; // 缩放比等于两点的距离除以初始距离得出
                        // 这一步就是取得缩放比
                    }
                }
                break;

            case MotionEvent.ACTION_BUTTON_PRESS:

                break;
            case MotionEvent.ACTION_UP:// 手指抬起

                // Saving the rate here is what carries the scale into the next pinch, and
                // resetting mIsFirst makes that pinch take a new baseline. A pinch without a
                // second move leaves mCurrentRate, and so the scale, unchanged.
                mOldRate = mCurrentRate;// 将定格时的缩放比传给Rate 以备再次缩放时与当前缩放比相乘
                mIsFirst = true;
                break;
            default:
                break;
        }
        // Every event reaches the detector after the pinch step, including the ones used for
        // scaling.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Each override forwards to the listener and returns the superclass result. For
     * SimpleOnGestureListener that result is false for the boolean callbacks.
     */
    class Detector extends GestureDetector.SimpleOnGestureListener {
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            mGestureListener.onFling(e1, e2, velocityX, velocityY);
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            mGestureListener.onScroll(e1, e2, distanceX, distanceY);
            // Besides forwarding, each scroll callback shows a short toast with distanceX and logs
            // both distances.
            ToastUtil.shortShow(mContext,"distanceX=" + distanceX);
            LogUtil.i(debug, TAG, "【GestureUtil.Detector.onScroll()】" + "【distanceX=" + distanceX + ",distanceY=" + distanceY + "】");
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * onShowPress and onLongPress call the superclass before the listener, while the other
         * callbacks call the listener first.
         */
        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
            mGestureListener.onShowPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            mGestureListener.onDown(e);
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            mGestureListener.onSingleTapUp(e);
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            mGestureListener.onLongPress(e);
        }
    }
}
