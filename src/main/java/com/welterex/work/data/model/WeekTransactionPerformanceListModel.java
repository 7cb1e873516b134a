package com.welterex.work.data.model;

/**
 * Row of a weekly list: a name, a photo path and buy_price kept as text.
 */
public class WeekTransactionPerformanceListModel {

    private String buy_price;
    private String name;
    private String photo;

    public String getBuy_price() {
        return buy_price;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
