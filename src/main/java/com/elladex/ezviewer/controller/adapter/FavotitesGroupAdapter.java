/*
 * Lists the channels of one favorite group, one row per ChannelBean, reusing row views through
 * convertView. The count treats a null list as empty, and positions serve as item ids.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elladex.ezviewer.model.db.bean.ChannelBean;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

/**
 * Channels of one favorite; keeps the caller's list, so removals there show after
 * notifyDataSetChanged.
 */
public class FavotitesGroupAdapter extends BaseAdapter {
	private List<ChannelBean> mChannels;
	private Context mContext;

	public FavotitesGroupAdapter(List<ChannelBean> channels, Context context) {
		this.mChannels = channels;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// Zero rows for a null list.
		return mChannels == null ? 0 : mChannels.size();
	}

	@Override
	public Object getItem(int position) {
		return mChannels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position ids shift when an earlier channel is removed from the shared list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_favorites_group_list, null);
		}
		ChannelBean channel = mChannels.get(position);
		// The channel name, or the device name when the channel has none
		String name = channel.getChannelName() != null ? channel.getChannelName() : channel.getDeviceName();
		((TextView) convertView.findViewById(R.id.ifglCamearName)).setText(name);
		return convertView;
	}
}
