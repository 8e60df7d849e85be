/*
 * Lists the signed-in user's devices as an expandable list of channels with checkboxes, and saves
 * the checked channels as a new favorites group under the name passed in the launching intent. On
 * startup, main shows a progress dialog and turns off pull-to-refresh and load-more. It then calls
 * initData, which loads the devices from local storage, and refreshUI, which binds a fresh adapter
 * and dismisses the dialog. Tapping a channel row flips its checkbox, and the Add button hands the
 * adapter's selection to FavoritesPresenter. After a successful save this screen posts view event
 * 57377, which FavoritesGroupAct handles by reloading its list.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.expandablelistview.ExpandableFreshListView;
import com.elladex.base.mvp.view.pullview.AbOnListViewListener;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.controller.adapter.FavoritesCameraListAdapter;
import com.elladex.ezviewer.presenter.FavoritesPresenter;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceBean;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_favorites_camera_list)
public class FavoritesCameraListAct extends FragActBase implements AbOnListViewListener {

	private static final boolean debug = true;
	private static final String TAG = "CameraLiveListAct";

	/**
	 * Groups are devices from mDeviceList and children are their channels, as the child-click
	 * logging below indexes them.
	 */
	@ViewById(R.id.afclCamearList)
	ExpandableFreshListView elListView;

	private List<DeviceBean> mDeviceList;
	private FavoritesCameraListAdapter mAdapter;
	private String mFavoritesName;

	@Override
	public void onEventMainThread(APIMessage msg) {
	}

	@Override
	public void setSubClassContext() {

	}

	@Click(2131296420)
	void clickBack() {
		finish();
	}

	@Click(2131296421)
	void clickAdd() {
		// mAdapter is created in refreshUI during main, so the selection reflects whatever was
		// checked since the last reload.
		List<ChannelInfoBean> infoBeans = mAdapter.getSelectChannelBeans();
		LogUtil.i(debug, TAG, "【FavoritesCameraListAct.clickAdd()】【infoBeans=" + infoBeans + "】");
		// An empty selection only shows a toast and never calls the presenter.
		if (infoBeans.size() == 0) {
			ToastUtil.shortShow(this, R.string.favorites_save_failed2);
		} else {
			// Only a positive returned id counts as a saved group; zero or negative falls to the
			// failure toast and the screen stays open.
			int id = FavoritesPresenter.saveFavorites(this, infoBeans, mFavoritesName, 2);
			if (id > 0) {
				// Event 57377 is the same code FavoritesGroupAct listens for to rerun its
				// initData.
				post(new ViewMessage(57377, null));
				ToastUtil.shortShow(this, R.string.favorites_save_success);
				finish();
			} else {
				ToastUtil.shortShow(this, R.string.favorites_save_failed);
			}
		}
	}

	@AfterViews
	void main() {
		DialogUtil.showDefineProgressDialog(this);

		elListView.setPullLoadEnable(false);
		elListView.setPullRefreshEnable(false);
		elListView.setAbOnListViewListener(this);
		// The footer is hidden because load-more is disabled and onLoadMore is empty.
		elListView.getFooterView().setVisibility(View.GONE);

		initData();
		setListener();
	}

	/** 设置事件监听 */
	private void setListener() {

		elListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				// Indexing mDeviceList with the list positions assumes the adapter keeps the same
				// group and child order as the list it was given.
				LogUtil.i(debug, TAG, "【CameraLiveListAct.】【v="
						+ mDeviceList.get(groupPosition).getChannelInfoBeans().get(childPosition)
						+ "】");
				CheckBox checkBox = (CheckBox) v.findViewById(R.id.cbChild);
				// The checkbox inside the tapped row view is flipped directly. Returning false
				// leaves the click unconsumed, so the list's default child-click handling still
				// runs.
				checkBox.setChecked(!checkBox.isChecked());
				return false;
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * @see com.elladex.base.mvp.controller.FragActBase#iniTheme()
	 */
	@Override
	public void iniTheme() {
	}

	public void initData() {
		Intent intent = getIntent();
		// The group name is only stored here and is used later when clickAdd saves.
		mFavoritesName = intent.getStringExtra(KeysConster.favoiritesName);
		String userId = LocalDataModel.getInstance(this).getUserId();
		// Devices are looked up for the current user id from LocalDataModel, not fetched from the
		// network.
		mDeviceList = LocalDataModel.getInstance(this).getDeviceListForFavorate(userId);
		refreshUI();
	}

	@Override
	public void refreshUI() {
		// A new adapter is built on every call, so any checked state from before a reload is
		// dropped.
		mAdapter = new FavoritesCameraListAdapter(mContext, mDeviceList);
		elListView.setAdapter(mAdapter);
		elListView.setGroupIndicator(null);
		DialogUtil.dismissProgressDialog();
	}

	@Override
	public void onRefresh() {
		// Pull refresh is disabled in main, so this path only runs if the list itself calls the
		// listener.
		initData();
	}

	@Override
	public void onLoadMore() {

	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.elladex.base.mvp.controller.FragActBase#onActivityResultCallback(int, int,
	 * android.content.Intent)
	 */
	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {
	}
}
