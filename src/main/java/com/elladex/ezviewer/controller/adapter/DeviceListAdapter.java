/*
 * Binds a list of DeviceInfoBean objects to device rows, reusing row views through a ViewHolder
 * kept in each row's tag. Each row shows the device name and an icon chosen by how the device logs
 * in. Cloud devices show whether they were shared, and other devices show their login state from
 * DeviceListManager. The share view appears only for cloud devices that were not shared.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.DeviceListManager;

import java.util.List;

/**
 * 设备管理列表的适配器. A row shows the device name and kind; its action bar holds edit, share
 * (own cloud devices only) and delete.
 */
public class DeviceListAdapter extends BaseAdapter {
	private List<DeviceInfoBean> mDevices;
	private Context mContext;

	public DeviceListAdapter(List<DeviceInfoBean> devices, Context context) {
		this.mDevices = devices;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mDevices == null ? 0 : mDevices.size();
	}

	@Override
	public Object getItem(int position) {
		return mDevices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_device_list, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.ielName);
			holder.ivType = (ImageView) convertView.findViewById(R.id.equipmentType);
			holder.share = convertView.findViewById(R.id.ielShare);
			// Storing the holder in the tag saves the findViewById lookups when the row is reused.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DeviceInfoBean device = mDevices.get(position);
		holder.tvName.setText(device.getN2() != null ? device.getN2() : device.getN());
		// Login type 1 is treated as cloud, and any other value takes the local branch.
		boolean cloud = device.getLoginType() == 1;
		// Only the exact text "true" counts as shared, and a null sf counts as not shared.
		boolean shared = "true".equals(device.getSf());
		if (cloud) {
			holder.ivType.setBackgroundResource(shared ? R.drawable.device_sharing : R.drawable.device_cloud_315);
		} else {
			// Local devices show their login state, as the manager knows it
			DeviceInfoBean saved = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(device.getDeviceId());
			// Demo devices always show online. Other devices need the manager's record with login
			// status 1, so a device the manager does not know shows offline.
			boolean online = device.isDemoDevice() || (saved != null && saved.getmLoginStatus() == 1);
			holder.ivType.setBackgroundResource(online ? R.drawable.nvr_online : R.drawable.nvr_offline);
		}
		// For example, a cloud device whose sf is "true" hides share, and so does every local
		// device.
		holder.share.setVisibility(cloud && !shared ? View.VISIBLE : View.GONE);
		return convertView;
	}

	class ViewHolder {
		TextView tvName;
		ImageView ivType;
		View share;
	}
}
