/*
 * Maps one traffic sample to a row of the Data table, with each public field tied to a column
 * through the ORM annotations. The full constructor fills every field except id, which keeps its
 * default of 0. The getters expose only the byte counts, and toString prints every field.
 */
package com.elladex.ezviewer.model.db.bean;

import com.elladex.base.db.orm.annotation.Column;
import com.elladex.base.db.orm.annotation.Id;
import com.elladex.base.db.orm.annotation.Table;

/** 流量统计的一次采样（字节） **/
@Table(name = "Data")
public class Data {

    @Id
    @Column(name = "id")
    public int id;

    /**
     * 1..3 Wi-Fi baseline / counter reset / normal, 4..6 the same for mobile.
     */
    @Column(name = "code")
    public int code;

    @Column(name = "total")
    public long total;// 本应用累计收发字节

    @Column(name = "wifi_data")
    public long wifi_data;// 本次 Wi-Fi 增量

    @Column(name = "mob_data")
    public long mob_data;// 本次移动网络增量

    @Column(name = "day")
    public long day;// yyyyMMdd

    @Column(name = "month")
    public long month;// yyyyMM

    public Data() {
    }

    /**
     * Arguments follow column order. For example, new Data(3, total, w, 0, day, month) builds a
     * normal Wi-Fi sample with no mobile increment.
     */
    public Data(int code, long total, long wifi_data, long mob_data, long day, long month) {
        this.code = code;
        this.total = total;
        this.wifi_data = wifi_data;
        this.mob_data = mob_data;
        this.day = day;
        this.month = month;
    }

    public long getTotal() {
        return total;
    }

    public long getWifi_data() {
        return wifi_data;
    }

    public long getMob_data() {
        return mob_data;
    }

    @Override
    public String toString() {
        // Every field appears, id included, so an unsaved sample shows id=0.
        return "Data [id=" + id + ", code=" + code + ", total=" + total + ", wifi_data=" + wifi_data + ", mob_data="
                + mob_data + ", day=" + day + ", month=" + month + "]";
    }

}
