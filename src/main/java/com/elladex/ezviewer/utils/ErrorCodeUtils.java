/*
 * Turns numeric status and error codes into localized text from Android string resources, and
 * turns playback speed indexes into short labels. The code values are int constants, grouped into
 * nested classes for realtime play, event log, PTZ and playback, and they serve as switch case
 * labels. getStringByErrorCode resolves realtime and playback codes itself. It passes any other
 * code to the private setErrorCodeEvenList for user, alarm and exception codes, then appends the
 * number. PTZ codes and the separate table in matchingErrorCode have their own methods.
 * ErrorCodeEvenList only classifies event types, and nothing but constants is shared between
 * methods.
 */
package com.elladex.ezviewer.utils;

import android.content.Context;

import com.elladex.base.utils.LogUtil;
import com.lenovo.app.phone.mobilelenovo.R;

/**
 * 类说明:错误码说明
 */

public class ErrorCodeUtils {

    /**
     * The simple class name, used only as the log tag in setErrorCodeEvenList.
     */
    private static final String TAG = ErrorCodeUtils.class.getSimpleName();
    /**
     * Passed together with TAG to the LogUtil.i call in setErrorCodeEvenList, which runs on every
     * call of that method.
     */
    private static final boolean debug = true;

    /**
     * The speed indexes are ordered by signed speed: 0 is -16x, 6 is -1/4x, 7 is 1/4x and 13 is
     * 16x. Stepping the index by one moves to the neighbouring speed. setspeedcode shows any value
     * outside 0-13 as 1x.
     */
    public static final int NETDEV_PLAY_STATUS_16_BACKWARD = 0;//负十六倍速度
    public static final int NETDEV_PLAY_STATUS_8_BACKWARD = 1;//负八倍速度
    public static final int NETDEV_PLAY_STATUS_4_BACKWARD = 2;//负4倍速
    public static final int NETDEV_PLAY_STATUS_2_BACKWARD = 3;//负2倍速
    public static final int NETDEV_PLAY_STATUS_1_BACKWARD = 4;//负1倍速
    public static final int NETDEV_PLAY_STATUS_HALF_BACKWARD = 5;//负二分之一倍速度
    public static final int NETDEV_PLAY_STATUS_QUARTER_BACKWARD = 6;//负四分之一倍速度

    /**
     * Forward speeds continue at 7, so the two quarter speeds sit at 6 and 7. No value in 0-13
     * stands for zero speed or a pause.
     */
    public static final int NETDEV_PLAY_STATUS_QUARTER_FORWARD = 7;//四分之一倍速度
    public static final int NETDEV_PLAY_STATUS_HALF_FORWARD = 8;//二分之一倍速度
    public static final int NETDEV_PLAY_STATUS_1_FORWARD = 9;//1倍速
    public static final int NETDEV_PLAY_STATUS_2_FORWARD = 10;//2倍
    public static final int NETDEV_PLAY_STATUS_4_FORWARD = 11;//4倍速度
    public static final int NETDEV_PLAY_STATUS_8_FORWARD = 12;//8倍速度
    public static final int NETDEV_PLAY_STATUS_16_FORWARD = 13;//16倍倍速

    /**
     * 实时预览错误码：NETDEV_E_SUCCES（0）至NETDEV_E_USER_NOT_BIND（33），
     * 直播相关NETDEV_E_LIVE_EXISTED（150）至NETDEV_E_LIVE_CB_NOTEXIST（153）
     */
    class REALPLAY {
        /**
         * These are compile-time int constants, which is what lets getStringByErrorCode use them
         * as case labels. The nested class has no access modifier, so only code in this package
         * can name them. Values 0-33 are contiguous, and the live codes jump to 150-153. Each
         * constant has a string resource of the same name.
         */
        public static final int NETDEV_E_SUCCES = 0;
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
        public static final int NETDEV_E_VMP_NO_EXIST = 23;
        public static final int NETDEV_E_GET_PORT_ERROR = 24;
        public static final int NETDEV_E_CREATE_THREAD_FAIL = 25;
        public static final int NETDEV_E_NOENOUGH_BUF = 26;
        public static final int NETDEV_E_GETLOCALIPANDMACFAIL = 27;
        public static final int NETDEV_E_RESCODE_NO_EXIST = 28;
        public static final int NETDEV_E_DECODE_IE_FAILED = 29;
        public static final int NETDEV_E_ENCODE_IE_FAILED = 30;
        public static final int NETDEV_E_MSG_DATA_INVALID = 31;
        public static final int NETDEV_E_GET_CAPABILITY_ERROR = 32;
        public static final int NETDEV_E_USER_NOT_BIND = 33;
        public static final int NETDEV_E_LIVE_EXISTED = 150;
        public static final int NETDEV_E_LIVE_INPUT_NOT_READY = 151;
        public static final int NETDEV_E_LIVE_OUTPUT_BUSY = 152;
        public static final int NETDEV_E_LIVE_CB_NOTEXIST = 153;
    }

    /**
     * 用户相关/报警相关/异常相关错误码
     * 用户相关：  type（101）NETDEV_E_USER_WRONG_PASSWD 至 type（108）NETDEV_E_USER_PASSWORD_CHANGE
     * 报警相关：  type（350）NETDEV_LOG_ALARM_MOTION_DETECT  至
     * type（357）NETDEV_LOG_ALARM_INPUT_SW_RESUME
     * 异常相关：  type（400）NETDEV_LOG_EXCEP_DISK_ONLINE  至
     * type（409）NETDEV_LOG_EXCEP_NET_BROKEN
     */
    class EVENTLOGQUERY {
        /**
         * 用户相关type（101）NETDEV_E_USER_WRONG_PASSWD 至 type（108）NETDEV_E_USER_PASSWORD_CHANGE
         */
        public static final int NETDEV_E_USER_WRONG_PASSWD = 101; //密码错误
        /**
         * None of the user codes 101-108 collides with a REALPLAY or PLAYBACK value. So they miss
         * getStringByErrorCode's own switch and are resolved in setErrorCodeEvenList.
         */
        public static final int NETDEV_E_USER_LOGIN_MAX_NUM = 102; //用户登录已达上限
        public static final int NETDEV_E_USER_NOT_ONLINE = 103; //用户不在线
        public static final int NETDEV_E_USER_NO_SUCH_USER = 104; //用户不存在
        public static final int NETDEV_E_USER_NO_AUTH = 105; //用户无权限
        public static final int NETDEV_E_USER_MAX_NUM = 106; //已达用户上限
        public static final int NETDEV_E_USER_EXIST = 107; //用户已存在
        public static final int NETDEV_E_USER_PASSWORD_CHANGE = 108; //不允许修改当前登录用户密码

        // 报警相关（type=350-357）
        // 用于记录报警事件的开始和结束，包括移动侦测、视频信号丢失、视频遮挡和开关量输入

        public static final int NETDEV_LOG_ALARM_MOTION_DETECT = 350; //移动侦测报警
        /**
         * The alarm codes come in pairs. Each even value from 350 to 356 is the alarm and the next
         * odd value is its recovery; for example, 352 is video lost and 353 is video lost resumed.
         */
        public static final int NETDEV_LOG_ALARM_MOTION_DETECT_RESUME = 351; //移动侦测报警恢复
        public static final int NETDEV_LOG_ALARM_VIDEO_LOST = 352; //视频信号丢失
        public static final int NETDEV_LOG_ALARM_VIDEO_LOST_RESUME = 353; //视频信号丢失恢复
        public static final int NETDEV_LOG_ALARM_VIDEO_TAMPER_DETECT = 354; //视频遮挡
        public static final int NETDEV_LOG_ALARM_VIDEO_TAMPER_RESUME = 355; //视频遮挡恢复
        public static final int NETDEV_LOG_ALARM_INPUT_SW = 356; //开关量输入报警
        public static final int NETDEV_LOG_ALARM_INPUT_SW_RESUME = 357; //开关量输入报警恢复
        // 异常相关（type=400-409）
        // 记录设备上发生的异常信息，如硬盘错误，IP地址冲突等
        public static final int NETDEV_LOG_EXCEP_DISK_ONLINE = 400; //磁盘上线
        /**
         * 405 and 406 have no constant, so the exception range 400-409 has two gaps.
         * setErrorCodeEvenList maps those two values to the generic failure text.
         */
        public static final int NETDEV_LOG_EXCEP_DISK_OFFLINE = 401; //磁盘下线
        public static final int NETDEV_LOG_EXCEP_DISK_ERR = 402; //磁盘槽读取错误
        public static final int NETDEV_LOG_EXCEP_STOR_ERR = 403; //存储管理错误
        public static final int NETDEV_LOG_EXCEP_STOR_ERR_RECOVER = 404; //存储管理错误恢复
        public static final int NETDEV_LOG_EXCEP_ILLEGAL_ACCESS = 407; //非法访问
        public static final int NETDEV_LOG_EXCEP_IP_CONFLICT = 408; //IP地址冲突
        public static final int NETDEV_LOG_EXCEP_NET_BROKEN = 409; //网络断开
    }

    /**
     * ptz相关(范围：type（300）至type（313）)
     */
    class YUNTAI {
        /**
         * The PTZ codes 300-313 appear in no branch of getStringByErrorCode or
         * setErrorCodeEvenList, so only getYunTaiErrorCode gives them their own text. Passed to
         * getStringByErrorCode, 307 comes back as the generic failure text followed by "(307)".
         */
        public static final int NETDEV_E_SET_PRESET_FAILED = 300; /**< 设置预置点失败 */
        public static final int NETDEV_E_QUERY_PRESET_FAILED = 301; /**< 查询预置点失败 */
        public static final int NETDEV_E_QUERY_TRACK_FAILED  = 302; /**< 查询轨迹失败 */
        public static final int NETDEV_E_START_RECORD_TRACK_FAILED = 303; /**< 开始记录轨迹失败 */
        public static final int NETDEV_E_STOP_RECORD_TRACK_FAILED = 304; /**< 结束记录轨迹失败*/
        public static final int NETDEV_E_QUERY_CRUISE_FAILED  = 305; /**< 查询巡航组失败 */
        public static final int NETDEV_E_SET_CRUISE_FAILED  = 306; /**< 设置巡航失败 */
        public static final int NETDEV_E_PTZ_COMMAND_FAILED  = 307; /**< 云台控制指令执行失败 */

        public static final int NETDEV_E_PRESET_IN_CRUISE  = 308; /**< 预置点已经被用于巡航，不能删除 */
        public static final int NETDEV_E_CRUISEPOINT_ERR  = 309; /**< 添加巡航点时预置点已经为巡航点 */
        public static final int NETDEV_E_PTZ_TRACK_ISUSED  = 310; /**< 轨迹编号已被占用 */
        public static final int NETDEV_E_PTZ_SERIALMODE_MISMATCH  = 311; /**< 云台使用串口透传模式,功能不支持*/
        public static final int NETDEV_E_PTZ_TRACK_NOT_EXIST  = 312; /**< 要删除的轨迹编号不存在*/
        public static final int NETDEV_E_PTZ_MODE_CRUISE_FULL  = 313; /**< 模式巡航组已满,达到设备支持的数量*/
    }

    /**
     * 回放相关(范围：(250)NETDEV_E_VOD_END，至(253)NETDEV_E_FILE_CB_NOT_FIND)
     */
    class PLAYBACK {
        /**
         * getStringByErrorCode matches 250-253 directly, after the REALPLAY cases. The range lies
         * between the live codes and the PTZ codes, so no value here collides with another group.
         */
        public static final int NETDEV_E_VOD_END = 250;
        public static final int NETDEV_E_VOD_CB_NOT_FIND = 251;
        public static final int NETDEV_E_VOD_OVER_ABILITY = 252;
        public static final int NETDEV_E_FILE_CB_NOT_FIND = 253;
    };


    /**
     * 将播放出错代码转换成对应的文字
     */
    public static String getStringByErrorCode(Context mContext, int errCode) {
        // A null Context returns an empty string with no "(code)" suffix. This is the only path
        // that leaves out the number; every other path calls getString and gets the suffix.
        if (mContext == null) {
            return "";
        }
        // Left uninitialized on purpose: every case and the default assign it before break, so
        // Java's definite-assignment check proves it is set at the return. A new case that forgets
        // the assignment fails to compile.
        String ret_msg;
        // Resolution has two stages. This switch covers REALPLAY 0-33 and 150-153 plus PLAYBACK
        // 250-253, each case reading the resource named after its constant; every other value goes
        // to setErrorCodeEvenList. A new code needs both a case and a matching string resource.
        switch (errCode) {
            // Code 0 means success but takes the same path, so the caller gets the success text
            // with "(0)" appended, not an empty string.
            case REALPLAY.NETDEV_E_SUCCES:
                ret_msg = mContext.getString(R.string.NETDEV_E_SUCCES);
                break;
            case REALPLAY.NETDEV_E_COMMON_FAILED:
                ret_msg = mContext.getString(R.string.NETDEV_E_COMMON_FAILED);
                break;
            case REALPLAY.NETDEV_E_DEV_COMMON_FAILED:
                ret_msg = mContext.getString(R.string.NETDEV_E_DEV_COMMON_FAILED);
                break;
            case REALPLAY.NETDEV_E_SYSCALL_FALIED:
                ret_msg = mContext.getString(R.string.NETDEV_E_SYSCALL_FALIED);
                break;
            case REALPLAY.NETDEV_E_NULL_POINT:
                ret_msg = mContext.getString(R.string.NETDEV_E_NULL_POINT);
                break;
            case REALPLAY.NETDEV_E_INVALID_PARAM:
                ret_msg = mContext.getString(R.string.NETDEV_E_INVALID_PARAM);
                break;
            case REALPLAY.NETDEV_E_INVALID_MODULEID:
                ret_msg = mContext.getString(R.string.NETDEV_E_INVALID_MODULEID);
                break;
            case REALPLAY.NETDEV_E_NO_MEMORY:
                ret_msg = mContext.getString(R.string.NETDEV_E_NO_MEMORY);
                break;
            case REALPLAY.NETDEV_E_NOT_SUPPORT:
                ret_msg = mContext.getString(R.string.NETDEV_E_NOT_SUPPORT);
                break;
            case REALPLAY.NETDEV_E_SDK_SOCKET_LSN_FAIL:
                ret_msg = mContext.getString(R.string.NETDEV_E_SDK_SOCKET_LSN_FAIL);
                break;
            case REALPLAY.NETDEV_E_INIT_MUTEX_FAIL:
                ret_msg = mContext.getString(R.string.NETDEV_E_INIT_MUTEX_FAIL);
                break;
            case REALPLAY.NETDEV_E_INIT_SEMA_FAIL:
                ret_msg = mContext.getString(R.string.NETDEV_E_INIT_SEMA_FAIL);
                break;
            case REALPLAY.NETDEV_E_ALLOC_RESOURCE_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_ALLOC_RESOURCE_ERROR);
                break;
            case REALPLAY.NETDEV_E_SDK_NOINTE_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_SDK_NOINTE_ERROR);
                break;
            case REALPLAY.NETDEV_E_ALREDY_INIT_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_ALREDY_INIT_ERROR);
                break;
            case REALPLAY.NETDEV_E_SET_XPLOG_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_SET_XPLOG_ERROR);
                break;
            case REALPLAY.NETDEV_E_CREATE_VMP_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_CREATE_VMP_ERROR);
                break;
            case REALPLAY.NETDEV_E_CONNECT_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_CONNECT_ERROR);
                break;
            case REALPLAY.NETDEV_E_SEND_MSG_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_SEND_MSG_ERROR);
                break;
            case REALPLAY.NETDEV_E_TIMEOUT:
                ret_msg = mContext.getString(R.string.NETDEV_E_TIMEOUT);
                break;
            case REALPLAY.NETDEV_E_DECODE_RSP_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_DECODE_RSP_ERROR);
                break;
            case REALPLAY.NETDEV_E_SOCKET_RECV_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_SOCKET_RECV_ERROR);
                break;
            case REALPLAY.NETDEV_E_NUM_MAX_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_NUM_MAX_ERROR);
                break;
            case REALPLAY.NETDEV_E_VMP_NO_EXIST:
                ret_msg = mContext.getString(R.string.NETDEV_E_VMP_NO_EXIST);
                break;
            case REALPLAY.NETDEV_E_GET_PORT_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_GET_PORT_ERROR);
                break;
            case REALPLAY.NETDEV_E_CREATE_THREAD_FAIL:
                ret_msg = mContext.getString(R.string.NETDEV_E_CREATE_THREAD_FAIL);
                break;
            case REALPLAY.NETDEV_E_NOENOUGH_BUF:
                ret_msg = mContext.getString(R.string.NETDEV_E_NOENOUGH_BUF);
                break;
            case REALPLAY.NETDEV_E_GETLOCALIPANDMACFAIL:
                ret_msg = mContext.getString(R.string.NETDEV_E_GETLOCALIPANDMACFAIL);
                break;
            case REALPLAY.NETDEV_E_RESCODE_NO_EXIST:
                ret_msg = mContext.getString(R.string.NETDEV_E_RESCODE_NO_EXIST);
                break;
            case REALPLAY.NETDEV_E_DECODE_IE_FAILED:
                ret_msg = mContext.getString(R.string.NETDEV_E_DECODE_IE_FAILED);
                break;
            case REALPLAY.NETDEV_E_ENCODE_IE_FAILED:
                ret_msg = mContext.getString(R.string.NETDEV_E_ENCODE_IE_FAILED);
                break;
            case REALPLAY.NETDEV_E_MSG_DATA_INVALID:
                ret_msg = mContext.getString(R.string.NETDEV_E_MSG_DATA_INVALID);
                break;
            case REALPLAY.NETDEV_E_GET_CAPABILITY_ERROR:
                ret_msg = mContext.getString(R.string.NETDEV_E_GET_CAPABILITY_ERROR);
                break;
            case REALPLAY.NETDEV_E_USER_NOT_BIND:
                ret_msg = mContext.getString(R.string.NETDEV_E_USER_NOT_BIND);
                break;
            // The live codes 150-153 sit outside the contiguous 0-33 block but are still matched
            // here. So they never reach setErrorCodeEvenList or its log line.
            case REALPLAY.NETDEV_E_LIVE_EXISTED:
                ret_msg = mContext.getString(R.string.NETDEV_E_LIVE_EXISTED);
                break;
            case REALPLAY.NETDEV_E_LIVE_INPUT_NOT_READY:
                ret_msg = mContext.getString(R.string.NETDEV_E_LIVE_INPUT_NOT_READY);
                break;
            case REALPLAY.NETDEV_E_LIVE_OUTPUT_BUSY:
                ret_msg = mContext.getString(R.string.NETDEV_E_LIVE_OUTPUT_BUSY);
                break;
            case REALPLAY.NETDEV_E_LIVE_CB_NOTEXIST:
                ret_msg = mContext.getString(R.string.NETDEV_E_LIVE_CB_NOTEXIST);
                break;
            /*****************************回放相关(250-253)**********************************************/
            case PLAYBACK.NETDEV_E_VOD_END:
                ret_msg = mContext.getString(R.string.NETDEV_E_VOD_END);
                break;
            case PLAYBACK.NETDEV_E_VOD_CB_NOT_FIND:
                ret_msg = mContext.getString(R.string.NETDEV_E_VOD_CB_NOT_FIND);
                break;
            case PLAYBACK.NETDEV_E_VOD_OVER_ABILITY:
                ret_msg = mContext.getString(R.string.NETDEV_E_VOD_OVER_ABILITY);
                break;
            case PLAYBACK.NETDEV_E_FILE_CB_NOT_FIND:
                ret_msg = mContext.getString(R.string.NETDEV_E_FILE_CB_NOT_FIND);
                break;
            default:
                // The unchanged code goes to setErrorCodeEvenList, which calls mContext.getString
                // with no check of its own. The null check at the top of this method guarantees
                // mContext is non-null by this point.
                ret_msg = setErrorCodeEvenList(mContext, errCode);
                break;
        }
        // An unknown code gets only the generic text from setErrorCodeEvenList's default, so it
        // shows the number once. For example, 999 becomes "<err_code_false text>(999)", while a
        // known code such as 19 becomes "<timeout text>(19)".
        return ret_msg + "(" + errCode + ")";
    }

    /**
     * 将ptz控制错误代码转换成对应的文字
     */
    public static String getYunTaiErrorCode(Context mContext, int errCode) {
        // Unlike getStringByErrorCode, this method has no null check on mContext. A null Context
        // throws NullPointerException at the first getString call, the default branch included.
        String ret_msg;
        switch (errCode) {
            case YUNTAI.NETDEV_E_SET_PRESET_FAILED:/**< 设置预置点失败 */
                ret_msg = mContext.getString(R.string.NETDEV_E_SET_PRESET_FAILED);
                break;
            case YUNTAI.NETDEV_E_QUERY_PRESET_FAILED:/**< 查询预置点失败 */
                ret_msg = mContext.getString(R.string.NETDEV_E_QUERY_PRESET_FAILED);
                break;
            case YUNTAI.NETDEV_E_QUERY_TRACK_FAILED:/**< 查询轨迹失败 */
                ret_msg = mContext.getString(R.string.NETDEV_E_QUERY_TRACK_FAILED);
                break;
            case YUNTAI.NETDEV_E_START_RECORD_TRACK_FAILED:/**< 开始记录轨迹失败 */
                ret_msg = mContext.getString(R.string.NETDEV_E_START_RECORD_TRACK_FAILED);
                break;
            case YUNTAI.NETDEV_E_STOP_RECORD_TRACK_FAILED:/**< 结束记录轨迹失败*/
                ret_msg = mContext.getString(R.string.NETDEV_E_STOP_RECORD_TRACK_FAILED);
                break;
            case YUNTAI.NETDEV_E_QUERY_CRUISE_FAILED:/**< 查询巡航组失败 */
                ret_msg = mContext.getString(R.string.NETDEV_E_QUERY_CRUISE_FAILED);
                break;
            case YUNTAI.NETDEV_E_SET_CRUISE_FAILED:/**< 设置巡航失败 */
                ret_msg = mContext.getString(R.string.NETDEV_E_SET_CRUISE_FAILED);
                break;
            case YUNTAI.NETDEV_E_PTZ_COMMAND_FAILED:/**< 云台控制指令执行失败 */
                ret_msg = mContext.getString(R.string.NETDEV_E_PTZ_COMMAND_FAILED);
                break;
            case YUNTAI.NETDEV_E_PRESET_IN_CRUISE:/**< 预置点已经被用于巡航，不能删除 */
                ret_msg = mContext.getString(R.string.NETDEV_E_PRESET_IN_CRUISE);
                break;
            case YUNTAI.NETDEV_E_CRUISEPOINT_ERR:/**< 添加巡航点时预置点已经为巡航点 */
                ret_msg = mContext.getString(R.string.NETDEV_E_CRUISEPOINT_ERR);
                break;
            case YUNTAI.NETDEV_E_PTZ_TRACK_ISUSED:/**< 轨迹编号已被占用 */
                ret_msg = mContext.getString(R.string.NETDEV_E_PTZ_TRACK_ISUSED);
                break;
            case YUNTAI.NETDEV_E_PTZ_SERIALMODE_MISMATCH:/**< 云台使用串口透传模式,功能不支持*/
                ret_msg = mContext.getString(R.string.NETDEV_E_PTZ_SERIALMODE_MISMATCH);
                break;
            case YUNTAI.NETDEV_E_PTZ_TRACK_NOT_EXIST:/**< 要删除的轨迹编号不存在*/
                ret_msg = mContext.getString(R.string.NETDEV_E_PTZ_TRACK_NOT_EXIST);
                break;
            case YUNTAI.NETDEV_E_PTZ_MODE_CRUISE_FULL:/**< 模式巡航组已满,达到设备支持的数量*/
                ret_msg = mContext.getString(R.string.NETDEV_E_PTZ_MODE_CRUISE_FULL);
                break;
            default:
                // Unknown codes use a colon instead of parentheses; for example, 999 becomes
                // "<err_code_false text>:999", not the "(999)" form that getStringByErrorCode
                // produces.
                ret_msg = mContext.getString(R.string.err_code_false) + ":" + errCode;
                break;
        }
        // Known PTZ codes return only the resource text, without the number; for example, 307
        // yields just the command-failed text.
        return ret_msg;
    }

    /**
     * 异常相关事件(400-409)返回false，其余返回true
     */
    public static boolean ErrorCodeEvenList(Context mContext, int type) {
        boolean isVisibility = true;
        // Only the eight exception constants set false: 400-404 and 407-409. Every other value
        // keeps the initial true, including user, alarm and REALPLAY codes and the uncovered 405
        // and 406.
        switch (type) {
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_DISK_ONLINE: //硬盘上线
                isVisibility = false;
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_DISK_OFFLINE: //硬盘下线
                isVisibility = false;
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_DISK_ERR://磁盘槽读取错误
                isVisibility = false;
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_STOR_ERR://存储管理错误
                isVisibility = false;
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_STOR_ERR_RECOVER://存储管理错误恢复
                isVisibility = false;
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_ILLEGAL_ACCESS://非法访问
                isVisibility = false;
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_IP_CONFLICT:
                isVisibility = false;
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_NET_BROKEN: //网络断开
                isVisibility = false;
                break;
        }
        return isVisibility;
    }


    /**
     * 将用户、报警、异常相关错误码转换成对应的文字
     */
    private static String setErrorCodeEvenList(Context mContext, int errCode) {
        String ret_msg;
        // The log call comes before the lookup, so every code that misses getStringByErrorCode's
        // own switch leaves one log line tagged with TAG.
        LogUtil.i(debug, TAG, "【ErrorCodeUtils.setErrorCodeEvenList()】【type=" + errCode + "】");
        // Three groups are handled here: user 101-108, alarm 350-357 and exception 400-404 plus
        // 407-409. Each maps to the string resource of the same name. The method is private and is
        // reached only from getStringByErrorCode's default branch.
        switch (errCode) {
            /*****************************用户相关(101-108)**********************************************/
            case EVENTLOGQUERY.NETDEV_E_USER_WRONG_PASSWD://密码错误
                ret_msg = mContext.getString(R.string.NETDEV_E_USER_WRONG_PASSWD);
                break;
            case EVENTLOGQUERY.NETDEV_E_USER_LOGIN_MAX_NUM://用户登录已达上限
                ret_msg = mContext.getString(R.string.NETDEV_E_USER_LOGIN_MAX_NUM);
                break;
            case EVENTLOGQUERY.NETDEV_E_USER_NOT_ONLINE://用户不在线
                ret_msg = mContext.getString(R.string.NETDEV_E_USER_NOT_ONLINE);
                break;
            case EVENTLOGQUERY.NETDEV_E_USER_NO_SUCH_USER://用户不存在
                ret_msg = mContext.getString(R.string.NETDEV_E_USER_NO_SUCH_USER);
                break;
            case EVENTLOGQUERY.NETDEV_E_USER_NO_AUTH://用户无权限
                ret_msg = mContext.getString(R.string.NETDEV_E_USER_NO_AUTH);
                break;
            case EVENTLOGQUERY.NETDEV_E_USER_MAX_NUM://已达用户上限
                ret_msg = mContext.getString(R.string.NETDEV_E_USER_MAX_NUM);
                break;
            case EVENTLOGQUERY.NETDEV_E_USER_EXIST://用户已存在
                ret_msg = mContext.getString(R.string.NETDEV_E_USER_EXIST);
                break;
            case EVENTLOGQUERY.NETDEV_E_USER_PASSWORD_CHANGE://不允许修改当前登录用户密码
                ret_msg = mContext.getString(R.string.NETDEV_E_USER_PASSWORD_CHANGE);
                break;
            /*****************************报警相关(350-357)**********************************************/
            //用于记录报警事件的开始和结束，包括移动侦测、视频信号丢失、视频遮挡和开关量输入
            case EVENTLOGQUERY.NETDEV_LOG_ALARM_MOTION_DETECT://移动侦测报警
                ret_msg = mContext.getString(R.string.NETDEV_LOG_ALARM_MOTION_DETECT);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_ALARM_MOTION_DETECT_RESUME://移动侦测报警恢复
                ret_msg = mContext.getString(R.string.NETDEV_LOG_ALARM_MOTION_DETECT_RESUME);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_ALARM_VIDEO_LOST://视频信号丢失
                ret_msg = mContext.getString(R.string.NETDEV_LOG_ALARM_VIDEO_LOST);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_ALARM_VIDEO_LOST_RESUME://视频信号丢失恢复
                ret_msg = mContext.getString(R.string.NETDEV_LOG_ALARM_VIDEO_LOST_RESUME);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_ALARM_VIDEO_TAMPER_DETECT://视频遮挡
                ret_msg = mContext.getString(R.string.NETDEV_LOG_ALARM_VIDEO_TAMPER_DETECT);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_ALARM_VIDEO_TAMPER_RESUME://视频遮挡恢复
                ret_msg = mContext.getString(R.string.NETDEV_LOG_ALARM_VIDEO_TAMPER_RESUME);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_ALARM_INPUT_SW://开关量输入报警
                ret_msg = mContext.getString(R.string.NETDEV_LOG_ALARM_INPUT_SW);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_ALARM_INPUT_SW_RESUME://开关量输入报警恢复
                ret_msg = mContext.getString(R.string.NETDEV_LOG_ALARM_INPUT_SW_RESUME);
                break;
            /*****************************异常相关(400-409)**********************************************/
            // 记录设备上发生的异常信息，如硬盘错误，IP地址冲突等
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_DISK_ONLINE://磁盘上线
                ret_msg = mContext.getString(R.string.NETDEV_LOG_EXCEP_DISK_ONLINE);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_DISK_OFFLINE://磁盘下线
                ret_msg = mContext.getString(R.string.NETDEV_LOG_EXCEP_DISK_OFFLINE);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_DISK_ERR://磁盘槽读取错误
                ret_msg = mContext.getString(R.string.NETDEV_LOG_EXCEP_DISK_ERR);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_STOR_ERR://存储管理错误
                ret_msg = mContext.getString(R.string.NETDEV_LOG_EXCEP_STOR_ERR);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_STOR_ERR_RECOVER://存储管理错误恢复
                ret_msg = mContext.getString(R.string.NETDEV_LOG_EXCEP_STOR_ERR_RECOVER);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_ILLEGAL_ACCESS://非法访问
                ret_msg = mContext.getString(R.string.NETDEV_LOG_EXCEP_ILLEGAL_ACCESS);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_IP_CONFLICT://IP地址冲突
                ret_msg = mContext.getString(R.string.NETDEV_LOG_EXCEP_IP_CONFLICT);
                break;
            case EVENTLOGQUERY.NETDEV_LOG_EXCEP_NET_BROKEN://网络断开
                ret_msg = mContext.getString(R.string.NETDEV_LOG_EXCEP_NET_BROKEN);
                break;
            // The generic text here is followed by the caller's "(code)" suffix, so this text
            // never appears on its own through getStringByErrorCode.
            default://未知错误码，返回通用失败提示
                ret_msg = mContext.getString(R.string.err_code_false);
                break;
        }
        return ret_msg;
    }

    /**
     * 回放，倍数转换
     */
    public static String setspeedcode(Context mContext, int type) {
        // Maps a speed index from 0-13 to a signed label; for example, 5 becomes "-1/2x" and 11
        // becomes "4x". The labels are literal strings, not resources, so they read the same in
        // every locale.
        String ret_msg;
        switch (type) {
            case NETDEV_PLAY_STATUS_16_BACKWARD://16倍速度
                ret_msg = "-16x";
                break;
            case NETDEV_PLAY_STATUS_8_BACKWARD://8倍速度
                ret_msg = "-8x";
                break;
            case NETDEV_PLAY_STATUS_4_BACKWARD://4倍速度
                ret_msg = "-4x";
                break;
            case NETDEV_PLAY_STATUS_2_BACKWARD://2倍速度
                ret_msg = "-2x";
                break;
            case NETDEV_PLAY_STATUS_1_BACKWARD://1倍速度
                ret_msg = "-1x";
                break;
            case NETDEV_PLAY_STATUS_HALF_BACKWARD://二分之一倍速度
                ret_msg = "-1/2x";
                break;
            case NETDEV_PLAY_STATUS_QUARTER_BACKWARD://四分之一倍速度
                ret_msg = "-1/4x";
                break;
            case NETDEV_PLAY_STATUS_QUARTER_FORWARD://四分之一倍速度
                ret_msg = "1/4x";
                break;
            case NETDEV_PLAY_STATUS_HALF_FORWARD://二分之一倍速度
                ret_msg = "1/2x";
                break;
            case NETDEV_PLAY_STATUS_1_FORWARD://1倍速
                ret_msg = "1x";
                break;
            case NETDEV_PLAY_STATUS_2_FORWARD://2倍
                ret_msg = "2x";
                break;
            case NETDEV_PLAY_STATUS_4_FORWARD://4倍速度
                ret_msg = "4x";
                break;
            case NETDEV_PLAY_STATUS_8_FORWARD://8倍速度
                ret_msg = "8x";
                break;
            case NETDEV_PLAY_STATUS_16_FORWARD://16倍倍速
                ret_msg = "16x";
                break;
            // Any value outside 0-13, such as -1 or 14, gets the same label as index 9. So the
            // label alone cannot tell an unknown index from normal speed.
            default://未知倍速按1倍速显示
                ret_msg = "1x";
                break;
        }
        return ret_msg;
    }

    /**服务端错误码转换
     *
     * @param mContext
     * @param errCode
     * @return
     */
    public static String matchingErrorCode(Context mContext, int errCode) {
        // This table is separate from the NETDEV constants but overlaps them in value. 19 here
        // reads the verification-code-mismatch resource, while getStringByErrorCode turns 19 into
        // the timeout text with "(19)". The caller must choose the method by where the code came
        // from. As in getYunTaiErrorCode, mContext is used without a null check.
        String ret_msg;
        switch (errCode) {
            case 0:
                ret_msg = mContext.getString(R.string.err_code_success); /**< 成功 */
                break;
            case -1:
                // -1 maps to the plain err_code_false text with no number. Any unlisted code, such
                // as 99, yields the same text followed by ":99".
                ret_msg = mContext.getString(R.string.err_code_false); /**< 失败 */
                break;
            // Codes 1-9 have no case and fall through to the default, so 5 becomes the generic
            // text followed by ":5".
            case 10:
                ret_msg = mContext.getString(R.string.err_code_mobile_registered); /**< 手机号已注册过 */
                break;
            case 11:
                ret_msg = mContext.getString(R.string.err_code_mobile_unregistered); /**< 手机号未注册 */
                break;
            case 12:
                ret_msg = mContext.getString(R.string.err_code_email_registered); /**< 邮箱已注册过 */
                break;
            case 13:
                ret_msg = mContext.getString(R.string.err_code_email_unregistered); /**< 邮箱未注册 */
                break;
            case 14:
                ret_msg = mContext.getString(R.string.err_code_username_registered); /**< 用户名已注册 */
                break;
            case 15:
                ret_msg = mContext.getString(R.string.err_code_username_unregistered); /**< 用户名未注册 */
                break;
            case 16:
                ret_msg = mContext.getString(R.string.err_code_usepwd_notmatch); /**< 账号密码不匹配 */
                break;
            case 17:
                ret_msg = mContext.getString(R.string.err_code_send_verification_code_false); /**< 发送验证码失败 */
                break;
            case 18:
                ret_msg = mContext.getString(R.string.err_code_verification_code_filure); /**< 验证码已失效 */
                break;
            case 19:
                ret_msg = mContext.getString(R.string.err_code_verification_code_notmatch); /**< 验证码不匹配 */
                break;
            case 20:
                ret_msg = mContext.getString(R.string.err_code_equipment_name_registered); /**< 设备名称已注册过,不能重复 */
                break;
            case 21:
                ret_msg = mContext.getString(R.string.err_code_registration_code_notexist); /**< 设备注册码不存在 */
                break;
            case 22:
                ret_msg = mContext.getString(R.string.err_code_equipment_registered); /**< 设备已注册 */
                break;
            case 23:
                ret_msg = mContext.getString(R.string.err_code_equipment_unregistered); /**< 设备未注册 */
                break;
            default:
                ret_msg = mContext.getString(R.string.err_code_false) + ":" + errCode;
                break;

        }
        return ret_msg;
    }

}
