/*
 * Supplies one ImageFragment per picture entry to a ViewPager, building its pages from a list that
 * deleteItem can shrink. Because getItemPosition reports every page as gone, notifyDataSetChanged
 * after a deletion rebuilds all pages. This way no page keeps showing the entry that used to sit
 * at its index.
 */
package com.elladex.ezviewer.controller.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.elladex.ezviewer.controller.fragment.ImageFragment;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看ViewPager适配器
 */
public class ImageFragAdapter extends FragmentStatePagerAdapter {
    public List<FileManagerBean> mPhotoBeanList;
    private Context mContext;

    public ImageFragAdapter(Context context, FragmentManager fm, List<FileManagerBean> photoBeanList) {
        super(fm);

        // A null list is replaced by an empty one, so getCount and deleteItem never see null.
        if (photoBeanList != null) {
            mPhotoBeanList = photoBeanList;
        } else {
            mPhotoBeanList = new ArrayList<>();
        }

        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This cast holds because getItem builds every page with ImageFragment.newInstance.
        ImageFragment f = (ImageFragment) super.instantiateItem(container, position);

        return f;
    }

    /* 数据变化时重新创建所有页面 */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    ///删除项
    public void deleteItem(int position){
        // position must be within the list; otherwise remove throws IndexOutOfBoundsException.
        mPhotoBeanList.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(mPhotoBeanList.get(position));
    }

    @Override
    public int getCount() {
        return mPhotoBeanList == null ? 0 : mPhotoBeanList.size();
    }
}
