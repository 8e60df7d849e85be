/*
 * Feeds an expandable list where each group is a device and each child is one of its channels, so
 * the user can tick channels to add to favorites. Group rows refresh the device's login status
 * from DeviceListManager before choosing the online or offline icon. Child rows show the channel
 * name, and channels already in favorites are marked and disabled. Check boxes write into the
 * shared DeviceInfoBean and ChannelInfoBean flags: a group tick sets all of its channels, and
 * unticking a channel marks its group as partly checked. getSelectChannelBeans then reads those
 * flags to collect the ticked channels that are not yet favorites.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elladex.base.utils.LogUtil;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.DeviceListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏夹通道选择列表的适配器
 * 
 */
public class FavoritesCameraListAdapter extends BaseExpandableListAdapter {
	
	private static final boolean debug = true;
	private static final String TAG = FavoritesCameraListAdapter.class
			.getSimpleName();
	/**
	 * The caller's list, kept by reference; a null list gives no groups.
	 */
	List<DeviceBean> mDeviceBeans;
	
	Context mContext;
	public FavoritesCameraListAdapter(Context context, List<DeviceBean> glist) {
		super();
		this.mContext = context;
		mDeviceBeans = glist;
		LogUtil.i(debug, TAG,"【FavoritesCameraListAdapter.FavoritesCameraListAdapter()】"+"【mDeviceBeans="+mDeviceBeans+"】");
	}

	@Override
	public int getGroupCount() {
		return mDeviceBeans == null ? 0
				: mDeviceBeans.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mDeviceBeans == null ? 0
				: mDeviceBeans.get(groupPosition).getChannelInfoBeans().size();
	}

	@Override
	public DeviceInfoBean getGroup(int groupPosition) {
		return mDeviceBeans.get(groupPosition).getDeviceInfoBean();
	}

	@Override
	public ChannelInfoBean getChild(int groupPosition, int childPosition) {
		return mDeviceBeans.get(groupPosition).getChannelInfoBeans()
				.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// All ids are 0 and hasStableIds returns false, so the list view can't use ids to track
		// rows.
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder gHolder;
		if (convertView == null) {
			gHolder = new GroupHolder();
			convertView = View.inflate(mContext, R.layout.item_camera_group,
					null);
			gHolder.tvGName = (TextView) convertView
					.findViewById(R.id.tvGroupName);
			gHolder.ivArrow = (ImageView) convertView
					.findViewById(R.id.ivArrow);
			gHolder.ivArrowNVR = (ImageView) convertView
					.findViewById(R.id.ivArrowNVR);
			gHolder.cbCheck = (CheckBox) convertView
					.findViewById(R.id.cbGroup);
			
			convertView.setTag(gHolder);
		} else {
			gHolder = (GroupHolder) convertView.getTag();
		}
		final DeviceInfoBean groupBean = getGroup(groupPosition);
		
		String strDeviceId = groupBean.getDeviceId();
		//从Global 中去取已经登陆成功的设备设备状态
		DeviceInfoBean savedDeviceInfo = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(strDeviceId);
		//更新一下设备状态
		if (null != savedDeviceInfo)
		{
			groupBean.setmLoginStatus(savedDeviceInfo.getmLoginStatus());
		}

		//展示N2设备名称
		String szDevIP = groupBean.getsDevIP();
		
		// The name shows N2 when set and falls back to N.
		if (groupBean.getN2() != null) {
			gHolder.tvGName.setText(groupBean.getN2());
		}else {
			gHolder.tvGName.setText(groupBean.getN());
		}

		// Demo devices always show the online icon; other devices show it only when mLoginStatus
		// is 1.
		if (groupBean.isDemoDevice()) {
			gHolder.ivArrowNVR.setBackgroundResource(R.drawable.nvr_online);
		} else {
			if (groupBean.mLoginStatus == 1) {
				gHolder.ivArrowNVR.setBackgroundResource(R.drawable.nvr_online);
			}else {
				gHolder.ivArrowNVR.setBackgroundResource(R.drawable.nvr_offline);
			}
		}
		
		if (mDeviceBeans==null) {
			gHolder.ivArrow.setBackgroundResource(R.drawable.ipc_online);
		} else{
			// The arrow icon follows the group's expansion state.
			if (isExpanded) {
				gHolder.ivArrow.setBackgroundResource(R.drawable.ivarrow_unfold);//展开
			} else {
				gHolder.ivArrow.setBackgroundResource(R.drawable.ivarrow_fold);//缩进
			}
		}
		
		// While a group is partly checked, its checkbox shows unchecked. The listener is detached
		// while syncing, so it can't overwrite each child's own choice.
		gHolder.cbCheck.setOnCheckedChangeListener(null);
		gHolder.cbCheck.setChecked(groupBean.isChecked && !groupBean.isParticalChecked);

		gHolder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// A group tick clears the partial flag and gives every channel the same state,
				// favorites included, then refreshes so the child boxes redraw;
				// getSelectChannelBeans later skips the favorites.
				groupBean.setChecked(isChecked);
				groupBean.isParticalChecked = false;
				List<ChannelInfoBean> childList=mDeviceBeans.get(groupPosition).getChannelInfoBeans();
				int childsize=childList.size();
				for (int i = 0; i < childsize; i++) {
					childList.get(i).setChecked(isChecked);
				}
				notifyDataSetChanged();
			}
		});
		
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder cHolder;
		if (convertView == null) {
			cHolder = new ChildHolder();
			convertView = View.inflate(mContext,
					R.layout.item_livelist_camera_child, null);
			cHolder.tvCName = (TextView) convertView
					.findViewById(R.id.tvChildName);
			cHolder.cbCheck = (CheckBox) convertView
					.findViewById(R.id.cbChild);
			cHolder.tvStatus = (TextView) convertView
					.findViewById(R.id.cbStatus);
			cHolder.ivArrow = (ImageView) convertView
					.findViewById(R.id.ivArrow);
			convertView.setTag(cHolder);
		} else {
			cHolder = (ChildHolder) convertView.getTag();
		}
		final ChannelInfoBean camearBean = getChild(groupPosition, childPosition);
		
		// The name is HTML-escaped before the font tag is added, so characters such as < or & in
		// it show literally while the tag still colours the favorite note.
		String strChannelName = TextUtils.htmlEncode(camearBean.getVideoChlDetailInfoBean()
				.getSzChlName());
		
		//已收藏的通道在名称后加注提示
		if (camearBean.isFavorate) {
			strChannelName += "<font color=\"#4e96e5\">("+mContext.getString(R.string.has_favorites)+")</font>";
		}
		
		cHolder.tvCName.setText(Html.fromHtml(strChannelName));
		int enStatus = camearBean.getVideoChlDetailInfoBean().getEnStatus();
		
		//离线
		if (enStatus == 0) {
			cHolder.ivArrow.setBackgroundResource(R.drawable.ipc_offline);
			cHolder.tvStatus.setText(R.string.offline);
		} else if (enStatus == 1){
		//在线
			cHolder.ivArrow.setBackgroundResource(R.drawable.ipc_online);
			cHolder.tvStatus.setText(R.string.online);
		}

		//收藏界面隐藏状态文字
		cHolder.tvStatus.setVisibility(View.GONE);

		// The listener is detached before the box is synced to the bean; otherwise setChecked
		// would write back into the bean and could mark the group as partly checked.
		cHolder.cbCheck.setOnCheckedChangeListener(null);
		
		boolean bFavorate = camearBean.isFavorate;
		LogUtil.i(debug, TAG,"【FavoritesCameraListAdapter.getChildView()】"+"【isFavorate="+bFavorate+"】");
		//已收藏的通道不可选
		if (bFavorate) {
			// setChecked(false) comes before disabling. The listener is detached here, so it
			// doesn't touch the bean or the device.
			cHolder.cbCheck.setChecked(false);
			cHolder.cbCheck.setEnabled(false);
		}else {
			cHolder.cbCheck.setEnabled(true);
			cHolder.cbCheck.setChecked(camearBean.isChecked());
		}

		cHolder.cbCheck
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						camearBean.setChecked(isChecked);
						// Unticking a channel flags its group as partly checked and refreshes, so
						// the group box redraws unchecked; ticking a channel changes only that
						// channel.
						if (!isChecked) {
							getGroup(groupPosition).isParticalChecked = true;
							notifyDataSetChanged();
						}
					}
				});
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class GroupHolder {
		TextView tvGName;
		CheckBox cbCheck;
		ImageView ivArrow;
		ImageView ivArrowNVR;
	}

	class ChildHolder {
		TextView tvCName;
		CheckBox cbCheck;
		TextView tvStatus;
		ImageView ivArrow;
	}
	
	/**
	 * Walks devices and then channels in list order and returns a new list of channels that are
	 * checked and not already favorites; the list is empty when none qualify.
	 */
	public List<ChannelInfoBean> getSelectChannelBeans(){
		List<ChannelInfoBean> channelInfoBeans = new ArrayList<ChannelInfoBean>();
		int count = mDeviceBeans.size();
		for (int i = 0; i < count; i++) {
			DeviceBean deviceBean = mDeviceBeans.get(i);
			List<ChannelInfoBean> mChannelInfoBeans = null;
			
			mChannelInfoBeans = deviceBean.getChannelInfoBeans();
			
			int countChild = mChannelInfoBeans.size();
			for (int j = 0; j < countChild; j++) {
				ChannelInfoBean channelInfoBean = mChannelInfoBeans.get(j);
				LogUtil.i(debug, TAG,"【FavoritesCameraListAdapter.getSelectChannelBeans()】"+"【channelInfoBean="+channelInfoBean+"】");
				if (channelInfoBean.isChecked) {
					//当前通道如果已经被收藏，不用再次添加到收藏夹中
					if ( !channelInfoBean.isFavorate ) {
						channelInfoBeans.add(channelInfoBean);
					}
				}
			}
		}
		return channelInfoBeans;
	}
}
