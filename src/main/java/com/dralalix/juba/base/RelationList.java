/*
 * Plain data holder for a list of related users. Each entry has an id, an icon, a nickname, age as
 * text, a sex code and a mutual flag.
 */
package com.dralalix.juba.base;

import java.util.List;

public class RelationList {

    /**
     * Null until setRelationList is called. The getter returns the stored list itself, so changes
     * made through it are seen here.
     */
    private List<RelationListBean> relationList;

    public List<RelationListBean> getRelationList() {
        return relationList;
    }

    public void setRelationList(List<RelationListBean> relationList) {
        this.relationList = relationList;
    }

    public static class RelationListBean {
        private int userId;
        private String icon;
        private String nickname;
        /**
         * Age is kept as text, unlike the numeric id and sex.
         */
        private String age;
        /**
         * An int code whose values are not defined here. This field and mutual default to 0 and
         * false when never set.
         */
        private int sex;
        private boolean mutual;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public boolean isMutual() {
            return mutual;
        }

        public void setMutual(boolean mutual) {
            this.mutual = mutual;
        }
    }
}
