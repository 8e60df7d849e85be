/*
 * Holds string constants for server messages. They cover message-type names for registration,
 * login, reset, verification, sharing, terminal setup and alarm push, the true and false text for
 * new-user and repeat-registration flags, and the platform name android. HttpDataModel implements
 * this interface, so it sees these names unqualified.
 */
package com.elladex.base.mvp.model.consts;

/**
 * Interface fields are implicitly public static final, so the modifiers written on each add
 * nothing; implementing classes inherit them as compile-time constants.
 */
public interface AppConster {

    /**************************************** MESSAGE_TYPE_XXXXX **************************************************/
    /** 用户注册 */
    public final static String MESSAGE_TYPE_REGISTER = "Register";
    /** 用户登陆 */
    public final static String MESSAGE_TYPE_LOGIN = "Register";
    /** 用户Mobile账号重置密码 */
    public final static String MESSAGE_TYPE_RESET = "Reset";
    /** 用户Mobile账号重置密码验证推送 */
    public final static String MESSAGE_TYPE_VERTIFY = "Vertify";
    /** 开始分享*/
    public final static String MESSAGE_TYPE_SHARE = "ShareSet";
    /** 取消分享*/
    public final static String MESSAGE_TYPE_CANCEL_SHARE = "ShareCancel";
    /** 终端信息设置 */
    public final static String MESSAGE_TYPE_Terminal_Information_Set ="MobileInfo" ;
    /** 设备报警事件推送*/
    public final static String MESSAGE_TYPE_DEVICE_ALARM_PUSH = "AlarmSet";
    /** 分享账号修改密码*/
    public final static String MESSAGE_TYPE_SHARED_MODIFY = "ShareModify";

    /**************************************** MESSAGE_TYPE_XXXXX **************************************************/


    /** 推送是否为新用户时,服务器端需要的交互参数(true) */
    public final static String IS_NEW_USER_TRUE = "true";
    /** 推送是否为新用户时,服务器端需要的交互参数(false) */
    public final static String IS_NEW_USER_FALSE = "false";

    /** 推送是否为重新注册时,服务器端需要的交互参数(true) */
    public final static String IS_REPEAT_MARK_TRUE = "true";
    /** 推送是否为重新注册时,服务器端需要的交互参数(false) */
    public final static String IS_REPEAT_MARK_FALSE = "false";


    /** 平台1: android&2: ios&3: wp */
    public final static String PLATFORM_SYSTEM = "android";

}
