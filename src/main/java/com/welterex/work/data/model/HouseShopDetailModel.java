/*
 * Wraps a single nested HouseShopModel; getModel returns null when the wrapper holds no model, so
 * callers check it before reading fields.
 */
package com.welterex.work.data.model;

/**
 * One micro-shop entry, as GetHouseShopInFo returns it, under the key model.
 */
public class HouseShopDetailModel {

    private HouseShopModel model;

    public HouseShopModel getModel() {
        return model;
    }


    /**
     * Static nested, so it exists without an outer instance; every field, price and tag id
     * included, is a String.
     */
    public static class HouseShopModel {

        private String house_id;
        private String title;
        private String total_price;
        private String tag_id;
        private String remarks;

        public String getHouse_id() {
            return house_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTag_id() {
            return tag_id;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
