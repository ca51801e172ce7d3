/*
 * Holds a rating summary (an overall star value and a count) together with a list of comments,
 * each with an author icon and nickname, text, creation time and its own star value. The summary
 * fields and the list are independent: nothing keeps count equal to the list size or star equal to
 * the average of the comment stars.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class StoreEvaluate {

    private double star;
    private int count;
    private List<CommentsBean> comments;

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public static class CommentsBean {
        /**
         * The comment id is a string and is stored unchecked.
         */
        private String id;
        private String icon;
        private String nickname;
        private String context;
        /**
         * Creation time is a raw long whose unit is not fixed here; it is 0 when unset.
         */
        private long createTime;
        /**
         * Per-comment star is a double with no range check.
         */
        private double star;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getStar() {
            return star;
        }

        public void setStar(double star) {
            this.star = star;
        }
    }
}
