/*
 * Pairs an ID card string with a user name in a mutable holder; neither value is checked or
 * formatted, and both start null.
 */
package com.dralalix.juba.bean;

public class RealNameInfo {

    private String idCard;
    private String userName;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
