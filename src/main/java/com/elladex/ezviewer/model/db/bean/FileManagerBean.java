/*
 * Row for one captured picture or recorded video, mapped to the FileManagerBean table by the
 * annotations, with each column named like its field. The fields are public and also read through
 * getters; only the two selection flags have setters, since they are the values that change while
 * the file list is being edited. PlayView.stopRecordVideo stores each finished recording this way,
 * with both flags false.
 */
package com.elladex.ezviewer.model.db.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;

import java.io.Serializable;

/** 文件管理：抓图与录像文件 **/
@Table(name = "FileManagerBean")
public class FileManagerBean implements Serializable {

    /**
     * Neither constructor sets this key, so a bean built here holds 0 in it.
     */
    @Id
    @Column(name = "id")
    public int id;

    /**
     * Start of the file's day in ms, as decimal text; files are grouped and sorted by it.
     */
    @Column(name = "mtime")
    public String mtime;

    @Column(name = "timeMillis")
    public long timeMillis;// 文件生成时间

    @Column(name = "path")
    public String path;// 文件路径

    @Column(name = "type")
    public int type;// 1 图片, 2 录像

    @Column(name = "ischeck")
    public boolean ischeck;// 是否选中

    @Column(name = "isShow")
    public boolean isShow;// 是否显示复选框

    public FileManagerBean() {
    }

    /**
     * Sets every column except id.
     */
    public FileManagerBean(String mtime, long timeMillis, String path, int type, boolean ischeck, boolean isShow) {
        this.mtime = mtime;
        this.timeMillis = timeMillis;
        this.path = path;
        this.type = type;
        this.ischeck = ischeck;
        this.isShow = isShow;
    }

    public int getId() {
        return id;
    }

    public String getMtime() {
        return mtime;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

}
