/*
 * Groups several summaries in one object: four single nested objects, two lists of nested entries
 * and two int counters. Six nested static classes define those entries, each holding a few String
 * fields. The outer class only stores and returns references, with no setters or logic. Each
 * nested object or list is therefore null, and each counter 0, until the fields are filled from
 * outside, for example by reflection.
 */
package com.welterex.work.data.model;

import java.util.List;

public class HomePageInfoModel {

    private EsfcjBean esfcj;
    /**
     * inform and zhou are returned as the same list reference held in the field, so a caller that
     * edits a returned list edits this model's list. A list that was never set is null, not empty.
     */
    private List<InformBean> inform;
    private LpjjBean lpjj;
    private MfkhBean mfkh;
    /**
     * noRead and remindcount are ints, unlike the String fields elsewhere, so a missing value
     * reads as 0 and cannot be told apart from a real zero.
     */
    private int noRead;
    private QyjjBean qyjj;
    private int remindcount;
    private List<ZhouBean> zhou;

    public EsfcjBean getEsfcj() {
        return esfcj;
    }

    public List<InformBean> getInform() {
        return inform;
    }

    public LpjjBean getLpjj() {
        return lpjj;
    }

    public MfkhBean getMfkh() {
        return mfkh;
    }

    public int getNoRead() {
        return noRead;
    }

    public QyjjBean getQyjj() {
        return qyjj;
    }

    public int getRemindcount() {
        return remindcount;
    }

    public List<ZhouBean> getZhou() {
        return zhou;
    }

    /**
     * buy_price is text, so displaying it as a number or sorting by it needs parsing first.
     */
    public static class ZhouBean {

        private String buy_price;
        private String name;
        private String org_name;

        public String getBuy_price() {
            return buy_price;
        }

        public String getName() {
            return name;
        }

        public String getOrg_name() {
            return org_name;
        }
    }

    /**
     * QyjjBean and LpjjBean declare the same five fields but are separate types, so one cannot be
     * passed where the other is expected.
     */
    public static class QyjjBean {

        private String current_price;
        private String name;
        private String shang_price;
        private String title;
        private String shang_name;

        public String getCurrent_price() {
            return current_price;
        }

        public String getName() {
            return name;
        }

        public String getShang_price() {
            return shang_price;
        }

        public String getTitle() {
            return title;
        }

        public String getShang_name() {
            return shang_name;
        }
    }

    /**
     * byNum, byYzNum and syNum are Strings, so comparing or adding them requires parsing.
     */
    public static class MfkhBean {

        private String byNum;
        private String byYzNum;
        private String syNum;
        private String title;

        public String getByNum() {
            return byNum;
        }

        public String getByYzNum() {
            return byYzNum;
        }

        public String getSyNum() {
            return syNum;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class LpjjBean {

        private String current_price;
        private String name;
        private String shang_price;
        private String title;
        private String shang_name;

        public String getCurrent_price() {
            return current_price;
        }

        public String getName() {
            return name;
        }

        public String getShang_price() {
            return shang_price;
        }

        public String getTitle() {
            return title;
        }

        public String getShang_name() {
            return shang_name;
        }
    }

    /**
     * top is a String rather than a flag, so a check on it compares text and must handle null.
     */
    public static class InformBean {

        private String id;
        private String title;
        private String top;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTop() {
            return top;
        }
    }

    /**
     * EsfcjBean keeps the count and amount for current_month and for shang_month as separate
     * Strings. No difference or ratio between them is computed here.
     */
    public static class EsfcjBean {

        private String current_month_count;
        private String current_month_moneys;
        private String shang_month_count;
        private String title;
        private String shang_month_moneys;

        public String getCurrent_month_count() {
            return current_month_count;
        }

        public String getCurrent_month_moneys() {
            return current_month_moneys;
        }

        public String getShang_month_count() {
            return shang_month_count;
        }

        public String getTitle() {
            return title;
        }

        public String getShang_month_moneys() {
            return shang_month_moneys;
        }
    }
}
