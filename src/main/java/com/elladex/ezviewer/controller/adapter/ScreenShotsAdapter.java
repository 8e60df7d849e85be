/*
 * Lists ScreenShotBean options. Each row shows its shots value with an X suffix, plus an indicator
 * image that is visible only for beans whose isShow flag is set. Rows reuse their child views
 * through a ViewHolder kept in the row tag.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elladex.ezviewer.model.db.bean.ScreenShotBean;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

/**
 * 截图选项列表Adapter
 */
public class ScreenShotsAdapter extends BaseAdapter {
    List<ScreenShotBean> shotbeans;
    Context mContext;

    public ScreenShotsAdapter(List<ScreenShotBean> shotbeans, Context mContext) {
        super();
        this.shotbeans = shotbeans;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return shotbeans == null ? 0 : shotbeans.size();
    }

    @Override
    public Object getItem(int arg0) {
        return shotbeans.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup arg2) {
        final ViewHolder holder;
        if (contentView == null) {
            holder = new ViewHolder();

            contentView = View.inflate(mContext, R.layout.item_screen_shots, null);
            holder.tvShots = (TextView) contentView.findViewById(R.id.issScreenText);
            holder.mImage = (ImageView) contentView.findViewById(R.id.issImag);

            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        // Example: a bean whose getShots returns 2 shows "2X".
        holder.tvShots.setText(shotbeans.get(position).getShots() + "X");

        ScreenShotBean shotBean = shotbeans.get(position);
        // Visibility is set in both branches because a recycled row would otherwise keep the
        // previous bean's indicator state.
        if (shotBean.isShow()) {
            holder.mImage.setVisibility(View.VISIBLE);
        } else {
            holder.mImage.setVisibility(View.GONE);
        }
        return contentView;
    }

    /**
     * Caches the two row views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView tvShots;
        ImageView mImage;
    }
}
