/*
 * One shot-count option row in the ScreenShotBean table. setShow is the only setter, so through
 * methods only the selection mark can change after construction, while the public fields stay
 * writable directly.
 */
package com.elladex.ezviewer.model.db.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;

/** 抓图张数选项，isShow 标记当前选中项 **/
@Table(name = "ScreenShotBean")
public class ScreenShotBean {

    @Id
    @Column(name = "id")
    public int id;

    @Column(name = "shots")
    public int shots;

    @Column(name = "isShow")
    public boolean isShow;

    public ScreenShotBean() {
    }

    /**
     * Leaves id at 0.
     */
    public ScreenShotBean(int shots, boolean isShow) {
        this.shots = shots;
        this.isShow = isShow;
    }

    public int getId() {
        return id;
    }

    public int getShots() {
        return shots;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

}
