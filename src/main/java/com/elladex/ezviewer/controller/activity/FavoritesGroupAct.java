/*
 * Shows the channels stored in one favorites group, found by the id and name carried in the
 * launching intent. initData reads the id, shows the name, loads the group's channels from
 * LocalDataModel and binds them to the list. A long press asks for confirmation, then deletes the
 * channel both from storage and from the in-memory list. Edit opens FavoritesGroupCameraListAct
 * with the same id. When that screen saves, it posts view event 57377, and onEventMainThread here
 * reloads through initData. iniTheme paints the header views from named theme resources.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.controller.adapter.FavotitesGroupAdapter;
import com.elladex.ezviewer.model.db.bean.ChannelBean;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ItemLongClick;
import org.androidannotations.annotations.ViewById;

/**
 * 收藏夹页面
 */
@EActivity(R.layout.act_favorites_group)
public class FavoritesGroupAct extends FragActBase {

	@ViewById(R.id.relative1)
	View mRelative1;
	@ViewById(R.id.afgBack)
	View mAfgBack;
	@ViewById(R.id.afgBtnEdit)
	View mAfgEdit;
	@ViewById(R.id.afShouCangJia)
	View mAfgShouCangJia;
	private static final boolean debug = true;
	private static final String TAG = "FavoritesGroupAct";
	@ViewById(R.id.afgListView)
	ListView lv;
	@ViewById(R.id.afgShouCangJia)
	TextView tvName;

	private List<ChannelInfoBean> channelList;
	/**
	 * This is -1 when the intent carries no id extra.
	 */
	private Integer mFavoiritesId;
	/**
	 * This list is shared with mAdapter, so removing an entry here and notifying the adapter
	 * removes the row.
	 */
	private List<ChannelBean> mChannelBeans;
	private FavotitesGroupAdapter mAdapter;

	@Override
	public void setSubClassContext() {
		mContext = this;
	}

	@Click(2131296425)
	void clickBack() { // 点击关闭
		finish();
	}

	@ItemClick
	void afgListView(int position) {
		// A plain tap only logs the channel; no screen is opened.
		ChannelBean channelBean = mChannelBeans.get(position);
		LogUtil.i(debug, TAG, "【FavoritesGroupAct.afgListView()】【channelInfoBean=" + channelBean + "】");
	}

	@ItemLongClick(2131296428)
	void longClickListView(int position) {
		// 长按列表label
		// position 点击的位置
		showAskDialog(position);
	}

	/**
	 * 编辑收藏夹
	 */
	@Click(2131296426)
	void clickEdit() {
		Intent intent = new Intent();
		intent.putExtra(KeysConster.favoiritesId, mFavoiritesId);
		// The id is forwarded so the editing screen adds channels to this same group.
		openAct(intent, FavoritesGroupCameraListAct.class, true);
	}

	private void showAskDialog(final int position) {// 删除确认框

		DialogUtil.showAskDialog(mContext, R.string.delete_channel, R.string.confirm_delete, R.string.sure,
				R.string.confirm_delete_no, new DialogUtil.OnClickDialogBtnListenner() {

					@Override
					public void onClickDialogBtn(int code) {
						// Only code 1 deletes; every other code leaves the list untouched.
						switch (code) {
						case 1:
							ChannelBean channelBean = mChannelBeans.get(position);
							// Storage is deleted by the bean's own id, while the list entry is
							// removed by its position. For example, the row at position 2 may
							// carry a stored id such as 17.
							int id = channelBean.getId();// 获取删除通道时候的id
							LocalDataModel.getInstance(mContext).deleteFavoritesChannel(id);// 删除这个通道
							mChannelBeans.remove(position);// 从通道里面移除这个通道
							// The adapter is refreshed after both the storage delete and the list
							// removal, so the row disappears at once.
							mAdapter.notifyDataSetChanged();
							break;
						default:
							break;
						}
					}
				}, true);
	}

	@AfterViews
	void main() {
		initData();

	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {

	}

	private void initData() {
		Intent intent = getIntent();
		// The value is boxed into an Integer field and passed unchanged to the storage lookup and
		// to the edit screen.
		mFavoiritesId = intent.getIntExtra(KeysConster.favoiritesId, -1);
		LogUtil.i(debug, TAG, "【FavoritesGroupAct.initData()】【id=" + mFavoiritesId + "】");
		String favoriteName = intent.getStringExtra(KeysConster.favoiritesName);
		tvName.setText(favoriteName);
		mChannelBeans = LocalDataModel.getInstance(mContext).getFavoritesChannelById(mFavoiritesId); // 获取到了通道
		LogUtil.i(debug, TAG, "【FavoritesGroupAct.initData()】【mChannelBeans=" + mChannelBeans + "】");

		// The loop body returns on its first check, so this acts as an early return. With no
		// channels, no adapter is built or set on this pass.
		while (mChannelBeans.size() < 1) {
			return;
		}

		mAdapter = new FavotitesGroupAdapter(mChannelBeans, mContext);
		lv.setAdapter(mAdapter);

	}

	@Override
	public void onEventMainThread(APIMessage msg) {
	}

	/**
	 * 初始化主题
	 */
	@Override
	public void iniTheme() { // 收藏夹里边的背景颜色
		// Each theme key is looked up by name and applied to the matching header view.
		ThemeUtil.loadResourceToView(mContext, "title_backgroung_color", mRelative1, 0);

		ThemeUtil.loadResourceToView(mContext, "white", mAfgShouCangJia, 0);

		ThemeUtil.loadResourceToView(mContext, "favorites_three", mAfgEdit, 0);

		ThemeUtil.loadResourceToView(mContext, "add_tow", mAfgBack, 0);

	}

	/*
	 * (non-Javadoc)
	 * @see com.elladex.base.mvp.controller.FragActBase#refreshUI()
	 */
	@Override
	public void refreshUI() {

	}

	/**
	 * 通过ViewMessage消息刷新UI
	 * @param viewMsg
	 */
	@Override
	public void onEventMainThread(ViewMessage viewMsg) {
		switch (viewMsg.event) {
		// The code 57377 matches what both camera list screens post after a successful save, so
		// the list reloads when returning from editing.
		case 57377:
			initData();
			break;
		default:
			break;
		}
	}
}
