/*
 * Abstract base for fragment pager adapters that adds nothing beyond passing the FragmentManager
 * to FragmentPagerAdapter.
 */
package com.elladex.ezviewer.controller.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class FragPagerAdapterBase extends FragmentPagerAdapter {
	public FragPagerAdapterBase(FragmentManager fm) {
		super(fm);
	}
}
