/*
 * Two independent string fields with plain accessors and no validation; both stay null until their
 * setters run, and nothing ties one to the other.
 */
package com.dralalix.juba.bean;

/**
 * 验券结果：核销的订单号和套餐名。
 */
public class Qrcode {
    private String orderNo;
    private String setMealName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSetMealName() {
        return setMealName;
    }

    public void setSetMealName(String setMealName) {
        this.setMealName = setMealName;
    }
}
