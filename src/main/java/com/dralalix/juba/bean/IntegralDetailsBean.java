/*
 * Wraps a list of detail rows, each with a rule name, a creation time and an int change amount.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class IntegralDetailsBean {

    private List<DetailsBean> details;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public static class DetailsBean {
        private String ruleName;
        /**
         * createTime is a long that reads 0 when never set.
         */
        private long createTime;
        /**
         * changeIntegral is a signed int, so it can hold negative values; nothing here limits its
         * range.
         */
        private int changeIntegral;

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getChangeIntegral() {
            return changeIntegral;
        }

        public void setChangeIntegral(int changeIntegral) {
            this.changeIntegral = changeIntegral;
        }
    }
}
