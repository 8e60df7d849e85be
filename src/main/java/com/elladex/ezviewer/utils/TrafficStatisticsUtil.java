/*
 * Records this app's network traffic in a database and sums it per day, per month and overall,
 * split into Wi-Fi and mobile. Each initdata call reads the app UID's total received plus sent
 * bytes from TrafficStats and compares it with the total stored in the newest row. It then inserts
 * a row that puts the difference in the column for the active network type. Afterwards it sums the
 * Wi-Fi and mobile columns of all rows for the current day, the current month and all time.
 * getInstance builds the single instance, which stores the context and ConnectivityManager in
 * static fields and takes a first sample. initdata and deleteData depend on those fields having
 * been set.
 */
package com.elladex.ezviewer.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

import com.elladex.base.utils.CalendarUtil;
import com.elladex.ezviewer.model.db.bean.Data;
import com.elladex.ezviewer.model.db.bean.DataRate;
import com.elladex.ezviewer.model.db.dao.DataDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * 统计本应用的流量（WiFi与移动网络）
 * 
 */
public class TrafficStatisticsUtil {
	// 是否开启Log
	private static final boolean debug = true;
	private static final String TAG = debug ? "TongJi_Adapter"
			: TrafficStatisticsUtil.class.getSimpleName();

	/**
	 * Set only by the private constructor. The public no-argument constructor leaves both static
	 * fields as they are.
	 */
	public static Context context;
	private static ConnectivityManager connManager;

	private static TrafficStatisticsUtil mTrafficStatisticsUtil;
	private static byte[] mByte = new byte[] {};

	public TrafficStatisticsUtil() {
	}

	private TrafficStatisticsUtil(Context mContexts) {
		context = mContexts;
		connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// The first sample is recorded when the instance is built, and its returned totals are
		// discarded.
		initdata();
			
	}
	

	public static TrafficStatisticsUtil getInstance(Context mContext) {
		synchronized (mByte) {
			if (mTrafficStatisticsUtil == null) {
				mTrafficStatisticsUtil = new TrafficStatisticsUtil(mContext);
			}
			return mTrafficStatisticsUtil;
		}
	}

	/**
	 * Returns the summed Wi-Fi and mobile bytes for today, this month and all stored rows, after
	 * inserting a row if a Wi-Fi or mobile network is active.
	 */
	@SuppressLint("NewApi")
	@TargetApi(8)
	public DataRate initdata() {
		long wifi_data = 0;
		long mob_data = 0;
		long totalLast = 0;
		long wifi_day = 0;
		long wifi_mon = 0;
		long wifi_total = 0;

		long mob_day = 0;
		long mob_mon = 0;
		long mob_total = 0;

		long totalNew = 0;

		DataDao mDatdao = new DataDao(context);
		PackageInfo pack = null;
		List<Data> dataToalLast = new ArrayList<Data>();
		List<Data> dataDay = new ArrayList<Data>();
		List<Data> dataMon = new ArrayList<Data>();
		List<Data> dataToal = new ArrayList<Data>();
		Data mData = null;

		// The day and month are yyyyMMdd and yyyyMM strings parsed as longs. They are stored in
		// each row and matched again in the sum queries below.
		long currtday = Long.parseLong(CalendarUtil.getTimeStr(new Date(),
				"yyyyMMdd"));

		long currtmonth = Long.parseLong(CalendarUtil.getTimeStr(new Date(),
				"yyyyMM"));

		// 获取包管理器
		PackageManager pckMan = context.getPackageManager();
		// 一个应用程序一个Linux用户id
		try {
			pack = pckMan.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The UID taken from the package info identifies this app to TrafficStats.
		int appid = pack.applicationInfo.uid;

		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		// With no active network no row is added, but the sums below are still computed.
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				// The newest row (highest id, limit 1) holds the previous cumulative total.
				dataToalLast = mDatdao.imQueryList(null, null, null, null,
						null, "id desc", "1");
				if (dataToalLast.size() > 0) {
					totalLast = dataToalLast.get(0).getTotal();
					System.out.println("wifi,上次次存入的总数据--" + totalLast
							+ "--" + dataToalLast.toString());
				}

				// 获取接收和发送的字节
				totalNew = (TrafficStats.getUidRxBytes(appid) + TrafficStats
						.getUidTxBytes(appid));

				System.out.println("wifi网络,最新获取的总数据totalNew--" + totalNew);

				// If there is no earlier row, or its stored total is 0, the new total becomes the
				// baseline and a delta of 0 is recorded. For example, a reading of 4000 with no
				// previous row inserts total 4000 and wifi_data 0.
				if (totalLast == 0) {
					totalLast = totalNew;
				
					wifi_data = totalNew - totalLast;

					// Each branch passes its own first argument, 1 to 6. The column for the other
					// network type stays 0.
					mData = new Data(
							1, totalNew,
							wifi_data, mob_data,
							currtday, currtmonth);
					mDatdao.imInsert(mData);
				} else if (totalLast != 0) {
					// A total below the stored one means the counters started over, so the whole
					// new total is counted. For example, stored 5000 and read 1200 gives 1200.
					if (totalNew - totalLast < 0) {
						wifi_data = totalNew;
						mData = new Data(
								2, totalNew,
								wifi_data, mob_data,
								currtday, currtmonth);
						mDatdao.imInsert(mData);
					
						
					} else {
						// Normal case: stored 5000 and read 8000 records 3000 as Wi-Fi bytes.
						wifi_data = totalNew - totalLast;
						mData = new Data(
								3, totalNew,
								wifi_data, mob_data,
								currtday, currtmonth);
						System.out.println("wifi网络,存入之前的总数据totalNew--"
								+ totalNew);
						mDatdao.imInsert(mData);
						
					}
					System.out.println("wifi_data存入的数据----------"
							+ wifi_data);
				}
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				// The mobile branch follows the Wi-Fi steps but fills mob_data instead.
				dataToalLast = mDatdao.imQueryList(null, null, null, null,
						null, "id desc", "1");
				if (dataToalLast.size() > 0) {
					totalLast = dataToalLast.get(0).getTotal();
					System.out.println("Mob--上次存入的总数据---" + totalLast + "--"
							+ dataToalLast.toString());
				}

				totalNew = (TrafficStats.getUidRxBytes(appid) + TrafficStats
						.getUidTxBytes(appid));

				System.out.println("mob网络,最新获取的总数据totalNew--" + totalNew);
				if (totalLast == 0) {
					totalLast = totalNew;
				
					mob_data = totalNew - totalLast;

					mData = new Data(
							4, totalNew,
							wifi_data, mob_data,
							currtday, currtmonth);

					mDatdao.imInsert(mData);
				} else if (totalLast != 0) {
					if (totalNew - totalLast < 0) {
						mob_data = totalNew;
						mData = new Data(
								5, totalNew,
								wifi_data, mob_data,
								currtday, currtmonth);
						mDatdao.imInsert(mData);

					} else {
						mob_data = totalNew - totalLast;
						mData= new Data(
								6, totalNew,
								wifi_data, mob_data,
								currtday, currtmonth);
						mDatdao.imInsert(mData);

					}
					System.out.println("mob_data存入的数据----------" + mob_data);
				}
			}
		}

		// Rows with the current day key are summed. Each row adds to only one of the two sums.
		dataDay = mDatdao.imQueryList(null, "day=?",
				new String[] { currtday + "" }, null, null, null, null);
		for (int i = 0; i < dataDay.size(); i++) {
			wifi_day = wifi_day + dataDay.get(i).getWifi_data();
			mob_day = mob_day + dataDay.get(i).getMob_data();
			System.out.println("当天Wifi-------" + wifi_day);
		}

		// Same summing over every row of the current month.
		dataMon = mDatdao.imQueryList(null, "month=?", new String[] { currtmonth
				+ "" }, null, null, null, null);
		for (int i = 0; i < dataMon.size(); i++) {
			wifi_mon = wifi_mon + dataMon.get(i).getWifi_data();
			mob_mon = mob_mon + dataMon.get(i).getMob_data();
			System.out.println("当月Wifi-------" + wifi_mon);
		}

		// The query without arguments returns all rows, giving the all-time totals.
		dataToal = mDatdao.imQueryList();
		for (int i = 0; i < dataToal.size(); i++) {
			wifi_total = wifi_total + dataToal.get(i).getWifi_data();
			mob_total = mob_total + dataToal.get(i).getMob_data();
			System.out.println("历史Wifi-------" + wifi_total);
		}

		DataRate mDataRate = new DataRate();
		mDataRate.setMobDay(mob_day);
		mDataRate.setMobMon(mob_mon);
		mDataRate.setMobToal(mob_total);
		mDataRate.setWifiDay(wifi_day);
		mDataRate.setWifiMon(wifi_mon);
		mDataRate.setWifiTotal(wifi_total);
		return mDataRate;
	}

	/**
	 * Returns true only when the active network is Wi-Fi. Mobile, any other type, or no network at
	 * all gives false.
	 */
	public boolean netWorkInfo(Context mContext) {
		boolean relast = false;
		ConnectivityManager connMgr = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				relast = true;

			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				relast = false;
			}
		}
		return relast;
	}
	
	
	

	/**
	 * After all rows are removed, the next initdata finds no previous total and records a new
	 * baseline with a delta of 0.
	 */
	public void deleteData() {
		DataDao mDatdao = new DataDao(context);
		mDatdao.imDeleteAll();
	}
}
