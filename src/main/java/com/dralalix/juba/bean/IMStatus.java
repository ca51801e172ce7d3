/*
 * Holds a single string, abenId, through one getter and setter pair.
 */
package com.dralalix.juba.bean;

/**
 * 在IM上有效期内组队拼团
 *
 */

public class IMStatus {

    private String abenId;

    public String getAbenId() {
        return abenId;
    }

    public void setAbenId(String abenId) {
        this.abenId = abenId;
    }
}
