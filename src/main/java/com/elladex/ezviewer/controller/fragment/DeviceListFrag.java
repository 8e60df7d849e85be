/*
 * Shows the user's camera devices in a pull-to-refresh list and lets each row be edited, shared or
 * removed through slide-out buttons. The list is loaded from the local database: all of the user's
 * devices when logged in, otherwise only local devices. A pull refresh either requests the cloud
 * list over HTTP or re-logs the local devices. Replies come back as event-bus messages handled in
 * the two onEventMainThread methods. Removing a cloud device is confirmed by the unbind or unshare
 * reply event, which then drops the row at mPosition and uses the shared device field, so these
 * fields must stay set until that reply arrives.
 */
package com.elladex.ezviewer.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.conster.APIEventConster;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.controller.FragBase;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.AppConster;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.pullview.AbOnListViewListener;
import com.elladex.base.mvp.view.pullview.ActionSlideExpandableFreshListView;
import com.elladex.base.mvp.view.slideexpandableListview.ActionSlideExpandableListView;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.controller.activity.AddDeviceAct;
import com.elladex.ezviewer.controller.activity.CloudAccountAct;
import com.elladex.ezviewer.controller.activity.SharedDeviceAct;
import com.elladex.ezviewer.controller.adapter.DeviceListAdapter;
import com.elladex.ezviewer.model.http.bean.CancelEquipmentBind;
import com.elladex.ezviewer.presenter.AlarmPushPresenter;
import com.elladex.ezviewer.presenter.DeviceInfoPresenter;
import com.elladex.ezviewer.presenter.UserInfoPresenter;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.act_device_list)
public class DeviceListFrag extends FragBase implements AbOnListViewListener,
		APIEventConster, AppConster {

	private static final String TAG = "DeviceListFrag";/* 日志标识 */
	private static final boolean debug = true;/* 是否打印日志 */
	/**
	 * Bundle key under which onSaveInstanceState stores the list view's state and
	 * onViewStateRestored reads it back.
	 */
	private static final String LIST_STATE_KEY = "listViewState";

	@ViewById(R.id.aelEquipmentList)
	ActionSlideExpandableFreshListView listView;
	@ViewById(R.id.devicetext)
	TextView mDevicetext;
	@ViewById(R.id.aelMenu)
	View mAelMenu;
	@ViewById(R.id.aelAdd)
	View mAelAdd;
	@ViewById(R.id.aelAddCloud)
	View mAelAddCloud;
	@ViewById(R.id.relative1)
	View mRelative1;
	@ViewById(R.id.textView1)
	View mTextView1;

	/**
	 * Rows behind the adapter. Each reload method replaces this list with a new one and builds a
	 * new adapter, so mPosition indexes whichever list is current when a reply event arrives.
	 */
	private List<DeviceInfoBean> deviceList;
	private DeviceListAdapter mAdapter;
	/**
	 * Device chosen for removal. It is set in cancelBindDevice and deviceDelete and read later by
	 * the dialog callback, the reply events and deleteAlarmPushSet.
	 */
	private DeviceInfoBean device;

	/**
	 * Row index of the last slide-out button click; the success branches of events 40981 and 40990
	 * remove this index.
	 */
	private int mPosition;
	/**
	 * Stored credentials read in initData, null when never saved; pass is MD5-hashed for the
	 * unshare request, and both values are passed to the share screen.
	 */
	private String name, pass;
	private int loginCount = 1;
	private boolean isUpdate = false;

	@Click(R.id.aelMenu)
	void clickMenu() {
		// Posts event 40987 with no data for another subscriber to act on; this fragment's own
		// ViewMessage handler has no case for it.
		post(new ViewMessage(40987, null));
	}

	/**
	 * 加载资源皮肤
	 */
	@Override
	public void iniTheme() {
		// Each call applies the named skin resource to one header view.
		ThemeUtil.loadResourceToView(getActivity(), "shape_top_corner",
				mRelative1, 0);
		ThemeUtil.loadResourceToView(getActivity(), "global_text_color",
				mTextView1, 0);

		ThemeUtil.loadResourceToView(getActivity(), "menu", mAelMenu, 0);
		ThemeUtil.loadResourceToView(getActivity(), "add", mAelAdd, 0);
		ThemeUtil.loadResourceToView(getActivity(), "gray_btn_selector",
				mAelAddCloud, 0);

	}

	@Click(R.id.aelAdd)
	void clickAdd() {
		openAct(AddDeviceAct.class, true);
	}

	@Click(R.id.aelAddCloud)
	void clickAddCloud() {
		// When not logged in, opens the cloud account screen with the loginClose extra. Otherwise
		// it shows a sync dialog, starts the device-list request, and opens the add screen without
		// waiting; the request's reply is event 40986, which dismisses the dialog.
		boolean islogin = SharedXmlUtil.getInstance(getActivity()).read(
				KeysConster.isLogin, false);
		if (!islogin) {
			Intent intent = new Intent();
			intent.putExtra(KeysConster.loginClose, "true");
			openAct(intent, CloudAccountAct.class, true);
		} else {
			DialogUtil.showProgressDialog(getActivity(), null, getActivity()
					.getString(R.string.synchronous_devices));
			HttpDataModel.getInstance(getActivity()).getDeviceInfo();
			openAct(AddDeviceAct.class, true);
		}
	}

	@AfterViews
	void main() {
		AbScreenUtil.setPortrait(getActivity());
		// Only pull-down refresh is used, so loading more is disabled and its footer hidden;
		// pulling down calls onRefresh.
		listView.setPullLoadEnable(false);
		listView.getFooterView().setVisibility(View.GONE);
		listView.setAbOnListViewListener(this);

		// Loads deviceList before the row buttons can be clicked, because every branch of the
		// listener below indexes it.
		initData();
		// One listener serves the three slide-out buttons whose ids follow it; any other id falls
		// through the switch and does nothing.
		listView.setItemActionListener(
				new ActionSlideExpandableListView.OnActionClickListener() {
					@Override
					public void onClick(View itemView, View clickedView,
							int position) {
						// Saved before the switch so a later unbind or unshare reply can remove
						// this same row.
						mPosition = position;
						switch (clickedView.getId()) {
						case R.id.ielDelete:
							cancelBindDevice(position);
							break;
						case R.id.ielEdit:
							DeviceInfoBean deviceInfo = deviceList
									.get(position);
							deviceInfo.getDeviceType();
							Intent bIntent = new Intent();
							bIntent.putExtra(KeysConster.deviceInfoBean,
									deviceInfo);
							openAct(bIntent, AddDeviceAct.class, true);
							break;
						case R.id.ielShare:
							DeviceInfoBean equipment = deviceList.get(position);
							Intent intent = new Intent();
							intent.putExtra(KeysConster.equipmentName,
									equipment.getN());
							intent.putExtra(KeysConster.equipmentName2,
									equipment.getN2());
							// The share screen receives the stored credentials and the device's n,
							// n2 and du values.
							intent.putExtra(KeysConster.password, pass);
							intent.putExtra(KeysConster.username, name);
							intent.putExtra(KeysConster.equipmentSideUser,
									equipment.getDu());
							openAct(intent, SharedDeviceAct.class, true);
							break;
						}
					}
				}, R.id.ielDelete, R.id.ielEdit, R.id.ielShare);

	}

	/**
	 * Caches the login flag in isLogin. refresh and event 57400 rely on this cached value, so it
	 * changes only when initData runs again.
	 */
	public void initData() {
		pass = SharedXmlUtil.getInstance(getActivity()).read(
				KeysConster.password, null);
		name = SharedXmlUtil.getInstance(getActivity()).read(
				KeysConster.username, null);
		isLogin = SharedXmlUtil.getInstance(getActivity()).read(
				KeysConster.isLogin, false);
		if (isLogin) {
			getAllDeviceListFromDB();
		} else {
			getLocalDeviceListFromDB();

		}
	}

	private void getLocalDeviceListFromDB() {
		deviceList = LocalDataModel.getInstance(getActivity())
				.getLocalDeviceList();
		// A new adapter is created on every load rather than refreshing the old one.
		mAdapter = new DeviceListAdapter(deviceList, getActivity());
		listView.setAdapter(mAdapter);
		LogUtil.i(debug, TAG, "【DeviceListFrag.getLocalDeviceListFromDB()】"
				+ "【deviceList=" + deviceList + "】");
		// Ends a pending pull refresh if there is one and updates the empty-list hint.
		stopRefresh();

	}

	/**
	 * 从数据库中把设备信息都读取然后显示
	 */
	public void getAllDeviceListFromDB() {
		String uid = LocalDataModel.getInstance(getActivity()).getUserId();
		// Filters by the stored user id, unlike showEquipments, which reads every device.
		deviceList = LocalDataModel.getInstance(getActivity()).getAllDeviceList(uid);
		mAdapter = new DeviceListAdapter(deviceList, getActivity());
		listView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		stopRefresh();

	}

	/**
	 * stopRefresh acts only when isRefresh is set, meaning a pull refresh started through reload
	 * is pending. In that case it stops the animation, shows the success toast once and clears the
	 * flag. It always calls visibilitytext.
	 */
	private void stopRefresh() {

		if (isRefresh) {
			listView.stopRefresh();
			ToastUtil.longShow(getActivity(), R.string.camear_refresh_success);
			isRefresh = false;
		}

		visibilitytext();

	}

	/**
	 * 刷新显示
	 */
	@Override
	public void onResume() {
		super.onResume();
		visibilitytext();
	}

	public void visibilitytext() {
		// The hint shows for a null or empty list. The progress dialog is also dismissed here, so
		// every load path that reaches this method closes it.
		if (deviceList == null || deviceList.size() == 0) {
			mDevicetext.setVisibility(View.VISIBLE);
		} else {
			mDevicetext.setVisibility(View.GONE);
		}
		DialogUtil.dismissProgressDialog();
	}

	public void getDeviceListFromNet() {
		LogUtil.i(debug, TAG,
				"【DeviceListFrag.getDeviceListFromNet()】【 Start】");
		// logout is @Background, so it runs on a worker thread while the HTTP request below is
		// issued; deviceList must be non-null.
		logout();
		HttpDataModel.getInstance(getActivity()).getDeviceInfo();
		LogUtil.i(debug, TAG, "【DeviceListFrag.getDeviceListFromNet()】【 End】");
	}

	/**
	 * 下线所有设备（演示设备除外）
	 */
	@Background
	public void logout() {
		// Each row's id is looked up in DeviceListManager. Unknown devices, empty ids and demo
		// devices are skipped, and every other device is logged out one by one.
		for (int i = 0; i < deviceList.size(); i++) {
			DeviceInfoBean deviceInfo = deviceList.get(i);
			String deviceId = deviceInfo.getDeviceId();
			DeviceInfoBean deviceInfoBean = DeviceListManager.getInstance()
					.getDeviceInfoBeanByDeviceId(deviceId);
			if (deviceInfoBean == null
					|| StringUtils.isEmpty(deviceInfoBean.getDeviceId())) {
				continue;
			}
			if (deviceInfoBean.isDemoDevice())
				continue;
			DeviceListManager.getInstance().logoutSingleDevice(deviceInfoBean);
		}
	}

	/**
	 * 弹出删除本地设备或解除绑定的确认框
	 */
	private void cancelBindDevice(int position) {

		// Kept in the field because the dialog callback deletes device, not the position passed
		// along.
		device = deviceList.get(position);

		// 登录类型 0 为本地设备
		if (device.getLoginType() == 0) {
			showDeleteDialog(R.string.dialog_is_delete_local_device,
					R.string.dialog_delete_local_device, position);
		} else {
			showDeleteDialog(R.string.dialog_is_cancel_bind,
					R.string.dialog_cancel_bind, position);
		}

	}

	private void showDeleteDialog(int titleResId, int infoResId,
			int position) {

		DialogUtil.showAskDialog(getActivity(), titleResId, infoResId,
				R.string.determine, R.string.cancel,
				new DialogUtil.OnClickDialogBtnListenner() {

					@Override
					public void onClickDialogBtn(int which) {
						// A value of 1 is the confirm button; any other value leaves the device
						// untouched.
						if (which == 1) {
							deviceDelete(device);
						}
					}
				}, false);
	}

	public void deviceDelete(DeviceInfoBean deviceInfo) {
		DialogUtil.showProgressDialog(getActivity(), null,
				getString(R.string.dialog_message_please_waiting));
		// Hashed up front although only the unshare call below uses it.
		String md5pass = AbMd5.MD5(pass);

		// The device goes offline before either branch, so it stays logged out even if the server
		// request later fails.
		DeviceListManager.getInstance().logoutSingleDevice(deviceInfo);
		// 登录类型 1 为云设备
		if (deviceInfo.getLoginType() == 1) {

			device = deviceInfo;
			String sf = deviceInfo.getSf();
			String equipmentName = deviceInfo.getN();
			// When sf is the string "true", an unshare request is sent with "false". Otherwise the
			// presenter builds an unbind request that HttpDataModel sends. Both paths finish in
			// the reply events.
			if (sf.equals("true")) {
				UserInfoPresenter.cancelEquipmentShared(equipmentName, "false",
						getActivity(), "", md5pass, name);
			} else {
				CancelEquipmentBind deviceBind = DeviceInfoPresenter
						.getInstance(getActivity()).cancelDeviceBind(
								deviceInfo);
				HttpDataModel.getInstance(getActivity()).cancelEquipmentBind(
						deviceBind);

			}
		} else {
			// The non-cloud branch completes at once. It deletes the database row by id, clears
			// favourites and events on a worker thread, posts 57407, logs out again in the
			// background, reloads every device and updates the hint.
			LocalDataModel.getInstance(getActivity()).deleteLocalDeviceById(
					deviceInfo.getId());
			deleteFavoriteChannelEvents(deviceInfo.getDeviceId());
			postDeviceDeleteInfo(deviceInfo);
			logoutSingleDevice(deviceInfo);
			showEquipments();
			visibilitytext();
		}
	}

	/**
	 * 删除当前配置所有事件和收藏
	 */
	public void deleteFavoriteChannelEvents(final String deviceId) {
		// Runs on a plain thread; synchronizing on the fragment keeps two deletions' database
		// cleanups from interleaving.
		new Thread() {
			@Override
			public void run() {
				super.run();
				synchronized (DeviceListFrag.this) {
					LogUtil.i(debug, TAG,
							"【DeviceListFrag.deleteFavoriteChannelEvents()】"
									+ "【deviceId=" + deviceId + "】");
					LocalDataModel.getInstance(getActivity())
							.deleteFavoritesChannel(deviceId);
					LocalDataModel.getInstance(getActivity())
							.deleteEvents(deviceId);
				}
			}
		}.start();
	}

	/**
	 * <p>
	 * Description: 删除设备推送设置
	 * </p>
	 */
	@Background
	public void deleteAlarmPushSet() {
		// Reads the device field's sn, so device must be set before this runs.
		LocalDataModel.getInstance(getActivity()).deleteAlarmPushState(
				device.getSn());
	}

	/**
	 * 
	 * <p>
	 * Description: 使报警中对应已删除该设备的数据消失。
	 * </p>
	 */
	public void postDeviceDeleteInfo(DeviceInfoBean dInfoBean) {
		// Event 57407 carries the removed device so alarm views can drop its entries.
		post(new ViewMessage(57407, dInfoBean));

	}

	/**
	 * 
	 * <p>
	 * Description: 下线设备
	 * </p>
	 */
	@Background
	public void logoutSingleDevice(DeviceInfoBean deviceInfoBean) {

		DeviceListManager.getInstance().logoutSingleDevice(deviceInfoBean);
	}

	/**
	 * 
	 * <p>
	 * Description: 移除通道列表
	 * </p>
	 */
	@Background
	public void deleteChannelList(String deviceID) {
		ChannelListManager.getInstance().clearChannelByDeviceId(deviceID);

	}

	@Background
	public void loginCloud(List<DeviceInfoBean> infoBeans) {
		// Logs in the cloud devices and saves them on a background thread, using the activity as
		// context.
		DeviceListManager.getInstance().loginAndSaveCloudDevice(infoBeans,
				getActivity());
	}

	/**
	 * 接口事件回调
	 */
	@Override
	public void onEventMainThread(APIMessage apiMessage) {
		LogUtil.i(debug, TAG,
				"【DeviceListFrag.onEventMainThread()】【apiMessage=" + apiMessage + "】");
		switch (apiMessage.event) {
		case 40981: // 解除绑定
			DialogUtil.dismissProgressDialog();
			if (apiMessage.success) {
				// The alarm-push, logout, alarm-view, favourites and push-state cleanup runs only
				// when the device's t value is non-empty. The local record is deleted either way.
				if (!StringUtils.isEmpty(device.getT())) {
					AlarmPushPresenter.getInstance(getActivity())
							.receiveDeviceAlarmSet(device, false);
					logoutSingleDevice(device);
					postDeviceDeleteInfo(device);
					deleteFavoriteChannelEvents(device.getDeviceId());
					deleteAlarmPushSet();
				}
				LocalDataModel.getInstance(getActivity()).deleteLocalDevice(
						device.getDeviceId());
				// Removes the clicked row, though showEquipments then rebuilds the whole list from
				// the database anyway.
				deviceList.remove(mPosition);
				mAdapter.notifyDataSetChanged();
				showEquipments();
			} else {
				ToastUtil.longShow(getActivity(), apiMessage.description + " "
						+ getString(R.string.unbindfail));
			}
			break;

		case 40986:
			/** 获取设备列表 **/
			LogUtil.i(debug, TAG,
					"【DeviceListFrag.onEventMainThread()】【apiMessage=" + apiMessage
							+ "】");
			if (apiMessage.success) {
				// Stored cloud devices are cleared before any replacement. With null data, the
				// posted 57400 carries the non-null string "null", so its handler takes the
				// showEquipments branch.
				LocalDataModel.getInstance(getActivity())
						.deleteAllCloudDevice();
				if (apiMessage.data == null) {
					EventBusUtil.getInstance().post(
							new ViewMessage(57400,
									"null"));
				} else if (apiMessage.data != null) {
					List<DeviceInfoBean> deviceInfoBeans = (List<DeviceInfoBean>) apiMessage.data;
					// Login runs in the background; this branch does not rebuild the list itself.
					loginCloud(deviceInfoBeans);
				}
			} else {
				ToastUtil.longShow(getActivity(), apiMessage.description);
				// The flag is cleared first so the stopRefresh call below skips the success toast
				// on failure.
				if (isRefresh) {
					listView.stopRefresh();
					isRefresh = false;
				}
			}
			stopRefresh();
			DialogUtil.dismissProgressDialog();
			break;
		// Success mirrors the unbind path without the alarm-push steps. Failure shows the message
		// and ends any pending refresh.
		case 40990:
			if (apiMessage.success) {
				postDeviceDeleteInfo(device);
				deleteFavoriteChannelEvents(device.getDeviceId());
				LocalDataModel.getInstance(getActivity()).deleteLocalDevice(
						device.getDeviceId());
				deviceList.remove(mPosition);
				mAdapter.notifyDataSetChanged();
				showEquipments();
				ToastUtil.shortShow(getActivity(), apiMessage.description);
			} else {
				ToastUtil.longShow(getActivity(), apiMessage.description);
				stopRefresh();
			}
			DialogUtil.dismissProgressDialog();
			break;
		default:
			break;
		}
		// The dialog is dismissed after every event, including events with no case here.
		DialogUtil.dismissProgressDialog();
	}

	/**
	 * 显示设备
	 */
	public void showEquipments() {
		StringUtils.getUserId(getActivity());
		// Reads every stored device with no user filter. It does not update the empty-list hint.
		deviceList = LocalDataModel.getInstance(getActivity()).getAllDevice();
		mAdapter = new DeviceListAdapter(deviceList, getActivity());
		listView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 界面事件回调
	 */
	public void onEventMainThread(ViewMessage viewMessage) {
		LogUtil.i(debug, TAG,
				"【EquipmentList.onEventMainThread()】【viewMessage=" + viewMessage
						+ "】");
		switch (viewMessage.event) {
		case 57364: // 刷新设备列表
			showEquipments();
			break;
		case 57366:
			getAllDeviceListFromDB();
			break;
		// Stops a pending refresh only when the message carries data.
		case 41000:
			if (viewMessage.data != null) {
				stopRefresh();
			}
			break;
		case 57400:
			// Null data picks the user's list or every device by the cached isLogin; any data
			// always shows every device. The refresh ends in both cases.
			if (viewMessage.data == null) {
				if (isLogin) {
					getAllDeviceListFromDB();
				} else {
					showEquipments();
				}
			} else {
				showEquipments();
			}
			stopRefresh();
			break;

		default:
			break;
		}
	}

	private void getSingleDeviceFromNet(String newName) {
		HttpDataModel.getInstance(getActivity()).getSingleDeviceInfo(newName);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Errors while saving the list state are printed and ignored so saving never throws.
		try {
			outState.putParcelable(LIST_STATE_KEY, listView.onSaveInstanceState());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		try {
			// Restores only when the view exists and a saved bundle holds the list state.
			if (listView != null && savedInstanceState != null) {
				Parcelable listState = savedInstanceState.getParcelable(LIST_STATE_KEY);
				if (listState != null) {
					listView.onRestoreInstanceState(listState);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setSubClassContext() {
		// Gives the base class this fragment as its context.
		mContext = this;
	}

	@Override
	public void onRefresh() {
		reload();
	}

	private boolean isLogin = false;
	/**
	 * True from the start of a pull refresh until stopRefresh runs or a failed list request clears
	 * it.
	 */
	boolean isRefresh = false;

	void reload() {

		// Set before refresh so stopRefresh knows to stop the pull animation and show the toast.
		isRefresh = true;
		refresh();
	}

	private void refresh() {
		// Logged in: logs out the devices and fetches the cloud list. Otherwise: logs out the
		// devices in the background, reloads the local list and logs those devices in with the
		// flag set to false.
		if (isLogin) {
			getDeviceListFromNet();
		} else {
			logout();
			getLocalDeviceListFromDB();
			DeviceListManager.getInstance().loginDevicesList(deviceList, false);
		}
	}

	@Override
	public void onLoadMore() {
	}

}
