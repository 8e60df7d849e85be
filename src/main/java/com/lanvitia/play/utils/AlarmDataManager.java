/*
 * Queries device alarm pages through a PlayerWrapper for devices that are logged in and are
 * neither demo devices nor marked with sf "true". It is a lazily created singleton guarded by
 * lock. searchAlarmInfos walks a device list and builds a time window per device: the start is the
 * last event time stored locally for that user and device, or a fixed fallback, and the end comes
 * from TimeFormatePresenter.getCurrentTimeBeanAfter(DELAY_TIME). It then sends two
 * QueryAlarmPageEx calls, with second argument 1 and then 2, 300 ms apart. searchAlarmList looks
 * the device up in DeviceListManager, calls BindUnBindNotifyEx, then sends the same two queries
 * for a caller-given window. When adebug is set, both methods return without querying.
 */
package com.lanvitia.play.utils;

import android.content.Context;
import android.os.SystemClock;

import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.dateTime.DateTimeBean;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lanvitia.airimos.wrapper.PlayerWrapper;

import java.util.List;

public class AlarmDataManager {

    /**
     * Empty array used only as the monitor object for getInstance.
     */
    static byte[] lock = new byte[0];// 特殊的instance变量

    private static AlarmDataManager mAlarmDataManager = null;

    private final static boolean debug = true;
    private final static String TAG = AlarmDataManager.class.getSimpleName();

    /**
     * Offset handed to TimeFormatePresenter.getCurrentTimeBeanAfter for the end of the query
     * window; its unit is whatever that method uses.
     */
    public static final int DELAY_TIME = 8;

    boolean adebug = false;

    /**
     * The instance is created inside the lock, so concurrent first calls all get the same object.
     */
    public static AlarmDataManager getInstance() {
        synchronized (lock) {
            if (mAlarmDataManager == null) {
                mAlarmDataManager = new AlarmDataManager();
            }
        }
        return mAlarmDataManager;
    }


    public void searchAlarmInfos(Context context, List<DeviceInfoBean> mListDeviceInfoBean, PlayerWrapper mPlayerWrapper) {

        LogUtil.i(debug, TAG, "【AlarmDataManager.searchAlarmInfos()】" + "【 Start】");

        if (context == null) {
            return;
        }
        if (adebug) {
            return;
        }
        // Each device is queried in turn on the calling thread, which sleeps 300 ms per queried
        // device.
        int ssize = mListDeviceInfoBean.size();

        for (int i = 0; i < ssize; i++) {
            DeviceInfoBean deviceInfoBean = mListDeviceInfoBean.get(i);
            LogUtil.i(debug, TAG, "【AlarmDataManager.searchAlarmInfos()】" + "【deviceInfoBean=" + deviceInfoBean + "】");
            // Devices with login status 0, demo devices and devices whose sf value is the string
            // "true" are skipped; the constant-first equals also tolerates a null sf.
            if (deviceInfoBean.getmLoginStatus() == 0) {
                continue;
            }
            if (deviceInfoBean.isDemoDevice()) {
                continue;
            }
            if ("true".equals(deviceInfoBean.getSf())) {
                continue;
            }
            int luserID = deviceInfoBean.getlUserID();
            String deviceId = deviceInfoBean.getDeviceId();

            // Fixed fallback start time, used when no stored last event time is found.
            DateTimeBean stBeginTime = TimeFormatePresenter.changeStringTimeToDateTimeBean("2015-05-11 7:20:42");
            DateTimeBean beginTime = null;
            String userId = StringUtils.getUserId(context);
            // The stored time is read only when a user ID exists and the device's lUserID is
            // nonzero; otherwise beginTime stays null and the fallback start is kept.
            if (userId != null && luserID != 0) {
                beginTime = LocalDataModel.getInstance(context).getEvenListLastTimeBean(userId, deviceId);
            }
            DateTimeBean stEndTime = TimeFormatePresenter.getCurrentTimeBeanAfter(DELAY_TIME);
            if (beginTime != null) {
                stBeginTime = beginTime;
            }
            LogUtil.i(debug, TAG, "【AlarmDataManager.searchAlarmInfos()】" + "【beginTime=" + beginTime + ",stEndTime=" + stEndTime + "】");
            // Both queries use the same window and subtype 257 and differ only in the second
            // argument, 1 then 2.
            mPlayerWrapper.QueryAlarmPageEx(luserID, deviceId, 1, 257, stBeginTime, stEndTime);
            SystemClock.sleep(300);
            mPlayerWrapper.QueryAlarmPageEx(luserID, deviceId, 2, 257, stBeginTime, stEndTime);
        }
    }

    /**
     * 绑定报警通知并查询报警列表
     */
    public void searchAlarmList(int luserID, String deviceId, int subT, DateTimeBean beginTime, DateTimeBean endTime, PlayerWrapper mPlayerWrapper) {
        if (adebug) {
            return;
        }
        // Returns without binding or querying when DeviceListManager does not know the device, or
        // when it is a demo device or its sf is "true".
        DeviceInfoBean deviceInfoBean = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(deviceId);
        if (deviceInfoBean != null) {
            if (deviceInfoBean.isDemoDevice()) {
                return;
            }
            if ("true".equals(deviceInfoBean.getSf())) {
                return;
            }
        } else {
            return;
        }
        // Notification binding with first argument 0 is sent before every pair of queries, and the
        // caller's subT and window are passed through unchanged.
        mPlayerWrapper.BindUnBindNotifyEx(0, luserID);

        mPlayerWrapper.QueryAlarmPageEx(luserID, deviceId, 1, subT, beginTime, endTime);

        mPlayerWrapper.QueryAlarmPageEx(luserID, deviceId, 2, subT, beginTime, endTime);
    }
}
