/*
 * Shows files grouped by time. Each row of the outer list is one key of mTimes, with a date header
 * and a nested grid of that key's FileManagerBean entries from mMaps. An inner grid adapter, built
 * in getView, draws each file as a picture or a video thumbnail. It opens the file on tap, or,
 * when the bean's show flag is set, shows a checkbox that writes the bean's check flag. The bulk
 * actions (select all, count, delete, copy to DCIM, share by email or SMS) act on beans whose
 * check flag is set, so they rely on the grid checkboxes keeping that flag. Video thumbnails are
 * made once, in the constructor.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.AbImageUtil;
import com.elladex.base.utils.AbInnerUtil;
import com.elladex.base.utils.FileUtil;
import com.elladex.base.utils.ImageUtil;
import com.elladex.base.utils.ImageloadUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.ezviewer.controller.activity.PictureAct;
import com.elladex.ezviewer.controller.activity.VideoPlayerAct;
import com.elladex.ezviewer.controller.fragment.FileManagementActFrag;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.dao.FileManagerDao;
import com.elladex.ezviewer.utils.GridViewUtility;
import com.elladex.ezviewer.utils.ShareUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Position indexes mTimes, and each position's files come from mMaps under that same key. Every
 * key in mTimes must therefore be present in mMaps, or the constructor and getView get a null
 * list.
 */
public class FileManagerAdapter extends BaseAdapter {
	private Context mContext;

	/**
	 * Row order of the outer list; each value is a key into mMaps and is also formatted as that
	 * row's date.
	 */
	private List<Long> mTimes;
	/**
	 * Files per key. The lists are the caller's own objects, so deleteTimeFileBean removing
	 * entries also changes them for the caller.
	 */
	private HashMap<Long, List<FileManagerBean>> mMaps;
	/**
	 * Holds whichever group list was read last, by the grid's getView or by TimeFileBeanIsCheck,
	 * so its content depends on call order.
	 */
	private List<FileManagerBean> mFiebeans;

	private static final String TAG = FileManagerAdapter.class.getSimpleName();
	private static final boolean debug = true;
	/**
	 * Select-all flag. selectTimeFileBeans writes it into every bean, and isAllCheck sets it to
	 * the value the next select-all should apply.
	 */
	private boolean mIscheck = true;
	/**
	 * After deleteTimeFileBean it holds the last group visited in the map's iteration order, not
	 * the deleted files.
	 */
	private List<FileManagerBean> mdFiebeans;
	/**
	 * Video thumbnails keyed by bean object, read by the grid for non-picture cells.
	 */
	HashMap<FileManagerBean, Bitmap> bitmaps;

	public FileManagerAdapter(Context context, List<Long> mTime,
			HashMap<Long, List<FileManagerBean>> maps) {
		super();
		this.mContext = context;
		this.mTimes = mTime;
		this.mMaps = maps;
		// 读取视频缩略
		bitmaps = new HashMap<FileManagerBean, Bitmap>();

		// One thumbnail per file across all groups, keyed by the file's bean. It is built once
		// here, so files added later get no entry.
		Iterator<Long> iterator = mMaps.keySet().iterator();
		List<FileManagerBean> listbean = new ArrayList<FileManagerBean>();
		// Walks mTimes, so only groups whose key is listed there get thumbnails; a thumbnail is
		// requested for every bean, pictures included.
		for (int j = 0; j < mTimes.size(); j++) {
			long time = mTimes.get(j);
			listbean = maps.get(time);
			for (int i = 0; i < listbean.size(); i++) {
				Bitmap bitmap;
				bitmap = ImageUtil.getVideoThumbnail(listbean.get(i).getPath(),
						3);
				if (debug)
					LogUtil.i(
							debug,
							TAG,
							"【FileManagerAdapter.FileManagerAdapter()】"
									+ "【bitmap="
									+ bitmap + "】");
				bitmaps.put(listbean.get(i), bitmap);
			}

		}

	}

	public List<FileManagerBean> getMdFiebeans() {
		return mdFiebeans;
	}

	public void setMdFiebeans(List<FileManagerBean> mdFiebeans) {
		this.mdFiebeans = mdFiebeans;
	}

	public boolean ismIscheck() {
		return mIscheck;
	}

	public void setmIscheck(boolean mIscheck) {
		this.mIscheck = mIscheck;
	}

	public List<FileManagerBean> getmFiebeans() {
		return mFiebeans;
	}

	public void setmFiebeans(List<FileManagerBean> mFiebeans) {
		this.mFiebeans = mFiebeans;
	}

	@Override
	public int getCount() {
		// Zero for a null or empty key list, otherwise one row per key.
		return mTimes == null || mTimes.size() == 0 ? 0 : mTimes.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the group's time key, not its files.
		return mTimes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertViewList,
			ViewGroup parent) {
		final ViewHoldList vh;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// stored as its tag.
		if (convertViewList == null) {
			vh = new ViewHoldList();
			convertViewList = View.inflate(mContext, R.layout.file_gridview,
					null);
			vh.textTime = (TextView) convertViewList
					.findViewById(R.id.list_grid_time);
			vh.textToday = (TextView) convertViewList
					.findViewById(R.id.list_grid_today);
			vh.gridView = (GridView) convertViewList
					.findViewById(R.id.list_grid_grid);
			vh.file_RelativeLayout = (RelativeLayout) convertViewList
					.findViewById(R.id.file_RelativeLayout);
			vh.view = convertViewList.findViewById(R.id.fileview);

			vh.fileLayout = (LinearLayout) convertViewList
					.findViewById(R.id.layout_gridview);

			convertViewList.setTag(vh);
		} else {
			vh = (ViewHoldList) convertViewList.getTag();
		}

		// Round-trips the key through a string; the result equals the stored long.
		final long time = Long.parseLong(""
				+ String.valueOf(mTimes.get(position)));

		// Both dates are formatted to the day, so the today label shows whenever the key falls on
		// the current calendar day, at any hour.
		String fileTime = AbDateUtil.getStringByFormat(time, "yyyy/MM/dd");
		String todyTime = AbDateUtil.getStringByFormat(
				System.currentTimeMillis(), "yyyy/MM/dd");
		if (fileTime.equals(todyTime)) {
			vh.textToday.setText(R.string.file_management_today);
		} else {
			vh.textToday.setText("");
		}
		// A group emptied by deletion keeps its row; hiding every view here makes that row take no
		// visible space.
		if (mMaps.get(mTimes.get(position)).size() == 0) {

			vh.textTime.setVisibility(View.GONE);
			vh.textToday.setVisibility(View.GONE);
			vh.file_RelativeLayout.setVisibility(View.GONE);
			vh.gridView.setVisibility(View.GONE);
			vh.view.setVisibility(View.GONE);
			vh.fileLayout.setVisibility(View.GONE);
		} else {
			vh.file_RelativeLayout.setVisibility(View.VISIBLE);
			vh.textTime.setVisibility(View.VISIBLE);
			vh.textToday.setVisibility(View.VISIBLE);
			// 把时间加入

			vh.textTime.setText(fileTime);

			vh.gridView.setVisibility(View.VISIBLE);
			vh.view.setVisibility(View.VISIBLE);
			vh.fileLayout.setVisibility(View.VISIBLE);
		}

		// 把图片加入gridview

		class gridViewAdapter extends BaseAdapter {

			@Override
			public int getCount() {
				// Both branches give the group size. A new instance is made on each bind, and it
				// reads the current list for this row's key.
				return mMaps.get(mTimes.get(position)).size() == 0 ? 0 : mMaps
						.get(mTimes.get(position)).size();
			}

			@Override
			public Object getItem(int gposition) {

				return mMaps.get(mTimes.get(position)).get(gposition);
			}

			@Override
			public long getItemId(int gposition) {

				return gposition;
			}

			@Override
			public View getView(final int gposition, View convertView,
					ViewGroup parent) {
				ViewHoldGrid vhg;
				if (convertView == null) {
					vhg = new ViewHoldGrid();
					convertView = View.inflate(mContext, R.layout.item_file,
							null);
					vhg.rel = (FrameLayout) convertView
							.findViewById(R.id.ifpiviodmager);
					vhg.check = (CheckBox) convertView
							.findViewById(R.id.ifpcheckImageView2);
					vhg.timeImag = (ImageView) convertView
							.findViewById(R.id.timeImageView);
					vhg.viodeo = (ImageView) convertView
							.findViewById(R.id.viodeo);
					convertView.setTag(vhg);
				} else {
					vhg = (ViewHoldGrid) convertView.getTag();
				}

				// Writes the outer field mFiebeans as a side effect each time a cell is drawn.
				mFiebeans = mMaps.get(mTimes.get(position));
				final FileManagerBean filebean = mFiebeans.get(gposition);
				// Pictures load from their path through the image loader; any other type is
				// treated as video and drawn from the constructor's thumbnails.
				if (filebean.getType() == KeysConster.picType) {
					// 读取图片路径
					vhg.viodeo.setVisibility(View.GONE);
					String path = filebean.getPath();
					if (debug)
						LogUtil.i(debug, TAG, "【FileManagerAdapter】" + "【path="
								+ path + "】");
					// With an empty path the loader is not called, so the image view keeps
					// whatever a recycled cell last showed.
					if (!StringUtils.isEmpty(path))

						ImageloadUtil.showImage("file:///" + Uri.parse(path),
								vhg.timeImag);

					String timeImage = AbDateUtil.getStringByFormat(
							Long.parseLong(filebean.getMtime()),
							"yyyy/MM/dd");
				} else {
					vhg.viodeo.setVisibility(View.VISIBLE);
					// Clears any picture left by a recycled picture cell before the thumbnail is
					// set as background; a bean missing from the map gets a null bitmap from the
					// lookup.
					vhg.timeImag.setImageDrawable(null);

					if (bitmaps != null || bitmaps.size() > 0) {
						Drawable bitmapToDrawable = AbImageUtil
								.bitmapToDrawable(bitmaps.get(filebean));
						vhg.timeImag.setBackgroundDrawable(bitmapToDrawable);

					}
					String timeVido = AbDateUtil.getStringByFormat(
							Long.parseLong(filebean.getMtime()),
							"yyyy/MM/dd");
				}

				// A fresh listener is set on each bind so it captures the bean now in this cell.
				// Taps do nothing while the bean's show flag is set, so selection mode does not
				// open files.
				vhg.rel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 点击事件
						if (!filebean.isShow()) {
							if (filebean.getType() == KeysConster.picType) {
								// 图片
								Intent intent = new Intent(mContext,
										AbInnerUtil
												.parse(PictureAct.class));
								intent.putExtra(KeysConster.fileManagerBean,
										filebean);
								mContext.startActivity(intent);
							} else {
								// 视频
								String path = filebean.getPath();
								Intent intent = new Intent(mContext,
										AbInnerUtil
												.parse(VideoPlayerAct.class));
								intent.putExtra(KeysConster.fileManagerBean,
										filebean);
								// The video player gets the file both as the bean extra and as the
								// intent's data URI.
								intent.setData(Uri.parse(path));
								mContext.startActivity(intent);
							}
						}

					}
				});

				final ViewHoldGrid grid = vhg;

				// The checkbox is shown only in selection mode, which the bean's show flag
				// signals.
				if (!filebean.isShow()) {
					vhg.check.setVisibility(View.GONE);
				}

				else if (filebean.isShow()) {
					vhg.check.setVisibility(View.VISIBLE);
					// The listener is attached before setChecked. When the recycled box's state
					// differs from this bean's, the change fires into this bean's listener, which
					// swaps the background between selected_2 (checked) and selected_1
					// (unchecked).
					vhg.check
							.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {

									if (isChecked) {
										filebean.setIscheck(true);
										grid.check
												.setBackgroundDrawable(mContext
														.getResources()
														.getDrawable(
																R.drawable.selected_2));

									} else if (!isChecked) {
										filebean.setIscheck(false);
										grid.check
												.setBackgroundDrawable(mContext
														.getResources()
														.getDrawable(
																R.drawable.selected_1));
									}

								}
							});
					vhg.check.setChecked(filebean.isIscheck());
				}

				return convertView;
			}

		}
		// A new grid adapter per row bind; its methods read mMaps and mTimes through the captured
		// position.
		vh.gridView.setAdapter(new gridViewAdapter());

		// Called after setAdapter so the height is worked out from this row's new cells.
		GridViewUtility.setGridViewHeightBasedOnChildren(vh.gridView);

		return convertViewList;
	}

	/**
	 * 全选
	 * 
	 */

	public void selectTimeFileBeans() {
		List<FileManagerBean> listbean;
		// Works on the fragment's static list of all beans rather than on mMaps, and applies
		// mIscheck as last set by isAllCheck or setmIscheck.
		listbean = FileManagementActFrag.getmFmbeans();
		for (int i = 0; i < listbean.size(); i++) {
			FileManagerBean timeManagerbean = listbean.get(i);
			timeManagerbean.setIscheck(mIscheck);
		}
		// Redraws every row so the grid checkboxes take the new check flags.
		notifyDataSetChanged();
	}

	/**
	 * 判断是否全选,mIscheck为是全选的标志
	 * 
	 */
	public boolean isAllCheck() {

		List<FileManagerBean> listbean;
		listbean = FileManagementActFrag.getmFmbeans();
		int count = 0;

		// Counts checked beans in the fragment's full list.
		for (int i = 0; i < listbean.size(); i++) {
			FileManagerBean timeManagerbean = listbean.get(i);
			if (timeManagerbean.isIscheck()) {
				count++;
			}
		}
		if (debug)
			LogUtil.i(debug, TAG, "【FileManagerAdapter.isAllCheck()】"
					+ "【count=" + count + "】");

		// All checked gives false, so the next select-all clears; some or none checked gives true,
		// so the next select-all checks everything. Example: 5 beans with 5 checked gives false,
		// with 2 checked gives true, with 0 checked gives true.
		if (listbean == null || listbean.size() == 0) {

			mIscheck = false;

		}
		if (count == listbean.size() && listbean.size() != 0) {

			mIscheck = false;

		}
		if (listbean.size() > count && count > 0) {
			mIscheck = true;
		}
		if (count == 0 && listbean.size() != 0) {
			mIscheck = true;
		}
		if (debug)
			LogUtil.i(debug, TAG,
					"【FileManagerAdapter.isAllCheck()】" + "【mIscheck="
							+ mIscheck + "】");

		return mIscheck;

	}

	/**
	 * 删除每组的
	 */
	public void deleteTimeFileBean() {

		// The DAO removes database rows by id and reloads the picture list afterwards.
		FileManagerDao mFmdao = new FileManagerDao(mContext);
		mdFiebeans = new ArrayList<FileManagerBean>();
		Iterator<Long> iterator = mMaps.keySet().iterator();
		// Walks mMaps in HashMap key order, not in the display order of mTimes.
		while (iterator.hasNext()) {
			// 删除的时候 这个集合是每一次循环的结果

			long time = iterator.next();
			mdFiebeans = mMaps.get(time);
			for (int i = 0; i < mdFiebeans.size(); i++) {

				FileManagerBean timeManagerbean = mdFiebeans.get(i);

				if (timeManagerbean.isIscheck()) {
					int id = timeManagerbean.getId();
					// The database row and list entries are removed whether or not the file
					// deletion succeeds.
					File file = new File(timeManagerbean.getPath());
					file.delete();
					// 数据库也要删除行
					mFmdao.imDelete(id);
					// 删了后改变集合的大小
					mdFiebeans.remove(i);
					// Also drops the bean from the fragment's full list, which selectTimeFileBeans
					// and isAllCheck read.
					FileManagementActFrag.getmFmbeans().remove(timeManagerbean);
					i--;
					// Clears the show flag on the removed bean object itself.
					timeManagerbean.setShow(false);

				}

			}

		}

		// The picture list that PictureAct pages over is read again without the deleted files.
		FileManagementActFrag.mPicbeans = mFmdao.imQueryList(null, "type=?",
				new String[] { KeysConster.picType + "" }, null, null, "mtime desc", null);
		if (debug)
			LogUtil.i(debug, TAG, "【FileManagerAdapter.delete】" + "【listbean="
					+ mdFiebeans.size() + "】");

	}

	/**
	 * 判断每组是否有选择的个数
	 * 
	 * @return
	 */
	public int TimeFileBeanIsCheck() {

		int count = 0;
		mFiebeans = new ArrayList<FileManagerBean>();
		// Counts checked beans across every group, giving 0 when none is checked, and leaves
		// mFiebeans pointing at the last group visited.
		Iterator<Long> iterator = mMaps.keySet().iterator();
		while (iterator.hasNext()) {

			long time = iterator.next();
			mFiebeans = mMaps.get(time);
			for (int i = 0; i < mFiebeans.size(); i++) {

				FileManagerBean timeManagerbean = mFiebeans.get(i);
				if (timeManagerbean.isIscheck()) {
					count++;

				}

			}

		}

		return count;

	}

	/**
	 * 将文件复制到本地盘的目录
	 */

	public void TimeCopyFile() {
		List<FileManagerBean> listbean = new ArrayList<FileManagerBean>();

		Iterator<Long> iterator = mMaps.keySet().iterator();
		while (iterator.hasNext()) {

			long time = iterator.next();
			listbean = mMaps.get(time);
			for (int i = 0; i < listbean.size(); i++) {

				FileManagerBean timeManagerbean = listbean.get(i);
				if (debug)
					LogUtil.i(debug, TAG,
							"【FileManagerAdapter.deleteTimeFileBean()】"
									+ "【timeManagerbean=" + timeManagerbean
									+ "】");

				if (timeManagerbean.isIscheck()) {
					String oldParth = timeManagerbean.getPath();
					System.out.println("oldParth------" + oldParth);
					// The extension is the text after the last dot of the whole path. For example,
					// /x/clip.mp4 splits into [/x/clip, mp4], giving mp4. A path with no dot makes
					// the whole path the extension.
					String[] strs = oldParth.split("\\.");
					// The new name comes from the bean's time down to the millisecond, so two
					// selected files with identical times map to the same destination name.
					String strs1 = AbDateUtil.getStringByFormat(
							timeManagerbean.getTimeMillis(),
							"yyyy-MM-dd_HH-mm-ss-SSS");
					if (debug)
						LogUtil.i(debug, TAG,
								"【FileManagerAdapter.TimeCopyFile()】"
										+ "【strs1=" + strs1 + "】");
					File dcim = Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

					String dicmpath = dcim.toString() + "/Camera/" + strs1
							+ "." + strs[strs.length - 1];
					System.out.println("dicmpath------" + dicmpath);

					FileUtil.copyFile(oldParth, dicmpath);

					// Asks the media scanner to index the copied file so galleries can list it.
					mContext.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
									.parse("file://" + dicmpath)));

				}
			}
		}
	}

	/**
	 * 通过邮件分享选中的文件
	 */
	public void shareTimeByEmail() {

		List<FileManagerBean> listbean = new ArrayList<FileManagerBean>();
		listbean = null;
		List<String> listPath = new ArrayList<String>();
		Iterator<Long> iterator = mMaps.keySet().iterator();
		String text = "";
		while (iterator.hasNext()) {
			// 分享集合
			long time = iterator.next();
			listbean = mMaps.get(time);
			for (int i = 0; i < listbean.size(); i++) {
				FileManagerBean timeManagerbean = listbean.get(i);
				if (debug)
					LogUtil.i(debug, TAG,
							"【FileManagerAdapter.deleteTimeFileBean()】"
									+ "【timeManagerbean=" + timeManagerbean
									+ "】");

				if (timeManagerbean.isIscheck()) {

					String path = timeManagerbean.getPath();
					// Appends each selected file's mtime string plus ";\n"; for example, mtimes A
					// and B give "A;\nB;\n".
					text += timeManagerbean.getMtime() + ";\n";
					listPath.add(path);
				}
			}
		}

		// Paths follow HashMap key order, then list order within each group.
		String paths[] = listPath.toArray(new String[listPath.size()]);

		ShareUtil.getInstance(mContext).shareByEmail(null, text, null, paths);

		notifyDataSetChanged();
	}

	/**
	 * Collects the paths of checked beans of picture type only, so checked videos are left out of
	 * the SMS share.
	 */
	public void shareTimeBySMS() {
		List<FileManagerBean> listbean = new ArrayList<FileManagerBean>();
		listbean = null;
		List<String> listPath = new ArrayList<String>();
		Iterator<Long> iterator = mMaps.keySet().iterator();
		String text = "";
		while (iterator.hasNext()) {
			// 分享集合
			long time = iterator.next();
			listbean = mMaps.get(time);
			for (int i = 0; i < listbean.size(); i++) {
				FileManagerBean timeManagerbean = listbean.get(i);
				if (debug)
					LogUtil.i(debug, TAG,
							"【FileManagerAdapter.deleteTimeFileBean()】"
									+ "【timeManagerbean=" + timeManagerbean
									+ "】");

				if (timeManagerbean.isIscheck()
						&& timeManagerbean.getType() == KeysConster.picType) {

					String path = timeManagerbean.getPath();
					text += timeManagerbean.getMtime() + ";\n";
					listPath.add(path);
				}
			}
		}

		String paths[] = listPath.toArray(new String[listPath.size()]);

		ShareUtil.getInstance(mContext).shareBySMSMore(null, null, paths);

		notifyDataSetChanged();
	}

	/**
	 * Caches one grid cell's views, stored as the cell's tag.
	 */
	class ViewHoldGrid {
		private TextView tvText;
		private ImageView timeImag;
		private FrameLayout rel;
		private CheckBox check;
		private ImageView viodeo;

	}

	/**
	 * Caches one outer row's header and grid views, stored as the row's tag.
	 */
	class ViewHoldList {
		private TextView textTime, textToday;
		private RelativeLayout file_RelativeLayout;
		private GridView gridView;
		private View view;
		private LinearLayout fileLayout;

	}

}
