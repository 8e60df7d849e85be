/*
 * Shows the user's stored alarm events and refreshes them from the devices. After the views are
 * bound, a background search asks every online, non-demo device for alarms through this fragment's
 * PlayerWrapper. Each partial result arrives through nativeNotifyQueryAlarm and is saved to local
 * storage, and when the query ends the list is reloaded from storage and bound to a new adapter.
 * The ishide flag switches between browse mode, where tapping an entry marks it read, and edit
 * mode, whose bottom bar offers select-all, delete, mark and email share. The title's unread count
 * is recomputed after each change, and searches run one at a time under a shared lock.
 */
package com.elladex.ezviewer.controller.fragment;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.ToastUtil;
import com.elladex.base.utils.dateTime.DateTimeBean;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.application.CustomApplication;
import com.elladex.ezviewer.controller.adapter.EvenListAdapter;
import com.elladex.ezviewer.model.db.bean.EvenListBean;
import com.elladex.ezviewer.model.db.dao.EvenListDao;
import com.elladex.ezviewer.utils.ErrorCodeUtils;
import com.elladex.ezviewer.utils.ShareUtil;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.fenrora.airplayer.bean.AlarmBean;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.fenrora.airplayer.bean.NETDEVOptLogInfoBean;
import com.fenrora.airplayer.bean.VideoChlDetailInfoBean;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.airimos.wrapper.PlayerWrapper;
import com.lanvitia.play.utils.AlarmDataManager;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ItemLongClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Registers itself as both listeners of its own PlayerWrapper, so query results, exceptions and
 * alarms from the search all come back through the callbacks below.
 */
@EFragment(R.layout.act_event_list)
public class EventListActFrag extends FragBase implements
		PlayerWrapper.OnNotifyExceptionCallBackListener, PlayerWrapper.OnNotifyAlarmListener {

	private EvenListDao mEvenDao;

	@ViewById(R.id.aelNotify)
	TextView tvNotify;
	@ViewById(R.id.aelEventListView)
	ListView lv;
	@ViewById(R.id.aelEdit)
	View mAelBack;
	@ViewById(R.id.aelDelete)
	View mAelDelete;
	@ViewById(R.id.aelMark)
	View mAelMark;
	@ViewById(R.id.aelShare)
	View mAelShare;
	@ViewById(R.id.aelMenu)
	View mAelMenu;
	@ViewById(R.id.linearLayout1)
	LinearLayout linea;
	@ViewById(R.id.relative1)
	View mRelative1;
	@ViewById(R.id.aseTitle)
	TextView mAseTitle;

	@ViewById(R.id.aelMultiSelect)
	ImageButton mAelMultiSelect;
	@ViewById(R.id.aelEditBack)
	ImageView ivEditBack;
	@ViewById(R.id.ael_MiaoBian)
	View mAel_MiaoBian;
	@ViewById(R.id.aelEdit)
	LinearLayout ivAelBack;

	/**
	 * True while the edit bar is hidden and taps mark entries read; false while the bar is shown.
	 * It starts false, so item taps do nothing until refreshUI finds a non-empty list.
	 */
	private boolean ishide;

	/**
	 * Loaded from LocalDataModel and handed to each new adapter; click positions are used directly
	 * as indexes into it.
	 */
	private List<EvenListBean> mEvenBeans;
	private EvenListAdapter mEadapter;

	private SlidingMenu _SlidingMenu;

	private static final String TAG = EventListActFrag.class.getSimpleName();

	/**
	 * Holds the bean most recently visited by the share loop; after the loop this is the last
	 * entry of the list.
	 */
	private EvenListBean mEbBean;

	private static final boolean debug = true;
	private PlayerWrapper mPlayerWrapper;
	/**
	 * Zero-length array used only as a monitor, so overlapping searchAllAlarmInfo calls run one
	 * after another.
	 */
	byte[] lock = new byte[0];

	private final static int MSG_NO_EVENT = 0;

	/**
	 * Runs once the views are injected, and only while attached to an activity. The wrapper and
	 * its listeners are set up before the search starts because the search passes mPlayerWrapper
	 * on and its results return through these callbacks. When there is no activity, nothing is set
	 * up and mPlayerWrapper stays null.
	 */
	@AfterViews
	void main() {
		LogUtil.i(debug, TAG, "【EventListActFrag.main()】【 Start】");
		FragmentActivity activity = getActivity();
		if (activity != null) {
			AbScreenUtil.setPortrait(activity);
			DialogUtil.showDefineProgressDialog(activity);

			mPlayerWrapper = new PlayerWrapper();
			mPlayerWrapper.setmOnNotifyExceptionCallBackListener(this);
			mPlayerWrapper.setmOnNotifyAlarmListener(this);
			searchAllAlarmInfo();
		}
	}

	@ItemLongClick(R.id.aelEventListView)
	void longClickListView(final int position) {
		showAskDialog(position);
	}

	/**
	 * Button id 1 confirms. The entry is removed from the in-memory list and only flagged
	 * isDelete="true" in the database. The list is then redrawn and a new search is started.
	 */
	private void showAskDialog(final int position) {
		DialogUtil.showAskDialog(getActivity(), R.string.delete_channel,
				R.string.confirm_delete, R.string.sure,
				R.string.confirm_delete_no, new DialogUtil.OnClickDialogBtnListenner() {
					@Override
					public void onClickDialogBtn(int btnId) {

						switch (btnId) {
						case 1:
							EvenListBean evenListBean = mEvenBeans
									.get(position);
							int id = evenListBean.getId();
							mEvenBeans.remove(position);
							EvenListDao mEvenDao = new EvenListDao(getActivity());
							mEvenDao.imUpdate(
									"update EvenListBean set isDelete=? where id=?",
									new String[] { "true", id + "" });
							mEadapter.notifyDataSetChanged();
							searchAllAlarmInfo();

							break;
						default:
							break;
						}
					}
				}, true);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * A logged-in user's events are loaded by user id, otherwise by the id "0". It is called from
	 * background callbacks, but refreshUI moves the view work to the UI thread. Any exception is
	 * printed and swallowed, so the list and the progress dialog stay as they were.
	 */
	public void initdata() {
		try {
			if (debug) {
				LogUtil.i(debug, TAG,
						"【EventListActFrag.initdata()】【 Start】--------------");
			}
			boolean isLogin = SharedXmlUtil.getInstance(getActivity()).read(
					KeysConster.isLogin, false);
			if (isLogin) {
				String userId = StringUtils.getUserId(getActivity());
				mEvenBeans = LocalDataModel.getInstance(getActivity())
						.getEvenListBeanInfo(userId);
			} else {
				mEvenBeans = LocalDataModel.getInstance(getActivity())
						.getEvenListBeanInfo("0");
			}
			refreshUI();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a fresh adapter on every reload, so check marks from an earlier edit session do not
	 * carry over, and hides the edit bar. It also dismisses the progress dialog shown by main or
	 * deleteFile.
	 */
	@UiThread
	void refreshUI() {
		linea.setVisibility(View.GONE);
		mEadapter = new EvenListAdapter(getActivity(), mEvenBeans);
		lv.setAdapter(mEadapter);
		if (debug) {
			LogUtil.i(debug, TAG,
					"【EventListActFrag.initdata()】【 End】--------------");
		}
		if (mEvenBeans == null || mEvenBeans.size() == 0) {
			lv.setVisibility(View.GONE);
			tvNotify.setVisibility(View.VISIBLE);
		} else {
			lv.setVisibility(View.VISIBLE);
			tvNotify.setVisibility(View.GONE);
			// Returns to browse mode to match the hidden edit bar and the new adapter.
			ishide = true;
			countIsRead();
		}
		DialogUtil.dismissProgressDialog();
	}

	@Override
	public void iniTheme() {
		ThemeUtil.loadResourceToView(getActivity(), "shape_top_corner",
				mRelative1, 0);
		ThemeUtil.loadResourceToView(getActivity(), "global_text_color",
				mAseTitle, 0);
		ThemeUtil.loadResourceToView(getActivity(), "menu", mAelMenu, 0);
		ThemeUtil.loadResourceToView(getActivity(), "multi_select_selector",
				mAelMultiSelect, 0);
		ThemeUtil.loadResourceToView(getActivity(), "mark_selector", mAelMark,
				0);
		ThemeUtil.loadResourceToView(getActivity(), "share_selector", mAelShare,
				0);
		ThemeUtil.loadResourceToView(getActivity(), "delete_selector",
				mAelDelete, 0);
		ThemeUtil.loadResourceToView(getActivity(), "gray", mAel_MiaoBian, 0);
	}

	@Click(R.id.aelMenu)
	void aelMenu() {
		// Posts view message 40987 on the event bus; whoever handles it is outside this fragment.
		post(new ViewMessage(40987, null));
	}

	/**
	 * No id is given, so AndroidAnnotations binds this handler by the method name to the list view
	 * with that id.
	 */
	@ItemClick
	void aelEventListView(int position) {
		System.out.println("ishide---------" + ishide);
		if (ishide == true) {
			EvenListBean evenListBean = mEvenBeans.get(position);
			int id = evenListBean.getId();
			// The in-memory bean is updated as well as the database row, so countIsRead sees the
			// change without a reload.
			evenListBean.setRead(true);
			mEvenDao = new EvenListDao(getActivity());
			mEvenDao.imUpdate("update EvenListBean set isRead=? where id=?",
					new String[] { "true", id + "" });
			countIsRead();
			notifyData();
		}
	}

	/**
	 * Toggles edit mode and shows a toast when the list is empty. The adapter gets
	 * setCheckBox(false) on entering edit mode and true on leaving, the same value ischeck uses
	 * when it returns to browse mode.
	 */
	@Click(R.id.aelEdit)
	void aelback() {
		if (debug) {
			LogUtil.i(debug, TAG, "【EventListActFrag.aelback()】【mEvenBeans="
					+ mEvenBeans + "】");
		}
		if (mEvenBeans == null || mEvenBeans.size() == 0) {
			ToastUtil.show(getActivity(), R.string.event_list_back, 1000);
		} else {
			if (ishide == true) {
				linea.setVisibility(View.VISIBLE);
				ivEditBack.setBackgroundResource(R.drawable.repeal);
				mEadapter.setCheckBox(false);
				ishide = false;
			} else {
				linea.setVisibility(View.GONE);
				ivEditBack.setBackgroundResource(R.drawable.edit_three);
				ishide = true;
				mEadapter.setCheckBox(true);
			}
			if (debug) {
				LogUtil.i(debug, TAG,
						"【EventListActFrag.aelback()】【ishide=" + ishide + "】");
			}
		}
	}

	@Click(R.id.aelMultiSelect)
	void clickSelect() {
		// Flips the adapter's select-all state and applies it, then the button image follows
		// ismIscheck.
		mEadapter.isAllCheck();
		mEadapter.selectEvenBeans();
		if (mEadapter.ismIscheck()) {
			mAelMultiSelect.setBackgroundDrawable(getActivity().getResources()
					.getDrawable(R.drawable.multi_select_press));
		} else {
			mAelMultiSelect.setBackgroundDrawable(getActivity().getResources()
					.getDrawable(R.drawable.multi_select_unpress));
		}
	}

	@Click(R.id.aelDelete)
	void mAelDelete() {
		// The returned count of checked entries decides the path: zero shows a hint, anything else
		// asks for confirmation first.
		int count = mEadapter.deleteEvenBeanIsCheck();
		if (count == 0) {
			ToastUtil.longShow(getActivity(), R.string.event_list_check);
			return;
		} else {
			deleteFile();
		}
	}

	/**
	 * Builds an email from the checked entries. Each one adds "device name + channel name + device
	 * label;" to the subject and adds its time, alarm type text and source to the body. For
	 * example, device "Cam" with channel name "Door" gives a subject part of "Cam  Door" followed
	 * by the label and ";".
	 */
	@Click(R.id.aelShare)
	void aelShare() {
		String conmeFrom = getActivity().getString(R.string.event_list_come_from);
		String device = getActivity().getString(R.string.event_list_device);
		String comeup = getActivity().getString(R.string.event_list_come_up);
		String dwName = "";
		String mTitle = "";
		String mText = "";
		// 地址
		String[] ss = { "user.one@mail.example", "user.two@mail.example" };

		// Walks the whole list and uses only checked beans; mEbBean is reassigned for every entry,
		// checked or not.
		for (int i = 0; i < mEvenBeans.size(); i++) {
			mEbBean = mEvenBeans.get(i);

			if (mEbBean.isCheck() == true) {

				dwName = "";
				String deviceId = mEbBean.getDeviceId();
				int dwChannel = mEbBean.getDwChannel();
				ChannelInfoBean channelInfoByDeviceId = ChannelListManager
						.getInstance().getChannelInfoByDeviceId(deviceId,
								dwChannel);
				// If the channel, its details or its name is missing, dwName stays empty; a found
				// name gets two leading spaces so it sits apart from the device name.
				if (channelInfoByDeviceId != null) {
					VideoChlDetailInfoBean videoChlDetailInfoBean = channelInfoByDeviceId
							.getVideoChlDetailInfoBean();

					if (videoChlDetailInfoBean != null) {
						dwName = videoChlDetailInfoBean.getSzChlName();
						if (dwName == null) {
							dwName = "";
						} else {
							dwName = "  " + dwName;
						}
					}
				}
				String alertTime = mEbBean.getAlertTime();
				// alertTime is parsed as epoch milliseconds with Long.parseLong; a non-numeric
				// value throws here, and nothing in this method catches it.
				String format = TimeFormatePresenter
						.getStringTime(TimeFormatePresenter
								.getTimeBean(Long.parseLong(alertTime)));
				String string = mEbBean.getDeviceName() + dwName + device;
				int enSubType = mEbBean.getEnSubType();
				String stringByErrorCode = ErrorCodeUtils.getStringByErrorCode(
						getActivity(), enSubType);

				mTitle += string + ";";
				mText += format + "；" + "\n" + comeup + stringByErrorCode + ";"
						+ "\n" + conmeFrom + mEbBean.getDeviceName() + dwName
						+ device + "\n" + "\n";

			}
		}
		// Both strings stay empty only when nothing was checked, so the user is told to select
		// entries first.
		if (mTitle.equals("") || mText.equals("")) {
			ToastUtil.shortShow(getActivity(), R.string.event_list_check);
			return;
		} else {
			String str = "mnt/sdcard/barid.png";
			String str2 = "mnt/sdcard/www.txt";
			String[] ss1 = new String[] { str, str2 };
			ShareUtil.getInstance(getActivity()).shareByEmail(mTitle, mText,
					null, null);
			mEbBean.setCheckShow(false);
		}
	}

	/**
	 * Uses the same checked-count guard as delete before the adapter marks the checked entries
	 * read and the title is recounted.
	 */
	@Click(R.id.aelMark)
	void aelMark() {
		int count = mEadapter.deleteEvenBeanIsCheck();
		if (count == 0) {
			ToastUtil.longShow(getActivity(), R.string.event_list_check);
			return;
		} else {
			mEadapter.isRead();
			countIsRead();
		}
	}

	/**
	 * Counts beans not yet read and writes them into the title in full-width parentheses. For
	 * example, three beans with one read give "（2）", and with none unread it shows "（0）". A null
	 * list throws inside the try, so the title is left unchanged.
	 */
	public void countIsRead() {
		int count = 0;
		try {
			for (int i = 0; i < mEvenBeans.size(); i++) {
				EvenListBean evenBean = mEvenBeans.get(i);
				if (evenBean.isRead() == false) {
					count = count + 1;
				}
			}
			String str = getString(R.string.event_list_title);
			System.out.println("Str---------------" + str.toString());
			if (count == 0) {
				mAseTitle.setText(str + "（0）");
			} else {
				mAseTitle.setText(str + "（" + count + "）");
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void setSubClassContext() {
		mContext = this;
	}

	@Override
	public void onEventMainThread(APIMessage apiMessage) {
	}

	/**
	 * Event 57398 starts a new device search, while 57415 only reloads what is already stored.
	 */
	public void onEventMainThread(ViewMessage viewMessage) {
		switch (viewMessage.event) {
		case 57398:
			LogUtil.e(debug, TAG, "【EventListActFrag.onEventMainThread()】【 info=收到告警推送】");
			searchAllAlarmInfo();
			break;
		case 57415:
			if (debug) {
				LogUtil.i(debug, TAG,
						"【EventListActFrag.onEventMainThread()】【viewMessage="
								+ viewMessage + "】");
			}
			initdata();
			break;
		default:
			break;
		}
	}

	/**
	 * 确认后删除选中的事件
	 */
	private void deleteFile() {
		// Button id 1 confirms: the progress dialog is shown, then both the background delete and
		// a new search are started.
		DialogUtil.showAskDialog(getActivity(), R.string.file_delete,
				R.string.file_delete_confirm, R.string.file_confirm,
				R.string.file_cancel, new DialogUtil.OnClickDialogBtnListenner() {
					@Override
					public void onClickDialogBtn(int btnId) {

						switch (btnId) {
						case 1:
							DialogUtil.showDefineProgressDialog(getActivity());
							delete();
							searchAllAlarmInfo();
							break;
						default:
							break;
						}
					}
				}, false);
	}

	/**
	 * Runs on a background thread: the adapter removes the checked entries, then ischeck resets
	 * the views on the UI thread.
	 */
	@Background
	public void delete() {
		mEadapter.deleteEvenBeans();
		ischeck();
	}

	/**
	 * Returns to browse mode and refreshes the list. If no entries remain, the empty notice is
	 * shown and the adapter's select-all flag is cleared. The multi-select image is always reset
	 * to unpressed.
	 */
	@UiThread
	public void ischeck() {
		linea.setVisibility(View.GONE);
		ivEditBack.setBackgroundResource(R.drawable.edit_three);
		ishide = true;
		mEadapter.setCheckBox(true);
		notifyData();
		if (mEvenBeans.size() == 0) {
			tvNotify.setVisibility(View.VISIBLE);
			mEadapter.setmIscheck(false);
		}
		mAelMultiSelect.setBackgroundDrawable(getActivity().getResources()
				.getDrawable(R.drawable.multi_select_unpress));
	}

	@UiThread
	public void notifyData() {
		DialogUtil.dismissProgressDialog();
		mEadapter.notifyDataSetChanged();
		countIsRead();
	}

	/**
	 * Always returns false so the back key is not consumed; it only closes any open progress
	 * dialog.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("事件列表返回键监听--------");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DialogUtil.dismissProgressDialog();
		}
		return false;

	}

	@Override
	public void nativeNotifyExceptionCallBack(int dwType, int lUserID,
			int lHandle) {
		if (debug) {
			LogUtil.i(debug, TAG,
					"【EventListActFrag.nativeNotifyExceptionCallBack()】【dwType="
							+ dwType + ",lUserID=" + lUserID + ",lHandle="
							+ lHandle + "】");
		}

		initdata();
	}

	@Override
	public void nativeNotifyAlarm(AlarmBean alarm) {
		LogUtil.e(debug, TAG, "【EventListActFrag.nativeNotifyAlarm()】【 info=sdk告警回调】");
		LogUtil.i(debug, TAG, "【EventListActFrag.nativeNotifyAlarm()】【alarm="
				+ alarm + "】");

	}

	@Background
	void searchAlarmList(int lUserID, String deviceId, int subType,
			DateTimeBean stBeginTime, DateTimeBean stEndTime) {
		AlarmDataManager.getInstance().searchAlarmList(lUserID, deviceId,
				subType, stBeginTime, stEndTime, mPlayerWrapper);
	}

	@Override
	public void nativeNotifyQueryAlarm(boolean isQueryAlarmEnd,
			NETDEVOptLogInfoBean optLogInfoBean) {
		LogUtil.e(debug, TAG,
				"【EventListActFrag.nativeNotifyQueryAlarm()】【optLogInfoBean="
						+ optLogInfoBean + "】");
		// Each partial result is saved on the callback thread, so all are stored by the time the
		// query ends and the list is reloaded from local storage through initdata.
		if (!isQueryAlarmEnd) {
			saveEvent(optLogInfoBean);

		}
		else {

			initdata();
		}

		LogUtil.i(debug, TAG,
				"【EventListActFrag.nativeNotifyQueryAlarm()】【 end】");
	}

	/**
	 * Nothing is stored when the fragment is detached or LocalDataModel has no user id.
	 */
	void saveEvent(NETDEVOptLogInfoBean optLogInfoBean) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			LocalDataModel instance = LocalDataModel.getInstance(activity);
			String uid = LocalDataModel.getInstance(activity).getUserId();
			if (uid != null) {
				instance.saveEventbean(activity, uid, optLogInfoBean);
			}
		}
	}

	/**
	 * Exposes the live list reference, not a copy.
	 */
	public List<EvenListBean> getmEvenBeans() {
		return mEvenBeans;
	}

	public void setmEvenBeans(List<EvenListBean> mEvenBeans) {
		this.mEvenBeans = mEvenBeans;
	}

	@Background
	void searchAllAlarmInfo() {
		FragmentActivity activity = getActivity();
		boolean isJPush = SharedXmlUtil.getInstance(activity).read(
				KeysConster.isJPush, false);
		if (isJPush) {
			SharedXmlUtil.getInstance(activity).write(KeysConster.isJPush,
					false);
			SystemClock.sleep(3000);
		}
		synchronized (lock) {
			LogUtil.i(debug, TAG,
					"【EventListActFrag.searchAllAlarmInfo()】【 Start】");

			List<DeviceInfoBean> mListDeviceInfoBean = DeviceListManager
					.getOnlineDevices();
			LogUtil.i(debug, TAG,
					"【EventListActFrag.searchAllAlarmInfo()】【mListDeviceInfoBean="
							+ mListDeviceInfoBean + "】");
			if (mListDeviceInfoBean != null && mListDeviceInfoBean.size() > 0) {
				// Goes backwards so that removing an item does not shift the indexes still to be
				// visited.
				for (int i = mListDeviceInfoBean.size() - 1; i >= 0; i--) {
					DeviceInfoBean deviceInfoBean = mListDeviceInfoBean.get(i);
					if (deviceInfoBean.isDemoDevice()
							|| "true".equals(deviceInfoBean.sf)) {
						mListDeviceInfoBean.remove(i);
					}
				}
				if (mListDeviceInfoBean != null
						&& mListDeviceInfoBean.size() > 0) {
					AlarmDataManager.getInstance().searchAlarmInfos(
							CustomApplication.getInstance(),
							mListDeviceInfoBean, mPlayerWrapper);
				} else {
					// Every online device was filtered out, so there is no query: the dialog
					// closes and the handler shows the empty notice, while the current list stays
					// as it is.
					cancelDialog();
					Message msg = new Message();
					msg.what = MSG_NO_EVENT;
					mHandler.sendMessage(msg);
				}
			} else {
				// With no online devices, only the locally stored events are shown.
				initdata();
				cancelDialog();
			}

			LogUtil.i(debug, TAG,
					"【EventListActFrag.searchAllAlarmInfo()】【 End】");
		}
	}

	@UiThread
	void cancelDialog() {
		DialogUtil.dismissProgressDialog();
	}

	/**
	 * Bound to the looper of the thread that creates the fragment; searchAllAlarmInfo sends it
	 * MSG_NO_EVENT from the background thread to show the empty notice.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_NO_EVENT) {
				tvNotify.setVisibility(View.VISIBLE);
			}
		}

	};
}
