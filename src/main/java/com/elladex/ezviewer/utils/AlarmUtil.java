/*
 * Schedules and cancels repeating wake-up broadcast alarms through one shared instance. Each alarm
 * fires a broadcast PendingIntent identified only by its action string. Starting an alarm first
 * cancels any earlier one with the same action, and cancelAlarm rebuilds that PendingIntent to
 * find it. RTC_WAKEUP makes starttime a wall-clock time in epoch milliseconds, and the device is
 * woken when the alarm fires.
 */
package com.elladex.ezviewer.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elladex.base.utils.LogUtil;

public class AlarmUtil {

	private final static boolean debug = true;
	
	public final static String REPEAT = "repeat";
	/**
	 * Meant as a repeattime argument, so it is in milliseconds: 30000 gives a 30-second interval.
	 */
	public final static int REPEATTIME = 30000;
	
	public final static String CHECK_PLAYBACK_TIMEUPDATE_MODE = "check_playback_timeupdate_mode";
	public final static String CHECK_PLAYBACK_TIMEUPDATE_MODE_UI = "check_playback_timeupdate_mode_ui";
	public final static String CHECK_WORK_MODE = "check_work_mode";
	
	
	private static final String TAG = "GlobalAlarmUtil";

	private Context mContext;

	private AlarmManager mAlarmRepeat;
	private AlarmManager mAlarmSetWorkMode;
	/**
	 * The PendingIntent most recently built by startRepeatAlarm or cancelAlarm; startWorkModeAlarm
	 * does not store its own here.
	 */
	private PendingIntent mSender;

	private static byte[] lock = new byte[0];
	private static AlarmUtil mGlobalAlarm;

	/**
	 * Both AlarmManager fields come from the same system service, so alarms set through either can
	 * be cancelled through mAlarmRepeat.
	 */
	private AlarmUtil(Context context) {
		this.mContext = context;
		mAlarmRepeat = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		mAlarmSetWorkMode = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
	}

	public static AlarmUtil getAlarmInstance(Context context) {
		LogUtil.i(debug, TAG, "【AlarmUtil.getAlarmInstance()】【mGlobalAlarm=" + mGlobalAlarm + "】");
		// The context from the first call is the one kept; contexts passed on later calls are
		// ignored.
		synchronized (lock) {
			if (mGlobalAlarm == null) {
				mGlobalAlarm = new AlarmUtil(context);
			}
			return mGlobalAlarm;
		}
	}

	public PendingIntent startRepeatAlarm(long starttime, long repeattime) {
		return startRepeatAlarm(starttime, repeattime, REPEAT);
	}

	public PendingIntent startRepeatAlarm(long starttime, long repeattime, String action) {

		LogUtil.i(debug, TAG, "【AlarmUtil.startRepeatAlarm()】【 Start】");
		// Cancelling first means a repeated start replaces the alarm for this action rather than
		// stacking a second one.
		cancelAlarm(action);
		mSender = getPendingIntent(mContext, action);
		mAlarmRepeat.setRepeating(AlarmManager.RTC_WAKEUP, starttime, repeattime, mSender);
		LogUtil.i(debug, TAG, "【AlarmUtil.startRepeatAlarm()】【 End】");
		return mSender;
	}


	public void cancelAlarm(String action) {
		if (mAlarmRepeat != null) {
			// An alarm is cancelled when its intent matches the one given; same action, request
			// code 0 and no extras make this intent match the one set earlier.
			PendingIntent cancelIntent = getPendingIntent(mContext, action);
			mAlarmRepeat.cancel(cancelIntent);
			mSender = getPendingIntent(mContext, action);
			if (mSender != null) {
				// This also voids the PendingIntent token itself, so the next getBroadcast for
				// this action creates a new one.
				mSender.cancel();
			}
			LogUtil.i(debug, TAG, "【AlarmUtil.startWorkModeAlarm()】【 info= 取消闹钟发广播】");
		}
	}

	public void startWorkModeAlarm(long starttime, long repeattime) {
		LogUtil.i(debug, TAG, "【GlobalAlarmUtil.setWorkModeAlarm()】【 Start】");
		cancelAlarm(CHECK_WORK_MODE);
		PendingIntent pi = getPendingIntent(mContext, CHECK_WORK_MODE);
		mAlarmSetWorkMode.setRepeating(AlarmManager.RTC_WAKEUP, starttime, repeattime, pi);
		LogUtil.i(debug, TAG, "【GlobalAlarmUtil.setWorkModeAlarm()】【 End】");
	}

	private PendingIntent getPendingIntent(Context context, String action) {
		Intent repearIntent = new Intent(action);
		// Request code 0 and flags 0 mean every call with the same action returns an equivalent
		// PendingIntent.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, repearIntent, 0);
		return sender;
	}

}
