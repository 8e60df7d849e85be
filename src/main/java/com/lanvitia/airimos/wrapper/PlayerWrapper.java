/*
 * Wraps a native player and device SDK, loaded from two shared libraries, behind Java methods that
 * add argument checks, logging and parameter setup before each native call. Most Ex methods pass
 * straight through; the rest pick a stream handle from a channel bean, fill a PreviewInfoBean with
 * delay and buffer sizes, or choose between direct and cloud login. The nativeNotify methods take
 * incoming events and forward them to whichever listener is registered; exception events are also
 * posted on the event bus. Each listener slot holds one listener at a time, so setting a slot
 * replaces the previous one.
 */
package com.lanvitia.airimos.wrapper;

import android.util.Log;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.http.HttpUrl;
import com.elladex.base.jni.JniNotify;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.dateTime.DateTimeBean;
import com.elladex.ezviewer.presenter.DeviceLogin;
import com.fenrora.airplayer.PlayView;
import com.fenrora.airplayer.bean.AlarmBean;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.fenrora.airplayer.bean.NETDEVOptLogInfoBean;
import com.fenrora.airplayer.bean.PreviewInfoBean;
import com.fenrora.airplayer.bean.SdkLoginNatInfo;
import com.fenrora.airplayer.bean.VideoChlDetailInfoBean;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;

/**
 * Instance state is limited to listener slots and two beans; the wrapper keeps no stream, search
 * or login handles, so callers must hold those between calls.
 */
public class PlayerWrapper {

    static {
        // Both libraries load once, when the class is first initialized and before any native
        // method can run; if either cannot be loaded, class initialization fails with an
        // UnsatisfiedLinkError and no instance can be created.
        System.loadLibrary("mpeg4v2");
        System.loadLibrary("EzviewerPlayer");
    }

    public static class NOTIFY_TYPE {
        public final static int REQUEST_RENDER = 1;
        public final static int PLAY_STATUS = 2;
    }

    private final static int PLAY_MODULE = 0;
    private final static boolean debug = true;
    private final static String TAG = "PlayerWrapper";
    public int mNativePlayer = 0;
    public int flag = 0;
    /**
     * Starts as an empty bean for the no-argument constructor; the two-argument constructor
     * replaces it with the caller's bean, which is then shared by reference, not copied.
     */
    public ChannelInfoBean channelInfoBean = new ChannelInfoBean();

    /**
     * Leaves deviceInfoBean null and channelInfoBean as the fresh empty bean.
     */
    public PlayerWrapper() {
        mNativePlayer                               = 0;
    }

    /**
     * Stores both beans by reference; mNativePlayer keeps its default of 0, as in the other
     * constructor.
     */
    public PlayerWrapper(DeviceInfoBean deviceInfoBeanParam, ChannelInfoBean channelInfoBeanParam) {
        deviceInfoBean                              = deviceInfoBeanParam;
        this.channelInfoBean                        = channelInfoBeanParam;
    }

    public interface OnNotifyDemoDeviceLogin {
        void nativeNotifyDemoDeviceLogin(DeviceInfoBean deviceInfoBean);
    }
    /**
     * Receives exception callbacks for every type except 400, which nativeNotifyExceptionCallBack
     * handles itself without calling this listener.
     */
    public interface OnNotifyExceptionCallBackListener {
        void nativeNotifyExceptionCallBack(int dwType, int lUserID, int lHandle);
    }
    /**
     * Called with no arguments each time nativeNotify reports module 0, whatever its type and
     * notify values are.
     */
    public interface OnNotifyDecodeVideoDataSuccessListener {
        void nativeNotifyDecodeVideoDataSuccess();
    }
    /**
     * Both methods share one slot: nativeNotifyAlarm builds an AlarmBean from raw fields, while
     * nativeNotifyQueryAlarm builds a NETDEVOptLogInfoBean and passes the end flag beside it.
     */
    public interface OnNotifyAlarmListener {
         void nativeNotifyAlarm(AlarmBean alarm);
         void nativeNotifyQueryAlarm(boolean isQueryAlarmEnd, NETDEVOptLogInfoBean optLogInfoBean);
    }
    /**
     * Receives each file as a separate call, with isFindFileEnd passed through unchanged.
     */
    public interface OnNotifyPlayBackFindFileListener {
         void nativeNotifyPlayBackFindFile(boolean isFindFileEnd, int lUserID, int lChannel, String sFileName, DateTimeBean struStartTime, DateTimeBean struStopTime, int byFileType);
    }
    /**
     * Set through setNotifyListener rather than a getter and setter pair; its
     * nativeNotifyExceptionCallBack method is never invoked by this class, which routes exceptions
     * to OnNotifyExceptionCallBackListener instead.
     */
    public interface OnNotifyListener {
         void onNotify(DeviceInfoBean deviceInfoBean);
         void nativeNotifyDecodeAudioData(byte[] voiceData, int u32WaveFormat, int length, int type);
         void nativeNotifyVideoChlDetailInfo(String deviceId, int currentIndex,int totalCount, VideoChlDetailInfoBean videochlDetailBean);
         void nativeNotifyExceptionCallBack(int dwType, int lUserID, int lHandle);
    }
    /**
     * Receives the value passed to nativeNotifyGetLastError; GetLastErrorEx returns its own value
     * directly and does not go through this listener.
     */
    public interface OnNotifyLastErrorListener {
        public void nativeNotifyLastError(int lastError);
    }

    public DeviceInfoBean deviceInfoBean;
    private OnNotifyDemoDeviceLogin    mOnNotifyDemoDeviceLogin;
    private OnNotifyAlarmListener      mOnNotifyAlarmListener;
    private OnNotifyListener           mNotifyListener;
    private OnNotifyDecodeVideoDataSuccessListener          mOnNotifyDecodeVideoDataSuccessListener;
    private OnNotifyExceptionCallBackListener               mOnNotifyExceptionCallBackListener;
    JniNotify mNotify;
    private OnNotifyLastErrorListener mOnNotifyLastErrorListener;
    private OnNotifyPlayBackFindFileListener                mNotifyPlayBackFindFileListener;

    public OnNotifyDemoDeviceLogin getmOnNotifyDemoDeviceLogin() {
        return mOnNotifyDemoDeviceLogin;
    }

    public void setmOnNotifyDemoDeviceLogin(OnNotifyDemoDeviceLogin mOnNotifyDemoDeviceLogin) {
        this.mOnNotifyDemoDeviceLogin = mOnNotifyDemoDeviceLogin;
    }

    public OnNotifyAlarmListener getmOnNotifyAlarmListener() {
        return mOnNotifyAlarmListener;
    }

    public void setmOnNotifyAlarmListener(OnNotifyAlarmListener mOnNotifyAlarmListener) {
        this.mOnNotifyAlarmListener = mOnNotifyAlarmListener;
    }

    public OnNotifyDecodeVideoDataSuccessListener getmOnNotifyDecodeVideoDataSuccessListener() {
        return mOnNotifyDecodeVideoDataSuccessListener;
    }

    public void setmOnNotifyDecodeVideoDataSuccessListener(OnNotifyDecodeVideoDataSuccessListener mOnNotifyDecodeVideoDataSuccessListener) {
        this.mOnNotifyDecodeVideoDataSuccessListener = mOnNotifyDecodeVideoDataSuccessListener;
    }

    public OnNotifyExceptionCallBackListener getmOnNotifyExceptionCallBackListener() {
        return mOnNotifyExceptionCallBackListener;
    }

    public void setmOnNotifyExceptionCallBackListener(
            OnNotifyExceptionCallBackListener mOnNotifyExceptionCallBackListener) {
        this.mOnNotifyExceptionCallBackListener = mOnNotifyExceptionCallBackListener;
    }

    public OnNotifyLastErrorListener getmOnNotifyLastErrorListener() {
        return mOnNotifyLastErrorListener;
    }

    public void setmOnNotifyLastErrorListener(
            OnNotifyLastErrorListener mOnNotifyLastErrorListener) {
        this.mOnNotifyLastErrorListener = mOnNotifyLastErrorListener;
    }

    public OnNotifyPlayBackFindFileListener getmNotifyPlayBackFindFileListener() {
        return mNotifyPlayBackFindFileListener;
    }

    public void setmNotifyPlayBackFindFileListener(
            OnNotifyPlayBackFindFileListener mNotifyPlayBackFindFileListener) {
        this.mNotifyPlayBackFindFileListener = mNotifyPlayBackFindFileListener;
    }
    /**
     * Only a positive user ID reaches the native Logout; zero or a negative ID returns -1 with no
     * native call.
     */
    public int LogoutEx(int lUserID) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.LogoutEx()】" + "【lUserID=" + lUserID + "】");
        int ret = -1;
        if (lUserID > 0) {
            ret = Logout(lUserID);
        }
        return ret;
    }

    /**
     * Type 0 takes the bean's real-play stream handle and type 1 its playback handle; any other
     * type passes handle -1 but still calls native code with type and mode unchanged. A null bean
     * returns -1 with no native call.
     */
    public int setAirPlayerToplayEx(ChannelInfoBean channelInfoBean, int realPlayOrPlaybackType, int mode) {
        int ret = -1;
        if(channelInfoBean != null) {
            LogUtil.i(debug, TAG, "【PlayerWrapper.setAirPlayerToplayEx()】" + "【channelInfoBean=" + channelInfoBean + "】");
            int handle = -1;
            if(realPlayOrPlaybackType == 0) {
                handle = channelInfoBean.getRealPlayUlStreamHandle();
            } else if(realPlayOrPlaybackType == 1) {
                handle = channelInfoBean.getPlayBackUlStreamHandle();
            }
             // The bean must carry both a device bean and a channel detail bean, since the user ID
             // and channel index are read from them without checks.
             ret = setAirPlayerToplay(channelInfoBean.getDeviceInfoBean().getlUserID(), channelInfoBean.getVideoChlDetailInfoBean().getDwChlIndex(), handle, realPlayOrPlaybackType, mode);
        }
        return ret;
    }

    /**
     * Starts a live stream and returns its handle, or -1 when the channel has no device bean or
     * the device's login status is not 1. The channel bean itself must be non-null, because it is
     * read for logging before any check.
     */
    public int playEx(ChannelInfoBean channelInfoBean) {
        int ulStreamHandle = -1;
        LogUtil.i(debug, TAG, "【PlayerWrapper.playEx()】" + "【channelInfoBean=" + channelInfoBean.toString() + "】");
        DeviceInfoBean deviceInfoBean = channelInfoBean.getDeviceInfoBean();
        if (deviceInfoBean != null) {
            if (deviceInfoBean.getmLoginStatus() == 1) {
                int playlUserID = deviceInfoBean.getlUserID();
                LogUtil.i(debug, TAG, "【PlayerWrapper.playEx()】" + "【playlUserID=" + playlUserID + "】");
                PreviewInfoBean previewInfoBean = new PreviewInfoBean();
                // Channel index and stream type come from the channel bean; delay and buffer sizes
                // are then filled in by getPreviewNewParameter according to the device type.
                previewInfoBean.lChannel = channelInfoBean.getVideoChlDetailInfoBean().dwChlIndex;
                previewInfoBean.setDwStreamType(channelInfoBean.getRealPlayStream());
                getPreviewNewParameter(previewInfoBean, deviceInfoBean);
                LogUtil.i(debug, TAG, "【PlayerWrapper.playEx()】" + "【previewInfoBean=" + previewInfoBean + "】");
                if (1 == deviceInfoBean.getLoginType()) {
                }
                LogUtil.i(debug, TAG, "【PlayerWrapper.playEx()】" + "【previewInfoBean.toString()=" + previewInfoBean.toString() + "】");
                // The returned handle goes back to the caller only; this method does not store it
                // in the channel bean.
                ulStreamHandle = play(playlUserID, previewInfoBean);
                LogUtil.i(debug, TAG, "【PlayerWrapper.playEx()】" + "【ulStreamHandle=" + ulStreamHandle + "】");
            }
        }
        return ulStreamHandle;
    }

    public int startRecordEx(int type, String recordFileName, int ulStreamHandle) {
        return startRecord(type, recordFileName, ulStreamHandle);
    }

    public int initializeEx() {
        return initialize();
    }

    public int destroyEx() {
        return destroy();
    }

    public int snatchEx(String fileUrl) {
        return snatch(fileUrl);
    }

    public int initializeRendererEx() {
        return initializeRenderer();
    }

    public boolean CapturePictureEx(int lRealHandle, String sPicFileName) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.CapturePictureEx()】" + "【sPicFileName=" + sPicFileName + "】");
        return CapturePicture(sPicFileName);
    }

    /**
     * Returns -1 for a null bean, and also for a demo device unless loginDemoDevice is true;
     * otherwise loginType 0 uses the direct native Login and any other value goes through
     * LoginCloudEx. For example, a demo device with loginType 2 and loginDemoDevice true takes the
     * cloud path.
     */
    public int LoginEx(DeviceInfoBean info,boolean loginDemoDevice) {
        int ret = -1;
        if(info == null) {
            LogUtil.e(debug, TAG, "【" + "PlayerWrapper.LoginEx()" + "】【 info=deviceInfoBean 为空】");
        }else {

            LogUtil.i(debug, TAG, "【PlayerWrapper.LoginEx()】" + "【deviceInfoBean="  + info + "" + ",deviceInfoBean.isDemoDevice()=" + info.isDemoDevice() + "loginDemoDevice=" + loginDemoDevice + "】");
            if(info.isDemoDevice() && !loginDemoDevice) {
                ret = -1;
            }else{
                if (info.loginType == 0) {
                    ret = Login(info);
                } else {
                    ret = LoginCloudEx(info);
                }
                LogUtil.i(debug, TAG, "【PlayerWrapper.LoginEx()】" + "【ret=" + ret + "】");
            }

        }
        return ret;
    }

    /**
     * Unlike LoginEx, it returns 0, not -1, for a non-demo device, and a demo device always uses
     * the direct Login even when its login type would select the cloud path. The bean must be
     * non-null, because it is read for logging before the demo check.
     */
    public int LoginDemoEx(DeviceInfoBean info) {
        int ret = 0;
        LogUtil.i(debug, TAG, "【PlayerWrapper.LoginDemoEx()】" + "【deviceInfoBean="  + info + "" + ",deviceInfoBean.isDemoDevice()=" + info.isDemoDevice() + "】");
        if(info.isDemoDevice()) {
            ret = Login(info);
        }
        LogUtil.i(debug, TAG, "【PlayerWrapper.LoginDemoEx()】" + "【ret=" + ret + "】");
        return ret;
    }

    /**
     * Needs NAT data from the DeviceLogin singleton; if none is returned for this device, -1 comes
     * back and no native login happens. Otherwise the native call also receives the SDK server URL
     * held in HttpUrl.
     */
    public int LoginCloudEx(DeviceInfoBean info) {
        int ret = -1;
        SdkLoginNatInfo sdkLoginNatInfo = DeviceLogin.getInstance().getSdkLoginNatInfo(info);
        if(sdkLoginNatInfo == null) {
            LogUtil.i(debug, TAG, "【PlayerWrapper.LoginCloudEx() sdkLoginNatInfo is null" + "】【deviceInfoBean="  + info + "】");
        }else{
            LogUtil.i(debug, TAG, "【PlayerWrapper.LoginCloudEx()】" + "【sdkLoginNatInfo="  + sdkLoginNatInfo.toString() + "】");
            LogUtil.i(debug, TAG, "【PlayerWrapper.LoginCloudEx()】" + "【sdkLoginNatInfo="  + sdkLoginNatInfo + ",HttpUrl.SDK_SERVER_URL_STRING="+ HttpUrl.SDK_SERVER_URL_STRING + "】");
            ret = LoginCloud(info, sdkLoginNatInfo, HttpUrl.SDK_SERVER_URL_STRING);
            LogUtil.i(debug, TAG, "【PlayerWrapper.LoginCloudEx()】" + "【ret=" + ret + "】");
        }
        return ret;
    }

    /**
     * Native SDK setup and teardown are exposed separately from initializeEx and destroyEx; the
     * wrapper enforces no order between the two pairs, so callers must call them in the right
     * sequence.
     */
    public int SDKInitEx() {
        return SDKInit();
    }

    public int SDKCleanUPEx() {
        return SDKCleanUp();
    }

    public int setRendererViewportEx(int w, int h) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.setRendererViewportEx()】" + "【w=" + w + ",h=" + h + "】");
        return setRendererViewport(w, h);
    }

    /**
     * The handle is not checked here, so a -1 returned by a failed playEx is passed to native code
     * as is.
     */
    public int stopEx(int ulStreamHandle) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.stopEx()】" + "【ulStreamHandle=" + ulStreamHandle + "】");
        return stop(ulStreamHandle);
    }

    public int pauseEx(int ulStreamHandle) {
        return pause(ulStreamHandle);
    }

    public int resumeEx(int ulStreamHandle) {
        return resume(ulStreamHandle);
    }

    public int rendererRenderEx() {
        return rendererRender();
    }

    public int stopRecordEx() {
        LogUtil.i(debug, TAG, "【" + "PlayerWrapper.stopRecordEx()" + "】【 info=info】");
        return stopRecord();
    }

    public int muteEx(boolean isMute) {
        return mute(isMute);
    }

    /**
     * 前端缩放
     */
    public int ScaleEx(float scaleRatio, float x, float y) {
        // The ratio and the x, y point go to native code unchanged, with no range check here.
        return Scale(scaleRatio, x, y);
    }

    /**
     * 位移
     */
    public int SetPositionEx(float []coord) {
        // The coordinate array is passed by reference and its length is not checked here.
        return SetPosition(coord);
    }

    public int StartVoiceComEx(int lUserID, int lChannel) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.StartVoiceComEx()】"  + "【lUserID=" + lUserID + ",lChannel=" + lChannel + "】");

        int ret = StartVoiceCom(lUserID, lChannel);

        return ret;
    }

    public int StopVoiceComEx(int lVoiceComHandle) {
        LogUtil.i(debug, TAG, "【" + "PlayerWrapper.StopVoiceComEx()" + "】【 info=lVoiceComHandle】");

        int ret = StopVoiceCom(lVoiceComHandle);

        return ret;
    }

    /**
     * pcmData is passed by reference as a Java char array; only the handle and the return code are
     * logged, never the data.
     */
    public int VoiceComSendDataEx(int lVoiceComHandle, char []pcmData) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.VoiceComSendData()】" + "【lVoiceComHandle=" + lVoiceComHandle + "】");
        int ret = VoiceComSendData(lVoiceComHandle, pcmData);
        LogUtil.i(debug, TAG, "【PlayerWrapper.VoiceComSendData()】" + "【ret=" + ret + "】");
        return ret;
    }

    /**
     * 【音频】
     */
    public int StartRealPlayDecodeAudioEx(int lRealHandle) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.StartRealPlayDecodeAudioEx()】" + "【lRealHandle=" + lRealHandle + "】");
        int ret = StartRealPlayDecodeAudio(lRealHandle);
        return ret;
    }

    public int StopRealPlayDecodeAudioEx(int lRealHandle) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.StopRealPlayDecodeAudioEx()】" + "【lRealHandle=" + lRealHandle + "】");
        int ret = StopRealPlayDecodeAudio(lRealHandle);
        return ret;
    }

    /**
     * Playback audio has its own start and stop calls, separate from the real-play pair above,
     * though both pairs take the same kind of int handle and return the native code unchanged.
     */
    public int StartPlayBackDecodeAudioEx(int lRealHandle) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.StartPlayBackDecodeAudioEx()】" + "【lRealHandle=" + lRealHandle + "】");
        int ret = StartPlayBackDecodeAudio(lRealHandle);
        return ret;
    }

    public int StopPlayBackDecodeAudioEx(int lRealHandle) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.StopPlayBackDecodeAudioEx()】" + "【lRealHandle=" + lRealHandle + "】");
        int ret = StopPlayBackDecodeAudio(lRealHandle);
        return ret;
    }

    /**
     * 【查询录像】1.按文件查询
     */
    public int PlayBackFindFileEx(int lUserID, int lChannel, int dwStreamType, int dwFileType, DateTimeBean struStartTime, DateTimeBean struStopTime) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.PlayBackFindFileEx()】"
                + "【lUserID=" + lUserID
                + ",lChannel=" + lChannel
                + ",dwStreamType=" + dwStreamType
                + ",dwFileType=" + dwFileType
                + ",struStartTime=" + struStartTime
                + ",struStopTime=" + struStopTime
                + "】");
        // Returns the native result unchanged; the wrapper keeps no search state between this call
        // and PlayBackFindCloseEx.
        int ret = PlayBackFindFile(lUserID, lChannel, dwStreamType, dwFileType, struStartTime, struStopTime);
        return ret;
    }

    public int PlayBackFindCloseEx(int lFindHandle) {
        return PlayBackFindClose(lFindHandle);
    }

    private int PlayBackTest(ChannelInfoBean channelInfoBean) {
        int lUserID = DeviceListManager.getInstance().getlUserIDByDeviceId(channelInfoBean.getDeviceId());
        int ret = 1;
        int lChannel = channelInfoBean.getVideoChlDetailInfoBean().dwChlIndex;
        int playlayBackStream = channelInfoBean.getPlayBackStream();

        DateTimeBean struBeginTime = new DateTimeBean(2015, 2, 12, 8, 0, 0);
        DateTimeBean struEndTime = new DateTimeBean(2015, 2, 12, 12, 0, 0);
        PlayBackFindFileEx(lUserID, lChannel, 0, playlayBackStream, struBeginTime, struEndTime);
        LogUtil.i(debug, TAG, "【PlayerWrapper.PlayBackTest()】" + "【ret=" + ret + "】");
        return ret;
    }

    /**
     * 【回放】按时间回放
     */
    public int PlayBackByTimeEx(int lUserID, int dwChannel, int streamType, DateTimeBean struBeginTime, DateTimeBean struEndTime) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.PlayBackByTimeEx()】"  + "【lUserID=" + lUserID  + ",dwChannel=" + dwChannel+ ",struBeginTime=" + struBeginTime + ",struEndTime=" + struEndTime + "】" + "streamType =" + streamType);
        /**
         *
         * 获取播放参数
         */
        PreviewInfoBean previewInfoBean;
        previewInfoBean = new PreviewInfoBean();
        // The device is looked up by user ID in the shared DeviceListManager; if none matches,
        // getPreviewNewParameter leaves the preview bean untouched and the native call gets
        // whatever delay and buffer values PreviewInfoBean starts with.
        DeviceInfoBean deviceInfoBean = DeviceListManager.getInstance().getDeviceInfoBeanByUserId(lUserID);
        getPreviewNewParameter(previewInfoBean, deviceInfoBean);

        // Only the delay and buffer size come from the preview bean; channel and stream type are
        // the caller's arguments, so the preview bean's own channel field is never set here.
        int ret = PlayBackByTime(lUserID, dwChannel, streamType, struBeginTime, struEndTime, previewInfoBean.getDwDelayRenderTime(), previewInfoBean.getDwBufferSize());
        LogUtil.i(debug, TAG, "【PlayerWrapper.PlayBackByTimeEx()】" + "【ret=" + ret + "】");
        return ret;
    }

    public int stopPlayBackEx(int lRealHandle) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.stopPlayBackEx()】"  + "【lRealHandle=" + lRealHandle + "】");
        int ret = stopPlayBack(lRealHandle);
        return ret;
    }

    /**
     * 【回放】控制播放
     */
    public DateTimeBean PlayBackControlEx(int lPlayHandle, int dwControlCode, int play_offset, int play_speed, DateTimeBean playTimeInfo) {
        LogUtil.i(debug, TAG, "【" + "PlayerWrapper.PlayBackControlEx()" + "】【 info=info】");
        // Unlike the other wrappers, this returns a DateTimeBean from native code as is, and
        // playTimeInfo goes in unchanged.
        return PlayBackControl(lPlayHandle, dwControlCode, play_offset, play_speed, playTimeInfo);
    }

    /**
     * 【云台操作】其它云台命令
     */
    public int PTZControl_OtherEx(int lUserID, int lChannel, int dwPTZCommand, int dwStop, int dwSpeed) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.PTZControl_OtherEx()】"
                + "【lUserID=" + lUserID
                + ",lChannel=" + lChannel
                + ",dwPTZCommand=" + dwPTZCommand
                + ",dwStop=" + dwStop
                + ",dwSpeed=" + dwSpeed
                + "】");
        // Arguments go to native code unchanged; stop and speed values are not range-checked here.
        return PTZControlOther(lUserID, lChannel, dwPTZCommand, dwStop, dwSpeed);
    }

    /**
     * 【预置点操作】 其它预置点命令
     */
    public int PTZPreset_OtherEx(int lUserID, int lChannel, int dwPTZPresetCmd, int dwPresetIndex) {
        return PTZPresetOther(lUserID, lChannel, dwPTZPresetCmd, dwPresetIndex);
    }

    public boolean BindUnBindNotifyEx(int type, int lUserID) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.BindUnBindNotifyEx()】" + "【type=" + type + ",lUserID=" + lUserID + "】");
        return BindUnBindNotify(type, lUserID);
    }

    /**
     * 【报警处理】查询报警--分页方式查询
     */
    public int QueryAlarmPageEx(int lUserID, String deviceID, int enMainType, int enSubType, DateTimeBean stBeginTime, DateTimeBean stEndTime) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.QueryAlarmPageEx()】"
                + "【lUserID=" + lUserID
                + ",enMainType=" + enMainType
                + ",enSubType=" + enSubType
                + ",stBeginTime=" + stBeginTime
                + ",stEndTime=" + stEndTime
                + "】");
        // Returns the native code unchanged; the alarm records themselves are not collected in
        // this method.
        int ret = QueryAlarmPage(lUserID, deviceID, enMainType, enSubType, stBeginTime, stEndTime);
        LogUtil.i(debug, TAG, "【PlayerWrapper.QueryAlarmPageEx()】" + "【ret=" + ret + "】");
        return ret;
    }

    public int GetLastErrorEx() {
        // Reads the error directly from native code; nativeNotifyGetLastError is a separate path
        // that pushes an error value to its listener.
        int error = GetLastError();
        LogUtil.i(debug, TAG, "【PlayerWrapper.GetLastErrorEx()】"  + "【error=" + error + "】");
        return error;
    }

    public int GetBitRateEx(int lStreamHandle) {
        // getStreamBitRate and getStreamLostRate call these two wrappers with a view's real-play
        // handle.
        return GetBitRate(lStreamHandle);
    }

    public int GetLostRateEx(int lStreamHandle) {
        return GetLostRate(lStreamHandle);
    }

    /************************************以下为回调提示定义**********************************************************/
    public void nativeNotifyExceptionCallBack(int dwType, int lUserID, int lHandle) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.nativeNotifyExceptionCallBack()】"
                + "【dwType=" + dwType
                + ",lUserID=" + lUserID
                + ",lHandle=" + lHandle
                + "】");
        // Type 400 is matched by stream handle, not by user ID, and never reaches the exception
        // listener. The event posted is 41007, and it carries the device of the channel that was
        // found. If no channel owns the handle, nothing is posted.
        if (dwType == 400) {
            ChannelInfoBean channelInfoBean = ChannelListManager.getInstance().getChannelInfoBeanByUlstream(lHandle);
            if(channelInfoBean != null) {
                LogUtil.i(debug, TAG, "【PlayerWrapper.nativeNotifyExceptionCallBack()】"
                        + "【channelInfoBean=" + channelInfoBean
                        + "】");

                EventBusUtil.getInstance().post(new ViewMessage(41007, channelInfoBean.getDeviceInfoBean()));
            }
        } else {
            // For every other type, the exception listener, if set, hears the event first; then,
            // if the user ID maps to a known device, events 41000 and 41012 are posted in that
            // order with the device bean. An unknown user ID posts nothing, but the listener still
            // runs.
            if(mOnNotifyExceptionCallBackListener != null) {
                mOnNotifyExceptionCallBackListener.nativeNotifyExceptionCallBack(dwType, lUserID, lHandle);
            }
            DeviceInfoBean deviceInfoBean = DeviceListManager.getInstance().getDeviceInfoBeanByUserId(lUserID);
            if (deviceInfoBean != null) {
                EventBusUtil.getInstance().post(new ViewMessage(41000, deviceInfoBean));
                EventBusUtil.getInstance().post(new ViewMessage(41012, deviceInfoBean));
            }
        }
    }

    public void nativeNotifyDecodeAudioData(byte[] voiceData, int u32WaveFormat,int length, int type) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.nativeNotifyDecodeAudioData()】"
                + "【,u32WaveFormat=" + u32WaveFormat
                + ",length=" + length
                + "】");
        // With no listener set, decoded audio is dropped; otherwise buffer, format, length and
        // type are all forwarded unchanged.
        if(mNotifyListener != null) {
            mNotifyListener.nativeNotifyDecodeAudioData(voiceData, u32WaveFormat, length, type);
        }
    }

    public void nativeNotifyVoicecomData(byte[] voiceData, int length) {
        // Only the first byte is logged, so voiceData must hold at least one byte; the data is
        // forwarded to no listener.
        Log.i(TAG, "nativeNotifyVoicecomData:" + voiceData[0]);
    }

    public void nativeNotify(int module, int type, int notify, String notify_str) {
        Log.i(TAG, "module:" + module
                + "  type:" + type
                + " notify:" + notify
                + " notify_str:" + notify_str);
        // Only module 0 is handled; it signals the decode-success listener regardless of type,
        // notify and notify_str. Any other module is logged and ignored.
        switch (module) {
            case 0:
                if(mOnNotifyDecodeVideoDataSuccessListener != null) {
                    mOnNotifyDecodeVideoDataSuccessListener.nativeNotifyDecodeVideoDataSuccess();
                }
                break;
        }
    }

    public void nativeNotify(DeviceInfoBean deviceInfoBean) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.nativeNotify()】"
                + "【deviceInfoBean="  + deviceInfoBean + "】");
        // Forwards the device bean as is to onNotify; nothing happens without a listener.
        if(mNotifyListener != null) {
            mNotifyListener.onNotify(deviceInfoBean);
        }
    }
    /**
     * 获取速率
     *
     */
    public int getStreamBitRate(PlayView pv) {
        ChannelInfoBean channelInfoBean = pv.getmChannelInfoBean();
        // Returns 0 when the view has no channel bean; otherwise it queries the channel's
        // real-play handle, never its playback handle, through GetBitRateEx. pv itself must be
        // non-null.
        return this != null && channelInfoBean != null ? GetBitRateEx(channelInfoBean.realPlayUlStreamHandle) : 0;
    }
    /**
     * 获取丢包率
     *
     */
    public int getStreamLostRate(PlayView pv) {
        ChannelInfoBean channelInfoBean = pv.getmChannelInfoBean();
        // Uses the same lookup as getStreamBitRate, but returns the lost rate, and 0 when there is
        // no channel bean.
        return this != null && channelInfoBean != null ? GetLostRateEx(channelInfoBean.realPlayUlStreamHandle) : 0;
    }
    public void nativeNotifyPlayBackFindFile(boolean isFindFileEnd, int lUserID, int lChannel, String sFileName, DateTimeBean struStartTime, DateTimeBean struStopTime, int byFileType) {
        // struStartTime and struStopTime must be non-null, because toString is called on them for
        // logging before the listener sees them.
        LogUtil.i(debug, TAG, "【PlayerWrapper.nativeNotifyPlayBackFindFile()】"
                + "【isFindFileEnd=" + isFindFileEnd
                + ",lUserID=" + lUserID
                + ",lChannel=" + lChannel
                + ",sFileName=" + sFileName
                + ",struStartTime.toString()=" + struStartTime.toString()
                + ",struStopTime.toString()=" + struStopTime.toString()
                + "】");
        if (mNotifyPlayBackFindFileListener != null) {
            // The listener gets every argument unchanged, including byFileType, which is not
            // logged.
            mNotifyPlayBackFindFileListener.nativeNotifyPlayBackFindFile(isFindFileEnd, lUserID, lChannel, sFileName, struStartTime, struStopTime, byFileType);
        }
        DateTimeBean struBeginTime = new DateTimeBean(2015, 2, 12, 0, 0, 0);
        DateTimeBean struEndTime = new DateTimeBean(2015, 2, 12, 12, 0, 0);

    }
    public void nativeNotifyVideoChlDetailInfo(String deviceId,int currentIndex,int totalCount,final VideoChlDetailInfoBean videochlDetailBean) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.nativeNotifyVideoChlDetailInfo()】"
                + "【deviceId=" + deviceId
                + ",videochlDetailBean=" + videochlDetailBean
                + ",currentIndex=" + currentIndex
                + ",totalCount=" + totalCount
                + "】");
        // This class keeps no list of channels; each call, with its currentIndex and totalCount,
        // goes straight to mNotifyListener.
        if(mNotifyListener != null) {
            mNotifyListener.nativeNotifyVideoChlDetailInfo(deviceId, currentIndex, totalCount, videochlDetailBean);
        }
    }

    public void nativeNotifyGetLastError(int LastError) {
        LogUtil.i(debug, TAG, "【PlayerWrapper.nativeNotifyGetLastError()】"
                + "【LastError=" + LastError
                + "】");
        // Forwards the error code unchanged; nothing is stored in this object.
        if(mOnNotifyLastErrorListener != null) {
            mOnNotifyLastErrorListener.nativeNotifyLastError(LastError);
        }
    }
    public void nativeNotifyAlarm(final int dwUserID,final int dwChannelID, final int wAlarmType,final long stAlarmTime,final int dwBufLen) {
        // One AlarmBean is built per call, before checking for a listener, so it is created and
        // logged even when no listener is set.
        AlarmBean alarm = new AlarmBean(dwUserID,dwChannelID,wAlarmType,stAlarmTime,dwBufLen);
        LogUtil.i(debug, TAG, "【PlayerWrapper.nativeNotifyAlarm()】"
                + "【alarm=" + alarm
                + "】");
        if(mOnNotifyAlarmListener != null) {
            mOnNotifyAlarmListener.nativeNotifyAlarm(alarm);
        }
    }
    public void nativeNotifyQueryAlarm(boolean isQueryAlarmEnd, int lUserID, String deviceID,DateTimeBean stTime,final int enMainType,final int enSubType,final int dwChannel,String szUserName,String szUserAddr) {
        // Each call carries one record; isQueryAlarmEnd is not stored in the bean but passed
        // beside it to the listener.
        NETDEVOptLogInfoBean optLogInfoBean = new NETDEVOptLogInfoBean(lUserID,deviceID,stTime,enMainType,enSubType,dwChannel,szUserName,szUserAddr);
        LogUtil.i(debug, TAG, "【PlayerWrapper.nativeNotifyQueryAlarm()】"
                + "【optLogInfoBean=" + optLogInfoBean
                + ",isQueryAlarmEnd=" + isQueryAlarmEnd
                + "】");
        if(mOnNotifyAlarmListener != null) {
            mOnNotifyAlarmListener.nativeNotifyQueryAlarm(isQueryAlarmEnd, optLogInfoBean);
        }
    }

    public void nativeNotify(JniNotify notify) {
        // Only logs the module and first string of the notify object; it does not touch the
        // mNotify field or any listener.
        Log.i(TAG, "nativeNotify:OBJ:" + notify.module
                + " :::" + notify.notify1String);
    }

    /**
     * 获取播放参数
     */
    private void getPreviewNewParameter(final PreviewInfoBean previewInfoBean, final DeviceInfoBean deviceInfoBean) {
        // Does nothing if either bean is null, so the preview bean keeps its current delay and
        // buffer values. Cloud devices get a delay of 1500 and other devices 300; the buffer size
        // is 500 in both cases.
        if(deviceInfoBean != null &&  previewInfoBean != null) {
            LogUtil.i(debug, TAG, "【PlayerWrapper.getPreviewNewParameter()】"
                    + "【deviceInfoBean=" + deviceInfoBean
                    + ",previewInfoBean=" + previewInfoBean
                    + "】");
            if(deviceInfoBean.isCloudDevice()) {
                previewInfoBean.setDwDelayRenderTime(1500);
                previewInfoBean.setDwBufferSize(500);
            }else{
                previewInfoBean.setDwDelayRenderTime(300);
                previewInfoBean.setDwBufferSize(500);
            }
        }
    }

    public void setNotifyListener(OnNotifyListener notifyListener) {
        // Replaces any earlier listener; passing null stops forwarding of audio data, channel
        // details and device notifications.
        this.mNotifyListener = notifyListener;
    }

    /***********************边界线↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓******************************************************************************/
    private native boolean CapturePicture(String sPicFileName);

    /**
     * Called by startRecordEx; recording is ended by stopRecord, which takes no stream handle.
     */
    private native int startRecord(int type, String recordFileName, int ulStreamHandle);

    private native int startRecord(String recordFileName);

    private native int snatch(String fileUrl);

    /**
     * Receives the preview bean filled in by playEx and returns the value playEx hands back as the
     * stream handle.
     */
    private native int play(int lUserID, PreviewInfoBean info);

    private native int stop(int ulStreamHandle);

    private native int pause(int ulStreamHandle);

    private native int setRendererViewport(int w, int h);

    private native int resume(int ulStreamHandle);

    private native int destroy();

    private native int rendererRender();

    private native int stopRecord();

    private native int mute(boolean isMute);

    //放大
    private native int Scale(float zoom, float x, float y);

    //移动
    private native int SetPosition(float []coord);

    private native int SDKInit();

    private native int SDKCleanUp();

    /**
     * Login serves both direct and demo logins; LoginCloud additionally takes NAT data and the
     * server URL.
     */
    private native int Login(DeviceInfoBean info);

    private native int LoginCloud(DeviceInfoBean info, SdkLoginNatInfo sdkLoginNatInfo, String httpUrl);

    private native int Logout(int lUserID);

    private native int GetLastError();

    private native int initialize();

    private native int initializeRenderer();

    //音频
    private native int StartVoiceCom(int lUserID, int lChannel);
    private native int StopVoiceCom(int lVoiceComHandle);

    private native int VoiceComSendData(int lVoiceComHandle, char [] pcmData);

    private native int StartRealPlayDecodeAudio(int lRealHandle);
    private native int StopRealPlayDecodeAudio(int lRealHandle);

    private native int StartPlayBackDecodeAudio(int lRealHandle);
    private native int StopPlayBackDecodeAudio(int lRealHandle);

    //录像
    /**
     * 【查询录像】1.按文件查询
     */
    private native int PlayBackFindFile( int lUserID, int lChannel, int dwStreamType, int dwFileType,
                         DateTimeBean struStartTime, DateTimeBean struStopTime);
    private native int PlayBackFindClose( int lFindHandle);

    /**
     * 【回放】按时间回放
     */
    private native int PlayBackByTime( int lUserID, int lChannel, int dwstreamType, DateTimeBean struStartTime,
                      DateTimeBean struStopTime, int dwDelayRenderTime, int dwBufferSize);
    private native int stopPlayBack( int lRealHandle);
    /**
     * Takes and returns a DateTimeBean; PlayBackControlEx passes both straight through.
     */
    private native DateTimeBean PlayBackControl( int lPlayHandle, int dwControlCode, int play_offset,
                                                int play_speed, DateTimeBean playTimeInfo);



    //页面设置
    private native int setAirPlayerToplay(int lUserID, int lChannel, int ulStreamHandle, int realPlayOrPlaybackType, int mode);

    /**
     * When reached through getStreamBitRate or getStreamLostRate, both receive the real-play
     * handle.
     */
    private native int GetBitRate(int ulStreamHandle);
    private native int GetLostRate(int ulStreamHandle);

    /**
     * 【报警处理】绑定/解绑报警通知监听接口
     */
    private native boolean BindUnBindNotify( int type, int lUserID);
    private native int QueryAlarmPage( int lUserID, String deviceID, int enMainType, int enSubType, DateTimeBean stBeginTime,
                      DateTimeBean stEndTime);

    /**
     * 【云台操作】其它云台命令
     */
    private native int PTZControlOther( int lUserID, int lChannel, int dwPTZCommand, int dwStop, int dwSpeed);

    /**
     * 【预置点操作】 其它预置点命令
     */
    private native int PTZPresetOther( int lUserID, int lChannel, int dwPTZPresetCmd, int dwPresetIndex);

}
