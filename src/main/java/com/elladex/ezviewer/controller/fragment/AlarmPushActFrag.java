/*
 * Lists the logged-in user's cloud devices with an alarm-push switch each, restoring each switch
 * from the SharedXmlUtil key "alarmpush" plus the serial number. AlarmPushAdapter exposes
 * mCurrentEquipment, the device whose switch was last changed; when the API result for event 40992
 * arrives on the main thread, success stores that device's checked flag under its key, and failure
 * flips the flag back and redraws the list. The progress dialog is dismissed in both cases. The
 * menu button only posts a ViewMessage for another listener to handle.
 */
package com.elladex.ezviewer.controller.fragment;

import android.view.View;
import android.widget.ListView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbScreenUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.application.CustomApplication;
import com.elladex.ezviewer.controller.adapter.AlarmPushAdapter;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.act_alarm_push)
public class AlarmPushActFrag extends FragBase{
	@ViewById(R.id.textView1)
	View mTextView1;
	@ViewById(R.id.relative1)
	View mRelative1;
	@ViewById(R.id.aapMenu)
	View mAapMenu;
	@ViewById(R.id.aap_ListView)
    ListView mListView;
	/**
	 * Stays null when the user is not logged in, and then no adapter is attached.
	 */
	private List<DeviceInfoBean> cloudDevices;
	private String name, pass;
	private static final String TAG = AlarmPushActFrag.class.getSimpleName();
	private static final boolean debug = true;
	AlarmPushAdapter mAlarmPushAdapter;
	/**
	 * Posts view event 40987 with no payload; this fragment does not act on it itself.
	 */
	@Click(R.id.aapMenu)
	void clickMenu(){
		post(new ViewMessage(40987, null));
	}
	@AfterViews
	void main(){
		AbScreenUtil.setPortrait(getActivity());
		setAdapter();
	}
	private  void setAdapter() {
		//是否登录
		boolean isLogin = SharedXmlUtil.getInstance(getActivity()).read(KeysConster.isLogin, false);
		String uid=StringUtils.getUserId(getActivity());
		
		if (isLogin) {
			cloudDevices = LocalDataModel.getInstance(getActivity()).getCloudDevices(1,uid);
			int size = cloudDevices.size();
			for (int i = 0; i < size; i++) {
				DeviceInfoBean deviceInfoBean = cloudDevices.get(i);
				String sn = deviceInfoBean.getSn();
				// A missing key reads as false. The application context is used here and when
				// writing, so both touch the same store.
				boolean read = SharedXmlUtil.getInstance(CustomApplication.getInstance()).read("alarmpush" + sn, false);
				LogUtil.i(debug, TAG, "【AlarmPushActFrag.setAdapter()】【sn="+sn+",read="+read+"】");
				// Flags are set before the adapter is created, so rows first draw with the saved
				// state.
				deviceInfoBean.setChecked(read);
			}
			mAlarmPushAdapter = new AlarmPushAdapter(cloudDevices,getActivity());
			mListView.setAdapter(mAlarmPushAdapter);

		}
	}
	@Override
	public void setSubClassContext() {
		mContext = this;
	}
	@Override
	public void onEventMainThread(APIMessage apiMessage) {
		LogUtil.i(debug, TAG, "【AlarmPushActFrag.onEventMainThread()】【apiMessage="+apiMessage+"】");
		switch (apiMessage.event) {
		// Event 40992 is the only case handled.
		case 40992:
			if (apiMessage.success) {
				// The adapter has already changed this device's checked flag, so on success that
				// new value is what gets saved.
				DeviceInfoBean mCurrentEquipment = mAlarmPushAdapter.mCurrentEquipment;
				if (mCurrentEquipment != null) {
					boolean isChecked = mCurrentEquipment.isChecked();
					String sn = mCurrentEquipment.getSn();
					SharedXmlUtil.getInstance(CustomApplication.getInstance()).write("alarmpush" + sn, isChecked);
					// The read-back value is only logged.
					boolean read = SharedXmlUtil.getInstance(CustomApplication.getInstance()).read("alarmpush" + sn, false);
					LogUtil.i(debug, TAG, "【AlarmPushActFrag.onEventMainThread()】【sn="+sn+",read="+read+"】");
				}
				ToastUtil.shortShow(getActivity(), apiMessage.description);
			} else {
				DeviceInfoBean mCurrentEquipment = mAlarmPushAdapter.mCurrentEquipment;
				// On failure the flag is inverted back so the switch matches the unchanged stored
				// value, then notifyDataSetChanged redraws the rows.
				mCurrentEquipment.setChecked(!mCurrentEquipment.isChecked);
				mAlarmPushAdapter.notifyDataSetChanged();
				ToastUtil.longShow(getActivity(), apiMessage.description);
			}
			DialogUtil.dismissProgressDialog();
			break;
		}
	}
	/**
	 * View messages are received but ignored by this fragment.
	 */
	public void onEventMainThread(ViewMessage viewMessage) {
		
	}
	@Override
	public void iniTheme() {
		ThemeUtil.loadResourceToView(getActivity(), "shape_top_corner", mRelative1,0);
		ThemeUtil.loadResourceToView(getActivity(), "white", mTextView1,0);
		ThemeUtil.loadResourceToView(getActivity(), "menu", mAapMenu, 0);
	}
}
