/*
 * One PTZ speed option row in the YunTaiSpeedBean table. setShow is the only setter, so through
 * methods only the selection mark changes after construction; the public fields stay directly
 * writable.
 */
package com.elladex.ezviewer.model.db.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;

/** 云台速度选项，isShow 标记当前选中项 **/
@Table(name = "YunTaiSpeedBean")
public class YunTaiSpeedBean {

    @Id
    @Column(name = "id")
    public int id;

    @Column(name = "speed")
    public int speed;

    @Column(name = "isShow")
    public boolean isShow;

    public YunTaiSpeedBean() {
    }

    /**
     * Leaves id at 0.
     */
    public YunTaiSpeedBean(int speed, boolean isShow) {
        this.speed = speed;
        this.isShow = isShow;
    }

    public int getId() {
        return id;
    }

    public int getSpeed() {
        return speed;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

}
