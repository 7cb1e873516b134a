/*
 * Holds the three int status values that checkInfoBinding delivers, with plain getters and
 * setters. Each field reads 0 until set.
 */
package com.welterex.work.data.model;

public class MainInfoBindingModel {

    /** 信息绑定
     */
    private int isInfo;

    /** 线上支付信息
     */
    private int isNetTel;

    /** 身份认证信息
     */
    private int isCard;

    public int getIsInfo() {
        return isInfo;
    }

    public void setIsInfo(int isInfo) {
        this.isInfo = isInfo;
    }

    public int getIsNetTel() {
        return isNetTel;
    }

    public void setIsNetTel(int isNetTel) {
        this.isNetTel = isNetTel;
    }

    public int getIsCard() {
        return isCard;
    }

    public void setIsCard(int isCard) {
        this.isCard = isCard;
    }
}
