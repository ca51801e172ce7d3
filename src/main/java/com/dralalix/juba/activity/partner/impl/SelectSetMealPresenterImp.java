/*
 * Issues two independent requests built by mModel: the set meals of a store for a user, and the
 * details of one set meal. Both go through the shared API service and RxHelper.handleResult. The
 * list reply goes to success whole, while the detail reply is unwrapped so that only its
 * setMealDetails part reaches the view.
 */
package com.dralalix.juba.activity.partner.impl;

import com.dralalix.juba.activity.partner.contact.SelectSetMealContact;
import com.dralalix.juba.bean.MealDetails;
import com.dralalix.juba.bean.SetMeal;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Loads the set meals of a store, and the details of one set meal.
 */
public class SelectSetMealPresenterImp extends SelectSetMealContact.AbstractSelectSetMealPresenter {
    @Override
    public void getSetMealByStoreNo(String storeNo, int userId) {
        // storeNo and userId are not validated here.
        NetworkService.getInstance().getApiService().getSetMealByStoreNo(mModel.getSetMealByStoreNoModel(storeNo,userId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        mView.success((SetMeal)optional.get());
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }
                });
    }

    @Override
    public void getSetMealDetailInfo(int userId,int setMealId) {
        // Uses true as the BaseSubscriber flag, where the store listing uses false. Arguments go
        // to mModel in the order userId, then setMealId.
        NetworkService.getInstance().getApiService().getSetMealDetailInfo(mModel.getSetMealDetailInfoModel(userId, setMealId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // A null payload makes the next line throw NullPointerException. A
                        // MealDetails whose setMealDetails is null passes null on to mealDetails.
                        MealDetails mealDetails = (MealDetails)optional.get();
                        mView.mealDetails(mealDetails.getSetMealDetails());
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);

                    }
                });
    }
}
