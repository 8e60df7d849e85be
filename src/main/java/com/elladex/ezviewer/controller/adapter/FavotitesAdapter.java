/*
 * Lists favorites by name in a plain BaseAdapter. Row views are reused through convertView, the
 * name view is looked up on each bind, and positions serve as item ids.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elladex.ezviewer.model.db.bean.FavoritesChannelBean;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

/**
 * 收藏夹列表的适配器; keeps the caller's list, so removals there show after notifyDataSetChanged.
 */
public class FavotitesAdapter extends BaseAdapter {
	private List<FavoritesChannelBean> mFavorites;
	private Context mContext;

	public FavotitesAdapter(List<FavoritesChannelBean> favorites, Context context) {
		this.mFavorites = favorites;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// A null list shows as empty instead of failing.
		return mFavorites == null ? 0 : mFavorites.size();
	}

	@Override
	public Object getItem(int position) {
		return mFavorites.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so the id of every later favorite shifts down by one when an earlier
		// favorite is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_favorites_list, null);
		}
		TextView tvName = (TextView) convertView.findViewById(R.id.iflDeviceName);
		tvName.setText(mFavorites.get(position).getFavoritesName());
		return convertView;
	}
}
