/*
 * Wraps the given adapter in ActionAdapter, which passes the data through unchanged and, on every
 * bind, sets each row's expandable view, toggle button and action views. mOpenPosition holds the
 * one open row (-1 for none) and is shared by the list and the adapter. A toggle tap changes it
 * and rebinds the rows. Any data change or a new adapter resets it to -1.
 */
package com.elladex.base.mvp.view.slideexpandableListview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lenovo.app.phone.mobilelenovo.R;

/**
 * ListView whose rows open an action bar: a tap on a row's expandable_toggle_button shows its
 * expandable view (one row at a time), and taps on the given action ids reach the listener.
 */
public class ActionSlideExpandableListView extends ListView {

	public interface OnActionClickListener {
		void onClick(View itemView, View clickedView, int position);
	}

	private OnActionClickListener mActionListener;
	/**
	 * Ids of views inside each row whose clicks go to mActionListener; null means no action views
	 * are wired.
	 */
	private int[] mActionIds;
	/**
	 * Adapter position of the open row, or -1 when all rows are closed.
	 */
	private int mOpenPosition = -1;
	private ActionAdapter mActionAdapter;

	public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItemActionListener(OnActionClickListener listener, int... actionIds) {
		mActionListener = listener;
		mActionIds = actionIds;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		mOpenPosition = -1;
		// Detaches from the previous data adapter, so its changes no longer reset or refresh this
		// list.
		if (mActionAdapter != null) {
			mActionAdapter.mInner.unregisterDataSetObserver(mActionAdapter.mObserver);
		}
		mActionAdapter = adapter == null ? null : new ActionAdapter(adapter);
		super.setAdapter(mActionAdapter);
	}

	/** Passes the rows through and wires the toggle and action views of each. */
	private class ActionAdapter extends BaseAdapter {
		private ListAdapter mInner;
		private DataSetObserver mObserver;

		ActionAdapter(ListAdapter inner) {
			mInner = inner;
			mObserver = new DataSetObserver() {
				@Override
				public void onChanged() {
					// Positions may now point at different data, so the open row is closed rather
					// than carried over.
					mOpenPosition = -1;
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					mOpenPosition = -1;
					notifyDataSetInvalidated();
				}
			};
			inner.registerDataSetObserver(mObserver);
		}

		@Override
		public int getCount() {
			return mInner.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mInner.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mInner.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return mInner.hasStableIds();
		}

		@Override
		public int getViewTypeCount() {
			return mInner.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			return mInner.getItemViewType(position);
		}

		@Override
		public boolean isEnabled(int position) {
			return mInner.isEnabled(position);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The row may be recycled, so every view below is set again for this position, never
			// left as the last bind left it.
			final View row = mInner.getView(position, convertView, parent);
			View expandable = row.findViewById(R.id.expandable);
			if (expandable != null) {
				// Set both ways, because a recycled row may arrive still open from another
				// position.
				expandable.setVisibility(position == mOpenPosition ? View.VISIBLE : View.GONE);
			}
			View toggle = row.findViewById(R.id.expandable_toggle_button);
			if (toggle != null) {
				// Replaced on each bind, so the listener always holds this row's current position.
				toggle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With row 2 open, tapping row 2 gives -1 (closed) and tapping row 5 gives
						// 5. Row 2 then closes, because only one position is open at a time.
						mOpenPosition = position == mOpenPosition ? -1 : position;
						notifyDataSetChanged();
					}
				});
			}
			// Each listed id found in the row gets a listener; ids not in the layout are skipped.
			if (mActionIds != null) {
				for (int id : mActionIds) {
					View action = row.findViewById(id);
					if (action != null) {
						action.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (mActionListener != null) {
									mActionListener.onClick(row, v, position);
								}
							}
						});
					}
				}
			}
			return row;
		}
	}
}
