/*
 * Shows the list of share records: main() opens a progress dialog and asks HttpDataModel for them.
 * onEventMainThread fills the ListView on event 40989, and on event 40990 drops the record whose
 * index was saved under KeysConster.cancelPosition. The tip text switches between a no-records
 * message and blank as the list empties or fills.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.ToastUtil;
import com.elladex.ezviewer.controller.adapter.SharedRecordListAdapter;
import com.elladex.ezviewer.model.db.bean.SharedRecord;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 共享记录
 */
@EActivity(R.layout.act_sharing_records)
public class SharedRecordAct extends FragActBase {

	@ViewById(R.id.relative1)
	View mRelative1;
	
	@ViewById(R.id.textView1)
	View mTextView1;
	
	/** 提示的TextView , 正在加载/暂无数据 */
	@ViewById(R.id.asrTip)
	TextView tvTip;
	/** 共享列表 */
	@ViewById(R.id.asrShareList)
	ListView lvShared;
	
	/** 数据源 */
	private List<SharedRecord> records;
	/** 适配器 */
	private SharedRecordListAdapter mAdapter;

	/** 返回按钮 */
	@Click(R.id.asrBack)
	void clickBack() {
		finish();
	}

	@AfterViews
	void main() {
		// The progress dialog opened here is closed at the end of onEventMainThread, whatever the
		// event or outcome.
		DialogUtil.showProgressDialog(mContext, null,
				getString(R.string.dialog_message_please_waiting));
		// 请求共享列表数据
		HttpDataModel.getInstance(mContext).getSharedRecord();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onEventMainThread(APIMessage api) {
		if (api.success) {
			switch (api.event) {
			case 40989:
				if (api.data != null) {
					records = (List<SharedRecord>) api.data;
					// The adapter is built over the same list object that case 40990 later removes
					// from, so notifyDataSetChanged there redraws from the shortened list.
					mAdapter = new SharedRecordListAdapter(records, mContext);
					lvShared.setAdapter(mAdapter);
					// 如果没有记录提示为暂无数据
					if (records.size() < 1) {
						tvTip.setText(R.string.no_records);
					}
				} else {
					tvTip.setText("");
				}
				break;
				/** 点击共享记录pop选择取消之后的回调 */
			case 40990:
				// The index comes from shared preferences with 0 as default; records must already
				// hold the loaded list, which only case 40989 sets.
				int position = SharedXmlUtil.getInstance(mContext).read(
						KeysConster.cancelPosition, 0);
				records.remove(position);
				if (records.size() < 1) {
					tvTip.setText(R.string.no_records);
				} else {
					tvTip.setText("");
				}
				mAdapter.notifyDataSetChanged();
				ToastUtil.shortShow(mContext, api.description);
				break;
			}
		} else {
			// Any failed event only shows the server's description and leaves the list as it was.
			ToastUtil.shortShow(mContext, api.description);
		}
		DialogUtil.dismissProgressDialog();
	}

	@Override
	public void setSubClassContext() {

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
		ThemeUtil.loadResourceToView(this, "global_color", mRelative1, 0);
		ThemeUtil.loadResourceToView(this, "global_text_color", mTextView1, 0);
	}

}
