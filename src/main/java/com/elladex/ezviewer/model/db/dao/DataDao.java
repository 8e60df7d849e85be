/*
 * Typed ABaseDao for Data; each new instance creates its own DBInsideHelper from the given
 * context.
 */
package com.elladex.ezviewer.model.db.dao;

import android.content.Context;

import com.elladex.base.db.orm.dao.ABaseDao;
import com.elladex.ezviewer.model.db.bean.Data;
import com.elladex.ezviewer.model.db.helper.DBInsideHelper;

public class DataDao extends ABaseDao<Data> {

    public DataDao(Context mContext) {
        super(new DBInsideHelper(mContext), Data.class);
    }

}
