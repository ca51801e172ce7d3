/*
 * Carries a settlement total and a list of settlement entries, each with an id, an amount, a time
 * and an integer status code.
 */
package com.dralalix.juba.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 结算记录
 */


public class SettRecordList {


    /**
     * Stored independently of the entries; nothing here checks that total equals the sum of every
     * settAmount.
     */
    private BigDecimal total;
    private List<SettListBean> settList;

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public List<SettListBean> getSettList() {
        return settList;
    }

    public void setSettList(List<SettListBean> settList) {
        this.settList = settList;
    }

    public static class SettListBean {

        private int id;
        private BigDecimal settAmount;
        /**
         * Boxed Long, so it can be null; assigning an unset value to a long unboxes it and throws
         * NullPointerException.
         */
        private Long settTime;
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public BigDecimal getSettAmount() {
            return settAmount;
        }

        public void setSettAmount(BigDecimal settAmount) {
            this.settAmount = settAmount;
        }

        public Long getSettTime() {
            return settTime;
        }

        public void setSettTime(Long settTime) {
            this.settTime = settTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
