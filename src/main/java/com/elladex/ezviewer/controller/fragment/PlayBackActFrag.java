/*
 * Drives recorded-video playback for one camera channel: it finds the channel from an alarm event
 * in the arguments or from the state saved in PlayBackChannel, asks the player SDK for recorded
 * files in a time window, and collects the results in mRecordInfos through
 * nativeNotifyPlayBackFindFile. When the search ends it posts event 57397, and playBack then opens
 * a stream by time and stores its handle on mPlaybackchannel, where getUlStreamHandle reads it,
 * with -1 meaning no stream. Two repeating alarms keep the time ruler moving: one asks the SDK for
 * the real play time, the other adds one second per tick at a rate that follows the play speed.
 * The static window and play-time strings, mRecordInfos and mPlaybackchannel are shared by these
 * paths, and `lock` serializes the background tasks and the native callback. playerWrapper exists
 * only after init runs from onResume, so searches and controls that come earlier return without
 * doing anything.
 */
package com.elladex.ezviewer.controller.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.controller.FragBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.datetimepicker.DateTimePickDialogUtil;
import com.elladex.base.mvp.view.quickaction.ActionItem;
import com.elladex.base.mvp.view.quickaction.QuickAction;
import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.AbSysUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.NetworkUtil;
import com.elladex.base.utils.PCMUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.base.utils.dateTime.DateTimeBean;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.application.CustomApplication;
import com.elladex.ezviewer.controller.activity.CameraPlayBackListAct;
import com.elladex.ezviewer.controller.activity.MainAct;
import com.elladex.ezviewer.model.db.bean.EvenListBean;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.bean.PlayBackBean;
import com.elladex.ezviewer.utils.AlarmUtil;
import com.elladex.ezviewer.utils.DensityUtil;
import com.elladex.ezviewer.utils.ErrorCodeUtils;
import com.elladex.ezviewer.utils.ScreenshotUtil;
import com.fenrora.airplayer.PlayView;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.fenrora.airplayer.bean.VideoChlDetailInfoBean;
import com.quavelio.jitter.view.PlayLoadingView;
import com.quavelio.jitter.view.PlayLoadingView_;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.airimos.bean.RecordInfo;
import com.lanvitia.airimos.wrapper.PlayerWrapper;
import com.lanvitia.imos.widget.RulerView;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;
import com.lanvitia.play.utils.PlayBackChannel;
import com.lanvitia.play.utils.RealPlayChannel;
import com.lanvitia.play.utils.SdcardPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Fragment built on the act_playback layout that is the callback target for file-search results,
 * player errors, decoded video frames, the time-scale popup and ruler drags.
 */
@EFragment(R.layout.act_playback)
public class PlayBackActFrag extends FragBase implements PlayerWrapper.OnNotifyPlayBackFindFileListener, PlayerWrapper.OnNotifyLastErrorListener, QuickAction.OnActionItemClickListener, PlayerWrapper.OnNotifyDecodeVideoDataSuccessListener,
		RulerView.RulerViewListener {
	

	/**
	 * Ten-second period for both repeating alarms started by startTimer; setPlaySpeedWithTimer
	 * later replaces the period of the UI alarm with one based on the speed.
	 */
	private static final int	DELAY_TO_UPDATE_TIME		= 10 * 1000;
	private static final String	TAG							= PlayBackActFrag.class.getSimpleName();
	/**
	 * Passed as the first argument to every LogUtil call in this class.
	 */
	private static final boolean	debug						= true;	// 日志开关
	/**
	 * Format of every time string this class parses or builds when it compares segment times or
	 * adds a second to the ruler time.
	 */
	private static final String	formatstr					= "yyyy-MM-dd HH:mm:ss";
	private static final int	PLAYBACK_CURRENT_TIME_IN_RECORD	= 2;
	/**
	 * 500 ms delay used both before a screenshot is taken and to debounce safeSearchFiles.
	 */
	private static final int	DELAY_TO_PRESSTIME				= 500;
	/** 记录三流回放失败、改用第二流的设备 */
	private static Map<String, Boolean>	deviceIdToPlayBackStream;
	/**
	 * Container that addPlaybackViewToContent empties and then fills with a new PlayView and a
	 * loading view stacked on top of it.
	 */
	@ViewById(R.id.playback_container)
	ViewGroup			viewGroup;
	/**
	 * Made visible in main and hidden by updateRuleView once the channel holds a stream handle
	 * above zero.
	 */
	@ViewById(R.id.coverView)
	View			mCoverView;
	@ViewById(R.id.apbVolume)
	CheckBox		cbVolume;
	@ViewById(R.id.apbpPause)
	CheckBox		mPause;
	@ViewById(R.id.apbVideo)
	CheckBox		apbVideoCheckBox;
	@ViewById(R.id.apbTime)
	ImageView		ivTime;
	@ViewById(R.id.apbSearch)
	ImageView		ivSearrch;
	/**
	 * Bound to the same view as ivSearrch; clickApbSearch disables it while the date picker is
	 * open and both dialog buttons enable it again.
	 */
	@ViewById(R.id.apbSearch)
	View			searchBtn;
	@ViewById(R.id.apbplayBackRulerView)
	RulerView		mRulerView;
	/**
	 * Speed label that speedtext fills from mPlayBackSpeed.
	 */
	@ViewById(R.id.speedText)
	TextView		mspeed;
	/** 开始播放的起始时间 */
	private static String				mNowdate;
	/** 当前查询时间段起始时间点 */
	private static String				mNowdate8L;
	/** 当前查询时间段结束时间点 */
	private static String				mNowdate8R;
	private PlayBackBean				mPlayBackBean;
	/**
	 * Static channel being played back; besides its identity it carries the playback stream handle
	 * and the stream type (3 or 2) that searchFiles and playBack use.
	 */
	private static ChannelInfoBean		mPlaybackchannel	= null;
	/**
	 * Popup with three ruler-scale choices, built in initQuickAction and shown by clickTime.
	 */
	private QuickAction					quickAction;
	private DateTimePickDialogUtil		dateTimePicKDialog;
	protected final int					play_back_time_five	= 0;
	protected final int					play_back_time_thirty	= 1;
	protected final int					play_back_time_sixty	= 2;
	/**
	 * Assigned only in intListeners from mPlayView.mPlayer; nearly every control returns early
	 * while it is still null.
	 */
	private PlayerWrapper				playerWrapper;
	/**
	 * Action ids of the quick-action items, matched in onItemClick to 5, 30 and 60 second ruler
	 * spacing.
	 */
	private static final int ID_SELECT_TIME_FIVE	= 0;
	private static final int ID_SELECT_TIME_THIRTY	= 1;
	private static final int ID_SELECT_TIME_SIXTY	= 2;
	/**
	 * True while the user drags the ruler or while file results are still arriving; getPlaytime
	 * and getPlaytimeUI do nothing and updateRuleView leaves mNowdate alone while it is set.
	 */
	boolean						isRuleViewDraging	= false;
	/**
	 * Path and start time of the current recording; recordTime stays -1 when there is no recording
	 * waiting to be registered in the file database.
	 */
	String						recordPath			= "";
	long						recordTime			= -1;
	/**
	 * Static list of recorded segments found by the last searches; filled by
	 * nativeNotifyPlayBackFindFile, read by getPlayBackTime, isNeedFindFile and the ruler, and the
	 * same list object is handed to PlayBackBean.
	 */
	private static List<RecordInfo>	mRecordInfos		= new ArrayList<RecordInfo>();
	/** 默认回放速度 */
	private int mPlayBackSpeed = 9;
	/**
	 * The three runnables are kept so that removeCallbacks can drop a pending one before a new one
	 * is posted.
	 */
	private Runnable cropScreenRunnable;
	private Runnable playRunnable;
	private Runnable searchRunnable;
	/**
	 * Main-thread handler created in main; safeSearchFiles and the screenshot delay post to it.
	 */
	private Handler _Handler;
	/**
	 * Screen size read in main; addPlaybackViewToContent uses it to pick landscape or portrait
	 * sizing.
	 */
	int mScreenWidth = 0;
	int mScreenHeight = 0;
	/**
	 * Handler and runnable for the 30-second loading timeout; playBack removes the runnable once a
	 * playback attempt completes.
	 */
	Handler mErrorHander = new Handler();
	Runnable mErrorHanderRunnable = null;
	/**
	 * Static player view, replaced with a new instance each time addPlaybackViewToContent runs.
	 */
	private static PlayView mPlayView;
	private PlayLoadingView	loadingView;
	/**
	 * Handle returned by PlayBackFindFileEx, later passed to PlayBackFindCloseEx in
	 * channelChanged.
	 */
	private int		mPlayBackFindFileEx;
	/**
	 * Monitor shared by pause, resume, audio, time polling, searchFiles, playBack and the native
	 * find-file callback so their SDK calls do not overlap.
	 */
	private byte[] lock = new byte[0];
	private String[] lastSearchRecordInfo = null;
	
	public static ChannelInfoBean getmPlaybackchannel() {
		return mPlaybackchannel;
	}

	/**
	 * Replaces the channel for every instance because the field is static.
	 */
	public static void setmPlaybackchannel(ChannelInfoBean mPlaybackchannel) {
		PlayBackActFrag.mPlaybackchannel = mPlaybackchannel;
	}
	
	@Click(R.id.apb_back)
	void clickMenu() {
		// Posts event 40987 with no data for the subscriber that handles the back button.
		post(new ViewMessage(40987, null));
	}
	
	@Click(R.id.apbAddVideo)
	void clickCameraList() {
		// Opens the camera list activity, passing true to FragBase.openAct.
		openAct(CameraPlayBackListAct.class, true);
	}
	
	@Click(R.id.apbTime)
	void clickTime(View btn) {
		// Shows the scale popup anchored at the clicked button.
		quickAction.show(btn);
	}
	
	@Click(R.id.apbSlow)
	void clickApbSlow() {
		// Unchecking the two boxes fires their CheckedChange handlers when their state changes:
		// audio decoding stops, and if playback was paused it resumes at speed 9 before the speed
		// is lowered.
		cbVolume.setChecked(false);
		mPause.setChecked(false);
		playControlSlow();
	}
	
	/**
	 * Speed codes run from 7 to 11 with 9 as the default; each press lowers the code by one down
	 * to 7, so 9 becomes 8 and the UI tick slows from 1000 ms to 2000 ms.
	 */
	void playControlSlow() {
		if (mPlayView == null || playerWrapper == null || getUlStreamHandle() == -1) {
			return;
		}
		// At 7 the code stays 7, but the speed and timer are sent again.
		if (mPlayBackSpeed > 7)
			mPlayBackSpeed--;
		setPlaySpeedWithTimer(mPlayBackSpeed);
		speedtext();
	}
	
	@Click(R.id.apbFast)
	void clickApbFast() {
		cbVolume.setChecked(false);
		mPause.setChecked(false);
		playControlFast();
	}
	
	/**
	 * Each press raises the code by one up to 11, so 9 becomes 10 and the UI tick speeds up from
	 * 1000 ms to 500 ms.
	 */
	void playControlFast() {
		if (mPlayView == null || playerWrapper == null || getUlStreamHandle() == -1) {
			return;
		}
		if (mPlayBackSpeed < 11)
			mPlayBackSpeed++;
		setPlaySpeedWithTimer(mPlayBackSpeed);
		speedtext();
	}
	
	@Click(R.id.apbPlay)
	void clickApbPlay() {
		playControlPlay();
	}
	
	/**
	 * Sends control code 0 together with mNowdate converted to a DateTimeBean, and only when a
	 * stream handle exists.
	 */
	void playControlPlay() {
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.playControlPlay()" + "】【" + " Start" + "】");
		if (mPlayView != null && playerWrapper != null && getUlStreamHandle() != -1) {
			DateTimeBean playTimeInfo = TimeFormatePresenter.changeStringTimeToDateTimeBean(mNowdate);
			playerWrapper.PlayBackControlEx(getUlStreamHandle(), 0, 0, 0, playTimeInfo);
		}
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.playControlPlay()" + "】【" + " End" + "】");
	}
	
	@CheckedChange(R.id.apbpPause)
	void clickApbpPause(boolean isChecked) {
		// The speed is always reset to 9 first, so resuming plays at normal speed and the label
		// matches it.
		mPlayBackSpeed = 9;
		speedtext();
		if (isChecked) {
			playControlPause();
		} else {
			setPlaySpeedWithTimer(mPlayBackSpeed);
			playControlResume();
		}
	}
	
	/**
	 * Sends control code 1 in the background, then cancels the UI alarm so the ruler stops
	 * advancing while paused.
	 */
	@Background
	void playControlPause() {
		synchronized (lock) {
			if (mPlayView != null && playerWrapper != null && getUlStreamHandle() != -1) {
				playerWrapper.PlayBackControlEx(getUlStreamHandle(), 1, 0, 0, null);
			}
			cancelUIAlarm();
		}
	}
	
	/**
	 * Sends control code 2 and restarts the UI alarm; setPlaySpeedWithTimer cancels the previous
	 * alarm first, so calling it twice on the resume path still leaves a single alarm.
	 */
	@Background
	void playControlResume() {
		synchronized (lock) {
			if (mPlayView == null || playerWrapper == null || getUlStreamHandle() == -1) {
				return;
			}
			playerWrapper.PlayBackControlEx(getUlStreamHandle(), 2, 0, 0, null);
			setPlaySpeedWithTimer(mPlayBackSpeed);
		}
	}
	
	/**
	 * Plays the shutter sound from a raw resource, then 500 ms later captures the current stream
	 * using the "shots" count from preferences, which defaults to 1.
	 */
	@Click(R.id.apbScreenShots)
	void clickApbScreenShots() {
		
		if (getUlStreamHandle() == -1 || mPlayView == null || playerWrapper == null) {
			return;
		}
		DialogUtil.showProgressDialog(getActivity());
		// The player releases itself in its completion listener, or in the catch block if setup
		// fails, and the asset descriptor is closed on both paths.
		MediaPlayer mp = new MediaPlayer();
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
		AssetFileDescriptor file = getActivity().getResources().openRawResourceFd(R.raw.shutter);
		try {
			mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
					file.getLength());
			file.close();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			mp.prepare();
			mp.start();
		} catch (Exception e) {
			System.out.println("快门异常？？？");
			mp.release();
			try {
				file.close();
			} catch (Exception ignored) {
			}
		}
		// Dropping the pending capture means several quick taps produce one capture, taken 500 ms
		// after the last tap.
		_Handler.removeCallbacks(cropScreenRunnable);
		cropScreenRunnable = new Runnable() {
			
			@Override
			public void run() {
				int shots = SharedXmlUtil.getInstance(getActivity()).read("shots",1);
				ScreenshotUtil.sreccsshots(shots,mPlayView, getUlStreamHandle() ,getActivity());
			}
		};
		_Handler.postDelayed(cropScreenRunnable, DELAY_TO_PRESSTIME);
		
	}
	
	/**
	 * Pauses playback and opens a date-time picker seeded with mNowdate; OK treats the chosen time
	 * like the end of a ruler drag, and Cancel resumes.
	 */
	@Click(R.id.apbSearch)
	void clickApbSearch() {
		// 弹出pickdialog
		searchBtn.setEnabled(false);
		clickApbpPause(true);
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.clickApbSearch()" + "】【" + " Start" + "】");
		TextView tvTime = new TextView(getActivity());

		// Converts mNowdate into the picker's own text format for its starting value.
		String initStartDateTime = AbDateUtil.getStringByFormat(mNowdate, "yyyy年MM月dd日 HH:mm");
		dateTimePicKDialog = new DateTimePickDialogUtil(getActivity(), initStartDateTime);
		final AlertDialog timePicKDialog = dateTimePicKDialog.dateTimePicKDialog(tvTime);
		// 非模态形式
		timePicKDialog.setCancelable(false);
		timePicKDialog.setButton(getActivity().getString(R.string.button_ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				LogUtil.e(debug, TAG, "【" + "PlayBackActFrag.clickApbSearch().new OnClickListener() {...}.onClick()" + "】【" + " Start" + "】");
				String dialogTime = dateTimePicKDialog.getDialogTime();
				LogUtil.e(debug, TAG, "【" + "PlayBackActFrag.clickApbSearch" + "【dialogTime=" + dialogTime + "】");
				searchBtn.setEnabled(true);
				// Unchecking the record box stops and registers any running recording before the
				// jump.
				apbVideoCheckBox.setChecked(false);
				// The drag start/end pair is reused: onRulerIsDragIng cancels both alarms and sets
				// the drag flag, and onRulerDragComplete clears the flag, restarts the sync alarm
				// and calls dragToPlayback with the picked time.
				onRulerIsDragIng();
				mNowdate = dialogTime;
				onRulerDragComplete(dialogTime);
				
			}
		});
		timePicKDialog.setButton2(getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				searchBtn.setEnabled(true);
				clickApbpPause(false);
				timePicKDialog.dismiss();
				
			}
		});
		
	}
	
	/**
	 * Checking starts recording the open stream to an .mp4 path under the SD card folder;
	 * unchecking stops it and, if a recording was started, inserts a video entry into the local
	 * file database.
	 */
	@CheckedChange(R.id.apbVideo)
	void clickApbVideo(boolean isChecked) {
		if (isChecked) {
			if (getUlStreamHandle() == -1 || mPlayView == null || playerWrapper == null) {
				return;
			}
			SdcardPath sdcardPath = new SdcardPath();
			
			// A non-negative recordTime marks that a file is waiting to be registered when
			// recording stops.
			recordPath = sdcardPath.getSdCardPath() + ".mp4";
			recordTime = sdcardPath.getCurrentTimeMillis();
			int startRecordEx = playerWrapper.startRecordEx(1, recordPath, getUlStreamHandle());
			ToastUtil.show(getActivity(), R.string.al_Record_start, 500);
			LogUtil.i(debug, TAG, "【" + "MainActFrag.clickRecord()" + "】【startRecordEx=" + startRecordEx + "】");
		} else {
			if (mPlayView == null || playerWrapper == null) {
				return;
			}
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.clickApbVideo()" + "】【" + " Start" + "】");
			playerWrapper.stopRecordEx();
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.clickApbVideo()" + "】【" + " End" + "】");
			ToastUtil.show(getActivity(), R.string.al_Record_end, 500);
			// Skips the insert when no recording was started, for example when onPause unchecks
			// the box, although stopRecordEx has already been called.
			if (recordTime != -1) {
				String currtday = AbDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy/MM/dd");
				// Today's date is turned back into a day-start time, and that value is stored as
				// the entry's day key next to the stop time.
				long dayTime = TimeFormatePresenter.getStrinTimeToLongTimeDay(currtday);
				long timeMillis = System.currentTimeMillis();
				System.out.println("long time---" + timeMillis);
				FileManagerBean filebean = new FileManagerBean(dayTime + "", timeMillis,
						recordPath, KeysConster.videoType, false, false);
				LocalDataModel.getInstance(getActivity()).mFmdao.imInsert(filebean);
				recordPath = "";
				recordTime = -1;
			}
		}
	}

	/**
	 * Passes the box state to the view; unchecking also resets the view's scale.
	 */
	@CheckedChange(R.id.apbShuZi)
	void clickApbShuZi(boolean isChecked) {
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.clickApbShuZi()" + "】【" + "mContext=" + mContext + "】");
		if (mPlayView == null || playerWrapper == null) {
			return;
		}
		mPlayView.setShuZiEnable(isChecked);
		if (!isChecked) {
			mPlayView.resetScale();
		}
	}

	@Override
	public void onDestroy() {
		// Cancels, and interrupts if running, the background tasks with id playBack_task, which
		// are the playBack calls.
		BackgroundExecutor.cancelAll("playBack_task", true);
		if(mPlayView!=null){
			mPlayView.onPlayBackStopView();	
		}
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onDestroy()" + "】【" + " info=" + "isInPlayBack=false" + "】");
		AbScreenUtil.setScreenKeepOn(getActivity(), false);
		// clearUp stops audio and cancels both alarms on a background thread.
		clearUp();
		super.unRegister();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// The generated subclass clears the view fields after this, before onDestroy runs.
		mRulerView.destroy();
		super.onDestroyView();
	}
	
	/**
	 * Runs in the background: turning audio off goes through the same path as unchecking the
	 * volume box, and then both alarms are cancelled.
	 */
	@Background
	void clearUp(){
		clickApbVolume(false);
		cancelAlarm();
	}
	
	/** 取消所有回放时间更新定时任务,取消回放UI时间更新定时任务 */
	private void cancelAlarm(){
		// Alarms are keyed by the action string, and the same string is the @Receiver action
		// below, so cancelling it stops those broadcasts.
		AlarmUtil.getAlarmInstance(getActivity()).cancelAlarm("check_playback_timeupdate_mode");
		cancelUIAlarm();
	}

	/** 取消回放UI时间更新定时任务 */
	private void cancelUIAlarm(){
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.cancelUIAlarm()" + "】【" + "mContext=" + mContext + "】");
		AlarmUtil.getAlarmInstance(getActivity()).cancelAlarm("check_playback_timeupdate_mode_ui");
	}
	
	@CheckedChange(R.id.apbVolume)
	void clickApbVolume(boolean isChecked) {
		// The SDK audio calls are moved to a background thread.
		checkAudioBackgroud(isChecked);
	}
	
	@Background
	void checkAudioBackgroud(boolean isChecked){
			// Under the lock, with a stream open: off stops SDK audio decoding and the PCM player;
			// on installs a notify listener whose only non-empty callback feeds each decoded audio
			// buffer to PCMUtil with 8000 and 2, then starts decoding.
			if (playerWrapper != null) {
				synchronized (lock) {
					if (getUlStreamHandle() != -1) {
						if (!isChecked) {
							playerWrapper.StopPlayBackDecodeAudioEx(getUlStreamHandle());
							PCMUtil.getInstance().stopPlayAudio();
						} else {
							if (getUlStreamHandle() != -1) {
								// Installing this listener replaces any listener set earlier on
								// playerWrapper.
								playerWrapper.setNotifyListener(new PlayerWrapper.OnNotifyListener() {
									
									@Override
									public void onNotify(DeviceInfoBean deviceInfoBean) {
										
									}
									
									@Override
									public void nativeNotifyVideoChlDetailInfo(String deviceId, int currentIndex, int totalCount, VideoChlDetailInfoBean videochlDetailBean) {
										
									}
									
									@Override
									public void nativeNotifyExceptionCallBack(int dwType, int lUserID, int lHandle) {
										
									}
									
									@Override
									public void nativeNotifyDecodeAudioData(byte[] voiceData, int u32WaveFormat,
											int len, int fLength) {
										// Plays only the first len bytes of each buffer handed
										// over by the SDK.
										PCMUtil.getInstance().playAudio(voiceData, len, 8000, 2, null);
									}
								});
								playerWrapper.StartPlayBackDecodeAudioEx(getUlStreamHandle());
								LogUtil.i(debug, TAG, "【" + "MainActFrag.clickPlayAudioBtn()" + "】【" + " End" + "】");
							}
						}
					}
				}
			}
	}
	
	/**
	 * Runs once the views are bound: it applies the orientation, keeps the screen on, sets up the
	 * popup and ruler listener, and then either starts from the alarm event in the arguments or
	 * restores the saved state.
	 */
	@AfterViews
	void main() {
		
		mCoverView.setVisibility(View.VISIBLE);
		AbScreenUtil.setDefaultScreen(getActivity());
		mScreenWidth = AbScreenUtil.getScreenWidth(getActivity());
		mScreenHeight = AbScreenUtil.getScreenHeight(getActivity());
		// A new map each time the view is created, so the record of devices that fell back from
		// stream 3 starts empty.
		deviceIdToPlayBackStream = new HashMap<String,Boolean>();
		// A wider-than-tall screen is treated as landscape: full screen plus event 57405.
		if (mScreenWidth > mScreenHeight) {
			AbScreenUtil.setFullScreen(getActivity());
			post(new ViewMessage(57405,null));
		} else {
			AbScreenUtil.clearFullScreen(getActivity());
		}
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.main()" + "】【" + " isInPlayBack=true" + "】");
		// Marks playback as active for MainAct.
		MainAct.isInPlayBack = true;
		AbScreenUtil.setScreenKeepOn(getActivity(), true);
		_Handler = new Handler();
		initQuickAction();
		mRulerView.setRulerViewListener(this);
		
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.main()" + "】【" + " End" + "】");
		Bundle arguments = getArguments();
		if (arguments != null) {
			EvenListBean evenListBean = (EvenListBean) arguments.getSerializable(KeysConster.playLive);
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.main()" + "】【" + "evenListBean=" + evenListBean + "】");
			// Resolves the event's device and channel to a known channel; an unknown one shows a
			// toast and stops here.
			mPlaybackchannel = DeviceListManager.getInstance().
					getChannelInfoBeanByDeviceIdAndChannelId(evenListBean.getDeviceId(), evenListBean.getDwChannel());
			if (mPlaybackchannel == null) {
				ToastUtil.shortShow(getActivity(), R.string.play_back_not_found_device);
				return;
			}
			// A new list so segments found for a previous channel are not used for this one.
			mRecordInfos = new ArrayList<RecordInfo>();
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.main()" + "】【" + "mPlaybackchannel=" + mPlaybackchannel + "】");
			String alertTim = evenListBean.getAlertTime();
			// The alert time is a numeric string; changeTimeToStartAndEndTime returns three
			// strings used as window start, window end and play time, in that order.
			long parseLong = Long.parseLong(alertTim);
			final String timeArr[] = TimeFormatePresenter.changeTimeToStartAndEndTime(parseLong);
			mNowdate8L = timeArr[0];
			mNowdate8R = timeArr[1];
			mNowdate = timeArr[2];
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.main()" + "】【" + "mNowdate=" + mNowdate + "】");
			boolean connect = NetworkUtil.isConnect(getActivity());
			if (!connect) {
				ToastUtil.shortShow(getActivity(), R.string.net_none);
				return;
			}
			// The first time mobile data use is not yet confirmed and the active network type is
			// anything other than 1, a dialog asks first; confirming sets the flag so later
			// searches do not ask again, and cancelling clears the temporary channel list without
			// searching.
			if (!CustomApplication.isAskMobileTraffic) {
				int activeNetworkType = NetworkUtil.getActiveNetworkType(getActivity());
				if (activeNetworkType != 1) {
					DialogUtil.showNetChangeDialog(getActivity(), new DialogUtil.OnnetChangeDialogClickListener() {
						@Override
						public void onClick(int btnid) {
							switch (btnid) {
							case R.id.cancelButton:
								PlayBackChannel.getInstance().clearTempChannelList();// 清空选中通道列表
								break;
							case R.id.sureButton:
								CustomApplication.isAskMobileTraffic = true;
								safeSearchFiles(timeArr[0], timeArr[1]);
								break;
							}
						}
					});
				} else {
					safeSearchFiles(timeArr[0], timeArr[1]);
				}
				
			} else {
				safeSearchFiles(timeArr[0], timeArr[1]);
			}
		} else {
			// Without arguments, the window, play time, segments and channel come from the bean
			// that setPlayBackBean saved.
			getPlayBackBean();
		}
		// Shows the label for the current speed.
		speedtext();
	}
	
	/**
	 * Takes the player from the view created by addPlaybackViewToContent, so it must run after
	 * that method, and registers this fragment for find-file, error and decoded-frame callbacks.
	 */
	private void intListeners() {
		playerWrapper = mPlayView.mPlayer;
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.intListeners()" + "】【" + "playerWrapper=" + playerWrapper + "】");
		playerWrapper.setmNotifyPlayBackFindFileListener(this);
		playerWrapper.setmOnNotifyLastErrorListener(this);
		playerWrapper.setmOnNotifyDecodeVideoDataSuccessListener(this);
	}
	
	/**
	 * Builds a new PlayView with a loading view of the same size on top, then arms the 30-second
	 * error timeout.
	 */
	private void addPlaybackViewToContent() {
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.addPlaybackViewToContent()" + "】【" + " info=" + "info" + "】");
		
		FragmentActivity activity = getActivity();
		// The fragment may be detached, in which case no view is built.
		if (activity == null) {
			return;
		}
		mPlayView = new PlayView(activity, 0, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mScreenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		if (mScreenWidth > mScreenHeight) {
			System.out.println("回放横屏是否走了这里？------------");
			AbScreenUtil.setFullScreen(activity);
			post(new ViewMessage(57405,null));
			// In landscape the view height is the screen height minus 115 dp.
			params.height = mScreenHeight - DensityUtil.dip2px(activity, 115.0F);
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.addPlaybackViewToContent()回放横屏高度====>" + "】【" + "params.height=" + params.height
					+ "】");
		} else {
			AbScreenUtil.clearFullScreen(activity);
			// In portrait the height is width / 0.98, for example 1080 px wide gives 1102 px.
			params.height = (int) (mScreenWidth/0.98f);
		}
		mPlayView.setLayoutParams(params);
		viewGroup.removeAllViews();
		viewGroup.addView(mPlayView);
		loadingView = PlayLoadingView_.build(activity);
		loadingView.setFlag(1);
		loadingView.set_PlayView(mPlayView);
		loadingView.setLayoutParams(params);
		viewGroup.addView(loadingView);
		
		hideLoadingViewTimeout();
	}
	
	/**
	 * 显示加载框，30秒后仍未播放则显示错误信息
	 */
	void hideLoadingViewTimeout() {
		// Shows the loading view and replaces any earlier timeout, so only one error timer is
		// pending at a time.
		showLoadingView();
		if (mErrorHanderRunnable != null) {
			mErrorHander.removeCallbacks(mErrorHanderRunnable);
		}
		mErrorHanderRunnable = new Runnable() {
			
			@Override
			public void run() {
				LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.hideLoadingViewTimeout().new Runnable() {...}.run()" + "】【" + " info=" + 30 + "s"
						+ "】");
				showError();
			}
		};
		// If playBack has not removed this runnable within 30 seconds, the player's last error
		// text is shown on the loading view.
		mErrorHander.postDelayed(mErrorHanderRunnable, 30 * 1000);
	}
	/**
	 * 错误信息
	 */
	private void showError() {
		// Needs both the loading view and a player; the error text comes from the player's last
		// error code.
		if (loadingView == null || mPlayView == null) {
			return;
		}
		PlayerWrapper mPlayer = mPlayView.mPlayer;
		if (mPlayer == null) {
			return;
		}
		int getLastErrorEx = mPlayer.GetLastErrorEx();
		String error = ErrorCodeUtils.getStringByErrorCode(CustomApplication.getInstance(), getLastErrorEx);
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.showErrorTextView()" + "】【" + "getLastErrorEx=" + getLastErrorEx + ",error=" + error + "】");
		loadingView.setErrorString(error);
	}
	/**
	 * Hides the loading view after 500 ms on the UI thread; unchecking the pause box there resumes
	 * playback through its CheckedChange handler if it was paused.
	 */
	@UiThread(delay = 500)
	void hideLoadingView() {
		if (loadingView == null) {
			return;
		}
		loadingView.setVisibility(View.GONE);
		mPause.setChecked(false);
	}
	
	/**
	 * Shows the loading view with its loading button on the UI thread.
	 */
	@UiThread(delay = 0)
	void showLoadingView() {
		if (loadingView == null) {
			return;
		}
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showLoaddingBtn();
	}
	
	@UiThread
	void showErrorTextView(int errorCode) {
		if (loadingView == null) {
			return;
		}
		String error = ErrorCodeUtils.getStringByErrorCode(CustomApplication.getInstance(), errorCode);
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.showErrorTextView()" + "】【" + "errorCode=" + errorCode + ",error=" + error + "】");
		loadingView.setErrorString(error);
	}
	
	/**
	 * 开启回放时间更新定时任务
	 */
	void startTimer() {
		// Both alarms start 300 ms in the past with a 10-second period; the UI alarm's period is
		// replaced once setPlaySpeedWithTimer runs.
		AlarmUtil.getAlarmInstance(getActivity()).startRepeatAlarm(System.currentTimeMillis()-300, DELAY_TO_UPDATE_TIME, "check_playback_timeupdate_mode");
		/**创建回放UI时间更新任务*/
		AlarmUtil.getAlarmInstance(getActivity()).startRepeatAlarm(System.currentTimeMillis()-300,
                DELAY_TO_UPDATE_TIME, "check_playback_timeupdate_mode_ui");
	}
	
	@Receiver(actions = "check_playback_timeupdate_mode")
	void updatePlayTimeRuleView(Intent intent){
		LogUtil.i(debug, TAG, "【PlayBackActFrag.updatePlayTimeRuleView()】【 Start】");
		getPlaytime();
		LogUtil.i(debug, TAG, "【PlayBackActFrag.updatePlayTimeRuleView()】【 End】");
	}
	
	/**更新UI时间*/
	@Receiver(actions = "check_playback_timeupdate_mode_ui")
	void updatePlayTimeRuleViewUI(Intent intent){
		LogUtil.i(debug, TAG, "【PlayBackActFrag.updatePlayTimeRuleViewUI()】【 Start】");
		getPlaytimeUI();
		LogUtil.i(debug, TAG, "【PlayBackActFrag.updatePlayTimeRuleViewUI()】【 End】");
	}
	
	@Background
	void getPlaytime() {
		synchronized (lock) {
			int ulStreamHandle = getUlStreamHandle();
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlaytime()" + "】【" + "ulStreamHandle=" + ulStreamHandle + "】");
			if (mPlayView == null || playerWrapper == null || ulStreamHandle == -1 || isRuleViewDraging) {
				return;
			}
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlaytime()" + "】【" + " Start" + "】");
			DateTimeBean playBackControlEx = playerWrapper.PlayBackControlEx(ulStreamHandle, 3, 0, 0, null);
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlaytime()" + "】【" + "playBackControlEx=" + playBackControlEx + "】");
			if (playBackControlEx != null) {
				String stringTime = TimeFormatePresenter.getStringTime(playBackControlEx);
				LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlaytime()" + "】【" + "SDK返回的录像时间stringTime=" + stringTime
						+ ",mRulerView.getCurrentDateTime()="+mRulerView.getCurrentDateTime()+ "】");
				updateRuleView(stringTime);
			}
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlaytime()" + "】【" + " End" + "】");
		}
	}
	
	/**UI时间自增1秒*/
	@Background
	void getPlaytimeUI(){
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlaytimeUI()" + "】【" + " Start" + "】");
		// Adds 1000 ms to the ruler's time on each tick, so 10:00:59 becomes 10:01:00; at speed 10
		// the tick is 500 ms, which moves the ruler two seconds per second of wall time.
		if(!isRuleViewDraging){//判断是否滑动UI
			if(mPlayView!=null && playerWrapper!=null && getUlStreamHandle()!=-1 && !isRuleViewDraging
						&& mRulerView!=null){
				String newTimeString = TimeFormatePresenter.formateTimeDayToString(
						TimeFormatePresenter.getStrinTimeToLongTimeDay(mRulerView.getCurrentDateTime(), formatstr)
								+ 1000, formatstr);
				LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlaytimeUI()" + "】【" + "newTimeString=" + newTimeString
						+ "】");
				updateRuleView(newTimeString);
				
				// A null result means there are no segments at all, so the stream stops; a null
				// third element means the new time lies outside every segment, so play jumps to
				// the start time getPlayBackTime chose, through event 57397.
				String playBackTime[] = getPlayBackTime(newTimeString);
				if (playBackTime==null) {
					stopPlayBack();
				} else {
					// 下一段
					LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlaytimeUI()" + "】【" + "playBackTime[0]=" + playBackTime[0]
							+ ",playBackTime[1]=" + playBackTime[1] + ",playBackTime[2]=" + playBackTime[2] + "】");
					
					if (playBackTime[2] == null) {//碎片
						// The UI alarm is cancelled before the jump so the counter does not keep
						// running into the gap.
						cancelUIAlarm();
						mNowdate = playBackTime[0];//记录当前播放的时间
						updateRuleView(playBackTime[0]);// 更新布局控件
						post(new ViewMessage(57397, mNowdate));
					}
				}
			}
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlaytimeUI()" + "】【" + " End" + "】");
		}
	}

	@Background(delay = 0)
	void searchFiles(String nowdate8L, String nowdate8R) {
		synchronized (lock) {

		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.searchFiles()" + "】【" + "nowdate8L=" + nowdate8L + ",nowdate8R=" + nowdate8R
				+ "】");
		showLoadingView();
		// Does nothing before init has created the view and player.
		if (mPlayView == null || playerWrapper == null) {
			return;
		}

		if(mPlaybackchannel == null){
			return;
		}
			stopPlayBack();

		ChannelInfoBean channelInfoBean = mPlaybackchannel;
		
		DeviceInfoBean deviceInfoBeanByDeviceId = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(
				channelInfoBean.getDeviceId());
		int userID = deviceInfoBeanByDeviceId.getlUserID();
		DateTimeBean struStartTime = TimeFormatePresenter.changeStringTimeToDateTimeBean(nowdate8L);
		DateTimeBean struStopTime = TimeFormatePresenter.changeStringTimeToDateTimeBean(nowdate8R);
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.searchFiles()" + "】【" + " Start" + "】");
		LogUtil.e(debug, TAG, "【" + "PlayBackActFrag.searchFiles()" + "】【" + "struStartTime=" + struStartTime + ",struStopTime="
				+ struStopTime + "】");
		int channel = channelInfoBean.getChannel();
		// Stream type 3 or 2; nativeNotifyPlayBackFindFile switches it when a search on stream 3
		// finds nothing.
		int playBackStream = channelInfoBean.getPlayBackStream();
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.searchFiles()" + "】【" + "struStopTime=" + struStopTime + ",struStartTime="
				+ struStartTime + ",playBackStream=" + playBackStream + "】");
			mPlayBackFindFileEx = playerWrapper.PlayBackFindFileEx(userID, channel, playBackStream, 0, struStartTime, struStopTime);
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.searchFiles()" + "】【" + "mPlayBackFindFileEx=" + mPlayBackFindFileEx + "】");
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.searchFiles()" + "】【" + " End" + "】");
		}
	}
	
	/**
	 * Three sticky items for 5, 30 and 60 second ruler spacing; their ids are matched in
	 * onItemClick.
	 */
	private void initQuickAction() {
		ActionItem actiontime_5 = new ActionItem(ID_SELECT_TIME_FIVE, getString(R.string.play_back_time_five), null);
		ActionItem actiontime_30 = new ActionItem(ID_SELECT_TIME_THIRTY, getString(R.string.play_back_time_thirty), null);
		ActionItem actiontime_60 = new ActionItem(ID_SELECT_TIME_SIXTY, getString(R.string.play_back_time_sixty), null);
		actiontime_5.setSticky(true);
		actiontime_30.setSticky(true);
		actiontime_60.setSticky(true);
		quickAction = new QuickAction(getActivity(), 1);
		quickAction.addActionItem(actiontime_5);
		quickAction.addActionItem(actiontime_30);
		quickAction.addActionItem(actiontime_60);
		//设置监听器
		quickAction.setOnActionItemClickListener(this);
	}
	
	@Override
	public void onEventMainThread(APIMessage apiMessage) {
	
	}
	
	/**
	 * Dispatches view events: 57379 sets up playback for a chosen channel and window, 57414 and
	 * 57397 play from mNowdate or from the time carried by the event, 40999 searches again after a
	 * device comes online, and 41000 goes to loginFail.
	 */
	public void onEventMainThread(ViewMessage viewMessage) {
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onEventMainThread()" + "】【" + "viewMessage=" + viewMessage + "】" + " :mNowdate:" + mNowdate);
		switch (viewMessage.event) {
		case 57379://准备按时间回放
			prepareToplaybackBytime(viewMessage);
			break;
		case 57414:
			safePlayBack(mNowdate);
			break;
		case 57397://回放指定时间播放
			String nowdate = (String)viewMessage.data;
			// Unchecking pause first resumes any paused stream, then the new time is played.
			mPause.setChecked(false);
			mNowdate = nowdate;
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.view_playback_by_time()" + "】【" + "mNowdate=" + mNowdate + "】");
			safePlayBack(mNowdate);
			break;
		case 40999://设备上线后，重新查询录像
			DeviceInfoBean dvic = (DeviceInfoBean) viewMessage.data;
			if (dvic == null) {
				break;
			}
			boolean isIn = PlayBackChannel.getInstance().isDeviceInPlay(dvic.getDeviceId());
			boolean runningForeground = AbSysUtil.isRunningForeground(getActivity());
			LogUtil.i(debug, TAG, "【" + "MainActFrag.onEventMainThread" + "是否在前台运行" + "】【" + "runningForeground=" + runningForeground + "】");
			// Searches again only when the device that came online is in playback and the app is
			// in the foreground.
			if(isIn && runningForeground){
				stopPlayBack();
				searchFiles(mNowdate8L, mNowdate8R);
			}
			break;
		case 41000://登录失败
			loginFail(viewMessage);
			break;
		
		}
	}

	/**
	 * The event data is a list holding the times array and the new channel; a change of channel
	 * closes the old search and stream before the new channel is adopted, saved and searched.
	 */
	private void prepareToplaybackBytime(ViewMessage viewMessage) {
		mPause.setChecked(false);
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onEventMainThread()" + "】【" + " Start" + "】");
		ChannelInfoBean channelInfoBean = null;

		List list = (List) viewMessage.data;
		final String[] times = (String[]) list.get(0);
		channelInfoBean = (ChannelInfoBean) list.get(1);
		mNowdate8L = times[0];
		mNowdate = times[2];
		mNowdate8R = times[1];
		updateRuleView(mNowdate);
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onEventMainThread()" + "】【" + "mNowdate8L=" + mNowdate8L + ",mNowdate=" + mNowdate
				+ ",mNowdate8R=" + mNowdate8R + "】");
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onEventMainThread()" + "】【" + "channelInfoBean=" + channelInfoBean + "】");
		
		// The channel counts as changed if either its number or its device id differs; with no
		// current channel nothing is closed.
		if (((mPlaybackchannel != null && mPlaybackchannel.getChannel() != channelInfoBean.getChannel()) || (mPlaybackchannel != null && !TextUtils.equals(mPlaybackchannel
				.getDeviceId(), channelInfoBean.getDeviceId())))) {
			//不同则停止
			channelChanged();
		}
		cancelUIAlarm();
		mPlaybackchannel = channelInfoBean;
		// Saves the new window and channel so a later restore picks them up.
		setPlayBackBean();
		// A new channel always starts at normal speed 9.
		mPlayBackSpeed = 9;
		if (list != null) {
			boolean connect = NetworkUtil.isConnect(getActivity());
			if (!connect) {
				ToastUtil.shortShow(getActivity(), R.string.net_none);
				return;
			}
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onEventMainThread()" + "】【" + "CustomApplication.isAskMobileTraffic="
					+ CustomApplication.isAskMobileTraffic + "】");
			if (!CustomApplication.isAskMobileTraffic) {
				int activeNetworkType = NetworkUtil.getActiveNetworkType(getActivity());
				LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onEventMainThread()" + "】【" + "network=" + activeNetworkType + "】");
				if (activeNetworkType != 1) {
					DialogUtil.showNetChangeDialog(getActivity(), new DialogUtil.OnnetChangeDialogClickListener() {
						@Override
						public void onClick(int btnid) {
							switch (btnid) {
							case R.id.cancelButton:
								// Declining mobile data leaves playback paused.
								mPause.setChecked(true);
								break;
							case R.id.sureButton:
								CustomApplication.isAskMobileTraffic = true;
								mPlaybackchannelIsLogin();
								break;
							}
						}
					});
				}else{
					mPlaybackchannelIsLogin();
			}
			} else {
				mPlaybackchannelIsLogin();
			}
		}
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onEventMainThread()" + "】【" + " End" + "】");
	}

	/**
	 * A logged-out device is only logged in here, and the search then relies on event 40999, whose
	 * handler searches once the device is reported online; a logged-in device is searched after
	 * the 500 ms debounce.
	 */
	public void mPlaybackchannelIsLogin() {
		if(!mPlaybackchannel.isLogin()){
			List<DeviceInfoBean> device = new ArrayList<DeviceInfoBean>();
			device.add(mPlaybackchannel.getDeviceInfoBean());
			DeviceListManager.getInstance().loginDevicesList(device, true);
		}else{
			safeSearchFiles(mNowdate8L, mNowdate8R);
		}
	}
	
	
	
	/**
	 * This runs on the calling thread, so it finishes before mPlaybackchannel is replaced by the
	 * caller.
	 */
	void channelChanged(){
		// Closes the open file search and the stream of the channel being replaced.
		if(mPlayView != null)
			mPlayView.mPlayer.PlayBackFindCloseEx(mPlayBackFindFileEx);
		stopPlayBack();
		// Empties the shared segment list so the next channel's results are not mixed with the old
		// ones.
		mRecordInfos.clear();
		// With the handle at -1, the next playBack opens a new stream instead of resuming this
		// one.
		mPlaybackchannel.setPlayBackUlStreamHandle(-1);
	}
	
	/**
	 * Returns true unless the time lies strictly inside a known segment, so times equal to a
	 * segment's start or end still trigger a search; for a segment 10:00:00 to 10:10:00, 10:05:00
	 * needs no search but 10:00:00 does.
	 */
	boolean isNeedFindFile(final String time) {
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.isNeedFindFile()查询时间" + "】【" + "time=" + time + "】");
		String tFormatestr = formatstr;
		boolean isNeedToFind = true;
		long timelong=TimeFormatePresenter.getStrinTimeToLongTimeDay(time, tFormatestr);//在录像区间范围内不需要查询
		String[] startAndEndTime = TimeFormatePresenter.changeTimeToStartAndEndTime(timelong);
		long timelongStart=TimeFormatePresenter.getStrinTimeToLongTimeDay(startAndEndTime[0], tFormatestr);
		long timelongEnd=TimeFormatePresenter.getStrinTimeToLongTimeDay(startAndEndTime[1], tFormatestr);
		LogUtil.e(debug, TAG, "【" + "PlayBackActFrag.isNeedFindFile()" + "】【" + " info=" + "2222" + "】");
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.isNeedFindFile()" + "】【" + "mRecordInfos=" + mRecordInfos + "】");
		//回放列表中有当前回放时间
		for (RecordInfo recordInfo:mRecordInfos) {
		
			long timelongStart2 =TimeFormatePresenter.getStrinTimeToLongTimeDay(recordInfo.getBeginTime(), tFormatestr);
			long timelongEnd2 =TimeFormatePresenter.getStrinTimeToLongTimeDay(recordInfo.getEndTime(), tFormatestr);
			if(timelong > timelongStart2 && timelong < timelongEnd2 ){//查看回放列表片段中有无当前播放时间片段
			isNeedToFind = false;
			LogUtil.e(debug, TAG, "【" + "PlayBackActFrag.isNeedFindFile()" + "】【" + " info=" + "111" + "】");
			break;
			}
		}
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.isNeedFindFile()" + "】【" + "isNeedToFind=" + isNeedToFind + "】");
		return isNeedToFind;
	}
	
	
	@Override
	public void setSubClassContext() {
		// Sets mContext for FragBase.
		mContext = this;
		
	}
	
	@Override
	public void nativeNotifyPlayBackFindFile(boolean isFindFileEnd, int lUserID, int lChannel, String sFileName,
			DateTimeBean struStartTime, DateTimeBean struStopTime, int byFileType) {
		// Called once per found file with isFindFileEnd false, then once more with it true; while
		// results arrive the drag flag is held true so the timers cannot move mNowdate.
		synchronized (lock) {
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.nativeNotifyPlayBackFindFile()" + "】【" + "struStopTime=" + struStopTime + ",struStartTime="
				+ struStartTime + "】" + "isFindFileEnd=" + isFindFileEnd);
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.nativeNotifyPlayBackFindFile()" + "】【" + "mPlaybackchannel=" + mPlaybackchannel
				+ "】");
			if (!isFindFileEnd) {
				isRuleViewDraging = true;
				String startTime = TimeFormatePresenter.getStringTime(struStartTime);
				String stopTime = TimeFormatePresenter.getStringTime(struStopTime);
				RecordInfo recordInfo = new RecordInfo(startTime, stopTime,sFileName);
				// Files already in the list, by RecordInfo equality, are not added a second time,
				// so repeated searches of the same window do not duplicate segments.
				boolean isContains = mRecordInfos.contains(recordInfo);
				LogUtil.e(debug, TAG, "【" + "PlayBackActFrag.nativeNotifyPlayBackFindFile()" + "】【" + "isContains=" + isContains + "】");
				if (!isContains) {
					mRecordInfos.add(recordInfo);
				}
				LogUtil.e(debug, TAG, "【" + "PlayBackActFrag.nativeNotifyPlayBackFindFile()" + "】【" + "mRecordInfos=" + mRecordInfos + "】");
				return;
			}
			// A final call with both times empty means nothing was found: on stream 3 the device
			// is marked for fallback and the same window is searched again on stream 2; on stream
			// 2 the type is only set back to 3, with no new search.
			if (struStartTime.isNull() && struStopTime.isNull()) {// 播放失败 切换流播放 第三流
				if (mPlaybackchannel.getPlayBackStream() == 3) {
					LogUtil.e(debug, TAG, "【" + "PlayBackActFrag.nativeNotifyPlayBackFindFile()" + "】【" + " info=" + "三流播放失败，启用第二流播放" + "】");
					// The toast is posted 500 ms later through the main-thread handler.
					mErrorHander.postDelayed(new Runnable(){
			            @Override
			            public void run(){
                                ToastUtil.show(getActivity(), R.string.al_live_switch_stream,3000);
                            }
                        },500);
					if(deviceIdToPlayBackStream!=null){
					// After this block the current device is mapped to true, which playBack reads
					// to switch the channel back to stream 3 once a stream 2 stream opens.
					for(int i = deviceIdToPlayBackStream.size()-1; i>=0;i--){
						if(deviceIdToPlayBackStream.get(mPlaybackchannel.getDeviceId())!=null){
							deviceIdToPlayBackStream.remove(mPlaybackchannel.getDeviceId());
						}
					}
					deviceIdToPlayBackStream.put(mPlaybackchannel.getDeviceId(), true);
					}
					mPlaybackchannel.setPlayBackStream(2);
					// searchFiles runs in the background and waits for the lock that this callback
					// still holds.
					searchFiles(mNowdate8L, mNowdate8R);				
				}else if(mPlaybackchannel.getPlayBackStream()==2){
					mPlaybackchannel.setPlayBackStream(3);
				}
			} else {
				// A successful search ends the hold on the timers and plays from mNowdate through
				// event 57397.
				isRuleViewDraging = false;//重新定义状态，让定时任务可以正常执行
				post(new ViewMessage(57397, mNowdate));
			}
		}// 结束同步块
	}
	
	private void init() {
		// The order is required: the view must exist before intListeners reads its player, and the
		// timers start only after both.
		addPlaybackViewToContent();
		intListeners();
		startTimer();
	}
	
	void safeSearchFiles(final String nowdate8L, final String nowdate8R) {
		// Debounces searches: a pending search is dropped and a new one is posted 500 ms later, so
		// two calls within 500 ms run one search with the second call's window.
		_Handler.removeCallbacks(searchRunnable);
		searchRunnable = new Runnable() {
			
			@Override
			public void run() {
				searchFiles(nowdate8L, nowdate8R);
			}
		};
		_Handler.postDelayed(searchRunnable, DELAY_TO_PRESSTIME);
		// Unchecking pause resumes the stream if it was paused.
		mPause.setChecked(false);
	}
	
	

	void safePlayBack(final String nowdate) {
		LogUtil.e(debug, TAG, "【" + "PlayBackActFrag.safePlayBack(...).new Runnable() {...}.run()" + "】【" + "nowdate=" + nowdate
				+ "】");
		// Logs in every device RealPlayChannel lists as logged out, then starts playback; both run
		// in the background.
		loginDevice();
		playBack(nowdate);
	}

	// 开始回放--这里是回放
	@Background(id = "playBack_task")
	void playBack(String nowdate) {
		synchronized (lock) {
			// Under the lock it stops the stream held by the view's channel, picks the segment for
			// nowdate, opens a stream by time up to the segment's end and stores the handle on the
			// channel.
			showLoadingView();			
			stopPlayBack();
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.playBack()" + "】【" + " Start" + "】" + "+nowdate=" + nowdate);
		if (nowdate == null) {
			return;
		}
		if (mPlaybackchannel != null && mPlayView != null && playerWrapper != null) {
			// The channel's own lock is also held while its handle and stream type change.
			synchronized (mPlaybackchannel.getLock()) {
				mPlayView.setmChannelInfoBean(mPlaybackchannel);
				int getlUserID = ChannelListManager.getInstance().getUserId(mPlaybackchannel);
				int streamType = mPlaybackchannel.getPlayBackStream();
				// A user id of -1 leaves nothing to play, and the 30-second timeout stays armed
				// and shows the error.
				if(getlUserID!=-1){
				int dwChannel = mPlaybackchannel.getChannel();
				String playBackTime[] = getPlayBackTime(nowdate);
				if (playBackTime != null) {

				LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.playBack()" + "】【" + "playBackTime[0]=" + playBackTime[0] + ",playBackTime[1]="
						+ playBackTime[1] + ",playBackTime[2]=" + playBackTime[2] + "】");
				// In a gap, playback starts at the chosen segment's start, which also becomes
				// mNowdate.
				if(playBackTime[2] == null){
					nowdate = playBackTime[0];
					mNowdate = nowdate;
				}
				DateTimeBean struBeginTime = TimeFormatePresenter.changeStringTimeToDateTimeBean(nowdate);
				DateTimeBean struEndTime = TimeFormatePresenter.changeStringTimeToDateTimeBean(playBackTime[1]);
				LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.playBack()" + "】【" + "struEndTime=" + struEndTime + ",struBeginTime="
						+ struBeginTime + "】");
				LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.playBack()" + "】【" + "streamType=" + streamType + "】");
				// stopPlayBack cleared the handle of the channel held by the view; when that is
				// the current channel a new stream is opened, otherwise the existing handle is
				// resumed.
				if (getUlStreamHandle() == -1) {
						int playBackUlStreamHandle = playerWrapper.PlayBackByTimeEx(getlUserID, dwChannel,
								streamType, struBeginTime, struEndTime);
					
						LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.playBack()" + "】【" + "playBackUlStreamHandle=" + playBackUlStreamHandle + "】");
						// Stored even when it is -1, so getUlStreamHandle reports that no stream
						// is open.
						mPlaybackchannel.setPlayBackUlStreamHandle(playBackUlStreamHandle);
						if (playBackUlStreamHandle == -1) {
							showErrorTextView(playerWrapper.GetLastErrorEx());
						} else {
							setPlaySpeed(mPlayBackSpeed);
							updateRuleView(nowdate);
						}
						/**如果三流播放失败,第二流播放成功**/
						if(deviceIdToPlayBackStream!=null && mPlaybackchannel.getPlayBackStream() != 3){
							for(int i = 0; i<deviceIdToPlayBackStream.size();i++){
								if(deviceIdToPlayBackStream.get(mPlaybackchannel.getDeviceId())!=null&&
										deviceIdToPlayBackStream.get(mPlaybackchannel.getDeviceId())==true){
									mPlaybackchannel.setPlayBackStream(3);
								}
							}
						}
				} else {
						mPlayView.onPlaybackResumeView();
						setPlaySpeed(mPlayBackSpeed);
						updateRuleView(nowdate);
				}
				// The playback attempt is complete, so the 30-second error timeout is removed.
				if (mErrorHanderRunnable != null) {
					mErrorHander.removeCallbacks(mErrorHanderRunnable);
				}
				//隐藏加载框
				if (getUlStreamHandle() != -1) {
					hideLoadingView();
				}
				}
				}
			}
		}	
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.playBack()" + "】【" + " End" + "】");
		}
	}

	
	@UiThread
	void updateRuleView(String nowdate) {
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.updateRuleView()" + "】【"
				+ "nowdate=" + nowdate + ",mUlStreamHandle="+getUlStreamHandle() +"】");
		if (mRulerView != null) {
			mRulerView.setCurrentTime(nowdate, true);
		}
		if(!isRuleViewDraging){
			mNowdate = nowdate;
		}
		if(getUlStreamHandle()>0){
			mCoverView.setVisibility(View.GONE);
		}
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.updateRuleView()" + "】【" + " End" + "】");
	}

	@Background
	public void safeStopPlayBack() {
		stopPlayBack();
	}

	public void stopPlayBack() {
		// The UI alarm is always cancelled first, even when there is no player; the stream stopped
		// is the one held by the view's channel, whose handle is then reset to -1.
		cancelUIAlarm();
		if (mPlayView == null || playerWrapper == null) {
			return;
		}
		ChannelInfoBean channelInfoBean = mPlayView.getmChannelInfoBean();

		if(channelInfoBean != null){
			int ulStreamHandle = getUlStreamHandle();
		if (ulStreamHandle != -1) {
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.stop()" + "】【" + " Start" + "】");
			playerWrapper.stopPlayBackEx(ulStreamHandle);
				channelInfoBean.setPlayBackUlStreamHandle(-1);
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.stop()" + "】【" + " End" + "】");
			}
		}
	}
	
	
	
	@Override
	public void nativeNotifyLastError(int LastError) {
		
	}
	
	@Override
	public void iniTheme() {

		
	}
	
	@Override
	public void onItemClick(QuickAction source, int pos, int actionId) {
		switch (actionId) {
			case ID_SELECT_TIME_FIVE:
				mRulerView.setSpaceDistanceSeconds(5);
				source.dismiss();
				ivTime.setBackgroundResource(R.drawable.time_scale_5_2);
				break;
			case ID_SELECT_TIME_THIRTY:
				mRulerView.setSpaceDistanceSeconds(30);
				source.dismiss();
				ivTime.setBackgroundResource(R.drawable.time_scale_30_2);
				break;
			case ID_SELECT_TIME_SIXTY:
                mRulerView.setSpaceDistanceSeconds(60);
		        ivTime.setBackgroundResource(R.drawable.time_scale_60_2);
		        source.dismiss();
		        break;
			default:
				break;
		}
	}
	
	@Click(R.id.ibtn_add_camera)
	void clickAddVideo() {
		openAct(CameraPlayBackListAct.class, true);
	}
	
	
	/**
	 * 获得下一个时间片段
	 */
	String[] getPlayBackTime(final String nowdate) {
		// Returns [segment begin, segment end, nowdate] when nowdate lies inside a segment, ends
		// included, with the first such segment in list order winning; otherwise the nearest
		// segment starting later, with null as the third element; otherwise 30 seconds before the
		// end of the latest earlier segment; null if the list is empty.
		LogUtil.e(debug, TAG, "【" + "PlayBackActFrag.getPlayBackTime()" + "】【" + "nowdate=" + nowdate + "】");
		String tFormatestr = formatstr;
		String[] playBackTime = new String[3];
		long nowdateTime = TimeFormatePresenter.getStrinTimeToLongTimeDay(nowdate, tFormatestr);
		int size = mRecordInfos.size();
		//播放时间在片段中查找
		for (int i = 0; i < size; i++) {
			RecordInfo recordInfo = mRecordInfos.get(i);
			long mBeginTime = TimeFormatePresenter.getStrinTimeToLongTimeDay(recordInfo.getBeginTime(), tFormatestr);
			long mEndTime = TimeFormatePresenter.getStrinTimeToLongTimeDay(recordInfo.getEndTime(), tFormatestr);
			if (nowdateTime <= mEndTime && nowdateTime >= mBeginTime) {
				playBackTime[0] = recordInfo.getBeginTime();
				playBackTime[1] = recordInfo.getEndTime();
				playBackTime[2] = nowdate;
				LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlayBackTime()" + "】【" + "playBackTime=" + playBackTime[0] + "】");
				return playBackTime;
			}
		}
        // Sentinels for the nearest-segment search: any later segment start is below
        // Long.MAX_VALUE and any earlier end is above 0.
        long timeNearestRight = Long.MAX_VALUE;
        long timeNearestLeft = 0;
		RecordInfo recordNearestRight = null;
        RecordInfo recordNearestLeft = null;
		//查找最短距离
        for (RecordInfo recordInfo: mRecordInfos) {
			long mBeginTime = TimeFormatePresenter.getStrinTimeToLongTimeDay(recordInfo.getBeginTime(), tFormatestr);
			long mEndTime = TimeFormatePresenter.getStrinTimeToLongTimeDay(recordInfo.getEndTime(), tFormatestr);
            // With segments 10:00–10:10 and 10:20–10:30, a nowdate of 10:15 picks the segment
            // starting at 10:20, giving [10:20, 10:30, null].
            if (nowdateTime <= mBeginTime && timeNearestRight > mBeginTime) {
            	timeNearestRight = mBeginTime;
                recordNearestRight = recordInfo;
            }

            if (nowdateTime >= mEndTime && timeNearestLeft < mEndTime) {
            	timeNearestLeft = mEndTime;
                recordNearestLeft = recordInfo;
            }

        }
        if (recordNearestRight != null) {
			playBackTime[0] = recordNearestRight.getBeginTime();
			playBackTime[1] = recordNearestRight.getEndTime();
			playBackTime[2] = null;
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlayBackTime()" + "】【" + "playBackTime=" + playBackTime[0] + "】");
        } else if (recordNearestLeft != null) {
			// With the same segments and a nowdate of 10:40, nothing starts later, so the result
			// is [10:29:30, 10:30:00, null].
			playBackTime[0] = TimeFormatePresenter.formateTimeDayToString(timeNearestLeft - 30 * 1000, tFormatestr);
			playBackTime[1] = recordNearestLeft.getEndTime();
			playBackTime[2] = null;
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlayBackTime()" + "】【" + "playBackTime " + playBackTime[0] + "】");
        }else{
        	playBackTime = null;
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlayBackTime()" + "】【" + "playBackTime=null" + "】");
        }
		return playBackTime;
	}
	
	
	/** 设置回放播放速度 */
	@Background
	void setPlaySpeed(int type) {
		// Sends control code 6 with the speed code in the fourth argument, and only when a stream
		// is open.
		if (getUlStreamHandle() != -1) {
			if (playerWrapper != null) {
				playerWrapper.PlayBackControlEx(getUlStreamHandle(), 6, 0, type, null);
			}
		}
	}
	
	/**
	 * 设置回放播放速度，设置Timer
	 */
	void setPlaySpeedWithTimer(int type) {
		
		// Sets the speed, then restarts the UI alarm with a tick that follows it: 7 gives 4000 ms,
		// 8 gives 2000, 9 gives 1000, 10 gives 500 and 11 gives 250; any other code keeps 1000.
		setPlaySpeed(type);
		cancelUIAlarm();
		/** 设置回放更新延迟时间 */
		long repeatTime = 1000L;
		switch (type) {
		case 7:
			repeatTime *= 4L;
			
			break;
		case 8:
			repeatTime *= 2L;
			break;
		case 9:

			break;
		case 10:
			repeatTime /= 2L;
			break;
		case 11:
			repeatTime /= 4L;
			break;
		default:
			break;
		}
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.setPlaySpeedWithTimer()" + "】【" + "speed=" + type + ",repeatTime=" + repeatTime
				+ "】");
		/** 取消旧回放更新延迟 */
		cancelUIAlarm();
		/** 创建新回放更新延迟 */
		AlarmUtil.getAlarmInstance(getActivity()).startRepeatAlarm(System.currentTimeMillis(),
                repeatTime, "check_playback_timeupdate_mode_ui");
	}
	
	/**
	 * Stores the window, play time, segment list and channel in the PlayBackChannel singleton,
	 * where getPlayBackBean and logPlayBackChannel read them.
	 */
	private void setPlayBackBean() {
		
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.setPlayBackBean()" + "】【" + "mPlaybackchannel=" + mPlaybackchannel + "】");
		PlayBackBean playBackbean = new PlayBackBean(mRecordInfos, mNowdate8L, mNowdate, mNowdate8R, mPlaybackchannel);
		PlayBackChannel.getInstance().setmPlayBackbean(playBackbean);
		
	}
	
	/**
	 * Restores the state saved by setPlayBackBean, or sets every field to null with an empty list
	 * when nothing was saved.
	 */
	private void getPlayBackBean() {
		
		PlayBackBean playBackBean = PlayBackChannel.getInstance().getmPlayBackbean();
		if (playBackBean != null) {
			mRecordInfos = playBackBean.getmRecordInfos();
			mNowdate8L = playBackBean.getmNowdate8L();
			mNowdate = playBackBean.getmNowdate();
			mNowdate8R = playBackBean.getmNowdate8R();
			mPlaybackchannel = playBackBean.getmPlaybackchannel();
		}else {
			mRecordInfos = new ArrayList<RecordInfo>();
			mNowdate8L = null;
			mNowdate = null;
			mNowdate8R = null;
			mPlaybackchannel = null;
		}
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.getPlayBackBean()" + "】【" + "playBackBean=" + playBackBean + "】");
		
	}
	
	/** 解码成功 */
	@Override
	public void nativeNotifyDecodeVideoDataSuccess() {
		// On a decoded-frame callback the ruler is synced to the player's time and the UI alarm is
		// restarted at the current speed.
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.nativeNotifyDecodeVideoDataSuccess()" + "】【" + " info=" + "info" + "】");
		getPlaytime();
		setPlaySpeedWithTimer(mPlayBackSpeed);
	}
	
	@Override
	public void onPause() {
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onPause()" + "】【" + " info=" + "info" + "】");
		// On pause it shows loading, pauses the stream, stops any recording, pauses the view,
		// saves state and posts event 41011.
		showLoadingView();
		// Calls the handler directly; the pause box itself keeps its checked state.
		clickApbpPause(true);
		apbVideoCheckBox.setChecked(false);
		pauseViewBackgroud();
		/**记录下当前是什么状态 */
		setPlayBackBean();
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onPause()" + "】【" + "getUlStreamHandle()=" + getUlStreamHandle() + "】");
		// setPlayBackBean has just stored a bean, so reading it back here finds one.
		logPlayBackChannel();
		EventBusUtil.getInstance().post(new ViewMessage(41011, null));
		super.onPause();
	}
	
	@Background
	void pauseViewBackgroud(){
		if(mPlayView!=null){
			mPlayView.onPlaybackPauseView();		
		}
	}
	
	private void onResumeToPlay() {
		// Runs only when a play time is known; each resume builds a new view and player, restarts
		// the timers and plays from mNowdate.
		if (mNowdate != null) {
				init();
				resumeView();
				updateRuleView(mNowdate);
 				// playBack runs in the background with task id playBack_task.
 				playBack(mNowdate);
		}
	}
	
	void resumeView(){
		if(mPlayView!=null){
			mPlayView.onPlaybackResumeView();		
		}
	}
	
	@Override
	public void onResume() {
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onResume()" + "】【" + " info=" + "info" + "】");
		// Posts event 41010, then applies the orientation saved under isPortrait, which defaults
		// to portrait.
		EventBusUtil.getInstance().post(new ViewMessage(41010, null));
		boolean isPortrait = SharedXmlUtil.getInstance(getActivity()).read(KeysConster.isPortrait, true);
		if(isPortrait){
			AbScreenUtil.setPortrait(getActivity());
		}else{
			AbScreenUtil.setDefaultScreen(getActivity());
		}
		super.onResume();
		onResumeToPlay();
		speedtext();
	}
	
	
	/**
    * 设置文字速度
     */
	public void speedtext() {
		
		// The label text comes from ErrorCodeUtils for the current speed code.
		String setspeedcode = ErrorCodeUtils.setspeedcode(getActivity(), mPlayBackSpeed);
		mspeed.setText(setspeedcode);
		
	}
	
	private int getUlStreamHandle() {
		// -1 when no channel is set, the same value used for a channel with no open stream.
		return mPlaybackchannel!=null?mPlaybackchannel.getPlayBackUlStreamHandle():-1;
	}
	
	private void logPlayBackChannel() {
		if(PlayBackChannel.getInstance().getmPlayBackbean().getmPlaybackchannel()!=null){
			LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.logPlayBackChannel()" + "】【" + "getUlStreamHandle="
					+ PlayBackChannel.getInstance().getmPlayBackbean().getmPlaybackchannel().getPlayBackUlStreamHandle() + "】");
		}
		
	}
	
	private void loginFail(ViewMessage viewMessage) {
	}
	
	/**
	 * Logs in every device RealPlayChannel lists as logged out.
	 */
	@Background
	void loginDevice() {
		LogUtil.i(debug, TAG, "【" + "MainActFrag.checkAndLoginDevice()" + "】【" + " info=" + "info" + "】");
		List<DeviceInfoBean> allPlayLogoutDevice = RealPlayChannel.getInstance().getAllPlayLogoutDevice();
		DeviceListManager.getInstance().loginDevicesList(allPlayLogoutDevice, true);
	}
	
	@Override
	public void onRulerDragComplete(String time) {
		LogUtil.i(debug, TAG, "【" + "PlayBackActFrag.onRulerDragComplete()" + "】" + "【time=" + time + "】");
		// Ends the drag, restarts only the 10-second sync alarm and plays or searches at the
		// dropped time; the UI alarm is not started here.
		isRuleViewDraging = false;
		AlarmUtil.getAlarmInstance(getActivity()).startRepeatAlarm(System.currentTimeMillis()-300, DELAY_TO_UPDATE_TIME, "check_playback_timeupdate_mode");
		dragToPlayback(time);
	}
	
	@Override
	public List<RecordInfo> getVideoInfoList(final String time,boolean isLocal) {
		// The ruler is always given the shared segment list, whatever time or flag it asks with.
		return mRecordInfos;
	}
	
	@Override
	public void onRulerIsDragIng() {
		LogUtil.i(debug, TAG, "【"+"PlayBackActFrag.setRulerViewListener()正在拖拽控件"+"】");
		// Cancels both alarms so neither the SDK time nor the one-second counter moves the ruler
		// while the user drags it.
		cancelAlarm();//设为手动 ，停止自动更新
		isRuleViewDraging = true;
		
	}
	
	/**
	 * A time outside the known segments gets a new window around it and a debounced search; a time
	 * inside one plays at once through event 57397, but only when getPlayBackTime reports it
	 * inside a segment.
	 */
	private void dragToPlayback(String time){
		if (mPlaybackchannel != null) {
			/** 是否查询录像 */
			if (isNeedFindFile(time)) {
				mNowdate8L = TimeFormatePresenter.changeTimeToStartAndEndTime(time)[0];
				mNowdate = TimeFormatePresenter.changeTimeToStartAndEndTime(time)[2];
				mNowdate8R = TimeFormatePresenter.changeTimeToStartAndEndTime(time)[1];
				// The timers stay off until the search ends, so the old stream's time can't replace mNowdate.
				isRuleViewDraging = true;
				safeSearchFiles(mNowdate8L, mNowdate8R);
				return;
			}
			if (mRecordInfos.size() > 0) {
				// Index 2 of the computed times is used as the play time, the same element main
				// and prepareToplaybackBytime use.
				mNowdate = TimeFormatePresenter.changeTimeToStartAndEndTime(time)[2];
				
				String playBackTime[] = getPlayBackTime(mNowdate);
				
				if (playBackTime == null) {
					return;
				}
				
				if (playBackTime[2] !=null) {
					post(new ViewMessage(57397, mNowdate));
				}
			}
		}
		
	}
	
	
		
}
