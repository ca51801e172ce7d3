/*
 * Loads a user's activity list. The model builds the request body, the api service sends it,
 * RxHelper.handleResult unwraps the reply, and the subscriber forwards the result or the error
 * text to the view.
 */
package com.dralalix.juba.activity.account.fragment.impl;

import com.dralalix.juba.activity.account.fragment.contact.PersonalActivityContact;
import com.dralalix.juba.bean.Activity;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * 个人中心活动接口实现层
 */
public class PersonalActivityPresenterImp extends PersonalActivityContact.AbstractPersonalActivityPresenter {

    @Override
    public void getActivity(String longitude, String dimension, String lastId, int userId) {
        // Needs mModel, mView and mContext already set on the presenter. Each call starts a new
        // request, and its Disposable is handed to addSubscribe along with the presenter's other
        // requests.
        NetworkService.getInstance().getApiService().getActivity(mModel.getActivityModel(longitude,dimension,lastId, userId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The payload is cast to Activity without a check, so a reply of another
                        // type throws ClassCastException here.
                        mView.activityList((Activity)optional.get());
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
