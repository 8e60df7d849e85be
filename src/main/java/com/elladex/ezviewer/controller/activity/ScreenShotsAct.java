/*
 * Shows a list of screenshot options read from a local database table and saves the one the user
 * taps. initdata loads the rows through ScreeShotDao, seeding them from LocalDataModel defaults
 * when the table is empty, and main hands them to ScreenShotsAdapter. Tapping a row stores its
 * shots value in shared preferences under two keys, posts ViewMessage 57359 with it, marks that
 * row as the shown one in the table, and closes the screen.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.ezviewer.controller.adapter.ScreenShotsAdapter;
import com.elladex.ezviewer.model.db.bean.ScreenShotBean;
import com.elladex.ezviewer.model.db.dao.ScreeShotDao;
import com.elladex.ezviewer.utils.ThemeUtil;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_screen_shots)
public class ScreenShotsAct extends FragActBase{
    private static final String TAG= ScreenShotsAct.class.getSimpleName();
    private static final boolean debug= true;

    @ViewById(R.id.assListView)
    ListView lvList;

    @ViewById(R.id.assBack)
    View mAssBack;

    @ViewById(R.id.relative1)
    View mRelative1;
    @ViewById(R.id.textView1)
    View mTextView1;

    private ScreenShotsAdapter mAdapter;
    private List<Integer> list;
    private List<ScreenShotBean> shotbeans;

    private int mShot;

    public int getmShot() {
        return mShot;
    }

    public void setmShot(int mShot) {
        this.mShot = mShot;
    }

    @Click(R.id.assBack)
    void clickBack(){
        finish();
    }

    @ItemClick(R.id.assListView)
    void cickItem(int position){
        // position indexes shotbeans, the same list the adapter was built with, so it maps to the
        // tapped row.
        int shots = shotbeans.get(position).getShots();
        // saveScreenShots calls finish(), which only asks for the activity to close, so the
        // preference write and database update below still run in this call.
        saveScreenShots(shots);

        SharedXmlUtil.getInstance(mContext).write("shots",shots);
        System.out.println("shots-------"+shots);
        initdataClick(position);
    }



    public void initdataClick(int position){
        ScreenShotBean shotBean=shotbeans.get(position);
        // Marks the in-memory bean as well as the table row.
        shotBean.setShow(true);
        int id = shotBean.getId();
        ScreeShotDao shotdao = new ScreeShotDao(this);
        // Two updates leave a single selected row: first every row's isShow is set to "false",
        // then only the row with this id is set to "true"; the flag is written as a string.
        shotdao.imUpdate("\tupdate ScreenShotBean set isShow=? ",new String[]{"false"});
        shotdao.imUpdate("\tupdate ScreenShotBean set isShow=? where id=?",new String[]{"true",id+""});
        List<ScreenShotBean> bean=new ArrayList<>();
        bean = shotdao.imQueryList();
        System.out.println("bean---------"+bean.toString());
    }

    public void saveScreenShots(int screenItem){
        SharedXmlUtil.getInstance(mContext).write(KeysConster.screenShots, screenItem);
        // Posts the chosen value as event 57359 for any listener.
        post(new ViewMessage(57359,screenItem));
        finish();

    }
    @AfterViews
    void main(){
        initdata();
        // initdata must run first so the adapter gets the loaded list.
        mAdapter=new ScreenShotsAdapter(shotbeans,mContext);
        lvList.setAdapter(mAdapter);

    }
    public void initdata() {
        shotbeans = new ArrayList<>();
        ScreeShotDao shotdao = new ScreeShotDao(this);
        shotbeans = shotdao.imQueryList();

        // An empty table gets the default rows from LocalDataModel inserted; the list is read
        // again afterwards so shotbeans holds what was inserted.
        if(shotbeans.size()==0) {
            shotdao.imInsertList(LocalDataModel.getInstance(this).getScreeShotBean());
        }
        shotbeans = shotdao.imQueryList();
        System.out.println("抓图bean----"+shotbeans.toString());

    }

    @Override
    public void onEventMainThread(APIMessage apiMessage) {

    }

    @Override
    public void setSubClassContext() {

    }

    @Override
    public void iniTheme(){     //加载属性

        ThemeUtil.loadResourceToView(this, "global_color", mRelative1, 0x000);
        ThemeUtil.loadResourceToView(this, "global_text_color", mTextView1, 0x000);
        ThemeUtil.loadResourceToView(this, "back", mAssBack, 0x000);

    }

    @Override
    public void refreshUI() {

    }

    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {

    }



}
