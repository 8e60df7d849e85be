/*
 * Lays adapter cells out in pages placed one view-width apart, and moves between pages by
 * scrolling its own content. setAdapter appends every cell view and records its page and slot in
 * mCells. onMeasure gives each cell the same size, and onLayout places it by page, column and row.
 * Drags scroll the content directly, and a release goes through snapToPage. snapToPage clamps the
 * page, scrolls (animated through Scroller and computeScroll) and notifies the listener on a
 * change.
 */
package com.quavelio.jitter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.quavelio.jitter.adapter.DragDropPageAdapterInterface;
import com.quavelio.jitter.interfacer.callback.OnPageChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally paged grid. Each page is as wide as the view and holds the adapter's
 * rowCount() x columnCount() cells of equal size, filled row by row; a horizontal swipe moves
 * one page.
 */
public class DragDropPageView extends ViewGroup {
	private DragDropPageAdapterInterface mAdapter;
	private OnPageChangedListener mListener;
	/** Page and position in page of each child, in child order. */
	private List<int[]> mCells = new ArrayList<int[]>();
	private int mCurrentPage;
	private boolean mScrollEnabled = true;
	private boolean mDragging;
	private float mDownX, mLastX;
	private int mTouchSlop;
	private Scroller mScroller;

	public DragDropPageView(Context context) {
		this(context, null);
	}

	public DragDropPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mScroller = new Scroller(context);
	}

	public void setAdapter(DragDropPageAdapterInterface adapter) {
		mAdapter = adapter;
		// Cells are appended, so views from an earlier adapter stay unless clearViews runs first.
		for (int page = 0; page < adapter.pageCount(); page++) {
			for (int pos = 0; pos < adapter.itemCountInPage(page); pos++) {
				addView(adapter.getView(page, pos));
				// mCells stays index-aligned with the child views, which onLayout relies on to map
				// child i to its page and slot.
				mCells.add(new int[] { page, pos });
			}
		}
		requestLayout();
	}

	/** Removes every cell and goes back to page 0. */
	public void clearViews() {
		removeAllViews();
		mCells.clear();
		mScroller.forceFinished(true);
		mCurrentPage = 0;
		scrollTo(0, 0);
	}

	public void setOnPageChangedListener(OnPageChangedListener listener) {
		mListener = listener;
	}

	public int currentPage() {
		return mCurrentPage;
	}

	/** Shows the page without telling the listener. */
	public void scrollToPage(int page, boolean animate) {
		snapToPage(page, animate, false);
	}

	/** Sets the page shown once the view is laid out, e.g. after a rotation. */
	public void restoreCurrentPage(int page) {
		mCurrentPage = page;
		requestLayout();
	}

	public void disableScroll() {
		mScrollEnabled = false;
	}

	public void enableScroll() {
		mScrollEnabled = true;
	}

	private int pageCount() {
		return mAdapter == null ? 0 : mAdapter.pageCount();
	}

	private void snapToPage(int page, boolean animate, boolean notify) {
		// With 3 pages, a request for 5 becomes 2 and -1 becomes 0; with no adapter, min gives -1
		// and max turns it into 0.
		page = Math.max(0, Math.min(page, pageCount() - 1));
		// Example: width 720, page 2 and scrollX 1000 give dx 440.
		int dx = page * getWidth() - getScrollX();
		// Stops an earlier animation so computeScroll does not keep applying its frames over the
		// new scroll.
		mScroller.forceFinished(true);
		if (animate) {
			mScroller.startScroll(getScrollX(), 0, dx, 0, 300);
			invalidate();
		} else {
			scrollBy(dx, 0);
		}
		// Compared before mCurrentPage is overwritten; snapping back to the same page notifies
		// nobody.
		boolean changed = page != mCurrentPage;
		mCurrentPage = page;
		if (notify && changed && mListener != null) {
			mListener.onPageChanged(this, page);
		}
	}

	@Override
	public void computeScroll() {
		// Returns true while the animation runs; each frame scrolls to the current x and asks for
		// another frame until it ends.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		if (mAdapter == null) {
			return;
		}
		// Integer division: width 1000 over 3 columns gives 333-px cells. Counts below 1 count as
		// 1, so there is no division by zero.
		int cellW = width / Math.max(1, mAdapter.columnCount());
		int cellH = height / Math.max(1, mAdapter.rowCount());
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellW, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(cellH, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (mAdapter == null) {
			return;
		}
		int width = r - l;
		int columns = Math.max(1, mAdapter.columnCount());
		int cellW = width / columns;
		int cellH = (b - t) / Math.max(1, mAdapter.rowCount());
		// Both bounds keep get calls in range if children and mCells differ in length.
		for (int i = 0; i < getChildCount() && i < mCells.size(); i++) {
			int[] cell = mCells.get(i);
			// Example: slot 5, 3 columns, width 900, cellW 300: column 5%3=2, so left = 900+600 =
			// 1500; row 5/3=1.
			int left = cell[0] * width + cell[1] % columns * cellW;
			int top = cell[1] / columns * cellH;
			getChildAt(i).layout(left, top, left + cellW, top + cellH);
		}
		// Realigns only when no animation or drag is running, so a layout mid-gesture does not
		// jump. This applies restoreCurrentPage and keeps the page after a width change.
		if (mScroller.isFinished() && !mDragging) {
			mCurrentPage = Math.max(0, Math.min(mCurrentPage, pageCount() - 1));
			scrollTo(mCurrentPage * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!mScrollEnabled) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Intercepts only past the system touch slop, so taps still reach the cells; mLastX
			// resets here so the first drag step starts from this point.
			if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
				mDragging = true;
				mLastX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			break;
		}
		// Returning true sends the rest of the gesture to onTouchEvent.
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While disabled, events go back to the parent unhandled.
		if (!mScrollEnabled) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			mDragging = true;
			int max = Math.max(0, pageCount() - 1) * getWidth();
			// A finger moving left lowers x and raises scrollX, so the content follows the finger.
			int x = (int) (getScrollX() + mLastX - ev.getX());
			scrollTo(Math.max(0, Math.min(x, max)), 0);
			mLastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A drag over a quarter of the width turns the page
			float moved = mDownX - ev.getX();
			int page = mCurrentPage;
			// Width 800: a release 201 px left of the press turns one page forward, and 200 or
			// less snaps back.
			if (moved > getWidth() / 4) {
				page++;
			} else if (moved < -getWidth() / 4) {
				page--;
			}
			mDragging = false;
			// snapToPage clamps page at either end and tells the listener only if the page
			// changed.
			snapToPage(page, true, true);
			break;
		}
		// Consuming ACTION_DOWN too ensures the later MOVE and UP events arrive here.
		return true;
	}
}
