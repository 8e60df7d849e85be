/*
 * Drives one form that adds a new camera device or edits an existing one, either as a cloud device
 * bound by registration code (P2P) or as a LAN device reached by address and port. The Save and
 * Start Live clicks read the form into fields, then branch on addType, login state and edit mode.
 * The cloud path sends a bind or rename request, and the APIMessage handler continues from the
 * reply. The local path builds a DeviceInfoBean, rejects an address and port already stored, and
 * starts a background login. The ViewMessage handler then saves the device, hands its channels to
 * the live-view list and finishes. The fields isSaving, deviceId, bean and isEditMode carry that
 * state from the click to the later callbacks.
 */
package com.elladex.ezviewer.controller.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.AppConster;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbInputRules;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.AbStrUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.NetworkUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.model.http.bean.BindEquipmentBean;
import com.elladex.ezviewer.model.http.bean.ModifyDeviceName;
import com.elladex.ezviewer.presenter.DeviceInfoPresenter;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.elladex.ezviewer.utils.ErrorCodeUtils;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;
import com.lanvitia.play.utils.RealPlayChannel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The annotation framework injects every ViewById field, routes the Click methods and calls main()
 * once the views are bound, so none of these fields can be used before then.
 */
@EActivity(R.layout.act_add_device)
public class AddDeviceAct extends FragActBase implements AppConster {


    private static final String TAG = AddDeviceAct.class.getSimpleName();
    /**
     * Passed as the first argument to every LogUtil.i call in this class.
     */
    private static final boolean debug = true;

    @ViewById(R.id.aaeAddress)
    EditText etAddress;

    @ViewById(R.id.aaeName)
    EditText etName;

    @ViewById(R.id.aaePsaaName)
    EditText etPassWord;

    @ViewById(R.id.aaePort)
    EditText etPort;

    @ViewById(R.id.aaeRegistrationCode)
    EditText etRegistrationCode;

    @ViewById(R.id.aaeUserName)
    EditText etUserName;

    @ViewById(R.id.aaePlayBackType)
    TextView tvPlayBackType;

    @ViewById(R.id.aaeLiveType)
    TextView tvRealLiveType;

    @ViewById(R.id.aaeAddWay)
    TextView tvaddWay;


    @ViewById(R.id.aadTitle)
    TextView tvTitle;

    @ViewById(R.id.aaePalyBack)
    RelativeLayout relPalyBack;

    @ViewById(R.id.aaeLive)
    RelativeLayout relLive;

    @ViewById(R.id.relPassWord)
    RelativeLayout relPassWord;

    @ViewById(R.id.aaeStartLive)
    Button mStartLive;

    @ViewById(R.id.aaeSelectAddWay)
    RelativeLayout relSelectAddWay;

    @ViewById(R.id.relAddress)
    RelativeLayout relAddress;

    @ViewById(R.id.relPort)
    RelativeLayout relPort;

    @ViewById(R.id.relRegistrationCode)
    RelativeLayout relRegistrationCode;

    @ViewById(R.id.relUseraName)
    RelativeLayout relUseraName;

    @ViewById(R.id.relative1)
    View mRelative1;

    @ViewById((R.id.aaeBack))
    View mAaeBack;

    @ViewById((R.id.aaeSave))
    View mAaeSave;

    @ViewById((R.id.aaeStartLive))
    View mAaeStartLive;

    @ViewById(R.id.aaeSave)
    LinearLayout relSave;

    @ViewById(R.id.aaeScanning)
    RelativeLayout relScanning;

    /**
     * The values 0 and 1 match the item positions of the addDeviceType array, which selectAddType
     * maps straight to these constants.
     */
    private static final int ADD_TYPE_P2P = 0;
    private static final int ADD_TYPE_IP = 1;
    private static final int LOCAL_DEVICE = 1;
    private static final int CLOND_DEVICE = 0;
    private String[] addDeviceType;
    private String[] streamType;
    /**
     * Set by initData and selectAddType; the click handlers and the ViewMessage handler branch on
     * it.
     */
    private int addType = ADD_TYPE_P2P;
    /**
     * Stream values are used directly as indexes into streamType. selectStreamType only produces 1
     * to 3, and loaded devices supply their own stored values.
     */
    private int playBackStream;
    private int realPlayStream;
    /**
     * isEditMode is set when the intent carries a device. isEditSave marks an edit whose address
     * or port changed, so it is handled as a new device. isSaving separates Save (true) from Start
     * Live (false) for the async callbacks.
     */
    private boolean isEditMode = false;
    private boolean isEditSave = false;
    private boolean isLogin;
    private boolean isSaving = true;
    private boolean isEditCloud = false;
    private static final int TYPE_REALPLAY_STREAM = 1;
    private static final int TYPE_PLAYBACK_STREAM = 2;

    /**
     * Holds the "local" string extra. A non-null value opens the form in IP mode, and after a LAN
     * save the 41003 handler posts two extra messages.
     */
    private String extra;

    /**
     * Keeps the trimmed new name from saveEditCloudDevice so that the 40983 reply can copy it into
     * infoBean.
     */
    private String equipmentName;
    /**
     * The device being edited, read from the intent in initData; it stays null when a device is
     * being added.
     */
    private DeviceInfoBean infoBean;
    /**
     * The id of the device this screen waits on: the registration code for cloud devices, or the
     * kept or timestamp id for local ones. The handlers for 40996, 41000 and 41003 compare
     * incoming ids with it.
     */
    private String deviceId;
    /**
     * The local device built by addLocalInfo. The 41003 handler saves it, and saveEditLocalDevice
     * nulls it first to detect a refused build.
     */
    private DeviceInfoBean bean;

    @Click(R.id.aaeBack)
    void clickBack(){
        finish();
    }
    @Click(R.id.aaeAddWay)
    void clickAddWay(){
        selectAddType();
    }
    @Click(R.id.aaeScanning)
    void clickScanning(){
        openAct(QRCodeScanAct.class, true);
    }

    @Click(R.id.aaeLiveType)
    void clickLiveType(){
        // The second argument tells the dialog which stream field to update, besides the label
        // passed as the first.
        selectStreamType(tvRealLiveType, TYPE_REALPLAY_STREAM);
    }

    @Click(R.id.aaePlayBackType)
    void clickPlayBackType(){
        selectStreamType(tvPlayBackType, TYPE_PLAYBACK_STREAM);
    }

    @Click(R.id.aaeStartLive)
    void clickStartLive(){
        // isLogin is re-read here, as in clickSave(), so a login done meanwhile takes effect.
        if (NetworkUtil.isConnect(mContext)) {
            isLogin = SharedXmlUtil.getInstance(mContext).read(KeysConster.isLogin, false);
            getInputInfo();
            // Set before any save call, because the login callbacks that run later read it to
            // choose between previewing and only saving.
            isSaving = false;
            if (addType == ADD_TYPE_P2P) {
                if (!isLogin){
                    showAskDialog();
                } else {
                    saveCloudDevice();
                }

            } else if (addType == ADD_TYPE_IP) {
                saveLocalDevice();
            }
        } else {
            ToastUtil.shortShow(mContext, R.string.net_none);
        }

    }

    @Click(R.id.aaeSave)
    void clickSave(){
        if (NetworkUtil.isConnect(mContext)) {
            isLogin = SharedXmlUtil.getInstance(mContext).read(KeysConster.isLogin, false);
            getInputInfo();
            isSaving = true;
            if (addType == ADD_TYPE_P2P) {
                if (!isLogin){
                    showAskDialog();
                } else if (isEditMode) {
                    saveEditCloudDevice();
                } else {
                    saveCloudDevice();
                }

            } else if (addType == ADD_TYPE_IP) {
                if (isEditMode) {
                    saveEditLocalDevice();
                } else {
                    saveLocalDevice();
                }
            }
        } else {
            ToastUtil.shortShow(mContext, R.string.net_none);
        }
    }

    /**
     * Button id 1 opens the cloud account screen with loginClose set to "true". Any other button
     * id is ignored by this listener.
     */
    private void showAskDialog() {

        DialogUtil.showAskDialog(mContext,
                R.string.dialog_title_notify,
                R.string.dialog_add_device_no_login,
                R.string.determine,
                R.string.cancel,
                new DialogUtil.OnClickDialogBtnListenner() {
                    @Override
                    public void onClickDialogBtn(int btnId) {
                        switch (btnId) {
                            // 确定
                            case 1:
                                Intent intent = new Intent();
                                intent.putExtra(KeysConster.loginClose, "true");
                                openAct(intent, CloudAccountAct.class, true);

                                break;
                        }
                    }
                }, true);
    }

    @AfterViews
    void main(){
        isLogin = SharedXmlUtil.getInstance(mContext).read(KeysConster.isLogin, false);
        initData();
    }



    /**
     * Validates the new name, then needs both stored account credentials; if either is empty the
     * method does nothing and shows no toast. An unchanged name only updates the stream choices
     * locally and finishes without a network call. A changed name goes to deviceOperation, and the
     * 40983 reply completes it.
     */
    private void saveEditCloudDevice() {
        isEditCloud = true;

        equipmentName = etName.getText().toString().trim();
        if (AbStrUtil.isNameSpecification(equipmentName)) {
            String userPass = SharedXmlUtil.getInstance(mContext).read(KeysConster.password, null);
            String userName = SharedXmlUtil.getInstance(mContext).read(KeysConster.username, null);
            if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(userPass)) {
                if (equipmentName.equals(infoBean.getN2())) {
                    SharedXmlUtil sharedXmlUtil = SharedXmlUtil
                            .getInstance(this);
                    LogUtil.i(debug, TAG, "【AddDeviceAct.saveCloudDevice()】"
                            + "【realPlayStream=" + realPlayStream
                            + ",playBackStream=" + playBackStream + "】");
                    // The keys are the serial followed by a fixed suffix, for example serial 123
                    // gives "123tvRealLiveType". These are the same keys showCloudDevice reads
                    // back, with 3 as its default.
                    sharedXmlUtil.write(infoBean.getSn() + "tvRealLiveType",
                            realPlayStream);
                    sharedXmlUtil.write(infoBean.getSn() + "tvPlayBackType",
                            playBackStream);

                    infoBean.setRealPlayStream(realPlayStream);
                    infoBean.setPlayBackStream(playBackStream);

                    LocalDataModel.getInstance(mContext).modifyCloudDeviceStream(infoBean);
                    LogUtil.i(debug, TAG, "【AddDeviceAct.saveEditCloudDevice()】" + "【infoBean=" + infoBean + "】");
                    post(new ViewMessage(57413, infoBean));
                    String[] str = {infoBean.getSn(), infoBean.getN2()};
                    EventBusUtil.getInstance().post(new ViewMessage(57366, str));
                    post(new ViewMessage(57400, null));
                    finish();
                } else {
                    deviceOperation(infoBean, equipmentName, userName, userPass);
                }
            }
        } else {
            ToastUtil.shortShow(mContext, R.string.new_devicename_not_match);
        }
    }

    /**
     * Compares the form's IP text and port text with the original device, using string forms, so
     * "80" typed for port 80 counts as unchanged. When both are unchanged, addLocalInfo keeps the
     * original deviceId and skips the duplicate check and login, and the record is updated in
     * place here. Otherwise isEditSave makes the edit behave as a new device, and the login
     * handlers remove the old record.
     */
    private void saveEditLocalDevice() {
        if (sDevIP.equals(infoBean.getsDevIP())
                && wDevPort.equals(infoBean.getwDevPort() + "")) {
            isEditSave = false;
            // Cleared first, so the check below sees only a bean built by this call and not one
            // left over from an earlier attempt.
            bean = null;
            saveLocalDevice();
            if (bean == null) { // refused, with its toast
                return;
            }
            post(new ViewMessage(57413, bean));

            LocalDataModel.getInstance(mContext).modifyLocalDevice(bean);
            post(new ViewMessage(57400, null));
            finish();
        } else {
            isEditSave = true;
            saveLocalDevice();
        }
    }

    /**
     * The account password is hashed with MD5 before it goes into the request. Shared devices
     * (getSf equal to "true") use the presenter's shared rename; all others send the built
     * ModifyDeviceName through HttpDataModel. The progress dialog opens after the request is sent,
     * and the APIMessage handlers dismiss it.
     */
    public void deviceOperation(final DeviceInfoBean deviceInfo, String newname,
                                String username, String password) {
        password = AbMd5.MD5(password);
        ModifyDeviceName equipmentNames = DeviceInfoPresenter
                .getInstance(mContext).modifyDeviceName(deviceInfo, newname, password,
                        username);

        if (deviceInfo.getSf().equals("true")) {
            DeviceInfoPresenter.getInstance(mContext)
                    .modifySharedEquiomentName(deviceInfo, newname, password, username);
        } else {
            HttpDataModel.getInstance(mContext).modifyDeviceName(equipmentNames);
        }

        DialogUtil.showProgressDialog(mContext, null,
                getString(R.string.dialog_message_please_waiting));
    }

    /**
     * Runs off the UI thread through the annotation framework's Background support, because the
     * device manager's logout may block.
     */
    @Background
    public void logoutSingleDevice(DeviceInfoBean deviceInfoBean) {
        DeviceListManager.getInstance().logoutSingleDevice(deviceInfoBean);
    }
    /**
     * The "local" extra is handled first, and an edited device then overrides addType. A device
     * with loginType 0 gets only initSet, not localModel, so the default credentials never
     * overwrite its stored ones. streamType needs at least four entries, since index 3 is the
     * default label here.
     */
    private void initData() {
        addDeviceType = getResources().getStringArray(R.array.addDeviceType);
        streamType = getResources().getStringArray(R.array.stream_type);
        LogUtil.i(debug, TAG, "【AddDeviceAct.initData()】" + "【streamType=" + streamType + "】");
        Intent intent = getIntent();
        extra = intent.getStringExtra("local");
        infoBean = (DeviceInfoBean) intent.getSerializableExtra(KeysConster.deviceInfoBean);

        //是否传递了数据，设置初始化显示
        if (extra == null) {
            tvaddWay.setText(addDeviceType[0]);
        } else {
            addType = ADD_TYPE_IP;
            localModel();
        }

        if (infoBean != null) {
            // Start Live is hidden while editing, so edits only ever arrive through clickSave with
            // isSaving true.
            mAaeStartLive.setVisibility(View.GONE);
            isEditMode = true;
            if (infoBean.getLoginType() == 0) {
                initSet();
                addType = ADD_TYPE_IP;
                showLoclDevice();
            } else {
                addType = ADD_TYPE_P2P;
                showCloudDevice();
            }
        } else {
            tvRealLiveType.setText(streamType[3]);
            tvPlayBackType.setText(streamType[3]);
            playBackStream = PublicConst.DEFALET_NETDEV_REALPLAY_STREAM;
            realPlayStream = PublicConst.DEFALET_NETDEV_REALPLAY_STREAM;
        }

    }

    //显示局域网设备信息
    public void showLoclDevice() {
        tvaddWay.setText(addDeviceType[1]);
        etAddress.setText(infoBean.getsDevIP());
        if (infoBean.getwDevPort() == 51086) {
            etPort.setText("6060");
            etPort.setEnabled(false);
            relSave.setVisibility(View.GONE);
            etUserName.setEnabled(false);
            etPassWord.setEnabled(false);
            etAddress.setEnabled(false);
            etName.setEnabled(false);
            relLive.setClickable(false);
            relPalyBack.setClickable(false);
            relSelectAddWay.setEnabled(false);
        } else {
            etPort.setText(infoBean.getwDevPort() + "");
        }
        etUserName.setText(infoBean.getsUserName());
        etPassWord.setText(infoBean.getsPassword());
        etName.setText(infoBean.getN2());
        tvTitle.setText(infoBean.getN2());

        tvPlayBackType.setText(streamType[infoBean.getPlayBackStream()]);
        tvRealLiveType.setText(streamType[infoBean.getRealPlayStream()]);

        playBackStream = infoBean.getPlayBackStream();
        realPlayStream = infoBean.getRealPlayStream();
        // The add method cannot be switched while editing, because the device kind is fixed by its
        // loginType.
        relSelectAddWay.setClickable(false);

    }

    //显示网络设备
    public void showCloudDevice() {
        tvaddWay.setText(addDeviceType[0]);
        tvTitle.setText(infoBean.getN2());
        etName.setText(infoBean.getN2());
        etRegistrationCode.setText(infoBean.getSn());

        SharedXmlUtil sharedXmlUtil = SharedXmlUtil.getInstance(this);
        int realstreamType = sharedXmlUtil.read(infoBean.getSn() + "tvRealLiveType", 3);
        int backstreamType = sharedXmlUtil.read(infoBean.getSn() + "tvPlayBackType", 3);

        tvRealLiveType.setText(streamType[realstreamType]);
        tvPlayBackType.setText(streamType[backstreamType]);

        relScanning.setClickable(false);
        relSelectAddWay.setClickable(false);
        etRegistrationCode.setEnabled(false);

        playBackStream = infoBean.getPlayBackStream();
        realPlayStream = infoBean.getRealPlayStream();
    }

    /**
     * A snapshot of the form taken by getInputInfo. saveLocalDevice and saveEditLocalDevice read
     * only these fields, so getInputInfo must run first, as both click handlers do.
     */
    private String sDevIP ;
    private String wDevPort;
    private String sPassword ;
    private String sUserName ;
    private String sDeviceName;
    private String realPlay ;
    private String playBack;

    private void getInputInfo() {
        sDevIP = etAddress.getText().toString().trim();
        wDevPort = etPort.getText().toString().trim();
        sPassword = etPassWord.getText().toString().trim();
        sUserName = etUserName.getText().toString().trim();
        sDeviceName = etName.getText().toString().trim();
        realPlay = tvRealLiveType.getText().toString().trim();
        playBack = tvPlayBackType.getText().toString().trim();
    }

    /**
     * Needs a non-empty IP, port and name, then non-empty stream labels. The label text itself is
     * not checked further, because the stream values live in realPlayStream and playBackStream.
     */
    private void saveLocalDevice() {

        if (!StringUtils.isEmpty(sDevIP)
                && !AbStrUtil.isEmpty(wDevPort)
                && !StringUtils.isEmpty(sDeviceName)) {
            if (!StringUtils.isEmpty(realPlay) && !StringUtils.isEmpty(playBack)) {
                int wdevport = Integer.parseInt(wDevPort);
                addLocalInfo(sDevIP,wdevport,sPassword,sUserName,sDeviceName);

            } else {
                ToastUtil.shortShow(mContext, R.string.add_e_stream);
            }
        } else {
            ToastUtil.shortShow(mContext, R.string.reg_error);
        }
    }

    /**
     * A true result from isMatchhportSize refuses the port with a toast and leaves bean unbuilt.
     * Uid "0" and loginType 0 mark the device as local, which initData reads again when the device
     * is reopened for editing.
     */
    public void addLocalInfo(String sDevIP, int wDevPort, String sPassword, String sUserName, String sDeviceName) {

        if (AbInputRules.isMatchhportSize(wDevPort)) {
            ToastUtil.shortShow(mContext, R.string.add_e_error_port);
        } else {
            bean = new DeviceInfoBean();
            bean.setsDevIP(sDevIP);
            bean.setwDevPort(wDevPort);
            bean.setsPassword(sPassword);
            bean.setsUserName(sUserName);
            bean.setN2(sDeviceName);
            bean.setUid("0");
            bean.setLoginType(0);
            // An unchanged edit keeps the original id, so the stored record is updated in place.
            // Otherwise the digits of currentTimeMillis make a new id, which the 41003 handler
            // later matches against.
            if (isEditMode && !isEditSave) {
                deviceId = infoBean.getDeviceId();
            } else {
                deviceId = System.currentTimeMillis() + "";
            }
            bean.setDeviceId(deviceId);
            bean.setRealPlayStream(realPlayStream);
            bean.setPlayBackStream(playBackStream);

            //查询本地是否存在该设备
            if (!isEditMode || isEditSave) {
                infoBeanList = new ArrayList<>();
                infoBeanList.add(bean);
                isExist(infoBeanList);
            }

        }
    }
    private List<DeviceInfoBean> infoBeanList;
    /**
     * Only the first element is checked. When it is new, the list is posted under 57374, and this
     * class's handler for that code shows progress and starts loginDevice.
     */
    public void isExist(List<DeviceInfoBean> infoBeans) {
        // This local variable shadows the infoBean field; it is the candidate device, not the
        // device being edited.
        DeviceInfoBean infoBean = infoBeans.get(0);

        if (isLocalDeviceExist(infoBean)) {
            ToastUtil.shortShow(mContext, R.string.add_e_existing);
        } else {
            post(new ViewMessage(57374, infoBeans));
        }
    }

    /**
     * Two devices match when their IP text is equal ignoring case and their ports are equal. The
     * same IP with a different port is not a match. A null candidate, or an empty or null stored
     * list, gives false.
     */
    boolean isLocalDeviceExist(DeviceInfoBean infoBean){
        boolean bIsExit = false;
        List<DeviceInfoBean> localDevicesList = LocalDataModel.getInstance(mContext).getLocalDeviceList();

        if(infoBean==null || localDevicesList==null || localDevicesList.size()<=0){
            return bIsExit;
        }
        DeviceInfoBean localDevice = null;
        for(int i=0; i<localDevicesList.size(); i++){
            localDevice = localDevicesList.get(i);

            if(localDevice.getsDevIP().equalsIgnoreCase(infoBean.getsDevIP()) && localDevice.getwDevPort()==infoBean.getwDevPort()){
                bIsExit = true;
                return bIsExit;
            }
        }

        return bIsExit;
    }

    /**
     * Checks in order: empty name, name format, registration code format, then an empty stored
     * password. Each failure shows its own toast. deviceId takes the code so that later messages
     * about this device match it. When editing, the chosen streams are also written under the
     * serial keys read by showCloudDevice.
     */
    private void saveCloudDevice() {
        String name = etName.getText().toString().trim();
        String code = etRegistrationCode.getText().toString().trim();
        String pass = StringUtils.getPassWord(mContext);
        String user = StringUtils.getUserName(mContext);
        String md5pass = AbMd5.MD5(pass);
        if (StringUtils.isEmpty(name)) {
            ToastUtil.shortShow(mContext, R.string.reg_error);
        } else if(!AbStrUtil.isNameSpecification(name)) {
            ToastUtil.shortShow(mContext, R.string.new_devicename_not_match);
        } else if (AbInputRules.isRegistratioCode(code)) {
            BindEquipmentBean bindDevice = new BindEquipmentBean();
            bindDevice.setCf("false");
            bindDevice.setN2(name);
            bindDevice.setP(md5pass);
            bindDevice.setSn(code);
            deviceId = code;
            bindDevice.setT("Register");
            bindDevice.setU(user);

            if (StringUtils.isEmpty(pass)) {
                ToastUtil.shortShow(mContext, R.string.add_cloud_error);
            } else {
                if (infoBean != null) {
                    SharedXmlUtil sharedXmlUtil = SharedXmlUtil.getInstance(this);
                    LogUtil.i(debug, TAG, "【AddDeviceAct.saveCloudDevice()】"
                            + "【realPlayStream=" + realPlayStream
                            +",playBackStream=" + playBackStream + "】");
                    sharedXmlUtil.write(infoBean.getSn() + "tvRealLiveType", realPlayStream);
                    sharedXmlUtil.write(infoBean.getSn() + "tvPlayBackType", playBackStream);
                }
                DialogUtil.showProgressDialog(mContext, null,
                        getString(R.string.dialog_message_please_waiting));
                // The progress dialog stays up; the APIMessage handlers dismiss it on failure or
                // finish the activity on success.
                HttpDataModel.getInstance(mContext).bindEquipment(bindDevice);
            }
        } else {
            ToastUtil.shortShow(mContext, R.string.add_code_error);
        }

    }

    /**
     * Offers streamType entries 1 to 3, so list position which becomes stream value which + 1. For
     * example, the second item (which 1) sets the label to streamType[2] and the chosen field to
     * 2. Index 0 is never offered.
     */
    public void selectStreamType(final TextView tvStreamType, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.alert_stream_title);
        String[] streamTypeArr = {
                streamType[1],
                streamType[2],
                streamType[3]
        };
        builder.setItems(streamTypeArr,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                tvStreamType.setText(streamType[1]);
                                if (type == TYPE_REALPLAY_STREAM) {
                                    realPlayStream = 1;
                                } else {
                                    playBackStream = 1;
                                }
                                break;

                            case 1:
                                tvStreamType.setText(streamType[2]);
                                if (type == TYPE_REALPLAY_STREAM) {
                                    realPlayStream = 2;
                                } else {
                                    playBackStream = 2;
                                }
                                break;
                            case 2:
                                tvStreamType.setText(streamType[3]);
                                if (type == TYPE_REALPLAY_STREAM) {
                                    realPlayStream = 3;
                                } else {
                                    playBackStream = 3;
                                }
                                break;
                        }
                        switch (which) {
                            case 0:
                                tvStreamType.setText(streamType[1]);
                                break;

                            case 1:
                                tvStreamType.setText(streamType[2]);
                                break;
                            case 2:
                                tvStreamType.setText(streamType[3]);
                                break;
                        }
                    }
                });
        builder.create();
        builder.show();
    }


    /**
     * Item 0 switches to P2P and shows only the registration code and scan rows. Item 1 switches
     * to IP through localModel, which also resets the credentials and streams to defaults.
     */
    public void selectAddType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.alert_addType_title);
        builder.setItems(R.array.addDeviceType,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                addType = ADD_TYPE_P2P;
                                tvaddWay.setText(addDeviceType[0]);
                                relAddress.setVisibility(View.GONE);
                                relPassWord.setVisibility(View.GONE);
                                relUseraName.setVisibility(View.GONE);
                                relPort.setVisibility(View.GONE);
                                relRegistrationCode.setVisibility(View.VISIBLE);
                                relScanning.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                addType = ADD_TYPE_IP;
                                localModel();
                                break;
                        }
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * initSet shows the IP rows and initViews fills defaults. Edit mode calls initSet alone so
     * that stored values are not overwritten.
     */
    private void localModel() {
        initSet();
        initViews();
    }

    private void initSet() {
        tvaddWay.setText(addDeviceType[1]);
        relAddress.setVisibility(View.VISIBLE);
        relPort.setVisibility(View.VISIBLE);
        relUseraName.setVisibility(View.VISIBLE);
        relPassWord.setVisibility(View.VISIBLE);
        relRegistrationCode.setVisibility(View.GONE);
        relScanning.setVisibility(View.GONE);
    }

    /**
     * Prefills fixed default login values and resets both stream fields to the PublicConst
     * defaults; only a new LAN device gets these.
     */
    private void initViews() {

        etUserName.setText("admin");
        etPassWord.setText("123456");

        realPlayStream = PublicConst.DEFALET_NETDEV_REALPLAY_STREAM;
        playBackStream = PublicConst.DEFALET_NETDEV_PLAYPABACK_STREAM;

    }

    /**
     * Returns the text after the first "?", so "a?b" gives "b". With no "?" the index -1 plus 1 is
     * 0, and the whole text comes back unchanged.
     */
    private String getEquipmentId(String text) {
        int d;
        String substring;
        d = text.indexOf("?");
        d += 1;
        substring = text.substring(d, text.length());
        return substring;
    }

    public void saveDeviceToDB(DeviceInfoBean bean) {
        // Saved before the list is told to reload. setSubClassContext makes mContext this activity,
        // so this lock is the same one deleteFavoriteChannelEvents takes.
        synchronized (this) {
            LocalDataModel.getInstance( mContext).saveDeviceToDB(bean);
        }
    }

    /**
     * 根据deviceid删除设备通道，事件
     */
    public void deleteFavoriteChannelEvents(final String deviceId){
        logoutSingleDevice(infoBean);
        new Thread(){
            @Override
            public void run() {
                super.run();
                synchronized (mContext) {
                    LogUtil.i(debug, TAG, "【DeviceListFrag.deleteFavoriteChannelEvents()】" + "【deviceId=" + deviceId + "】");

                    LocalDataModel.getInstance(mContext).deleteFavoritesChannel(deviceId);
                    LocalDataModel.getInstance(mContext).deleteEvents(deviceId);
                    LocalDataModel.getInstance(mContext).deleteLocalDeviceById(infoBean.getId());
                    LogUtil.i(debug, TAG, "【DeviceListFrag.deleteFavoriteChannelEvents()】" + "【 End】");
                }
            }
        }.start();

    }
    @Override
    public void onEventMainThread(ViewMessage viewMessage) {
        LogUtil.i(debug, TAG, "【AddDeviceAct.onEventMainThread()】" + "【viewMessage=" + viewMessage + "】");
        switch (viewMessage.event) {

            //注册设备回调消息
            case 40996:
                // Here the data is a ChannelInfoBean, and null means the login failed. With
                // isSaving false (Start Live), success saves the device the manager holds under
                // that id, adds the channel and finishes. With isSaving true, an edit first
                // removes the old record, then an IP device is saved while a P2P device only
                // finishes.
                DeviceInfoBean deviceInfoBean = null;
                ChannelInfoBean channelInfoBean = (ChannelInfoBean) viewMessage.data;
                if (channelInfoBean != null && !channelInfoBean.getDeviceId().equals(deviceId)) {
                    break; // another device's login, not the one this screen adds
                }
                if (channelInfoBean !=null) {
                    deviceInfoBean = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(channelInfoBean
                            .getDeviceId());
                }

                //注册设备成功啦，数据保存到数据库中
                if (!isSaving) {
                    if (channelInfoBean == null) { // 连接失败
                        ToastUtil.shortShow(mContext, R.string.connection_fails);
                    } else {
                        saveDeviceToDB(deviceInfoBean);

                        List<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
                        channelInfoBeans.add(channelInfoBean);
                        addChannelToRealPlayChannel(channelInfoBeans);
                        post(new ViewMessage(57404, null));
                        post(new ViewMessage(40995, null));
                        post(new ViewMessage(41006, null));
                        finish();
                    }
                } else {
                    if (isEditMode && channelInfoBean != null) {
                        // The old record is deleted here by id and again inside
                        // deleteFavoriteChannelEvents, along with its favorites and events. Both
                        // use the id of the device being edited.
                        post(new ViewMessage(57407, infoBean));

                        LocalDataModel.getInstance(mContext).deleteLocalDeviceById(infoBean.getId());
                        deleteFavoriteChannelEvents(infoBean.getDeviceId());
                        System.out.println(infoBean + "ipc");
                     }

                    if (channelInfoBean!=null) {
                        if (addType == ADD_TYPE_IP) {
                            saveDeviceToDB(deviceInfoBean);

                            DialogUtil.dismissProgressDialog();
                            post(new ViewMessage(40964, null));
                            post(new ViewMessage(57364, null));
                            finish();
                        } else {
                            finish();
                        }
                        post(new ViewMessage(57400, null));
                        post(new ViewMessage(57386, null));
                        post(new ViewMessage(40999, deviceInfoBean));



                    } else {
                        ToastUtil.shortShow(mContext, R.string.login_false);
                        DialogUtil.dismissProgressDialog();
                    }
                }

                // Reached on every path except the early break above, so the progress dialog
                // closes even after finish() has been called.
                post(new ViewMessage(57364, null));
                DialogUtil.dismissProgressDialog();

                break;

            // Error handling applies only while this screen has a pending deviceId that is not yet
            // stored (count below 1). Error code 0 breaks early, skipping the dismiss and post
            // below, so the progress dialog stays up for the channel message. A non-zero code
            // clears deviceId so that later messages for this device no longer match.
            case 41000:
                if (viewMessage.data!=null) {
                    deviceInfoBean = (DeviceInfoBean) viewMessage.data;
                    int errorCode = deviceInfoBean.getLastError();
                    int deviceByDeviceId = LocalDataModel.getInstance(mContext).getDeviceByDeviceId(deviceId);
                    LogUtil.i(debug, TAG, "【AddDeviceAct.onEventMainThread()】" + "【deviceInfoBean=" + deviceInfoBean + "】");
                    post(new ViewMessage(57407, deviceInfoBean));
                    if (deviceId != null && deviceByDeviceId < 1) {
                        if (errorCode == 0) {
                            break;
                        } else {
                            deviceId = null;
                            String loginDeviceErroeCode = ErrorCodeUtils.getStringByErrorCode(mContext, errorCode);
                            post(new ViewMessage(57412, deviceInfoBean));
                            if (StringUtils.isEmpty(loginDeviceErroeCode)) {
                                ToastUtil.shortShow(mContext, R.string.err_code_false);
                            } else {
                                ToastUtil.shortShow(mContext, loginDeviceErroeCode);
                            }
                        }
                    }
                    DialogUtil.dismissProgressDialog();
                }
                post(new ViewMessage(57400, null));
                break;

            case 41003:
                // deviceID is the device whose channels are ready. deviceId is this screen's
                // pending device; unless the two are the same the message is ignored.
                String deviceID = (String) viewMessage.data;
                if (deviceId != null && deviceId.equals(deviceID)) {
                    //判断是否是保存操作
                    if (!isSaving) { //不是保存操作,开始预览
                        // Both add types read the channels the same way. An empty or null list is
                        // treated as a failed connection, and the dialog closes without saving.
                        List<ChannelInfoBean> channelInfoBeans = new ArrayList<ChannelInfoBean>();
                        if (addType == ADD_TYPE_IP) {
                            channelInfoBeans = ChannelListManager.getInstance().getChannelInfoByDeviceId(deviceID);
                        } else if (addType == ADD_TYPE_P2P) {
                            channelInfoBeans = ChannelListManager.getInstance().getChannelInfoByDeviceId(deviceID);
                        }

                        //注册通道返回不为空，保存设备数据，添加通道数据到真实的数据类里面
                        if (channelInfoBeans == null || channelInfoBeans.size() < 1) {
                            ToastUtil.shortShow(mContext, R.string.connection_fails);
                            DialogUtil.dismissProgressDialog();
                        } else {
                            // bean is the device built by addLocalInfo on this screen; each
                            // channel then gets the form's stream choices before it joins the
                            // live-view list.
                            saveDeviceToDB(bean);

                            for (int i=0; i<channelInfoBeans.size(); i++) {
                                channelInfoBean = channelInfoBeans.get(i);
                                channelInfoBean.setPlayBackStream(playBackStream);
                                channelInfoBean.setRealPlayStream(realPlayStream);
                             }
                            addChannelToRealPlayChannel(channelInfoBeans);
                            post(new ViewMessage(40995, null));
                            post(new ViewMessage(41006, null));
                            finish();
                        }
                    } else { //保存操作

                        //选择局域网设备
                        if (addType == ADD_TYPE_IP) {
                            //编辑模式下删除原设备数据
                            if (isEditMode) {
                                post(new ViewMessage(57407, infoBean));
                                System.out.println(infoBean + "nvr");
                                deleteFavoriteChannelEvents(infoBean.getDeviceId());
                            }
                            saveDeviceToDB(bean);


                            post(new ViewMessage(57400, null));
                            post(new ViewMessage(57386, null));
                            DialogUtil.dismissProgressDialog();
                            if (extra != null) {
                                post(new ViewMessage(40964, null));
                                post(new ViewMessage(57364, null));
                            }
                            finish();
                        } else {
                            finish();
                        }
                        post(new ViewMessage(57400, null));
                        post(new ViewMessage(57386, null));
                    }
                    DialogUtil.dismissProgressDialog();
                    post(new ViewMessage(57364, null));

                }
                break;
            case 57357:
                // The data is a string, and only the part after its first "?" becomes the
                // registration code.
                String str = (String) viewMessage.data;
                str = getEquipmentId(str);
                etRegistrationCode.setText(str);
                break;
            case 57374:
                // This is the list posted by isExist. The "connecting" toast appears only for
                // Start Live, while the progress dialog appears in both cases and stays until a
                // login handler dismisses it.
                List<DeviceInfoBean> infoBeans = (List<DeviceInfoBean>) viewMessage.data;
                if (infoBeans != null && infoBeans.size() >= 1) {
                    DialogUtil.showProgressDialog(mContext, null,
                            getString(R.string.dialog_message_please_waiting));
                    if (!isSaving) {
                        ToastUtil.shortShow(mContext, R.string.connectioning_device);
                    }
                    loginDevice(infoBeans);
                }

                break;

            default:
                break;
        }
    }

    @Background
    public void loginDevice(List<DeviceInfoBean> infoBeans) {
        DeviceListManager.getInstance().loginDevicesList(infoBeans);
    }

    @Background
    public void addChannelToRealPlayChannel(List<ChannelInfoBean> channelInfoBeans) {
        List<ChannelInfoBean> list = new ArrayList<>();
        for (int i=0; i<channelInfoBeans.size(); i++) {
            ChannelInfoBean channelInfoBean = channelInfoBeans.get(i);

            if (channelInfoBean.getVideoChlDetailInfoBean().getEnStatus()==1) {
                list .add(channelInfoBean);
            }
        }
        RealPlayChannel.getInstance().addChannelList(list);
    }

    @Override
    public void onEventMainThread(APIMessage apiMessage) {
        switch (apiMessage.event) {


            case 40979:

                // On success with data, it requests the device's details by getN and keeps the
                // progress dialog open. On failure it shows the reply's description and closes the
                // dialog.
                if (apiMessage.success) {
                    if (apiMessage.data!=null) {
                        DeviceInfoBean deviceBean = (DeviceInfoBean) apiMessage.data;
                        HttpDataModel.getInstance( mContext).getSingleDeviceInfo(deviceBean.getN());
                        ToastUtil.shortShow(mContext, R.string.dialog_bind_success);
                    }
                } else {
                    ToastUtil.shortShow(mContext, apiMessage.description);
                    DialogUtil.dismissProgressDialog();
                }

                break;

            case 40980:
                if (apiMessage.success) {
                    DeviceInfoBean device = (DeviceInfoBean) apiMessage.data;
                    // The serial becomes the device id before the local update, matching the id
                    // used for cloud devices in saveCloudDevice and saveAndLoginCloudDevice.
                    device.setDeviceId(device.getSn());
                    LocalDataModel.getInstance(mContext).upDateDeviceName(device);
                    LogUtil.i(debug, TAG, "【AddDeviceAct.onEventMainThread()】" + "【equipment=" + device + "】");
                    String[] str = {device.getSn(), device.getN2()};
                    EventBusUtil.getInstance().post(new ViewMessage(57366, str));
                    ToastUtil.shortShow(mContext, apiMessage.description);
                    finish();
                } else {
                    ToastUtil.shortShow(mContext, apiMessage.description);
                }
                DialogUtil.dismissProgressDialog();
                break;

            case 40983:
                LogUtil.i(debug, TAG, "【AddDeviceAct.onEventMainThread()】" + "【apiMessage=" + apiMessage + "】");
                if (apiMessage.success) {
                    // Applies the name kept by saveEditCloudDevice, since this reply carries no
                    // device of its own.
                    if (infoBean != null) {
                        infoBean.setN2(equipmentName);
                    }
                    LocalDataModel.getInstance(mContext).upDateDeviceName(infoBean);
                    LogUtil.i(debug, TAG, "【AddDeviceAct.onEventMainThread()】" + "【equipment=" + infoBean + "】");
                    EventBusUtil.getInstance().post(new ViewMessage(57366, null));
                    ToastUtil.shortShow(mContext, apiMessage.description);
                    finish();
                } else {
                    ToastUtil.shortShow(mContext, apiMessage.description);
                }
                DialogUtil.dismissProgressDialog();
                break;

            case 41005:
                // Only the first device in the list is examined. An empty getT stores the list
                // directly with the user id and the serial as its id. Any other value goes through
                // a cloud login first. Neither path closes the progress dialog here.
                if (apiMessage.success) {

                    if (apiMessage.data != null) {
                        List<DeviceInfoBean> beans = (List<DeviceInfoBean>) apiMessage.data;
                        DeviceInfoBean deviceInfoBean = beans.get(0);
                        if (StringUtils.isEmpty(deviceInfoBean.getT())) {
                            deviceInfoBean.setUid(StringUtils.getUserId(mContext));
                            deviceInfoBean.setDeviceId(deviceInfoBean.getSn());
                            LocalDataModel.getInstance(mContext).saveDevices(beans, 1);
                            ToastUtil.shortShow(mContext, R.string.save_successful);
                            EventBusUtil.getInstance().post(new ViewMessage(57400, null));

                            finish();
                        } else {
                            saveAndLoginCloudDevice(apiMessage);
                        }

                    }

                } else {
                    ToastUtil.shortShow(mContext, apiMessage.description);
                }

                break;

            default:
                break;

        }

    }

    /**
     * Copies the stored account credentials, the form's stream choices and the user id into the
     * first device. loginType 1 makes initData treat it as a P2P device on a later edit. The login
     * itself runs in loginCloud.
     */
    public void saveAndLoginCloudDevice(APIMessage apiMessage) {
        LogUtil.i(debug, TAG, "【AddDeviceAct.saveAndLoginCloudDevice()】" + "【 info=info】");
        DeviceInfoBean info = ((List<DeviceInfoBean>) apiMessage.data).get(0);
        info.setDeviceId(info.getSn());
        info.setCloudUserName(StringUtils.getUserName(mContext));
        info.setCloudPassWord(StringUtils.getPassWord(mContext));
        info.setLoginType(1);
        info.setRealPlayStream(realPlayStream);
        info.setPlayBackStream(playBackStream);
        info.setUid(StringUtils.getUserId(mContext));
        DialogUtil.showProgressDialog(mContext, null, getString(R.string.dialog_message_please_waiting));
        loginCloud(info);
    }

    @Background
    public void loginCloud(DeviceInfoBean info) {
        long loginCloudEx = DeviceListManager.getInstance().loginEquipment(info, false);
        LogUtil.i(debug, TAG, "【AddDeviceAct.onEventMainThread()】" + "【loginCloudEx=" + loginCloudEx + "】");
        if (loginCloudEx == -1) {
            ToastUtil.shortShow(mContext, R.string.add_e_error);
        } else {
            List<DeviceInfoBean> infoBeans = new ArrayList<>();
            infoBeans.add(info);
            LocalDataModel.getInstance(mContext).saveDevices(infoBeans, 1);
            EventBusUtil.getInstance().post(new ViewMessage(57364, null));
            EventBusUtil.getInstance().post(new ViewMessage(57386, null));
            EventBusUtil.getInstance().post(new ViewMessage(57400, null));
        }
    }
    @Override
    public void setSubClassContext() {
        mContext = this;
    }

    @Override
    public void refreshUI() {

    }

    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode,
                                            Intent data) {

    }

    @Override
    public void iniTheme() {
        //标题栏样式
        ThemeUtil.loadResourceToView(this, "shape_top_corner",
                mRelative1, 0);

        //返回按钮样式
        ThemeUtil.loadResourceToView(this, "back",
                mAaeBack, 0);

        //保存按钮样式
        ThemeUtil.loadResourceToView(this, "save",
                mAaeSave, 0);

        //预览按钮样式
        ThemeUtil.loadResourceToView(this, "gray_btn_selector",
                mAaeStartLive, 0);
    }
}
