/*
 * Holds one user's profile page: identity and text fields, counters, two account-binding flags and
 * a list of album images, each with a plain getter and setter. Setters store what they get without
 * checks, so any field stays null or zero until it is set. The class and its nested image holder
 * both implement Serializable, because Java serialization needs every object reached from a
 * serialized PageBean to be serializable, list elements included.
 */
package com.dralalix.juba.bean;

import java.io.Serializable;
import java.util.List;

public class PageBean implements Serializable {

    private String icon;
    private String nickname;
    private String signContent;
    private String userAccount;
    /**
     * Age is kept as text, not a number, so a caller that needs arithmetic on it must parse it
     * first.
     */
    private String age;
    private int sex;
    private int fansNum;
    private int focusStatus;
    private boolean bindQQ;
    private boolean bindWeixin;
    /**
     * Null until set; the list reference is stored and returned as is, so changes made through the
     * getter show up in this object.
     */
    private List<UserInfoAlbumsBean> userInfoAlbums;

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

    public String getSignContent() {
        return signContent;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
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

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public boolean getBindQQ() {
        return bindQQ;
    }

    public void setBindQQ(boolean bindQQ) {
        this.bindQQ = bindQQ;
    }

    public boolean getBindWeixin() {
        return bindWeixin;
    }

    public void setBindWeixin(boolean bindWeixin) {
        this.bindWeixin = bindWeixin;
    }

    public List<UserInfoAlbumsBean> getUserInfoAlbums() {
        return userInfoAlbums;
    }

    public void setUserInfoAlbums(List<UserInfoAlbumsBean> userInfoAlbums) {
        this.userInfoAlbums = userInfoAlbums;
    }

    public static class UserInfoAlbumsBean implements Serializable {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
