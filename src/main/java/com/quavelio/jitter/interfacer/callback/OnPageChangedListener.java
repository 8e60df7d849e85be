package com.quavelio.jitter.interfacer.callback;

import com.quavelio.jitter.view.DragDropPageView;

/**
 * Told when a swipe brings another page of the grid into view.
 */
public interface OnPageChangedListener {
	void onPageChanged(DragDropPageView sender, int newPageNumber);
}
