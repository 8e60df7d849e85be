/*
 * Shows a swipeable series of five guide layouts in a ViewPager. Each page is inflated when the
 * pager asks for it and removed when the pager drops it. A page whose layout contains the wnf_five
 * view gets a click listener that calls goMain. goMain records that the guide was seen for the
 * current version code, starts the main screen and finishes this activity.
 */
package com.elladex.ezviewer.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.elladex.base.utils.AbInnerUtil;
import com.elladex.base.utils.AbSysUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.lenovo.app.phone.mobilelenovo.R;

/**
 * 首次启动的引导页. The last page's button marks this version as seen and opens the main screen.
 */
public class GuideActivity extends Activity {
	private static final int[] PAGES = { R.layout.what_new_one, R.layout.what_new_two,
			R.layout.what_new_three, R.layout.what_new_four, R.layout.what_new_five };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide);
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PAGES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// The key returned by instantiateItem is the inflated view itself, so a view
				// matches only by identity.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = View.inflate(GuideActivity.this, PAGES[position], null);
				container.addView(page);
				// findViewById returns null on pages without this view, so only layouts that
				// include wnf_five get the listener that leaves the guide.
				View start = page.findViewById(R.id.wnf_five);
				if (start != null) {
					start.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							goMain();
						}
					});
				}
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	void goMain() {
		// WelcomeAct shows the guide while this key is unset or true
		SharedXmlUtil.getInstance(this).write("Welcome" + AbSysUtil.getVersionCode(this), false);
		startActivity(new Intent(this, AbInnerUtil.parse(MainAct.class)));
		// finish takes the guide off the back stack, so Back from the main screen does not return
		// here.
		finish();
	}
}
