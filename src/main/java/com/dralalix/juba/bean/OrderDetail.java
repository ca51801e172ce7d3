/*
 * Describes one order in detail: an order bean with store, group title and image, times, three
 * decimal amounts, colonel user sex, icon, name and mobile, refund text and flag, QR code, room
 * and head counts, plus a havaColonel flag, a list of set meal lines and a list of joiners. Every
 * class only stores and returns values; no amount is computed from another. Unlike
 * GroupPurchaseInfo, none of these classes implement Serializable, so they cannot be written with
 * Java serialization.
 */
package com.dralalix.juba.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetail {

    private OrderInfoBean orderInfo;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean havaColonel;
    /**
     * Lines keep the order they were set in; no total is kept, so any sum must be built from
     * snackNum and snackPrice outside this class.
     */
    private List<SetMealDetailsBean> setMealDetails;
    /**
     * Null until set; entries appear in the order given.
     */
    private List<JoyUserInfosBean> joyUserInfos;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public boolean getHavaColonel() {
        return havaColonel;
    }

    public void setHavaColonel(boolean havaColonel) {
        this.havaColonel = havaColonel;
    }

    public List<SetMealDetailsBean> getSetMealDetails() {
        return setMealDetails;
    }

    public void setSetMealDetails(List<SetMealDetailsBean> setMealDetails) {
        this.setMealDetails = setMealDetails;
    }

    public List<JoyUserInfosBean> getJoyUserInfos() {
        return joyUserInfos;
    }

    public void setJoyUserInfos(List<JoyUserInfosBean> joyUserInfos) {
        this.joyUserInfos = joyUserInfos;
    }

    /**
     * Static nested, so it is created without an OrderDetail; fields read null, 0 or false until
     * set.
     */
    public static class OrderInfoBean {
        private String orderNo;
        private String storeName;
        private String storeNo;
        private String groupPurchaseImageUrl;
        private String groupPurchaseTitle;
        /**
         * The four times are longs with no unit stated; each reads 0 when never set, so a 0
         * payTime cannot be told apart from a missing one.
         */
        private long beginTime;
        private long endTime;
        private long createTime;
        private long payTime;
        /**
         * price, dicountCount and payment are separate BigDecimal values with no link enforced
         * here; for example price 100 and dicountCount 20 give payment 80 only if the value set
         * already says 80.
         */
        private BigDecimal price;
        private BigDecimal dicountCount;
        private BigDecimal payment;
        /**
         * colonelUsersex is an int code here, while GroupPurchaseBean keeps sex as a String.
         */
        private int colonelUsersex;
        private String colonelUserIcon;
        private String colonelUserName;
        private String colonelUserMobile;
        private int fansNum;
        /**
         * groupRefund is text and refundFlag a separate boolean; neither is derived from the
         * other.
         */
        private String groupRefund;
        /**
         * qrCode is stored as a string; nothing here encodes or renders it.
         */
        private String qrCode;
        private String room;
        /**
         * The getter is getRefundFlag rather than isRefundFlag, so accessor lookups by name must
         * use that spelling.
         */
        private boolean refundFlag;
        /**
         * Head counts are plain ints with no check that they are non-negative.
         */
        private int manNum;
        private int womenNum;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public String getGroupPurchaseImageUrl() {
            return groupPurchaseImageUrl;
        }

        public void setGroupPurchaseImageUrl(String groupPurchaseImageUrl) {
            this.groupPurchaseImageUrl = groupPurchaseImageUrl;
        }

        public String getGroupPurchaseTitle() {
            return groupPurchaseTitle;
        }

        public void setGroupPurchaseTitle(String groupPurchaseTitle) {
            this.groupPurchaseTitle = groupPurchaseTitle;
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getDicountCount() {
            return dicountCount;
        }

        public void setDicountCount(BigDecimal dicountCount) {
            this.dicountCount = dicountCount;
        }

        public BigDecimal getPayment() {
            return payment;
        }

        public void setPayment(BigDecimal payment) {
            this.payment = payment;
        }

        public int getColonelUsersex() {
            return colonelUsersex;
        }

        public void setColonelUsersex(int colonelUsersex) {
            this.colonelUsersex = colonelUsersex;
        }

        public String getColonelUserIcon() {
            return colonelUserIcon;
        }

        public void setColonelUserIcon(String colonelUserIcon) {
            this.colonelUserIcon = colonelUserIcon;
        }

        public String getColonelUserName() {
            return colonelUserName;
        }

        public void setColonelUserName(String colonelUserName) {
            this.colonelUserName = colonelUserName;
        }

        public String getColonelUserMobile() {
            return colonelUserMobile;
        }

        public void setColonelUserMobile(String colonelUserMobile) {
            this.colonelUserMobile = colonelUserMobile;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public String getGroupRefund() {
            return groupRefund;
        }

        public void setGroupRefund(String groupRefund) {
            this.groupRefund = groupRefund;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public boolean getRefundFlag() {
            return refundFlag;
        }

        public void setRefundFlag(boolean refundFlag) {
            this.refundFlag = refundFlag;
        }

        public int getManNum() {
            return manNum;
        }

        public void setManNum(int manNum) {
            this.manNum = manNum;
        }

        public int getWomenNum() {
            return womenNum;
        }

        public void setWomenNum(int womenNum) {
            this.womenNum = womenNum;
        }
    }

    /**
     * Holds name, count and price for one line; nothing here multiplies or sums them, and
     * snackPrice is null when unset, so arithmetic on it needs a null check.
     */
    public static class SetMealDetailsBean {
        private String snackName;
        private int snackNum;
        private BigDecimal snackPrice;

        public String getSnackName() {
            return snackName;
        }

        public void setSnackName(String snackName) {
            this.snackName = snackName;
        }

        public int getSnackNum() {
            return snackNum;
        }

        public void setSnackNum(int snackNum) {
            this.snackNum = snackNum;
        }

        public BigDecimal getSnackPrice() {
            return snackPrice;
        }

        public void setSnackPrice(BigDecimal snackPrice) {
            this.snackPrice = snackPrice;
        }
    }

    /**
     * Holds sex as an int; it is a different type from GroupPurchaseInfo.JoyUserInfosBean, whose
     * sex is a String, so data cannot be copied between them without converting sex.
     */
    public static class JoyUserInfosBean {
        private int id;
        private int sex;
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
