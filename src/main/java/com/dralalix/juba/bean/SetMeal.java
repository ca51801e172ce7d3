/*
 * Wraps a list of set-meal rows, each an id, a name and a total price, in plain mutable holders.
 */
package com.dralalix.juba.bean;

import java.math.BigDecimal;
import java.util.List;

public class SetMeal {

    private List<SetMealListBean> setMealList;

    public List<SetMealListBean> getSetMealList() {
        return setMealList;
    }

    public void setSetMealList(List<SetMealListBean> setMealList) {
        this.setMealList = setMealList;
    }

    public static class SetMealListBean {
        private int id;
        private String name;
        /**
         * BigDecimal keeps the price exact; check it for null before arithmetic, because unlike
         * the int id, which starts at 0, it has no default value.
         */
        private BigDecimal totalPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(BigDecimal totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
