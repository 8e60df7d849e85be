package com.elladex.base.mvp.view.pullview;

/**
 * Callbacks of the pull lists: pulled down past the header, or footer "load more" tapped.
 */
public interface AbOnListViewListener {
	void onRefresh();

	void onLoadMore();
}
