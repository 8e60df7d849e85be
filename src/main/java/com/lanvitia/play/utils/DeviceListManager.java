/*
 * Keeps one process-wide list of device beans and drives their login and logout through a single
 * PlayerWrapper, mirroring the results into ChannelListManager and posting ViewMessage events for
 * the UI. Logins run on one new thread per device, and each goes through loginEquipment, which
 * first puts the bean into the shared list and then calls LoginEx under that bean's own lock.
 * Device state reported back to the listener registered by the constructor is copied onto the
 * matching list entry, which then either goes offline or has its channels refreshed. The static
 * lock is taken around list searches and edits, while per-bean locks keep login and logout of one
 * device from overlapping.
 */
package com.lanvitia.play.utils;

import android.content.Context;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.conster.APIEventConster;
import com.elladex.base.eventbus.conster.ViewEventConster;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.fenrora.airplayer.bean.VideoChlDetailInfoBean;
import com.lanvitia.airimos.wrapper.PlayerWrapper;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All state lives in static fields, so the single instance only serves as the entry point for the
 * instance methods.
 */
public class DeviceListManager implements Serializable,APIEventConster,ViewEventConster {
	private static final String TAG=DeviceListManager.class.getSimpleName();
	private static final boolean debug=true;
	/**
	 * A zero-length array used only as a monitor; it guards the shared list in lookups, edits and
	 * both listener callbacks.
	 */
	private static byte[] lock=new byte[0];
	/**
	 * Monitor used only by getInstance, so two first callers cannot both construct the manager.
	 */
	private static byte[] getInstancelock=new byte[0];
	private static byte[] checkDeviceListlock=new byte[0];
	private static DeviceListManager mDeviceListManager;
	/**
	 * Filled lazily by the listener callbacks when no caller has set it through
	 * setmListChannelListManager.
	 */
	static ChannelListManager mChannelListManager;
	/**
	 * Some lookups below compare deviceId case-insensitively and others exactly, so the same id in
	 * different case can match in one method and not in another.
	 */
	public static List<DeviceInfoBean> mListDeviceInfoBean;
	static PlayerWrapper mPlayerWrapper;
	/**
	 * Maps a cloud deviceId to the id of the thread last started to log it in, so
	 * loginAndSaveCloudDevice can skip a device whose login thread is still alive.
	 */
	private static  Map<String,Long> ThreadToDeviceInfoBean;
	public ChannelListManager getmListChannelListManager() {
		return mChannelListManager;
	}

	/**
	 * Writes a static field, so the value is shared by every caller, not held per instance.
	 */
	public void setmListChannelListManager(ChannelListManager mListChannelListManager) {
		this.mChannelListManager = mListChannelListManager;
	}



	/**
	 * mPlayerWrapper must be created before setNotifyListener runs, because that method registers
	 * the listener on it.
	 */
	private DeviceListManager()
	{
		mListDeviceInfoBean=new ArrayList<DeviceInfoBean>();
		mPlayerWrapper = new PlayerWrapper();
		ThreadToDeviceInfoBean=new HashMap<String,Long>();
		LogUtil.i(debug,TAG,"【DeviceListManager.DeviceListManager()】【mPlayerWrapper="+mPlayerWrapper+"】");
		setNotifyListener();
	}


	public static DeviceListManager getInstance() {

		synchronized (getInstancelock) {
			if (mDeviceListManager == null) {
				mDeviceListManager = new DeviceListManager();
				mListDeviceInfoBean = new ArrayList<DeviceInfoBean>();
				ThreadToDeviceInfoBean=new HashMap<String,Long>();
			}
		}
		return mDeviceListManager;
	}

	/**
	 * Registers the one listener through which device state and channel details flow back into the
	 * shared list; both active handlers hold the static lock while they walk it.
	 */
	private static void setNotifyListener()
	{
		LogUtil.i(debug,TAG,"【DeviceListManager.setNotifyListener()】【 info="+"info"+"】");
		mPlayerWrapper.setNotifyListener(new PlayerWrapper.OnNotifyListener()
		{

			@Override
			public void onNotify(DeviceInfoBean deviceInfoBean)
			{
				synchronized(lock)
				{
					// Obtained lazily so the callback still works when setmListChannelListManager
					// was never called.
					if(mChannelListManager == null)
						mChannelListManager=ChannelListManager.getInstance();
					LogUtil.i(debug,TAG,"【DeviceListManager.setNotifyListener().new OnNotifyListener() {...}.onNotify()】"
							+ "【deviceInfoBean="+deviceInfoBean+"】");
					// The loop does not stop at the first match, so each entry whose deviceId
					// exactly equals the reported one is updated.
					int size=mListDeviceInfoBean.size();
					for(int i=0;i<size;i++){

						DeviceInfoBean infoBean =mListDeviceInfoBean.get(i);
						String deviceid=infoBean.deviceId;
						// Copies the reported login fields onto the list's own bean, so code
						// holding that bean sees the new user id, type, channel count and status.
						if(deviceInfoBean.deviceId.equals(deviceid)){
							int lUserID=deviceInfoBean.getlUserID();
							infoBean.setlUserID(lUserID);
							infoBean.setDeviceType(deviceInfoBean.getDeviceType());
							infoBean.setByIPChanNum(deviceInfoBean.byIPChanNum);
							infoBean.setmLoginStatus(deviceInfoBean.getmLoginStatus());
							infoBean.setLastError(deviceInfoBean.getLastError());

							// Status 0 takes the failure path; offlineDeviceByDeviceID takes the
							// static lock again, which Java allows because monitors are reentrant,
							// so this nested call does not block.
							if(deviceInfoBean.mLoginStatus == 0)
							{
								LogUtil.i(debug,TAG,"【DeviceListManager.setNotifyListener()】【登陆失败】");
								//获取到登陆失败，则退出登陆并下线设备所有通道码流
								DeviceListManager.getInstance().offlineDeviceByDeviceID(deviceid);
								//通知UI
								EventBusUtil.getInstance().post(new ViewMessage(41000, infoBean));
							}
							else
							{
								// Any non-zero status counts as logged in: channels are refreshed
								// from the bean first, then code 40999 is posted with it.
								LogUtil.i(debug,TAG,"【DeviceListManager.setNotifyListener()】【 byIPChanNum"+deviceInfoBean.byIPChanNum+"=登陆成功,绑定告警回调】");
								//通道更新通道列表，绑定告警回调
								mChannelListManager.updateDevice(infoBean);
								//通知UI
								EventBusUtil.getInstance().post(new ViewMessage(40999,infoBean));
							}

							//更新InfoBean对象
							mListDeviceInfoBean.set(i,infoBean);
							LogUtil.i(debug,TAG,	"【DeviceListManager.setNotifyListener()】"
									+ "【infoBean.toString()="+infoBean.toString()+"】");
							LogUtil.i(debug,TAG,	"【DeviceListManager.setNotifyListener()】"
									+ "【mListDeviceInfoBean.get(i).toString()="+mListDeviceInfoBean.get(i).toString()+"】");
						}
					}



					LogUtil.i(debug,TAG,	"【DeviceListManager.setNotifyListener().new OnNotifyListener() {...}.onNotify()】"
							+ "【deviceInfoBean.toString()="+deviceInfoBean.toString()+"】");
				}

			}

			// Called once per channel; the handler passes the detail to ChannelListManager for the
			// first device with an exactly equal id.
			@Override
			public void nativeNotifyVideoChlDetailInfo(String deviceId, int currentIndex, int totalCount,
													   VideoChlDetailInfoBean videochlDetailBean)
			{
				synchronized(lock)
				{
					LogUtil.i(debug, TAG, "【DeviceListManager.setNotifyListener().new OnNotifyListener() {...}.nativeNotifyVideoChlDetailInfo()】"
							+ "【videochlDetailBean.toString()="+videochlDetailBean.toString()+",deviceId="+deviceId+",currentIndex="+currentIndex+",totalCount="+totalCount+"】");
					if(mChannelListManager == null)
						mChannelListManager=ChannelListManager.getInstance();
					int size=mListDeviceInfoBean.size();
					LogUtil.i(debug, TAG, "【DeviceListManager.setNotifyListener()】"
							+ "【mListDeviceInfoBean NVR="+mListDeviceInfoBean+"】");
					for(int i=0;i<size;i++){

						DeviceInfoBean infoBean =mListDeviceInfoBean.get(i);
						String deviceid=infoBean.deviceId;
						if(deviceId.equals(deviceid)){
							mChannelListManager.updateDevice(infoBean,videochlDetailBean);
							break;
						}
					}
					//最后一个通道信息上报后通知
					if(currentIndex == totalCount-1 && totalCount > 0)
					{
						// Posted only after the last channel: with totalCount 4 this fires when
						// currentIndex is 3, and never when totalCount is 0.
						EventBus.getDefault().post(new ViewMessage(41003, deviceId));
					}
				}
			}


			// Audio and exception notifications are accepted and ignored.
			@Override
			public void nativeNotifyDecodeAudioData(byte[] voiceData,
													int u32WaveFormat, int length, int type)
			{
			}

			@Override
			public void nativeNotifyExceptionCallBack(int dwType, int lUserID,
													  int lHandle)
			{
			}
		});
	}


	/**
	 * 所有设备离线
	 */
	public void offlineAllDevice() {

		LogUtil.i(debug, TAG, "【DeviceListManager.offlineAllDevice()" + "】【 info=" + "info" + "】");
		// Hands the live shared list to logoutDevice, which starts one thread per entry.
		logoutDevice(mListDeviceInfoBean);
	}

	/**
	 * 设备离线
	 * @param deviceID
	 */
	public void offlineDeviceByDeviceID(String deviceID)
	{
		// The device is logged out first; its channels are set offline only if the id is still
		// found in the list afterwards.
		synchronized(lock)
		{
			setDeviceOfflineBydeviceID(deviceID);

			//通道设置离线
			DeviceInfoBean deviceInfoBean=getDeviceInfoBeanByDeviceId(deviceID);
			if(deviceInfoBean != null){
				ChannelListManager.getInstance().setChannelInfoBeanOfflineByDeviceID(deviceID);
			}

		}
	}

	/**
	 * 设置设备离线
	 * @param deviceID
	 */
	public void setOfflineDeviceByDeviceID(String deviceID)
	{
		synchronized(lock)
		{
			// Unlike offlineDeviceByDeviceID, this only resets status and user id through
			// setDeviceToLogout and never calls LogoutEx.
			DeviceInfoBean deviceInfoBean=getDeviceInfoBeanByDeviceId(deviceID);
			if(deviceInfoBean != null){
				setDeviceToLogout(deviceInfoBean);

				//通道设置离线
				ChannelListManager.getInstance().setChannelInfoBeanOfflineByDeviceID(deviceID);
			}
		}
	}



	/**
	 * SDK回调此方法比较慢，所以登陆前必须遍历列表以防止在登陆回调时重复添加设备。
	 * @param deviceInfo
	 */
	private void checkDeviceList(DeviceInfoBean deviceInfo)
	{
		//只能一个一个添加，同一个设备login后将影响通道号和通道名
		synchronized(lock)
		{
			LogUtil.i(debug, TAG, "【DeviceListManager.checkDeviceList()"+"】【deviceInfo="+deviceInfo+"】");
			// Exact deviceId comparison; any match stops the add, so repeated logins of one id
			// leave a single list entry.
			boolean find =false;
			if(mListDeviceInfoBean != null)
			{
				int size=mListDeviceInfoBean.size();
				for(int i=0;i<size;i++)
				{
					DeviceInfoBean deviceInfoBean=mListDeviceInfoBean.get(i);

					if(deviceInfo.getDeviceId().equals(deviceInfoBean.getDeviceId()))
					{
						find = true;
					}
				}

			}

			if(!find)
			{
				mListDeviceInfoBean.add(deviceInfo);
				LogUtil.i(debug, TAG, "【DeviceListManager.checkDeviceList()"+"】【添加没有找到的deviceInfo="+deviceInfo+"】");
			}
		}
	}

	/**
	 * 登陆播放设备之外的设备
	 * @param context
	 */
	public void loginDevices(Context context) {
		LogUtil.i(debug, TAG, "【DeviceListManager.loginDevices()" + "】【 info=" + "111" + "】");
		// Runs only when the shared list exists and is still empty; otherwise the call does
		// nothing.
		if (mListDeviceInfoBean != null && mListDeviceInfoBean.size() == 0) {

			List<DeviceInfoBean> deviceLists = LocalDataModel.getInstance(context).getLocalDeviceList();
			// With no saved devices nothing will be logged in, so the progress dialog is closed
			// here.
			if (deviceLists == null || deviceLists.size() <= 0) {
				DialogUtil.dismissProgressDialog();
			} else {
				for (int i = 0; i < deviceLists.size(); i++) {
					// loginEquipment skips beans whose status is not 0, so resetting the status
					// here is what lets every saved device be attempted.
					DeviceInfoBean deviceInfoBean = deviceLists.get(i);
					//先都更新为未登陆时的值，登陆成功时再更新
					deviceInfoBean.setmLoginStatus(0);
					//添加demo通道
					if (deviceInfoBean.isDemoDevice()) {
						// Demo devices get four fabricated channels before login is started.
						addDemoChannel(deviceInfoBean);
					}
				}
				//登陆除播放的之外的设备
				loginDevicesList(deviceLists);
			}
		}
	}


	/**
	 * 不包括demo设备
	 * @param context
	 */
	public boolean checkAndReloginEquipment(Context context)
	{
		LogUtil.i(debug, TAG, "【DeviceListManager.checkAndReloginEquipment()】【 info=" + "info"  + "】");

		//判断用户是否已经登陆成功
		boolean isAccountLoggedIn = SharedXmlUtil.getInstance(context).read(KeysConster.isLogin, true);
		// isLogin defaults to true when absent from preferences; the flag becomes true once any
		// cloud device (loginType 1) is offline while the account counts as logged in.
		boolean isFindCloudDeviceLogout=false;

		//重新登陆云设备和本地设备
		int size = mListDeviceInfoBean.size();

		// Collects only non-cloud devices with status 0; cloud devices are reported through the
		// return value instead of being logged in here.
		List<DeviceInfoBean> deviceList=new ArrayList<DeviceInfoBean>();
		for (int i = 0; i < size; i++) {
			DeviceInfoBean deviceInfoBean = mListDeviceInfoBean.get(i);
			int loginStatus = deviceInfoBean.getmLoginStatus();
			LogUtil.i(debug, TAG, "【DeviceListManager.checkAndReloginEquipment()】【deviceInfoBean=" + deviceInfoBean + "】");
			if (deviceInfoBean.loginType == 1) {
				//云设备只检查是否有未登录的，不在此处登录
				if (isAccountLoggedIn && loginStatus == 0) {
					isFindCloudDeviceLogout=true;
				}
			} else {
				if (loginStatus == 0) {
					deviceList.add(deviceInfoBean);
				}
			}
		}
		//登陆设备
		loginDevicesList(deviceList,false);
		// Example: a logged-in account with one offline cloud device and two offline local devices
		// starts two login threads and returns true.
		return isFindCloudDeviceLogout;

	}

	/**
	 * 登陆所有设备
	 */
	public void loginDevicesList(List<DeviceInfoBean> allDevice) {
		//登陆普通设备
		loginDevicesList(allDevice,false);
	}

	/**
	 * 添加demo通道
	 */
	private void addDemoChannel(DeviceInfoBean deviceInfoBean) {
		//模拟DemoChannel 默认通道，只有demo设备添加demo通道才会生效
		if (deviceInfoBean.isDemoDevice()) {
			//初始为未登陆状态
			deviceInfoBean.setmLoginStatus(0);
			//模拟4通道
			deviceInfoBean.setByIPChanNum(4);
			//模拟设备类型
			deviceInfoBean.setDeviceType(1);
			//模拟通道
			//更新设备，同步更新通道列表
			ChannelListManager channelListManager = ChannelListManager.getInstance();
			// Channel indexes 1 to 4 named IPCamera 01 to IPCamera 04, each carrying the device's
			// IP, with the remaining constructor arguments fixed.
			for (int i = 1; i <= 4; i++) {
				VideoChlDetailInfoBean videoChlDetailInfoBean = new VideoChlDetailInfoBean(
						i,
						0,
						"IPCamera 0" + i,
						1,
						3,
						0,
						deviceInfoBean.getsDevIP());
				// Pushes each fake channel through the same updateDevice path that
				// nativeNotifyVideoChlDetailInfo uses for reported channels.
				channelListManager.updateDevice(deviceInfoBean, videoChlDetailInfoBean);
			}
		}
	}

	/**
	 * 登陆播放window上demo设备
	 */
	public void loginPlayingDemoDevice()
	{
		// Work happens on a new thread; the caller returns before any lookup or login.
		new Thread()
		{
			@Override
			public void run()
			{
				super.run();
				LogUtil.i(debug, TAG, "【DeviceListManager.loginPlayingDemoDevice().new Thread() {...}.run()"+"】【 info="+"准备检查是否需要登录DEMO"+"】");
				//检查播放中是否含有demo设备，实时预览优先
				String realPlayDemoDeviceId=RealPlayChannel.getInstance().getDemoDeviceId();
				String playBackDemoDeviceId=PlayBackChannel.getInstance().getDemoDeviceId();
				String addDemoDeviceId=null;
				// Real-time preview wins: the playback demo id is used only when preview has none.
				if(realPlayDemoDeviceId != null)
				{
					addDemoDeviceId=realPlayDemoDeviceId;
				}
				else if(playBackDemoDeviceId != null)
				{
					addDemoDeviceId=playBackDemoDeviceId;
				}
				if(addDemoDeviceId != null)
				{
					// If the id is not in the shared list, an empty list is passed and nothing is
					// logged in.
					DeviceInfoBean deviceInfoBeanByDeviceId=getDeviceInfoBeanByDeviceId(addDemoDeviceId);
					List<DeviceInfoBean> deviceList=new ArrayList<DeviceInfoBean>();
					if(deviceInfoBeanByDeviceId != null)
						deviceList.add(deviceInfoBeanByDeviceId);
					// The only caller in this class that passes loginDemoDevice as true.
					loginDevicesList(deviceList,true);
				}
			}
		}.start();
	}

	/*****************设备管理****************************/
	public void loginDevicesList(List<DeviceInfoBean> allDevice,boolean loginDemoDevice)
	{
		//登陆
		if(allDevice != null)
		{
			LogUtil.i(debug, TAG, "【DeviceListManager.loginDevicesList()"+"】【allDevice.toString()="+allDevice.toString()+"】");

			// One thread per device, so logins run in parallel; per-bean locks in loginEquipment
			// only serialize logins of the same bean, and the values loginEquipment returns are
			// dropped.
			for(int i=0;i<allDevice.size();i++)
			{
				final DeviceInfoBean device=allDevice.get(i);
				new Thread()
				{
					public void run()
					{
						super.run();
						loginEquipment(device,loginDemoDevice);
					}
				}.start();
			}
		}
	}

	/**
	 * Each device gets its own thread that sets its channels offline before logging it out, so
	 * channels go offline even for a device that was never logged in.
	 */
	public void logoutDevice(List<DeviceInfoBean> deviceList) {

		if(deviceList != null)
		{
			LogUtil.i(debug, TAG, "【DeviceListManager.logoutDevice()"+"】【deviceList="+deviceList+"】");
			for (int i = 0; i < deviceList.size(); i++) {
				final DeviceInfoBean deviceInfoBean = deviceList.get(i);
				new Thread() {
					public void run() {
						super.run();
						ChannelListManager.getInstance().setChannelInfoBeanOfflineByDeviceID(deviceInfoBean.getDeviceId());
						logoutDevice(deviceInfoBean);
					}
				}.start();
			}
		}
	}

	public void logoutAllEquipment()
	{
		//注销
		offlineAllDevice();

	}
	/**
	 * -1 is the user id that logoutDevice treats as having no session, so a bean reset here is not
	 * logged out a second time.
	 */
	private void setDeviceToLogout(DeviceInfoBean deviceInfoBean)
	{
		if(deviceInfoBean != null)
		{
			deviceInfoBean.setmLoginStatus(0);
			deviceInfoBean.setlUserID(-1);
		}
	}
	private void logoutDevice(DeviceInfoBean deviceInfoBean)
	{
		synchronized(deviceInfoBean.getLock())
		{
			//注销
			int ret=-1;
			LogUtil.i(debug, TAG, "【DeviceListManager.logoutDevice()"+"】【deviceInfoBean="+deviceInfoBean+"】");
			// LogoutEx is called only for a bean with status 1 and a user id other than -1;
			// otherwise the method changes nothing.
			if(deviceInfoBean != null && deviceInfoBean.getmLoginStatus() == 1 && deviceInfoBean.getlUserID() != -1)
			{

				int userID=deviceInfoBean.getlUserID();
				ret=mPlayerWrapper.LogoutEx(userID);
				LogUtil.i(debug, TAG, "【DeviceListManager.logoutDevice()"+"】【ret="+ret+"】"+"getDeviceId"+deviceInfoBean.getDeviceId());
				// The bean is reset whatever LogoutEx returned.
				setDeviceToLogout(deviceInfoBean);
			}
		}
	}

	/**
	 * 注销
	 */
	public void logoutDemoEquipment()
	{
		// Demo devices are logged out only when neither real-time preview nor playback is showing
		// one.
		synchronized(lock)
		{
			//检查播放中是否含有demo设备
			String realPlayDemoDeviceId=RealPlayChannel.getInstance().getDemoDeviceId();
			String playBackDemoDeviceId=PlayBackChannel.getInstance().getDemoDeviceId();

			//实时预览和回放都没有播放demo设备，注销所有demo设备
			if(realPlayDemoDeviceId == null && playBackDemoDeviceId == null)
			{
				if(mListDeviceInfoBean != null|| mListDeviceInfoBean.size() > 0)
				{
					for (int i = 0; i < mListDeviceInfoBean.size(); i++)
					{
						DeviceInfoBean deviceInfoBean = mListDeviceInfoBean.get(i);
						if(deviceInfoBean.isDemoDevice() && deviceInfoBean.mLoginStatus ==1)
						{
							int lUserID=deviceInfoBean.lUserID;
							deviceInfoBean.setmLoginStatus(0);
							mPlayerWrapper.LogoutEx(lUserID);
							LogUtil.e(debug, TAG, "【DeviceListManager.loginOutDemoEquipment()"+"】【 info=demo设备未播放开始自动退出登录"+"】");
						}
					}
				}
			}
		}
	}

	/**
	 * 注销指定ID的设备
	 * @param deviceID
	 */
	public void setDeviceOfflineBydeviceID(String deviceID)
	{
		// Takes no lock of its own; offlineDeviceByDeviceID calls it while holding the static
		// lock, and it stops at the first case-insensitive match.
		if(mListDeviceInfoBean != null|| mListDeviceInfoBean.size() > 0)
		{
			for(int i=0;i<mListDeviceInfoBean.size();i++)
			{
				DeviceInfoBean deviceInfoBean=mListDeviceInfoBean.get(i);
				if(deviceInfoBean.getDeviceId().equalsIgnoreCase(deviceID)){
					//找到该设备
					logoutDevice(deviceInfoBean);
					break;
				}
			}
		}

	}

	/**
	 * 注销云升级账号，本地ip添加设备不受影响
	 */
	public void loginOutCloudDevice()
	{
		if(mListDeviceInfoBean != null|| mListDeviceInfoBean.size() > 0)
		{
			// Cloud devices are copied into a separate list first, and the logout threads work on
			// that copy rather than on the shared list.
			List<DeviceInfoBean> offlineDeviceList=new ArrayList<DeviceInfoBean>();
			for(int i=0;i<mListDeviceInfoBean.size();i++)
			{

				DeviceInfoBean deviceInfoBean=mListDeviceInfoBean.get(i);

				if(deviceInfoBean.loginType == 1)//找到云添加设备
				{
					offlineDeviceList.add(deviceInfoBean);
				}
			}
			logoutDevice(offlineDeviceList);
		}
	}

	/**
	 * Wraps one bean in a list so it takes the same threaded path: channels offline, then logout.
	 */
	public void logoutSingleDevice(DeviceInfoBean deviceInfoBean) {
		//注销单个设备
		List<DeviceInfoBean> offlineDeviceList=new ArrayList<DeviceInfoBean>();
		offlineDeviceList.add(deviceInfoBean);
		logoutDevice(offlineDeviceList);

	}

	/**
	 * 添加设备
	 */
	public void addDevice(DeviceInfoBean deviceInfo)
	{
		synchronized(lock)
		{
			// contains relies on DeviceInfoBean.equals, unlike checkDeviceList, which compares
			// deviceId.
			if(!mListDeviceInfoBean.contains(deviceInfo))
			{
				mListDeviceInfoBean.add(deviceInfo);
			}
		}
	}
	/**
	 * LoginEx runs under the device's own lock, so two logins of the same bean never overlap.
	 * checkDeviceList puts the bean in the shared list before LoginEx, because onNotify only
	 * updates beans already in that list. Returns -1 without calling LoginEx when mLoginStatus is
	 * not 0.
	 */
	public long loginEquipment(DeviceInfoBean deviceInfo,boolean loginDemoDevice)
	{
		//登陆前查找是否存在待操作的设备
		checkDeviceList(deviceInfo);
		//登陆函数加锁，逐个添加设备
		synchronized(deviceInfo.getLock())
		{
			long ret=-1;
			LogUtil.i(debug, TAG, "【DeviceListManager.loginEquipment()"+"】【deviceInfo="+deviceInfo+",loginDemoDevice="+loginDemoDevice+"】");
			if(deviceInfo.getmLoginStatus() == 0){
				ret=mPlayerWrapper.LoginEx(deviceInfo,loginDemoDevice);

			}
			return ret;
		}
	}

	/**
	 * Case-insensitive match under lock; null when absent.
	 */
	public DeviceInfoBean getDeviceInfoBeanByDeviceId(String deviceId)
	{
		synchronized(lock)
		{
			DeviceInfoBean deviceInfoBean;
			for(int i=0;i<mListDeviceInfoBean.size();i++){
				deviceInfoBean=mListDeviceInfoBean.get(i);
				String deviceid=	deviceInfoBean.deviceId;
				if(deviceid.equalsIgnoreCase(deviceId))
				{
					return deviceInfoBean;

				}
			}
		}
		return null;
	}

	/**
	 * 获取设备登陆登出dwID的通用接口
	 * @param deviceId 设备ID
	 * @return 指定设备dwUserID，未找到设备时为0
	 */
	public int getlUserIDByDeviceId(String deviceId)
	{
		// Returns 0 when no device has this exact id, while a listed device reset by
		// setDeviceToLogout yields -1.
		int userId=0;
		synchronized(lock)
		{
			for(int i=0;i<mListDeviceInfoBean.size();i++){
				DeviceInfoBean infoBean= mListDeviceInfoBean.get(i);
				String deviceid=	infoBean.getDeviceId();
				if(deviceId.equals(deviceid))
				{
					userId=infoBean.getlUserID();
					break;

				}
			}
		}
		return userId;
	}

	/**
	 * Returns the first bean with an equal lUserID; beans reset by setDeviceToLogout hold -1, so
	 * searching for -1 returns the first of them.
	 */
	public DeviceInfoBean getDeviceInfoBeanByUserId(long lUserID)
	{
		synchronized(lock)
		{
			DeviceInfoBean deviceInfoBean;
			for(int i=0;i<mListDeviceInfoBean.size();i++){
				deviceInfoBean=mListDeviceInfoBean.get(i);
				if(deviceInfoBean.lUserID == lUserID)
				{
					return deviceInfoBean;
				}
			}
		}
		return null;
	}

	/**
	 * Channels come from ChannelListManager, and dwChannel is matched against each channel's
	 * dwChlIndex; null when none matches.
	 */
	public ChannelInfoBean getChannelInfoBeanByDeviceIdAndChannelId(String deviceID,int dwChannel)
	{
		synchronized(lock)
		{
			List<ChannelInfoBean> byDeviceId=ChannelListManager.getInstance().getChannelInfoByDeviceId(deviceID);
			ChannelInfoBean bean;
			for(int i=0;i<byDeviceId.size();i++){
				bean=byDeviceId.get(i);
				if(dwChannel == bean.getVideoChlDetailInfoBean().getDwChlIndex()){
					return bean;
				}
			}
		}
		return null;
	}

	/**
	 * Each incoming bean is rewritten in place: deviceId becomes its sn, loginType becomes 1,
	 * account credentials and uid are set, and both stream settings take the same default.
	 */
	public void loginAndSaveCloudDevice(final List<DeviceInfoBean> infoBeans, final Context mContext) {

		final String userId = StringUtils.getUserId(mContext);
		List<DeviceInfoBean> infoBeaList = new ArrayList<DeviceInfoBean>();
		for (int i = 0; i < infoBeans.size(); i++) {
			final DeviceInfoBean deviceInfo = infoBeans.get(i);
			//云升级设备ID等于升级sn
			deviceInfo.setDeviceId(deviceInfo.getSn());
			deviceInfo.setCloudUserName(StringUtils.getUserName(mContext));
			deviceInfo.setCloudPassWord(StringUtils.getPassWord(mContext));
			deviceInfo.setLoginType(1);
			deviceInfo.setRealPlayStream(PublicConst.DEFALET_NETDEV_REALPLAY_STREAM);
			deviceInfo.setPlayBackStream(PublicConst.DEFALET_NETDEV_REALPLAY_STREAM);
			deviceInfo.setUid(userId);
			infoBeaList.add(deviceInfo);
		}
		LocalDataModel.getInstance(mContext).saveDevices(infoBeaList, 1);

		EventBusUtil.getInstance().post(new ViewMessage(57364, null));
		EventBusUtil.getInstance().post(new ViewMessage(57386, null));
		EventBusUtil.getInstance().post(new ViewMessage(57400, null));


		// The devices logged in below are re-read from LocalDataModel for this user, not taken
		// from infoBeans.
		List<DeviceInfoBean> cloudDevices = LocalDataModel.getInstance(mContext).getCloudDevices(1, userId);
		int size = cloudDevices.size();
		for(int j=0;j<size;j++)
		{
			final DeviceInfoBean deviceInfoBean	=cloudDevices.get(j);

			long threadID=0;

			// An id absent from the map leaves threadID at 0, which means no earlier login thread
			// is recorded.
			if((Long)(ThreadToDeviceInfoBean.get(deviceInfoBean.getDeviceId()))!=null)
			{
				threadID=(Long)(ThreadToDeviceInfoBean.get(deviceInfoBean.getDeviceId()));
			}

			boolean bNeedLogin=true;

			//该设备的登录线程仍在运行时不再重复登录
			if(0 != threadID)
			{
				LogUtil.i(debug, TAG, "【DeviceListManager.loginAndSaveCloudDevice()】"+"threadID:"+ threadID);
				// Thread.getAllStackTraces() covers live threads, so finding the stored id means
				// the earlier login thread for this device is still running and no new one is
				// started.
				Set<Thread> ts = Thread.getAllStackTraces().keySet();
				for (Thread t : ts)
				{
					if(t.getId() == threadID)
					{
						bNeedLogin=false;
						LogUtil.i(debug, TAG, "【DeviceListManager.loginAndSaveCloudDevice()】"+"threadID found:"+ threadID);
						break;
					}
				}

				ThreadToDeviceInfoBean.remove(threadID);
			}

			if(bNeedLogin)
			{
				Thread th=new Thread()
				{
					public void run() {
						super.run();
						synchronized(deviceInfoBean.getLock())
						{
							// Credentials are refreshed from the current account just before the
							// login attempt.
							deviceInfoBean.setCloudUserName(StringUtils.getUserName(mContext));
							deviceInfoBean.setCloudPassWord(StringUtils.getPassWord(mContext));

							LogUtil.i(debug, TAG, "【DeviceListManager.loginAndSaveCloudDevice()】【deviceInfoBean=" + deviceInfoBean + "】");
							//云设备T值为空时不登录
							if (StringUtils.isEmpty(deviceInfoBean.getT())) {
								// An empty T value skips the login and only posts 57400.
								EventBusUtil.getInstance().post(new ViewMessage(57400, null));
							} else {
								// An unlisted id is logged in and added by loginEquipment; a
								// listed one is logged in only when the listed bean shows status
								// 0, but the reloaded bean, not the matched one, is the one passed
								// to loginEquipment.
								DeviceInfoBean deviceInfoBeanMatch = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(deviceInfoBean.getDeviceId());
								LogUtil.i(debug, TAG, "【DeviceListManager.loginAndSaveCloudDevice()】"+"【deviceInfoBeanMatch=" + deviceInfoBeanMatch + "】");
								if(deviceInfoBeanMatch == null)
								{
									loginEquipment(deviceInfoBean,false);
								}
								else
								{
									if(deviceInfoBeanMatch.getmLoginStatus() == 0)
									{
										LogUtil.e(debug, TAG, "【DeviceListManager.loginAndSaveCloudDevice()】 【Devices Status Logout】="+deviceInfoBean);
										loginEquipment(deviceInfoBean,false);
									}
								}
							}
						}
					}
				};
				th.start();
				// Recorded after start, so the next call can check whether this thread is still
				// alive.
				ThreadToDeviceInfoBean.put(deviceInfoBean.getDeviceId(),th.getId());
			}


		}

	}

	/**
	 * The long is narrowed to int before comparing, so only its low 32 bits take part; null when
	 * no bean matches.
	 */
	public String getDeviceIDBeanByUserId(long lUserID)
	{
		synchronized(lock)
		{
			DeviceInfoBean deviceInfoBean;
			for(int i=0;i<mListDeviceInfoBean.size();i++){
				deviceInfoBean=mListDeviceInfoBean.get(i);
				if(deviceInfoBean.getlUserID() == (int)lUserID)
				{
					return deviceInfoBean.getDeviceId();
				}
			}
		}
		return null;
	}


	/**
	 * 删除设备
	 * @param deviceInfoBean
	 */
	public void deleteDevice(DeviceInfoBean deviceInfoBean)
	{
		if(deviceInfoBean != null)
		{
			LogUtil.i(debug, TAG, "【DeviceListManager.deleteDevice()"+"】【deviceInfoBean="+deviceInfoBean+"】");
			synchronized(lock)
			{

				//删除设备
				for (int i = 0; i < mListDeviceInfoBean.size(); i++)
				{

					DeviceInfoBean infoBean = mListDeviceInfoBean.get(i);
					if(infoBean.getDeviceId().equalsIgnoreCase(deviceInfoBean.getDeviceId()))
					{
						// The loop breaks right after remove, so the shifted indexes are never
						// used; removing the entry does not log the device out.
						mListDeviceInfoBean.remove(infoBean);
						break;
					}
				}
			}

			//通道删除设备
			ChannelListManager.getInstance().deleteDevice(deviceInfoBean);
		}
	}

	/**
	 * 得到在线的设备
	 * @return
	 */
	public static List<DeviceInfoBean> getOnlineDevices()
	{
		// The returned list is new, but it holds the shared beans, so edits to them are visible
		// everywhere; null only when the shared list is null.
		List<DeviceInfoBean> listDeviceInfoBean = null;
		synchronized(lock)
		{
			if(mListDeviceInfoBean != null)
			{
				int size = mListDeviceInfoBean.size();
				listDeviceInfoBean=new ArrayList<DeviceInfoBean>();
				for(int i=0;i<size;i++)
				{
					DeviceInfoBean deviceInfoBean=mListDeviceInfoBean.get(i);
					if(deviceInfoBean.mLoginStatus == 1){
						listDeviceInfoBean.add(deviceInfoBean);
					}
				}
				return listDeviceInfoBean;
			}
		}

		return null;
	}

	/**
	 * 编辑设备信息
	 * @param deviceInfoBean
	 */
	public void editDevice(DeviceInfoBean deviceInfoBean) {

		if(deviceInfoBean != null)
		{
			LogUtil.i(debug, TAG, "【DeviceListManager.editDevice()"+"】【deviceInfoBean="+deviceInfoBean+"】");
			synchronized(lock)
			{
				//编辑设备
				for (int i = 0; i < mListDeviceInfoBean.size(); i++)
				{
					DeviceInfoBean infoBean = mListDeviceInfoBean.get(i);
					// Only N2, user name, password and both stream settings are copied onto the
					// listed bean, so its login status and user id stay as they were.
					if(infoBean.getDeviceId().equalsIgnoreCase(deviceInfoBean.getDeviceId()))
					{
						LogUtil.i(debug, TAG, "【DeviceListManager.editDevice()"+"】【infoBean="+infoBean+"】");
						infoBean.setN2(deviceInfoBean.getN2());
						infoBean.setsUserName(deviceInfoBean.getsUserName());
						infoBean.setsPassword(deviceInfoBean.getsPassword());
						infoBean.setRealPlayStream(deviceInfoBean.getRealPlayStream());
						infoBean.setPlayBackStream(deviceInfoBean.getPlayBackStream());
						break;
					}
				}
			}

			// ChannelListManager is told about the edit even when no listed bean matched.
			ChannelListManager.getInstance().editDevice(deviceInfoBean);
		}
	}


}
