/*
 * Holds one page's items and offers the in-place edits the adapter uses, plus static helpers that
 * map a flat position to a page and an index within it and build sample pages of numbered items.
 */
package com.quavelio.jitter.view;

import com.lenovo.app.phone.mobilelenovo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Page class that contains list of items contained in that page
 */
public class Page {
	private List<Item> items = new ArrayList<Item>();

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}
	
	public void addItem(Item item) {
		items.add(item);
	}

	public void swapItems(int oldPosition, int newPosition) {
		Collections.swap(items, oldPosition, newPosition);
	}
	
	/**
	 * Returns the removed item so the caller can add it to another page.
	 */
	public Item removeItem(int itemIndex) {
		Item item = items.get(itemIndex);
		items.remove(itemIndex);
		return item;
	}
	
	public void deleteItem(int itemIndex) {
		items.remove(itemIndex);
	}
	
	public static int getCurrentPageById(int position,int numsInpage){
		System.out.println("【Page.getCurrentPageById()】【position=" + position
				+ ",numsInpage=" + numsInpage + "】");
		// Page numbers are zero-based: with 9 per page, position 8 gives 9/9=1 with no remainder,
		// then 0; position 9 gives 10/9=1 with remainder 1, raised to 2, then 1.
		int currentPage = (position + 1) / numsInpage;
		System.out.println("currentPage1==>" + currentPage);
		int leave = (position + 1) % numsInpage;
		if (leave < 0) {
			currentPage = 1;
		} else if (leave > 0) {
			currentPage++;
		}
		currentPage--;
		System.out.println("currentPage3==>" + currentPage);
		return currentPage;
	}

	public static int getIndexInPageByPostion(int position, int numsInpage) {
		System.out.println("【Page.getIndexInPageByPostion()】【position=" + position
				+ ",numsInpage=" + numsInpage + "】");
		// Works on a one-based count and subtracts whole pages: position 10 with 9 per page
		// becomes 11, then 2, then index 1.
		position+=1;
		while (position > numsInpage) {
			position = position - numsInpage;
		}
		position--;
		System.out.println("position=" + position);
		return position;
	}

	/**
	 * 根据总的item和按比例切割
	 * @param isNeedLeave 是均匀分割还是要动态剩余
	 */
	public static List<Page> creatMoniData(int size, int numsInpage, boolean isNeedLeave) {
		List<Page> pages = new ArrayList<Page>();
		int pageSize;
		// Page count rounds up: 20 items at 9 per page give 3 pages, and zero items give none.
		if (size % numsInpage == 0) {
			pageSize = size / numsInpage;
		} else {
			pageSize = size / numsInpage + 1;
		}

		int leave = 0;
		if (isNeedLeave) {
			// With 20 items at 9 per page, leave is 9 minus |20-27| = 2, so the last page holds
			// only items 18 and 19; without isNeedLeave every page is full.
			leave = numsInpage - Math.abs(size - pageSize * numsInpage);
		}

		for (int i = 0; i < pageSize; i++) {
			Page page = new Page();
			List<Item> items = new ArrayList<Item>();
			int itemsSize;
			if (leave > 0 && i == pageSize - 1) {
				itemsSize = leave;
			} else {
				itemsSize = numsInpage;
			}
			for (int j = 0; j < itemsSize; j++) {
				items.add(new Item(i * numsInpage + j, "Item" + (i * numsInpage + j),
						R.drawable.ic_launcher));
			}
			page.setItems(items);
			pages.add(page);
		}
		System.out.println("【Page.creatMoniData()】【pages=" + pages + "】");
		return pages;
	}

	/**
	 * Gives the first and last id on a page, for example page 2 at 9 per page gives 18 and 26.
	 */
	public static int[] getIdsByPageIndex(int pageIndex, int numsInpage) {
		return new int[] { pageIndex * numsInpage,
				pageIndex * numsInpage + numsInpage - 1 };
	}

	@Override
	public String toString() {
		return "\n " + items;
	}

	public static void main(String[] args) {
		System.out.println("creatMoniData(11)" + "==>" + "\n"
				+ creatMoniData(1, 9, false));

		List<Integer> a = new ArrayList<Integer>();
		a.add(1);
		a.add(2);
		a.add(3);
		a.add(4);
		a.add(5);
		List<Integer> b = new ArrayList<Integer>();
		b.add(4);
		b.add(5);

		System.out.println(a);
		System.out.println(b);
		System.out.println(a.removeAll(b));
		System.out.println(a);
		
		String name="1233.jpg";
		String[] split = name.split("\\.");
		System.out.println(split);
	}

}
