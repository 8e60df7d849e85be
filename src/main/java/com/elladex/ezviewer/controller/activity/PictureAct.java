/*
 * Shows the picture list held by FileManagementActFrag in a ViewPager, opening on the picture
 * whose id matches the FileManagerBean passed in the launching Intent. initData finds that start
 * position, builds the ImageFragAdapter and registers this activity as page listener, and
 * onPageSelected keeps Index, picID and the date label in step with the visible page. Delete,
 * export and share all act on mPicFielBeans.get(Index), so the list must stay aligned with the
 * adapter's positions. Deleting removes the file through the presenter, the database row by picID
 * and the adapter item, then selects a valid page.
 */
package com.elladex.ezviewer.controller.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.DialogUtil;
import com.elladex.ezviewer.controller.adapter.ImageFragAdapter;
import com.elladex.ezviewer.controller.fragment.FileManagementActFrag;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.dao.FileManagerDao;
import com.elladex.ezviewer.presenter.FileManagementPresenter;
import com.elladex.ezviewer.utils.ShareUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_pictures)
public class PictureAct extends FragActBase implements ViewPager.OnPageChangeListener {
	private static final String TAG = PictureAct.class.getSimpleName();
	private static final boolean debug = true;

	 /**
	  * Read only in initData to find the start position; the pages themselves come from
	  * FileManagementActFrag's list.
	  */
	 private FileManagerBean managerBean;
	 private List<FileManagerBean> mPicFielBeans;
	 private ImageFragAdapter mAdapter;
	 /**
	  * Position of the visible page in both mPicFielBeans and the adapter. The dialog and menu
	  * listeners read it when clicked, not when they were built.
	  */
	 private int Index;
	 /**
	  * Database id of the picture at Index, passed to imDelete; refreshed by initData and
	  * onPageSelected.
	  */
	 private int picID;
	 @ViewById(R.id.apPictureDate)
	 TextView tvPictureDate; 

	 @ViewById(R.id.pager)
	 public ViewPager mDirectionalViewPager;
	 

	@Click(R.id.apBack)
	void clickBack(){
		finish();
	}
	
	 @Click(R.id.apDelete)
	 void clickPictureDelete(){
		 deleteFile();
	 }
	 
	 @Click(R.id.apShare)
	 void clickPictureShare(){
		 showDialog();
	 }
	 
	@Click(R.id.apOutput)
	void clickPictureOut(){
		showOutPutDialog();
	}
	
	private void showOutPutDialog(){
		DialogUtil.showAskDialog(mContext, R.string.file_export, R.string.file_export_confirm, R.string.file_confirm, R.string.file_cancel, new DialogUtil.OnClickDialogBtnListenner() {
			@Override
			public void onClickDialogBtn(int dialogID) {
				// Only dialogID 1 exports; any other button id does nothing.
				switch (dialogID) {
				case 1:
					FileManagementPresenter.getInstance(mContext).exportFile(mPicFielBeans.get(Index));
					break;

				default:
					break;
				}
			}
		}, true);
	}
	 
	 private void deleteFile () {
		 DialogUtil.showAskDialog(mContext, R.string.file_delete, R.string.file_delete_sure, R.string.file_confirm, R.string.file_cancel, new DialogUtil.OnClickDialogBtnListenner() {
			@Override
			public void onClickDialogBtn(int dialogID) {
				switch (dialogID) {
				case 1:
						// The database row, adapter and pager are touched only when the presenter
						// reports more than zero files deleted; otherwise the dialog closes with
						// nothing changed.
						if(FileManagementPresenter.getInstance(mContext).deleteFile(mPicFielBeans.get(Index))>0){
							FileManagerDao mFmdaoDao = new FileManagerDao(mContext);
							LogUtil.i(debug, TAG, "【PictureAct.deleteFile().new OnClickDialogBtnListenner() {...}.onClickDialogBtn()】【picID="+picID+"】");
							mFmdaoDao.imDelete(picID);
							post(new ViewMessage(57376,null));
							mAdapter.deleteItem(Index);
							int count = mAdapter.getCount();
							// Deleting the only picture leaves nothing to show, so the activity
							// closes.
							if (count==0) {
								finish();
							}else{
								// If the deleted item was the last one, Index now equals count and
								// is out of range, so the previous page is chosen. With 3
								// pictures, deleting position 2 leaves count 2 and selects 1,
								// while deleting position 0 keeps 0, which now holds the former
								// second picture.
								if (Index==count) {
									mDirectionalViewPager.setCurrentItem(Index-1);
								}else {
									mDirectionalViewPager.setCurrentItem(Index);
								}
								// Called by hand because ViewPager does not fire onPageSelected
								// when setCurrentItem targets the position it already shows, and
								// picID and the date must move to the picture that slid into that
								// place.
								onPageSelected(mDirectionalViewPager.getCurrentItem());
							}
							LogUtil.i(debug, TAG, "【PictureAct.deleteFile().new OnClickDialogBtnListenner() {...}.onClickDialogBtn()】【Index="+Index+"】");
						}
					break;
				default:
					break;
				}
			}
		}, false);
	 }
	 
	 private void showDialog() { 
			View view = getLayoutInflater().inflate(R.layout.dialog_bottom_menu,null); 
			final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
			dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Window window = dialog.getWindow();
		    Button btSMS = (Button) window.findViewById(R.id.dbmSMS);
		    Button btEmail = (Button) window.findViewById(R.id.dbmEMail);
		    Button btCancel = (Button) window.findViewById(R.id.dbmCancel);
		    
		    WindowManager wm = getWindowManager();
		    int width = wm.getDefaultDisplay().getWidth();
		    
		    // The cancel button gets the full display width so the bottom menu spans the screen.
		    btCancel.setWidth(width);
		    clickMenuButton(dialog,btEmail,btCancel,btSMS);

			window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画 
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = getWindowManager().getDefaultDisplay().getHeight(); 
			dialog.onWindowAttributesChanged(wl);

			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
	 }
	 
	 private void clickMenuButton(final Dialog dialog, Button btEmail, Button btCancel,
				Button btSMS) {
			btEmail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String[] dd={""};
					ShareUtil.getInstance(mContext).shareByEmailOne(null, null,dd,
							mPicFielBeans.get(Index).getPath());
					dialog.dismiss();
				}
			});

			btCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			btSMS.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShareUtil.getInstance(mContext).shareBySMS(null, null,
							mPicFielBeans.get(Index).getPath());
					dialog.dismiss();
				}
			});
		}
	 
	@Override
	public void setSubClassContext() {
	}

	@Override
	public void refreshUI() {

	}

	@AfterViews
	void main(){
		 initData();
	}
	
	public void initData(){
		// The list is shared through FileManagementActFrag, not sent in the Intent; only the
		// selected bean travels as a Serializable extra.
		mPicFielBeans = FileManagementActFrag.getmPicbeans();
		Intent mIntent = getIntent();
		managerBean = (FileManagerBean) mIntent.getSerializableExtra(KeysConster.fileManagerBean);
		// Linear search by id: if several beans share the id, the last one wins, and if none
		// matches, Index keeps its prior value (0 on a fresh activity).
		for (int i = 0; i < mPicFielBeans.size(); i++) {
			if (mPicFielBeans.get(i).getId()==managerBean.getId()) {
				Index =i;
			}
		}
		// picID and the date label are filled here directly, so they are set before any page
		// change reaches the listener.
		picID =mPicFielBeans.get(Index).getId(); 
		LogUtil.i(debug, TAG, "【PictureAct.initData()】【picID="+picID+"】");
		String picTime = AbDateUtil.getStringByFormat(mPicFielBeans.get(Index).getTimeMillis(), "yyyy/MM/dd HH:mm:ss");
		tvPictureDate.setText(picTime);
		
		mAdapter = new ImageFragAdapter(this, getSupportFragmentManager(), mPicFielBeans);
		mDirectionalViewPager.setAdapter(mAdapter);
		mDirectionalViewPager.setOnPageChangeListener(this);
		mDirectionalViewPager.setCurrentItem(Index);
	}

	@Override
	public void iniTheme() {

	}

	@Override
	public void onEventMainThread(APIMessage event) {

	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode,
			Intent data) {

	}

	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		LogUtil.i(debug, TAG, "【PictureAct.onPageScrolled()】【arg0="+arg0+"】");
		Index =arg0;
		picID =mPicFielBeans.get(Index).getId();
		LogUtil.i(debug, TAG, "【PictureAct.onPageScrolled()】【picID="+picID+"】");
		String picTime =	AbDateUtil.getStringByFormat(mPicFielBeans.get(Index).getTimeMillis(), "yyyy/MM/dd HH:mm:ss");
		tvPictureDate.setText(picTime);
	}
}
