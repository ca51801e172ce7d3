/*
 * Wraps a list of order summaries, each with order and store identifiers, a group id, title and
 * image, begin and end times, price, payment, a status code and an optional expiry value. Both the
 * wrapper and its entries implement Serializable, so the list can go through Java serialization
 * when the list implementation is serializable too. The classes only store and return values.
 */
package com.dralalix.juba.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderInfo implements Serializable {

    private List<OrderInfosBean> orderInfos;

    public List<OrderInfosBean> getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(List<OrderInfosBean> orderInfos) {
        this.orderInfos = orderInfos;
    }

    public static class OrderInfosBean implements Serializable {
        private String orderNo;
        /**
         * orderStatus is a bare int code; its values are not listed here, and an unset status
         * reads 0.
         */
        private int orderStatus;
        private String storeNo;
        private String storeName;
        /**
         * groupPurchaseId is a String here, while GroupPurchaseInfo.GroupPurchaseBean keeps its id
         * as an int, so matching the two needs a conversion.
         */
        private String groupPurchaseId;
        private String groupPurchaseTitle;
        private String groupPurchaseImageUrl;
        private long beginTime;
        private long endTime;
        /**
         * price and payment are independent BigDecimal values; no discount field sits between them
         * in this class.
         */
        private BigDecimal price;
        private BigDecimal payment;
        /**
         * expiryDate is a boxed Long, so it can be null, unlike the primitive times; assigning a
         * null result of getExpiryDate to a long throws NullPointerException.
         */
        private Long expiryDate;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getGroupPurchaseId() {
            return groupPurchaseId;
        }

        public void setGroupPurchaseId(String groupPurchaseId) {
            this.groupPurchaseId = groupPurchaseId;
        }

        public String getGroupPurchaseTitle() {
            return groupPurchaseTitle;
        }

        public void setGroupPurchaseTitle(String groupPurchaseTitle) {
            this.groupPurchaseTitle = groupPurchaseTitle;
        }

        public String getGroupPurchaseImageUrl() {
            return groupPurchaseImageUrl;
        }

        public void setGroupPurchaseImageUrl(String groupPurchaseImageUrl) {
            this.groupPurchaseImageUrl = groupPurchaseImageUrl;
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

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getPayment() {
            return payment;
        }

        public void setPayment(BigDecimal payment) {
            this.payment = payment;
        }

        public Long getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(Long expiryDate) {
            this.expiryDate = expiryDate;
        }
    }
}
