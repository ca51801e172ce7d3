/*
 * Pairs each presenter method with a model PostBody builder that takes the same arguments. The
 * meal list uses a store number plus a user id, and one meal's details use a user id plus a meal
 * id. The view receives a SetMeal for the list, but for details it gets a List of
 * MealDetails.SetMealDetailsBean rather than a wrapper object.
 */
package com.dralalix.juba.activity.partner.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.MealDetails;
import com.dralalix.juba.bean.SetMeal;
import com.dralalix.juba.net.PostBody;

import java.util.List;

/**
 * Groups the types for listing a store's set meals, and for loading one meal's details.
 */
public interface SelectSetMealContact {

    interface View extends BaseView {
        void success(SetMeal setMeal);

        void mealDetails(List<MealDetails.SetMealDetailsBean> details);
    }

    abstract class AbstractSelectSetMealPresenter extends BasePresenter<View, Model> {
        public abstract void getSetMealByStoreNo(String storeNo,int userId);

        public abstract void getSetMealDetailInfo(int userId,int setMealId);
    }

    interface Model extends BaseModel {
        PostBody getSetMealByStoreNoModel(String storeNo, int userId);

        PostBody getSetMealDetailInfoModel(int userId, int setMealId);
    }
}
