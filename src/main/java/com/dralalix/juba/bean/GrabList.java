/*
 * Carries a list of records, each with an id, a title, a decimal commission, begin and end times
 * as longs, a store name and address, and two head counts, manNum and womenNum. The outer class
 * only wraps the list; all values sit in the nested records, and each getter returns the value or
 * reference as set.
 */
package com.dralalix.juba.bean;

import java.math.BigDecimal;
import java.util.List;

public class GrabList {

    /**
     * Stays null until setGroupList is called, so callers that iterate it must expect null.
     */
    private List<GroupListBean> groupList;

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public static class GroupListBean {
        private int id;
        private String title;
        /**
         * BigDecimal keeps the decimal exact; it is null when unset, while the int and long fields
         * default to 0.
         */
        private BigDecimal commission;
        /**
         * Begin and end times are plain longs with no unit or order check here; an unset time
         * reads 0.
         */
        private long beginTime;
        private long endTime;
        private String storeName;
        private String storeAddress;
        private int manNum;
        private int womenNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public BigDecimal getCommission() {
            return commission;
        }

        public void setCommission(BigDecimal commission) {
            this.commission = commission;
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

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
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
}
