/*
 * Holds a list of refund causes, each carrying only its text in context.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class Cause {

    /**
     * Null until setRefundCasues runs, and each entry's text may also be null.
     */
    private List<RefundCasuesBean> refundCasues;

    public List<RefundCasuesBean> getRefundCasues() {
        return refundCasues;
    }

    public void setRefundCasues(List<RefundCasuesBean> refundCasues) {
        this.refundCasues = refundCasues;
    }

    public static class RefundCasuesBean {
        private String context;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
