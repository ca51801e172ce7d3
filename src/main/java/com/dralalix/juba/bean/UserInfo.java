/*
 * Holds fan, focus, image-talk and voucher counts plus a nested profile with id, account,
 * nickname, icon, integral, sex and status codes, partner status, mobile and name. Like User, it
 * keeps one shared instance in a static slot: getInstance creates an empty UserInfo when the slot
 * is null, and setInstance replaces it. The empty instance has all counts at 0 and a null profile.
 */
package com.dralalix.juba.bean;

public class UserInfo {

    private int fansNum;
    private int focusNum;
    private int imageTalkNum;
    private int voucherNum;
    /**
     * Null on the lazily created instance, so getUserInfo().getNickname() throws there until
     * setUserInfo runs.
     */
    private UserInfoBean userInfo;

    private static UserInfo instance;

    public UserInfo() {
    }

    /**
     * Never returns null; after setInstance(null) the next call builds a fresh empty object, so
     * the earlier data is no longer reachable here.
     */
    public static UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    /**
     * Replaces the shared object without copying it, so later edits made through the passed
     * reference are visible to every caller of getInstance.
     */
    public static void setInstance(UserInfo userInfo) {
        instance = userInfo;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    public int getImageTalkNum() {
        return imageTalkNum;
    }

    public void setImageTalkNum(int imageTalkNum) {
        this.imageTalkNum = imageTalkNum;
    }

    public int getVoucherNum() {
        return voucherNum;
    }

    public void setVoucherNum(int voucherNum) {
        this.voucherNum = voucherNum;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean {
        private int id;
        private String userAccount;
        private String nickname;
        private String icon;
        /**
         * Integral is an int that starts at 0, and no bounds are checked.
         */
        private int integral;
        private int sex;
        private int status;
        /**
         * Partner status is a string while sex and status are ints; none of their codes are
         * interpreted here.
         */
        private String partnerStatus;
        private String mobile;
        private String userName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPartnerStatus() {
            return partnerStatus;
        }

        public void setPartnerStatus(String partnerStatus) {
            this.partnerStatus = partnerStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
