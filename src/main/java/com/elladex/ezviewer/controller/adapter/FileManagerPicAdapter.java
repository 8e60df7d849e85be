/*
 * Backs a list of picture entries. Each row shows a thumbnail, a formatted date and a checkbox,
 * and bulk actions run on whichever entries are checked. Each FileManagerBean carries two flags
 * that the adapter reads and writes: isShow controls whether the row's checkbox is visible, and
 * picIsShow sets it for all rows at once; isIscheck records the selection and is updated by the
 * checkbox listener and by selectpicFileBeans. The delete, copy, count and share methods all walk
 * the shared list and act only on checked entries. isAllCheck recomputes mIscheck from the current
 * selection, so a following selectpicFileBeans call either checks every entry or clears them all.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.base.utils.AbDateUtil;
import com.elladex.base.utils.FileUtil;
import com.elladex.base.utils.ImageloadUtil;
import com.elladex.base.utils.StringUtils;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.dao.FileManagerDao;
import com.elladex.ezviewer.utils.ShareUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件管理Adapter(照片)
 *
 */
public class FileManagerPicAdapter extends BaseAdapter
{
    private final static boolean debug = true;
    private final static String TAG = FileManagerPicAdapter.class.getSimpleName();

    private Context mContext;
    /**
     * This is the caller's list itself, since only the reference is stored, so deletions made here
     * also change it for the caller. The constructor calls size() on it, so it must not be null.
     */
    private List<FileManagerBean> mFielBaens;
    /**
     * This is the value that selectpicFileBeans writes into every entry's check flag. It starts
     * true and is recomputed by isAllCheck or set directly through setmIscheck.
     */
    private boolean mIscheck = true;

    public boolean ismIscheck()
    {
        return mIscheck;
    }

    public void setmIscheck(boolean mIscheck)
    {
        this.mIscheck = mIscheck;
    }

    public FileManagerPicAdapter(Context context, List<FileManagerBean> list)
    {
        mContext = context;
        mFielBaens = list;
        LogUtil.i(debug, TAG, "【FileManagerPicAdapter.FileManagerPicAdapter()】【mFielBaens.size()=" + mFielBaens.size()
                + "】");
    }

    @Override
    public int getCount()
    {
        LogUtil.e((debug), TAG, "【FileManagerPicAdapter.getCount()】【图片Adapter】");
        // Starts the timer that getView's log reads, so each logged time spans from the latest
        // getCount call to the end of that row's binding, not just one getView call.
        picadaptstart = System.currentTimeMillis();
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

    long picadaptstart,picadaptend;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // 初始化ViewHold
        final ViewHold hold;

        // A recycled row already carries its ViewHold in the tag, so the child lookups run only
        // once per inflated row.
        if (convertView == null)
        {
            hold = new ViewHold();
            convertView = View.inflate(mContext, R.layout.item_file_pic, null);
            hold.picImage = (ImageView) convertView.findViewById(R.id.ifpimager);
            hold.checkImage = (CheckBox) convertView.findViewById(R.id.ifpcheckImageView1);
            hold.mtime = (TextView) convertView.findViewById(R.id.ifptimetextView1);
            convertView.setTag(hold);
        }
        else
        {
            hold = (ViewHold) convertView.getTag();
        }

        // 显示图片
        String path = mFielBaens.get(position).getPath();
        LogUtil.i(debug, TAG, "【FileManagerPicAdapter】【path=" + path + "】");
        StringUtils.isEmpty(path);
        // When the path is null or empty, showImage is skipped and a recycled row keeps whatever
        // image it last displayed.
        if (!StringUtils.isEmpty(path))
        {
            ImageloadUtil.showImage("file:///" + Uri.parse(path), hold.picImage);
        }

        // getMtime holds a numeric string. Long.parseLong throws NumberFormatException on anything
        // else, including null or empty, and the result is shown as year/month/day.
        String picTime = AbDateUtil.getStringByFormat(Long.parseLong(mFielBaens.get(position).getMtime()),
                "yyyy/MM/dd");
        hold.mtime.setText(picTime);

        final FileManagerBean mFileManagerbean = mFielBaens.get(position);
        if (!mFileManagerbean.isShow())
        {
            hold.checkImage.setVisibility(View.GONE);
        }
        else if (mFileManagerbean.isShow())
        {
            hold.checkImage.setVisibility(View.VISIBLE);
            // The listener is attached before setChecked, so when that call changes the state it
            // fires this row's listener and not one left over from the bean a recycled row showed
            // earlier. The listener records the state on the bean and repaints the background:
            // selected_2 when checked, selected_1 when unchecked.
            hold.checkImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    if (isChecked)
                    {
                        mFileManagerbean.setIscheck(true);
                        hold.checkImage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selected_2));
                    }
                    else
                    {
                        mFileManagerbean.setIscheck(false);
                        hold.checkImage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selected_1));
                    }
                }
            });
            hold.checkImage.setChecked(mFileManagerbean.isIscheck());

        }

        picadaptend= System.currentTimeMillis();
        LogUtil.i((debug), TAG,
                "【FileManagerPicAdapter.getView()】【耗时(picAdapter)=" + (picadaptend-picadaptstart) + "ms】");
        return convertView;
    }

    /**
     * 判断图片列表是否是点击了编辑按钮
     */
    public void picIsShow(boolean isShow)
    {
        // Sets the flag on every entry and then redraws, which shows or hides every row's checkbox
        // at once.
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean picManagerbean = mFielBaens.get(i);
            picManagerbean.setShow(isShow);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除选中图片
     */
    public void deletePicFileBean()
    {
        // Each checked entry is removed from the list, its file is deleted from storage and its
        // database row is removed by id. This method does not call notifyDataSetChanged itself.
        FileManagerDao mFmdao = new FileManagerDao(mContext);
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean picManagerbean = mFielBaens.get(i);
            if (picManagerbean.isIscheck())
            {
                int id = picManagerbean.getId();
                File file = new File(picManagerbean.getPath());
                mFielBaens.remove(picManagerbean);
                file.delete();
                mFmdao.imDelete(id);
                picManagerbean.setShow(false);
                // Removing an entry shifts later entries down one index, so i-- makes the next
                // pass look at the entry that moved into slot i. Example: with A (checked) at 0
                // and B at 1, A is removed at i=0 and B becomes index 0; i drops to -1, and the
                // loop's increment returns it to 0 to check B.
                i--;
            }
        }
    }

    /**
     * 判断选择的图片个数
     */
    public int PicFileBeanIsCheck()
    {
        // Counts the checked entries; an empty list gives 0.
        int count = 0;
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean picManagerbean = mFielBaens.get(i);
            if (picManagerbean.isIscheck())
            {
                count++;
            }
        }
        return count;
    }

    /**
     * 根据全选条件选择图片
     */
    public void selectpicFileBeans()
    {
        // Writes mIscheck into every entry, so this either checks all entries or clears them all,
        // then redraws. mIscheck comes from isAllCheck or setmIscheck.
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean viodManagerbean = mFielBaens.get(i);
            viodManagerbean.setIscheck(mIscheck);
        }
        notifyDataSetChanged();
    }

    /**
     * 复制选中的图片到DCIM/camera文件夹下
     */

    public void picCopyFile()
    {
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean picManagerbean = mFielBaens.get(i);
            if (picManagerbean.isIscheck())
            {
                String oldParth = picManagerbean.getPath();
                String[] strs = oldParth.split("\\.");

                // The copy is named from the entry's timestamp, formatted down to milliseconds,
                // rather than from the source file name.
                String strs1 = AbDateUtil.getStringByFormat(picManagerbean.getTimeMillis(), "yyyy-MM-dd_HH-mm-ss-SSS");
                File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                // The extension is whatever follows the last dot in the source path. Example: a
                // source ending in a.jpg splits into pieces whose last is "jpg", so the copy
                // becomes DCIM/Camera/<timestamp>.jpg.
                String dicmpath = dcim.toString() + "/Camera/" + strs1 + "." + strs[strs.length - 1];
                System.out.println("picdicmpath------" + dicmpath);
                FileUtil.copyFile(oldParth, dicmpath);

                // 更新系统相册
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dicmpath)));
            }
        }
    }

    /**
     * 发送选中图片到短信
     */
    public void sharePicBySMS()
    {
        String text = "";
        List<String> listPath = new ArrayList<String>();
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean picManagerbean = mFielBaens.get(i);
            if (picManagerbean.isIscheck())
            {
                String Path = picManagerbean.getPath();
                text += picManagerbean.getMtime() + ";\n";
                listPath.add(Path);
            }
        }

        // Checked paths go to the SMS share helper as an array in list order, with the other two
        // arguments null.
        String[] paths = (String[]) listPath.toArray(new String[listPath.size()]);
        ShareUtil.getInstance(mContext).shareBySMSMore(null, null, paths);
    }

    /**
     * 发送选中图片到邮箱
     */
    public void sharePicByEmail()
    {
        List<String> listPath = new ArrayList<String>();
        String text = "";
        for (int i = 0; i < mFielBaens.size(); i++)
        {
            FileManagerBean picManagerbean = mFielBaens.get(i);
            if (picManagerbean.isIscheck())
            {
                String path = picManagerbean.getPath();
                text += picManagerbean.getMtime() + ";\n";
                listPath.add(path);
            }
        }

        // Checked paths go to the email share helper as an array in list order, with the other
        // three arguments null.
        String[] paths = (String[]) listPath.toArray(new String[listPath.size()]);
        ShareUtil.getInstance(mContext).shareByEmail(null, null, null, paths);
    }

    /**
     * 判断图片是否选中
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
        LogUtil.i(debug, TAG, "【FileManagerPicAdapter.isAllCheck()】【count=" + count + "】");

        // Outcome by case: an empty list gives false, all checked gives false, some checked gives
        // true, and none checked gives true. Example: with 5 entries and 2 checked, count is 2, so
        // mIscheck becomes true and a following selectpicFileBeans checks all 5. With all 5
        // checked it becomes false, and that call clears them.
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
        LogUtil.i(debug, TAG, "【FileManagerPicAdapter.isAllCheck()】【mIscheck=" + mIscheck + "】");
        return mIscheck;
    }

    /**
     * Caches a row's three child views in the row's tag so getView can rebind without looking them
     * up again.
     */
    class ViewHold
    {
        private ImageView picImage;
        private CheckBox checkImage;
        private TextView mtime;
    }
}
