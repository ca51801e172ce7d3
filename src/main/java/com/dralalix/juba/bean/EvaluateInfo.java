/*
 * Data holder for a store being evaluated: its icon, image URL, name and number. It also holds a
 * list of marks, each with an id, text, a bright value and a show flag.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class EvaluateInfo {

    private String icon;
    private String imageUrl;
    private String storeName;
    private String storeNo;
    /**
     * Null until setStoreMarks runs. The getter hands out the stored list itself.
     */
    private List<StoreMarksBean> storeMarks;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public List<StoreMarksBean> getStoreMarks() {
        return storeMarks;
    }

    public void setStoreMarks(List<StoreMarksBean> storeMarks) {
        this.storeMarks = storeMarks;
    }

    public static class StoreMarksBean {
        /**
         * One object per mark, told apart by id.
         */
        private int id;
        private String commentMark;
        /**
         * An int whose values are not defined here; it defaults to 0.
         */
        private int bright;
        private boolean show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCommentMark() {
            return commentMark;
        }

        public void setCommentMark(String commentMark) {
            this.commentMark = commentMark;
        }

        public int getBright() {
            return bright;
        }

        public void setBright(int bright) {
            this.bright = bright;
        }

        /**
         * show defaults to false. getShow and setShow read and write it directly with no other
         * effect.
         */
        public boolean getShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
