/*
 * Measures a GridView row by row through its adapter and writes the total into its layout height.
 * The height comes from views the adapter builds fresh for the measurement, not from the views
 * already on screen.
 */
package com.elladex.ezviewer.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 让嵌在列表里的 GridView 按内容撑开高度
 */
public class GridViewUtility {

    /**
     * Sets the height to the sum of each row's first item height plus spacing and padding.
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // A column count below 1 is treated as 1, so the loop step stays positive.
        int columns = Math.max(gridView.getNumColumns(), 1);
        int count = adapter.getCount();
        int rows = 0;
        int height = 0;
        // Steps one row at a time: 7 items in 3 columns measure items 0, 3 and 6, giving 3 rows.
        for (int i = 0; i < count; i += columns) {
            View item = adapter.getView(i, null, gridView);
            // Unspecified measure specs let the view take its natural size.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
            rows++;
        }
        if (rows > 1) {
            height += gridView.getVerticalSpacing() * (rows - 1);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }
}
