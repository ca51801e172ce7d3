/*
 * Data holder for a list of banks, each with an id, a name and an image reference.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class Bank {

    /**
     * Null until setBankList is called. The setter keeps the caller's list itself rather than a
     * copy.
     */
    private List<BankListBean> bankList;

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankListBean> bankList) {
        this.bankList = bankList;
    }

    public static class BankListBean {
        private int id;
        private String bankName;
        /**
         * A string kept as given; nothing here loads or checks it.
         */
        private String bankImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankImg() {
            return bankImg;
        }

        public void setBankImg(String bankImg) {
            this.bankImg = bankImg;
        }
    }
}
