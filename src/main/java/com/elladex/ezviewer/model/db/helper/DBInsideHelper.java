/*
 * Sets up the app's built-in SQLite database by handing a fixed file name, a schema version and a
 * list of ORM bean classes to the base helper. On upgrade, it lets the base helper run first, then
 * adds a second name column to the Device table.
 */
package com.elladex.ezviewer.model.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elladex.base.db.orm.AbDBHelper;
import com.elladex.ezviewer.model.db.bean.AlarmPushStateBean;
import com.elladex.ezviewer.model.db.bean.ChannelBean;
import com.elladex.ezviewer.model.db.bean.ChannelMemoryBean;
import com.elladex.ezviewer.model.db.bean.Data;
import com.elladex.ezviewer.model.db.bean.EvenListBean;
import com.elladex.ezviewer.model.db.bean.FavoritesChannelBean;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.bean.ScreenShotBean;
import com.elladex.ezviewer.model.db.bean.UserInfo;
import com.elladex.ezviewer.model.db.bean.YunTaiSpeedBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;

/**
 * 内置数据库辅助类. <br>
 */
public class DBInsideHelper extends AbDBHelper {

	// 数据库名称
	private static final String DBNAME = "ezviewer.db";
	// 数据库版本 step1
	private static final int DBVERSION = 8;

	// ORM映射表 step2
	private static final Class<?>[] clazz = {
			UserInfo.class,
			DeviceInfoBean.class,
			Data.class,
			EvenListBean.class,// 下载远程回放功能
			ChannelBean.class,// 通道数据库，保存摄像头的名字以及型号
			FileManagerBean.class,
			FavoritesChannelBean.class,
			ScreenShotBean.class,
			YunTaiSpeedBean.class,// 云台速度的保存与获取
			AlarmPushStateBean.class,// 推送开关状态
			ChannelMemoryBean.class,// 历史预览通道记录
			};

	public DBInsideHelper(Context context) {
		super(context, DBNAME, null, DBVERSION, clazz);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The base upgrade runs before the Device change, so the ALTER applies to whatever Device
		// table the base step leaves in place.
		super.onUpgrade(db, oldVersion, newVersion);
		// 新增 n2 列，并以原名称 n 初始化
		db.execSQL("ALTER TABLE Device ADD COLUMN n2 NCHAR(64)");
		// Copies each row's current n into the new n2 column, so existing rows start with the same
		// value in both.
		db.execSQL("UPDATE Device set n2=n");

	}

}
