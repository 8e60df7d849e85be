/*
 * Stores and reads the app's local records through one DAO per table: devices, favorite folders
 * with their channels, alarm events, and alarm push states. All of them hang off a lazily created
 * singleton that keeps the Context from its first getInstance call. Singleton creation,
 * saveDevices and saveEventbean all synchronize on the same static lock, so a cloud device save
 * and an event insert cannot interleave. Several methods join database rows with the in-memory
 * lists kept by ChannelListManager and DeviceListManager, for example to flag live channels that
 * are already in a favorite folder. A few getters return fixed lists built in code instead of
 * querying the database.
 */
package com.elladex.base.mvp.model;

import android.content.Context;

import com.elladex.base.mvp.model.interfacer.LocalDataInterface;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.dateTime.DateTimeBean;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.model.db.bean.AlarmPushStateBean;
import com.elladex.ezviewer.model.db.bean.ChannelBean;
import com.elladex.ezviewer.model.db.bean.EvenListBean;
import com.elladex.ezviewer.model.db.bean.FavoritesChannelBean;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.bean.ScreenShotBean;
import com.elladex.ezviewer.model.db.bean.YunTaiSpeedBean;
import com.elladex.ezviewer.model.db.dao.AlarmPushStateDao;
import com.elladex.ezviewer.model.db.dao.ChannelBeanDao;
import com.elladex.ezviewer.model.db.dao.DeviceInfoBeanDao;
import com.elladex.ezviewer.model.db.dao.EvenListDao;
import com.elladex.ezviewer.model.db.dao.FavoritesChannelDao;
import com.elladex.ezviewer.model.db.dao.FileManagerDao;
import com.elladex.ezviewer.model.db.dao.ScreeShotDao;
import com.elladex.ezviewer.model.db.dao.YunTaiDao;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.fenrora.airplayer.bean.NETDEVOptLogInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalDataModel extends CommonModel implements LocalDataInterface {
    private static final String TAG = "LocalDataModel";
    /**
     * The DAO fields are public, so other code can use them directly; they are all created
     * together in the constructor from the same Context.
     */
    public FileManagerDao mFmdao;
    public DeviceInfoBeanDao mDeviceInfoBeanDao;
    public ChannelBeanDao mChannelBeanDao;
    public FavoritesChannelDao mFavoritesChannelDao;
    public ScreeShotDao mScreeShotDao;
    public YunTaiDao yunTaiDao;
    public EvenListDao mEvenListDao;
    public AlarmPushStateDao mAlarmPushStateDao;
    private Context mContext;
    /**
     * Holds the single instance; set once in getInstance and never cleared here.
     */
    private static LocalDataModel localDataController;
    /**
     * Zero-length array used only as a monitor, shared by getInstance, saveDevices and
     * saveEventbean.
     */
    private static byte[] lock = new byte[0];
    /**
     * Passed as the first argument of every LogUtil call in this class.
     */
    private static final boolean debug = true;

    /**
     * Private so instances come only from getInstance; every DAO is built from the one context
     * passed in here.
     */
    private LocalDataModel(Context context) {
        this.mContext = context;
        mDeviceInfoBeanDao = new DeviceInfoBeanDao(mContext);
        mFmdao = new FileManagerDao(mContext);
        mChannelBeanDao = new ChannelBeanDao(mContext);
        mFavoritesChannelDao = new FavoritesChannelDao(mContext);
        mScreeShotDao = new ScreeShotDao(mContext);
        yunTaiDao = new YunTaiDao(mContext);
        mEvenListDao = new EvenListDao(mContext);
        mAlarmPushStateDao=new AlarmPushStateDao(mContext);
    }

    /**
     * A null context on the very first call returns null without caching anything, so a later call
     * with a real context still creates the instance. Once the instance exists, the context
     * argument is ignored.
     */
    public static LocalDataModel getInstance(Context context) {
        synchronized (lock) {
            if (localDataController == null) {
                if (context == null) {
                    return null;
                }
                localDataController = new LocalDataModel(context);
            }
            return localDataController;
        }
    }

    /**
     * Returns a new empty list on each call; no DAO is queried.
     */
    public List<FileManagerBean> getFilemanager() {
        List<FileManagerBean> list = new ArrayList<>();
        return list;
    }

    /**
     * Fixed list of the values 1, 3 and 5, with only the first flagged true; it is built fresh
     * each call, so callers may change it.
     */
    public List<ScreenShotBean> getScreeShotBean() {
        List<ScreenShotBean> list = new ArrayList<>();
        ScreenShotBean bean1 = new ScreenShotBean(1, true);
        ScreenShotBean bean2 = new ScreenShotBean(3, false);
        ScreenShotBean bean3 = new ScreenShotBean(5, false);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        return list;
    }

    /**
     * Fixed list of the values 1 through 9, where only 6 carries the true flag.
     */
    public List<YunTaiSpeedBean> getYunTaiBeans() {
        List<YunTaiSpeedBean> list = new ArrayList<>();
        YunTaiSpeedBean bean1 = new YunTaiSpeedBean(1, false);
        YunTaiSpeedBean bean2 = new YunTaiSpeedBean(2, false);
        YunTaiSpeedBean bean3 = new YunTaiSpeedBean(3, false);
        YunTaiSpeedBean bean4 = new YunTaiSpeedBean(4, false);
        YunTaiSpeedBean bean5 = new YunTaiSpeedBean(5, false);
        YunTaiSpeedBean bean6 = new YunTaiSpeedBean(6, true);
        YunTaiSpeedBean bean7 = new YunTaiSpeedBean(7, false);
        YunTaiSpeedBean bean8 = new YunTaiSpeedBean(8, false);
        YunTaiSpeedBean bean9 = new YunTaiSpeedBean(9, false);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
        list.add(bean9);
        return list;
    }

    /**
     * Builds ten beans with only N2 set, "Device0" to "Device9"; nothing is read from the
     * database.
     */
    public List<DeviceInfoBean> getDeviceFavorites() {
        List<DeviceInfoBean> mList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
            deviceInfoBean.setN2("Device" + i);
            mList.add(deviceInfoBean);
        }
        return mList;
    }

    /**
     * Same pattern as getDeviceFavorites with five beans named "Camear0" to "Camear4".
     */
    public List<DeviceInfoBean> getCamearFavorites() {
        List<DeviceInfoBean> mList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
            deviceInfoBean.setN2("Camear" + i);
            mList.add(deviceInfoBean);
        }
        return mList;
    }


    public boolean isCloudDeviceThere(DeviceInfoBean deviceInfoBean) {
        // Matches on serial number only; any matching row, whatever its uid or loginType, counts
        // as existing. The bean must be non-null.
        List<DeviceInfoBean> infoBeans = mDeviceInfoBeanDao.imQueryList("sn=?", new String[]{deviceInfoBean.getSn()});
        boolean exist = false;
        if (infoBeans.size() > 0) {
            exist = true;
        }
        return exist;
    }

    /**
     * @param infoBeans
     * @param deviceModel 1、云账号登录 ,其他、本地添加设备
     * @return
     */
    @Override
    public String saveDevices(List<DeviceInfoBean> infoBeans, int deviceModel) {
        // Stays null in cloud mode; only the local branch sets it.
        String hasExist = null;
        // Holding the shared lock keeps the delete-then-insert sequence for cloud devices from
        // interleaving with another save or an event insert.
        synchronized (lock) {
            if (deviceModel == 1) {
                // 云账号
                for (int i = 0; i < infoBeans.size(); i++) {
                    DeviceInfoBean deviceInfoBean = infoBeans.get(i);
                    LogUtil.i(debug, TAG, "【LocalDataModel.saveDevices()】【deviceInfoBean=" + deviceInfoBean + "】");
                    boolean deviceState = isCloudDeviceThere(deviceInfoBean);

                    // Deleting the old row by sn before the bulk insert leaves one row per serial.
                    // Example: two beans where the first sn is already stored; that row is removed
                    // and both beans are inserted, giving two rows, not three.
                    if (deviceState) {// 设备已经添加
                        // 先删除  然后更新
                        mDeviceInfoBeanDao.imDelete("sn=?", new String[]{deviceInfoBean.getSn()});
                    }
                    // Every cloud bean is tagged with deviceType 1 before insertion; the caller's
                    // beans are changed in place.
                    deviceInfoBean.setDeviceType(1);

                }
                // The insert runs only after the loop, so all stale rows are already gone when the
                // new ones are written.
                mDeviceInfoBeanDao.imInsertList(infoBeans);
                //保存报警状态
                saveAlarmPush(infoBeans);
            } else {
                //本地添加设备 已添加返回hasExist；未添加返回notExist；
                DeviceInfoBean deviceInfoBean = infoBeans.get(0);
                // Only the first bean is examined, and nothing is inserted in this branch; it just
                // reports whether a row with that IP exists. An empty list throws
                // IndexOutOfBoundsException.
                int count = mDeviceInfoBeanDao.imQueryCount("sDevIP=?", new String[]{deviceInfoBean.getsDevIP()});
                if (count > 0) {
                    hasExist = "hasExist";
                } else {
                    hasExist = "notExist";
                }
                LogUtil.i(debug, TAG, "【LocalDataModel.saveEquipmentList()】【local=" + deviceModel + "】");
            }
        }
        return hasExist;
    }
    /**
     *  保存本地添加的ipc,如添加过直接跳过.
     * @param entity
     */
    public void saveDeviceToDB(DeviceInfoBean entity) {
        // A null entity is ignored.
        if (entity == null) return;
        String ip = entity.getsDevIP();
        String port = String.valueOf(entity.getwDevPort());
        // Deduplicates on the IP and port pair, so the same IP with ports 8000 and 8001 yields two
        // rows. The port is converted to text for the selection argument.
        List<DeviceInfoBean> beans = mDeviceInfoBeanDao.imQueryList("sDevIP=? and wDevPort=?", new String[]{ip, port});
        if (beans.size() == 0) {
            mDeviceInfoBeanDao.imInsert(entity);
        }
    }

    /**
     * 获取设备列表
     *
     * @param uid
     * @return
     */
    @Override
    public List<DeviceInfoBean> getAllDeviceList(String uid) {
        // Also returns rows whose uid is 0, which is the value getUserId falls back to when no
        // user id is stored.
        List<DeviceInfoBean> queryList = mDeviceInfoBeanDao.imQueryList("uid=? or uid=0", new String[]{uid});
        LogUtil.i(debug, TAG, "【LocalDataModel.getEquipmentList()】【queryList=" + queryList + "】");
        return queryList;
    }

    public List<DeviceInfoBean> getAllDevice() {
        // Every device row, with no filter.
        List<DeviceInfoBean> queryList = mDeviceInfoBeanDao.imQueryList();
        return queryList;
    }

    /**
     * @param deviceId 要删除的设备Id
     * @return数据库中删除设备的个数
     */
    @Override
    public long deleteLocalDevice(String deviceId) {

        // Matches the deviceId column; deleteLocalDeviceById below matches the numeric id column
        // instead.
        long imDelete = mDeviceInfoBeanDao.imDelete("deviceId=?", new String[]{deviceId});
        LogUtil.i(debug, TAG, "【LocalDataModel.deleteLocalDevice()】【imDelete=" + imDelete + "】");
        return imDelete;
    }

    /**
     * @param deviceId 要删除的设备在数据库中的id
     * @return数据库中删除设备的个数
     */
    public long deleteLocalDeviceById(int deviceId) {

        // The int id is turned into text for the selection argument.
        long imDelete = mDeviceInfoBeanDao.imDelete("id=?", new String[]{deviceId + ""});
        return imDelete;
    }

    @Override
    public void modifyLocalDeviceName(String name, int id, String ip) {
        // Two separate UPDATEs keyed on the row id: one sets column n, the other sets sDevIP.
        mDeviceInfoBeanDao.execSql("update Device set n=? where id=?", new Object[]{name, id});
        mDeviceInfoBeanDao.execSql("update Device set sDevIP=? where id=?", new Object[]{ip, id});

    }

    public void modifyLocalDeviceName(String name, String deviceId) {
        // Sets column n, keyed on deviceId rather than on the row id.
        mDeviceInfoBeanDao.execSql("update Device set n=? where deviceId=?", new Object[]{name, deviceId});
    }

    /**
     * 修改本地添加的设备
     *
     * @param deviceBean
     */
    public void modifyLocalDevice(DeviceInfoBean deviceBean) {
        // Returns without writing anything when the deviceId, user name or password is empty. N2
        // is not checked, so an empty name can still be written.
        if (StringUtils.isEmpty(deviceBean.getDeviceId()) || StringUtils.isEmpty(deviceBean.getsUserName())
                || StringUtils.isEmpty(deviceBean.getsPassword()) || StringUtils.isEmpty(deviceBean.getRealPlayStream() + "")
                || StringUtils.isEmpty(deviceBean.getPlayBackStream() + "")) {
            return;
        }

        // Each column is set by its own UPDATE keyed on deviceId; every matching row is affected.
        mDeviceInfoBeanDao.execSql("update Device set n2=? where deviceId=?", new Object[]{deviceBean.getN2(), deviceBean.getDeviceId()});
        mDeviceInfoBeanDao.execSql("update Device set sUserName=? where deviceId=?", new Object[]{deviceBean.getsUserName(), deviceBean.getDeviceId()});
        mDeviceInfoBeanDao.execSql("update Device set sPassword=? where deviceId=?", new Object[]{deviceBean.getsPassword(), deviceBean.getDeviceId()});
        mDeviceInfoBeanDao.execSql("update Device set realPlayStream=? where deviceId=?", new Object[]{deviceBean.getRealPlayStream(), deviceBean.getDeviceId()});
        mDeviceInfoBeanDao.execSql("update Device set playBackStream=? where deviceId=?", new Object[]{deviceBean.getPlayBackStream(), deviceBean.getDeviceId()});
    }

    /**
     * 修改数据库中设备预览/回放码流
     */
    public void modifyCloudDeviceStream(DeviceInfoBean deviceBean) {
        // Unlike modifyLocalDevice there is no guard here; both stream columns are written as
        // given.
        mDeviceInfoBeanDao.execSql("update Device set realPlayStream=? where deviceId=?", new Object[]{deviceBean.getRealPlayStream(), deviceBean.getDeviceId()});
        mDeviceInfoBeanDao.execSql("update Device set playBackStream=? where deviceId=?", new Object[]{deviceBean.getPlayBackStream(), deviceBean.getDeviceId()});
    }

    /**
     * 获取本地设备列表
     */
    public List<DeviceInfoBean> getLocalDeviceList() {

        // loginType "0" selects locally added devices; getCloudDevices takes the same code as a
        // parameter.
        String selection = "loginType=?";
        String[] selectionArgs = new String[]{"0"};
        List<DeviceInfoBean> list = mDeviceInfoBeanDao.imQueryList(selection, selectionArgs);
        LogUtil.i(debug, TAG, "【LocalDataModel.getLocalEquipmentList()】【list=" + list + "】");
        return list;
    }

    /**
     * 按设备IP将DeviceInfoBean里的ID写入deviceId
     *
     * @param deviceInfoBean
     */
    @Override
    public void upDateDeviceInfo(DeviceInfoBean deviceInfoBean) {
        // getInstance returns this same singleton, so this is mDeviceInfoBeanDao. The bean's id is
        // written into deviceId for every row that shares its sDevIP.
        getInstance(mContext).mDeviceInfoBeanDao
                .execSql("update Device set deviceId=? where sDevIP=?",
                        new Object[]{deviceInfoBean.getId(), deviceInfoBean.getsDevIP()});
    }

    /**
     * Writes column n2 from the bean; the overload below writes column n.
     */
    public void upDateDeviceName(DeviceInfoBean deviceInfoBean) {
        getInstance(mContext).mDeviceInfoBeanDao
                .execSql("update Device set n2=? where deviceId=?",
                        new Object[]{deviceInfoBean.getN2(), deviceInfoBean.getDeviceId()});
    }

    public void upDateDeviceName(String deviceId, String name) {
        getInstance(mContext).mDeviceInfoBeanDao
                .execSql("update Device set n=? where deviceId=?",
                        new Object[]{name, deviceId});
    }


    @Override
    public void saveFavoritesChannel(FavoritesChannelBean fBean, ChannelBean channelBean) {
        // 先查询数据库是否有相同的自定义收藏夹名称
        List<FavoritesChannelBean> fBeans = mFavoritesChannelDao.imQueryList("favoritesName=?", new String[]{fBean.getFavoritesName()});

        LogUtil.i(debug, TAG, "【LocalDataModel.saveFavoritesChannel()】【fBeans=" + fBeans.size() + "】");
        if (fBeans.size() < 1) {
            // The new folder's row id, narrowed to int, becomes the channel's correlationId and
            // links the channel to the folder. When the name already exists, neither the folder
            // nor the channel is saved and the case is only logged.
            int correlationId = (int) mFavoritesChannelDao.imInsert(fBean);
            channelBean.setCorrelationId(correlationId);
            mChannelBeanDao.imInsert(channelBean);
        } else {
            LogUtil.i(debug, TAG, "【LocalDataModel.saveFavoritesChannel()】【fBeans=已有该命名收藏夹】");
        }
    }

    public long saveFavoritesChannel(FavoritesChannelBean fBean, List<ChannelBean> channelBeanList, String uid) {
        // Stays 0 when a folder with this name already exists for the uid, so a return of 0 means
        // nothing was saved.
        long correlationId = 0;
        // 先查询数据库是否有相同的自定义收藏夹名称
        List<FavoritesChannelBean> fBeans = mFavoritesChannelDao.imQueryList("favoritesName=? and uid=?", new String[]{fBean.getFavoritesName(), uid});
        // Unlike the single-channel overload, the duplicate check here is scoped to the given uid.
        if (fBeans.size() == 0) {
            correlationId = mFavoritesChannelDao.imInsert(fBean);
            for (int i = 0; i < channelBeanList.size(); i++) {
                ChannelBean channelBean = channelBeanList.get(i);
                channelBean.setCorrelationId((int) correlationId);
                // Channels without a grid slot (-1) take their list position. Example: [A(-1),
                // B(4), C(-1)] ends as A=0, B=4, C=2.
                if (channelBean.idInGrid == -1) {
                    channelBean.setIdInGrid(i);
                }
            }
            // The caller's ChannelBean objects were changed in place before this bulk insert.
            mChannelBeanDao.imInsertList(channelBeanList);
        } else {
            LogUtil.i(debug, TAG, "【LocalDataModel.saveFavoritesChannel()】【fBeans=已有该命名收藏夹】");
        }
        return correlationId;
    }

    public String getUserId() {
        // A missing user id falls back to "0", which getAllDeviceList also matches through its
        // uid=0 clause.
        String uid = StringUtils.getUserId(mContext);

        if (uid == null)
            uid = "0";
        return uid;
    }

    /**
     * 获取设备以及通道 标示出已经收藏的通道
     *
     * @param uid 用户的id
     * @return
     */
    public List<DeviceBean> getDeviceListForFavorate(String uid) {

        List<DeviceBean> deviceList = null;
        // Uses a separate ChannelBeanDao instance here, not the shared mChannelBeanDao.
        ChannelBeanDao channelBeanDao = new ChannelBeanDao(mContext);
        List<ChannelBean> channelList = channelBeanDao.getChannelList(uid);
        LogUtil.i(debug, TAG, "【LocalDataModel.getDeviceListForFavorate()】【channelList=" + channelList + "】");
        //获取设备列表
        List<DeviceInfoBean> equipmentList = getInstance(mContext).getAllDeviceList(getInstance(mContext).getUserId());
        // Returns null when the DAO yields no list.
        if (equipmentList == null || equipmentList.size() < 0) {
            return null;
        }
        deviceList = new ArrayList<>();
        for (int i = 0; i < equipmentList.size(); i++) {
            DeviceInfoBean deviceInfoBean = equipmentList.get(i);
            String deviceId = deviceInfoBean.getDeviceId();
            // Channels come from the in-memory ChannelListManager, not from the database; the
            // returned list must be non-null.
            List<ChannelInfoBean> clist = ChannelListManager.getInstance().getChannelInfoByDeviceId(deviceId);
            List<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
            for (int j = 0; j < clist.size(); j++) {
                ChannelInfoBean channelInfoBean = clist.get(j);
                // isFavorate is recomputed against the saved favorites on each call, and isChecked
                // is cleared so every selection starts unchecked.
                if (channelBeanDao.isContain(channelList, channelInfoBean)) {
                    channelInfoBean.isFavorate = true;
                } else {
                    channelInfoBean.isFavorate = false;
                }
                channelInfoBean.isChecked = false;
                channelInfoBeans.add(channelInfoBean);
            }
            // One DeviceBean per device row, in the same order as the query result.
            DeviceBean deviceBean = new DeviceBean(deviceInfoBean, channelInfoBeans);
            deviceList.add(deviceBean);
        }
        LogUtil.i(debug, TAG, "【LocalDataModel.getDeviceListForFavorate()】【deviceList=" + deviceList + "】");
        return deviceList;
    }

    @Override
    public List<FavoritesChannelBean> getFavoritesChannelListById(String uid) {

        List<FavoritesChannelBean> fBeans = mFavoritesChannelDao.imQueryList("uid=?", new String[]{uid});
        return fBeans;
    }


    @Override
    public void deleteFavoritesChannel(int channelBeanId) {

        // Removes one channel row by its id; the folder row itself is left alone.
        long imDelete = mChannelBeanDao.imDelete(channelBeanId);
        LogUtil.i(debug, TAG, "【LocalDataModel.deleteFavoritesChannel()】【imDelete=" + imDelete + "】");
    }

    @Override
    public long deleteFavorites(int id) {

        LogUtil.i(debug, TAG, "【LocalDataModel.deleteFavorites()】【id=" + id + "】");
        // The folder row is deleted first, then its channels through correlationId. The return
        // value counts only the channel rows removed.
        mFavoritesChannelDao.imDelete(id);
        long imDelete = mChannelBeanDao.imDelete("correlationId=?", new String[]{id + ""});
        return imDelete;
    }

    @Override
    public void modifyFavoritesName(int id, String newName) {

        // Renames by id, with no check for a duplicate name, unlike saveFavoritesChannel.
        mFavoritesChannelDao.execSql("update FavoritesChannel set favoritesName = ? where id=?", new Object[]{newName, id});
    }

    public List<ChannelBean> getFavoritesChannelById(int Id) {

        // A folder's channels are the rows whose correlationId equals the folder id.
        List<ChannelBean> list = mChannelBeanDao.imQueryList("correlationId=?", new String[]{Id + ""});
        return list;
    }

    public boolean isHaveDemo() {
        // True when any stored device has this fixed IP address.
        List<DeviceInfoBean> imQueryList = getInstance(mContext).mDeviceInfoBeanDao.imQueryList("sDevIP = ?", new String[]{"203.0.113.10"});
        LogUtil.i(debug, TAG, "【LocalDataModel.isHaveDemo()】【imQueryList=" + imQueryList + "】");
        return imQueryList.size() > 0 ? true : false;
    }
    //获取云端的设备列表

    /**
     * @param i 0 ,本地的。 1,云帐号
     * @param uid
     */
    @Override
    public List<DeviceInfoBean> getCloudDevices(int i, String uid) {
        // Both arguments are passed as text; per the doc comment, 0 selects local devices and 1
        // cloud-account devices.
        List<DeviceInfoBean> imQueryList = mDeviceInfoBeanDao.imQueryList("loginType=? and uid = ?", new String[]{i + ""
                , uid});
        LogUtil.i(debug, TAG, "【LocalDataModel.getCloudDevices()】【imQueryList=" + imQueryList + "】");
        return imQueryList;

    }

    @Override
    public int getAlarmDevicelUserId(String des) {
        String sn = null;
        int lUserID = 0;
        try {
            // The sn field is read from the JSON text; a parse failure is only printed and the
            // query still runs.
            JSONObject jsonObject = new JSONObject(des);
            sn = jsonObject.getString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<DeviceInfoBean> dList = mDeviceInfoBeanDao.imQueryList("sn=?", new String[]{sn});
        // Each pass overwrites lUserID, so the value for the last matching row wins; the result is
        // 0 when no row matches. The user id comes from DeviceListManager's in-memory state.
        for (int i = 0; i < dList.size(); i++) {
            DeviceInfoBean deviceInfoBean = dList.get(i);
            lUserID = DeviceListManager.getInstance().getlUserIDByDeviceId(deviceInfoBean.getDeviceId());
        }

        return lUserID;
    }

    /**
     * 将报警信息存入数据库，相同的报警只保存一次
     *
     * @param mContext
     * @param uid            uid
     * @param optLogInfoBean 报警信息
     */
    public void saveEventbean(Context mContext, String uid, NETDEVOptLogInfoBean optLogInfoBean) {
        // Shares the lock with saveDevices, so the duplicate check and the insert run as one unit.
        synchronized (lock) {
            LogUtil.i(debug, TAG, "【LocalDataModel.saveEventbean()】【 Start】");
            //获取对应devicebean
            String deviceId = optLogInfoBean.getDeviceID();
            // Name and serial come from DeviceListManager's in-memory list. If the device is not
            // there, both stay empty strings and the event is still saved.
            DeviceInfoBean deviceInfoBean = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(deviceId);
            LogUtil.i(debug, TAG, "【LocalDataModel.saveEventbean()】【deviceInfoBean=" + deviceInfoBean + "】");
            String deviceName = "";
            String sn = "";
            if (deviceInfoBean != null) {
                deviceName = deviceInfoBean.getN2();
                sn = deviceInfoBean.getSn();
            }
            EvenListBean eventBean = new EvenListBean();
            DateTimeBean stTime = optLogInfoBean.getStTime();

            // Integer division truncates to whole seconds; for example 1234567 ms becomes 1234000.
            // Because the value is stored as text, the duplicate check below compares the same
            // string.
            String time = (TimeFormatePresenter.getlongTimeFrom(stTime) / 1000 * 1000) + "";

            eventBean.setSn(sn);
            eventBean.setUid(uid);
            eventBean.setDeviceId(deviceId);
            eventBean.setDeviceName(deviceName);
            eventBean.setEnMainType(optLogInfoBean.getEnMainType());
            eventBean.setEnSubType(optLogInfoBean.getEnSubType());
            eventBean.setDwChannel(optLogInfoBean.getDwChannel());
            eventBean.setlUserID(optLogInfoBean.getlUserID());
            eventBean.setAlertTime(time);
            // A failure while building the title is only printed, so the event is still saved
            // without one.
            try {
                eventBean.setAlertTitle(deviceName + mContext.getString(R.string.alarm_comming));
            } catch (Exception e) {
                e.printStackTrace();
            }
            eventBean.setAtype(optLogInfoBean.getEnMainType() + "");
            eventBean.setCheckShow(true);

            // The duplicate key is deviceId, uid, second-truncated time, main type and sub type. A
            // second report of the same alarm within the same second therefore gives count 1 and
            // is not inserted.
            String[] strings = new String[]{deviceId, uid, time, optLogInfoBean.getEnMainType() + "", optLogInfoBean.getEnSubType() + ""};
            int count = mEvenListDao.imQueryCount("deviceId=? and uid=? and alertTime=? and enMainType=? and enSubType=?",strings);
            if(count==0) {
                LogUtil.e(debug, TAG, "【LocalDataModel.saveEventbean()】【bean=" + eventBean + "】");
                mEvenListDao.imInsert(eventBean);
            }
            LogUtil.i(debug, TAG, "【LocalDataModel.saveEventbean()】【 End】");
        }
    }

    /*
    *获取 evenlistbean
    * */
    @Override
    public List<EvenListBean> getEvenListBeanInfo(String Uid) {

        // Returns at most 50 rows for the uid whose isDelete column holds the text "false", newest
        // alertTime first.
        List<EvenListBean> evenListBeans = mEvenListDao.imQueryList(null, "uid=? and isDelete=?",
                new String[]{Uid, "false"}, null, null, "alertTime desc", "50");
        return evenListBeans;
    }

    /**
     * 删除相关警报消息
     *
     * @param deviceId
     */
    public void deleteEvents(String deviceId) {

        // An empty deviceId deletes nothing.
        if (!StringUtils.isEmpty(deviceId)) {
            mEvenListDao.imDelete("deviceId=?", new String[]{deviceId + ""});
        }

    }

    /**
     * 获取未读的消息，用于报警消息小圆点
     *
     * @param uid
     * @return
     */
    public List<EvenListBean> getEvenListIsread(String uid) {
        // Unread means isRead and isDelete both hold "false"; at most 50 rows are returned, newest
        // first.
        List<EvenListBean> evenListBeans = mEvenListDao.imQueryList(null, "uid=? and isRead=? and isDelete=?",
                new String[]{uid, "false", "false"}, null, null, "alertTime desc", "50");
        return evenListBeans;
    }

    /**
     * 获取EvenListBean 最新的一条 例如：其中的alertTime
     *
     * @param uid
     * @return
     */
    public DateTimeBean getEvenListLastTimeBean(String uid, String deviceId) {
        DateTimeBean s = null;
        // The limit "1" together with descending alertTime returns only the newest event for this
        // user and device.
        List<EvenListBean> evenListBeans = mEvenListDao.imQueryList(null, "uid=? and deviceId=?",
                new String[]{uid, deviceId}, null, null, "alertTime desc", "1");

        if (evenListBeans.size() == 0) {
            return null;
        } else {
            String last = evenListBeans.get(0).alertTime;
            // The stored millisecond text is parsed and 8*60*60*1000 = 28,800,000 ms (eight hours)
            // is subtracted; for example a stored 28800000 becomes 0. The formatted string is only
            // logged.
            String lastTimeStr = TimeFormatePresenter.formateTimeDayToString(Long.parseLong(last) - 8*60*60*1000, "yyyy-MM-dd HH:mm:ss");
            LogUtil.e(debug, TAG, "【LocalDataModel.getEvenListLastTimeBean()】【数据库中最新的时间===>last timestr="
                    + lastTimeStr + "】");
            // The returned bean is built from the same shifted value; Long.parseLong throws if
            // alertTime is not numeric text.
            s = TimeFormatePresenter.getTimeBean(Long.parseLong(last) - 8*60*60*1000);
            return s;
        }
    }

    /**
     * 更新报警状态
     *
     * @param sn
     * @param state
     */
    @Override
    public void saveAlarmPushState(String sn, boolean state) {
        // The state is written as the text "true" or "false" for the row with this serial.
        mAlarmPushStateDao.imUpdate("update AlarmPushStateBean set state=? where sn=?", new String[]{state + "", sn});
    }

    /**
     * 删除报警状态信息数据库
     */
    public void deleteAlarmPushDB() {
        mAlarmPushStateDao.imDeleteAll();
    }

    /**
     * 保存云账号登陆设备报警状态
     *
     * @param infoBeans
     */
    @Override
    public void saveAlarmPush(List<DeviceInfoBean> infoBeans) {
        // A row is created only for a serial that has none yet, so existing push states survive
        // repeated cloud saves. A new row gets whatever state the bean starts with.
        for (int i = 0; i < infoBeans.size(); i++) {
            DeviceInfoBean deviceInfoBean = infoBeans.get(i);
            String sn = deviceInfoBean.getSn();
            List<AlarmPushStateBean> imQueryList = mAlarmPushStateDao.imQueryList("sn=?", new String[]{sn});
            if (imQueryList.size() < 1) {// 数据库无此报警状态信息
                AlarmPushStateBean alarmPushStateBean = new AlarmPushStateBean();
                alarmPushStateBean.setSn(sn);
                long imInsert = mAlarmPushStateDao.imInsert(alarmPushStateBean);
                LogUtil.i(debug, TAG, "【LocalDataModel.saveAlarmPush()】【imInsert=" + imInsert + "】");
            }
        }
    }

    /**
     * 获取设备报警推送状态
     *
     * @param sn 设备唯一识别码
     * @return
     */
    @Override
    public AlarmPushStateBean getAlarmPushState(String sn) {
        AlarmPushStateBean pushStateBean = null;
        // Returns the first row when several share the serial, or null when none does.
        List<AlarmPushStateBean> imQueryList = mAlarmPushStateDao.imQueryList("sn=?", new String[]{sn});
        if (imQueryList.size() > 0) {
            pushStateBean = imQueryList.get(0);
        }
        return pushStateBean;
    }

    @Override
    public void deleteAlarmPushState(String sn) {
        mAlarmPushStateDao.imDelete("sn=?", new String[]{sn});

    }

    /**
     * 获取云账号登陆 设备信息
     *
     * @param sn 设备序列号
     */
    @Override
    public DeviceInfoBean getCloudDeviceBySn(String sn) {
        DeviceInfoBean deviceInfoBean = null;
        // Returns the first row with this serial or null; it does not filter on loginType.
        List<DeviceInfoBean> list = mDeviceInfoBeanDao.imQueryList("sn=?", new String[]{sn});
        if (list.size() > 0) {
            deviceInfoBean = list.get(0);
        }
        LogUtil.i(debug, TAG, "【LocalDataModel.getCloudDeviceBySn()】【deviceInfoBean=" + deviceInfoBean + "】");
        return deviceInfoBean;
    }

    /**
     * 删除所有云账号设备信息
     */
    @Override
    public void deleteAllCloudDevice() {
        // Removes only rows with loginType "1"; locally added devices (loginType "0") stay.
        long imDelete = mDeviceInfoBeanDao.imDelete("loginType=?", new String[]{"1"});
        LogUtil.i(debug, TAG, "【LocalDataModel.deleteAllCloudDevice()】【imDelete=" + imDelete + "】");
    }

    /*
    删除 对应deviceId 下所有的FavoritesChannelBean 并不删除收藏夹名称
     */
    @Override
    public void deleteFavoritesChannel(String deviceId) {

        if (!StringUtils.isEmpty(deviceId)) {
            // Deletes channel rows in all folders that belong to this device; empty deviceId
            // values are skipped.
            long imDelete = mChannelBeanDao.imDelete("deviceId=?", new String[]{deviceId});
            LogUtil.i(debug, TAG, "【LocalDataModel.deleteFavoritesChannel()】【imDelete=" + imDelete + "】");
        }
    }

    /**
     * @param deviceId 设备Id
     * @return数据库中该deviceId的设备个数
     */
    public int getDeviceByDeviceId(String deviceId) {
        // Counts matches by loading the full rows.
        List<DeviceInfoBean> deviceInfoBeans = mDeviceInfoBeanDao.imQueryList("deviceId=?", new String[]{deviceId});
        return deviceInfoBeans.size();
    }

    //查询该deviceId的设备个数
    public int queryDevice(String deviceId) {
        int count = 0;
        // Same query as getDeviceByDeviceId, but a null result counts as 0.
        List<DeviceInfoBean> queryDevice = mDeviceInfoBeanDao.imQueryList("deviceId=?", new String[]{deviceId});
        if (queryDevice != null) {
            count = queryDevice.size();
        }
        return count;
    }


}
