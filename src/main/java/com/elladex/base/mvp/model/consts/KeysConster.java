/*
 * Collects string keys, named for login, version, player, device and push settings, plus two
 * integer media codes. BaseModel uses the username and password keys to read saved credentials
 * through SharedXmlUtil.
 */
package com.elladex.base.mvp.model.consts;

/**
 * Only page, num and user are final. Every other field is a mutable static, so reassigning one
 * changes the key for all later readers, including BaseModel's credential lookups.
 */
public class KeysConster {
    //服务器分页查询字段
    public final static String page = "page";
    public final static String num = "num";
    public final static String user = "user";
    /**
     * Key under which BaseModel reads the stored user name; its value is name, not username.
     */
    public static String username = "name";
    /**
     * Key for the stored password value, which BaseModel passes through AbMd5 before Base64
     * encoding.
     */
    public static String password = "password";

    public static String mobilePhone = "mobilephone";
    public static String UserInfo = "userinfo";
    public static String isLogin = "islogin";
    public static String isFirstLogin = "isfirstlogin";
    public static String isFirstCloudLogin="isFirstCloudLogin";
    public static String modifySuccess="modify";
    public static String channelBean="channelBean";
    public static String equipmentSideUser="equipmentSideUser";
    public static String saveSharedObject="saveSharedObject";


    /**云台1 云台2**/
    public static String cancelPosition = "cancelPosition";

    /** 版本**/
    public static String checkingVersion = "checkingVersion";
    public static String apkName = "apkName";
    public static String deviceSn = "deviceSn";
    public static String checkVersionSuccess = "checkVersionSuccess";
    public static String checkVersionFail = "checkVersionFail";

    /** 通知播放器截图 视屏录制 画质**/
    public static String screenShots="screenShots";
    public static String playBack ="playBack";
    public static String revolution="revolution";

    /**控件文件**/
    public static String passType="passType";
    public static String isEncryption="isEncryption";
    public static String isRemovePass="isRemovePass";
    public static String saveTextPass="saveTextPass";
    public static String isSwitchPass="isswitchpass";
    public static String isPortrait="isportrait";
    public static String equipmentName="equipmentName";
    public static String equipmentName2="equipmentName2";
    public static String playLive="playLive";

    public static String fileManagerBean="FileManagerBean";
    public static String deviceInfoBean="DeviceInfoBean";

    /** 图片 视频 */
    public static int videoType = 2;
    /**
     * Media codes: picType is 1 and videoType is 2. As non-final ints, any code can change them at
     * run time.
     */
    public static int picType = 1;
    
    /**播放传的数据**/
    public static String deviceID="deviceIDS";
    public static String favoiritesId="favoiritesId";
    public static String favoiritesName="favoiritesName";

    public static String registrationId="registrationId";
    public static String uId="uid";
    public static String noDisturb = "noDisturb";
    public static String ezHelp = "ezHelp";


    public static String playBackAddCamrar="playBackAddCamrar";
    public static String opeanEventList="opeanEventList";
    /**多屏时候记住屏幕个数 开机时候调用**/
    public static String recovergrids= "opeanEventList";
    /**
     * Paired with the recovergrids key above, which the comment ties to restoring the screen count
     * at startup.
     */
    public static String gridsize="gridsize";
    /**开启游客模式  0未开启 1开启**/
    public static String opeanGuest="opeanGuest";
    /**是否是游客模式判断**/
    public static String validationGuest="validationGuest";


    /**哪个版本类型**/
    public static String versionType="versionType";

    /**登陆时候关闭画质**/
    public static String loginClose="loginClose";


    /**JPush 推送*/
    public static String isJPush="isJPush";
    public static String userExp="userExp";


}
