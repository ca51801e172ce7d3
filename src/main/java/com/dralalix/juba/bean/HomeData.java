/*
 * Bundles three lists: banner entries with image URL, description and target URL, short group
 * entries with id, image, title and distance, and entries of RecommendList.DataListBean. It does
 * no work of its own; each setter stores the list reference it is given and each getter returns
 * it, null until set.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class HomeData {

    private List<BannerListBean> bannerList;
    private List<GroupPurchListBean> groupPurchList;
    /**
     * The element type comes from RecommendList, so changes to that nested class change what this
     * list holds.
     */
    private List<RecommendList.DataListBean> dataList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<GroupPurchListBean> getGroupPurchList() {
        return groupPurchList;
    }

    public void setGroupPurchList(List<GroupPurchListBean> groupPurchList) {
        this.groupPurchList = groupPurchList;
    }

    public List<RecommendList.DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<RecommendList.DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Carries the same text values as Game.GameListBean minus background, but it is a distinct
     * class, so one cannot stand in for the other.
     */
    public static class BannerListBean {
        private String imgUrl;
        private String imgDesc;
        private String toUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgDesc() {
            return imgDesc;
        }

        public void setImgDesc(String imgDesc) {
            this.imgDesc = imgDesc;
        }

        public String getToUrl() {
            return toUrl;
        }

        public void setToUrl(String toUrl) {
            this.toUrl = toUrl;
        }
    }

    public static class GroupPurchListBean {
        private int id;
        private String image;
        private String title;
        /**
         * distance is text, as in GroupPurchaseInfo, and is not parsed here.
         */
        private String distance;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
