/*
 * Data access object for the channel-group table of FavoritesChannelBean rows, with all queries
 * inherited from ABaseDao over a new DBInsideHelper.
 */
package com.elladex.ezviewer.model.db.dao;

import android.content.Context;

import com.elladex.base.db.orm.dao.ABaseDao;
import com.elladex.ezviewer.model.db.bean.FavoritesChannelBean;
import com.elladex.ezviewer.model.db.helper.DBInsideHelper;

/**
 * 通道分组表
 */

public class FavoritesChannelDao extends ABaseDao<FavoritesChannelBean> {
    
    public FavoritesChannelDao(Context mContext) {
        super(new DBInsideHelper(mContext), FavoritesChannelBean.class);
    }

}
