/*
 * Shows the stored account name and mobile number, relabelling the number field as email for
 * overseas builds, and refreshes the name on every resume. Click handlers open the password and
 * username editors for a result, open the shared-record screen, or post ViewMessages for the
 * equipment list and the menu. Switching account stops the push service and logs devices out on
 * the calling thread, then a background thread reads the cloud device list, clears resources and
 * posts one message per device followed by event 40995. CloudAccountAct is opened right after that
 * thread starts, without waiting for it.
 */
package com.elladex.ezviewer.controller.fragment;

import android.view.View;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.http.HttpUrl;
import com.elladex.base.mvp.controller.FragBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.ezviewer.controller.activity.CloudAccountAct;
import com.elladex.ezviewer.controller.activity.ModifyPassWordAct;
import com.elladex.ezviewer.controller.activity.ModifyUserNameAct;
import com.elladex.ezviewer.controller.activity.SharedRecordAct;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.fenrora.airplayer.bean.DeviceInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.RecycleMannager;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.act_cloud_account_info)
public class CloudAccountInfoActFrag extends FragBase {
    @ViewById(R.id.relativeLayout1)
    View mRelativeLayout1;
    @ViewById(R.id.textView1)
    View mTextView1;
    @ViewById(R.id.acaiMenu)
    View mAcaMenu;
    @ViewById(R.id.acaiSwitchAccount)
    View mAcaiSwitchAccount;
    @ViewById(R.id.acaiUserName)
    TextView tvName;
    @ViewById(R.id.textNumber)
    TextView tvTextView;
    @ViewById(R.id.acaiPhoneNumber)
    TextView tvPhoneNumber;
    private static final String TAG = CloudAccountInfoActFrag.class
	    .getSimpleName();
    private static final boolean debug = true;

    @Click(R.id.acaiModifyPassWord)
    void acaiModifyPassWord() {
	// REQUEST_CODE is the instance field set to 1, declared further down.
	openActForResult(ModifyPassWordAct.class, REQUEST_CODE, true);
    }

    @Click(R.id.acaiMyEquipment)
    void clickAcaiMyEquipment() {
	LogUtil.i(debug, TAG, "【CloudAccountInfoAct.clickMyEquipment()】【 Start】");
	// Posts event 40964 with no payload; another listener handles it.
	post(new ViewMessage(40964, null));
    }

    @Click(R.id.acaiSharing)
    void acaiRecord() {
	openAct(SharedRecordAct.class, true);
    }

    @Click(R.id.acaMenu)
    void clickMenu() {
	post(new ViewMessage(40987, null));
    }

    @Click(R.id.acaiSwitchAccount)
    void clickSwitch() {
	// stopJpushService and loginOutDevice run on the UI thread before the background thread
	// starts.
	final RecycleMannager recycleMannager = new RecycleMannager();
	recycleMannager.stopJpushService(getActivity());
	recycleMannager.loginOutDevice();
	new Thread() {
	    public void run() {
		super.run();
		// The cloud device list is read before resources are cleared. One 57407 message is posted
		// per device, and 40995 is posted only after all of them.
		List<DeviceInfoBean> cloudDevices = LocalDataModel.getInstance(getActivity())
			.getCloudDevices(1,StringUtils.getUserId(getActivity()));
		recycleMannager.clearResources(getActivity());
		for (int i = 0; i < cloudDevices.size(); i++) {
		    DeviceInfoBean deviceInfoBean = cloudDevices.get(i);
		    post(new ViewMessage(57407,
			    deviceInfoBean));
		}
		post(new ViewMessage(40995, null));
	    };
	}.start();
	// Runs right after start(), so CloudAccountAct can open before the 57407 and 40995 messages
	// are posted.
	openAct(CloudAccountAct.class, true);
    }

    @AfterViews
    void main() {
	// Only the label changes; the number view still shows the value stored under mobilePhone.
	if (HttpUrl.VERSION_TYPE == PublicConst.OVERSEAS) {
	    tvTextView.setText(R.string.reg_email);
	}
	String userName = SharedXmlUtil.getInstance(getActivity()).read(
		KeysConster.username, null);
	String mobileNumber = SharedXmlUtil.getInstance(getActivity()).read(
		KeysConster.mobilePhone, null);
	// Returns only when both values are empty; if just one is stored, the other view receives
	// null, which TextView shows as empty text.
	if (StringUtils.isEmpty(userName) && StringUtils.isEmpty(mobileNumber)) {
	    return;
	}
	tvName.setText(userName);
	tvPhoneNumber.setText(mobileNumber);
    }

    /**
     * Kept apart from REQUEST_CODE (1), so a result can be told apart from the password editor's.
     */
    private static final int REQUEST_CODE_NEW_USER_NAME = 10;

    @Click(R.id.acaiAccountName)
    void clickUserName() {
	openActForResult(ModifyUserNameAct.class, REQUEST_CODE_NEW_USER_NAME,
		true);
    }

    private int REQUEST_CODE = 1;

    @Override
    public void onEventMainThread(APIMessage apiMessage) {
	// Only event 40984 is handled, and both branches just log the message without changing the UI.
	switch (apiMessage.event) {
	case 40984:
	    if (apiMessage.success) {
		LogUtil.i(debug, TAG, "【CloudAccountInfoActFrag.onEventMainThread()】【apiMessage="
			+ apiMessage + "】");
	    } else {
		LogUtil.i(debug, TAG, "【CloudAccountInfoActFrag.onEventMainThread()】【apiMessage="
			+ apiMessage + "】");
	    }
	    break;
	}
    }

    @Override
    public void setSubClassContext() {
	mContext = this;
    }

    public void onEventMainThread(ViewMessage viewMessage) {
	// View event 57356 opens CloudAccountAct.
	switch (viewMessage.event) {
	case 57356: {
	    openAct(CloudAccountAct.class, true);
	    break;
	}
	}
    }

    @Override
    public void iniTheme() {
	ThemeUtil.loadResourceToView(getActivity(), "shape_top_corner",
		mRelativeLayout1, 0);
	ThemeUtil.loadResourceToView(getActivity(), "global_text_color",
		mTextView1, 0);
	ThemeUtil.loadResourceToView(getActivity(), "menu", mAcaMenu, 0);
	ThemeUtil.loadResourceToView(getActivity(), "gray_btn_selector",
		mAcaiSwitchAccount, 0);
    }

    @Override
    public void onResume() {
	super.onResume();
	// Read with an empty default, unlike main(), so the name field is cleared when no username is
	// stored; this also shows a name changed while the fragment was paused.
	String name = SharedXmlUtil.getInstance(getActivity()).read(
		KeysConster.username, "");
	tvName.setText(name);
    }
}
