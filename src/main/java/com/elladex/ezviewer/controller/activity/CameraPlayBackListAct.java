/*
 * Lists the stored devices as expandable channel groups so that a channel and a start time can be
 * chosen for playback. initData joins the stored devices with DeviceListManager and
 * ChannelListManager, and refreshUI binds the result and toggles the empty hint. Tapping a channel
 * opens a date-time picker preset to four hours before the listeners were attached. OK turns the
 * chosen time into a start/end pair, posts it with the channel in a ViewMessage and closes; Cancel
 * only dismisses. The isclick flag, shared by the tap handler, both buttons and
 * onConfigurationChanged, ensures only one picker is open at a time.
 */
package com.elladex.ezviewer.controller.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.datetimepicker.DateTimePickDialogUtil;
import com.elladex.base.mvp.view.expandablelistview.ExpandableFreshListView;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.mvp.view.pullview.AbOnListViewListener;
import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.controller.adapter.CameraPlaybackListAdapter;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_playback_camera_list)
public class CameraPlayBackListAct extends FragActBase implements AbOnListViewListener {

	/**
	 * Passed as the enable argument of every LogUtil.i call in this class.
	 */
	private static final boolean debug = true;
	private static final String TAG = CameraPlayBackListAct.class.getSimpleName();

	@ViewById(R.id.apclCamearList)
	ExpandableFreshListView elListView;
	@ViewById(R.id.playbacktext)
	TextView mplaybacktext;

	private List<DeviceBean> mDeviceList;
	private CameraPlaybackListAdapter mAdapter;
	private List<DeviceInfoBean> equipments;

	/**
	 * The current picker, kept in a field so that onConfigurationChanged can cancel it.
	 */
	AlertDialog timePicKDialog;
	/**
	 * False from a channel tap until OK, Cancel or a configuration change sets it back to true.
	 */
	private boolean isclick = true;//防止重复弹出时间选择框

	@Click(R.id.llBack)
	void clickBack() { this.finish();}

	@Click(2131296530)
	void clickAddCamera() {
		//在回放中，点击添加按钮，通过标志位，判断是从哪个界面进入的添加设备界面
		SharedXmlUtil.getInstance(mContext).write(KeysConster.playBackAddCamrar, "playBackAddCamrar");
		openAct(AddDeviceAct.class, true);
	}

	@AfterViews
	void main() {
		elListView.setPullRefreshEnable(false);
		elListView.setPullLoadEnable(false);
		elListView.setAbOnListViewListener(this);
		elListView.getFooterView().setVisibility(View.GONE);

		initData();
		setListener();
	}


	 /**屏幕旋转时关闭时间选择框，并允许再次弹出*/
	 @Override
	 public void onConfigurationChanged(Configuration newConfig) {
		 super.onConfigurationChanged(newConfig);
		 // The field is never cleared, so any later rotation cancels the old dialog reference
		 // again and re-enables taps.
		 if (timePicKDialog != null) {
			 timePicKDialog.cancel();
			 isclick = true;
		 }
	 }


	private void setListener() {
		// Computed once, when the listeners are attached, not on each tap. 4*60*60*1000 is
		// 14,400,000 ms, so if main runs at 14:30 the picker opens preset to 10:30.
		final long startTime = System.currentTimeMillis() - 4 * 60 * 60 * 1000;
		LogUtil.i(debug, TAG, "【CameraPlayBackListAct.setListener()】【startTime=" + startTime + "】");
		// The preset is formatted as year, month, day, hour and minute, which is the string
		// DateTimePickDialogUtil is given.
		final String initStartDateTime = AbDateUtil.getStringByFormat(startTime, "yyyy年MM月dd日 HH:mm");
		elListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {

				if (isclick) {
					isclick = false;
					// This TextView is only a target handed to the picker; it is never added to
					// the layout.
					final TextView tv = new TextView(mContext);
					final DateTimePickDialogUtil dateTimePicKDialog =
							new DateTimePickDialogUtil(mContext, initStartDateTime);
					timePicKDialog = dateTimePicKDialog.dateTimePicKDialog(tv);
					// Because the dialog cannot be cancelled, the back key cannot close it; only
					// the two buttons or a rotation reset isclick.
					timePicKDialog.setCancelable(false);
					timePicKDialog.setButton(mContext.getString(R.string.button_ok), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The chosen time is read as a string and parsed to milliseconds. The
							// channel is taken from mDeviceList at OK time, using the group and
							// child positions captured when the row was tapped.
							final String inputStartDateTime = dateTimePicKDialog.getDialogTime();
							long strinTimeToLongTimeMs = TimeFormatePresenter.getStrinTimeToLongTimeM(inputStartDateTime);
							List<ChannelInfoBean> channelInfoBeans = mDeviceList.get(groupPosition).getChannelInfoBeans();
							ChannelInfoBean channelInfoBean = channelInfoBeans.get(childPosition);
							LogUtil.i(debug, TAG, "【CameraPlayBackListAct.setListener().new OnChildClickListener() 】【channelInfoBean=" + channelInfoBean + "】");

							// The payload order is the start/end array first and the channel
							// second, and receivers that read it by index depend on that order.
							final String[] startAndEndTime = TimeFormatePresenter.changeTimeToStartAndEndTime(strinTimeToLongTimeMs);

							List<Object> object = new ArrayList<>();
							object.add(startAndEndTime);
							object.add(channelInfoBean);
							post(new ViewMessage(57379, object));
							// Reset before finish, so the flag is consistent if the activity
							// lingers.
							isclick = true;
							LogUtil.i(debug, TAG, "【CameraPlayBackListAct.setListener().setButton】【isclick=" + isclick + "】");
							finish();
						}
					});
					timePicKDialog.setButton2(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isclick = true;
							LogUtil.i(debug, TAG, "【CameraPlayBackListAct.setListener().setButton2】【isclick=" + isclick + "】");
							timePicKDialog.dismiss();
						}
					});
				}

				// Taps that arrive while isclick is false fall through to this line without
				// opening a picker.
				return false;
			}
		});

		elListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Expanding one group collapses every other group, so at most one group is open.
				for (int i = 0; i < mAdapter.getGroupCount(); i++) {
					if (groupPosition != i) {// 关闭其他分组
						elListView.collapseGroup(i);
					}
				}
			}
		});
	}

	public void initData() {
		// 判断是否已经登陆，或者是离线状态
		boolean isLogin = SharedXmlUtil.getInstance(mContext).read(KeysConster.isLogin, false);

		// The user id is read only on the logged-in path.
		if (isLogin) {
			String uid = LocalDataModel.getInstance(mContext).getUserId();
			equipments = LocalDataModel.getInstance(mContext).getAllDeviceList(uid);
		} else {
			equipments = LocalDataModel.getInstance(mContext).getLocalDeviceList();
		}
		if (equipments == null || equipments.size() < 0) {

		} else {
			mDeviceList = new ArrayList<>();
			for (int i = 0; i < equipments.size(); i++) {
				DeviceInfoBean info = equipments.get(i);
				String deviceId = info.getDeviceId();
				info = DeviceListManager
						.getInstance().getDeviceInfoBeanByDeviceId(deviceId);

				// Channels are fetched before the null check, so the lookup also runs for devices
				// that are then dropped.
				List<ChannelInfoBean> clist = ChannelListManager
						.getInstance().getChannelInfoByDeviceId(deviceId);
				if (info != null) {
					List<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
					for (int j = 0; j < clist.size(); j++) {

						ChannelInfoBean channelInfoBean = clist.get(j);
						channelInfoBeans.add(channelInfoBean);
					}

					DeviceBean deviceBean = new DeviceBean(info, channelInfoBeans);
					mDeviceList.add(deviceBean);
				}
			}
		}
		refreshUI();
	}

	@Override
	public void onEventMainThread(APIMessage event) {

	}

	@Override
	public void onEventMainThread(ViewMessage event) {
		switch (event.event) {
		// One message reloads the list; the other closes this screen.
		case 57386:
			initData();
			break;
		case 41006:
			finish();
		   break;
		default:
			break;
		}
	}

	public void setSubClassContext() {
	}

	public void iniTheme() {
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void refreshUI() {
		// The empty hint is updated only when mDeviceList exists, and it is based on the stored
		// list in equipments.
		if (mDeviceList != null) {
			mAdapter = new CameraPlaybackListAdapter(mContext, mDeviceList);
			elListView.setAdapter(mAdapter);
			elListView.setGroupIndicator(null);
			if (equipments == null || equipments.size() == 0) {
				mplaybacktext.setVisibility(View.VISIBLE);
			}else {
				mplaybacktext.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode,
											Intent data) {
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Portrait is the default when no orientation setting is stored.
		boolean isPortrait = SharedXmlUtil.getInstance(mContext).read(KeysConster.isPortrait, true);
		if (isPortrait) {
			AbScreenUtil.setPortrait(mContext);
		} else {
			AbScreenUtil.setDefaultScreen(mContext);
		}
	}
}
