/*
 * Holds the shared integer and string codes that the viewer's device, live view, playback, PTZ,
 * alarm and logging code compare against; it has no methods and no logic. Most members are public
 * static final primitives or string literals, which Java treats as compile-time constants and
 * copies into each class that reads them, so a changed value here only reaches callers once they
 * are recompiled. Some members lack final (IS_DEMO, the two language codes, the region codes and
 * the two default stream numbers) and act as shared mutable state that any class can reassign.
 * Numbers repeat freely between groups, so a value only has meaning together with the group it is
 * checked against.
 */
package com.elladex.ezviewer.pubconst;

/**
 * Every member is static and is read through the class name; an instance would carry no state of
 * its own.
 */
public class PublicConst {

	 //player start stop
    public static final int START_PLAYER = 0;
    /**
     * The two player actions use 0 and 1, the same numbers as REALPLAY_TYPE and PLAYBACK_TYPE
     * below, so a stored int has to be read with the group it came from.
     */
    public static final int STOP_PLAYER = 1;

    //realplay playback flag
    public static final int REALPLAY_TYPE = 0;
    /**
     * Live and playback modes form one family of six distinct values, 0 to 5: plain live 0 and
     * playback 1, local 2 and 4, cloud 3 and 5. Because no two collide, a single int can carry
     * both the mode and the source without ambiguity.
     */
    public static final int PLAYBACK_TYPE = 1;
    //add local flag
    public static final int REALPLAY_LOCAL_TYPE = 2;
    /**
     * Local playback is 4, not 3, because 3 belongs to the cloud live type declared below.
     */
    public static final int PLAYBACK_LOCAL_TYPE = 4;
    
    //add cloud flag
    public static final int REALPLAY_CLOUD_TYPE = 3;
    public static final int PLAYBACK_CLOUD_TYPE = 5;

    //play control
    public static final int PLAY_CONTROL_STATUS_PLAY = 0;
    /**
     * Play control commands run 0 to 6 with no gaps, and each get/set pair sits on adjacent
     * numbers: play time 3 and 4, play speed 5 and 6. The pause constant keeps its mixed-case PlAY
     * spelling, and any reference has to use that exact name.
     */
    public static final int PlAY_CONTROL_STATUS_PAUSE = 1;
    public static final int PLAY_CONTROL_STATUS_RESUME = 2;
    public static final int PLAY_CONTROL_STATUS_GETPLAYTIME = 3;
    public static final int PLAY_CONTROL_STATUS_SETPLAYTIME = 4;
    public static final int PLAY_CONTROL_STATUS_GETPLAYSPEED = 5;
    public static final int PLAY_CONTROL_STATUS_SETPLAYSPEED = 6;

    /**
     * These are final string literals, so they are interned compile-time constants. Callers should
     * still compare them with equals(), because a string built at run time, for example one parsed
     * from text, is a different object even when its characters match. FIELD_IT2UTIMEOUT is the
     * one int in this run and holds 15.
     */
    public static final String FIELD_HTTP = "http";
    public static final String FIELD_SDK = "sdk";
    public static final String FIELD_RTSP = "rtsp";
    public static final String FIELD_LIVE = "live";
    public static final String FIELD_DEFAULT_DEVICE_USERNAME = "admin";
    public static final int FIELD_IT2UTIMEOUT = 15;

    //device login status
    public static final int LOGIN_STATUS_LOGOUT = 0;
    /**
     * The four login states 0 to 3 are all distinct. LOGIN_STATUS_LOGOUT and
     * LOGIN_STATUS_IS_LOGOUT are separate values. An int field that was never assigned defaults to
     * 0 in Java, which reads as LOGIN_STATUS_LOGOUT.
     */
    public static final int LOGIN_STATUS_LOGIN = 1;
    public static final int LOGIN_STATUS_IS_LOGINING = 2;
    public static final int LOGIN_STATUS_IS_LOGOUT = 3;
    
    //channel status
    public static final int CHANNEL_STATUS_OFFLINE = 0;
    /**
     * These match NETDEV_CHL_STATUS_OFFLINE and NETDEV_CHL_STATUS_ONLINE further down, which add
     * VIDEO_LOST as 2. A channel status left at its default 0 reads as offline in both groups.
     */
    public static final int CHANNEL_STATUS_ONLINE = 1;

    //channel type
    public static final int IPC_TYPE = 0;
    /**
     * IPC_TYPE and LOCAL_TYPE are both 0, and NVR_TYPE and CLOUD_TYPE are both 1. A value alone
     * cannot tell the two pairs apart, and a switch listing, say, IPC_TYPE and LOCAL_TYPE as
     * separate cases would not compile because the case labels are equal.
     */
    public static final int NVR_TYPE = 1;
    public static final int LOCAL_TYPE = 0;
    public static final int CLOUD_TYPE = 1;

	//0:error 1:ok
	public static final int CMD_ERROR = 0;
	/**
	 * Here 0 means error and 1 means success, the reverse of NETDEV_E_SUCCES, which is 0. A result
	 * must be tested against the scheme that produced it, or success and failure swap.
	 */
	public static final int CMD_SUCESS = 1;

	/**
	 * The major event types hold ALARM at 0 even though it is declared fourth, then SYS 1,
	 * PERI_WARN 2 and MEDIA 3. EVENT_TYPE_MAJOR_BUTT is 4, one past the last valid type, so for
	 * non-negative input the check value < EVENT_TYPE_MAJOR_BUTT accepts exactly 0 to 3.
	 */
	public static final int EVENT_TYPE_MAJOR_SYS = 1;
	public static final int EVENT_TYPE_MAJOR_PERI_WARN = 2;
	public static final int EVENT_TYPE_MAJOR_MEDIA = 3;
	public static final int EVENT_TYPE_MAJOR_ALARM = 0;
	public static final int EVENT_TYPE_MAJOR_BUTT = 4;
	/**
	 * The two existence flags are strings, not ints. A check against them needs equals() for the
	 * reason given above the FIELD_ strings.
	 */
	public static final String DEVICE_HAS_EXIST = "hasExist";
	public static final String DEVICE_NOT_EXIST = "notExist";

	//audio mode
	public static final int AUDIO_LOCAL_GATHERED = 0;
    /**
     * The audio mode is 0 for AUDIO_LOCAL_GATHERED and 1 for AUDIO_DEVICE_SEND; no other value is
     * defined.
     */
    public static final int AUDIO_DEVICE_SEND = 1;
    
    //cruiseSequence mode
    public static final int CLE_PRESET = 1;
    /**
     * CLE_PRESET is 1 and CLE_PRE_SEQ is 3; nothing in this group takes 0 or 2.
     */
    public static final int CLE_PRE_SEQ = 3;

    //set   cruiseSequence mode
    public static final int SET_PRESET = 0;
    /**
     * The cruise and sequence constants here and below share numbers. SET_SEQ_SPEED, RUN_CRUISE
     * and GOTO_PRESET are all 2, and SET_PRESET and FILL_PRE_SEQ are both 0. The number alone
     * cannot identify one of them, and two of them cannot appear as cases in the same switch.
     */
    public static final int SET_SEQ_DWELL = 1;
    public static final int SET_SEQ_SPEED = 2;
    public static final int RUN_CRUISE = 2;
    public static final int RUN_SEQ = 4;
    public static final int STOP_SEQ = 5;

    //memCruise mode
    public static final int STA_MEM_CRUISE = 0;
    /**
     * Memory cruise uses 0 for STA_MEM_CRUISE and 1 for STO_MEM_CRUISE.
     */
    public static final int STO_MEM_CRUISE = 1;
    
    /**
     * FILL_PRE_SEQ is 0 and GOTO_PRESET is 2. These are the same numbers as SET_PRESET and
     * RUN_CRUISE above.
     */
    public static final int FILL_PRE_SEQ = 0;
    public static final int GOTO_PRESET = 2;

    //demo statue
    public static final int CHANNEL_IS_NOT_DEMO = 0;
    /**
     * The channel demo states run 0 to 3, and DEMO_byIPChanNum continues the run as 4.
     * CHANNEL_IS_NOT_DEMO is 0, so an unassigned int reads as not demo.
     */
    public static final int CHANNEL_IS_DEMO = 1;
    public static final int CHANNEL_IS_DEMO_LOGOUT = 2;
    public static final int CHANNEL_IS_DEMO_LOGIN = 3;
    public static final int DEMO_byIPChanNum = 4;
    /**
     * IS_DEMO is not final. It starts false when the class is initialised, and any class can set
     * it. Every reader sees whatever value was last written, and the compiler does not inline it
     * the way it inlines the final constants.
     */
    public static boolean IS_DEMO = false;


    /**
     * Result codes use 0 for success. NETDEV_E_FAILED is -1 while NETDEV_E_COMMON_FAILED is 1, so
     * both values signal failure. A test such as result != NETDEV_E_SUCCES catches both, but
     * result > 0 would miss -1.
     */
    public static final int NETDEV_E_SUCCES = 0;
    public static final int NETDEV_E_FAILED = (-1);
    public static final int NETDEV_E_COMMON_FAILED = 1;
    public static final int NETDEV_E_DEV_COMMON_FAILED = 2;
    public static final int NETDEV_E_SYSCALL_FALIED = 3;
    public static final int NETDEV_E_NULL_POINT = 4;
    public static final int NETDEV_E_INVALID_PARAM = 5;
    public static final int NETDEV_E_INVALID_MODULEID = 6;
    public static final int NETDEV_E_NO_MEMORY = 7;
    public static final int NETDEV_E_NOT_SUPPORT = 8;
    public static final int NETDEV_E_SDK_SOCKET_LSN_FAIL = 9;
    public static final int NETDEV_E_INIT_MUTEX_FAIL = 10;
    public static final int NETDEV_E_INIT_SEMA_FAIL = 11;
    public static final int NETDEV_E_ALLOC_RESOURCE_ERROR = 12;
    public static final int NETDEV_E_SDK_NOINTE_ERROR = 13;
    public static final int NETDEV_E_ALREDY_INIT_ERROR = 14;
    public static final int NETDEV_E_SET_XPLOG_ERROR = 15;
    public static final int NETDEV_E_CREATE_VMP_ERROR = 16;
    public static final int NETDEV_E_CONNECT_ERROR = 17;
    public static final int NETDEV_E_SEND_MSG_ERROR = 18;
    public static final int NETDEV_E_TIMEOUT = 19;
    public static final int NETDEV_E_DECODE_RSP_ERROR = 20;
    public static final int NETDEV_E_SOCKET_RECV_ERROR = 21;
    public static final int NETDEV_E_NUM_MAX_ERROR = 22;
    public static final int NETDEV_E_VMP_NO_EXIST = 23; //无法获取虚拟内存池
    public static final int NETDEV_E_GET_PORT_ERROR = 24;
    public static final int NETDEV_E_CREATE_THREAD_FAIL = 25;
    ////////////////////////////////////////////////////////////////////////////////
    public static final int NETDEV_E_NOENOUGH_BUF = 26;//空间不足
    /**
     * General codes continue the run without gaps up to 33. The grouped codes that follow start
     * again at 101 and are built as offsets from NETDEV_E_SUCCES.
     */
    public static final int NETDEV_E_GETLOCALIPANDMACFAIL = 27;//获取本机IP和MAC失败 
    public static final int NETDEV_E_RESCODE_NO_EXIST = 28;//资源代码不存在
    public static final int NETDEV_E_DECODE_IE_FAILED = 29;//解构信元失败 
    public static final int NETDEV_E_ENCODE_IE_FAILED = 30;//编码信元失败
    public static final int NETDEV_E_MSG_DATA_INVALID = 31;//消息数据无效
    public static final int NETDEV_E_GET_CAPABILITY_ERROR = 32;//获取能力错误
    public static final int NETDEV_E_USER_NOT_BIND = 33;//用户没有绑定
    ////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////用户管理错误///////////////////////////////

    public static final int NETDEV_E_USER_WRONG_PASSWD     =  (NETDEV_E_SUCCES + 101);//密码错误
    /**
     * Each grouped error code is NETDEV_E_SUCCES plus a fixed offset. Because the base is 0, the
     * value equals the offset: NETDEV_E_USER_WRONG_PASSWD is 0 + 101 = 101. User errors fill 101
     * to 108. If the base changed, every derived code would shift by the same amount.
     */
    public static final int NETDEV_E_USER_LOGIN_MAX_NUM    =  (NETDEV_E_SUCCES + 102);//登陆用户达到上限
    public static final int NETDEV_E_USER_NOT_ONLINE       =  (NETDEV_E_SUCCES + 103);//用户不在线
    public static final int NETDEV_E_USER_NO_SUCH_USER     =  (NETDEV_E_SUCCES + 104);//登录的用户不存在
    public static final int NETDEV_E_USER_NO_AUTH          =  (NETDEV_E_SUCCES + 105);//没有权限
    public static final int NETDEV_E_USER_MAX_NUM          =  (NETDEV_E_SUCCES + 106);//用户个数达到上限
    public static final int NETDEV_E_USER_EXIST            =  (NETDEV_E_SUCCES + 107);
    public static final int NETDEV_E_USER_PASSWORD_CHANGE  =  (NETDEV_E_SUCCES + 108);//用户密码已经改变

    //实况错误
    public static final int NETDEV_E_LIVE_EXISTED          =  (NETDEV_E_SUCCES + 150);
    /**
     * Live-view errors fill 150 to 153, which leaves the user block (101–108) and the snapshot
     * block (200–203) clear.
     */
    public static final int NETDEV_E_LIVE_INPUT_NOT_READY  =  (NETDEV_E_SUCCES + 151);
    public static final int NETDEV_E_LIVE_OUTPUT_BUSY      =  (NETDEV_E_SUCCES + 152);
    public static final int NETDEV_E_LIVE_CB_NOTEXIST      =  (NETDEV_E_SUCCES + 153);

    //抓图错误
    public static final int NETDEV_E_NOT_SUPPORT_SNATCH_FORMAT =  (NETDEV_E_SUCCES + 200);
    /**
     * Snapshot errors are 200 to 203. The same numbers appear in other groups, for example
     * ALARM_STOR_ERR 201, so a bare 201 is only an error code when it comes back as a result.
     */
    public static final int NETDEV_E_DISK_CAPACITY_NOT_ENOUGH  =  (NETDEV_E_SUCCES + 201);
    public static final int NETDEV_E_NO_PICTURE_TO_SNATCH      =  (NETDEV_E_SUCCES + 202);
    public static final int NETDEV_E_FAIL_TO_SNATCH_ONCE       =  (NETDEV_E_SUCCES + 203);

    //回放错误
    public static final int NETDEV_E_VOD_END               =  (NETDEV_E_SUCCES + 250);
    /**
     * Playback errors are 250 to 253, that is 0 + 250 for NETDEV_E_VOD_END through 0 + 253.
     */
    public static final int NETDEV_E_VOD_CB_NOT_FIND       =  (NETDEV_E_SUCCES + 251);
    public static final int NETDEV_E_VOD_OVER_ABILITY      =  (NETDEV_E_SUCCES + 252);
    public static final int NETDEV_E_FILE_CB_NOT_FIND      =  (NETDEV_E_SUCCES + 253);

    //////////////////////////////////////巡航错误号///////////////////////////////////////
    public static final int NETDEV_E_QUERY_PRESET_FAILED = (NETDEV_E_SUCCES + 301);
    /**
     * The cruise errors are not declared in numeric order: 307 comes before 309, which comes
     * before 308. Look them up by value rather than by position. Together with the two set
     * failures below, at 300 and 306, they cover every number from 300 to 313.
     */
    public static final int NETDEV_E_QUERY_TRACK_FAILED = (NETDEV_E_SUCCES + 302);
    public static final int NETDEV_E_START_RECORD_TRACK_FAILED = (NETDEV_E_SUCCES + 303);
    public static final int NETDEV_E_STOP_RECORD_TRACK_FAILED = (NETDEV_E_SUCCES + 304);
    public static final int NETDEV_E_QUERY_CRUISE_FAILED = (NETDEV_E_SUCCES + 305);
    //例如，向DSP发送某些PTZ命令，但发送失败
    public static final int NETDEV_E_PTZ_COMMAND_FAILED = (NETDEV_E_SUCCES + 307);
    public static final int NETDEV_E_CRUISEPOINT_ERR = (NETDEV_E_SUCCES + 309);
    //已有巡航占用某些预置点，则在设置巡航时
    public static final int NETDEV_E_PRESET_IN_CRUISE = (NETDEV_E_SUCCES + 308);
    public static final int NETDEV_E_PTZ_TRACK_ISUSED = (NETDEV_E_SUCCES + 310); //如果抵达型已被预置点或定时巡航或序列使用。
    public static final int NETDEV_E_PTZ_SERIALMODE_MISMATCH = (NETDEV_E_SUCCES + 311); //输入型号不匹配
    public static final int NETDEV_E_PTZ_TRACK_NOT_EXIST = (NETDEV_E_SUCCES + 312); //抵达型已经被删除
    public static final int NETDEV_E_PTZ_MODE_CRUISE_FULL = (NETDEV_E_SUCCES + 313);//如果巡航类型已满，则无法输入新的巡航。

    // 设置操作失败
    public static final int NETDEV_E_SET_PRESET_FAILED = (NETDEV_E_SUCCES + 300);
    /**
     * NETDEV_E_SET_PRESET_FAILED is 300 and NETDEV_E_SET_CRUISE_FAILED is 306. These are the two
     * numbers left open in the 301–313 cruise run above.
     */
    public static final int NETDEV_E_SET_CRUISE_FAILED = (NETDEV_E_SUCCES + 306);

    //对讲错误
    public static final int NETDEV_E_TALK_EXISTED = (NETDEV_E_SUCCES + 350);
    /**
     * Talkback errors are 350 to 355, one block of six contiguous values starting at
     * NETDEV_E_TALK_EXISTED.
     */
    public static final int NETDEV_E_TALK_NO_EXISTED = (NETDEV_E_SUCCES + 351);
    public static final int NETDEV_E_TALK_RESCODE_INVALID = (NETDEV_E_SUCCES + 352);
    public static final int NETDEV_E_TALK_RES_USED_BY_TALK = (NETDEV_E_SUCCES + 353);
    public static final int NETDEV_E_TALK_FAILED = (NETDEV_E_SUCCES + 354);
    public static final int NETDEV_E_TALK_AUDIOBCAST_FULL = (NETDEV_E_SUCCES + 355);

    //播放器错误
    public static final int NETDEV_E_XP_GET_PORT_ERROR = (NETDEV_E_SUCCES + 400);
    /**
     * Player errors fill 400 to 424 without gaps, which is 25 codes. The same 400 is also
     * ALARM_NO_RECOVER_FLAG_START and EXCEPTION_PLAYER_RECV_FAIL, and the groups stay separate
     * only by context.
     */
    public static final int NETDEV_E_XP_PORT_NOT_AVAILABLE = (NETDEV_E_SUCCES + 401);
    public static final int NETDEV_E_XP_FAIL_TO_OPEN_STREAM = (NETDEV_E_SUCCES + 402);
    public static final int NETDEV_E_XP_PORT_NOT_OPEN = (NETDEV_E_SUCCES + 403);
    public static final int NETDEV_E_XP_FAIL_TO_START_PLAY = (NETDEV_E_SUCCES + 404);
    public static final int NETDEV_E_XP_FAIL_TO_CLOSE_STREAM = (NETDEV_E_SUCCES + 405);
    public static final int NETDEV_E_XP_NOT_START_PLAY = (NETDEV_E_SUCCES + 406);
    public static final int NETDEV_E_XP_FAIL_TO_INIT = (NETDEV_E_SUCCES + 407);
    public static final int NETDEV_E_XP_FAIL_TO_SET_PROCESS_DATA_CB = (NETDEV_E_SUCCES + 408);
    public static final int NETDEV_E_XP_FAIL_TO_PAUSE_MEDIA = (NETDEV_E_SUCCES + 409);
    public static final int NETDEV_E_XP_FAIL_TO_PAUSE = (NETDEV_E_SUCCES + 410);
    public static final int NETDEV_E_XP_FAIL_TO_RESUME_MEDIA = (NETDEV_E_SUCCES + 411);
    public static final int NETDEV_E_XP_FAIL_TO_RESUME = (NETDEV_E_SUCCES + 412);
    public static final int NETDEV_E_XP_NOT_SUPPORT_MEDIA_SVC = (NETDEV_E_SUCCES + 413);
    public static final int NETDEV_E_XP_ALREADY_START_RECORD_VIDEO = (NETDEV_E_SUCCES + 414);
    public static final int NETDEV_E_XP_NOT_SUPPORT_RECORD_VIDEO_FORMAT = (NETDEV_E_SUCCES + 415);
    public static final int NETDEV_E_XP_IN_PAUSE_PLAY_STATUS = (NETDEV_E_SUCCES + 416);
    public static final int NETDEV_E_XP_IN_MULTIPL_SPEED_PLAY_STATUS = (NETDEV_E_SUCCES + 417);
    public static final int NETDEV_E_XP_IN_STEP_PLAY_STATUS = (NETDEV_E_SUCCES + 418);
    public static final int NETDEV_E_XP_FAIL_TO_START_RECORD_VIDEO = (NETDEV_E_SUCCES + 419);
    public static final int NETDEV_E_XP_NOT_START_RECORD_VIDEO = (NETDEV_E_SUCCES + 420);
    public static final int NETDEV_E_XP_FAIL_TO_STOP_RECORD_VIDEO = (NETDEV_E_SUCCES + 421);
    public static final int NETDEV_E_XP_FAIL_TO_OPEN_VOICE_SVC = (NETDEV_E_SUCCES + 422);
    public static final int NETDEV_E_XP_FAIL_TO_STOP_VOICE_SVC = (NETDEV_E_SUCCES + 423);
    public static final int NETDEV_E_XP_AUDIO_DEVICE_UNRIPE = (NETDEV_E_SUCCES + 424);

    //码流、通用及升级错误
    public static final int NETDEV_E_DEVICE_STREAM_FULL = (NETDEV_E_SUCCES + 500);
    /**
     * Stream, common and upgrade errors fill 500 to 516 contiguously. The config log code
     * NETDEV_LOG_OPSET_DEV_BAS_CFG is also 500.
     */
    public static final int NETDEV_E_DEVICE_STREAM_CLOSED = (NETDEV_E_SUCCES + 501);
    public static final int NETDEV_E_DEVICE_STREAM_NONEXIST = (NETDEV_E_SUCCES + 502);
    public static final int NETDEV_E_COMMON_FAIL_STAT = (NETDEV_E_SUCCES + 503);
    public static final int NETDEV_E_COMMON_FILE_NONEXIST = (NETDEV_E_SUCCES + 504);
    public static final int NETDEV_E_COMMON_MKDIR_ERR = (NETDEV_E_SUCCES + 505);
    public static final int NETDEV_E_SUBSCRIBE_FULL = (NETDEV_E_SUCCES + 506);
    public static final int NETDEV_E_UPDATE_NOTADMIN = (NETDEV_E_SUCCES + 507);
    public static final int NETDEV_E_UPDATE_INVALID = (NETDEV_E_SUCCES + 508);
    public static final int NETDEV_E_UPDATE_INPROCESS = (NETDEV_E_SUCCES + 509);
    public static final int NETDEV_E_UPDATE_NOMEMORY = (NETDEV_E_SUCCES + 510);
    public static final int NETDEV_E_UPDATE_FILE_OPEN_ERR = (NETDEV_E_SUCCES + 511);
    public static final int NETDEV_E_UPDATE_DEVICE_ERR = (NETDEV_E_SUCCES + 512);
    public static final int NETDEV_E_UPDATE_BUSY = (NETDEV_E_SUCCES + 513);
    public static final int NETDEV_E_UPDATE_FAIL_TIMEOUT = (NETDEV_E_SUCCES + 514);
    public static final int NETDEV_E_INVALID_CONFIGFILE = (NETDEV_E_SUCCES + 515);
    public static final int NETDEV_E_STOR_RESOURCE_NOTINIT = (NETDEV_E_SUCCES + 516);
    
    ///////////////////////////////////////////////////////////////////////////
    public static final int NETDEV_LOG_MAIN_TYPE_ALL = 0;
    /**
     * The main log types run 0 to 4, with ALL at 0. NETDEV_LOG_MAIN_TYPE_BUTT is 5, one past the
     * last real type.
     */
    public static final int NETDEV_LOG_MAIN_TYPE_ALARM = 1;
    public static final int NETDEV_LOG_MAIN_TYPE_EXCEPTION = 2;
    public static final int NETDEV_LOG_MAIN_TYPE_OPERATION = 3;
    public static final int NETDEV_LOG_MAIN_TYPE_MESSAGE = 4;
    public static final int NETDEV_LOG_MAIN_TYPE_BUTT = 5;

    //报警信息
    public static final int NETDEV_LOG_ALARM_MOTION_DETECT            =0x0000015e     ;
    /**
     * The alarm log codes are written in hex and span 0x15e = 350 to 0x167 = 359. In the first
     * four pairs the resume code is the raised code plus one. For example, VIDEO_LOST is 0x160 =
     * 352 and VIDEO_LOST_RESUME is 353. IPC online and offline take the last two values, 358 and
     * 359.
     */
    public static final int NETDEV_LOG_ALARM_MOTION_DETECT_RESUME     =0x0000015f     ;
    public static final int NETDEV_LOG_ALARM_VIDEO_LOST               =0x00000160     ;
    public static final int NETDEV_LOG_ALARM_VIDEO_LOST_RESUME        =0x00000161     ;
    public static final int NETDEV_LOG_ALARM_VIDEO_TAMPER_DETECT      =0x00000162     ;
    public static final int NETDEV_LOG_ALARM_VIDEO_TAMPER_RESUME      =0x00000163     ;
    public static final int NETDEV_LOG_ALARM_INPUT_SW                 =0x00000164     ;
    public static final int NETDEV_LOG_ALARM_INPUT_SW_RESUME          =0x00000165     ;
    public static final int NETDEV_LOG_ALARM_IPC_ONLINE               =0x00000166     ;
    public static final int NETDEV_LOG_ALARM_IPC_OFFLINE              =0x00000167     ;

    //异常信息
    public static final int NETDEV_LOG_EXCEP_DISK_ONLINE              =0x00000190     ;
    /**
     * The exception log codes span 0x190 = 400 to 0x19E = 414. Java hex digits ignore case, so
     * 0x19a and 0x19B sit next to each other as 410 and 411. Each storage recovery follows its
     * error: STOR_ERR 403 is followed by its recover 404, and DISOBEY_PLAN 405 by its recover 406.
     */
    public static final int NETDEV_LOG_EXCEP_DISK_OFFLINE             =0x00000191     ;
    public static final int NETDEV_LOG_EXCEP_DISK_ERR                 =0x00000192     ;
    public static final int NETDEV_LOG_EXCEP_STOR_ERR                 =0x00000193     ;
    public static final int NETDEV_LOG_EXCEP_STOR_ERR_RECOVER         =0x00000194     ;
    public static final int NETDEV_LOG_EXCEP_STOR_DISOBEY_PLAN        =0x00000195     ;
    public static final int NETDEV_LOG_EXCEP_STOR_DISOBEY_PLAN_RECOVER=0x00000196     ;
    public static final int NETDEV_LOG_EXCEP_ILLEGAL_ACCESS           =0x00000197     ;
    public static final int NETDEV_LOG_EXCEP_IP_CONFLICT              =0x00000198     ;
    public static final int NETDEV_LOG_EXCEP_NET_BROKEN               =0x00000199     ;
    public static final int NETDEV_LOG_EXCEP_PIC_REC_ERR              =0x0000019a     ;
    public static final int NETDEV_LOG_EXCEP_VIDEO_EXCEPTION          =0x0000019B     ;
    public static final int NETDEV_LOG_EXCEP_VIDEO_MISMATCH           =0x0000019C     ;
    public static final int NETDEV_LOG_EXCEP_RESO_MISMATCH            =0x0000019D     ;
    public static final int NETDEV_LOG_EXCEP_TEMP_EXCE                =0x0000019E     ;

    //消息信息
    public static final int NETDEV_LOG_MSG_HDD_INFO                   = 300;
    /**
     * The message log codes are decimal 300 to 303. These are the same numbers as
     * NETDEV_E_SET_PRESET_FAILED and the first cruise errors, so they are meaningful only within
     * log records.
     */
    public static final int NETDEV_LOG_MSG_SMART_INFO                 = 301;
    public static final int NETDEV_LOG_MSG_REC_OVERDUE                = 302;
    public static final int NETDEV_LOG_MSG_PIC_REC_OVERDUE            = 303;

    //操作信息

    public static final int  NETDEV_LOG_OPSET_LOGIN                   = 0x0000002d           ;//45
    /**
     * The operation log codes carry their decimal value in a trailing comment; 0x2e = 2 × 16 + 14
     * = 46, for example. LOGIN at 45 and REC_TRACK_START at 46 sit far below the 451–467 run that
     * follows them.
     */
    public static final int  NETDEV_LOG_OPSET_REC_TRACK_START         = 0x0000002e           ;//46
    public static final int  NETDEV_LOG_OPSET_LOGOUT                  = 0x000001c3           ;//451
    public static final int  NETDEV_LOG_OPSET_USER_ADD                = 0x000001c4           ;//452
    public static final int  NETDEV_LOG_OPSET_USER_DEL                = 0x000001c5           ;//453
    public static final int  NETDEV_LOG_OPSET_USER_MODIFY             = 0x000001c6           ;//454
    public static final int  NETDEV_LOG_OPSET_START_REC               = 0x000001c7           ;//455
    public static final int  NETDEV_LOG_OPSET_STOP_REC                = 0x000001c8           ;//456
    public static final int  NETDEV_LOG_OPSETR_PLAY_DOWNLOAD          = 0x000001c9           ;//457
    public static final int  NETDEV_LOG_OPSET_DOWNLOAD                = 0x000001ca           ;//458
    public static final int  NETDEV_LOG_OPSET_PTZCTRL                 = 0x000001cb           ;//459
    public static final int  NETDEV_LOG_OPSET_PREVIEW                 = 0x000001cc           ;//460
    public static final int  NETDEV_LOG_OPSET_REC_TRACK_STOP          = 0x000001ce           ;//462
    public static final int  NETDEV_LOG_OPSET_START_TALKBACK          = 0x000001cf           ;//463
    public static final int  NETDEV_LOG_OPSET_STOP_TALKBACK           = 0x000001d0           ;//464
    public static final int  NETDEV_LOG_OPSET_IPC_ADD                 = 0x000001d1           ;//465
    public static final int  NETDEV_LOG_OPSET_IPC_DEL                 = 0x000001d2           ;//466
    public static final int  NETDEV_LOG_OPSET_IPC_SET                 = 0x000001d3           ;//467

    /**
     * Configuration operations run from 0x1f4 = 500 to 0x20d = 525. The hex letters switch case
     * partway through (0x20A, 0x20c), which does not change the values.
     */
    public static final int  NETDEV_LOG_OPSET_DEV_BAS_CFG             = 0x000001f4          ;//500
    public static final int  NETDEV_LOG_OPSET_TIME_CFG                = 0x000001f5          ;//501
    public static final int  NETDEV_LOG_OPSET_SERIAL_CFG              = 0x000001f6          ;//502
    public static final int  NETDEV_LOG_OPSET_CHL_BAS_CFG             = 0x000001f7          ;//503
    public static final int  NETDEV_LOG_OPSET_CHL_NAME_CFG            = 0x000001f8          ;//504
    public static final int  NETDEV_LOG_OPSET_CHL_ENC_VIDEO           = 0x000001f9          ;//505
    public static final int  NETDEV_LOG_OPSET_CHL_DIS_VIDEO           = 0x000001fa          ;//506
    public static final int  NETDEV_LOG_OPSET_PTZ_CFG                 = 0x000001fb           ;//507
    public static final int  NETDEV_LOG_OPSET_CRUISE_CFG              = 0x000001fc           ;//508
    public static final int  NETDEV_LOG_OPSET_PRESET_CFG              = 0x000001fd           ;//509
    public static final int  NETDEV_LOG_OPSET_VIDPLAN_CFG             = 0x000001fe           ;//510
    public static final int  NETDEV_LOG_OPSET_MOTION_CFG              = 0x000001ff           ;//511
    public static final int  NETDEV_LOG_OPSET_VIDLOSS_CFG             = 0x00000200           ;//512
    public static final int  NETDEV_LOG_OPSET_COVER_CFG               = 0x00000201           ;//513
    public static final int  NETDEV_LOG_OPSET_MASK_CFG                = 0x00000202           ;//514
    public static final int  NETDEV_LOG_OPSET_SCREEN_OSD_CFG          = 0x00000203           ;//515
    public static final int  NETDEV_LOG_OPSET_ALARMIN_CFG             = 0x00000204           ;//516
    public static final int  NETDEV_LOG_OPSET_ALARMOUT_CFG            = 0x00000205           ;//517
    public static final int  NETDEV_LOG_OPSET_ALARMOUT_OPEN_MAN       = 0x00000206           ;//518
    public static final int  NETDEV_LOG_OPSET_ALARMOUT_CLOSE_MAN      = 0x00000207           ;//519
    public static final int  NETDEV_LOG_OPSET_ABNORMAL_CFG            = 0x00000208           ;//520
    public static final int  NETDEV_LOG_OPSET_HDD_CFG                = 0x00000209             ;//521
    public static final int  NETDEV_LOG_OPSET_NET_IP_CFG             = 0x0000020A             ;//522
    public static final int  NETDEV_LOG_OPSET_NET_PPPOE_CFG          = 0x0000020B            ;//523
    public static final int  NETDEV_LOG_OPSET_NET_PORT_CFG           = 0x0000020c            ;//524
    public static final int  NETDEV_LOG_OPSET_NET_DDNS_CFG           = 0x0000020d            ;//525
    /**
     * The maintenance operations span 600 to 608 but are declared out of order: the export, import
     * and init codes (604–608) come first, then UPGRADE 603, START_DVR 600, STOP_DVR 601 and
     * REBOOT_DVR 602.
     */
    public static final int  NETDEV_LOG_OPSET_LOGFILE_EXPORT          = 0x0000025c            ;//604
    public static final int  NETDEV_LOG_OPSET_CFGFILE_EXPORT          = 0x0000025d            ;//605
    public static final int  NETDEV_LOG_OPSET_CFGFILE_IMPORT          = 0x0000025e            ;//606
    public static final int  NETDEV_LOG_OPSET_CONF_SIMPLE_INIT        = 0x0000025f            ;//607
    public static final int  NETDEV_LOG_OPSET_CONF_ALL_INIT           = 0x00000260             ;//608
    public static final int  NETDEV_LOG_OPSET_UPGRADE                 = 0x0000025b             ;//603
    public static final int  NETDEV_LOG_OPSET_START_DVR               = 0x00000258            ;//600
    public static final int  NETDEV_LOG_OPSET_STOP_DVR                = 0x00000259            ;//601
    public static final int  NETDEV_LOG_OPSET_REBOOT_DVR              = 0x0000025a             ;//602

    //sdk log
    public static final int NETDEV_SDK_LOG_CLOSE               = 0;
    /**
     * The SDK log levels rise from CLOSE 0 to INFO 3. NETDEV_SDK_LOG_VALUE is evaluated at compile
     * time in int arithmetic: 10 × 1024 × 1024 = 10485760, well below the int maximum.
     */
    public static final int NETDEV_SDK_LOG_ERROR               = 1;
    public static final int NETDEV_SDK_LOG_DEBUG               = 2;
    public static final int NETDEV_SDK_LOG_INFO                = 3;
    public static final int NETDEV_SDK_LOG_VALUE               = 10*1024*1024;

    //sdk version
    public static final int NETDEV_MAIN_VERSION                = 1;
    /**
     * The main and sub version numbers are both 1.
     */
    public static final int NETDEV_SUB_VERSION                 = 1;
        
    /**
     * Binding uses 0 and unbinding uses 1; these are the same numbers as START_PLAYER and
     * STOP_PLAYER.
     */
    public static final int ALARM_BIND_TYPE = 0;
    public static final int ALARM_UNBIND_TYPE = 1;
    
    /**
     * Raised alarm codes here are small numbers and their recover codes sit in the 1000s. For
     * motion, video loss, tamper and input switch, the recover code equals ALARM_RECOVER_BASE
     * (1000) plus the raised code. For example, ALARM_VIDEO_LOST 2 maps to
     * ALARM_VIDEO_LOST_RECOVER 1002.
     */
    public static final int ALARM_MOVE_DETECT = 1;
    public static final int ALARM_AUDIO_DETECT = 7;
    
    public static final int ALARM_AUDIO_DETECT_RECOVER = 1006; 
    public static final int ALARM_MOVE_DETECT_RECOVER		= 1001;	//移动侦测恢复
    
	/**
	 * The raised codes here are 2 and 3, and their recover codes below are 1002 and 1003.
	 */
	public static final int ALARM_VIDEO_LOST				= 2;	//视频丢失
	public static final int ALARM_VIDEO_TAMPER_DETECT		= 3;	//视频遮挡
	public static final int ALARM_VIDEO_LOST_RECOVER		= 1002;	//视频丢失恢复
	public static final int ALARM_VIDEO_TAMPER_RECOVER		= 1003;	//视频遮挡恢复
	
	public static final int ALARM_INPUT_SWITCH				= 4;		//开关量
    /**
     * High and low temperature have separate raised codes, 5 and 6. As the existing comment on
     * ALARM_TEMPERATURE_RECOVER notes, both clear through the single code 1005, so a recover event
     * does not by itself say which limit was crossed.
     */
    public static final int ALARM_TEMPERATURE_HIGH			= 5;
    public static final int ALARM_TEMPERATURE_LOW			= 6;
    
    public static final int ALARM_INPUT_SWITCH_RECOVER		= 1004;	//开关量恢复
	
    public static final int ALARM_TEMPERATURE_RECOVER		= 1005;	//温度过高/过低恢复
    

    /**
     * The file search and log search caps are both 2000, the same as NETDEV_MAX_QUERY_TOTAL_NUM
     * below.
     */
    public static final int NETDEV_MAX_FILE_SEARCH_NUM         = 2000; //最大文件搜索数
    public static final int NETDEV_MAX_LOG_SEARCH_NUM          = 2000; //每次搜索的最大LOG数
    /**
     * 0x101 is 1 × 256 + 1 = 257. It is a sub-type selector and is unrelated to
     * NETDEV_PTZ_IRISCLOSESTOP, which has the same number.
     */
    public static final int NETDEV_LOG_ALL_SUB_TYPES           = 0x101; //全部日志子类型
    //设备终端通道种类
    public static final int NETDEV_DEV_ANALOG_ENCODER              =16;
    /**
     * The channel kinds run 16 to 20, then jump to 32 for the device itself. NETDEV_DEV_BUTT is
     * 33, one past the last kind.
     */
    public static final int NETDEV_DEV_DIGITAL_ENCODER             =17;
    public static final int NETDEV_DEV_SOFTWARE_DECODER            =18;
    public static final int NETDEV_DEV_HARDWARE_DECODER            =19;
    public static final int NETDEV_DEV_STORAGE_RECORD              =20;
    public static final int NETDEV_DEV_VIRTUAL_DEVICE              =32;   //设备本身
    public static final int NETDEV_DEV_BUTT                        =33;
    
    /**
     * These two are plain int port numbers, 81 and 6060, both inside the 0–65535 range of a
     * TCP/UDP port.
     */
    public static final int NETDEV_IPC_PORT						   = 81;
    public static final int NETDEV_UWDEV_PORT					   = 6060;
    
	/**
	 * A MAC address has six bytes, which is the value of NETDEV_MAC_ADDR_LEN. The channel cap of
	 * 32 is a quarter of the 128 alarm channels.
	 */
	public static final int NETDEV_MAX_ALARMCHAN_NUM			 = 128;
	public static final int NETDEV_MAX_ALARM_OUT_NUM			 = 8;
	public static final int NETDEV_MAX_CHANNEL_NUM				 = 32;
    public static final int NETDEV_MAC_ADDR_LEN					 = 6;

    /**
     * The IP address string length is 64, the same as NETDEV_DOMAIN_LEN and NETDEV_DEV_ID_LEN.
     */
    public static final int NETDEV_IPADDR_STR_MAX_LEN			  = 64;

    //长度定义
    public static final int NETDEV_CODE_STR_MAX_LEN              = 48;
    /**
     * Several lengths repeat: the code and resource code lengths are both 48, the two password
     * lengths are both 64, and the name and user name lengths are both 20. NETDEV_PATH_LEN at 128
     * equals NETDEV_PATH_LEN_WITHOUT_NAME plus NETDEV_FILE_NAME_MAX_LEN, 64 + 64.
     */
    public static final int NETDEV_RES_CODE_LEN                  = 48;
    public static final int NETDEV_DEVICE_NAME_LEN               = 32;
    public static final int NETDEV_DEV_ID_LEN                    = 64;
    public static final int NETDEV_DOMAIN_LEN                    = 64;
    public static final int NETDEV_EMAIL_NAME_ADDR               = 32;
    public static final int NETDEV_ENDPOINT_LEN                  = 96;
    public static final int NETDEV_FILE_NAME_MAX_LEN             = 64;
    public static final int NETDEV_NAME_MAX_LEN                  = 20;
    public static final int NETDEV_USER_NAME_LEN                 = 20;
    public static final int NETDEV_PASSWD_LEN                    = 64;
    public static final int NETDEV_PASSWD_ENCRYPT_LEN            = 64;
    public static final int NETDEV_PATH_LEN                      = 128;
    public static final int NETDEV_PATH_LEN_WITHOUT_NAME         = 64;
    public static final int NETDEV_SERIAL_NUMBER_LEN             = 32;
    public static final int NETDEV_SESSION_ID_LEN                = 16;
    public static final int NETDEV_STREAM_ID_LEN                 = 32;
    public static final int NETDEV_MAX_DATE_STRING_LEN           = 64;
    public static final int NETDEV_SIMPLE_DATE_LEN               = 12;
    public static final int NETDEV_SIMPLE_TIME_LEN               = 12;
    public static final int NETDEV_DAYS_OF_MONTH                 = 32;
    public static final int NETDEV_MONTH_OF_YEAR                 = 12;

    //数量上限
    public static final int NETDEV_MAX_CRUISEPOINT_NUM           = 16;
    /**
     * The single-query cap of 200 is one tenth of the 2000 total and row caps, so ten rounds of
     * 200 reach 2000. The IPC, live and playback caps all share 128.
     */
    public static final int NETDEV_MAX_CRUISEROUTE_NUM           = 16;
    public static final int NETDEV_MAX_FORMAT_NUM                = 128;
    public static final int NETDEV_MAX_IPC_NUM                   = 128;
    public static final int NETDEV_MAX_MOTION_DETECT_AREA_NUM    = 4;
    public static final int NETDEV_MAX_PRIVACY_MASK_AREA_NUM     = 4;
    public static final int NETDEV_MAX_TAMPER_PROOF_AREA_NUM     = 1;
    public static final int NETDEV_MAX_PALYBACK_NUM              = 128;
    public static final int NETDEV_MAX_REALPLAY_NUM              = 128;
    public static final int NETDEV_MAX_QUERY_NUM                 = 200;
    public static final int NETDEV_MAX_QUERY_TOTAL_NUM           = 2000;
    public static final int NETDEV_PAGE_QUERY_ROW_MAX_NUM        = 2000;
    public static final int NETDEV_MAX_SERIAL_NUM                = 2000;
    public static final int NETDEV_MAX_TEXTOVERLAY_NUM           = 6;
    public static final int NETDEV_MAX_UPGRADE_NUM               = 256;
    public static final int NETDEV_MAX_USER_NUM                  = 288;
    public static final int NETDEV_MAX_VIDEO_STREAM_NUM          = 8;
    public static final int NETDEV_MAX_VOICE_BROADCAST_NUM       = 256;
    public static final int NETDEV_MAX_VOICE_COM_NUM             = 256;
    /**
     * The video effect range is 0 to 255 inclusive, which gives 256 levels, the full span of an
     * unsigned byte.
     */
    public static final int NETDEV_MAX_VIDEO_EFFECT_VLAUE        = 255;
    public static final int NETDEV_MIN_VIDEO_EFFECT_VLAUE        = 0;

    //摄像机类型
    public static final int NETDEV_CAMERA_TYPE_FIX               = 0;
    /**
     * Fixed cameras are 0 and PTZ cameras are 1. INVALID uses 255 rather than the next number, so
     * new camera types can be added at 2 and above without clashing.
     */
    public static final int NETDEV_CAMERA_TYPE_PTZ               = 1;
    public static final int NETDEV_CAMERA_TYPE_INVALID           = 255;

    //通道状态
    public static final int NETDEV_CHL_STATUS_OFFLINE            = 0;
    /**
     * NETDEV_CHL_STATUS_MAX is 3, one past VIDEO_LOST at 2, and BUTT is 4. That leaves two end
     * markers above the three real states.
     */
    public static final int NETDEV_CHL_STATUS_ONLINE             = 1;
    public static final int NETDEV_CHL_STATUS_VIDEO_LOST         = 2;
    public static final int NETDEV_CHL_STATUS_MAX                = 3;
    public static final int NETDEV_CHL_STATUS_BUTT               = 4;

    //媒体数据格式
    public static final int NETDEV_MEDIA_DATA_TS                 = 0;
    /**
     * The media data formats are not contiguous: TS 0, RTP_ES 3 and RTP_PS 11. A range check such
     * as value <= NETDEV_MEDIA_DATA_RTP_PS would accept numbers that name no format.
     */
    public static final int NETDEV_MEDIA_DATA_RTP_ES             = 3;
    public static final int NETDEV_MEDIA_DATA_RTP_PS             = 11;

    //抓图格式
    public static final int NETDEV_PICTURE_BMP                   = 0;
    /**
     * Picture formats use 0 for BMP and 1 for JPG.
     */
    public static final int NETDEV_PICTURE_JPG                   = 1;

    //存储计划
    public static final int NETDEV_PLAN_NUM_AWEEK                = 8;
    /**
     * Store types 0 to 6 are real, and MAX is 7, one past ALL. INVALID is 255, the same sentinel
     * that the camera type uses.
     */
    public static final int NETDEV_PLAN_SECTION_NUM              = 8;
    public static final int NETDEV_PLAN_STORE_TYPE_NORMAL        = 0;
    public static final int NETDEV_PLAN_STORE_TYPE_MOVEDETECT    = 1;
    public static final int NETDEV_PLAN_STORE_TYPE_ALARM         = 2;
    public static final int NETDEV_PLAN_STORE_TYPE_MA            = 3;
    public static final int NETDEV_PLAN_STORE_TYPE_M_A           = 4;
    public static final int NETDEV_PLAN_STORE_TYPE_UW_MANUAL     = 5;
    public static final int NETDEV_PLAN_STORE_TYPE_ALL           = 6;
    public static final int NETDEV_PLAN_STORE_TYPE_MAX           = 7;
    public static final int NETDEV_PLAN_STORE_TYPE_INVALID       = 255;

    //传输协议
    public static final int NETDEV_PROTOCOL_UDP                  = 0;
    /**
     * Both protocol groups put UDP at 0 and TCP at 1. The TRANSPROTOCAL group goes on to multicast
     * 2, RTSP 3 and 4; the plain protocol group stops at 1.
     */
    public static final int NETDEV_PROTOCOL_TCP                  = 1;
    public static final int NETDEV_TRANSPROTOCAL_RTPUDP          = 0;
    public static final int NETDEV_TRANSPROTOCAL_RTPTCP          = 1;
    public static final int NETDEV_TRANSPROTOCAL_MULTICAST       = 2;
    public static final int NETDEV_TRANSPROTOCAL_RTPRTSP         = 3;
    public static final int NETDEV_TRANSPROTOCAL_RSTPHTTP        = 4;

    /**
     * By number, ALARM_STOR_ERR 201 and ALARM_STOR_DISOBEY_PLAN 202 lie just above
     * ALARM_ALLTIME_FLAG_START (200). The disk and illegal-access alarms 401 to 404 lie just above
     * ALARM_NO_RECOVER_FLAG_START (400). All of them are below ALARM_ALLTIME_FLAG_END (600).
     */
    public static final int ALARM_NO_RECOVER_FLAG_START			  = 400;
    public static final int ALARM_RECOVER_BASE						  = 1000;
    public static final int ALARM_ALLTIME_FLAG_START				  = 200;
    public static final int ALARM_ALLTIME_FLAG_END					  = 600;
    public static final int ALARM_DISK_ONLINE						  = 401;
    public static final int ALARM_DISK_OFFLINE						  = 402;
    public static final int ALARM_DISK_ERROR						  = 403;
    public static final int ALARM_ILLEGAL_ACCESS					  = 404;
    public static final int ALARM_STOR_ERR							  = 201;
    public static final int ALARM_STOR_DISOBEY_PLAN					  = 202;
    public static final int ALARM_BUTT								  = 65535;
    /**
     * These two are derived at compile time: 201 + 1000 = 1201 and 202 + 1000 = 1202. Changing
     * ALARM_RECOVER_BASE moves both.
     */
    public static final int ALARM_STOR_ERR_RECOVER					  = ALARM_STOR_ERR + ALARM_RECOVER_BASE;
    public static final int ALARM_STOR_DISOBEY_PLAN_RECOVER			  = ALARM_STOR_DISOBEY_PLAN + ALARM_RECOVER_BASE;
    
    /**
     * The device exception reports fill 100 to 105.
     */
    public static final int  EXCEPTION_REPORT_DEV_ONLINE			= 100;
    public static final int  EXCEPTION_REPORT_DEV_OFFLINE			= 101;
    public static final int  EXCEPTION_REPORT_DEV_VIDEO_LOSS		= 102;
    public static final int  EXCEPTION_REPORT_DEV_VIDEO_LOSS_RECOVER	= 103;
    public static final int  EXCEPTION_REPORT_DEV_REBOOT			= 104;
    public static final int  EXCEPTION_REPORT_DEV_SERVICE_REBOOT			= 105;
    
    /**
     * The playback and backup reports fill 300 to 305, a block separate from the device reports.
     */
    public static final int  EXCEPTION_REPORT_VOD_END			= 300;
    public static final int  EXCEPTION_REPORT_VOD_ABEND			= 301;
    public static final int  EXCEPTION_REPORT_BACKUP_END 		= 302;
    public static final int  EXCEPTION_REPORT_BACKUP_DISC_OUT   = 303;
    public static final int  EXCEPTION_REPORT_BACKUP_DISC_FULL  = 304;
    public static final int  EXCEPTION_REPORT_BACKUP_ABEND		= 305; 
    /**
     * INVALID is 65535, or 0xFFFF. EXCEPTION_EXCHANGE is 32768, or 2^15, and EXCEPTION_REPORT_MAX
     * is that plus one, 32769. The declaration order puts the larger sentinel first.
     */
    public static final int  EXCEPTION_REPORT_INVALID			= 65535; 
    public static final int  EXCEPTION_REPORT_MAX				= 32769; 
    public static final int  EXCEPTION_EXCHANGE					= 32768; 
    
    /**
     * 400 is also ALARM_NO_RECOVER_FLAG_START and NETDEV_E_XP_GET_PORT_ERROR; the three share a
     * number but not a meaning.
     */
    public static final int  EXCEPTION_PLAYER_RECV_FAIL			= 400; 
    
    /**
     * Stream indexes start at 1, not 0: main 1, aux 2, third 3, with BUTT 4 one past the last. A
     * zero-based array sized to BUTT has an unused slot at 0.
     */
    public static final int  NETDEV_LIVE_STREAM_INDEX_MAIN      = 1;
    public static final int  NETDEV_LIVE_STREAM_INDEX_AUX       = 2;
    public static final int  NETDEV_LIVE_STREAM_INDEX_THIRD     = 3;
    public static final int  NETDEV_LIVE_STREAM_INDEX_BUTT      = 4;
    
    /**
     * The play states rise steadily from 16× backward at 0 to 16× forward at 13. Values below 7
     * are therefore backward and 7 to 13 are forward. INVALID is 14, the count of real states.
     */
    public static final int  NETDEV_PLAY_STATUS_16_BACKWARD = 0;            /**< 快退16 */
    public static final int  NETDEV_PLAY_STATUS_8_BACKWARD = 1;              /**< 快退8 */
    public static final int  NETDEV_PLAY_STATUS_4_BACKWARD = 2;              /**< 快退4 */
    public static final int  NETDEV_PLAY_STATUS_2_BACKWARD = 3;              /**< 快退2 */
    public static final int  NETDEV_PLAY_STATUS_1_BACKWARD = 4;              /**< 快退1 */
    public static final int  NETDEV_PLAY_STATUS_HALF_BACKWARD = 5;           /**< 快退1/2 */
    public static final int  NETDEV_PLAY_STATUS_QUARTER_BACKWARD = 6;        /**< 快退1/4 */
    public static final int  NETDEV_PLAY_STATUS_QUARTER_FORWARD = 7;         /**< 快进1/4 */
    public static final int  NETDEV_PLAY_STATUS_HALF_FORWARD = 8;            /**< 快进1/2 */
    public static final int  NETDEV_PLAY_STATUS_1_FORWARD = 9;               /**< 快进1 */
    public static final int  NETDEV_PLAY_STATUS_2_FORWARD = 10;              /**< 快进2 */
    public static final int  NETDEV_PLAY_STATUS_4_FORWARD = 11;              /**< 快进4 */
    public static final int  NETDEV_PLAY_STATUS_8_FORWARD = 12;              /**< 快进8 */
    public static final int  NETDEV_PLAY_STATUS_16_FORWARD = 13;             /**< 快进16 */
    public static final int  NETDEV_PLAY_STATUS_INVALID = 14;
    
    //ptz command
    public static final int  NETDEV_PTZ_IRISCLOSESTOP = 257;
    /**
     * Each PTZ command group starts at a multiple of 256 plus 1, for example 1025 = 4 × 256 + 1
     * for tilt. From 257 to 2084, each movement command's STOP code is one below the command, for
     * example TILTUP 1026 and TILTUPSTOP 1025.
     */
    public static final int  NETDEV_PTZ_IRISCLOSE = 258;
    public static final int  NETDEV_PTZ_IRISOPENSTOP = 259;
    public static final int  NETDEV_PTZ_IRISOPEN = 260;
    public static final int  NETDEV_PTZ_FOCUSNEARSTOP = 513;
    public static final int  NETDEV_PTZ_FOCUSNEAR = 514;
    public static final int  NETDEV_PTZ_FOCUSFARSTOP = 515;
    public static final int  NETDEV_PTZ_FOCUSFAR = 516;
    public static final int  NETDEV_PTZ_ZOOMTELESTOP = 769;
    public static final int  NETDEV_PTZ_ZOOMTELE = 770;
    public static final int  NETDEV_PTZ_ZOOMWIDESTOP = 771;
    public static final int  NETDEV_PTZ_ZOOMWIDE = 772;
    public static final int  NETDEV_PTZ_TILTUPSTOP = 1025;
    public static final int  NETDEV_PTZ_TILTUP = 1026;
    public static final int  NETDEV_PTZ_TILTDOWNSTOP = 1027;
    public static final int  NETDEV_PTZ_TILTDOWN = 1028;
    public static final int  NETDEV_PTZ_UPTELESTOP = 1041;
    public static final int  NETDEV_PTZ_UPTELE = 1042;
    public static final int  NETDEV_PTZ_DOWNTELESTOP = 1043;
    public static final int  NETDEV_PTZ_DOWNTELE = 1044;
    public static final int  NETDEV_PTZ_UPWIDESTOP = 1057;
    public static final int  NETDEV_PTZ_UPWIDE = 1058;
    public static final int  NETDEV_PTZ_DOWNWIDESTOP = 1059;
    public static final int  NETDEV_PTZ_DOWNWIDE = 1060;
    public static final int  NETDEV_PTZ_PANRIGHTSTOP = 1281;
    public static final int  NETDEV_PTZ_PANRIGHT = 1282;
    public static final int  NETDEV_PTZ_PANLEFTSTOP = 1283;
    public static final int  NETDEV_PTZ_PANLEFT = 1284;
    public static final int  NETDEV_PTZ_RIGHTTELESTOP = 1297;
    public static final int  NETDEV_PTZ_RIGHTTELE = 1298;
    public static final int  NETDEV_PTZ_LEFTTELESTOP = 1299;
    public static final int  NETDEV_PTZ_LEFTTELE = 1300;
    public static final int  NETDEV_PTZ_RIGHTWIDESTOP = 1313;
    public static final int  NETDEV_PTZ_RIGHTWIDE = 1314;
    public static final int  NETDEV_PTZ_LEFTWIDESTOP = 1315;
    public static final int  NETDEV_PTZ_LEFTWIDE = 1316;
    /**
     * The three preset commands 1537 to 1539 have no STOP partner and use consecutive numbers.
     */
    public static final int  NETDEV_PTZ_PRESAVE = 1537;
    public static final int  NETDEV_PTZ_PRECALL = 1538;
    public static final int  NETDEV_PTZ_PREDEL = 1539;
    public static final int  NETDEV_PTZ_LEFTUPSTOP = 1793;
    public static final int  NETDEV_PTZ_LEFTUP = 1794;
    public static final int  NETDEV_PTZ_LEFTDOWNSTOP = 1795;
    public static final int  NETDEV_PTZ_LEFTDOWN = 1796;
    public static final int  NETDEV_PTZ_LEFTUPTELESTOP = 1809;
    public static final int  NETDEV_PTZ_LEFTUPTELE = 1810;
    public static final int  NETDEV_PTZ_LEFTDOWNTELESTOP = 1811;
    public static final int  NETDEV_PTZ_LEFTDOWNTELE = 1812;
    public static final int  NETDEV_PTZ_LEFTUPWIDESTOP = 1825;
    public static final int  NETDEV_PTZ_LEFTUPWIDE = 1826;
    public static final int  NETDEV_PTZ_LEFTDOWNWIDESTOP = 1827;
    public static final int  NETDEV_PTZ_LEFTDOWNWIDE = 1828;
    public static final int  NETDEV_PTZ_RIGHTUPSTOP = 2049;
    public static final int  NETDEV_PTZ_RIGHTUP = 2050;
    public static final int  NETDEV_PTZ_RIGHTDOWNSTOP = 2051;
    public static final int  NETDEV_PTZ_RIGHTDOWN = 2052;
    public static final int  NETDEV_PTZ_RIGHTUPTELESTOP = 2065;
    public static final int  NETDEV_PTZ_RIGHTUPTELE = 2066;
    public static final int  NETDEV_PTZ_RIGHTDOWNTELESTOP = 2067;
    public static final int  NETDEV_PTZ_RIGHTDOWNTELE = 2068;
    public static final int  NETDEV_PTZ_RIGHTUPWIDESTOP = 2081;
    public static final int  NETDEV_PTZ_RIGHTUPWIDE = 2082;
    public static final int  NETDEV_PTZ_RIGHTDOWNWIDESTOP = 2083;
    public static final int  NETDEV_PTZ_RIGHTDOWNWIDE = 2084;
    /**
     * From 2305 on, the codes keep the 256-step group starts, but the toggles place the off or
     * stop code one above the on code: BRUSHON 2561 and BRUSHOFF 2562.
     */
    public static final int  NETDEV_PTZ_ALLSTOP = 2305;
    public static final int  NETDEV_PTZ_ABSPOSITION = 2306;
    public static final int  NETDEV_PTZ_GUARD = 2307;
    public static final int  NETDEV_PTZ_SPEEDSET = 2308;
    public static final int  NETDEV_PTZ_BRUSHON = 2561;
    public static final int  NETDEV_PTZ_BRUSHOFF = 2562;
    public static final int  NETDEV_PTZ_LIGHTON = 2817;
    public static final int  NETDEV_PTZ_LIGHTOFF = 2818;
    public static final int  NETDEV_PTZ_HEATON = 3073;
    public static final int  NETDEV_PTZ_HEATOFF = 3074;
    public static final int  NETDEV_PTZ_INFRAREDON = 3329;
    public static final int  NETDEV_PTZ_INFRAREDOFF = 3330;
    /**
     * The cruise groups follow that pattern as well, for example SCANCRUISE 3585 and
     * SCANCRUISESTOP 3586. The track cruise group adds a record and record-stop pair at 3843 and
     * 3844.
     */
    public static final int  NETDEV_PTZ_SCANCRUISE = 3585;
    public static final int  NETDEV_PTZ_SCANCRUISESTOP = 3586;
    public static final int  NETDEV_PTZ_TRACKCRUISE = 3841;
    public static final int  NETDEV_PTZ_TRACKCRUISESTOP = 3842;
    public static final int  NETDEV_PTZ_TRACKCRUISEREC = 3843;
    public static final int  NETDEV_PTZ_TRACKCRUISERECSTOP = 3844;
    public static final int  NETDEV_PTZ_PRESETCRUISE = 4097;
    public static final int  NETDEV_PTZ_PRESETCRUISESTOP = 4098;
    public static final int  NETDEV_PTZ_CRUISEDEL = 4099;
    public static final int  NETDEV_PTZ_CRUISEADDPRESET = 4100;
    public static final int  NETDEV_PTZ_CRUISEADDSTART = 4101;
    public static final int  NETDEV_PTZ_CRUISEADDSTOP = 4102;
    public static final int  NETDEV_PTZ_AREAZOOMIN = 4353;
    public static final int  NETDEV_PTZ_AREAZOOMOUT = 4354;
    /**
     * 0x1103 = 17 × 256 + 3 = 4355, one above NETDEV_PTZ_AREAZOOMOUT at 4354, which makes it the
     * end marker of the command list.
     */
    public static final int  NETDEV_PTZ_CMD_BUTT = 0x1103;
    
    //language
    public static String LANGUAGE_CHINESE = "zh";
    /**
     * The two language codes are non-final static Strings, so any class can reassign them.
     * Comparisons against them should use equals() and must read the current field value.
     */
    public static String LANGUAGE_ENGLISH = "en";
    
    /**
     * The region and version flags are non-final ints, numbered 0 to 4 across five names, and any
     * class can change them at run time.
     */
    public static int OVERSEAS = 0;
    public static int DOMESTIC =1;
    //TURKEY
    public static int TURKEY =2; 
    //add domestic white card
    public static int VERSION_DOMESTIC_WHITE_CARD =3; 
    public static int VERSION_OVERSEAS_WHITE_CARD =4; 
    
	/**
	 * Both default stream numbers are mutable and start at 3. This is the same number as
	 * NETDEV_LIVE_STREAM_INDEX_THIRD.
	 */
	public static int DEFALET_NETDEV_REALPLAY_STREAM = 3;
	public static int DEFALET_NETDEV_PLAYPABACK_STREAM = 3;

	//连接超时时间，范围300~75000
    public static final int NETDEV_MAX_CONNECT_TIME         = 75000;
    /**
     * The maximum appears twice with the same value, 75000, and the minimum is 300 in both MIN
     * constants. The default of 3000 lies inside the 300 to 75000 range.
     */
    public static final int NETDEV_MAX_CONNECT_TIME_VLAUE   = 75000;
    public static final int NETDEV_DEFAULT_CONNECT_TIME     = 3000;
    public static final int NETDEV_MIN_CONNECT_TIME         = 300;
    public static final int NETDEV_MIN_CONNECT_TIME_VLAUE   = 300;
    /**
     * The connection is attempted once, and the keepalive interval is 15000 with 3 retries.
     */
    public static final int	NETDEV_CONNECT_TRY_TIMES		= 1; //连接尝试次数
    public static final int NETDEV_KEEPLIVE_TIME_INTERVAL	= 15000; //心跳发送时间间隔
    public static final int NETDEV_KEEPLIVE_TRY_TIMES		= 3; //心跳重试次数
	}
