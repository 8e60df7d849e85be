/*
 * Builds a PopupWindow whose content is a LinearLayout of text rows, one per ActionItem, laid out
 * horizontally or vertically. Each row's click reports its position and action id to the listener,
 * then closes the popup unless the item is sticky. show places the popup below its anchor.
 */
package com.elladex.base.mvp.view.quickaction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup list of ActionItems shown under an anchor view.
 */
public class QuickAction extends PopupWindow {
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	private LinearLayout mTrack;
	private OnActionItemClickListener mListener;
	/**
	 * Number of items added so far; it supplies each new item's position.
	 */
	private int mCount;

	public QuickAction(Context context, int orientation) {
		super(context);
		mTrack = new LinearLayout(context);
		// Any value other than VERTICAL gives a horizontal row.
		mTrack.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		mTrack.setBackgroundColor(0xee333333);
		setContentView(mTrack);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A focusable popup takes key input, so the back key can dismiss it.
		setFocusable(true);
		setOutsideTouchable(true);
		// A background lets a touch outside dismiss the popup
		setBackgroundDrawable(new ColorDrawable(0));
	}

	public void addActionItem(final ActionItem item) {
		// Captured per item: the first item added reports 0, the second 1, and so on.
		final int pos = mCount++;
		Context context = mTrack.getContext();
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		TextView tv = new TextView(context);
		tv.setText(item.getTitle());
		tv.setTextColor(0xffffffff);
		tv.setPadding(pad, pad, pad, pad);
		tv.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onItemClick(QuickAction.this, pos, item.getActionId());
				}
				// The listener runs first, so it still sees the popup open even when a non-sticky
				// item then dismisses it.
				if (!item.isSticky()) {
					dismiss();
				}
			}
		});
		mTrack.addView(tv);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		mListener = listener;
	}

	public void show(View anchor) {
		showAsDropDown(anchor);
	}
}
