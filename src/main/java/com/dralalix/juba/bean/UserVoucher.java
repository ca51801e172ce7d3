/*
 * Holds a list of vouchers, each with an id, name, voucher and scene type codes, store name, two
 * decimal amounts and an expiry value. The wrapper and the row implement Serializable, which Java
 * serialization needs for every reachable object, and the stored list must itself be a
 * serializable type.
 */
package com.dralalix.juba.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UserVoucher implements Serializable {

    private List<VouchersBean> vouchers;

    public List<VouchersBean> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<VouchersBean> vouchers) {
        this.vouchers = vouchers;
    }

    public static class VouchersBean implements Serializable {
        private int id;
        private String name;
        private int voucherType;
        private int sceneType;
        private String storeName;
        /**
         * Both amounts are BigDecimal and null until set; nothing here checks one against the
         * other, and arithmetic on them needs a null check first.
         */
        private BigDecimal dicountCount;
        private BigDecimal thresholdPrice;
        /**
         * Expiry is a raw long with no unit fixed here; it starts at 0, and nothing here compares
         * it with the current time.
         */
        private long expiryDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getVoucherType() {
            return voucherType;
        }

        public void setVoucherType(int voucherType) {
            this.voucherType = voucherType;
        }

        public int getSceneType() {
            return sceneType;
        }

        public void setSceneType(int sceneType) {
            this.sceneType = sceneType;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public BigDecimal getDicountCount() {
            return dicountCount;
        }

        public void setDicountCount(BigDecimal dicountCount) {
            this.dicountCount = dicountCount;
        }

        public BigDecimal getThresholdPrice() {
            return thresholdPrice;
        }

        public void setThresholdPrice(BigDecimal thresholdPrice) {
            this.thresholdPrice = thresholdPrice;
        }

        public long getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(long expiryDate) {
            this.expiryDate = expiryDate;
        }
    }
}
