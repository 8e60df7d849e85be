/*
 * Typed ABaseDao for the YunTaiSpeedBean option rows; every construction creates a new
 * DBInsideHelper from the given context.
 */
package com.elladex.ezviewer.model.db.dao;

import android.content.Context;

import com.elladex.base.db.orm.dao.ABaseDao;
import com.elladex.ezviewer.model.db.bean.YunTaiSpeedBean;
import com.elladex.ezviewer.model.db.helper.DBInsideHelper;

public class YunTaiDao extends ABaseDao<YunTaiSpeedBean> {

    public YunTaiDao(Context mContext) {
        super(new DBInsideHelper(mContext), YunTaiSpeedBean.class);
    }

}
