/*
 * Shared compile-time constants, grouped into nested holder classes by purpose: database and
 * parameter keys, device categories, PTZ command codes, setting keys, network and stream options,
 * and request, launch and error codes. The class holds no state or behaviour. Every field is a
 * static final primitive or String, so javac copies the values into the classes that use them, and
 * changing one means recompiling those classes.
 */
package com.lanvitia.imos.data;

public class Constants {
	/**
	 * These are two distinct key strings for the device category, so a lookup under one never
	 * finds data stored under the other.
	 */
	public final static String DEVICE_CATEGORY_KEY = "MainVersion";
	public final static String DEVICE_CATEGORY_KEY_NEW = "DeviceType";

	/**
	 * This is the same pattern RecordInfo's int constructor formats with, so text produced there
	 * parses under this format.
	 */
	public final static String AIRIMOS_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";


	public final static String DATABASE_NAME = "airimos.db";
	/**
	 * This is the schema version for this file name; with Android's SQLiteOpenHelper, raising it
	 * is what triggers onUpgrade on existing installs.
	 */
	public final static int DATABASE_VERSION = 1;

	public static class DEVICE_DB_KEY {
		/**
		 * Both tables use _id, the row-id column name that Android's CursorAdapter requires.
		 */
		public final static String ID = "_id";
		public final static String NAME = "name";
		public final static String SERVER = "server";
		public final static String USER = "user";
		public final static String PASSWORD = "password";
		public final static String PORT = "port";
		public final static String PARENT = "parent";
		public final static String TYPE = "type";
		public final static String CHILDNUM = "childnum";
		public final static String DDNSFLAG = "ddnsflag";

	}

	public static class CAMERA_DB_KEY {
		public final static String ID = "_id";
		public final static String NAME = "name";
		public final static String CODE = "code";
		public final static String TYPE = "type";
		public final static String PARENT_DEVICE_CODE = "parent_dev_code";

	}

	public static class PARAM_KEY {
		public final static String DEVICE_INFO = "device_info";
		public final static String DDNS_USER = "ddns_user";
	}

	public static class PORT_KEY {
		public final static String LIVE = "live";
		public final static String REPLAY = "replay";
		public final static String SERVICE = "service";
		public final static String HTTP = "http";
	}

	public static class DEVICE_CATEGORY {
		/**
		 * The codes run from 0 to 3; DEVICE_CATEGORY_STRING has text only for the three known
		 * codes, so UNKNOWN (0) has no string form.
		 */
		public final static int UNKNOWN = 0;
		public final static int NVR_INDUSTRY = 1;
		public final static int NVR_DISTRIBUTION = 2;
		public final static int IPC = 3;
	}

	public static class DEVICE_CATEGORY_STRING {
		public final static String NVR_INDUSTRY = "NVR_Industry";
		public final static String NVR_DISTRIBUTION = "NVR_Distribution";
		public final static String IPC = "IPC";
	}

	public static final class PTZ_CMD {

		/**
		 * Each move and lens code pairs with a stop code one lower, for example LEFTUP 1794 and
		 * LEFTUPSTOP 1793.
		 */
		public static final int MW_PTZ_LEFTUP = 1794;
		public static final int MW_PTZ_LEFTUPSTOP = 1793;
		public static final int MW_PTZ_LEFTUPTELE = 1810;
		public static final int MW_PTZ_LEFTUPTELESTOP = 1809;
		public static final int MW_PTZ_LEFTUPWIDE = 1826;
		public static final int MW_PTZ_LEFTUPWIDESTOP = 1825;
		public static final int MW_PTZ_LEFTDOWN = 1796;
		public static final int MW_PTZ_LEFTDOWNSTOP = 1795;
		public static final int MW_PTZ_LEFTDOWNTELE = 1812;
		public static final int MW_PTZ_LEFTDOWNTELESTOP = 1811;
		public static final int MW_PTZ_LEFTDOWNWIDE = 1828;
		public static final int MW_PTZ_LEFTDOWNWIDESTOP = 1827;
		public static final int MW_PTZ_LEFTTELE = 1300;

		public static final int MW_PTZ_LEFTTELESTOP = 1299;
		public static final int MW_PTZ_LEFTWIDE = 1316;
		public static final int MW_PTZ_LEFTWIDESTOP = 1315;

		public static final int MW_PTZ_RIGHTUP = 2050;
		public static final int MW_PTZ_RIGHTUPSTOP = 2049;
		public static final int MW_PTZ_RIGHTUPTELE = 2066;
		public static final int MW_PTZ_RIGHTUPTELESTOP = 2065;
		public static final int MW_PTZ_RIGHTUPWIDE = 2082;
		public static final int MW_PTZ_RIGHTUPWIDESTOP = 2081;
		public static final int MW_PTZ_RIGHTDOWN = 2052;
		public static final int MW_PTZ_RIGHTDOWNSTOP = 2051;
		public static final int MW_PTZ_RIGHTDOWNTELE = 2068;
		public static final int MW_PTZ_RIGHTDOWNTELESTOP = 2067;
		public static final int MW_PTZ_RIGHTDOWNWIDE = 2084;
		public static final int MW_PTZ_RIGHTDOWNWIDESTOP = 2083;
		public static final int MW_PTZ_RIGHTTELE = 1298;
		public static final int MW_PTZ_RIGHTTELESTOP = 1297;
		public static final int MW_PTZ_RIGHTWIDE = 1314;
		public static final int MW_PTZ_RIGHTWIDESTOP = 1313;

		public static final int MW_PTZ_PANLEFT = 1284;
		public static final int MW_PTZ_PANLEFTSTOP = 1283;
		public static final int MW_PTZ_PANRIGHT = 1282;
		public static final int MW_PTZ_PANRIGHTSTOP = 1281;
		public static final int MW_PTZ_TILTUP = 1026;
		public static final int MW_PTZ_TILTUPSTOP = 1025;
		public static final int MW_PTZ_TILTDOWN = 1028;
		public static final int MW_PTZ_TILTDOWNSTOP = 1027;

		public static final int MW_PTZ_FOCUSFAR = 516;
		public static final int MW_PTZ_FOCUSFARSTOP = 515;
		public static final int MW_PTZ_FOCUSNEAR = 514;
		public static final int MW_PTZ_FOCUSNEARSTOP = 513;

		public static final int MW_PTZ_ZOOMWIDE = 772;
		public static final int MW_PTZ_ZOOMWIDESTOP = 771;
		public static final int MW_PTZ_ZOOMTELE = 770;
		public static final int MW_PTZ_ZOOMTELESTOP = 769;
		public static final int MW_PTZ_IRISOPEN = 260;
		public static final int MW_PTZ_IRISOPENSTOP = 259;
		public static final int MW_PTZ_IRISCLOSE = 258;
		public static final int MW_PTZ_IRISCLOSESTOP = 257;

		/**
		 * These pairs run the other way, with the off or stop code one higher: BRUSHON 2561 and
		 * BRUSHOFF 2562, or SCANCRUISE 3585 and SCANCRUISESTOP 3586.
		 */
		public static final int MW_PTZ_BRUSHON = 2561;
		public static final int MW_PTZ_BRUSHOFF = 2562;
		public static final int MW_PTZ_LIGHTON = 2817;
		public static final int MW_PTZ_LIGHTOFF = 2818;
		public static final int MW_PTZ_HEATON = 3073;
		public static final int MW_PTZ_HEATOFF = 3074;
		public static final int MW_PTZ_INFRAREDON = 3329;
		public static final int MW_PTZ_INFRAREDOFF = 3330;
		public static final int MW_PTZ_ALLSTOP = 2305;
		public static final int MW_PTZ_SCANCRUISE = 3585;
		public static final int MW_PTZ_SCANCRUISESTOP = 3586;
		public static final int MW_PTZ_PRESETCRUISE = 4097;
		public static final int MW_PTZ_PRESETCRUISESTOP = 4098;
		public static final int MW_PTZ_TRACKCRUISE = 3841;
		public static final int MW_PTZ_TRACKCRUISESTOP = 3842;

		/**
		 * Save, call and delete are the consecutive codes 1537 to 1539, and none of them has a
		 * stop counterpart.
		 */
		public static final int MW_PTZ_PRESAVE = 1537;
		public static final int MW_PTZ_PRECALL = 1538;
		public static final int MW_PTZ_PREDEL = 1539;
		public static final int MW_PTZ_AREAZOOMIN = 4353;
		public static final int MW_PTZ_AREAZOOMOUT = 4354;

		/**
		 * Vertical tele and wide moves also use a stop code one lower, for example UPTELE 1042 and
		 * UPTELESTOP 1041.
		 */
		public static final int MW_PTZ_UPTELE = 1042;
		public static final int MW_PTZ_UPTELESTOP = 1041;
		public static final int MW_PTZ_UPWIDE = 1058;
		public static final int MW_PTZ_UPWIDESTOP = 1057;
		public static final int MW_PTZ_DOWNTELE = 1044;
		public static final int MW_PTZ_DOWNTELESTOP = 1043;
		public static final int MW_PTZ_DOWNWIDE = 1060;
		public static final int MW_PTZ_DOWNWIDESTOP = 1059;
	}

	public static final class CONFIG_KEY {
		/**
		 * Every setting key shares the setting_ prefix.
		 */
		public final static String ABOUT = "setting_about";
		public final static String LOGIN_AUTO = "setting_login_auto";
		public final static String LOGIN_USER = "setting_login_user";
		public final static String LOGIN_PASSWD = "setting_login_passwd";
		public final static String LOGIN_INFO = "setting_login_info";
		public final static String ALARM = "setting_receive_alarm";
		public final static String GPS = "setting_gps";
		public final static String PORT = "setting_login_port";
		public final static String SERVER = "setting_login_server";
		public final static String ALARM_TO_TITLEBAR = "setting_alarm_to_titlebar";
		public final static String STREAM_BITRATE = "setting_stream_bitrate";
		public final static String STREAM_RESOLUTION = "setting_stream_resolution";
		public final static String STREAM_FRAMERATE = "setting_stream_framerate";
		public final static String STREAM_PROTOCOL = "setting_stream_protocol";
		public final static String STREAM_POLICY = "setting_stream_policy";
		public final static String UPDATE = "setting_udpate";
	}

	public static final class NET_MODE {
		public final static int DEFAULT = 0;
		public final static int NAT = 1;
		public final static int LOCAL = 2;
		public final static int STUN = 3;
		public final static int TUN = 4;
	}

	public static final class STREAM_PRIORITY {
		public final static int QUALITY_FIRST = 1;
		public final static int FLUENCY_FIRST = 2;
	}

	public static final class IPC_STREAM_INDEX {
		/**
		 * IPC indices start at 0 while NVR_STREAM_INDEX starts at 1, so the first stream is 0 on
		 * an IPC and 1 on an NVR; moving between them means adding or subtracting one.
		 */
		public final static int FIRST = 0;
		public final static int SECOND = 1;
		public final static int THIRD = 2;
	}

	public static final class NVR_STREAM_INDEX {
		public final static int FIRST = 1;
		public final static int SECOND = 2;
		public final static int THIRD = 3;
	}

	public static final class REQUEST_CODE {
		/**
		 * The values are distinct, so a result callback comparing against them can tell camera
		 * selection from time selection.
		 */
		public final static int SELECT_CAMERA = 101;
		public final static int SELECT_TIME = 102;
	}

	public static final class LAUNCH_MODE {
		public final static int INITIATIVE = 1;
		public final static int PASSIVE = 2;
	}

	public static final class ERROR_CODE {
		public final static int INTERNAL_EXCEPTION = 60003;
		public final static int REPLAY_NO_RECORD = 60051;
	}

	/**
	 * These are the defaults for the device login user and server.
	 */
	public final static String DEVICE_DEFAULT_USER = "admin";
	public final static String DEVICE_DEFAULT_SERVER = "192.168.11.22";
}
