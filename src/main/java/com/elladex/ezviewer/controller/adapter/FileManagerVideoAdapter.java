/*
 * Backs a list of video entries. Each row shows a thumbnail, a formatted date and a checkbox, and
 * bulk delete, copy, count, select and email actions run over the checked entries. The constructor
 * decodes one thumbnail bitmap per entry up front and keeps them in bitmaps, matched to mFielBaens
 * by index. getView reads bitmaps.get(position), and deleteVideoFileBean removes the bitmap at the
 * same index as its entry, so the two lists stay aligned. Each FileManagerBean's isShow flag
 * controls checkbox visibility and isIscheck records the selection, while isAllCheck recomputes
 * mIscheck for the next selectvideoFileBeans call.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.AbImageUtil;
import com.elladex.base.utils.FileUtil;
import com.elladex.base.utils.ImageUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.dao.FileManagerDao;
import com.elladex.ezviewer.utils.ShareUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件管理Adapter（视频）
 *
 */
public class FileManagerVideoAdapter extends BaseAdapter
{
    private static final boolean debug = true;
    private static final String TAG = "FileManagerViodAdapter";

    private Context mContext;
    private List<FileManagerBean> mFielBaens;
	/**
	 * Holds one thumbnail per entry, at the same index as mFielBaens. getView indexes it by
	 * position, so it must stay the same length as the entry list.
	 */
	List<Bitmap> bitmaps;
    private boolean mIscheck = true;

	public boolean ismIscheck() {
		return mIscheck;
	}

	public void setmIscheck(boolean mIscheck) {
		this.mIscheck = mIscheck;
	}
    public FileManagerVideoAdapter(Context context, List<FileManagerBean> list)
    {
        mContext = context;
        mFielBaens = list;
		bitmaps=new ArrayList<Bitmap>();
		LogUtil.i(debug, TAG, "【FileManagerVideoAdapter.FileManagerVideoAdapter()】【mFielBaens.size()="+mFielBaens.size()+"】");
		// Decoding runs on the constructing thread for every entry before the adapter can be used,
		// so construction time grows with the number of videos. Whatever getVideoThumbnail
		// returns, including null, is added so the indices stay aligned.
		for(int i=0;i<mFielBaens.size();i++) {
			Bitmap bitmap  =ImageUtil.getVideoThumbnail(mFielBaens.get(i).getPath(), 3);
			LogUtil.i(debug, TAG, "【FileManagerVideoAdapter.FileManagerVideoAdapter()】【bitmap="+bitmap+"】");

			bitmaps.add(bitmap);
		}
    }

    @Override
    public int getCount()
    {
		LogUtil.e(debug, TAG, "【FileManagerVideoAdapter.getView()】【视频Adapter】");
		// Starts the timer that getView's log reads, so each logged time runs from the latest
		// getCount call to the end of that row's binding.
		videostart = System.currentTimeMillis();
		return mFielBaens == null ? 0 : mFielBaens.size();

    }

    @Override
    public Object getItem(int position)
    {
        return mFielBaens.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }
    long videostart,videoend;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // 初始化ViewHold
        final ViewHold hold;
        // A recycled row already carries its ViewHold in the tag, so the four child lookups run
        // only once per inflated row.
        if (convertView == null)
        {
            hold = new ViewHold();
            convertView = View.inflate(mContext, R.layout.item_file_viod, null);
            hold.viodImageView = convertView.findViewById(R.id.ifpiviodmager);
            hold.checkImage2 = (CheckBox) convertView.findViewById(R.id.ifpcheckImageView2);
            hold.viodmtime = (TextView) convertView.findViewById(R.id.ifptimetextView2);
            hold.timeImag=(ImageView)convertView.findViewById(R.id.timeImageView);
            convertView.setTag(hold);
        }
        else
        {
            hold = (ViewHold) convertView.getTag();
        }
		if (bitmaps != null || bitmaps.size()>0)
        {
            // The thumbnail for this position is applied as the background of timeImag.
            Drawable bitmapToDrawable = AbImageUtil.bitmapToDrawable(bitmaps.get(position));
			hold.timeImag.setBackgroundDrawable(bitmapToDrawable);
        }

        // getMtime holds a numeric string. Long.parseLong throws NumberFormatException otherwise,
        // and the result is shown as year/month/day.
        String videoTime = AbDateUtil.getStringByFormat(Long.parseLong(mFielBaens.get(position).getMtime()),
                "yyyy/MM/dd");
        hold.viodmtime.setText(videoTime);

        final FileManagerBean mFileManagerbean = mFielBaens.get(position);
        if (!mFileManagerbean.isShow())
        {
            hold.checkImage2.setVisibility(View.GONE);
        }
        else if (mFileManagerbean.isShow())
        {
            hold.checkImage2.setVisibility(View.VISIBLE);
            // The listener is attached before setChecked, so when that call changes the state it
            // fires this row's listener rather than one bound to a bean the recycled row showed
            // before. The listener also swaps the background between selected_2 and selected_1.
            hold.checkImage2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    if (isChecked)
                    {
                        mFileManagerbean.setIscheck(true);
                        hold.checkImage2.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selected_2));
                    }
                    else
                    {
                        mFileManagerbean.setIscheck(false);
                        hold.checkImage2.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selected_1));
                    }
                }
            });
            hold.checkImage2.setChecked(mFileManagerbean.isIscheck());

        }
		videoend= System.currentTimeMillis();
	LogUtil.i(debug, TAG,
				"【FileManagerVideoAdapter.getView()】【耗时(videoAdapter)=" + (videoend-videostart) + "ms】");
		return convertView;
    }

    /**
     * 判断视频列表是否是点击了编辑按钮
     */
    public void viodIsShow(boolean isShow)
    {
        // Only sets the flags and, unlike picIsShow, does not call notifyDataSetChanged, so rows
        // change when the list is next redrawn.
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean viodManagerbean = mFielBaens.get(i);
            viodManagerbean.setShow(isShow);
        }
    }

    /**
     * 删除选中视频
     */
     public void deleteVideoFileBean()
     {
     FileManagerDao mFmdao = new FileManagerDao(mContext);
     // Each checked item is removed from the list with its thumbnail, its file is deleted from disk,
     // and its database row is deleted by id.
     for(int i=0;i<mFielBaens.size(); i++) {
         FileManagerBean viodManagerbean=mFielBaens.get(i);
         if(viodManagerbean.isIscheck()) {
             int id = viodManagerbean.getId();
             File file=new File(viodManagerbean.getPath());
             mFielBaens.remove(viodManagerbean);
             // Removing at i, the index the entry held before it was removed, keeps bitmaps
             // aligned with the entries. The i-- below then revisits slot i, which now holds the
             // next entry.
             bitmaps.remove(i);
             file.delete();
             mFmdao.imDelete(id);
         	viodManagerbean.setShow(false);
             i-- ;
         }
     }
     }

    /**
     * 判断选择的视频个数
     */
    public int VideoFileBeanIsCheck()
    {
        // Counts the checked entries; an empty list gives 0.
        int count = 0;
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean viodManagerbean = mFielBaens.get(i);
            if (viodManagerbean.isIscheck())
            {
                count++;
            }
        }
        return count;
    }

    /**
     * 根据全选条件选择视频
     */
    public void selectvideoFileBeans()
    {
        // Writes mIscheck into every entry, checking all or clearing all, then redraws the rows.
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean viodManagerbean = mFielBaens.get(i);
            viodManagerbean.setIscheck(mIscheck);
        }
        notifyDataSetChanged();
    }

    /**
     * 复制选中的视频到DCIM/camera文件夹下
     */

    public void videoCopyFile()
    {
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean viodManagerbean = mFielBaens.get(i);
            if (viodManagerbean.isIscheck())
            {
                String oldParth = viodManagerbean.getPath();

                String[] strs = oldParth.split("\\.");

                // The copy is named from the entry's timestamp down to milliseconds and keeps the
                // text after the last dot of the source path as its extension. Example: a source
                // ending in clip.mp4 becomes DCIM/Camera/<timestamp>.mp4.
                String strs1 = AbDateUtil.getStringByFormat(viodManagerbean.getTimeMillis(), "yyyy-MM-dd_HH-mm-ss-SSS");
                File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                String dicmpath = dcim.toString() + "/Camera/" + strs1 + "." + strs[strs.length - 1];
                System.out.println("videodicmpath------" + dicmpath);

                FileUtil.copyFile(oldParth, dicmpath);

                // 更新系统相册
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dicmpath)));
            }
        }
    }

    /**
     * 发送选中视频到邮箱
     */
    public void shareVideoByEmail()
    {
        List<String> listPath = new ArrayList<String>();
        String text = "";
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean viodManagerbean = mFielBaens.get(i);
            if (viodManagerbean.isIscheck())
            {
                String oldParth = viodManagerbean.getPath();
                text += viodManagerbean.getMtime() + ";\n";
                listPath.add(oldParth);
            }
        }
        String[] path = (String[]) listPath.toArray(new String[listPath.size()]);
        // Unlike the picture email share, this passes the collected text as the second argument.
        // That text is each checked entry's mtime followed by ";" and a newline; for example,
        // mtimes 100 and 200 give "100;", newline, "200;", newline.
        ShareUtil.getInstance(mContext).shareByEmail(null, text, null, path);
    }

    /**
     * 判断视频是否选中
     */

    public boolean isAllCheck()
    {
        int count = 0;
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean mEbBean = mFielBaens.get(i);
            if (mEbBean.isIscheck())
            {
                count++;
            }
        }
        LogUtil.i(debug, TAG, "【FileManagerVideoAdapter.isAllCheck()】【count=" + count + "】");

        // Outcome by case: an empty list gives false, all checked gives false, and some or none
        // checked gives true. Example: 4 entries with 1 checked give true, so selectvideoFileBeans
        // then checks all 4.
        if (mFielBaens == null || mFielBaens.size() == 0)
        {
            mIscheck = false;
        }

        if (count == mFielBaens.size() && mFielBaens.size() != 0)
        {
            mIscheck = false;
        }

        if (mFielBaens.size() > count && count > 0)
        {
            mIscheck = true;
        }

        if (count == 0 && mFielBaens.size() != 0)
        {
            mIscheck = true;
        }
        LogUtil.i(debug, TAG, "【FileManagerVideoAdapter.isAllCheck()】【mIscheck=" + mIscheck + "】");
        return mIscheck;
    }
    /**
     * Caches a row's child views in the row's tag. getView fills the thumbnail into timeImag.
     */
    class ViewHold
    {
        private View viodImageView;
        private TextView viodmtime;
		private ImageView timeImag;
        private CheckBox checkImage2;

    }
}
