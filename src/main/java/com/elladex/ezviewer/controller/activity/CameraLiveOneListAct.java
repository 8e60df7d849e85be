/*
 * Lists the stored devices, each as an expandable group of its channels, so that one channel can
 * be chosen for a single slot of the real-play grid. After the views are bound, main reads the
 * slot index from the launching intent. initData then builds mDeviceList by joining the stored
 * device list with DeviceListManager and ChannelListManager, and refreshUI binds that list to a
 * new adapter. Tapping a channel either warns that it is already playing, or stamps it with the
 * slot, hands it to RealPlayChannel, posts a ViewMessage and closes. Two event-bus messages
 * rebuild the list, and onResume reapplies orientation and the empty-list hint.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.expandablelistview.ExpandableFreshListView;
import com.elladex.base.mvp.view.pullview.AbOnListViewListener;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.NetworkUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.controller.adapter.CameraPlaybackListAdapter;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.ChannelListManager;
import com.lanvitia.play.utils.DeviceListManager;
import com.lanvitia.play.utils.RealPlayChannel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @描述:单路播放的设备列表界面
 */
@EActivity(R.layout.act_live_one_camera_list)
public class CameraLiveOneListAct extends FragActBase implements AbOnListViewListener {

    @ViewById(R.id.apclCamearList)
    ExpandableFreshListView elListView;
    @ViewById(R.id.camera_onetext)
    TextView mOnetext;

    private List<DeviceBean> mDeviceList;
    private CameraPlaybackListAdapter mAdapter;
    private List<DeviceInfoBean> equipments;

    /**
     * Slot index from the intent extra "gridindex", or -1 when the extra is absent; it is written
     * unchanged into the chosen channel through setIdInGrid.
     */
    private int gridindex;//当前选中的窗口

    @Click(R.id.llBack)
    void clickBack() {
        finish();
    }

    @Click(2131296530)
    void clickAddCamera() {
        //在单路播放中，点击添加按钮，通过标志位，判断是从哪个界面进入的添加设备界面
        SharedXmlUtil.getInstance(mContext).write(KeysConster.playBackAddCamrar, "playBackAddCamrar");
        openAct(AddDeviceAct.class, true);
    }

    @AfterViews
    void main() {
        elListView.setPullRefreshEnable(false);
        elListView.setPullLoadEnable(false);
        elListView.setAbOnListViewListener(this);
        // Pull refresh and load-more are both off, and onRefresh and onLoadMore are empty, so the
        // footer is hidden as well.
        elListView.getFooterView().setVisibility(View.GONE);

        gridindex = getIntent().getIntExtra("gridindex", -1);
        LogUtil.i(true, TAG, "【CameraLiveOneListAct.main()】【gridindex=" + gridindex + "】");

        initData();
        setListener();
    }


    private void setListener() {
        elListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Without a connection only a toast is shown, the activity stays open and nothing
                // is added.
                if (!NetworkUtil.isConnect(mContext)) {
                    ToastUtil.shortShow(mContext, R.string.net_none);
                } else {
                    List<ChannelInfoBean> channelInfoBeans = mDeviceList.get(groupPosition).getChannelInfoBeans();

                    ChannelInfoBean channelCopy = channelInfoBeans.get(childPosition);
                    // The channel is looked up again by device id and channel number, so the
                    // object passed to RealPlayChannel is the one ChannelListManager returns, not
                    // the adapter's item.
                    channelCopy = ChannelListManager.getInstance().getChannelInfoByDeviceId(channelCopy.deviceId, channelCopy.getChannel());

                    boolean isInRealPlayChannel = RealPlayChannel.getInstance().isInRealChannel(channelCopy);
                    if (isInRealPlayChannel) {    //如果列表条件显示的摄像头在分割视窗中已经在播放视频，返回true
                        ToastUtil.longShow(CameraLiveOneListAct.this, R.string.point_established);
                    } else {  //将该摄像头加入到播放行列中
                        // The slot is set and isChecked is cleared before the channel is added, so
                        // RealPlayChannel receives it already placed; the posted ViewMessage then
                        // tells listeners about the change.
                        channelCopy.setIdInGrid(gridindex);
                        channelCopy.isChecked = false;
                        RealPlayChannel.getInstance().addOneChannel(channelCopy);
                        post(new ViewMessage(57404, null));
                    }
                    // Reached on both paths of the connected case, so the screen closes after a
                    // warning or after an add.
                    finish();
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
        elListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Only one group stays open at a time. For example, with groups 0 to 3, expanding
                // 2 collapses 0, 1 and 3.
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {// 关闭其他分组
                        elListView.collapseGroup(i);
                    }
                }
            }
        });
    }



    /**
     * The progress dialog shown here is dismissed only in refreshUI, and only when mDeviceList is
     * non-null.
     */
    public void initData() {
        DialogUtil.showProgressDialog(mContext, null,
                getString(R.string.dialog_message_please_waiting));
        // The login flag chooses the source: the account's devices for the stored user id, or the
        // local device list when not logged in.
        boolean isLogin = SharedXmlUtil.getInstance(mContext).read(
                KeysConster.isLogin, false);
        String uid = LocalDataModel.getInstance(mContext).getUserId();
        if (isLogin) {
            equipments = LocalDataModel.getInstance(mContext)
                    .getAllDeviceList(uid);
        } else {
            equipments = LocalDataModel.getInstance(mContext)
                    .getLocalDeviceList();
        }
        if (equipments == null || equipments.size() < 0) {

        } else {
            // The list is recreated on every call, so reloads after events replace the groups
            // instead of appending to them.
            mDeviceList = new ArrayList<>();
            for (int i = 0; i < equipments.size(); i++) {
                DeviceInfoBean info = equipments.get(i);
                String deviceId = info.getDeviceId();

                // The stored bean is swapped for the manager's bean, and devices the manager
                // returns null for are dropped. For example, 3 stored devices of which the manager
                // knows 2 give 2 groups.
                info = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(deviceId);

                if (info != null) {
                    List<ChannelInfoBean> clist = ChannelListManager.getInstance().getChannelInfoByDeviceId(deviceId);
                    // Channels are copied into a new list, so the DeviceBean does not hold the
                    // list object returned by ChannelListManager.
                    List<ChannelInfoBean> channelInfoBeans = new ArrayList<>();
                    for (int j = 0; j < clist.size(); j++) {

                        ChannelInfoBean channelInfoBean = clist.get(j);
                        channelInfoBeans.add(channelInfoBean);
                    }
                    DeviceBean deviceBean = new DeviceBean(info, channelInfoBeans);
                    mDeviceList.add(deviceBean);
                }
            }
        }
        refreshUI();
    }

    @Override
    public void onEventMainThread(APIMessage event) {

    }

    @Override
    public void onEventMainThread(ViewMessage event) {
        // Both messages reload the devices and then update the empty hint.
        switch (event.event) {
            case 57364:
                initData();
                visbilitytext();
                break;
            case 40999:
                LogUtil.i(true, TAG, "【MainActFrag.onEventMainThread()】【 info=登陆成功刷新界面中】");
                initData();
                visbilitytext();
                break;
            default:
                break;
        }
    }


    @Override
    public void setSubClassContext() {
        // Sets the shared mContext to this activity.
        mContext = this;
    }

    @Override
    public void iniTheme() {

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void refreshUI() {
        if (mDeviceList != null) {
            // A new adapter is built on every refresh, and setGroupIndicator(null) removes the
            // default expand indicator.
            mAdapter = new CameraPlaybackListAdapter(mContext, mDeviceList);
            elListView.setAdapter(mAdapter);
            elListView.setGroupIndicator(null);
            DialogUtil.dismissProgressDialog();
        }
    }

    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode,
        Intent data) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved flag defaults to true, so the screen is locked to portrait unless the setting
        // is stored as false.
        boolean isPortrait = SharedXmlUtil.getInstance(mContext).read(KeysConster.isPortrait, true);
        if (isPortrait) {
            AbScreenUtil.setPortrait(mContext);
        } else {
            AbScreenUtil.setDefaultScreen(mContext);
        }
        visbilitytext();
    }
    public void visbilitytext() {
        // The hint follows equipments, not mDeviceList. If every stored device is dropped in
        // initData, the list is empty but the hint stays hidden.
        if (equipments == null || equipments.size() == 0) {
            mOnetext.setVisibility(View.VISIBLE);
        }else {
            mOnetext.setVisibility(View.GONE);
        }
    }

}
