package com.elladex.ezviewer.model.db.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;

/** 设备报警推送开关状态 **/
@Table(name = "AlarmPushStateBean")
public class AlarmPushStateBean {

    @Id
    @Column(name = "id")
    public int id;

    @Column(name = "sn")
    public String sn;// 设备序列号

    /**
     * Stored as the text "true" or "false"; off until set, like the "alarmpush"+sn preference.
     */
    @Column(name = "state")
    public boolean state;

    public void setSn(String sn) {
        this.sn = sn;
    }

}
