/*
 * Lists stored videos in a grid. Once the views are bound, initData runs on a background thread.
 * It shows a progress dialog, queries FileManagerDao for rows whose type equals
 * KeysConster.videoType, newest mtime first, and times the query. initDataView then runs on the UI
 * thread to attach a FileManagerVideoAdapter over that list, show or hide the empty-state view and
 * close the dialog. Clicking a cell opens VideoPlayerAct with the bean and its path, and getters
 * expose the current list and adapter.
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.DialogUtil;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.controller.activity.VideoPlayerAct;
import com.elladex.ezviewer.controller.adapter.FileManagerVideoAdapter;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.dao.FileManagerDao;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.act_file_fragment_viod)
public class FileManagerVideoView extends BaseView {

    private FileManagerVideoAdapter mVideoAdapter;
    private static final boolean debug = true;
    private static final String TAG = FileManagerVideoView.class.getSimpleName();
    @ViewById(R.id.aff_viod_gridView1)
    GridView mViodgrid;
    @ViewById(R.id.voideotext)
    View mVoideotext;

    private Context mContext;
    /**
     * Replaced on every initData call, and null until the first query returns.
     */
    private List<FileManagerBean> mvideoFielBeans;//fileManagerFragment  video的list

    public List<FileManagerBean> getMvideoFielBeans() {
        return mvideoFielBeans;
    }

    public FileManagerVideoAdapter getmVideoAdapter() {
        return mVideoAdapter;
    }

    public FileManagerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FileManagerVideoView(Context context) {
        super(context);
        mContext = context;
    }

    @AfterViews
    void main() {
        initData();
    }


    /**
     * These timestamps feed only the two timing log lines.
     */
    long loadStartTime, loadEndTime;
    long viewStartTime, viewEndTime;

    @Background
    public void initData() {
        loadStartTime = System.currentTimeMillis();
        // Shown at the start of loading and dismissed at the end of initDataView, so the dialog
        // covers both the query and the grid setup.
        DialogUtil.showDefineProgressDialog(mContext);
        FileManagerDao mFmdao = new FileManagerDao(mContext);
        // The type is concatenated with "" to become its decimal text for the single "type=?"
        // argument. "mtime desc" puts the row with the largest mtime first.
        mvideoFielBeans = mFmdao.imQueryList(null, "type=?",
                new String[]{KeysConster.videoType + ""}, null, null,
                "mtime desc", null);
        System.out.println("自定义Viewpic----" + mvideoFielBeans.toString());
        loadEndTime = System.currentTimeMillis();
        LogUtil.i(debug, TAG, "【FileManagerVideoView.initDataView()】【耗时(t0-t9)=" + (loadEndTime - loadStartTime) + "ms】");
        // Invoked after the list is assigned, so the UI-thread pass builds the adapter from the
        // fresh result.
        initDataView();

    }

    @UiThread
    void initDataView() {
        viewStartTime = System.currentTimeMillis();
        mVideoAdapter = new FileManagerVideoAdapter(mContext, mvideoFielBeans); // 初始化Adapter
        mViodgrid.setAdapter(mVideoAdapter); // 向网格视图GridView添加数据
        setVideoVisbility();
        viewEndTime = System.currentTimeMillis();
        LogUtil.i(debug, TAG, "【FileManagerVideoView.initDataView()】【耗时(t12-t11)=" + (viewEndTime - viewStartTime) + "ms】");
        DialogUtil.dismissProgressDialog();
    }

    /**
     * 设置控件是否显示
     */
    public void setVideoVisbility() {
        // The empty-state view is visible when the query gave null or no rows, and hidden when at
        // least one video is listed.
        if (mvideoFielBeans == null || mvideoFielBeans.size() == 0) {
            mVoideotext.setVisibility(VISIBLE);
        } else {
            mVoideotext.setVisibility(GONE);
        }

    }

    /**
     * 视频播放
     */
    @ItemClick(R.id.aff_viod_gridView1)
    void clickItem(int position) {
        // The grid position indexes the same list the adapter was built on.
        FileManagerBean fileManagerBean = mvideoFielBeans.get(position); // 获取position位置的item
        String path = fileManagerBean.getPath();
        Intent intent = new Intent(mContext, VideoPlayerAct.class);
        intent.putExtra(KeysConster.fileManagerBean, fileManagerBean);
        // The file path is parsed into a Uri and set as the intent data, alongside the bean extra.
        intent.setData(Uri.parse(path));
        // The intent already names VideoPlayerAct through its constructor, and openAct receives
        // the class as well.
        openAct(intent, VideoPlayerAct.class, true);
    }
}
