/*
 * Describes one group offer together with an album of images, a list of joined users, a distance
 * text, three flags, a remark and a ConfirmOlder object. The outer class and its nested beans
 * implement Serializable, so the whole graph can be written with Java serialization and read back,
 * provided the lists and the ConfirmOlder value are serializable too. Nothing here validates or
 * derives values: each setter stores its argument and each getter returns it, so lists are shared
 * by reference with whoever set them.
 */
package com.dralalix.juba.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GroupPurchaseInfo implements Serializable {

    /**
     * Null until set; the nested bean holds the store, set meal, head counts, times, prices and
     * text lines.
     */
    private GroupPurchaseBean groupPurchase;
    /**
     * Both lists keep the order and duplicates they were set with; nothing sorts or dedupes them
     * here, and they read null when never set.
     */
    private List<GroupAlbumsBean> groupAlbums;
    private List<JoyUserInfosBean> joyUserInfos;
    /**
     * Kept as text, so any number formatting or unit is already inside the string; nothing here
     * parses it.
     */
    private String distance;
    /**
     * Primitive boolean flags read false when never set, so a missing value cannot be told apart
     * from an explicit false.
     */
    private boolean havaColonel;
    private boolean join;
    private boolean permissionsOrder;
    private String remark;
    /**
     * For an instance to serialize, this value must be null or of a serializable type.
     */
    private ConfirmOlder confirmOlder;

    public GroupPurchaseBean getGroupPurchase() {
        return groupPurchase;
    }

    public void setGroupPurchase(GroupPurchaseBean groupPurchase) {
        this.groupPurchase = groupPurchase;
    }

    public List<GroupAlbumsBean> getGroupAlbums() {
        return groupAlbums;
    }

    public void setGroupAlbums(List<GroupAlbumsBean> groupAlbums) {
        this.groupAlbums = groupAlbums;
    }

    public List<JoyUserInfosBean> getJoyUserInfos() {
        return joyUserInfos;
    }

    public void setJoyUserInfos(List<JoyUserInfosBean> joyUserInfos) {
        this.joyUserInfos = joyUserInfos;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Named getHavaColonel, unlike isJoin and isPermissionsOrder, so code that looks up accessors
     * by name must use this exact spelling.
     */
    public boolean getHavaColonel() {
        return havaColonel;
    }

    public void setHavaColonel(boolean havaColonel) {
        this.havaColonel = havaColonel;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public boolean isPermissionsOrder() {
        return permissionsOrder;
    }

    public void setPermissionsOrder(boolean permissionsOrder) {
        this.permissionsOrder = permissionsOrder;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ConfirmOlder getConfirmOlder() {
        return confirmOlder;
    }

    public void setConfirmOlder(ConfirmOlder confirmOlder) {
        this.confirmOlder = confirmOlder;
    }

    /**
     * Static nested and Serializable, so it can be created and serialized on its own without a
     * GroupPurchaseInfo.
     */
    public static class GroupPurchaseBean implements Serializable {
        private int id;
        private String title;
        private String storeName;
        private String storeNo;
        private String storeAddress;
        /**
         * storeType is a bare int code; the meaning of each value is not defined here.
         */
        private int storeType;
        /**
         * star is held as text, so comparing or summing it needs parsing first.
         */
        private String star;
        private String mobile;
        private int setMealId;
        private String setMealName;
        private int manNum;
        private int womenNum;
        /**
         * Begin and end times are longs with no unit stated and no check that endTime comes after
         * beginTime.
         */
        private long beginTime;
        private long endTime;
        /**
         * sex is a String here, while OrderDetail.JoyUserInfosBean keeps sex as an int; this class
         * does no conversion between the two.
         */
        private String sex;
        private String icon;
        private String nickname;
        private int fansNum;
        private String groupRefund;
        /**
         * The three prices are BigDecimal; compare them with compareTo, because BigDecimal.equals
         * also compares scale, so 10.0 and 10.00 are not equal.
         */
        private BigDecimal marketPrice;
        private BigDecimal manPrice;
        private BigDecimal womenPrice;
        /**
         * A list of plain strings, kept in the order set.
         */
        private List<String> groupContexts;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public int getStoreType() {
            return storeType;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getSetMealId() {
            return setMealId;
        }

        public void setSetMealId(int setMealId) {
            this.setMealId = setMealId;
        }

        public String getSetMealName() {
            return setMealName;
        }

        public void setSetMealName(String setMealName) {
            this.setMealName = setMealName;
        }

        public int getManNum() {
            return manNum;
        }

        public void setManNum(int manNum) {
            this.manNum = manNum;
        }

        public int getWomenNum() {
            return womenNum;
        }

        public void setWomenNum(int womenNum) {
            this.womenNum = womenNum;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public String getGroupRefund() {
            return groupRefund;
        }

        public void setGroupRefund(String groupRefund) {
            this.groupRefund = groupRefund;
        }

        public BigDecimal getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(BigDecimal marketPrice) {
            this.marketPrice = marketPrice;
        }

        public BigDecimal getManPrice() {
            return manPrice;
        }

        public void setManPrice(BigDecimal manPrice) {
            this.manPrice = manPrice;
        }

        public BigDecimal getWomenPrice() {
            return womenPrice;
        }

        public void setWomenPrice(BigDecimal womenPrice) {
            this.womenPrice = womenPrice;
        }

        public List<String> getGroupContexts() {
            return groupContexts;
        }

        public void setGroupContexts(List<String> groupContexts) {
            this.groupContexts = groupContexts;
        }
    }

    /**
     * Wraps a single image URL, so the album is a list of objects rather than a list of strings.
     */
    public static class GroupAlbumsBean implements Serializable {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Holds id, sex as text and icon; it is a separate type from OrderDetail.JoyUserInfosBean
     * despite the same name, so one cannot be assigned to the other.
     */
    public static class JoyUserInfosBean implements Serializable {
        private int id;
        private String sex;
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
