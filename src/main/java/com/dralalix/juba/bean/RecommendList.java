/*
 * Holds a list of store rows, each with a number, name, image address, type code, distance text
 * and star rating. The outer object only wraps the list, and the rows are plain mutable holders
 * whose setters store values unchecked.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class RecommendList {

    /**
     * Null until set; the list is kept by reference, so the getter returns the same list the
     * setter received.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String storeNo;
        private String storeName;
        private String imageUrl;
        private int storeType;
        /**
         * Distance arrives as text rather than a number, so sorting or comparing stores by
         * distance needs parsing first.
         */
        private String distance;
        /**
         * Star is a double, so fractional ratings fit; nothing bounds its range.
         */
        private double star;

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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getStoreType() {
            return storeType;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public double getStar() {
            return star;
        }

        public void setStar(double star) {
            this.star = star;
        }
    }
}
