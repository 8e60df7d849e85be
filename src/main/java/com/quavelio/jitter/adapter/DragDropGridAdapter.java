/*
 * Supplies the drag-and-drop page view with its layout and cells. It keeps the page list and
 * channel list passed to the constructor by reference, so swaps, moves and deletions made here
 * change the caller's lists directly. For each cell, getView looks up the Item by page and
 * position and builds a PlayContainView with the configured width, height and screen mode. It adds
 * a play view when a channel in the channel list matches the item's id. Grid and cell sizes come
 * from the setters and are read when getView runs, so they must be set first.
 */
package com.quavelio.jitter.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.elladex.base.mvp.view.player.LogUtil;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.quavelio.jitter.view.DragDropPageView;
import com.quavelio.jitter.view.Item;
import com.quavelio.jitter.view.Page;
import com.quavelio.jitter.view.PlayContainView;
import com.quavelio.jitter.view.PlayContainView_;
import com.lanvitia.play.utils.ChannelListManager;

import java.util.Collections;
import java.util.List;

/**
 * Grid adapter to populate the drag and drop grid objects
 * 
 */
public class DragDropGridAdapter implements DragDropPageAdapterInterface {
	private static final boolean debug = true;
	private static final String TAG = DragDropGridAdapter.class
			.getSimpleName();

	/**
	 * Screen mode passed to both the container setup and the play view; it stays 2 until
	 * setmScreenMode is called.
	 */
	private int mScreenMode = 2;
	boolean isHavePlayView = false;
	public int gridRowNumbers = 1;
	public int gridColumeNumbers = 1;
	private int mWith;
	private int mHeight;
	private Context mContext;
	private DragDropPageView mGridview;
	/** 所有的item */
	List<Page> mPageLists;
	/** 通道集合 */
	List<ChannelInfoBean> mChannelInfoBeanList;
	private Handler mHandler;

	public DragDropGridAdapter(Context context, DragDropPageView gridview,
			List<Page> pages,  List<ChannelInfoBean> channelInfoBeanList ,int width, int height,
			Handler handler) {
		this.mWith = width;
		this.mHeight = height;
		this.mContext = context;
		this.mGridview = gridview;
		this.mPageLists = pages;
		this.mHandler = handler;
		this.mChannelInfoBeanList = channelInfoBeanList;
	}

	public int getmScreenMode() {
		return mScreenMode;
	}

	public int getmWith() {
		return mWith;
	}

	public void setmWith(int mWith) {
		this.mWith = mWith;
	}

	public int getmHeight() {
		return mHeight;
	}

	public void setmHeight(int mHeight) {
		this.mHeight = mHeight;
	}

	public void setmScreenMode(int mScreenMode) {
		this.mScreenMode = mScreenMode;
	}

	@Override
	public int pageCount() {
		return mPageLists.size();
	}
	
	/**
	 * A page index at or past the end yields an empty list, so itemCountInPage reports 0 instead
	 * of failing; a negative index still throws from List.get.
	 */
	private List<Item> itemsInPage(int page) {
		return (mPageLists.size() > page) ? mPageLists.get(page).getItems()
				: Collections.<Item> emptyList();
	}

	@Override
	public View getView(int page, int gridPosition) {
		// The item is fetched before the context check, so a bad page or position throws even when
		// no view would be built.
		final Item item = getItem(page, gridPosition);
		final long id = item.getId();

		if (mContext == null) {
			return null;
		}

		PlayContainView playContainView = PlayContainView_.build(mContext);
		// The tag joins "root" with the item id, for example "root7", so the container can be
		// found later by its tag.
		playContainView.setTag("root" + id);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(mWith, mHeight);
		playContainView.setLayoutParams(lp);

		playContainView.inintViewsFitstoScreen(mScreenMode);
		if (mChannelInfoBeanList != null) {
			ChannelInfoBean channelInfoBean = ChannelListManager.getInstance()
					.getChannelInfoByIdInGrid(mChannelInfoBeanList, (int) id);
			LogUtil.i(true, TAG,
					"【DragDropGridAdapter.getView()】【channelInfoBean="
							+ channelInfoBean  + "】");
			if (channelInfoBean != null) {
				// The play view is 4 pixels smaller than its container in each direction, for
				// example a 400 by 300 cell gets a 396 by 296 play view.
				int width = getmWith() - 4;
				int height = getmHeight() - 4;
				playContainView.addPlayView(id, width, height, mHandler,
						channelInfoBean, mScreenMode, mGridview);
			}
		}

		return playContainView;
	}

	public Item getItem(int page, int position) {
		List<Item> items = itemsInPage(page);
		return items.get(position);
	}

	@Override
	public int rowCount() {
		return this.gridRowNumbers;
	}

	@Override
	public int columnCount() {
		return this.gridColumeNumbers;
	}

	@Override
	public int itemCountInPage(int page) {
		return itemsInPage(page).size();
	}

	@Override
	public void printLayout() {
		int k = 0;

		for (Page page : mPageLists) {
			Log.d("Page", Integer.toString(k++));

			for (Item item : page.getItems()) {
				Log.d("Item", Long.toString(item.getId()));
			}
		}
	}

	private Page getPage(int pageIndex) {
		return mPageLists.get(pageIndex);
	}

	@Override
	public void swapItems(int pageIndex, int oldPosition, int newPosition) {
		getPage(pageIndex).swapItems(oldPosition, newPosition);
	}

	@Override
	public void moveItemToPreviousPage(int pageIndex, int itemIndex) {
		int leftPageIndex = pageIndex - 1;

		// Removes the item and appends it to the end of the page to the left; on the first page
		// nothing happens.
		if (leftPageIndex >= 0) {
			Page startpage = getPage(pageIndex);
			Page landingPage = getPage(leftPageIndex);
			Item item = startpage.removeItem(itemIndex);
			landingPage.addItem(item);
		}
	}

	@Override
	public void moveItemToNextPage(int pageIndex, int itemIndex) {
		int rightPageIndex = pageIndex + 1;

		// Same as moving left but toward the next page, and on the last page nothing changes.
		if (rightPageIndex < pageCount()) {
			Page startpage = getPage(pageIndex);
			Page landingPage = getPage(rightPageIndex);
			Item item = startpage.removeItem(itemIndex);
			landingPage.addItem(item);
		}
	}

	@Override
	public void deleteItem(int pageIndex, int itemIndex) {
		getPage(pageIndex).deleteItem(itemIndex);
	}

	@Override
	public int deleteDropZoneLocation() {
		return DragDropPageAdapterInterface.TOP;
	}

	@Override
	public boolean showRemoveDropZone() {
		return true;
	}

	@Override
	public void setGridColumeNumbers(int gridColumeNumbers) {
		this.gridColumeNumbers = gridColumeNumbers;
	}

	@Override
	public void setgridRowNumbers(int gridRowNumbers) {
		this.gridRowNumbers = gridRowNumbers;
	}

}
