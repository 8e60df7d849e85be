/*
 * Binds a list of event records to rows that show the source device and channel, the event text,
 * the alert time and an unread marker. It also offers batch selection, mark-as-read and soft
 * delete over the same list. Each row is in one of two modes set by its bean's checkShow flag:
 * true shows the play buttons and hides the check box, false shows the check box. Row check boxes
 * write selection flags into the shared beans, and deleteEvenBeans, deleteEvenBeanIsCheck and
 * isRead act on those flags. The select-all toggle lives in mIscheck: isAllCheck recomputes it
 * from the flags, and selectEvenBeans applies it.
 */
package com.elladex.ezviewer.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.dateTime.TimeFormatePresenter;
import com.elladex.ezviewer.model.db.bean.EvenListBean;
import com.elladex.ezviewer.model.db.dao.EvenListDao;
import com.elladex.ezviewer.utils.ErrorCodeUtils;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.fenrora.airplayer.bean.VideoChlDetailInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lanvitia.play.utils.ChannelListManager;

import java.util.List;

public class EvenListAdapter extends BaseAdapter {
	
	private static final boolean debug = true;
	private static final String TAG = EvenListAdapter.class.getSimpleName();
	
	/**
	 * Scratch reference reused by the delete and count loops; after a loop it holds the last row
	 * visited.
	 */
	EvenListBean ebBean;
	Context mContext;
	//全选按钮的状态设置
	private boolean mIscheck = true;
	//存放消息的集合   
	public List<EvenListBean> mEvenBeans;
	public List<EvenListBean> mEvenBeansInfo;
	
	/**
	 * True means the next selectEvenBeans call checks every row, false means it unchecks them; it
	 * starts as true.
	 */
	public boolean ismIscheck() {
		return mIscheck;
	}

	public void setmIscheck(boolean mIscheck) {
		this.mIscheck = mIscheck;
	}

	public List<EvenListBean> getmEvenBeans() {
		return mEvenBeans;
	}

	public EvenListAdapter() {
		super();
	}

	public EvenListAdapter(Activity context) {
		super();
		this.mContext = context;
	}

	/**
	 * Keeps the caller's list by reference, so changes made by either side are shared; a null list
	 * gives an empty view because getCount then returns 0.
	 */
	public EvenListAdapter(Context mContext, List<EvenListBean> mEvenBeans) {
		super();
		this.mContext = mContext;
		this.mEvenBeans = mEvenBeans;
	}
	

	@Override
	public int getCount() {
		return mEvenBeans == null ? 0 : mEvenBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mEvenBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		final ViewHold holder;
		// Views are inflated and looked up only for a fresh row; a recycled row reuses the holder
		// stored in its tag, so every view state below must be set again on each call.
		if (convertView == null) {
			holder = new ViewHold();
			convertView = View.inflate(mContext, R.layout.item_event_list, null);
			
			//查找子条目里的控件
			holder.title = (TextView) convertView
					.findViewById(R.id.ielTitle);
			holder.fromDevice = (TextView) convertView
					.findViewById(R.id.ielFromDevice);
			holder.time = (TextView) convertView.findViewById(R.id.ielTime);
			holder.check = (CheckBox) convertView.findViewById(R.id.ielCheck);
			holder.ielEventState = (ImageView) convertView.findViewById(R.id.ielEventState);
			//实时播放离线播放按钮
			holder.liveButton = (Button) convertView.findViewById(R.id.ielButton2);
			holder.videoButton = (Button) convertView.findViewById(R.id.ielButton1);
			
			//存在 tag
			convertView.setTag(holder);
		} else {
			holder = (ViewHold) convertView.getTag();
		}
        
		//设备来源的文字
		String conmeFrom = mContext.getString(R.string.event_list_come_from);
		//设备文字
		String device = mContext.getString(R.string.event_list_device);
		//通道名称
		String channelName = null;

		EvenListBean evenListBean = mEvenBeans.get(position);
		String strDevDecvideId = evenListBean.getDeviceId();
		int nLocalChannelId = evenListBean.getDwChannel();
		
		// The channel name comes from the shared channel list by device id and local channel
		// number; when that lookup or its detail is missing, the name falls back to empty.
		ChannelInfoBean ciBean = ChannelListManager.getInstance().getChannelInfoByDeviceId(strDevDecvideId, nLocalChannelId);
		
		if(null != ciBean
				&& null != ciBean.getVideoChlDetailInfoBean()){
			VideoChlDetailInfoBean videoChlDetailInfoBean = ciBean.getVideoChlDetailInfoBean();
			channelName = videoChlDetailInfoBean.getSzChlName();

			if (null == channelName) {
				channelName = "";
			} else {
				channelName = channelName + "";
			}
		}else{
			channelName = "";
		}
		// For example, device name Hall and channel Door give "<come from>: Hall Door <device>",
		// built from the two localized strings.
		holder.fromDevice.setText(conmeFrom+": "+evenListBean.getDeviceName()+" "+channelName+" "+device);
		
		String comeup = mContext.getString(R.string.event_list_come_up);
		
		String code = ErrorCodeUtils.getStringByErrorCode(mContext, evenListBean.getEnSubType());
		
		holder.title.setText(comeup+code);
		// Read events use the already_read colour and unread ones use title_color.
		holder.title.setTextColor(mContext.getResources().getColor(evenListBean.isRead() ? R.color.already_read : R.color.title_color));
		
		// The alert time is stored as a decimal string of a long; a non-numeric value makes
		// parseLong throw, and binding of the row stops.
		String nowTime = TimeFormatePresenter.getStringTime(TimeFormatePresenter.getTimeBean(Long.parseLong(evenListBean.getAlertTime())));
		holder.time.setText(nowTime);
		//设置每个控件的状态了
		final EvenListBean ebean = evenListBean;
		//判断CheckBox 此时是否显示，如果是显示
		if (ebean.isCheckShow()) {
			holder.liveButton.setVisibility(View.VISIBLE);
			holder.videoButton.setVisibility(View.VISIBLE);
			holder.check.setVisibility(View.GONE);
			
			//判断isVisbility 是否可见
			boolean isVisbility = ErrorCodeUtils.ErrorCodeEvenList(mContext, ebean.getEnSubType());
			LogUtil.i(debug, TAG, "【EvenListAdapter.getView()】"+"【isVisbility="+isVisbility+"】");
			
			//判断事件中心的播放按钮是否可见
			if (!isVisbility) {
				//事件中心播放按钮隐藏
				holder.liveButton.setVisibility(View.GONE);
				holder.videoButton.setVisibility(View.GONE);
			}else {
				//实时播放的按钮
				holder.liveButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//实时播放的按钮的点击事件
						EventBusUtil.getInstance().post(new ViewMessage(41001, ebean));
					}
				});
				//离线播放按钮
				holder.videoButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//离线播放按钮的点击事件
						EventBusUtil.getInstance().post(new ViewMessage(41002, ebean));
					}
				});
			}
			
			// The unread dot shows only for unread events, and the same rule is applied in both
			// modes.
			if (ebean.isRead()) {
				holder.ielEventState.setVisibility(View.INVISIBLE);
			}else if (!ebean.isRead()) {
				holder.ielEventState.setVisibility(View.VISIBLE);
			}
		}else if(!ebean.isCheckShow()){
			holder.ielEventState.setVisibility(View.INVISIBLE);
			holder.liveButton.setVisibility(View.GONE);
			holder.videoButton.setVisibility(View.GONE);
			holder.check.setVisibility(View.VISIBLE);
			
			final ViewHold hold = holder;
			//设置checkBox的点击时间
			holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(
						CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						//设置状态
						ebean.setCheck(true);
						//修改状态
						hold.check.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.choose_two_2));
					} else if (!isChecked) {
						//设置状态
						ebean.setCheck(false);
						//修改状态
						
						hold.check.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.choose_two_1));
					}
				}
			});
			
			//记忆选择
			holder.check.setChecked(ebean.isCheck());
			if (ebean.isRead()) {
				holder.ielEventState.setVisibility(View.INVISIBLE);
			}else if (!ebean.isRead()) {
				holder.ielEventState.setVisibility(View.VISIBLE);
			}
		}
		
		return convertView;
	}
	/**
	 * 删除数据
	 */
	public void deleteEvenBeans() {
		// Soft delete: checked rows leave the in-memory list, and their database row gets isDelete
		// set to "true", keyed by id. No notifyDataSetChanged is sent here, so the view shows the
		// removal only after a refresh.
		EvenListDao mEvenDao = new EvenListDao(mContext);
		for (int i=0;i<mEvenBeans.size();i++) {
			//得到当前的对象
			ebBean = mEvenBeans.get(i);
			if (ebBean.isCheck()) {
				//记住
				int id = ebBean.getId();
				mEvenBeans.remove(ebBean);
				// Stepping back keeps the next row from being skipped. For example, with [A
				// checked, B checked, C], A is removed and i returns to 0, B is then removed at
				// index 0, and C is checked at index 0.
				i--;
				//将他的CheckBox 隐藏
				ebBean.setCheckShow(false);
				//数据库中标记为删除
				mEvenDao.imUpdate("update EvenListBean set isDelete=? where id=?", new String[]{"true",id+""});
			}
		}
		//删除完毕。将状态改变	
		mIscheck = false;
	}
	
	/**
	 * 选择的数据
	 * @return
	 */
	public int deleteEvenBeanIsCheck() {
		//做一个counts记录
		int counts = 0;
		// Only counts; nothing is removed. For example, [checked, unchecked, checked] returns 2.
		for (int i=0;i<mEvenBeans.size();i++) {
			//得到当前的对象
			ebBean = mEvenBeans.get(i);
			if (ebBean.isCheck()) {
				counts++;
			}
		}
		return counts;
	}
	/**
	 * 判断状态
	 * @param isShow
	 */
	public void setCheckBox(boolean isShow){
		// An empty list is left alone, and no refresh is sent.
		if (mEvenBeans.size()>0) {
			for (int i=0;i<mEvenBeans.size();i++) {
				EvenListBean ebBean = mEvenBeans.get(i);
				//设置每条的复选框显示状态
				ebBean.setCheckShow(isShow);	
			}
				//刷新
			notifyDataSetChanged();
		}
	}

	/**
	 * 判断
	 */
	public void selectEvenBeans(){
		// Applies the toggle without flipping it, and every row also gets checkShow false so all
		// rows show check boxes; callers recompute mIscheck with isAllCheck afterwards.
		if (mIscheck) {
			for (int i=0;i<mEvenBeans.size();i++) {
				EvenListBean mEbBean = mEvenBeans.get(i);
				//将每条都设置为选中状态
				mEbBean.setCheck(true);
				mEbBean.setCheckShow(false);
			}
		}else if (!mIscheck) {
			for (int i=0;i<mEvenBeans.size();i++) {
				EvenListBean mEbBean = mEvenBeans.get(i);
				//将每条都设为未选中状态
				mEbBean.setCheck(false);
				mEbBean.setCheckShow(false);
			}
		}
		LogUtil.i(debug, TAG,"【EvenListAdapter.selectEvenBeans()】"+"【mIscheck="+mIscheck+"】");
		notifyDataSetChanged();
	}
	
	
	/**
	 * 根据当前mEvenBeans集合中各对象的isCheck，计算全选按钮的状态
	 */
	public boolean isAllCheck(){
		// With 3 rows, 1 checked gives true, 3 checked gives false and 0 checked gives true; an
		// empty list gives false. So the result tells whether the next selectEvenBeans call should
		// check all rows.
		int count  = 0;
		
		for (int i=0;i<mEvenBeans.size();i++) {
			EvenListBean mEbBean = mEvenBeans.get(i);
			if (mEbBean.isCheck) {
				//数量+1
				count++;
			}
		}
		
		LogUtil.i(debug, TAG,"【EvenListAdapter.isAllCheck()】"+"【count="+count+"】");
		//全都为否
		if (mEvenBeans == null || mEvenBeans.size() == 0) {
			mIscheck = false;
		}
		//全选
		if ((count == mEvenBeans.size()) && mEvenBeans.size() !=0 ) {
			mIscheck = false;
		}
		//有选择
		if (mEvenBeans.size() > count &&  count > 0) {
			mIscheck = true;
		}
		//全为否
		if (count == 0 &&  mEvenBeans.size() != 0) {
			mIscheck = true;
		}
		LogUtil.i(debug, TAG,"【EvenListAdapter.isAllCheck()】"+"【mIscheck="+mIscheck+"】");
		return mIscheck;
	}
	
	/**
	 * Row views cached in each row's tag by getView.
	 */
	class ViewHold{
		TextView title;
		TextView time;
		TextView fromDevice;
		CheckBox check;
		ImageView ielEventState;
		Button liveButton;
		Button videoButton;
	}
	
	/**
	 * Marks every checked row as read in memory and in the database by id, and leaves isCheck as
	 * it was. It then puts every row, checked or not, back into check-box mode and refreshes.
	 */
	public void isRead(){
		EvenListDao mEvenDao = new EvenListDao(mContext);
		//遍历集合
		for(int i=0;i<mEvenBeans.size();i++){
			EvenListBean ebBean = mEvenBeans.get(i);
			if (ebBean.isCheck()) {
				//为checkBox 设置标记 ID 已读
				int id = ebBean.getId();
				ebBean.setRead(true);
				mEvenDao.imUpdate("update EvenListBean set isRead=? where id=?", new String[]{"true",id+""});
			}
			//将状态都改为 false
			ebBean.setCheckShow(false);
		}
		notifyDataSetChanged();
	}
	
	
}
