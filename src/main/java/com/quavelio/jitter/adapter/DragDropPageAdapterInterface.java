/*
 * Contract between the drag-and-drop page view and its data source: page and grid sizes, per-cell
 * views, and edits that reorder, move or delete items.
 */
package com.quavelio.jitter.adapter;

import android.view.View;

/**
 * 页面的适配器接口
 * 
 */
public interface DragDropPageAdapterInterface {
	/**
	 * TOP and BOTTOM are the possible results of deleteDropZoneLocation.
	 */
	int TOP = 1;
	int BOTTOM = 2;
	int gridRowNumbers = 1;
	int gridColumeNumbers = 1;
	
	int pageCount();

	int rowCount();

	int columnCount();

	int itemCountInPage(int page);

	int deleteDropZoneLocation();

	boolean showRemoveDropZone();

	View getView(int page, int position);

	void printLayout();

	void swapItems(int pageIndex, int oldPosition, int newPosition);

	void moveItemToPreviousPage(int pageIndex, int itemIndex);

	void moveItemToNextPage(int pageIndex, int itemIndex);

	void deleteItem(int pageIndex, int itemIndex);
	
	void setGridColumeNumbers(int gridColume);

	void setgridRowNumbers(int gridRows);
	
}
