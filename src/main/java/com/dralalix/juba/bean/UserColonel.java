/*
 * Pairs a summary holder with a list of group rows. The summary has an icon, nickname, group and
 * fan counts and two BigDecimal totals; the rows reuse Released.GroupListBean through an empty
 * subclass, so they expose exactly the same fields and accessors.
 */
package com.dralalix.juba.bean;

import java.math.BigDecimal;
import java.util.List;

public class UserColonel {

    private ColonelBean colonel;
    /**
     * Typed to the subclass, so a List<Released.GroupListBean> cannot be assigned here without
     * copying, even though every element here is also a Released.GroupListBean.
     */
    private List<GroupListBean> groupList;

    public ColonelBean getColonel() {
        return colonel;
    }

    public void setColonel(ColonelBean colonel) {
        this.colonel = colonel;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public static class ColonelBean {
        private String icon;
        private String nickname;
        private int groupNum;
        private int fansNum;
        /**
         * Two separate BigDecimal amounts, kept exact in decimal; nothing here derives one from
         * the other. Compare them with compareTo, because equals treats 8.0 and 8.00 as different.
         */
        private BigDecimal total;
        private BigDecimal noSettTotal;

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

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public BigDecimal getTotal() {
            return total;
        }

        public void setTotal(BigDecimal total) {
            this.total = total;
        }

        public BigDecimal getNoSettTotal() {
            return noSettTotal;
        }

        public void setNoSettTotal(BigDecimal noSettTotal) {
            this.noSettTotal = noSettTotal;
        }
    }

    /** The same row as a published group. */
    public static class GroupListBean extends Released.GroupListBean {
    }
}
