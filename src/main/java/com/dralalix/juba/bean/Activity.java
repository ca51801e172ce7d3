/*
 * Data holder for a list of activity entries. Each entry has an id, an image URL, a title, begin
 * and end times, and a distance.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class Activity {

    /**
     * Null until setActivityList runs, so getActivityList can return null.
     */
    private List<ActivityListBean> activityList;

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    /**
     * Static nested class, so entries can be created without an enclosing Activity object.
     */
    public static class ActivityListBean {
        private int id;
        private String imageUrl;
        private String title;
        /**
         * Both times are kept as long values, and nothing here checks that the end comes after the
         * beginning.
         */
        private long beginTime;
        private long endTime;
        /**
         * Kept as text exactly as given; nothing here computes or formats it.
         */
        private String distance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
