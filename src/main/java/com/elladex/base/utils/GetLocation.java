/*
 * Location helper bound to one Context: StartLocation enables the network and GPS providers, sets
 * GPSState, and one second later registers the listener from a Handler on the calling thread, but
 * only if GPSState is still set. Each fix flows from the listener into the Latitude and Longitude
 * fields, shared preferences and an in-app broadcast; the getters read preferences, not the
 * fields. Posting a closeGPS runnable reverses the setup, removing the listener before disabling
 * both providers.
 */
package com.elladex.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

/**
 * Turns on the network and GPS providers through secure settings, then listens to the best enabled
 * provider. Each fix is saved under "latitude" and "longitude" in SharedPreferences and broadcast
 * within this app.
 */
public class GetLocation {
	/**
	 * These initial values show only in toString until a fix arrives or a getter runs.
	 */
	private String Longitude = "121.513865";
	private String Latitude = "38.847047";
	private Context mContext;
	private static final String TAG = "LocationListener";
	/**
	 * Set by openGPS and cleared by closeGPS; getLocationRunnable checks it, so a close that runs
	 * within the one-second delay stops registration.
	 */
	private boolean GPSState = false;// gps开启状态标志位
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public GetLocation(Context context) {
		mContext = context;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// One editor is kept and reused for every fix; each commit writes both keys together.
		editor = preferences.edit();
	}

	/**
	 * 获取最佳定位方式并注册位置监听
	 */
	private void getLocation() {
		LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		// 查找到服务信息
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE); // 高精度
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
		Log.d(TAG, "initLocation");

		// With enabledOnly true only currently enabled providers are considered, which is why
		// openGPS runs first; the result is null when none is enabled.
		String provider = locationManager.getBestProvider(criteria, true); // 获取最佳定位方式
		locationManager.getLastKnownLocation(provider);
		// Updates arrive on the Looper of the thread running this code, which is the thread that
		// called StartLocation.
		locationManager.requestLocationUpdates(provider, 5000, 5, locationListener); // 设置监听器，最小时间间隔5秒或最小位移5米
	}

	// 位置监听
	private LocationListener locationListener = new LocationListener() {

		/**
		 * 位置信息变化时触发
		 */
		public void onLocationChanged(Location location) {
			Latitude = location.getLatitude() + "";
			Longitude = location.getLongitude() + "";

			editor.putString("latitude", Latitude);
			editor.putString("longitude", Longitude);
			// commit writes synchronously, so the stored pair is complete before the broadcast
			// below.
			editor.commit();
			Log.i(TAG, "time:" + location.getTime());
			Log.i(TAG, "Longitude:" + location.getLongitude());
			Log.i(TAG, "Latitude:" + location.getLatitude());
			Log.i(TAG, "Altitude:" + location.getAltitude());
			sendLoginStateBroadcast(Latitude, Longitude);
		}

		private void sendLoginStateBroadcast(String Latitude, String Longitude) {
			Intent intent = new Intent();
			intent.setAction("android_wrist_gps_change");
			// setPackage limits delivery to receivers inside this app; extras "la" and "lo" carry
			// the same strings saved to preferences.
			intent.setPackage(mContext.getPackageName());
			intent.putExtra("la", Latitude);
			intent.putExtra("lo", Longitude);
			mContext.sendBroadcast(intent);
		}

		public void onProviderDisabled(String provider) {
			Toast.makeText(mContext, "GPS is close", Toast.LENGTH_LONG).show();
		}

		public void onProviderEnabled(String provider) {

		}

		// Status values other than these three pass through the switch with no action.
		public void onStatusChanged(String provider, int status, Bundle extras) {
			switch (status) {
			case LocationProvider.OUT_OF_SERVICE:
				Log.i(TAG, "gps is out of service");
				Toast.makeText(mContext, "gps is out of service", Toast.LENGTH_LONG).show();
				break;
			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				Toast.makeText(mContext, "GPS is unavailable", Toast.LENGTH_LONG).show();
				Log.i(TAG, "gps state unavailable");
				break;
			case LocationProvider.AVAILABLE:
				Log.i(TAG, "GPS is available");
				Toast.makeText(mContext, "GPS is available", Toast.LENGTH_LONG).show();
				break;
			}

		}
	};

	public String getLongitudes() {
		// Returns "0.0" until a first fix has been saved, and overwrites the field with the stored
		// value.
		Longitude = preferences.getString("longitude", "0.0");
		return Longitude;
	}

	public String getLatitudes() {
		Latitude = preferences.getString("latitude", "0.0");
		return Latitude;
	}

	// 定位服务线程
	public class getLocationRunnable implements Runnable {
		public void run() {
			if (GPSState) {
				getLocation();
				Log.e(TAG, "GPSState is ok");
			}
		}
	}

	// 开启定位服务
	public void StartLocation() {
		openGPS();
		// new Handler() binds to the calling thread's Looper, so StartLocation must be called from
		// a thread that has one, such as the main thread.
		Handler handler = new Handler();
		handler.postDelayed(new getLocationRunnable(), 1 * 1000);// 延时1秒再执行
	}

	// 打开指定设备GPS功能
	private void openGPS() {
		// Changing secure settings needs a system-level permission; without it this throws
		// SecurityException, so GPSState stays false and nothing is posted.
		Settings.Secure.setLocationProviderEnabled(mContext.getContentResolver(), LocationManager.NETWORK_PROVIDER, true);
		Settings.Secure.setLocationProviderEnabled(mContext.getContentResolver(), LocationManager.GPS_PROVIDER, true);
		Log.d(TAG, "gps on");
		GPSState = true;
	}

	// 关闭指定设备GPS功能
	private void closeGPS() {
		((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
		// The listener is removed just above, before the providers are turned off, so no further
		// callbacks reach it.
		Settings.Secure.setLocationProviderEnabled(mContext.getContentResolver(), LocationManager.NETWORK_PROVIDER, false);
		Settings.Secure.setLocationProviderEnabled(mContext.getContentResolver(), LocationManager.GPS_PROVIDER, false);
		Log.d(TAG, "gps off");
		GPSState = false;
	}

	// 关闭定位服务线程
	public class closeGPS implements Runnable {
		/**
		 * Wraps closeGPS so it can be posted to a Handler like getLocationRunnable.
		 */
		public void run() {
			closeGPS();
		}
	}

	@Override
	public String toString() {
		return "GetLocation [Longitude=" + Longitude + ", Latitude=" + Latitude + ", GPSState=" + GPSState + "]";
	}

}
