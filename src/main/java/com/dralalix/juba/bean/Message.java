/*
 * Wraps a list of message rows, each with an id, an icon, a nickname, an image URL, comments and
 * content text, and a creation time. Values pass through unchanged: setters store and getters
 * return them, with strings and the list null and numbers 0 until set.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class Message {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String icon;
        private String nickname;
        private String imageUrl;
        /**
         * comments and content are two separate strings; this class does not combine them.
         */
        private String comments;
        private String content;
        /**
         * createTime is a long with no unit stated; it reads 0 when never set.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
