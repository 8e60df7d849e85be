/*
 * Data access for the ChannelBean table: lists a user's saved channels and checks whether a live
 * channel is already among them.
 */
package com.elladex.ezviewer.model.db.dao;

import android.content.Context;

import com.elladex.base.db.orm.dao.ABaseDao;
import com.elladex.ezviewer.model.db.bean.ChannelBean;
import com.elladex.ezviewer.model.db.helper.DBInsideHelper;
import com.fenrora.airplayer.bean.ChannelInfoBean;

import java.util.List;

public class ChannelBeanDao extends ABaseDao<ChannelBean> {
    private static final String TAG = ChannelBeanDao.class.getSimpleName();
    private static final boolean debug = true;

    public ChannelBeanDao(Context context) {
        super(new DBInsideHelper(context), ChannelBean.class);
    }

    public List<ChannelBean> getChannelList(String userId) {
        List<ChannelBean> selectChannelBeanList = null;
        // Selects the rows whose userId column equals the argument, passed through a bound
        // placeholder.
        selectChannelBeanList = imQueryList("userId=?", new String[] { userId });
        return selectChannelBeanList;
    }

    /**
     * Linear scan that returns true at the first row with the same deviceId, compared ignoring
     * case, and the same channel index. An empty list gives false without touching channelbean,
     * while a non-empty list with a null channelbean or a null device id in it throws
     * NullPointerException.
     */
    public boolean isContain(List<ChannelBean> channelBeanList, ChannelInfoBean channelbean) {
        int count = channelBeanList.size();
        for (int i = 0; i < count; i++) {
            ChannelBean tempChannelBean = channelBeanList.get(i);
            String equalsId = channelbean.getDeviceId();
            String id = tempChannelBean.getDeviceId();
            int equalsChannel = channelbean.getVideoChlDetailInfoBean().getDwChlIndex();
            int channel = tempChannelBean.getDwChlIndex();
            if (equalsId.equalsIgnoreCase(id) && equalsChannel == channel) {
                return true;
            }
        }
        return false;
    }
}
