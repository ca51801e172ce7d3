/*
 * Holds a list of snack lines for a set meal, each with the meal id, snack name, count and
 * BigDecimal unit price, and has no logic beyond getters and setters.
 */
package com.dralalix.juba.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 套餐内容列表(团)
 *
 */
public class SetMealDetails {


    private List<SetMealDetailsBean> setMealDetails;

    public List<SetMealDetailsBean> getSetMealDetails() {
        return setMealDetails;
    }

    public void setSetMealDetails(List<SetMealDetailsBean> setMealDetails) {
        this.setMealDetails = setMealDetails;
    }

    /**
     * Unlike MealDetails.SetMealDetailsBean it adds setMealId, so the two nested types are not
     * interchangeable despite sharing a simple name.
     */
    public static class SetMealDetailsBean {

        private int setMealId;
        private String snackName;
        private int snackNum;
        /**
         * Stays null until set, so calling multiply or any other method on an unset price throws
         * NullPointerException.
         */
        private BigDecimal snackPrice;

        public int getSetMealId() {
            return setMealId;
        }

        public void setSetMealId(int setMealId) {
            this.setMealId = setMealId;
        }

        public String getSnackName() {
            return snackName;
        }

        public void setSnackName(String snackName) {
            this.snackName = snackName;
        }

        public int getSnackNum() {
            return snackNum;
        }

        public void setSnackNum(int snackNum) {
            this.snackNum = snackNum;
        }

        public BigDecimal getSnackPrice() {
            return snackPrice;
        }

        public void setSnackPrice(BigDecimal snackPrice) {
            this.snackPrice = snackPrice;
        }
    }


}
