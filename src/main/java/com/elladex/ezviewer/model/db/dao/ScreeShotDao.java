/*
 * Typed ABaseDao for the ScreenShotBean option rows; every construction creates a new
 * DBInsideHelper from the given context.
 */
package com.elladex.ezviewer.model.db.dao;

import android.content.Context;

import com.elladex.base.db.orm.dao.ABaseDao;
import com.elladex.ezviewer.model.db.bean.ScreenShotBean;
import com.elladex.ezviewer.model.db.helper.DBInsideHelper;

public class ScreeShotDao extends ABaseDao<ScreenShotBean> {

    public ScreeShotDao(Context mContext) {
        super(new DBInsideHelper(mContext), ScreenShotBean.class);
    }

}
