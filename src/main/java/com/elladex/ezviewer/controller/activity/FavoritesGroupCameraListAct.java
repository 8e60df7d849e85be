/*
 * Lets the user add more channels to an existing favorites group, identified by the id in the
 * launching intent. It uses the same layout, loading steps and adapter as FavoritesCameraListAct,
 * with three differences. The group id is read in main before the list loads. A tap cannot toggle
 * a channel that the adapter already marks as a favorite. The save goes through the id-based
 * saveFavorites overload. On success it posts view event 57377 so FavoritesGroupAct reloads, then
 * finishes.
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
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_favorites_camera_list)
public class FavoritesGroupCameraListAct extends FragActBase implements AbOnListViewListener {

	private static final boolean debug = true;
	private static final String TAG = "CameraLiveListAct";

	@ViewById(R.id.afclCamearList)
	ExpandableFreshListView elListView;

	private List<DeviceBean> mDeviceList;
	private FavoritesCameraListAdapter mAdapter;
	/**
	 * This is -1 if the intent lacks the extra. It is set in main and passed to the presenter on
	 * save.
	 */
	private Integer mFavoiritesId;
	private String mFavoritesName;

	@Override
	public void onEventMainThread(APIMessage msg) {}

	@Override
	public void setSubClassContext() {}

	@Click(2131296420)
	void clickBack() {
		finish();
	}

	@Click(2131296421)
	void clickAdd() {
		// The selection comes from the adapter built in the latest refreshUI call.
		List<ChannelInfoBean> infoBeans = mAdapter.getSelectChannelBeans();
		LogUtil.i(debug, TAG, "【FavoritesCameraListAct.clickAdd()】【infoBeans=" + infoBeans + "】");
		if (infoBeans.size() == 0) {
			ToastUtil.shortShow(this, R.string.favorites_save_failed2);
		} else {
			// The result must be above zero to count as success; anything else shows the failure
			// toast and keeps the screen open.
			if (FavoritesPresenter.saveFavorites(this, infoBeans, mFavoiritesId) > 0) {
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
		Intent intent = getIntent();
		// The id is read before initData so it is ready whenever clickAdd runs.
		mFavoiritesId = intent.getIntExtra(KeysConster.favoiritesId, -1);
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
				LogUtil.i(debug, TAG, "【CameraLiveListAct.】【v="
						+ mDeviceList.get(groupPosition).getChannelInfoBeans().get(childPosition)
						+ "】");
				CheckBox checkBox = (CheckBox) v.findViewById(R.id.cbChild);
				// Only channels whose adapter child has isFavorate false are toggled, so channels
				// already in a favorites group stay as the adapter drew them.
				if (mAdapter.getChild(groupPosition, childPosition).isFavorate == false)
					checkBox.setChecked(!checkBox.isChecked());
				return false;
			}
		});
	}

	/**
	 * With UiThread, AndroidAnnotations runs this on the main thread, posting the call there if it
	 * comes from another thread. This matters because refreshUI touches views and dialogs.
	 */
	@UiThread
	public void initData() {
		Intent intent = getIntent();
		mFavoritesName = intent.getStringExtra(KeysConster.favoiritesName);
		String userId = LocalDataModel.getInstance(this).getUserId();
		// Devices are loaded for the current user id from LocalDataModel each time this runs.
		mDeviceList = LocalDataModel.getInstance(this).getDeviceListForFavorate(userId);
		refreshUI();
	}

	@Override
	public void refreshUI() {
		// A fresh adapter replaces the old one, which clears any checks made before the reload.
		mAdapter = new FavoritesCameraListAdapter(mContext, mDeviceList);
		elListView.setAdapter(mAdapter);
		elListView.setGroupIndicator(null);
		DialogUtil.dismissProgressDialog();
	}

	@Override
	public void onRefresh() {
		initData();
	}

	@Override
	public void onLoadMore() {}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {}

	@Override
	public void iniTheme() {}
}
