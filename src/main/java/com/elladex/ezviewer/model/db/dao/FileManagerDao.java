/*
 * Typed ABaseDao for FileManagerBean rows; each instance creates its own DBInsideHelper from the
 * context it is given.
 */
package com.elladex.ezviewer.model.db.dao;

import android.content.Context;

import com.elladex.base.db.orm.dao.ABaseDao;
import com.elladex.ezviewer.model.db.bean.FileManagerBean;
import com.elladex.ezviewer.model.db.helper.DBInsideHelper;

public class FileManagerDao extends ABaseDao<FileManagerBean> {

    public FileManagerDao(Context mContext) {
        super(new DBInsideHelper(mContext), FileManagerBean.class);
    }

}
