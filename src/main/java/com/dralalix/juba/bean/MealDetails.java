/*
 * Holds a list of snack lines, each with a name, a count and a BigDecimal unit price. No line
 * total is stored, so a caller that needs one must compute it, e.g. a snackPrice of 2.50 with a
 * snackNum of 3 gives snackPrice.multiply(BigDecimal.valueOf(snackNum)) = 7.50.
 */
package com.dralalix.juba.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 套餐内容列表(验票)
 */
public class MealDetails {

    private List<SetMealDetailsBean> setMealDetails;

    public List<SetMealDetailsBean> getSetMealDetails() {
        return setMealDetails;
    }

    public void setSetMealDetails(List<SetMealDetailsBean> setMealDetails) {
        this.setMealDetails = setMealDetails;
    }

    /**
     * Its simple name matches SetMealDetails.SetMealDetailsBean, so code using both must qualify
     * each by its outer class.
     */
    public static class SetMealDetailsBean {

        private int snackNum;
        private BigDecimal snackPrice;
        private String snackName;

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

        public String getSnackName() {
            return snackName;
        }

        public void setSnackName(String snackName) {
            this.snackName = snackName;
        }
    }
}
