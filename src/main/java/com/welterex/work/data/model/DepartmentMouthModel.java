/*
 * Holds department counters as plain int fields, each with a getter and setter, and no logic
 * linking them. Every counter comes in a pair whose names end in 1 and 2, such as saleHouse_sum1
 * and saleHouse_sum2; the class never compares, sums or checks the two members of a pair, so any
 * meaning given to either side lives with the code that reads them.
 */
package com.welterex.work.data.model;

public class DepartmentMouthModel {

    /**
     * Ints default to 0, so a counter that was never set reads exactly like one set to 0; this
     * object gives callers no way to tell the two apart.
     */
    private int saleHouse_sum1;
    private int saleHouse_sum2;
    private int rentHouse_sum1;
    private int rentHouse_sum2;
    private int genjinHouse_sum1;
    private int genjinHouse_sum2;
    private int picHouse_sum1;
    private int picHouse_sum2;
    private int customer_num1;
    private int customer_num2;

    public int getCustomer_num1() {
        return customer_num1;
    }

    public void setCustomer_num1(int customer_num1) {
        this.customer_num1 = customer_num1;
    }

    public int getCustomer_num2() {
        return customer_num2;
    }

    public void setCustomer_num2(int customer_num2) {
        this.customer_num2 = customer_num2;
    }

    /**
     * These pairs get their accessors further down, after the customer_num pair; order of
     * declaration has no effect, since the class has no serialization code of its own that walks
     * its fields.
     */
    private int genjinCustomer_sum1;
    private int genjinCustomer_sum2;
    private int daikanCustomer_sum1;
    private int daikanCustomer_sum2;
    private int tel_sum1;
    private int tel_sum2;
    private int yj_sum1;
    private int yj_sum2;
    private int fh_sum1;
    private int fh_sum2;

    public int getSaleHouse_sum1() {
        return saleHouse_sum1;
    }

    /**
     * Stores any int as given, including negative values; no range check is made, and the paired
     * saleHouse_sum2 is left untouched.
     */
    public void setSaleHouse_sum1(int saleHouse_sum1) {
        this.saleHouse_sum1 = saleHouse_sum1;
    }

    public int getSaleHouse_sum2() {
        return saleHouse_sum2;
    }

    public void setSaleHouse_sum2(int saleHouse_sum2) {
        this.saleHouse_sum2 = saleHouse_sum2;
    }

    public int getRentHouse_sum1() {
        return rentHouse_sum1;
    }

    public void setRentHouse_sum1(int rentHouse_sum1) {
        this.rentHouse_sum1 = rentHouse_sum1;
    }

    public int getRentHouse_sum2() {
        return rentHouse_sum2;
    }

    public void setRentHouse_sum2(int rentHouse_sum2) {
        this.rentHouse_sum2 = rentHouse_sum2;
    }

    public int getGenjinHouse_sum1() {
        return genjinHouse_sum1;
    }

    public void setGenjinHouse_sum1(int genjinHouse_sum1) {
        this.genjinHouse_sum1 = genjinHouse_sum1;
    }

    public int getGenjinHouse_sum2() {
        return genjinHouse_sum2;
    }

    public void setGenjinHouse_sum2(int genjinHouse_sum2) {
        this.genjinHouse_sum2 = genjinHouse_sum2;
    }

    public int getPicHouse_sum1() {
        return picHouse_sum1;
    }

    public void setPicHouse_sum1(int picHouse_sum1) {
        this.picHouse_sum1 = picHouse_sum1;
    }

    public int getPicHouse_sum2() {
        return picHouse_sum2;
    }

    public void setPicHouse_sum2(int picHouse_sum2) {
        this.picHouse_sum2 = picHouse_sum2;
    }

    public int getGenjinCustomer_sum1() {
        return genjinCustomer_sum1;
    }

    public void setGenjinCustomer_sum1(int genjinCustomer_sum1) {
        this.genjinCustomer_sum1 = genjinCustomer_sum1;
    }

    public int getGenjinCustomer_sum2() {
        return genjinCustomer_sum2;
    }

    public void setGenjinCustomer_sum2(int genjinCustomer_sum2) {
        this.genjinCustomer_sum2 = genjinCustomer_sum2;
    }

    public int getDaikanCustomer_sum1() {
        return daikanCustomer_sum1;
    }

    public void setDaikanCustomer_sum1(int daikanCustomer_sum1) {
        this.daikanCustomer_sum1 = daikanCustomer_sum1;
    }

    public int getDaikanCustomer_sum2() {
        return daikanCustomer_sum2;
    }

    public void setDaikanCustomer_sum2(int daikanCustomer_sum2) {
        this.daikanCustomer_sum2 = daikanCustomer_sum2;
    }

    public int getTel_sum1() {
        return tel_sum1;
    }

    public void setTel_sum1(int tel_sum1) {
        this.tel_sum1 = tel_sum1;
    }

    public int getTel_sum2() {
        return tel_sum2;
    }

    public void setTel_sum2(int tel_sum2) {
        this.tel_sum2 = tel_sum2;
    }

    public int getYj_sum1() {
        return yj_sum1;
    }

    public void setYj_sum1(int yj_sum1) {
        this.yj_sum1 = yj_sum1;
    }

    public int getYj_sum2() {
        return yj_sum2;
    }

    public void setYj_sum2(int yj_sum2) {
        this.yj_sum2 = yj_sum2;
    }

    public int getFh_sum1() {
        return fh_sum1;
    }

    public void setFh_sum1(int fh_sum1) {
        this.fh_sum1 = fh_sum1;
    }

    public int getFh_sum2() {
        return fh_sum2;
    }

    /**
     * As with every setter here, the value is stored as given and fh_sum1 keeps whatever it held
     * before.
     */
    public void setFh_sum2(int fh_sum2) {
        this.fh_sum2 = fh_sum2;
    }
}
