/*
 * Carries one store's set-meal offer as plain mutable state: names, title, group text, images,
 * head counts and prices split by gender, a market price, a meal id and two separate flags.
 * Getters return exactly what their setters stored, and unset fields keep Java defaults (null, 0,
 * false). Of the classes in this package shown here, it is the only one that implements
 * Serializable.
 */
package com.dralalix.juba.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
 * removing a field changes it, and data serialized under the old shape can then no longer be read
 * back.
 */
public class Again implements Serializable  {

    private String setMealName;
    /**
     * Read by isAllow() and written by setAllow(); isAllow below is a separate field reached
     * through isIsAllow() and setIsAllow(), so setting one leaves the other unchanged.
     */
    private boolean allow;
    private String storeName;
    private String storeNo;
    private String title;
    private String groupContext;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * this object.
     */
    private List<String> images;
    private int manNum;
    private int womenNum;
    private BigDecimal manPrice;
    private BigDecimal womenPrice;
    private BigDecimal marketPrice;
    private int setMealId;
    private boolean isAllow;

    public String getSetMealName() {
        return setMealName;
    }

    public void setSetMealName(String setMealName) {
        this.setMealName = setMealName;
    }

    public boolean isAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    public String getGroupContext() {
        return groupContext;
    }

    public void setGroupContext(String groupContext) {
        this.groupContext = groupContext;
    }

    public boolean isIsAllow() {
        return isAllow;
    }

    public void setIsAllow(boolean isAllow) {
        this.isAllow = isAllow;
    }

    public int getManNum() {
        return manNum;
    }

    public void setManNum(int manNum) {
        this.manNum = manNum;
    }

    public BigDecimal getManPrice() {
        return manPrice;
    }

    public void setManPrice(BigDecimal manPrice) {
        this.manPrice = manPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getSetMealId() {
        return setMealId;
    }

    public void setSetMealId(int setMealId) {
        this.setMealId = setMealId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWomenNum() {
        return womenNum;
    }

    public void setWomenNum(int womenNum) {
        this.womenNum = womenNum;
    }

    public BigDecimal getWomenPrice() {
        return womenPrice;
    }

    public void setWomenPrice(BigDecimal womenPrice) {
        this.womenPrice = womenPrice;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }




}
