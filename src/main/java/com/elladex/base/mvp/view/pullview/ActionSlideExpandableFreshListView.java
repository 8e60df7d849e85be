/*
 * Adds pull-to-refresh and a tap-to-load-more footer to ActionSlideExpandableListView by passing
 * every touch event to a Pull helper. Pull owns a header and a footer text row, tracks the
 * vertical drag from the last ACTION_DOWN, and calls the AbOnListViewListener. After onRefresh the
 * header stays in its refreshing state, and further touches are ignored, until the caller invokes
 * stopRefresh.
 */
package com.elladex.base.mvp.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elladex.base.mvp.view.slideexpandableListview.ActionSlideExpandableListView;

/**
 * ActionSlideExpandableListView with pull-down refresh and a load-more footer.
 */
public class ActionSlideExpandableFreshListView extends ActionSlideExpandableListView {
	/**
	 * Created in the constructor, so the header and footer are added before any adapter is set.
	 */
	private Pull mPull;

	public ActionSlideExpandableFreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPull = new Pull(this);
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
		// Pull sees each event before the list handles it, including events that child views later
		// consume.
		mPull.onTouch(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Header and footer of a pull list. A drag down from the top of the list longer than 60 dp
	 * calls onRefresh once; the header stays until stopRefresh.
	 */
	public static class Pull {
		private ListView mList;
		private TextView mHeader;
		private TextView mFooter;
		private AbOnListViewListener mListener;
		private boolean mRefreshEnable = true;
		private boolean mLoadEnable = true;
		private boolean mRefreshing;
		private float mDownY;
		private int mThreshold;

		public Pull(ListView list) {
			mList = list;
			Context c = list.getContext();
			// A drag must exceed 60 dp; at density 2.0 that is 120 px.
			mThreshold = (int) (60 * c.getResources().getDisplayMetrics().density);
			mHeader = text(c, "Pull down to refresh");
			mHeader.setVisibility(View.GONE);
			mFooter = text(c, "Load more");
			mFooter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With loading disabled the footer is also hidden, so this check only matters
					// between a setLoadEnable(false) and the next layout.
					if (mLoadEnable && mListener != null) {
						mListener.onLoadMore();
					}
				}
			});
			// Wrapped, so that a hidden header or footer takes no height
			list.addHeaderView(wrap(mHeader), null, false);
			list.addFooterView(wrap(mFooter), null, false);
		}

		private static TextView text(Context c, String s) {
			TextView tv = new TextView(c);
			int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
			tv.setPadding(0, pad, 0, pad);
			tv.setGravity(Gravity.CENTER);
			tv.setText(s);
			return tv;
		}

		private static View wrap(View v) {
			LinearLayout layout = new LinearLayout(v.getContext());
			layout.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			return layout;
		}

		public void setRefreshEnable(boolean enable) {
			mRefreshEnable = enable;
		}

		public void setLoadEnable(boolean enable) {
			mLoadEnable = enable;
			// GONE rather than INVISIBLE, so the wrapping layout collapses to zero height.
			mFooter.setVisibility(enable ? View.VISIBLE : View.GONE);
		}

		public void setListener(AbOnListViewListener listener) {
			mListener = listener;
		}

		public View getFooter() {
			return mFooter;
		}

		public void stopRefresh() {
			// Clears the flag that makes onTouch ignore input, so the next pull can trigger
			// another refresh.
			mRefreshing = false;
			mHeader.setVisibility(View.GONE);
		}

		public void onTouch(MotionEvent ev) {
			// Touches are ignored while a refresh runs, so one pull never calls onRefresh twice.
			if (mRefreshing) {
				return;
			}
			// Distance from the last ACTION_DOWN; positive means the finger moved down.
			float dy = ev.getY() - mDownY;
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// The header shows only for a downward drag while the first row is at the top; any
				// other move hides it.
				if (mRefreshEnable && dy > 0 && mList.getFirstVisiblePosition() == 0) {
					mHeader.setVisibility(View.VISIBLE);
					mHeader.setText(dy > mThreshold ? "Release to refresh" : "Pull down to refresh");
				} else {
					mHeader.setVisibility(View.GONE);
				}
				break;
			case MotionEvent.ACTION_UP:
				// A visible header means the last move was a downward drag at the top. At density
				// 2, a release 150 px below the down point passes 120 px and starts a refresh.
				if (mHeader.getVisibility() == View.VISIBLE && dy > mThreshold && mListener != null) {
					mRefreshing = true;
					mHeader.setText("Refreshing...");
					mListener.onRefresh();
				} else {
					mHeader.setVisibility(View.GONE);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				mHeader.setVisibility(View.GONE);
				break;
			}
		}
	}
}
