/*
 * Adds pull-to-refresh and load-more behaviour to an ExpandableListView by delegating every
 * switch, listener and state call to one Pull helper built around this view.
 */
package com.elladex.base.mvp.view.expandablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.elladex.base.mvp.view.pullview.AbOnListViewListener;
import com.elladex.base.mvp.view.pullview.ActionSlideExpandableFreshListView;

/**
 * ExpandableListView with pull-down refresh and a load-more footer.
 */
public class ExpandableFreshListView extends ExpandableListView {
	private ActionSlideExpandableFreshListView.Pull mPull;

	public ExpandableFreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPull = new ActionSlideExpandableFreshListView.Pull(this);
	}

	public void setPullRefreshEnable(boolean enable) {
		mPull.setRefreshEnable(enable);
	}

	public void setPullLoadEnable(boolean enable) {
		mPull.setLoadEnable(enable);
	}

	public void setAbOnListViewListener(AbOnListViewListener listener) {
		mPull.setListener(listener);
	}

	public View getFooterView() {
		return mPull.getFooter();
	}

	public void stopRefresh() {
		mPull.stopRefresh();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Each touch goes to the helper first, then to normal dispatch, whose result is returned
		// so scrolling, clicks and group expansion keep working.
		mPull.onTouch(ev);
		return super.dispatchTouchEvent(ev);
	}
}
