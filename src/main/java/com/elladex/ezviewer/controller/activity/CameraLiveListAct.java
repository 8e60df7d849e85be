/*
 * Shows the user's devices and favourite channel groups in an expandable, pull-to-refresh list
 * where channels can be picked and handed off for live preview. Loading runs in two hops:
 * getEquipmentsFromDB reads the device list on a background thread, createDataForAdater then pairs
 * each device with its channels on the UI thread and puts favourite groups in front, and
 * refreshAdapterUI rebuilds the adapter. Event-bus messages update the start button's count, log a
 * device out, or schedule a delayed reload through safeRefresh. startLive checks the selection
 * rules before passing channels to RealPlayChannel and closing the screen.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.expandablelistview.ExpandableFreshListView;
import com.elladex.base.mvp.view.pullview.AbOnListViewListener;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.NetworkUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.controller.adapter.CameraLiveListAdapter;
import com.elladex.ezviewer.model.db.bean.ChannelBean;
import com.elladex.ezviewer.model.db.bean.FavoritesChannelBean;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.fenrora.airplayer.bean.VideoChlDetailInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;
import com.lanvitia.play.utils.RealPlayChannel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_live_camera_list)
public class CameraLiveListAct extends FragActBase implements AbOnListViewListener{
	private static final boolean debug = true;
	private static final String TAG = CameraLiveListAct.class.getSimpleName();

	@ViewById(R.id.aclCamearList)
	ExpandableFreshListView elListView;

	@ViewById(R.id.aclStart)
	Button btnStart;

	/**设备列表**/
	private List<DeviceInfoBean> equipments;

	/**
	 * Replaced on every refreshAdapterUI call and null until the first load finishes; startLive
	 * and the group-expand listener always read whichever adapter is current.
	 */
	private CameraLiveListAdapter mAdapter;

	@ViewById(R.id.cameratext)
	TextView mText;
	/**
	 * 设备列表
	 */
	private List<DeviceBean> mDeviceList;

	@Click(R.id.ctb_imbBack)
	void clickBack(){
		finish();
	}
	@Click(R.id.idm_ibtAdd)
	void clickAdd(){
		// The preference is written before AddDeviceAct opens, so it is already set when that
		// screen starts.
		SharedXmlUtil.getInstance(mContext).write(KeysConster.playBackAddCamrar,"realPlayAddCamrar");
		openAct(AddDeviceAct.class,true);
	}
	@Click(R.id.aclStart)
	void clickStartLive(){
		startLive();
	}

	@AfterViews
	void main(){
		String startLive = getString(R.string.camear_start_live);
		LogUtil.i(debug, TAG, "【CameraLiveListAct.main()】【 Start】");
		elListView.setPullLoadEnable(false);//上拉加载选项关闭
		elListView.setPullRefreshEnable(true);//下拉刷新
		elListView.setAbOnListViewListener(this);

		// Pull-to-load is disabled above, so the footer would only take up space.
		elListView.getFooterView().setVisibility(View.GONE);
		// The count starts at zero and is later updated by view event 57411.
		btnStart.setText(startLive+"(0)");

		// Returns at once; the list is filled later, when the background load posts back to the UI
		// thread.
		getEquipmentsFromDB();
		LogUtil.i(debug, TAG, "【CameraLiveListAct.main()】【 End】");
	}

	private void setListener() {
		// Runs after every adapter rebuild, so the listeners are registered again on each refresh.
		elListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
										int groupPosition, int childPosition, long id) {
				// groupPosition indexes mDeviceList directly, which matches the adapter because
				// the adapter is built from this same list, favourite groups included. Returning
				// false leaves the click to default handling.
				ChannelInfoBean channelInfoBean = mDeviceList.get(groupPosition).getChannelInfoBeans().get(childPosition);
				LogUtil.i(debug, TAG, "【CameraLiveListAct.】【v="+channelInfoBean+"】");
				return false;
			}
		});

		elListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				// 收缩其他
				for (int i = 0; i < mAdapter.getGroupCount(); i++) {
					if (groupPosition == i) {
						continue;
					}
					elListView.collapseGroup(i);
				}
			}
		});
	}

	/**
	 * 获取设备
	 */
	@Background
	public void getEquipmentsFromDB() {
		LogUtil.i(debug, TAG, "【CameraLiveListAct.initData()】【 Start】");
		// When the flag is absent the user is treated as logged out, and only the local device
		// list is read.
		boolean isLogin = SharedXmlUtil.getInstance(mContext).read(KeysConster.isLogin, false);
		String uid = LocalDataModel.getInstance(mContext).getUserId();
		if(isLogin){
			equipments = LocalDataModel.getInstance(mContext).getAllDeviceList(uid);
			LogUtil.e(debug, TAG, "【CameraLiveListAct.initData()】"+ equipments);
		}else{
			equipments = LocalDataModel.getInstance(mContext).getLocalDeviceList();
		}

		// createDataForAdater is @UiThread, so this call is posted to the main thread; equipments
		// is the field that carries the result between the two threads.
		createDataForAdater();

		LogUtil.i(debug, TAG, "【CameraLiveListAct.initData()】【 End】");
	}

	@UiThread
	void createDataForAdater() {
		// When equipments is null, mDeviceList is not rebuilt and keeps its earlier value or stays
		// null. The favourites step is skipped too, and refreshAdapterUI then shows the empty-list
		// toast.
		if (equipments != null) {
			mDeviceList = new ArrayList<>();
			for(int i=0;i<equipments.size();i++) {
				DeviceInfoBean deviceInfo = equipments.get(i);
				String deviceId = deviceInfo.getDeviceId();
				// The manager's live bean is used, not the stored one; devices the manager does
				// not know are left out. The stored display name (N2) is copied onto the live
				// bean.
				DeviceInfoBean deviceInfoBean = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(deviceId);
				LogUtil.i(debug, TAG, "【CameraLiveListAct.createDataForAdater()】deviceInfoBean:" + deviceInfoBean+"i = "+i);
				if (deviceInfoBean != null) {
					deviceInfoBean.setN2(deviceInfo.getN2());
					List<ChannelInfoBean> clist=	ChannelListManager.getInstance().getChannelInfoByDeviceId(deviceId);
					LogUtil.i(debug, TAG, "【CameraLiveListAct.createDataForAdater()】 clist:"+ clist+"deviceId = "+deviceId);
					List<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
					// Copies the channels into a new list, so the DeviceBean does not hold the
					// manager's list object; the channel objects themselves are shared.
					for (int j=0;j < clist.size();j++) {
						ChannelInfoBean channelInfoBean = clist.get(j);
						channelInfoBeans.add(channelInfoBean);
					}
					DeviceBean deviceBean = new DeviceBean(deviceInfoBean,channelInfoBeans);
					mDeviceList.add(deviceBean);
					LogUtil.i(debug, TAG, "【CameraLiveListAct.initData()】【deviceBean="+deviceBean+",channelInfoBeans="+channelInfoBeans+"】");
				}
			}
		}

		String userId = LocalDataModel.getInstance(mContext).getUserId();
		if(userId != null){
				// Favourites load only when a user id exists, and only if equipments was non-null
				// (checked next).
				List<FavoritesChannelBean> channelList = LocalDataModel.getInstance(mContext).getFavoritesChannelListById(userId);
				if (equipments != null) {
					for (int i = 0; i < channelList.size(); i++) {
						FavoritesChannelBean channelBean = channelList.get(i);
						int id = channelBean.getId();
						// A synthetic group header with no device id, named after the favourite
						// and flagged fromFavor so it can be told apart from real devices.
						DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
						deviceInfoBean.setN2(channelBean.getFavoritesName());
						deviceInfoBean.setFromFavor(true);
						int gridsize = channelBean.getGridsize();
						List<ChannelBean> channelBeans = LocalDataModel.getInstance(mContext).getFavoritesChannelById(id);
						List<ChannelInfoBean> infoBeans = new ArrayList<ChannelInfoBean>();
						for (int j=0;j < channelBeans.size();j++){
							ChannelBean channelBean2 = channelBeans.get(j);
							String deviceId = channelBean2.getDeviceId();
							int correlationId = channelBean2.getCorrelationId();
							long dwChlIndex = channelBean2.getDwChlIndex();
							LogUtil.i(debug, TAG, "【CameraLiveListAct.initData()】【channelBean2="+channelBean2+"】");
							ChannelInfoBean infoBean = ChannelListManager.getInstance().getChannelInfoByDeviceId(deviceId, dwChlIndex);
							// If the channel manager knows the channel, its stream, handle and
							// detail info are copied into a favourite-flagged bean. Otherwise a
							// placeholder built from the stored index and name keeps the entry in
							// the list.
							if(infoBean != null) {
								ChannelInfoBean favorBean = new ChannelInfoBean();
									favorBean.gridsize = gridsize;
									favorBean.setDeviceId(deviceId);
									favorBean.setRealPlayStream(infoBean.getRealPlayStream());
									favorBean.setRealPlayUlStreamHandle(infoBean.getRealPlayUlStreamHandle());
									favorBean.setId(correlationId);
									favorBean.setIdInGrid(channelBean2.idInGrid);
									favorBean.setVideoChlDetailInfoBean(infoBean.getVideoChlDetailInfoBean());
									favorBean.setFavorate(true);
									infoBeans.add(favorBean);
								} else {
								ChannelInfoBean channelInfoBean = new ChannelInfoBean();
								channelInfoBean.setDeviceId(channelBean2.getDeviceId());
								channelInfoBean.setFavorate(true);
								channelInfoBean.setIdInGrid(channelBean2.getIdInGrid());
								VideoChlDetailInfoBean videoChlDetailInfoBean = new VideoChlDetailInfoBean();
								videoChlDetailInfoBean.setDwChlIndex(channelBean2.getDwChlIndex());
								videoChlDetailInfoBean.setSzChlName(channelBean2.getChannelName());
								channelInfoBean.setVideoChlDetailInfoBean(videoChlDetailInfoBean);
								infoBeans.add(channelInfoBean);
							}
						}
						DeviceBean deviceBean = new DeviceBean(deviceInfoBean,infoBeans);
						LogUtil.e(debug, TAG, "【CameraLiveListAct.initData()】【deviceInfoBean="+deviceInfoBean+"】");
						// Each favourite is inserted at index 0, which reverses their order:
						// stored favourites A, B, C appear as C, B, A, ahead of all devices.
						mDeviceList.add(0,deviceBean);
					}
				}
		}
		refreshAdapterUI();
	}

	/**开始预览所选通道**/
	public void startLive(){
		// Nothing is selected or posted without a network connection.
		if(!NetworkUtil.isConnect(mContext)){
			ToastUtil.shortShow(mContext,R.string.net_none);
		}else{
			boolean isErrChoose = false;
			boolean hasfavoredChannel = false;
			int favoredCount = 0;
			if(mAdapter != null) {
				List<ChannelInfoBean> infoBeans = mAdapter.getSelectChannelBeans();
				LogUtil.i(debug, TAG, "【CameraLiveListAct.startLive()】"+"【infoBeans="+infoBeans.size()+"】");
				List<DeviceInfoBean> deviceInfoBeans = mAdapter.getSelectFavoredDeviceInfoBeans();
				if(infoBeans!= null && infoBeans.size() > 0) {
					// The number of favourite groups in the selection decides which selection
					// rules apply.
					int favoredsize  = deviceInfoBeans.size();
					if(deviceInfoBeans != null && favoredsize > 0){
						hasfavoredChannel = true;
						favoredCount = favoredsize;
					}
					LogUtil.i(debug, TAG, "【CameraLiveListAct.startLive()】"+"【hasfavoredChannel="+hasfavoredChannel+"】");
					if(hasfavoredChannel){
						LogUtil.i(debug, TAG, "【CameraLiveListAct.startLive()】"+"【favoredCount="+favoredCount+"】");
						// Exactly one favourite group is allowed, and only when ChannelListManager
						// reports no non-favourite channel in the selection. Two favourite groups,
						// or one group plus an ordinary channel, give the error toast. With no
						// favourites at all, the temporary favourite list is cleared instead.
						if(favoredCount == 1) {
							boolean hasNotfavoredChannel = ChannelListManager.getInstance().isHasNotfavoredChannel(infoBeans);
							LogUtil.i(debug, TAG, "【CameraLiveListAct.startLive()】" + "【hasNotfavoredChannel=" + hasNotfavoredChannel + "】");
							if (hasNotfavoredChannel) {
								isErrChoose = true;
							} else {
								RealPlayChannel.getInstance().clearTempChannelList();

							}
						}else{
							isErrChoose = true;
						}
					}else{
						RealPlayChannel.getInstance().clearTempFavorteChannelList();
					}
					if(isErrChoose){
						ToastUtil.longShow(this,getString(R.string.only_favor_paly));
					}else{
						// The channels are queued, view event 57404 is posted, and the screen
						// closes.
						RealPlayChannel.getInstance().addChannelList(infoBeans);
						post(new ViewMessage(57404,null));
						finish();
					}
				}else{
					ToastUtil.longShow(mContext,R.string.add_e_channel_error);
				}
			}else{
				ToastUtil.longShow(mContext,R.string.add_e_channel_error);
			}
		}
	}

	private void getSelectFavoredDeviceInfoBeans() {

	}

	@Override
	public void onEventMainThread(APIMessage apiMessage) {

	}

	@Override
	public void onEventMainThread(ViewMessage viewMessage) {
		switch (viewMessage.event) {
			case 40999:
				LogUtil.i(debug, TAG, "【MainActFrag.onEventMainThread()】【 info=登陆成功刷新界面中】");
				safeRefresh();
				break;
			case 57411:
				if(viewMessage.data!=null) {
					// The payload is unboxed as an int and shown in the button label. A positive
					// count turns the button blue; zero or less resets the label to (0) and turns
					// it gray.
					int cSize = (int) viewMessage.data;
					String startLive = getString(R.string.camear_start_live);
					btnStart.setText(startLive + "(" + cSize + ")");
					if(cSize > 0) {
						btnStart.setBackgroundResource(R.drawable.blue_btn_selector);
					}else{
						btnStart.setText(startLive + "(0)");
						btnStart.setBackgroundResource(R.drawable.gray_btn_selector);
					}
				}
				break;
			case 41012:
			{
				// The payload must be a DeviceInfoBean. It is logged out right away, and the list
				// reloads five seconds later.
				DeviceInfoBean deviceInfoBean = (DeviceInfoBean) viewMessage.data;
				DeviceListManager.getInstance().logoutSingleDevice(deviceInfoBean);
				safeRefresh();
				break;
			}
			// After finish() the case continues into default, which only breaks.
			case 41006:{
				finish();
			}
			default:
				break;
		}
	}

	@Override
	public void setSubClassContext() {
		mContext = this;
	}

	@Override
	public void iniTheme() {

	}

	@UiThread
	public void refreshAdapterUI() {
		LogUtil.i(debug, TAG, "【CameraLiveListAct.refreshUI()】【 Start】");
		// Building continues even when the list is null; the adapter is then created with a null
		// list.
		if (mDeviceList == null) {
			LogUtil.e(debug, TAG, "【CameraLiveListAct.refreshUI()】【The camera list is null】");
			ToastUtil.longShow(this, R.string.camear_list_null);
		}
		// A new adapter is created on each rebuild, so any earlier selection state held by the old
		// adapter is not carried over.
		mAdapter = new CameraLiveListAdapter(mContext, mDeviceList);
		elListView.setAdapter(mAdapter);
		elListView.setGroupIndicator(null);//去掉左侧图标
		// Only reload() sets isRefresh, so the spinner stop and success toast follow
		// pull-to-refresh but not safeRefresh.
		if (isRefresh) {
			elListView.stopRefresh();
			ToastUtil.longShow(this, R.string.camear_refresh_success);
			isRefresh = false;
		}

		setListener();
		visbilitytext();
		LogUtil.i(debug, TAG, "【CameraLiveListAct.refreshUI()】【 End】");
	}

	public void visbilitytext() {
		LogUtil.i(debug, TAG, "【CameraLiveListAct.visbilitytext()】"+"【equipments="+equipments+"】");
		//判断是否为空
		if (equipments == null || equipments.size() == 0) {
			mText.setVisibility(View.VISIBLE);
		} else {
			mText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {

	}
	@Override
	public void refreshUI() {

	}



	/**
	 * 下拉
	 */
	boolean isRefresh = false;
	@Override
	public void onRefresh() {
		reload();
	}

	Runnable reloadRunnable = null;
	Handler mHandler = new Handler();
	byte[] lock = new byte[0];
	/**
	 * Debounces reloads. Each call cancels the pending runnable and schedules a new one five
	 * seconds later, so three events 2 s apart cause a single load five seconds after the last
	 * one.
	 */
	void safeRefresh(){
		synchronized (lock){
			if(reloadRunnable!=null)mHandler.removeCallbacks(reloadRunnable);
			reloadRunnable = new Runnable() {
				@Override
				public void run() {
					getEquipmentsFromDB();
				}
			};
			mHandler.postDelayed(reloadRunnable,5*1000);
		}
	}

	@Override
	public void onDestroy() {
		// Removes any pending reload so no load starts after the activity is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	void reload() {
		// Set before the load so refreshAdapterUI stops the pull spinner. The button goes back to
		// its bare label and gray style, since the rebuilt list starts a new selection.
		isRefresh = true;
		getEquipmentsFromDB();
		btnStart.setText(R.string.camear_start_live);
		btnStart.setBackgroundResource(R.drawable.gray_btn_selector);

	}





	@Override
	public void onLoadMore() {

	}
}
