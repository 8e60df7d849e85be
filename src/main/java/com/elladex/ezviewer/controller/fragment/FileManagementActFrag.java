/*
 * Shows stored file records in one of two modes: a list grouped by time, or a two-page pager
 * holding a video view and a picture view. On start it shows a progress dialog and queries all
 * records and picture records on a background thread. It groups them by mtime and hands the groups
 * to the list adapter on the UI thread. The edit, select-all, delete, export and share buttons
 * each check which container is visible (list, or pager page 0 for video and page 1 for pictures),
 * call the matching adapter, then refresh through notifyAdapter. The title button opens a
 * QuickAction that switches modes; the pager views are built only when type mode is entered, so
 * the pager branches depend on that switch having run first.
 */
package com.elladex.ezviewer.controller.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.quickaction.ActionItem;
import com.elladex.base.mvp.view.quickaction.QuickAction;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.controller.adapter.FileManagerAdapter;
import com.elladex.ezviewer.controller.adapter.FileManagerPagerAdapter;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.dao.FileManagerDao;
import com.elladex.ezviewer.view.FileManagerPicView;
import com.elladex.ezviewer.view.FileManagerPicView_;
import com.elladex.ezviewer.view.FileManagerVideoView;
import com.elladex.ezviewer.view.FileManagerVideoView_;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 文件管理界面
 * 
 * @ClassName: FileManagementActFrag
 */
@EFragment(R.layout.act_file_management)
public class FileManagementActFrag extends FragBase implements
		ViewPager.OnPageChangeListener {
	private static final String TAG = FileManagementActFrag.class
			.getSimpleName();
	private static final boolean debug = true;
	/**
	 * Start and end stamps used only for elapsed-time logs: t1/t2 bracket the load, t3/t4 the
	 * pager build, and t5/t6 the switch to type mode.
	 */
	long t1, t2, t3, t4, t5, t6;
	@ViewById(R.id.afmView1)
	View afmView1;
	@ViewById(R.id.afmView2)
	View afmView2;
	@ViewById(R.id.afmImageView1)
	ImageView afmImager1;
	@ViewById(R.id.afmImageView2)
	ImageView afmImager2;

	@ViewById(R.id.afmBtnEditBack)
	ImageView mEditback;
	@ViewById(R.id.afmlist)
	ListView mListView;
	@ViewById(R.id.afmpager)
	ViewPager mPage;
	@ViewById(R.id.afmTitle)
	Button btnTitle;
	@ViewById(R.id.filetext)
	View mFileText;
	
	/**
	 * Action ids for the mode menu; SELECT_TYPE holds the current mode and starts in time mode,
	 * which matches main showing the list.
	 */
	private static final int ID_SELECT_TYPE = 1;
	private static final int ID_SELECT_TIME = 2;
	private  int SELECT_TYPE = ID_SELECT_TIME;
	
	@ViewById(R.id.afmMultiSelect)
	ImageView mMultiSelect;

	// 第一个LinearLayout
	@ViewById(R.id.afmLinearLayout1)
	LinearLayout mLineralayout1;

	@ViewById(R.id.afmRelative2)
	RelativeLayout mRelative2;
	private List<Long> mtimes;
	/**
	 * Static so other classes can read them through the getters; each indata run replaces both,
	 * and they stay null until the first query returns.
	 */
	public static List<FileManagerBean> mFmbeans;
	public static List<FileManagerBean> mPicbeans;
	private FileManagerAdapter madapter;
	FileManagerPicView mPicView;
	FileManagerVideoView mVideoView;
	/**
	 * True while the edit bar mLineralayout1 is shown; editback toggles it, and both mode switches
	 * reset it to false.
	 */
	private boolean ishide = false;
	private boolean mIscheck = true;
	boolean ischeck = true;

	@ViewById(R.id.afmFramenLayout)
	ViewGroup viewGroup;
	// QickAction实例
	private QuickAction quickAction;

	/**
	 * Parallel arrays indexed by pager page (0 video, 1 picture); they are only filled in
	 * ViewData, which changer_select reads.
	 */
	private ImageView[] mImage;

	private View[] mView;

	public static List<FileManagerBean> getmPicbeans() {
		return mPicbeans;
	}

	public static List<FileManagerBean> getmFmbeans() {
		return mFmbeans;
	}

	/**
	 * Runs after view injection. It is also called again when switching back to time mode and from
	 * notifyInitData, so it resets the visibility to list mode and starts a new load. The progress
	 * dialog shown here stays up until ViewData dismisses it.
	 */
	@AfterViews
	void main() {
		LogUtil.i(debug, TAG, "【FileManagementActFrag.main()】"
				+ "【 Start】");

		// 设置使用竖屏显示
		AbScreenUtil.setPortrait(getActivity());
		DialogUtil.showDefineProgressDialog(getActivity());
		mListView.setVisibility(View.VISIBLE);
		mPage.setOnPageChangeListener(this);
		mPage.setVisibility(View.GONE);
		// 设置第一个LinearLayout隐藏
		mLineralayout1.setVisibility(View.GONE);
		// 设置第二个布局隐藏
		mRelative2.setVisibility(View.GONE);
		// Returns at once because indata runs in the background; the list fills later through
		// ViewData.
		indata();

		LogUtil.i(debug, TAG, "【FileManagementActFrag.main()】" + "【 End】");
	}

	/**
	 * 后台查询文件并按时间分组
	 */
	@SuppressLint("UseSparseArrays")
	@Background
	void indata() {

		t1 = System.currentTimeMillis();
		// mFmbeans holds every record, newest first; mPicbeans holds only picType records in the
		// same order.
		mFmbeans = new FileManagerDao(getActivity()).imQueryList(null, null,
				null, null, null, "mtime desc", null);
		mPicbeans = new FileManagerDao(getActivity()).imQueryList(null,
				"type=?", new String[] { KeysConster.picType + "" }, null,
				null, "mtime desc", null);
		LogUtil.i(debug, TAG, "【FileManagementActFrag.indata()】" + "【mPicbeans="
				+ mPicbeans + "】");

		// Groups records by mtime. mtimes keeps keys in first-seen order, and since the query
		// sorts by mtime desc, mtimes is descending. For example, records with mtimes 300, 300 and
		// 100 give mtimes [300, 100] and a map of 300 to [a, b] and 100 to [c]. A non-numeric
		// mtime makes Long.parseLong throw.
		HashMap<Long, List<FileManagerBean>> hashMaps = new HashMap<Long, List<FileManagerBean>>();
		mtimes = new ArrayList<Long>();
		// 把所有的数据按时间进行重新分布
		for (int i = 0; i < mFmbeans.size(); i++) {
			// 从mFmbeans集合得到对应的FileManagerBean
			FileManagerBean fileManagerBean = mFmbeans.get(i);
			long mtime = Long.parseLong(fileManagerBean.getMtime());
			// 将每个FileManagerBean通过时间来进行分类
			if (!hashMaps.containsKey(mtime)) {
				List<FileManagerBean> list = new ArrayList<FileManagerBean>();
				mtimes.add(mtime);
				list.add(fileManagerBean);
				hashMaps.put(mtime, list);
			} else {
				List<FileManagerBean> list = hashMaps.get(mtime);
				list.add(fileManagerBean);
				hashMaps.put(mtime, list);
			}
		}
		LogUtil.i(debug, TAG, "【FileManagementActFrag.indata()】" + "【hashMaps="
				+ hashMaps + "】");
		// ViewData is a UiThread method, so the adapter is created and attached on the main
		// thread.
		ViewData(hashMaps);

	}

	@UiThread
	public void ViewData(HashMap<Long, List<FileManagerBean>> hashMaps) {
		LogUtil.i(debug, TAG, "【FileManagementActFrag.ViewData()】" + "【 Start】");
		mImage = new ImageView[] { afmImager1, afmImager2 };
		mView = new View[] { afmView1, afmView2 };
		// Group lists hold the same bean objects as mFmbeans, so later flag changes through
		// mFmbeans show up in this adapter.
		madapter = new FileManagerAdapter(getActivity(), mtimes, hashMaps);
		mListView.setAdapter(madapter);
		DialogUtil.dismissProgressDialog();
		// Runs after the adapter is set, so the empty-state text reflects the data just loaded.
		setTimeVisibility();
		t2 = System.currentTimeMillis();
		LogUtil.i(debug, TAG, "【FileManagementActFrag.indata()】" + "【耗时(t2-t1)="
				+ (t2 - t1) + "ms】");
	}

	/**
	 * 设置没有档案时视图变化
	 */
	public void setTimeVisibility() {
		// The empty text shows when no list has loaded, or when list mode has zero records. With
		// zero records in pager mode it is hidden.
		if (mFmbeans == null
				|| (mFmbeans.size() == 0 && mListView.getVisibility() == View.VISIBLE)) {
			mFileText.setVisibility(View.VISIBLE);
		} else {
			mFileText.setVisibility(View.GONE);
			LogUtil.i(debug, TAG, "【FileManagementActFrag.setTimeVisibility()】"
					+ "【mFmbeans=" + mFmbeans + "】");
		}
	}

	/**
	 * Colors the tab view at index select with the title color and the others gray. Icons are
	 * reset on every loop pass, so the last index decides them. For select 0: pass 0 sets
	 * playback/picture2, then pass 1 takes the else branch, leaving file_playback2 and
	 * file_picture. For select 1 the icons end as file_playback and file_picture2.
	 */
	private void changer_select(int select) {
		for (int i = 0; i < mImage.length; i++) {
			if (i == select) {
				mView[i].setBackgroundColor(getResources().getColor(
						R.color.title_backgroung_color));
				afmImager1.setImageDrawable(getResources().getDrawable(
						R.drawable.file_playback));
				afmImager2.setImageDrawable(getResources().getDrawable(
						R.drawable.file_picture2));
			} else {
				mView[i].setBackgroundColor(getResources().getColor(R.color.gray));
				afmImager1.setImageDrawable(getResources().getDrawable(
						R.drawable.file_playback2));
				afmImager2.setImageDrawable(getResources().getDrawable(
						R.drawable.file_picture));
			}
		}
	}

	@Click(R.id.afmPlayBack)
	void cilckImage1() {
		// setCurrentItem fires onPageSelected when the page changes, which also calls
		// changer_select and clears select-all.
		mPage.setCurrentItem(0);
		changer_select(0);
	}

	@Click(R.id.afmPicture)
	void clickImage2() {
		mPage.setCurrentItem(1);
		changer_select(1);
	}

	@Click(R.id.afmMenu)
	void clickMenu() {
		// Posts a ViewMessage with code 40987 and no payload through the base class.
		post(new ViewMessage(40987, null));
	}

	@Click(R.id.afmTitle)
	void clickTitle(View view) {
		
		// A new QuickAction and listener are built on every title tap.
		initQuickAction();
		
		quickAction.show(view);
		
	}
	
	@Click(R.id.afmBtnEditBack)
	void editback() {
		// Only a null list is rejected; an empty loaded list still toggles edit mode.
		if (mFmbeans == null) {
			ToastUtil.shortShow(getActivity(), R.string.no_file);
		} else {
			// 编辑按钮隐藏
			if (ishide) {
				mLineralayout1.setVisibility(View.GONE);
				mEditback.setBackgroundResource(R.drawable.edit_three);
				ishide = false;
				// Sets each item's show flag for the visible container; notifyAdapter below then
				// redraws.
				isShow(ishide);
			} else if (!ishide) {
				mLineralayout1.setVisibility(View.VISIBLE);
				mEditback.setBackgroundResource(R.drawable.repeal);
				ishide = true;
				isShow(ishide);
			}
			notifyAdapter();
		}

	}

	/**
	 * 执行全选时所有的条目的隐藏与反选
	 * 
	 * @param select
	 */
	@UiThread
	public void isShow(boolean select) {
		// In pager mode both page adapters are updated, so edit state matches whichever page is
		// shown. This method also dismisses the progress dialog.
		if (mListView.getVisibility() == View.VISIBLE) {
			timeIsShow(select);
		} else if (mPage.getVisibility() == View.VISIBLE) {
			mPicView.getmPicAdapter().picIsShow(select);
			mVideoView.getmVideoAdapter().viodIsShow(select);
		}
		DialogUtil.dismissProgressDialog();
	}

	@Click(R.id.afmDelete)
	void delete() {
		// Counts checked items in the visible container: the list adapter, page 0 video, or
		// otherwise pictures. A count of zero gives a toast instead of the confirm dialog.
		int count = 0;
		if (mListView.getVisibility() == View.VISIBLE) {
			count = madapter.TimeFileBeanIsCheck();
		} else if (mPage.getVisibility() == View.VISIBLE) {
			if (mPage.getCurrentItem() == 0) {
				count = mVideoView.getmVideoAdapter().VideoFileBeanIsCheck();
			} else {
				count = mPicView.getmPicAdapter().PicFileBeanIsCheck();
			}
		}
		if (count == 0) {
			ToastUtil.longShow(getActivity(), R.string.event_list_check);
		} else {
			deleteFile();
		}
	}

	@Click(R.id.afmSelecte)
	void clickSelecter() {
		if (mListView.getVisibility() == View.VISIBLE) {

			// The multi-select icon then follows the adapter's ismIscheck state after these two
			// calls.
			madapter.isAllCheck();
			madapter.selectTimeFileBeans();
			if (madapter.ismIscheck()) {
				mMultiSelect.setBackgroundDrawable(getActivity().getResources()
						.getDrawable(R.drawable.multi_select_press));
			} else {
				mMultiSelect.setBackgroundDrawable(getActivity().getResources()
						.getDrawable(R.drawable.multi_select_unpress));
			}
		} else if (mPage.getVisibility() == View.VISIBLE) {
			if (mPage.getCurrentItem() == 0) {
				mVideoView.getmVideoAdapter().isAllCheck();
				mVideoView.getmVideoAdapter().selectvideoFileBeans();
				if (mVideoView.getmVideoAdapter().ismIscheck()) {
					mMultiSelect.setBackgroundDrawable(getActivity()
							.getResources().getDrawable(
									R.drawable.multi_select_press));
				} else {
					mMultiSelect.setBackgroundDrawable(getActivity()
							.getResources().getDrawable(
									R.drawable.multi_select_unpress));
				}
			} else {
				mPicView.getmPicAdapter().isAllCheck();
				mPicView.getmPicAdapter().selectpicFileBeans();
				if (mPicView.getmPicAdapter().ismIscheck()) {
					mMultiSelect.setBackgroundDrawable(getActivity()
							.getResources().getDrawable(
									R.drawable.multi_select_press));
				} else {
					mMultiSelect.setBackgroundDrawable(getActivity()
							.getResources().getDrawable(
									R.drawable.multi_select_unpress));
				}
			}
		}
	}

	@Click(R.id.afmExport)
	void cliekExport() {
		int count = 0;
		if (mListView.getVisibility() == View.VISIBLE) {
			count = madapter.TimeFileBeanIsCheck();
		} else if (mPage.getVisibility() == View.VISIBLE) {
			if (mPage.getCurrentItem() == 0) {
				count = mVideoView.getmVideoAdapter().VideoFileBeanIsCheck();
			} else {
				count = mPicView.getmPicAdapter().PicFileBeanIsCheck();
			}
		}
		if (count == 0) {
			ToastUtil.longShow(getActivity(), R.string.event_list_check);
		} else {
			exportDialog();
		}
		
	}

	public void exportDialog() {
		// Not cancellable, so only the two buttons close it. Confirm shows the progress dialog and
		// starts exportFile in the background.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.file_export);
		builder.setCancelable(false);
		builder.setMessage(R.string.file_export_confirm);
		builder.setPositiveButton(R.string.file_confirm,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						DialogUtil
								.showDefineProgressDialog(getActivity());
						exportFile();

					}
				});
		builder.setNegativeButton(R.string.file_cancel,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();

					}
				});
		builder.show();
	}

	/**
	 * Runs off the UI thread. notifyAdapter and dismissDialog are UiThread methods, so they are
	 * posted back to the main thread. Page 1 means pictures; any other page means video.
	 */
	@Background
	public void exportFile() {
		// 执行时间格式的导出
		if (mListView.getVisibility() == View.VISIBLE) {
			madapter.TimeCopyFile();
			// 执行页卡形式的导出
		} else if (mPage.getVisibility() == View.VISIBLE) {
			if (mPage.getCurrentItem() == 1) {
				mPicView.getmPicAdapter().picCopyFile();
			} else {
				mVideoView.getmVideoAdapter().videoCopyFile();
			}
		}
		notifyAdapter();
		dismissDialog();
	}

	/**
	 *  取消导出diagog
	 */
	@UiThread
	public void dismissDialog() {
		DialogUtil.dismissProgressDialog();
		// The success toast is shown once the copy calls return; nothing here checks their
		// outcome.
		ToastUtil.shortShow(getActivity(), R.string.file_export_success);
		
	}

	@Click(R.id.afmShare)
	void share() {
		int count = 0;
		if (mListView.getVisibility() == View.VISIBLE) {
			count = madapter.TimeFileBeanIsCheck();
		} else if (mPage.getVisibility() == View.VISIBLE) {
			if (mPage.getCurrentItem() == 0) {
				count = mVideoView.getmVideoAdapter().VideoFileBeanIsCheck();
			} else {
				count = mPicView.getmPicAdapter().PicFileBeanIsCheck();
			}
		}

		if (count == 0) {
			ToastUtil.longShow(getActivity(), R.string.event_list_check);
		} else if (mPage.getVisibility() == View.VISIBLE) {
			if (mPage.getCurrentItem() == 1) {
				showDialog();
			} else {
				// 显示只有邮箱的Dialog
				showEmailDialog();
			}

		} else {
			// 统计选中的视频数量
			int videoType = 0;
			// In list mode, counts checked video records across all records. For example, 2
			// checked pictures and 1 checked video give videoType 1, so only email is offered.
			for (int i = 0; i < mFmbeans.size(); i++) {
				FileManagerBean film = mFmbeans.get(i);
				if (film.isIscheck() && film.getType() == KeysConster.videoType) {
					videoType = videoType + 1;
				}
			}

			if (videoType > 0) {
				// 只显示邮箱
				showEmailDialog();
			} else {
				// 邮箱与短信
				showDialog();
			}
		}

	}

	/**
	 *  显示短信与邮箱分享dialog
	 */
	private void showDialog() {
		// showDialog and showEmailDialog build the same bottom menu; the email version hides the
		// SMS button.
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_bottom_menu, null);

		final Dialog dialog = new Dialog(getActivity(),
				R.style.transparentFrameWindowStyle);

		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		Window window = dialog.getWindow();

		Button btSMS = (Button) window.findViewById(R.id.dbmSMS);
		Button btEmail = (Button) window.findViewById(R.id.dbmEMail);
		Button btCancel = (Button) window.findViewById(R.id.dbmCancel);

		WindowManager wm = getActivity().getWindowManager();

		int width = wm.getDefaultDisplay().getWidth();

		// Makes the cancel button as wide as the display.
		btCancel.setWidth(width);

		clickMenuButton(dialog, btEmail, btCancel, btSMS);

		window.setWindowAnimations(R.style.main_menu_animstyle);

		android.view.WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// y is set to the full display height; where the window lands also depends on the gravity
		// set by the dialog style.
		wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 显示邮箱分享框
	 */
	private void showEmailDialog() {
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_bottom_menu, null);

		final Dialog dialog = new Dialog(getActivity(),
				R.style.transparentFrameWindowStyle);

		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		Window window = dialog.getWindow();

		Button btSMS = (Button) window.findViewById(R.id.dbmSMS);
		Button btEmail = (Button) window.findViewById(R.id.dbmEMail);
		Button btCancel = (Button) window.findViewById(R.id.dbmCancel);

		WindowManager wm = getActivity().getWindowManager();

		int width = wm.getDefaultDisplay().getWidth();

		btSMS.setVisibility(View.GONE);
		btCancel.setWidth(width);

		clickMenuButton(dialog, btEmail, btCancel, btSMS);

		window.setWindowAnimations(R.style.main_menu_animstyle);

		android.view.WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);

		dialog.show();
	}

	/**
	 *  dialog监听事件
	 */
	private void clickMenuButton(final Dialog dialog, Button btEmail,
			Button btCancel, Button btSMS) {
		
		btEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Shares through the adapter of the visible container, then refreshes and closes
				// the menu.
				if (mListView.getVisibility() == View.VISIBLE) {
					madapter.shareTimeByEmail();
				} else if (mPage.getVisibility() == View.VISIBLE) {
					if (mPage.getCurrentItem() == 1) {
						mPicView.getmPicAdapter().sharePicByEmail();
					} else {
						mVideoView.getmVideoAdapter().shareVideoByEmail();
					}
				}
				notifyAdapter();
				dialog.dismiss();
			}
		});
		//取消分享
		btCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				notifyAdapter();
			}
		});
		// 短信分享
		btSMS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the list and picture branches share by SMS. The video page and list
				// selections that include video reach only showEmailDialog, where this button is
				// hidden.
				if (mListView.getVisibility() == View.VISIBLE) {
					madapter.shareTimeBySMS();
				} else if (mPage.getVisibility() == View.VISIBLE) {
					if (mPage.getCurrentItem() == 1) {
						mPicView.getmPicAdapter().sharePicBySMS();
					}
				}
				notifyAdapter();
				dialog.dismiss();
			}
		});
	}

	/**
	 * 设置时间列表中所有条目的显示状态
	 * 
	 */
	public void timeIsShow(boolean select) {
		// Sets the show flag on every record. The list adapter's groups hold these same objects,
		// so it sees the change after notifyDataSetChanged.
		for (int i = 0; i < mFmbeans.size(); i++) {
			FileManagerBean film = mFmbeans.get(i);
			film.setShow(select);
		}
	}

	/**
	 * 删除文件
	 * 
	 */
	private void deleteFile() {
		DialogUtil.showAskDialog(getActivity(), R.string.file_delete,
				R.string.file_delete_sure, R.string.file_confirm,
				R.string.file_cancel, new DialogUtil.OnClickDialogBtnListenner() {

					@Override
					public void onClickDialogBtn(int resId) {
						// In this listener only resId 1 starts the delete; any other value does
						// nothing.
						switch (resId) {
						case 1:
							// 去刷新
							DialogUtil.showDefineProgressDialog(getActivity());
							deleteFiles();
							break;

						default:
							break;
						}

					}

				}, false);
	}

	void initAddView() {
		t3 = System.currentTimeMillis();
		// The progress dialog shown here is not dismissed in this method.
		DialogUtil.showDefineProgressDialog(getActivity());

		ArrayList<View> pageViews = new ArrayList<View>();
		// 初始化需添加到ViewPager中的View
		mVideoView = FileManagerVideoView_.build(getActivity());
		mPicView = FileManagerPicView_.build(getActivity());
		// Page 0 is video and page 1 is pictures, the index rule every pager branch in this class
		// follows.
		pageViews.add(0, mVideoView);
		pageViews.add(1, mPicView);
		FileManagerPagerAdapter mPageadapter = new FileManagerPagerAdapter(
				pageViews);
		mPage.setAdapter(mPageadapter);
		t4 = System.currentTimeMillis();
		LogUtil.i(debug, TAG, "【FileManagementActFrag.indata()】" + "【耗时(t4-t3)="
				+ (t4 - t3) + "ms】");
	}

	private void initQuickAction() {

		// Both items are sticky, so each branch of the listener calls dismiss itself.
		ActionItem actiontime = new ActionItem(ID_SELECT_TIME,
				getString(R.string.file_management_select_time), null);
		ActionItem actiontype = new ActionItem(ID_SELECT_TYPE,
				getString(R.string.file_management_select_type), null);
		// Use setSticky(true) to disable QuickAction dialog being dismissed
		// after an item is clicked
		actiontype.setSticky(true);
		actiontime.setSticky(true);
		// create QuickAction; the second param defines layout orientation
		quickAction = new QuickAction(getActivity(), 1);
		quickAction.addActionItem(actiontype);
		quickAction.addActionItem(actiontime);

		// Set listener for action item clicked
		quickAction
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(QuickAction source, int pos,
							int actionId) {
						// Handler item selection
						switch (actionId) {
						case ID_SELECT_TYPE:
							t5 = System.currentTimeMillis();
							// Choosing the mode already active only closes the menu.
							if (SELECT_TYPE == ID_SELECT_TYPE) {
								quickAction.dismiss();
							} else {
								// Re-queries picture records so the static list is fresh before
								// the pager views are built.
								mPicbeans = new FileManagerDao(getActivity())
										.imQueryList(
												null,
												"type=?",
												new String[] { KeysConster.picType
														+ "" }, null, null,
												"mtime desc", null);
								SELECT_TYPE = ID_SELECT_TYPE;
								quickAction.dismiss();
								// Runs while the list is still visible, so it clears select-all on
								// the list adapter before the list is hidden.
								isAllCheckPage();
								LogUtil.i(debug, TAG,
										"【FileManagementActFrag.ID_SELECT_TYPE】"
												+ "【SELECT_TYPE=" + SELECT_TYPE
												+ "】");
								btnTitle.setText(R.string.file_management_select_type);
								mListView.setVisibility(View.GONE);
								mRelative2.setVisibility(View.VISIBLE);

								mPage.setVisibility(View.VISIBLE);
								setTimeVisibility();
								mLineralayout1.setVisibility(View.GONE);
								mEditback.setBackgroundResource(R.drawable.edit_three);
								// Posts a ViewMessage with code 57380 and no payload.
								post(new ViewMessage(57380, null));
								ishide = false;
								timeIsShow(false);

								t6 = System.currentTimeMillis();
								LogUtil.i(debug, TAG,
										"【FileManagementActFrag.indata()】"
												+ "【耗时(t6-t5)=" + (t6 - t5)
												+ "ms】");
								// Builds new pager views and a new adapter on every switch into
								// type mode, replacing the earlier ones.
								initAddView();
							}
							break;
						case ID_SELECT_TIME:
							if (SELECT_TYPE == ID_SELECT_TIME) {
								quickAction.dismiss();
								break;
							} else {
								SELECT_TYPE = ID_SELECT_TIME;
								LogUtil.i(debug, TAG,
										"【FileManagementActFrag.ID_SELECT_TIME】"
												+ "【SELECT_TYPE=" + SELECT_TYPE
												+ "】");
								btnTitle.setText(R.string.file_management_select_time);
								// main switches back to the list and starts a background reload.
								// ViewData is queued on the main thread, so it cannot run before
								// this handler returns. isAllCheckPage on the next line therefore
								// still uses the previous madapter.
								main();
								isAllCheckPage();
								mPage.setVisibility(View.GONE);
								mRelative2.setVisibility(View.GONE);
								mListView.setVisibility(View.VISIBLE);
								setTimeVisibility();
								quickAction.dismiss();
								mLineralayout1.setVisibility(View.GONE);
								mEditback.setBackgroundResource(R.drawable.edit_three);
								ishide = false;
								timeIsShow(false);
							}
							break;
						default:

							break;
						}
					}
				});
	}

	public void onEventMainThread(ViewMessage viewMessage) {
		DialogUtil.dismissProgressDialog();
		// Any ViewMessage dismisses the progress dialog first; codes 57375 and 57376 both reload
		// the visible view.
		switch (viewMessage.event) {
		case 57375:
			notifyInitData();
			break;
		case 57376:
			notifyInitData();
			break;
		default:
			break;
		}
	}

	@Override
	public void onEventMainThread(APIMessage apiMessage) {
	}

	@Override
	public void setSubClassContext() {
		// Gives the base class this fragment as its context holder.
		mContext = this;
	}

	@Override
	public void iniTheme() {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Updates the tab highlight and clears select-all for the page just shown.
		changer_select(arg0);
		isAllCheckPage();
		LogUtil.i(debug, TAG, "【FileManagementActFrag.onPageSelected()】" + "【 执行】");

	}

	/**
	 * Clears select-all for the visible container (the list, or the current page) and resets the
	 * multi-select icon in every case.
	 */
	public void isAllCheckPage() {
		if (mListView.getVisibility() == View.VISIBLE) {
			madapter.setmIscheck(false);
			madapter.selectTimeFileBeans();
		} else if (mPage.getVisibility() == View.VISIBLE) {
			if (mPage.getCurrentItem() == 0) {
				mVideoView.getmVideoAdapter().setmIscheck(false);
				mVideoView.getmVideoAdapter().selectvideoFileBeans();
			} else if (mPage.getCurrentItem() == 1) {
				mPicView.getmPicAdapter().setmIscheck(false);
				mPicView.getmPicAdapter().selectpicFileBeans();
			}
		}
		mMultiSelect.setBackgroundDrawable(getActivity().getResources()
				.getDrawable(R.drawable.multi_select_unpress));
	}

	/**
	 * 后台线程进行删除文件，然已更新集合,这个是根据加载形式来判断删除哪一个文件
	 * 
	 */
	@Background
	void deleteFiles() {
		// Deletes checked items on a background thread, then refreshes and resets the icon through
		// UiThread methods.
		if (mListView.getVisibility() == View.VISIBLE) {
			madapter.deleteTimeFileBean();
		} else if (mPage.getVisibility() == View.VISIBLE) {
			if (mPage.getCurrentItem() == 1) {
				mPicView.getmPicAdapter().deletePicFileBean();
			} else {
				mVideoView.getmVideoAdapter().deleteVideoFileBean();
			}
		}
		notifyAdapter();
		deleteView();
	}

	@UiThread
	public void deleteView() {
		mMultiSelect.setBackgroundDrawable(getActivity().getResources()
				.getDrawable(R.drawable.multi_select_unpress));
		DialogUtil.dismissProgressDialog();
	}

	@UiThread
	void notifyAdapter() {
		if (mListView.getVisibility() == View.VISIBLE) {
			// Re-queries the database only to decide the empty text. The adapter is notified with
			// its existing data, not this result, and a null result leaves the text unchanged.
			List<FileManagerBean> mFmbean = new FileManagerDao(getActivity())
					.imQueryList(null, null, null, null, null, "mtime desc",
							null);
			madapter.notifyDataSetChanged();
			if (mFmbean != null) {
				int count = mFmbean.size();
				LogUtil.i(debug, TAG, "【FileManagementActFrag.notifyAdapter()】"
						+ "【count=" + count + "】");
				if (count == 0) {
					mFileText.setVisibility(View.VISIBLE);
				} else {
					mFileText.setVisibility(View.GONE);
				}
			}
		} else if (mPage.getVisibility() == View.VISIBLE) {

			// Pager mode refreshes both pages and lets each view update its own empty state.
			mPicView.getmPicAdapter().notifyDataSetChanged();
			mVideoView.getmVideoAdapter().notifyDataSetChanged();
			mPicView.setPicVisibility();
			mVideoView.setVideoVisbility();

		}
	}

	@UiThread
	void notifyInitData() {
		// List mode does a full reload through main; pager mode reloads only the current page.
		if (mListView.getVisibility() == View.VISIBLE) {
			main();
		} else if (mPage.getVisibility() == View.VISIBLE) {
			if (mPage.getCurrentItem() == 1) {
				mPicView.initData();
			} else {
				mVideoView.initData();
			}
		}
	}

	public boolean onKeyDown(int arg0, KeyEvent arg1) {
		// Back only dismisses the progress dialog. Returning false leaves the key unconsumed, so
		// the caller still handles it.
		if (arg0 == KeyEvent.KEYCODE_BACK) {
			System.out.println("文件管理返回键监听--------");
			DialogUtil.dismissProgressDialog();
		}
		return false;
	}
}
