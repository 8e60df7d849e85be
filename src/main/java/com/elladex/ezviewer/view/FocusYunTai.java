/*
 * Provides focus controls for a PlayView. The plus and minus buttons call setFocusPlus and
 * setFocusMinus on it, and every touch on this layout goes to its onTouchEvent. A PlayView must be
 * set through setmPlayView or setGestureListenner before any click or touch reaches this view.
 * Eight directional child views are bound from the layout and exposed as public fields.
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenrora.airplayer.PlayView;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.imos.listeners.YuntaiGestureDetector;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.focus_yuntai)
public class FocusYunTai extends RelativeLayout {
    private static final String TAG = FocusYunTai.class.getSimpleName();
    private static final boolean debug = true;
    @ViewById(R.id.imageView4)
    public View rightup;
    @ViewById(R.id.imageView5)
    public View leftdown;
    @ViewById(R.id.imageViewleft)
    public View left;
    @ViewById(R.id.imageViewright)
    public View right;
    @ViewById(R.id.imageViewup)
    public View up;
    @ViewById(R.id.imageViewdown)
    public View down;
    @ViewById(R.id.imageView6)
    public View rightdown;
    @ViewById(R.id.imageView3)
    public View leftup;
    @ViewById(R.id.focusLayout)
    ViewGroup focusLayout;

    public PlayView getmPlayView() {
        return mPlayView;
    }

    public void setmPlayView(PlayView mPlayView) {
        this.mPlayView = mPlayView;
    }

    private YuntaiGestureDetector mYunTaiDetector;

    private PlayView mPlayView;


    @Click(R.id.addfocus)
    void clickAddBtn() {
        mPlayView.setFocusPlus();
        return;
    }

    @Click(R.id.deletefocus)
    void clickMinusBtn() {
        mPlayView.setFocusMinus();
        return;
    }

    /**
     * Empty hook, called from initViews once the views are bound.
     */
    void iniTheme(Context context) {

    }

    @AfterViews
    void initViews() {
        iniTheme(mContext);
    }

    public FocusYunTai(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private Context mContext;

    /**
     * Assigns the same field as setmPlayView.
     */
    public void setGestureListenner(PlayView playView) {
        this.mPlayView = playView;
    }

    public FocusYunTai(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public FocusYunTai(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result is whatever PlayView returns, so whether this layout consumes the gesture
        // depends on PlayView.
        return mPlayView.onTouchEvent(event);
    }


}
