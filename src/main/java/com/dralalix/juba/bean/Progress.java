/*
 * Carries one refund record (number, amount, time and status) as a mutable holder whose getters
 * and setters do no checks.
 */
package com.dralalix.juba.bean;

import java.math.BigDecimal;

public class Progress {

    private String refundNo;
    /**
     * BigDecimal keeps the amount exact in decimal; compare amounts with compareTo, since equals
     * also checks scale and treats 5.0 and 5.00 as different.
     */
    private BigDecimal refundAmount;
    private String refundTime;
    private String refundStatus;

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }
}
