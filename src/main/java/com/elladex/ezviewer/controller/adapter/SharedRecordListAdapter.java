/*
 * Binds a list of SharedRecord items to rows that show the shared device name, the expiry time and
 * the user it was shared with, plus a cancel button per row. Rows are reused through a ViewHolder
 * kept in the view tag. Tapping cancel opens a confirm dialog; on choice 1 it reads the stored
 * username and password, hashes the password with AbMd5, calls
 * UserInfoPresenter.cancelEquipmentShared and writes the row position under
 * KeysConster.cancelPosition. formateData turns the record's remaining seconds into an absolute
 * date by adding them to the current time.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.elladex.base.http.HttpUrl;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.ezviewer.model.db.bean.SharedRecord;
import com.elladex.ezviewer.presenter.UserInfoPresenter;
import com.elladex.ezviewer.pubconst.PublicConst;
import com.lenovo.app.phone.mobilelenovo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SharedRecordListAdapter extends BaseAdapter {
    private static final String TAG = SharedRecordListAdapter.class
	    .getSimpleName();
    private static final boolean debug = true;
    /**
     * May be null; getCount then reports 0, so the list asks for no rows.
     */
    List<SharedRecord> records;
    Context mContext;

    public SharedRecordListAdapter(List<SharedRecord> lEquipments,
	    Context mContext) {
	this.records = lEquipments;
	this.mContext = mContext;
    }

    public int getCount() {
	return records == null ? 0 : records.size();
    }

    public Object getItem(int position) {
	return records.get(position);
    }

    /**
     * The id is just the position, so ids are not stable when records is reordered or changed.
     */
    public long getItemId(int position) {
	return position;
    }

    /**
     * Caches the four child views and is stored as the row's tag, so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
	TextView tvName, tvTime, tvUser;
	Button btnCancel;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
	final ViewHolder holder;

	// A null convertView means no recycled row is available: inflate and build a holder. Otherwise
	// the tag holds the holder made when that row was first inflated.
	if (convertView == null) {
	    holder = new ViewHolder();
	    convertView = View.inflate(mContext, R.layout.item_shared_records,
		    null);
	    holder.tvName = (TextView) convertView
		    .findViewById(R.id.isrEquipmentName);
	    holder.tvTime = (TextView) convertView
		    .findViewById(R.id.isrTimeLimit);
	    holder.tvUser = (TextView) convertView
		    .findViewById(R.id.isrUserName);
	    holder.btnCancel = (Button) convertView
		    .findViewById(R.id.isrCancelShare);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}
	// Fetched on every bind, because a recycled row may last have shown a different record.
	final SharedRecord record = records.get(position);
	holder.tvName.setText(record.getN2());

	// 分享时间
	String dtTime = record.getDt();
	// An empty dt is shown as the fixed overdue string rather than a time.
	if (StringUtils.isEmpty(dtTime)) {
	    holder.tvTime.setText(R.string.sharing_list_item_overdue);
	} else {
	    String format2 = formateData(dtTime);
	    holder.tvTime.setText(format2);
	}

	// 被分享用户的手机（邮箱），昵称
	String stm = record.getStm();
	String ste = record.getSte();
	String stu = record.getStu();
	if (PublicConst.DOMESTIC == HttpUrl.VERSION_TYPE) {
	    holder.tvUser.setText(stm + "(" + stu + ")");
	} else {
	    holder.tvUser.setText(ste + "(" + stu + ")");
	}
	// A new listener is set on each bind so the click uses this bind's record and position, not
	// those of a row the view showed earlier.
	holder.btnCancel.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
		DialogUtil.showAskDialog(mContext,
			R.string.sharing_list_item_cancel_shared,
			R.string.shared_e_dialoginfo, R.string.button_ok,
			R.string.confirm_delete_no,
			new DialogUtil.OnClickDialogBtnListenner() {

			    public void onClickDialogBtn(int which) {
				switch (which) {
				// Only which == 1 starts the cancel request; any other value does nothing here.
				case 1:
				    // 调用取消分享接口
				    String username = SharedXmlUtil.getInstance(
					    mContext).read(KeysConster.username,
					    null);
				    String password = SharedXmlUtil.getInstance(
					    mContext).read(KeysConster.password,
					    null);
				    String md5pass = AbMd5.MD5(password);
				    // Without a stored username the handler returns before the presenter call and
				    // before cancelPosition is written.
				    if (username == null) {
					return;
				    }
				    UserInfoPresenter.cancelEquipmentShared(
					    record.getN(), "true", mContext,
					    record.getStu(), md5pass, username);
				    // This is the list index, so it matches the cancelled row only while records
				    // is unchanged.
				    SharedXmlUtil.getInstance(mContext).write(
					    KeysConster.cancelPosition, position);
				    break;
				}
			    }
			}, true);
	    }
	});
	return convertView;
    }

    /**
     * 将剩余秒数换算为到期时间（当前时间加上该秒数）
     */
    public String formateData(String dtTime) {
	// Keeps the text before the first '.', so dt must contain a '.'; e.g. "3600.5" becomes "3600".
	String subTime = dtTime.substring(0, dtTime.indexOf("."));
	LogUtil.i(debug, TAG, "【SharedRecordListAdapter.formateData()】【subTime="
		+ subTime + "】");
	long currentTimeMillis = System.currentTimeMillis();
	long parseLong = Long.parseLong(subTime);
	SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
	// Seconds are multiplied by 1000 to get milliseconds; e.g. 3600 at 10:00 gives 11:00 that day,
	// formatted in the default locale and time zone.
	Date date = new Date(currentTimeMillis + (parseLong * 1000));
	String formattime = format.format(date);
	LogUtil.i(debug, TAG, "【SharedRecordListAdapter.formateData()】【formattime="
		+ formattime + "】");
	return formattime;
    }
}
