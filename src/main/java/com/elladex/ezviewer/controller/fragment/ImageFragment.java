package com.elladex.ezviewer.controller.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elladex.base.utils.ImageloadUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.lenovo.app.phone.mobilelenovo.R;

public class ImageFragment extends Fragment {
    private final static String TAG = ImageFragment.class.getSimpleName();
    private final static boolean debug = true;
    private FileManagerBean mPhotoBean;

    /**
     * The bean is kept in a field, not in the arguments, so this fragment must be created through
     * newInstance.
     */
    public static ImageFragment newInstance(FileManagerBean photoBean) {
        final ImageFragment f = new ImageFragment();
        f.mPhotoBean = photoBean;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_image_show, container, false);
        final ImageView imageView = (ImageView) v.findViewById(R.id.iv_photo);
        String path = mPhotoBean.getPath();
        if(!path.contains("http:")){
        	path = "file:///"+ path;
        }
        LogUtil.i(debug, TAG, "【ImageFragment.onCreateView()】【path=" + path + "】");
        ImageloadUtil.showImage(path, imageView);
        return v;
    }
}
