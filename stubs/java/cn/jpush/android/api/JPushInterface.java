package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the JPush client's JPushInterface. It keeps what the app sets (push stopped or not,
 * silence hours, notification count) and one registration id per install in SharedPreferences. It
 * connects to nothing and sends nothing.
 */
public class JPushInterface {

	/** Broadcast actions of a received custom message and of an opened notification. */
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

	private static final String TAG = "JPushInterface";
	private static boolean debug;
	private static boolean inited;

	public static void setDebugMode(boolean enable) {
		debug = enable;
	}

	public static void init(Context context) {
		inited = true;
		if (debug) {
			Log.d(TAG, "init, registration id " + getRegistrationID(context));
		}
	}

	public static void setLatestNotificationNumber(Context context, int maxNum) {
		prefs(context).edit().putInt("latestNotificationNumber", maxNum).apply();
	}

	public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
		prefs(context).edit().putString("silenceTime", startHour + ":" + startMinute + "-" + endHour + ":" + endMinute).apply();
	}

	public static boolean isPushStopped(Context context) {
		return prefs(context).getBoolean("stopped", false);
	}

	public static void resumePush(Context context) {
		prefs(context).edit().putBoolean("stopped", false).apply();
	}

	public static void stopPush(Context context) {
		prefs(context).edit().putBoolean("stopped", true).apply();
	}

	/** Made on first use and kept for the install. */
	public static synchronized String getRegistrationID(Context context) {
		SharedPreferences sp = prefs(context);
		String id = sp.getString("registrationId", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
			sp.edit().putString("registrationId", id).commit();
		}
		return id;
	}

	/** Connected once initialised, unless push is stopped. */
	public static boolean getConnectionState(Context context) {
		return inited && !isPushStopped(context);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE);
	}
}
