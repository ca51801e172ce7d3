/*
 * Serializable holder for a confirmed order's number, payment amount and creation time, so it can
 * travel as a Serializable extra.
 */
package com.dralalix.juba.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class ConfirmOlder implements Serializable {

    /**
     * A boxed Long, so an unset time is null rather than 0.
     */
    private Long createTime;
    /**
     * BigDecimal keeps the amount exact, without binary rounding.
     */
    private BigDecimal payment;
    private String orderNo;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
