/*
 * Holds a list of posts, each with two int ids, an icon and nickname, text, an image list,
 * position and distance text, creation time, like and comment counters and two boolean flags. The
 * wrapper and the row both implement Serializable, because Java serialization requires that of
 * every object it reaches; the albums list and the talk list themselves must also be serializable
 * types for it to succeed.
 */
package com.dralalix.juba.bean;

import java.io.Serializable;
import java.util.List;

public class TalkList implements Serializable {

    private List<TalkListBean> talkList;

    public List<TalkListBean> getTalkList() {
        return talkList;
    }

    public void setTalkList(List<TalkListBean> talkList) {
        this.talkList = talkList;
    }

    public static class TalkListBean implements Serializable {
        private int id;
        private int userId;
        private String icon;
        private String nickname;
        private String content;
        /**
         * Image entries are bare strings held by reference; the list is null until set, and an
         * empty list is not the same as null.
         */
        private List<String> albums;
        private String position;
        private String distance;
        /**
         * Creation time is a string here, unlike the long times of other rows, so ordering posts
         * by it needs parsing first.
         */
        private String createTime;
        /**
         * Counters are plain ints that nothing links to isLike: toggling isLike leaves likeNum
         * alone, so 10 stays 10 until setLikeNum(11) is called.
         */
        private int likeNum;
        private int commentNum;
        private boolean isLike;
        private boolean isFocus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getAlbums() {
            return albums;
        }

        public void setAlbums(List<String> albums) {
            this.albums = albums;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        /**
         * The accessor pair isIsLike/setIsLike matches the field name isLike; renaming either
         * changes the property name that reflection-based tools see.
         */
        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public boolean isIsFocus() {
            return isFocus;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }
    }
}
