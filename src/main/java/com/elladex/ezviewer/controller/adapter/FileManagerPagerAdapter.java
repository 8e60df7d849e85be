/*
 * Serves a fixed list of prebuilt views as ViewPager pages. A page's view is added to the
 * container when the pager instantiates it and removed when the page is destroyed. The view itself
 * is the key, so isViewFromObject compares by identity.
 */
package com.elladex.ezviewer.controller.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages of the file manager: one fixed view per page.
 */
public class FileManagerPagerAdapter extends PagerAdapter {
	private ArrayList<View> mPages;

	public FileManagerPagerAdapter(ArrayList<View> pages) {
		this.mPages = pages;
	}

	@Override
	public int getCount() {
		return mPages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = mPages.get(position);
		// A view can have only one parent, so destroyItem has to remove it before the page can be
		// added again.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
