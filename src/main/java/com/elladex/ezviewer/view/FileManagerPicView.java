/*
 * Shows the picture list as a grid inside a view group whose layout and handlers are bound through
 * AndroidAnnotations. Once the views are bound, initData runs on a background thread. It reads the
 * picture list held statically by FileManagementActFrag and logs how long the read took. It then
 * hands off to initDataView on the UI thread, which builds the adapter, toggles the empty-state
 * view and dismisses the progress dialog. The list field is written on the background thread and
 * later read on the UI thread and by clickItem.
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.controller.activity.PictureAct;
import com.elladex.ezviewer.controller.adapter.FileManagerPicAdapter;
import com.elladex.ezviewer.controller.fragment.FileManagementActFrag;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.act_file_fragment_pic)
public class FileManagerPicView extends BaseView {
    /**
     * Created anew on each initDataView call, and null until the first load finishes.
     */
    private FileManagerPicAdapter mPicAdapter;
    private static final boolean debug = true;
    private static final String TAG = FileManagerPicView.class.getSimpleName();
    private List<FileManagerBean> mpicFielBeans; // picture 的list

    @ViewById(R.id.aff_pic_gridView1)
    GridView mPicgrid;
    @ViewById(R.id.pictext)
    View mPictext;

    public FileManagerPicAdapter getmPicAdapter() {
        return mPicAdapter;
    }

    public FileManagerPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private Context mContext;

    public FileManagerPicView(Context context) {
        super(context);
        mContext = context;
    }

    @AfterViews
    void main() {
        initData();
    }


    /**
     * These timestamps feed only the two timing log lines; loadStartTime and loadEndTime bracket
     * the read in initData.
     */
    long viewStartTime, viewEndTime;
    long loadStartTime, loadEndTime;

    @Background
    public void initData() {
        loadStartTime = System.currentTimeMillis();
        // 获取文件数据
        mpicFielBeans = FileManagementActFrag.getmPicbeans();
        System.out.println("自定义Viewpic----" + mpicFielBeans.toString());
        loadEndTime = System.currentTimeMillis();
        LogUtil.i(debug, TAG, "【FileManagerPicView.initDataView()】【耗时(t8-t7)=" + (loadEndTime - loadStartTime) + "ms】");
        // Called last so that the UI-thread pass sees the list just assigned above.
        initDataView();

    }

    @UiThread
    void initDataView() {
        viewStartTime = System.currentTimeMillis();
        mPicAdapter = new FileManagerPicAdapter(mContext, mpicFielBeans); // 初始化Adapter
        mPicgrid.setAdapter(mPicAdapter); // 向网格视图GridView添加数据
        setPicVisibility();
        viewEndTime = System.currentTimeMillis();
        LogUtil.i(debug, TAG, "【FileManagerPicView.initDataView()】【耗时(t14-t13)=" + (viewEndTime - viewStartTime) + "ms】");
        // Closes the progress dialog only after the grid has its adapter and the empty-state view
        // is set.
        DialogUtil.dismissProgressDialog();
    }

    /**
     * 设置控件是否显示
     */
    public void setPicVisibility() {
        // The empty-state view shows both when no list was obtained and when the list has no
        // entries, and is hidden otherwise.
        if (mpicFielBeans == null || mpicFielBeans.size() == 0)
            mPictext.setVisibility(View.VISIBLE);
        else
            mPictext.setVisibility(View.GONE);
    }

    // 打开图片
    @ItemClick(R.id.aff_pic_gridView1)
    void clickItem(int position) {
        // The grid position matches an index in mpicFielBeans because the adapter was built from
        // this same list.
        FileManagerBean fileManagerBean = mpicFielBeans.get(position); // 获取position位置的item
        Intent intent = new Intent();
        intent.putExtra(KeysConster.fileManagerBean, fileManagerBean);
        // The chosen bean travels in the intent under KeysConster.fileManagerBean, while openAct
        // receives the target class separately.
        openAct(intent, PictureAct.class, true);
    }
}
