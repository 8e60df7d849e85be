/*
 * Data access for stored event-list rows, used to check whether a platform uid has unread events.
 */
package com.elladex.ezviewer.model.db.dao;

import android.content.Context;

import com.elladex.base.db.orm.dao.ABaseDao;
import com.elladex.ezviewer.model.db.bean.EvenListBean;
import com.elladex.ezviewer.model.db.helper.DBInsideHelper;

import java.util.List;

/**
 * 当前登录用户的平台的事件列表数据库Dao对象
 *
 **/
public class EvenListDao extends ABaseDao<EvenListBean> {

    public EvenListDao(Context context) {
        super(new DBInsideHelper(context), EvenListBean.class);
    }

    public boolean checkData(Context context, String uid) {
        boolean isread = false;
        // Fetches up to 50 rows for uid whose isRead column matches false, newest alertTime first;
        // any result makes checkData return true, and an empty result gives false.
        List<EvenListBean> mEventlist = imQueryList(null, "uid=? and isRead=?", new String[] { uid, "false" }, null,
                null, "alertTime desc", "50");
        System.out.println("事件列表数据库DAO-------" + mEventlist.size());
        if (mEventlist.size() > 0) {
            isread = true;
        }
        return isread;
    }
}
