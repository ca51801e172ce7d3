/*
 * Wraps a list of group-purchase entries. Each entry is a flat record with an id, title, one
 * image, position and distance as text, begin and end times as strings, target and joined head
 * counts split by gender, and two prices. There is no logic: getters return what setters stored,
 * and the outer list reference is kept without copying.
 */
package com.dralalix.juba.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 头部分类grouk聚合
 */


public class GroupList {

    /**
     * Null until setGroupPurchases is called, so callers that iterate must check for null first.
     */
    private List<GroupPurchasesBean> groupPurchases;

    public List<GroupPurchasesBean> getGroupPurchases() {
        return groupPurchases;
    }

    public void setGroupPurchases(List<GroupPurchasesBean> groupPurchases) {
        this.groupPurchases = groupPurchases;
    }

    /**
     * Static nested, so entries can be created without a GroupList instance and hold no link back
     * to one.
     */
    public  static class GroupPurchasesBean {

        private int id;
        private String title;
        private String image;
        /**
         * dimension, longitude and distance are kept as text; parse them before any arithmetic or
         * numeric sort, since "10" sorts before "9" as a string.
         */
        private String dimension;
        private String longitude;
        private String distance;
        /**
         * Both times are strings in whatever format the caller supplies; nothing here checks that
         * beginTime comes before endTime.
         */
        private String beginTime;
        private String endTime;
        private int setMealId;
        private int manNum;
        private int womenNum;
        /**
         * Nothing here ties joinNum to manJoin plus womenJoin or caps manJoin at manNum; a record
         * with manNum 5 and manJoin 7 is accepted as is.
         */
        private int joinNum;
        private int manJoin;
        private int womenJoin;
        private BigDecimal manPrice;
        /**
         * The women's price is stored under the name womentPrice, and its accessors use that same
         * spelling, so any name-based mapping must match it exactly.
         */
        private BigDecimal womentPrice;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getDimension() {
            return dimension;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getManJoin() {
            return manJoin;
        }

        public void setManJoin(int manJoin) {
            this.manJoin = manJoin;
        }

        public int getManNum() {
            return manNum;
        }

        public void setManNum(int manNum) {
            this.manNum = manNum;
        }

        public BigDecimal getManPrice() {
            return manPrice;
        }

        public void setManPrice(BigDecimal manPrice) {
            this.manPrice = manPrice;
        }

        public int getSetMealId() {
            return setMealId;
        }

        public void setSetMealId(int setMealId) {
            this.setMealId = setMealId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWomenJoin() {
            return womenJoin;
        }

        public void setWomenJoin(int womenJoin) {
            this.womenJoin = womenJoin;
        }

        public int getWomenNum() {
            return womenNum;
        }

        public void setWomenNum(int womenNum) {
            this.womenNum = womenNum;
        }

        public BigDecimal getWomentPrice() {
            return womentPrice;
        }

        public void setWomentPrice(BigDecimal womentPrice) {
            this.womentPrice = womentPrice;
        }
    }
}
