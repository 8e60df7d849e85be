/*
 * Maps one favorite group to the FavoritesChannel table through ORM annotations, with id as the
 * primary key, a display name, a uid and a split mode. All four fields are public, so they can
 * also be read and written directly. id has a getter but no setter, and uid has a setter but no
 * getter.
 */
package com.elladex.ezviewer.model.db.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;

/** 收藏夹（通道分组），通道通过 ChannelBean.correlationId 关联 id **/
@Table(name = "FavoritesChannel")
public class FavoritesChannelBean {

    @Id
    @Column(name = "id")
    public int id;

    @Column(name = "favoritesName")
    public String favoritesName;

    @Column(name = "uid")
    public String uid;

    /**
     * Split mode of the group, copied to each channel's gridsize when the group is opened.
     */
    @Column(name = "gridsize")
    public int gridsize;

    /**
     * id has no setter here, so outside the ORM it is assigned only through the public field.
     */
    public int getId() {
        return id;
    }

    public String getFavoritesName() {
        return favoritesName;
    }

    public void setFavoritesName(String favoritesName) {
        this.favoritesName = favoritesName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getGridsize() {
        return gridsize;
    }

    public void setGridsize(int gridsize) {
        this.gridsize = gridsize;
    }

}
