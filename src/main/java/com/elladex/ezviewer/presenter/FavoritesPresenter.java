/*
 * Saves video channels into favorites stored through LocalDataModel and shows the dialog that asks
 * for a favorites name. The first saveFavorites creates a new favorites record together with its
 * channel rows. The second saveFavorites appends channels to an existing favorites. It reads the
 * grid slots already taken and finds the gaps with getFavorChannelGridNum, getMaxNumber and
 * getLeaveGrideIndexs. It then writes slot numbers back into the passed ChannelInfoBean objects
 * and builds the rows with convertChannelToFavorateChannel. Both post a ViewMessage with code
 * 57377 when the store reports a positive result.
 */
package com.elladex.ezviewer.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.AbInputRules;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.model.db.bean.ChannelBean;
import com.elladex.ezviewer.model.db.bean.FavoritesChannelBean;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.DeviceListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存收藏夹
 */
public class FavoritesPresenter {

    private static final String TAG = FavoritesPresenter.class.getSimpleName();
    private static final boolean debug = true;
    /**
     * One dialog is shared by calls to showAddDialog. It is rebuilt when a different context
     * is passed in and reused otherwise.
     */
    private static AlertDialog dialog;

    /**
     * @param mContext
     * @param infoBeans   通道列表
     * @param name        收藏夹名称
     * @param gridsnumber 窗口总数量
     * @return
     */
    public static int saveFavorites(Context mContext, List<ChannelInfoBean> infoBeans, String name, int gridsnumber) {
        LogUtil.i(debug, TAG, "【FavoritesPresenter.saveFavorites()】【infoBeans=" + infoBeans + "】");
        // Stays 0 when infoBeans is empty, so an empty list writes nothing, posts no event and
        // returns 0.
        int saveResult = 0;
        String userId = LocalDataModel.getInstance(mContext).getUserId();
        if (infoBeans.size() > 0) {
            List<ChannelBean> beans = new ArrayList<>();
            for (int i = 0; i < infoBeans.size(); i++) {
                ChannelInfoBean channelInfoBean = infoBeans.get(i);
                ChannelBean bean = new ChannelBean();
                bean.setDeviceId(channelInfoBean.getDeviceId());
                bean.setDwChlIndex(channelInfoBean.getVideoChlDetailInfoBean().getDwChlIndex());
                // A slot of -1 is not copied, which leaves idInGrid unset on the ChannelBean.
                if (channelInfoBean.idInGrid != -1) {
                    bean.setIdInGrid(channelInfoBean.idInGrid);
                }
                bean.setUserId(userId);
                DeviceInfoBean deviceInfoBeanByDeviceId = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(channelInfoBean.deviceId);
                // The device name prefers getN2() and falls back to getN() when that is null. Each
                // channel's device must be found by DeviceListManager, since the lookup result is
                // dereferenced directly.
                if (deviceInfoBeanByDeviceId.getN2() != null) {
                    bean.setDeviceName(deviceInfoBeanByDeviceId.getN2());
                } else {
                    bean.setDeviceName(deviceInfoBeanByDeviceId.getN());
                }
                bean.setChannelName(channelInfoBean.getVideoChlDetailInfoBean().getSzChlName());
                beans.add(bean);
            }

            LogUtil.i(debug, TAG, "【FavoritesPresenter.saveFavorites()】【beans=" + beans + "】");
            FavoritesChannelBean favoritesChannelBean = new FavoritesChannelBean();
            favoritesChannelBean.setFavoritesName(name);
            favoritesChannelBean.setGridsize(gridsnumber);
            favoritesChannelBean.setUid(userId);
            // The long returned by saveFavoritesChannel is narrowed to int, and only a positive
            // value triggers the refresh event below.
            saveResult = (int) LocalDataModel.getInstance(mContext).saveFavoritesChannel(favoritesChannelBean, beans, userId);
            if (saveResult > 0) {
                EventBusUtil.getInstance().post(new ViewMessage(57377, null));
            }
        }

        LogUtil.i(debug, TAG, "【FavoritesPresenter.saveFavorites()】【saveResult=" + saveResult + "】");

        return saveResult;
    }

    /**
     * 添加到收藏夹列表_已有收藏夹
     *
     * @param mContext
     * @param infoBeans  新添加的视频通道集合
     * @param favoritesId
     * @return
     */
    public static long saveFavorites(Context mContext, List<ChannelInfoBean> infoBeans, int favoritesId) {
        String userId = LocalDataModel.getInstance(mContext).getUserId();
        // Reads the rows already stored in this favorites for the current user; their idInGrid
        // values drive the slot assignment below.
        List<ChannelBean> channeList = LocalDataModel.getInstance(mContext).mChannelBeanDao
                .imQueryList("correlationId=? and userId=?"
                        , new String[]{favoritesId + "", userId});
        // channelSize counts the channels being added, not the ones already stored in channeList.
        int channelSize = infoBeans.size();
        long index = 0;
        List<ChannelBean> beans;
        if (channelSize == 0) {
            infoBeans = setGridsIdIncreaseByFromIndex(infoBeans, 0);
            beans = convertChannelToFavorateChannel(infoBeans, favoritesId, userId);
            index = LocalDataModel.getInstance(mContext).mChannelBeanDao.imInsertList(beans);
            if (index > 0) {
                EventBusUtil.getInstance().post(new ViewMessage(57377, null));
            }
        } else {//在收藏夹中创建成功之后，在这个收藏夹中还增加通道
            // Example: stored slots [0, 1, 3] give maxNumber 3 and free slots [2]. Stored slots
            // [0, 1, 2] give maxNumber 2 and null, which means there are no gaps.
            List<Integer> num = getFavorChannelGridNum(channeList);
            int maxNumber = getMaxNumber(num);
            List<Integer> grideIndexs = getLeaveGrideIndexs(maxNumber, num);
            if (grideIndexs == null) {//如果以前窗格中是连续的
                LogUtil.e(debug, TAG, "【FavoritesPresenter.saveFavorites()】【 info=以前窗格中是连续的】maxNumber=" + maxNumber);
                if (channelSize > 0) {
                    // With no gaps, new channels continue after the highest slot: stored [0, 1, 2]
                    // plus two new channels gives slots 3 and 4.
                    infoBeans = setGridsIdIncreaseByFromIndex(infoBeans, maxNumber + 1);
                    beans = convertChannelToFavorateChannel(infoBeans, favoritesId, userId);
                    index = LocalDataModel.getInstance(mContext).mChannelBeanDao.imInsertList(beans);
                    if (index > 0) {
                        EventBusUtil.getInstance().post(new ViewMessage(57377, null));
                    }
                }
            } else {//以前窗格中不是连续的
                LogUtil.e(debug, TAG, "【FavoritesPresenter.saveFavorites()】【 info以前窗格是不连续的】maxNumber=" + maxNumber);
                /*如果原来窗口都在占用返回空
                原来窗格空，返回空间的窗格
                原来窗格占用一部分，返回空余的*/
                int grideSize = grideIndexs.size();
                // When there are enough gaps, the i-th new channel takes the i-th free slot in
                // ascending order, and any extra gaps stay empty.
                if (grideSize >= channelSize) {//说明窗格够用
                    for (int i = 0; i < channelSize; i++) {
                        int idInGrid = grideIndexs.get(i);
                        infoBeans.get(i).setIdInGrid(idInGrid);
                    }
                } else if (grideSize < channelSize) {//说明窗格不够用
                    for (int i = 0; i < channelSize; i++) {
                        int idInGrid;
                        if (i < grideSize) {
                            idInGrid = grideIndexs.get(i);
                            infoBeans.get(i).setIdInGrid(idInGrid);
                            LogUtil.e(debug, TAG, "【FavoritesPresenter.saveFavorites()】【idInGrid=" + idInGrid + "】");
                        } else {
                            // Once the gaps run out, numbering continues past maxNumber: stored
                            // [0, 1, 3] (free [2]) with three new channels gives slots 2, 4 and 5.
                            idInGrid = i - grideSize + maxNumber + 1;
                            infoBeans.get(i).setIdInGrid(idInGrid);
                            LogUtil.e(debug, TAG, "【FavoritesPresenter.saveFavorites()】【idInGrid=" + idInGrid + "】");
                        }
                    }
                }

                beans = convertChannelToFavorateChannel(infoBeans, favoritesId, userId);
                index = LocalDataModel.getInstance(mContext).mChannelBeanDao.imInsertList(beans);
                if (index > 0) {
                    EventBusUtil.getInstance().post(new ViewMessage(57377, null));
                }

            }
        }

        return index;
    }


    /**
     * 窗格序号按照ChannelInfoBean设置
     */
    public static List<ChannelInfoBean> setGridsIdIncreaseByFromIndex(List<ChannelInfoBean> infoBeans, int fromIndex) {
        // Numbers the beans consecutively from fromIndex in list order, changing the passed
        // objects in place and returning the same list; fromIndex 3 on three beans gives 3, 4, 5.
        int size = infoBeans.size();
        for (int i = 0; i < size; i++) {
            ChannelInfoBean channelInfoBean = infoBeans.get(i);
            channelInfoBean.setIdInGrid(fromIndex + i);
        }
        return infoBeans;
    }


    /**
     * 获得收藏夹中空闲的窗格序号
     */
    public static List<Integer> getLeaveGrideIndexs(int endIndex, List<Integer> num) {
        // Returns every slot from 0 to endIndex that is not in num, or null when num has exactly
        // endIndex + 1 entries, which the caller treats as no gaps. The test compares counts only:
        // num [0, 2] with endIndex 2 has 2 entries, not 3, so the result is [1].
        int size = num.size();
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < (endIndex + 1); i++) {
            integers.add(i);
        }
        if (size != (endIndex + 1)) {
            integers.removeAll(num);
            LogUtil.i(debug, TAG, "【FavoritesPresenter.getLeaveGrideIndexs()】【integers=" + integers + "】");
        } else {
            integers = null;
        }
        return integers;
    }

    /**
     * 返回收藏夹中，当前通道 占用窗口序号
     *
     * @return
     */
    public static List<Integer> getFavorChannelGridNum(List<ChannelBean> channeList) {
        // Collects each stored channel's idInGrid in list order, keeping any duplicates.
        List<Integer> integers = new ArrayList<>();
        int size = channeList.size();
        for (int i = 0; i < size; i++) {
            ChannelBean channelBean = channeList.get(i);
            int idInGrid = channelBean.getIdInGrid();
            integers.add(idInGrid);
        }
        return integers;
    }

    /**
     * 返回通道列表中，每个通道 占用窗口序号
     *
     * @return
     */
    public static List<Integer> getChannelGridNum(List<ChannelInfoBean> channeList) {
        // Same as getFavorChannelGridNum, but reads the slots of ChannelInfoBean objects.
        List<Integer> integers = new ArrayList<>();
        int size = channeList.size();
        for (int i = 0; i < size; i++) {
            ChannelInfoBean channelInfoBean = channeList.get(i);
            int idInGrid = channelInfoBean.getIdInGrid();
            integers.add(idInGrid);
        }
        return integers;
    }

    /**
     * //返回的是窗口的最大序号，如果0，1，2 则返回2 ；如果2，3，4 则返回4
     *
     * @param num
     * @return
     */
    public static int getMaxNumber(List<Integer> num) {
        LogUtil.i(debug, TAG, "【FavoritesPresenter.getMaxNumber()】【num=" + num + "】");
        // Returns 0 for a null or empty list, so an empty list and [0] give the same result;
        // otherwise it returns the largest value.
        int max = 0;
        if (num != null && num.size() > 0) {
            max = num.get(0);
            for (int i = 0; i < num.size(); i++) {
                Integer in = num.get(i);
                if (in > max) {
                    max = in;
                }
            }
        }
        LogUtil.i(debug, TAG, "【FavoritesPresenter.getMaxNumber()】【max=" + max + "】");

        return max;
    }

    /**
     * 只有添加是在已有的收藏夹上，才调用这个方法
     *
     * @param infoBeans  通道集合
     * @param favoritesId 收藏夹的id
     * @param userId
     */

    public static List<ChannelBean> convertChannelToFavorateChannel(List<ChannelInfoBean> infoBeans, int favoritesId, String userId) {
        // Unlike the first saveFavorites, each row is tied to favoritesId through correlationId
        // and takes idInGrid exactly as set, including -1. The device name follows the same
        // N2-then-N rule.
        List<ChannelBean> beans = new ArrayList<>();
        int size = infoBeans.size();
        for (int i = 0; i < size; i++) {
            ChannelInfoBean channelInfoBean = infoBeans.get(i);
            ChannelBean bean = new ChannelBean();
            bean.setDeviceId(channelInfoBean.getDeviceId());
            bean.setCorrelationId(favoritesId);
            bean.setIdInGrid(channelInfoBean.getIdInGrid());
            bean.setUserId(userId);
            bean.setDwChlIndex(channelInfoBean.getVideoChlDetailInfoBean().getDwChlIndex());
            DeviceInfoBean deviceInfoBeanByDeviceId = DeviceListManager.getInstance().getDeviceInfoBeanByDeviceId(channelInfoBean.deviceId);
            if (deviceInfoBeanByDeviceId.getN2() != null) {
                bean.setDeviceName(deviceInfoBeanByDeviceId.getN2());
            } else {
                bean.setDeviceName(deviceInfoBeanByDeviceId.getN());
            }
            bean.setChannelName(channelInfoBean.getVideoChlDetailInfoBean().getSzChlName());
            beans.add(bean);
        }
        return beans;
    }


    public static boolean isChannelEqual(ChannelInfoBean infoBean, ChannelBean bean) {
        long dwChlIndex = bean.getDwChlIndex();
        String deviceid = bean.getDeviceId();
        // Two channels match when their device ids are equal ignoring case and their channel
        // indexes are equal. The bean's device id must not be null, since equalsIgnoreCase is
        // called on it.
        return deviceid.equalsIgnoreCase(infoBean.getDeviceId()) && dwChlIndex == infoBean.getVideoChlDetailInfoBean().getDwChlIndex();
    }

    /**
     * dataCallback receives the id of the button pressed and the entered name, or null for cancel.
     */
    public interface OnshowAddDialogListener {
        public void dataCallback(int id, String data);
    }

    public static void showAddDialog(final Context context, final OnshowAddDialogListener listener) {
        // The dialog is built once per context. Later calls with the same context reuse it.
        if (dialog == null || dialog.getOwnerActivity() != context) {
            // context must be an Activity, because it is cast both to set the owner and later to
            // read the screen width.
            dialog = new AlertDialog.Builder(context).create();
            dialog.setOwnerActivity((Activity) context);
            dialog.setView(View.inflate(context, R.layout.dialog_modify, null));
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // The layout is set again on the window after show, and the views below are looked up from
        // the window. As a result, each call rebinds the buttons to the current listener.
        window.setContentView(R.layout.dialog_modify);

        final EditText etName = (EditText) window.findViewById(R.id.modifyCName);
        TextView tvNotify = (TextView) window.findViewById(R.id.modifyNotify);
        final Button btnDeterMine = (Button) window.findViewById(R.id.modifyDetermine);
        final Button btnCancel = (Button) window.findViewById(R.id.modifyCancel);
        Activity activity = (Activity) context;
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        tvNotify.setText(R.string.favorites_input_favorites_name);
        etName.setHint("");
        etName.setWidth(width);
        //名称最多可输入32个字符。
        etName.setFilters(new InputFilter[]{//设置输入长度限制
                new InputFilter.LengthFilter(32)
        });
        btnDeterMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefixing with an empty string turns the Editable into a String.
                String name = "" + etName.getText();
                boolean judgeCharacter = AbInputRules.judgeInputLength(name, 1, 32);
                // When judgeInputLength returns true, a toast repeats the name prompt and the
                // dialog stays open. Otherwise the name goes to the listener with the confirm
                // button's id and the dialog closes.
                if (judgeCharacter) {
                    ToastUtil.shortShow(context, R.string.favorites_input_favorites_name);
                } else {
                    listener.dataCallback(btnDeterMine.getId(), name);
                    dialog.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.dataCallback(btnCancel.getId(), null);
                dialog.dismiss();
            }
        });

    }
}
