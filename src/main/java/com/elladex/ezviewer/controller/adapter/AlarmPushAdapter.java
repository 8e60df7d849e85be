/*
 * Feeds a list of devices for alarm-push settings, showing each device's getN2 name, a type icon
 * and a checkbox. A device whose sf field is "true" gets the sharing icon and a hidden, disabled
 * checkbox; any other device gets the cloud icon and an enabled one. Toggling a checkbox writes
 * the state into the bean, records the device as mCurrentEquipment, and passes it to the
 * AlarmPushPresenter singleton's receiveDeviceAlarmSet. Rows are reused through a ViewHolder kept
 * in each view's tag.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.ezviewer.presenter.AlarmPushPresenter;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

/**
 * 报警推送设备列表Adapter
 */

public class AlarmPushAdapter extends BaseAdapter {
    /**
     * The caller's list is held by reference; notifyDataChanged swaps it for another one.
     */
    List<DeviceInfoBean> lEquipments;
    Context mContext;
    private String registrationId;
    private String mPwd;
    private String mUserName;
    private static final boolean debug = true;
    private static final String TAG = AlarmPushAdapter.class.getSimpleName();
    /**
     * The device whose checkbox was toggled most recently; null until the first toggle.
     */
    public DeviceInfoBean mCurrentEquipment;

    public AlarmPushAdapter(List<DeviceInfoBean> lEquipments, Context context) {
        this.lEquipments = lEquipments;
        this.mContext = context;
        // These three values are read from SharedXmlUtil once, at construction, with null as the
        // default.
        mPwd = SharedXmlUtil.getInstance(mContext).read(KeysConster.password, null);
        mUserName = SharedXmlUtil.getInstance(mContext).read(KeysConster.username, null);
        registrationId = SharedXmlUtil.getInstance(mContext).read(KeysConster.registrationId, null);
    }


    /**
     * Replaces the list and context, then asks the list view to redraw.
     */
    public void notifyDataChanged(List<DeviceInfoBean> lEquipments, Context context) {
        this.lEquipments = lEquipments;
        this.mContext = context;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return lEquipments == null ? 0 : lEquipments.size();
    }

    @Override
    public Object getItem(int position) {
        return lEquipments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and caches the child views only for new rows; recycled rows reuse the holder in
        // their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_alarm_push_list, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.iap_name);
            viewHolder.cbBtn = (CheckBox) convertView.findViewById(R.id.iap_checkbox);
            viewHolder.ivType = (ImageView) convertView.findViewById(R.id.iap_image_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final DeviceInfoBean equipment = lEquipments.get(position);

        viewHolder.tvName.setText(equipment.getN2());
        // sf is compared by calling equals on it, so each device must have a non-null sf.
        if (equipment.sf.equals("true")) {
            viewHolder.cbBtn.setEnabled(false);
            viewHolder.cbBtn.setVisibility(View.GONE);
            viewHolder.ivType.setBackgroundResource(R.drawable.device_sharing);
        } else {
            viewHolder.cbBtn.setEnabled(true);
            viewHolder.cbBtn.setVisibility(View.VISIBLE);
            viewHolder.ivType.setBackgroundResource(R.drawable.device_cloud_315);
        }
        // 关键是这行代码 (设置一个空的监听器)
        viewHolder.cbBtn.setOnCheckedChangeListener(null);
        // Shows the state stored in the bean, so the box stays correct after scrolling.
        viewHolder.cbBtn.setChecked(equipment.isChecked);

        // The new listener captures this row's device and position, which is why they are final.
        viewHolder.cbBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.i(debug, TAG, "【AlarmPushAdapter.onCheckedChanged()】" + "【isChecked=" + isChecked + ",position=" + position + "】");
                // Stores the state in the bean so that a later getView shows it again.
                equipment.isChecked = isChecked;
                mCurrentEquipment = equipment;
                AlarmPushPresenter.getInstance(mContext).receiveDeviceAlarmSet(equipment, isChecked, mContext);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        CheckBox cbBtn;
        ImageView ivType;
    }

}
