/*
 * Declares a database table whose only mapped column is an integer id, marked as the primary key
 * through the ORM annotations.
 */
package com.elladex.ezviewer.model.db.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;

/** 历史预览通道记录（仅 ChannelMemoryDao 使用） **/
@Table(name = "ChannelMemoryBean")
public class ChannelMemoryBean {

    @Id
    @Column(name = "id")
    public int id;

}
