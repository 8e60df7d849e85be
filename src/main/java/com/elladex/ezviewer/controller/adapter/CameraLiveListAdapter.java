/*
 * Extends the playback channel list with check boxes so the user can pick channels for live view.
 * The selection lives in the ChannelInfoBean objects themselves. The constructor clears it, the
 * group and child check boxes write it, and getSelectChannelBeans and
 * getSelectFavoredDeviceInfoBeans read it back. Every change goes through selectionChanged, which
 * redraws the list so group boxes follow their children and posts the new count on the event bus.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.DeviceListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时预览通道选择列表的适配器. Groups are favorites and devices, children their channels; every
 * change of the selection posts 57411 with the number of checked channels.
 */
public class CameraLiveListAdapter extends CameraPlaybackListAdapter {

	public CameraLiveListAdapter(Context context, List<DeviceBean> glist) {
		// A null list becomes an empty one, so the loops below and getGroupCount see zero groups.
		super(context, glist == null ? new ArrayList<DeviceBean>() : glist);
		// The channel beans are shared with the channel manager, so a new list starts unchecked
		for (DeviceBean deviceBean : mDeviceBeans) {
			for (ChannelInfoBean channel : deviceBean.getChannelInfoBeans()) {
				channel.setChecked(false);
			}
		}
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_camera_group, null);
		}
		DeviceInfoBean group = getGroup(groupPosition);
		final List<ChannelInfoBean> channels = mDeviceBeans.get(groupPosition).getChannelInfoBeans();
		((TextView) convertView.findViewById(R.id.tvGroupName)).setText(group.getN2() != null ? group.getN2() : group.getN());
		ImageView ivState = (ImageView) convertView.findViewById(R.id.ivArrowNVR);
		// Favorite groups get a fixed icon. A device group shows online if it is a demo device, or
		// if DeviceListManager's record for its id reports login status 1. A missing record shows
		// offline.
		if (group.isFromFavor()) {
			ivState.setBackgroundResource(R.drawable.favorites_one_2);
		} else {
			DeviceInfoBean saved = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(group.getDeviceId());
			boolean online = group.isDemoDevice() || (saved != null && saved.getmLoginStatus() == 1);
			ivState.setBackgroundResource(online ? R.drawable.nvr_online : R.drawable.nvr_offline);
		}
		convertView.findViewById(R.id.ivArrow).setBackgroundResource(isExpanded ? R.drawable.ivarrow_unfold : R.drawable.ivarrow_fold);

		// A group counts as checked only if it has channels and each one is checked. For example,
		// two channels with one checked leave the group box unchecked, and an empty group is never
		// checked.
		boolean all = !channels.isEmpty();
		for (ChannelInfoBean channel : channels) {
			all &= channel.isChecked();
		}
		CheckBox cbGroup = (CheckBox) convertView.findViewById(R.id.cbGroup);
		// Removing the listener first keeps setChecked on a recycled row from firing the previous
		// group's listener and changing that group's channels.
		cbGroup.setOnCheckedChangeListener(null);
		cbGroup.setChecked(all);
		// Checking a group checks all its channels; unchecking clears them all
		cbGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// channels is captured from this bind, so the listener acts on the group the row
				// shows now, not on the group it showed before it was recycled.
				for (ChannelInfoBean channel : channels) {
					channel.setChecked(isChecked);
				}
				// The redraw updates every child box to the new group state.
				selectionChanged();
			}
		});
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_livelist_camera_child, null);
		}
		final ChannelInfoBean channel = getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.tvChildName)).setText(channel.getVideoChlDetailInfoBean().getSzChlName());
		boolean online = channel.getVideoChlDetailInfoBean().getEnStatus() == 1;
		convertView.findViewById(R.id.ivArrow).setBackgroundResource(online ? R.drawable.ipc_online : R.drawable.ipc_offline);
		((TextView) convertView.findViewById(R.id.cbStatus)).setText(online ? R.string.online : R.string.offline);
		CheckBox cbChild = (CheckBox) convertView.findViewById(R.id.cbChild);
		// Cleared for the same reason as in getGroupView: binding a recycled row must not fire the
		// previous channel's listener.
		cbChild.setOnCheckedChangeListener(null);
		cbChild.setChecked(channel.isChecked());
		cbChild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				channel.setChecked(isChecked);
				// The redraw also recomputes the group box. For example, checking the last
				// unchecked channel makes its group show checked.
				selectionChanged();
			}
		});
		return convertView;
	}

	private void selectionChanged() {
		notifyDataSetChanged();
		// The posted value is the total across all groups, found by a full scan on each change.
		EventBusUtil.getInstance().post(new ViewMessage(57411, getSelectChannelBeans().size()));
	}

	/** The checked channels, group by group. */
	public List<ChannelInfoBean> getSelectChannelBeans() {
		// Empty when nothing is checked, and the order is group order, then channel order within
		// each group.
		List<ChannelInfoBean> selected = new ArrayList<ChannelInfoBean>();
		for (DeviceBean deviceBean : mDeviceBeans) {
			for (ChannelInfoBean channel : deviceBean.getChannelInfoBeans()) {
				if (channel.isChecked()) {
					selected.add(channel);
				}
			}
		}
		return selected;
	}

	/** The favorite groups that have a checked channel. */
	public List<DeviceInfoBean> getSelectFavoredDeviceInfoBeans() {
		List<DeviceInfoBean> selected = new ArrayList<DeviceInfoBean>();
		for (DeviceBean deviceBean : mDeviceBeans) {
			// Device groups are skipped, so their checked channels add nothing to this list.
			if (!deviceBean.getDeviceInfoBean().isFromFavor()) {
				continue;
			}
			for (ChannelInfoBean channel : deviceBean.getChannelInfoBeans()) {
				if (channel.isChecked()) {
					selected.add(deviceBean.getDeviceInfoBean());
					// break adds each favorite once, however many of its channels are checked.
					break;
				}
			}
		}
		return selected;
	}
}
