/*
 * Typed ABaseDao for the player package's DeviceInfoBean, built on a new DBInsideHelper per
 * instance, like the other DAOs here.
 */
package com.elladex.ezviewer.model.db.dao;

import android.content.Context;

import com.elladex.base.db.orm.dao.ABaseDao;
import com.elladex.ezviewer.model.db.helper.DBInsideHelper;
import com.fenrora.airplayer.bean.DeviceInfoBean;

public class DeviceInfoBeanDao extends ABaseDao<DeviceInfoBean> {

    public DeviceInfoBeanDao(Context mContext) {
        super(new DBInsideHelper(mContext), DeviceInfoBean.class);
    }

}
