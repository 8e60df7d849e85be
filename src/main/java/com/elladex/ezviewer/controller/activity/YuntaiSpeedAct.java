/*
 * Lists speed rows from YunTaiDao, filling the table from LocalDataModel's defaults when it is
 * empty, and marks with an image the row whose isShow flag is set. Tapping a row stores a value
 * from 1 to 9 under KeysConster.revolution, posts it in a ViewMessage, makes that row the only one
 * flagged in the database, and closes the screen. The stored value is taken from iList by position
 * rather than from the bean's speed, so the two match only by row order.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.mvp.model.LocalDataModel;
import com.elladex.base.mvp.model.consts.KeysConster;
import com.elladex.base.utils.SharedXmlUtil;
import com.elladex.ezviewer.model.db.bean.YunTaiSpeedBean;
import com.elladex.ezviewer.model.db.dao.YunTaiDao;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_yuntai_speed)
public class YuntaiSpeedAct extends FragActBase {
    @ViewById(R.id.aysListView)
    ListView listView;
    /**
     * Rows as returned by the DAO's query, in display order.
     */
    private List<YunTaiSpeedBean> speedBeans;
    /**
     * Holds 1..9, so position p maps to the value p + 1.
     */
    private List<Integer> iList;

    @Override
    public void iniTheme() {

    }

    @Click(R.id.topReturn)
    void clickBack() {
        finish();
    }

    /**
     * 点击ListView中的条目
     */
    @ItemClick(R.id.aysListView)
    void clickListView(int position) {
        // The row count must not exceed nine: position 0 gives 1, position 8 gives 9, and a later
        // position has no entry in iList.
        int integer = iList.get(position);
        System.out.println("云台点击数据------" + integer);
        SharedXmlUtil.getInstance(mContext).write(KeysConster.revolution, integer);
        // Saved and posted before finish so that listeners pick up the new value.
        post(new ViewMessage(57361, integer));
        initdataSpeed(position);
        finish();

    }

    public void initdataSpeed(int position) {
        YunTaiSpeedBean bean = speedBeans.get(position);
        // Sets the flag only on the in-memory bean; the list is not redrawn because the screen
        // closes right after.
        bean.setShow(true);
        int id = bean.getId();
        YunTaiDao dao = new YunTaiDao(this);
        // Two steps: first clear the flag on every row, then set it on the tapped id, so at most
        // one row ends up flagged; the flags are stored as the strings "false" and "true".
        dao.imUpdate("	update YunTaiSpeedBean set isShow=? ", new String[]{"false"});
        dao.imUpdate("	update YunTaiSpeedBean set isShow=? where id=?", new String[]{"true", id + ""});
        List<YunTaiSpeedBean> yunTaibean = new ArrayList<>();
        // This re-query only feeds the log line below.
        yunTaibean = dao.imQueryList();
        System.out.println("yunTaibean--------" + yunTaibean.toString());
    }

    @AfterViews
    void main() {
        initData();
    }

    private void initData() {
        iList = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            iList.add(i);
        }
        speedBeans = new ArrayList<>();
        YunTaiDao dao = new YunTaiDao(this);
        speedBeans = dao.imQueryList();
        // On first run the table is empty, so defaults are inserted and then read back at the next
        // query, making the list show the stored rows with their ids.
        if (speedBeans.size() == 0) {
            List<YunTaiSpeedBean> yunTaiBeans = LocalDataModel.getInstance(this).getYunTaiBeans();
            dao.imInsertList(yunTaiBeans);
        }
        speedBeans = dao.imQueryList();
        YuntaiAdapter mAdapter = new YuntaiAdapter();
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void setSubClassContext() {

    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void onEventMainThread(APIMessage msg) {

    }

    class YuntaiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as empty.
            return speedBeans == null ? 0 : speedBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return speedBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Each call inflates a new row view and stores the holder in its tag.
            if (true) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_yuntai_speed, null);
                holder.tvSpeed = (TextView) convertView.findViewById(R.id.iysText);
                holder.YunTaiImage = (ImageView) convertView.findViewById(R.id.iysImage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvSpeed.setText(speedBeans.get(position).getSpeed() + "");
            YunTaiSpeedBean bean = speedBeans.get(position);
            // The marker image appears only on the row whose stored flag is set.
            if (bean.isShow()) {
                holder.YunTaiImage.setVisibility(View.VISIBLE);
            } else {
                holder.YunTaiImage.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvSpeed;
            ImageView YunTaiImage;
        }
    }
}
