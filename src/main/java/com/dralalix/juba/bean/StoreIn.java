/*
 * Gathers store data into three parts: a header with name, address, phone and a start string, a
 * list of album images, and a list of group-purchase entries. Each part is its own nested holder
 * type with plain accessors, and the outer object only references them, so any part can be null
 * when it is absent. Group entries carry a time window and separate counts for men and women.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class StoreIn {

    /**
     * Null until set; check it before calling its getters.
     */
    private JoyPartStoreBean joyPartStore;
    private List<StoreAlbumsBean> storeAlbums;
    private List<GroupPurchasesBean> groupPurchases;

    public JoyPartStoreBean getJoyPartStore() {
        return joyPartStore;
    }

    public void setJoyPartStore(JoyPartStoreBean joyPartStore) {
        this.joyPartStore = joyPartStore;
    }

    public List<StoreAlbumsBean> getStoreAlbums() {
        return storeAlbums;
    }

    public void setStoreAlbums(List<StoreAlbumsBean> storeAlbums) {
        this.storeAlbums = storeAlbums;
    }

    public List<GroupPurchasesBean> getGroupPurchases() {
        return groupPurchases;
    }

    public void setGroupPurchases(List<GroupPurchasesBean> groupPurchases) {
        this.groupPurchases = groupPurchases;
    }

    public static class JoyPartStoreBean {
        private String storeName;
        private String storeAddress;
        private String storeMobile;
        /**
         * Start is kept as a string and is not parsed or checked here.
         */
        private String start;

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

        public String getStoreMobile() {
            return storeMobile;
        }

        public void setStoreMobile(String storeMobile) {
            this.storeMobile = storeMobile;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }

    /**
     * Holds one album image address; the albums list holds these objects rather than bare strings.
     */
    public static class StoreAlbumsBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    public static class GroupPurchasesBean {
        private int id;
        private String title;
        private String imageUrl;
        /**
         * Begin and end are raw long values, and nothing checks that begin comes first.
         */
        private long beginTime;
        private long endTime;
        /**
         * These are two separate counts: a total needs manNum + womenNum, so 3 and 4 give 7.
         * Neither count is bounded or checked against the other.
         */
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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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
