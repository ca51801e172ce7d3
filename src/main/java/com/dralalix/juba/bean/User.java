/*
 * Holds an id, token, mobile, name and sex string, and keeps one shared instance in a static slot.
 * getInstance creates an empty User when the slot is null, so it never returns null; setInstance
 * swaps the shared object, and references obtained earlier still point at the old one.
 */
package com.dralalix.juba.bean;

import java.io.Serializable;

public class User implements Serializable {

    private int id;
    private String token;
    private String mobile;
    private String userName;
    private String sex;

    /**
     * Static, so it is not part of the serialized form; deserializing a User does not put it in
     * this slot.
     */
    private static User instance;

    public User() {
    }

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public static void setInstance(User user) {
        instance = user;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
