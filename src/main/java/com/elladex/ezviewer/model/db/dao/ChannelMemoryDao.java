/*
 * Data access for the ChannelMemoryBean table of previously previewed channels, shared through one
 * lazily created instance. getInstance builds that instance under a lock on its first call. The
 * save, delete and query methods then work on the shared instance and log the ORM's result.
 */
package com.elladex.ezviewer.model.db.dao;

import android.content.Context;

import com.elladex.base.db.orm.dao.ABaseDao;
import com.elladex.base.mvp.view.player.LogUtil;
import com.elladex.ezviewer.model.db.bean.ChannelMemoryBean;
import com.elladex.ezviewer.model.db.helper.DBInsideHelper;

import java.util.List;

/**
 * 历史预览通道记录
 *
 */
public class ChannelMemoryDao extends ABaseDao<ChannelMemoryBean> {
    private static final String TAG = ChannelMemoryDao.class.getSimpleName();
    private static final boolean debug = true;

    public static ChannelMemoryDao mChannelMemoryDao;
    private static Context mContext;// 上下文
    private static byte[] lock = new byte[0];

    public ChannelMemoryDao(Context mContext) {
        super(new DBInsideHelper(mContext), ChannelMemoryBean.class);
    }

    public static ChannelMemoryDao getInstance(Context context) {
        synchronized (lock) {
            // Returns null only when no instance exists yet and no context is given; once the
            // instance exists, any later context argument is ignored.
            if (mChannelMemoryDao == null) {
                if (context == null)
                    return null;
                mChannelMemoryDao = new ChannelMemoryDao(context);
            }
            return mChannelMemoryDao;
        }
    }

    public void saveChannelMemory(List<ChannelMemoryBean> beans) {
        // Works on the static instance rather than on this, so it throws NullPointerException
        // unless getInstance has already created it; the two methods below share this rule.
        long imDeleteAll = mChannelMemoryDao.imInsertList(beans);
        LogUtil.i(debug, TAG, "【ChannelMemoryDao.saveChannelMemory()】【imInsert=" + imDeleteAll + "】");

    }

    public void deleteChannelMemory() {
        long imDeleteAll = mChannelMemoryDao.imDeleteAll();
        LogUtil.i(debug, TAG, "【ChannelMemoryDao.deleteChannelMemory()】【imDeleteAll=" + imDeleteAll + "】");
    }

    public void queryChannelMemory() {
        List<ChannelMemoryBean> imQueryListByCondition = mChannelMemoryDao.imQueryList();
        LogUtil.i(debug, TAG, "【ChannelMemoryDao.queryChannelMemory()】【imQueryList=" + imQueryListByCondition + "】");
    }
}
