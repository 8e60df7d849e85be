/*
 * Data access object for AlarmPushStateBean rows; each instance builds its own DBInsideHelper from
 * the given context and inherits all queries from ABaseDao.
 */
package com.elladex.ezviewer.model.db.dao;

import android.content.Context;

import com.elladex.base.db.orm.dao.ABaseDao;
import com.elladex.ezviewer.model.db.bean.AlarmPushStateBean;
import com.elladex.ezviewer.model.db.helper.DBInsideHelper;

public class AlarmPushStateDao extends ABaseDao<AlarmPushStateBean> {

    public AlarmPushStateDao(Context mContext) {
        super(new DBInsideHelper(mContext), AlarmPushStateBean.class);
    }
}
