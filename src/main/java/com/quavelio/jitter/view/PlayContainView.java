/*
 * A RelativeLayout cell in a grid of playback windows that holds one PlayView together with a
 * name/status line, talk and record icons, a loading/error overlay, the _AddVideo button and
 * directional arrows from FocusYunTai_. addPlayView builds the PlayView from a ChannelInfoBean,
 * attaches it and schedules a 10-second check of the player's last error. The listener callbacks
 * (onPlayOk, onPlayFail, onYunTaiOperateFail) and showBtn post their UI work to the Handler passed
 * to addPlayView, so that call must come first. Focus changes on the PlayView and on the
 * FocusYunTai_ view swap the border and toolbar backgrounds. A confirmed long press stops the
 * stream on a background thread while holding the channel's lock, then removes the view on the UI
 * thread and shows _AddVideo again.
 */
package com.quavelio.jitter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.eventbus.utils.EventBusUtil;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.ezviewer.utils.CheckBoxChangeUtil;
import com.elladex.ezviewer.utils.DensityUtil;
import com.elladex.ezviewer.utils.ErrorCodeUtils;
import com.elladex.ezviewer.view.FocusYunTai_;
import com.fenrora.airplayer.PlayView;
import com.fenrora.airplayer.bean.ChannelInfoBean;
import com.lenovo.app.phone.mobilelenovo.R;
import com.lidroid.xutils.view.annotation.event.OnFocusChange;
import com.lanvitia.imos.listeners.OnDoubleClickListenner;
import com.lanvitia.imos.listeners.OnPlayViewStateChangeListener;
import com.lanvitia.play.utils.RealPlayChannel;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_play_view_windows)
public class PlayContainView extends RelativeLayout implements OnPlayViewStateChangeListener, View.OnFocusChangeListener {

	/**
	 * The four values accepted by inintViewsFitstoScreen; each selects a set of text and icon
	 * sizes, and any other value leaves the sizes unchanged.
	 */
	public static final int YI_FEN_PIN = 1;
	public static final int SI_FEN_PIN = 2;
	public static final int JIU_FEN_PIN = 3;
	public static final int SHILIU_FEN_PIN = 4;
	private static final int TIMEOUT_TIME = 10000;

	/**
	 * Passed as the first argument of every LogUtil call in this class.
	 */
	private static final boolean debug = true;
	private static final String TAG = PlayContainView.class.getSimpleName();

	@ViewById(R.id.playview_container)
	public ViewGroup _PlayViewContainer;
	
	@ViewById(R.id.playview_cloudcontrol_container)
	public ViewGroup _PlayviewCloudcontrolContainer;

	/**
	 * Not injected; addPlayView fills it through findViewById the first time it runs, so
	 * onGestureDetected needs addPlayView to have run.
	 */
	public FocusYunTai_ _FocusYunTai;
	
	@ViewById(R.id.playview_win_border_frame)
	public ViewGroup _PlayViewBorderContainer;

	@ViewById(R.id.playview_container_root)
	public View mPlayviewContainer_root;
	
	private PlayView _PlayView;

	/**
	 * Supplied by addPlayView; the result callbacks and showBtn post to it, so they fail if they
	 * run before that call.
	 */
	private Handler _Handler;
		
	private DragDropPageView mDragDropPageView;
	@ViewById(R.id.widows_Text)
	TextView mText;
	@ViewById(R.id.widows_Text2)
	TextView mTextHint;
	@ViewById(R.id.widows_ntercom)
	ImageView mNtercom;
	@ViewById(R.id.widows_switch_btn)
	ImageView mSwitchBtn;
	@ViewById(R.id.widows_bottom)
	RelativeLayout layoutBottom;
	@ViewById(R.id.playview_addvideo)
	ImageView _AddVideo;

	@ViewById(R.id.loaddingview)
	public PlayLoadingView_ _LoaddingView;
	
	@ViewById(R.id.widows_Text_blank)
	View mTextBlank;
	@ViewById(R.id.widows_Text_blank_r)
	View mTextBlankR;
	@ViewById(R.id.widows_Text_blank_l)
	View mTextBlankL;

	/**
	 * Created fresh on each addPlayView call and used only for the one-shot error check.
	 */
	private Handler mHandler;
	private Runnable mRunnableGetBitRate;

	/**
	 * Sizes are in pixels and go straight into the new view's LayoutParams. The handler and the
	 * name are set before the idInGrid check, so they are kept even when the method returns early.
	 */
	public PlayView addPlayView(long l, int mWidowsWidth, int mWidowsHeight, Handler handler, ChannelInfoBean bean,int tag,DragDropPageView gridView) {
		LogUtil.i(debug, TAG, "【PlayContainView.addPlayView()】【width="+mWidowsWidth+",height="+mWidowsHeight+"】 + channelInfoBean =" + bean);

		mDragDropPageView = gridView;
		String name = bean.getVideoChlDetailInfoBean().szChlName;
		if(name != null){
			this.setChannelCameraName(name);
		}
		int  enStatus = bean.getVideoChlDetailInfoBean().enStatus;
		
		// This container is handed to the PlayView as its callback target, which is how onPlayOk,
		// onPlayFail and the other listener methods get called.
		_PlayView = new PlayView(mContext,0,bean,this,this);

		_Handler = handler;
			
		LayoutParams lp = new LayoutParams(mWidowsWidth,mWidowsHeight);
		
		_PlayView.setLayoutParams(lp);
		
		int idInGrid = bean.getIdInGrid();
		
		LogUtil.i(debug,TAG,"【PlayContainView.addPlayView()】【idInGrid="+idInGrid+"】");
		// With idInGrid -1 the PlayView is returned without an id, focus listener or gesture link,
		// and it is never added to _PlayViewContainer.
		if(idInGrid==-1){

			LogUtil.e(debug,TAG,"【PlayContainView.addPlayView()】【idInGrid="+idInGrid+"】");

			return _PlayView;
		}
		//设置ID

		_PlayView.setId(idInGrid);
		
		// Focus on the PlayView drives onFocusChange below, which paints the selected or
		// unselected border.
		_PlayView.setFocusable(true);
		_PlayView.setFocusableInTouchMode(true);
		
		_PlayView.setOnFocusChangeListener(this);
		
		if(_FocusYunTai==null){
			
			this._FocusYunTai = (FocusYunTai_)this.findViewById(R.id.focusYunTai);
		}
		
		//手势监听
		_FocusYunTai.setGestureListenner(_PlayView);
		
		// Injection may not have filled the field yet, so the view is looked up directly.
		if(_LoaddingView==null){
			
			_LoaddingView = (PlayLoadingView_)this.findViewById(R.id.loaddingview);
		}
		// The loading overlay gets a reference to the new PlayView before that view is attached.
		_LoaddingView.set_PlayView(_PlayView);


		_PlayViewContainer.addView(_PlayView);
		this.hideAddBtn();

		//当连接句柄的值为-1，才设置加载页面展示
		if(bean.realPlayUlStreamHandle==-1){
			// For any other stream handle the loading view keeps its current visibility.
			this.showLoaddingView();
		}		
		
		_PlayviewCloudcontrolContainer.setFocusable(true);
		_PlayviewCloudcontrolContainer.setFocusableInTouchMode(true);
		_PlayviewCloudcontrolContainer.setClickable(true);
		// Sets the record icon from the bean's isRecoding flag.
		setVideoView(bean.isRecoding);

		mHandler = new Handler();
		// Runs once, 10 000 ms after the view is added, whether or not playback has started. It
		// reads GetLastErrorEx and passes the result to onPlayFail, which ignores 0, so a cell
		// with no error stays as it is.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if (_PlayView!=null) {
					LogUtil.i(debug, TAG, "【PlayContainView._PlayView_"+_PlayView.getId()+"(...) 10s 秒无反应开始获取错误码 GetLastErrorEx() onPlayFail】【 Start】");

					if(_PlayView.mPlayer!=null){	
						
						int errorcode = _PlayView.mPlayer.GetLastErrorEx();
						
						PlayContainView.this.onPlayFail(errorcode);
					}
					
					LogUtil.i(debug, TAG, "【PlayContainView._PlayView_"+_PlayView.getId()+"(...) 30s 秒无反应开始获取错误码 GetLastErrorEx() onPlayFail()】【 End】");
						
				}
			
                
			};
		}, 10*1000);


		return _PlayView;
	}


    @Click(R.id.focusYunTai)
	void clickFocusYunTai(){
		
		LogUtil.i(debug, TAG, "【PlayContainView.clickFocusYunTai()】【 Start】");

		// Clicking the FocusYunTai_ view marks this cell's border as focused.
		_PlayViewBorderContainer.setBackgroundResource(R.drawable.live_item_gridview_outline_focus_selector);
		
	}
	
	@OnFocusChange(R.id.focusYunTai)
	void onFocusYunTaiChanged(boolean hasfocus){


		LogUtil.i(debug, TAG, "【PlayContainView.onFocusYunTaiChanged()】【hasfocus="+hasfocus+"】");

		// While FocusYunTai_ holds focus, the PlayView is made non-focusable so it cannot take
		// focus back. Losing focus restores that. Both branches use _PlayView, so this needs
		// addPlayView to have run.
		if(hasfocus){
			_PlayView.setFocusable(false);
			_PlayView.setFocusableInTouchMode(false);
			_PlayViewBorderContainer.setBackgroundResource(R.drawable.live_item_gridview_outline_focus_selector);

		}else{
			_PlayView.setFocusable(true);
			_PlayView.setFocusableInTouchMode(true);
			_PlayViewBorderContainer.setBackgroundResource(R.drawable.live_item_gridview_outline_no_focus_selector);
		}
	}


	@Click(R.id.playview_addvideo)
	void clickAddVideo(){
		
		Object tag = this.getTag();
		
		LogUtil.i(debug, TAG, "【PlayContainView.clickAddVideo()】【tag2="+ tag + "】");
		
					
		// The cell's own tag is the payload, which lets a receiver tell which window was tapped.
		EventBusUtil.getInstance().post(new ViewMessage(57399, tag));

	}
	
	
	
	public void showLoaddingText(String error){
		
		LogUtil.i(debug, TAG, "【PlayContainView.showLoaddingText()】【error="+ error+"】");
		
		// Puts the error text on the overlay and hides its loading button. The overlay's
		// visibility is left unchanged, so the text shows only if the overlay is already visible.
		_LoaddingView.setErrorString(error);

		_LoaddingView.hideLoaddingBtn();
	}
	/**
	 * Only called from hideLoaddingView, which is why its log label names that method.
	 */
	private void logPlayView(){
		
		if(_PlayView!=null){
			
			LogUtil.i(debug, TAG, "【PlayContainView.hideLoaddingView()】【_PlayView.getm="+_PlayView.getmChannelInfoBean()+"】");
		}
		
	}	
	
	
	public void hideLoaddingView(){
		
		LogUtil.i(debug, TAG, "【PlayContainView.hideLoaddingView()】【 info=info】");
		
		logPlayView();

		_LoaddingView.setVisibility(View.GONE);
			
	}

	public void hideAddBtn(){
		
		_AddVideo.setVisibility(View.GONE);
			
	}	
	
	public void showAddBtn(){
				
		_AddVideo.setVisibility(View.VISIBLE);
			
	}	
	
	/**
	 * Also restores the overlay's loading button, which showLoaddingText hides.
	 */
	public void showLoaddingView(){
		
		LogUtil.i(debug, TAG, "【PlayContainView.showLoaddingView()】【 info=info】");
		
		_LoaddingView.setVisibility(View.VISIBLE);
		_LoaddingView.showLoaddingBtn();
			
	}
	/**
	 * Runs after view injection. It makes the cell focusable, sets up the border and adds a
	 * double-tap handler on the root that posts an event with no payload.
	 */
	@AfterViews
	void main(){
		LogUtil.i(debug, TAG, "【PlayContainView.main()】【 Start】");
		setFocusable(true);
		setFocusableInTouchMode(true);
		setFocus();
		if(mPlayviewContainer_root==null){
			
			this.mPlayviewContainer_root = this.findViewById(R.id.playview_container_root);
		}
		//双击事件处理
		mPlayviewContainer_root.setOnTouchListener(new OnDoubleClickListenner() {
			
			@Override
			public void OnDoubleClickCallback(MotionEvent event) {

				EventBusUtil.getInstance().post(new ViewMessage(57409, null));

			}
		});


		LogUtil.i(debug, TAG, "【PlayContainView.main()】【 End】");
	}

	/**
	 * Gives the border its default selector. A click on the border re-enables focus-in-touch-mode,
	 * which onFocusYunTaiChanged does not touch.
	 */
	private void setFocus(){
		this._PlayViewBorderContainer.setBackgroundResource(R.drawable.live_item_gridview_outline_selector);
		
		this._PlayViewBorderContainer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				_PlayViewBorderContainer.setFocusableInTouchMode(true);
			}
		});
		
	}
	/**
	 * Example: SI_FEN_PIN sets the name text to 9sp, the talk icon to 18x18 dp, _AddVideo to 64x64
	 * dp and the loading icons to 48 dp. Only mLoadText is null-checked; the loading images must
	 * exist.
	 */
	public void inintViewsFitstoScreen(int type){
		if(_LoaddingView==null){
			
			// This fallback searches only inside the border container.
			this._LoaddingView = (PlayLoadingView_)this._PlayViewBorderContainer.findViewById(R.id.loaddingview);
			
		}
		TextView mLoadText = this._LoaddingView.getmLoadText();
		switch (type) {
		case YI_FEN_PIN:
			mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			setSize(mNtercom,20,20);
			
			setSize(mSwitchBtn,15,15);
			setSize(_AddVideo,80,80);
			setSize(mTextBlankR,8,8);
			setSize(mTextBlankL,8,8);
			setSize(mTextBlank,8,8);
			
			if(mLoadText!=null){
				mLoadText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			}
			setSize(_LoaddingView.mLoadImg, 60,60);
			setSize(_LoaddingView.mLaoding_refresh, 60,60);
			break;
		case SI_FEN_PIN:
			mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			setSize(mNtercom,18,18);

			setSize(mSwitchBtn,14,14);
			setSize(_AddVideo,64,64);
			setSize(mTextBlankR,5,5);
			setSize(mTextBlankL,5,5);
			setSize(mTextBlank,5,5);
			if(mLoadText!=null){
				mLoadText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			}
			setSize(_LoaddingView.mLoadImg, 48,48);
			setSize(_LoaddingView.mLaoding_refresh, 48,48);
			
			break;
		case JIU_FEN_PIN:
			mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
			setSize(mNtercom,16,16);

			setSize(mSwitchBtn,12,12);
			setSize(_AddVideo,50,50);
			setSize(mTextBlankR,4,4);
			setSize(mTextBlankL,4,4);
			setSize(mTextBlank,4,4);
			
			if(mLoadText!=null){
				mLoadText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
			}
			setSize(_LoaddingView.mLoadImg, 40,40);
			setSize(_LoaddingView.mLaoding_refresh, 40,40);
			break;
		case SHILIU_FEN_PIN://十六
			mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
			setSize(mNtercom,15,15);
			
			setSize(mSwitchBtn,11,11);
			setSize(_AddVideo,40,40);
			setSize(mTextBlankR,2,2);
			setSize(mTextBlankL,2,2);
			setSize(mTextBlank,2,2);
			if(mLoadText!=null){
				mLoadText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5);
			}
			
			setSize(_LoaddingView.mLoadImg, 32,32);
			setSize(_LoaddingView.mLaoding_refresh, 32,32);
			break;

		default:
			break;
		}
		
	}
	
	
	
	/**
	 * Converts the dp arguments with DensityUtil.dip2px and writes them into the existing params.
	 * The cast requires the view to sit in a RelativeLayout and to already have layout params.
	 */
	public void setSize(View view,int height,int width){
		int heightpx = DensityUtil.dip2px(mContext, height);
		int widhpx = DensityUtil.dip2px(mContext, width);
		RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getLayoutParams();  
		layoutParams.height=heightpx;
		layoutParams.width=widhpx;
		view.setLayoutParams(layoutParams);
	}

	public PlayView getPlayView() {
		return _PlayView;
	}

	void iniTheme(Context context) {
	}

	@AfterViews
	void initViews() {

		iniTheme(mContext);
		
		// Padding is in raw pixels, so the border background shows as a 2-pixel band on every side
		// at any screen density.
		this._PlayViewBorderContainer.setPadding(2, 2, 2, 2);
	}

	private Context mContext;

	/**
	 * Each constructor stores the context, which the dp conversion, dialogs and error-string
	 * lookups use.
	 */
	public PlayContainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public PlayContainView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	public PlayContainView(Context context) {
		super(context);
		mContext = context;

	}

	public void setChannelCameraName(String text) {
		mText.setText(text);
	}


	
	/**
	 * Does nothing until a PlayView with a player exists. Passing false restores the channel name
	 * in the name text.
	 */
	public void updateStreamDiagnosis(boolean bEnable) {
		if (_PlayView != null && _PlayView.mPlayer != null) {
			if (!bEnable) {
				// 当返回不支持码流诊断时，显示频道名称
				// 获取频道名称
				this.setChannelCameraName(_PlayView.getmChannelInfoBean().getVideoChlDetailInfoBean().szChlName);
			} else {

				float bitrate = _PlayView.mPlayer.getStreamBitRate(_PlayView);
				float lostrate = _PlayView.mPlayer.getStreamLostRate(_PlayView);
				// Divides by 8 and then by 1024 to get the KB figure shown. For example, 819200
				// becomes 100, which fails the < 100 test and is shown as "100KB/S".
				bitrate = bitrate / 8 / 1024;
				String strNetwork;
				// The raw loss value is scaled down by 10: 25 becomes 2.5 and is shown as " 2.5%".
				lostrate /= 10;
		     	if (bitrate < 100) {
					strNetwork = String.format("%.1fKB/S", bitrate);
				} 
				else if (bitrate < 1000) {
					strNetwork = String.format("%.0fKB/S", bitrate);
				}
				else {
					// For example, 1536 KB becomes "1.50MB/S". Loss is appended only when it is
					// not zero.
					strNetwork = String.format("%.2fMB/S", bitrate / 1024);
				}
				if (0 != lostrate) {
					
					strNetwork += String.format(" %.1f%%", lostrate);
				}
		     	this.setChannelCameraName(strNetwork);
			}
		}
	}

	


	@SuppressLint("NewApi")
	public void setMicBackground(boolean ischeck) {

		if (ischeck) {
			mNtercom.setImageResource(R.drawable.talk_state_2);
		} else {
			mNtercom.setImageResource(R.drawable.talk_state_1);
		}
		LogUtil.i(debug, TAG, "【PlayContainView.setMicBackground()】【 End】");
	}

	@SuppressLint("NewApi")
	public void setVideoView(boolean ischeck) {

		if (ischeck) {
			mSwitchBtn.setImageResource(R.drawable.record_state_2);
		} else {
			mSwitchBtn.setImageResource(R.drawable.record_state_1);
		}
		LogUtil.i(debug, TAG, "【PlayContainView.setVideoView()】【 End】");
	}

	
	
	@Override
	public void onPlayOk() {
		// Hiding the overlay runs on the caller's Handler, not directly on the calling thread.
		_Handler.post(new Runnable() {
			@Override
			public void run() {
				hideLoaddingView();
			}
		});

	}

	@Override
	public void onPlayFail(final int errorcode) {
		// Code 0 means there is nothing to report; this is also what keeps the 10-second check
		// silent when there is no error.
		if(errorcode==0){
			
			return;
		}
		_Handler.post(new Runnable() {
			@Override
			public void run() {


				LogUtil.i(debug, TAG, "【PlayContainView.onPlayFail(...).new Runnable() {...}.run()】【errorcode="+ errorcode+"】");

				String errorCodestr = ErrorCodeUtils.getStringByErrorCode(mContext,errorcode);
				LogUtil.i(debug, TAG, "【PlayContainView.onPlayFail(...).new Runnable() {...}.run()】【errorCodestr="+ errorCodestr+"】");	
				
				showLoaddingText(errorCodestr);

			}
		});

	}

	
	
	/**
	 * Always returns false, after showing the delete dialog.
	 */
	public boolean onLongClick() {
		deleteConfirm();
		LogUtil.i(debug, TAG, "【DragDropGridAdapter.setPlayViewToGrid(...).new OnLongClickListener() {...}.onLongClick()】【 info=info】");

		return false;

	}

	private void deleteConfirm() {
		DialogUtil.showAskDialog(mContext, R.string.delete_channel, R.string.delete_current_channel, R.string.file_confirm, R.string.file_cancel, new DialogUtil.OnClickDialogBtnListenner() {
			@Override
			public void onClickDialogBtn(int btnId) {
				// Only button id 1 starts the removal; any other button closes the dialog without
				// changes.
				switch (btnId) {
					case 1:
						deleteBackgroud();
						break;
					default:
						break;
				}
			}
		}, false);
	}

	@Background
	void deleteBackgroud(){
		ChannelInfoBean channelInfoBean = _PlayView.getmChannelInfoBean();
		if (channelInfoBean != null) {
			synchronized (channelInfoBean.getLock()) {
				_PlayView.onRealPlayPauseView();
				_PlayView.onStopView();

				List<ChannelInfoBean> listChannelInfoBean = RealPlayChannel.getInstance().getmListChannelInfoBean();
				int size = listChannelInfoBean.size();

				LogUtil.i(debug, TAG, "【PlayContainView.onLongClick()】【size="+ size+"】");

				// The size is read before refreshUI calls clearPlayChannel, so a count of 1 is the
				// list as it stood before this removal.
				if(size==1){

					EventBusUtil.getInstance().post(new ViewMessage(41004, false));
				}
				// refreshUI is @UiThread, so from this background thread it is posted to the main
				// thread and may run after the lock is released.
				refreshUI();
			}
		}
	}

	@UiThread
	void refreshUI() {
		// The view is hidden and detached, but _PlayView keeps its reference. That is why the
		// channel bean can still be read below and why getPlayView still returns the removed view.
		_PlayView.setVisibility(GONE);
		_PlayViewContainer.removeView(_PlayView);
		setChannelCameraName("");
		showAddBtn();
		hideLoaddingView();
		ChannelInfoBean channelInfoBean = _PlayView.getmChannelInfoBean();
		RealPlayChannel.getInstance().clearPlayChannel(channelInfoBean);
		CheckBoxChangeUtil.setCheckBoxsStatus(this, true, R.id.al_Record, R.id.act_yuntai, R.id.act_Shuzi,
				R.id.act_maliu, R.id.act_PlayAudio);
	}

	/**
	 * Climbs two parents from the given PlayView and searches from there, so the view must be
	 * attached at least two levels deep.
	 */
	public static ViewGroup getCloudControlView(PlayView focusView) {
		
		ViewGroup p1 = (ViewGroup)focusView.getParent().getParent();
		
		ViewGroup p2 = (ViewGroup)p1.findViewById(R.id.playview_cloudcontrol_container);

		return p2;
	}


	/**
	 * Registered on the PlayView in addPlayView, so the border and the bottom bar show which grid
	 * window is selected.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		//设置选中背景或不选中背景
		if (hasFocus) {

			this._PlayViewBorderContainer.setBackgroundResource(R.drawable.live_item_gridview_outline_focus_selector);
			int color1=getResources().getColor(R.color.title_backgroung_color);
			
			layoutBottom.setBackgroundColor(color1);

			LogUtil.i(debug, TAG, "【PlayContainView.addPlayView()】【color1="+color1+"】");
			
		} else  {
			int color2=getResources().getColor(R.color.live_playview_toolbar_bg_nolive);
			layoutBottom.setBackgroundColor(color2);
			
			LogUtil.i(debug, TAG, "【PlayContainView.addPlayView()】【color2="+color2+"】");

			_PlayViewBorderContainer.setBackgroundResource(R.drawable.live_item_gridview_outline_no_focus_selector);
		}

	}


	@Override
	public void onYunTaiOperateFail(final int errorcode) {
		
		LogUtil.i(debug, TAG, "【PlayContainView.onYunTaiOperateFail()】【errorcode="+errorcode+"】");
		
		// The error text is set on the caller's Handler, while onYunTaiOperateOk clears it
		// directly on whatever thread calls it.
		_Handler.post(new Runnable() {
			
			@Override
			public void run() {
			
				String errorCodestr = ErrorCodeUtils.getYunTaiErrorCode(mContext, errorcode);

				mTextHint.setText(errorCodestr);
				
			}
		});

	}
	@Override
	public void onYunTaiOperateOk() {
		
		mTextHint.setText("");
	}	
	
	// 手势方向 0~7 依次对应：左上、左下、右上、右下、右、左、上、下
	@Override
	public void onGestureDetected(int gesturetype) {
		
		// Values outside 0–7 are ignored. Each case reads a direction view from _FocusYunTai,
		// which is set only in addPlayView.
		switch (gesturetype) {
		case 0:

			showBtn(_FocusYunTai.leftup);
			break;
		case 1:

			showBtn(_FocusYunTai.leftdown);
			break;
		case 2:
			
			showBtn(_FocusYunTai.rightup);
			break;
		case 3:
			
			showBtn(_FocusYunTai.rightdown);
			break;												

		case 4:
			
			showBtn(_FocusYunTai.right);
			break;
		case 5:
			
			showBtn(_FocusYunTai.left);
			break;
		case 6:
			
			showBtn(_FocusYunTai.up);
			break;
		case 7:
			
			showBtn(_FocusYunTai.down);
			break;							
			
		default:
			break;
		}
	}

	/**
	 * Shows the direction view and the hint, then hides both 800 ms later through _Handler. A null
	 * view is skipped, but the hint still appears and hides.
	 */
	private void showBtn(final  View view){
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
		mTextHint.setVisibility(View.VISIBLE);
		_Handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if (view != null) {
					view.setVisibility(View.GONE);
				} 
				mTextHint.setVisibility(View.GONE);
			}
		}, 800L);
		
	}
	
}
