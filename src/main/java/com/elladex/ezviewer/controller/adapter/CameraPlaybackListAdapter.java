/*
 * Adapts a list of DeviceBean objects to an ExpandableListView. Each DeviceBean is a group, drawn
 * from its DeviceInfoBean, and its ChannelInfoBean list gives the children. Rows are inflated once
 * and reused through convertView, and positions serve as ids. The list and context are protected
 * so a subclass can draw its own rows over the same data.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

/**
 * 回放通道列表的适配器: devices as groups, their channels as children. CameraLiveListAdapter adds
 * selection to it.
 */
public class CameraPlaybackListAdapter extends BaseExpandableListAdapter {
	/**
	 * Held by reference, so changes the caller makes to this list show after notifyDataSetChanged.
	 * getGroupCount treats null as no groups.
	 */
	protected List<DeviceBean> mDeviceBeans;
	protected Context mContext;

	public CameraPlaybackListAdapter(Context context, List<DeviceBean> glist) {
		this.mContext = context;
		this.mDeviceBeans = glist;
	}

	@Override
	public int getGroupCount() {
		return mDeviceBeans == null ? 0 : mDeviceBeans.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mDeviceBeans.get(groupPosition).getChannelInfoBeans().size();
	}

	@Override
	public DeviceInfoBean getGroup(int groupPosition) {
		return mDeviceBeans.get(groupPosition).getDeviceInfoBean();
	}

	@Override
	public ChannelInfoBean getChild(int groupPosition, int childPosition) {
		return mDeviceBeans.get(groupPosition).getChannelInfoBeans().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups, e.g. the first child of every group is 0. Child ids only
		// have to be unique within their group.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// With unstable ids the list view does not rely on these position ids surviving a data
		// change.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_playback_camera_group, null);
		}
		DeviceInfoBean group = getGroup(groupPosition);
		((TextView) convertView.findViewById(R.id.ipcgGroupName)).setText(group.getN2() != null ? group.getN2() : group.getN());
		convertView.findViewById(R.id.ipcgArrow).setBackgroundResource(isExpanded ? R.drawable.ivarrow_unfold : R.drawable.ivarrow_fold);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_playback_camera_child, null);
		}
		ChannelInfoBean channel = getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.ipccChildName)).setText(channel.getVideoChlDetailInfoBean().getSzChlName());
		// Status 1 shows the online icon, and any other value shows offline.
		boolean online = channel.getVideoChlDetailInfoBean().getEnStatus() == 1;
		convertView.findViewById(R.id.ipccArrow).setBackgroundResource(online ? R.drawable.ipc_online : R.drawable.ipc_offline);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the list deliver child click events.
		return true;
	}
}
