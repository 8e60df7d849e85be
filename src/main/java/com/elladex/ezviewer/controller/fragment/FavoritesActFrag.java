/*
 * Lists the current user's favorites from the local database and lets the user open one, add one,
 * rename one or delete one. initData queries the favorites DAO by user id and rebuilds the adapter
 * over favoritesChannelList. Clicks, long clicks and dialogs then index that list by list
 * position. SELECT_TYPE is set before clickFavorite opens the shared name dialog, and its callback
 * reads the field to choose between starting a new favorite and renaming. A ViewMessage with event
 * 57377 reloads the list.
 */
package com.elladex.ezviewer.controller.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.controller.activity.FavoritesCameraListAct;
import com.elladex.ezviewer.controller.activity.FavoritesGroupAct;
import com.elladex.ezviewer.controller.adapter.FavotitesAdapter;
import com.elladex.ezviewer.model.db.bean.FavoritesChannelBean;
import com.elladex.ezviewer.presenter.FavoritesPresenter;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ItemLongClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.act_favorites)
public class FavoritesActFrag extends FragBase {
	private final static String TAG = FavoritesActFrag.class.getSimpleName();
	private final static boolean debug = true;

	@ViewById(R.id.afMenu)
	View mAfMenu;

	@ViewById(R.id.afListView)
	ListView lv;
	@ViewById(R.id.afShouCangJia)
	View mAfShouCangJia;
	@ViewById(R.id.favoritestext)
	TextView mtext;
	@ViewById(R.id.relative1)
	View mRelative1;

	@ViewById(R.id.afAdd)
	View mAfAdd;

	/**
	 * Replaced wholesale by initData. Positions from the list view and dialogs index straight into
	 * it, so it must stay in the adapter's order.
	 */
	private List<FavoritesChannelBean> favoritesChannelList;

	private FavotitesAdapter mAdapter;

	private final int FAVORITE_DELETE = 0;
	private final int FAVORITE_MODIFY = 1;
	private final int FAVORITE_SAVE = 2;
	/**
	 * Read later by the dialog callback, so it must be assigned before clickFavorite is called:
	 * clickAdd sets it to FAVORITE_SAVE and menu item 0 sets it to FAVORITE_MODIFY.
	 */
	private int SELECT_TYPE;

	@Click(R.id.afMenu)
	void clickMenu() {
		// Hands the menu request off through post as a ViewMessage with no payload instead of
		// acting on it here.
		post(new ViewMessage(40987, null));
	}

	@Click(R.id.afAdd)
	void clickAdd() {
		SELECT_TYPE = FAVORITE_SAVE;
		// The position is read only in the FAVORITE_MODIFY branch, so 0 is never used for a save.
		clickFavorite(0);
	}

	@ItemClick()
	void afListView(int position) {
		FavoritesChannelBean favoritesChannelBean;
		// The tapped position indexes favoritesChannelList directly; the favorite's id and name
		// are passed to FavoritesGroupAct.
		favoritesChannelBean = favoritesChannelList.get(position);
		int id = favoritesChannelBean.getId();
		String name = favoritesChannelBean.getFavoritesName();
		Intent intent = new Intent();
		intent.putExtra(KeysConster.favoiritesId, id);
		intent.putExtra(KeysConster.favoiritesName, name);
		openAct(intent, FavoritesGroupAct.class, true);
	}

	@ItemLongClick(R.id.afListView)
	void longClick(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				getActivity());
		final String[] items = getResources().getStringArray(
				R.array.favoritesMenu);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the index into the favoritesMenu array: 0 renames, 1 asks before
				// deleting, and any other index does nothing.
				switch (which) {
				case 0:
					SELECT_TYPE = FAVORITE_MODIFY;
					clickFavorite(position);
					break;
				case 1:
					showAskDialog(position);
					break;
				}
			}
		});
		builder.create().show();
	}

	@AfterViews
	void main() {
		AbScreenUtil.setPortrait(getActivity());

		initData();
	}

	private void initData() {

		// Only rows whose uid column equals the current user id are loaded.
		String uid = LocalDataModel.getInstance(getActivity()).getUserId();
		favoritesChannelList = LocalDataModel.getInstance(getActivity()).mFavoritesChannelDao
				.imQueryList("uid=?", new String[] { uid });
		LogUtil.i(debug, TAG, "【FavoritesActFrag.initData()】" + "【favoritesChannelList="
				+ favoritesChannelList + "】");
		mAdapter = new FavotitesAdapter(favoritesChannelList, getActivity());
		// A new adapter is built on every call, so after a rename the list shows the stored names.
		lv.setAdapter(mAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the empty-list text follows the current list; a null or empty
		// list shows it.
		visibilitytext();
	}

	public void visibilitytext() {
		if (favoritesChannelList == null || favoritesChannelList.size() == 0) {
			mtext.setVisibility(View.VISIBLE);
		} else {
			mtext.setVisibility(View.GONE);
		}
	}

	private void clickFavorite(final int position) {
		FavoritesPresenter.OnshowAddDialogListener listener = new FavoritesPresenter.OnshowAddDialogListener() {

			@Override
			public void dataCallback(int btnId, String name) {
				switch (btnId) {

				// Only the confirm button acts; any other button id falls through with no change.
				case R.id.modifyDetermine:

					if (SELECT_TYPE == FAVORITE_SAVE) {

						// A save writes nothing here; the typed name goes to
						// FavoritesCameraListAct, which continues the add.
						Intent intent = new Intent();
						intent.putExtra(KeysConster.favoiritesName, name);
						openAct(intent, FavoritesCameraListAct.class, true);
					} else if (SELECT_TYPE == FAVORITE_MODIFY) {
						FavoritesChannelBean fBean = favoritesChannelList
								.get(position);

						// The rename is stored by the favorite's id, then initData reloads the
						// whole list from the database.
						LocalDataModel.getInstance(getActivity()).modifyFavoritesName(
								fBean.getId(), name);

						initData();

					}

					break;
				default:
					break;
				}

			}
		};
		FavoritesPresenter.showAddDialog(getActivity(), listener);

	}

	private void showAskDialog(final int position) {
		DialogUtil.showAskDialog(getActivity(), R.string.favorites_delete,
				R.string.confirm_delete, R.string.sure,
				R.string.confirm_delete_no,
				new DialogUtil.OnClickDialogBtnListenner() {

					@Override
					public void onClickDialogBtn(int btnId) {
						switch (btnId) {
						// Only btnId 1 deletes; any other value leaves the database and the list
						// untouched.
						case 1:

							FavoritesChannelBean channelBean = favoritesChannelList
									.get(position);

                            // The row is deleted from the database first. The entry at the same
                            // position is then removed from favoritesChannelList, the adapter is
                            // notified and the empty-list text is re-evaluated.
                            LocalDataModel.getInstance(getActivity()).deleteFavorites(
									channelBean.getId());

							favoritesChannelList.remove(position);

							mAdapter.notifyDataSetChanged();

							visibilitytext();

							break;
						default:
							break;
						}
					}
				}, false);

	}

	@Override
	public void iniTheme() {
		// Each call applies a named theme resource to one view: the title bar, the title block and
		// the menu and add buttons.
		ThemeUtil.loadResourceToView(getActivity(), "title_backgroung_color",
				mRelative1, 0);
		ThemeUtil.loadResourceToView(getActivity(), "white", mAfShouCangJia,
				0);
		ThemeUtil.loadResourceToView(getActivity(), "favorites_three",
				mAfMenu, 0);
		ThemeUtil.loadResourceToView(getActivity(), "add_tow",
				mAfAdd, 0);
	}

	@Override
	public void setSubClassContext() {
		mContext = this;
	}

	@Override
	public void onEventMainThread(APIMessage apiMessage) {
	}

	/**
	 * Only event 57377 is handled, and it reloads the list through initData; every other event is
	 * ignored.
	 */
	public void onEventMainThread(ViewMessage viewMessage) {
		switch (viewMessage.event) {
		case 57377:
			initData();
			break;

		default:
			break;
		}
	}
}
