/*
 * Pairs a decimal total with a list of entries, each holding a title, begin and end times and a
 * commission. The total is stored as given and is not computed from the entries, so it can differ
 * from their sum.
 */
package com.dralalix.juba.bean;

import java.math.BigDecimal;
import java.util.List;

public class InAccList {

    private BigDecimal total;
    private List<InAccListBean> inAccList;

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public List<InAccListBean> getInAccList() {
        return inAccList;
    }

    public void setInAccList(List<InAccListBean> inAccList) {
        this.inAccList = inAccList;
    }

    public static class InAccListBean {
        private String title;
        /**
         * Both times are longs that read 0 when never set.
         */
        private long beginTime;
        private long endTime;
        /**
         * Commission is BigDecimal and null when unset, so summing entries with add needs a null
         * check first.
         */
        private BigDecimal commission;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public BigDecimal getCommission() {
            return commission;
        }

        public void setCommission(BigDecimal commission) {
            this.commission = commission;
        }
    }
}
