/*
 * Shows one image in fragment_image_show. Its path comes from the held FileManagerBean or, if that
 * field is null, from the "path" argument, and is handed to ImageloadUtil.
 */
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

    private final static String ARG_PATH = "path";

    /**
     * The bean is kept in a field and its path in the arguments, so this fragment should be
     * created through newInstance.
     */
    public static ImageFragment newInstance(FileManagerBean photoBean) {
        final ImageFragment f = new ImageFragment();
        f.mPhotoBean = photoBean;
        final Bundle args = new Bundle();
        args.putString(ARG_PATH, photoBean.getPath());
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_image_show, container, false);
        final ImageView imageView = (ImageView) v.findViewById(R.id.iv_photo);
        // The argument fallback covers fragments recreated by the system through the no-arg
        // constructor, which leaves mPhotoBean null but restores the arguments.
        String path = mPhotoBean != null ? mPhotoBean.getPath() : getArguments().getString(ARG_PATH);
        if(!path.contains("http:") && !path.contains("https:")){
        	path = "file:///"+ path;
        }
        LogUtil.i(debug, TAG, "【ImageFragment.onCreateView()】【path=" + path + "】");
        ImageloadUtil.showImage(path, imageView);
        return v;
    }
}
