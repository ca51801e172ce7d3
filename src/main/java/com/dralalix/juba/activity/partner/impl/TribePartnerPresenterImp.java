/*
 * Builds a colonel request for one user through mModel and sends it with the shared API service
 * and RxHelper.handleResult. The UserColonel goes to success, or the failure message goes to
 * showErrorWithStatus.
 */
package com.dralalix.juba.activity.partner.impl;

import com.dralalix.juba.activity.partner.contact.TribePartnerContact;
import com.dralalix.juba.bean.UserColonel;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Loads a user's UserColonel data and passes it to the view.
 */
public class TribePartnerPresenterImp extends TribePartnerContact.AbstractTribePartnerPresenter {

    @Override
    public void getUserColonel(int userId) {
        // userId goes to mModel unchanged; zero or negative values are not rejected here.
        NetworkService.getInstance().getApiService().colonel(mModel.getUserColonelModel(userId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void subscribe(Disposable d) {
                        // The Disposable goes to addSubscribe when the subscription starts, so it
                        // is handed to the presenter before any reply arrives.
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // A payload that is not a UserColonel throws ClassCastException here, so
                        // success is skipped.
                        mView.success((UserColonel) optional.get());
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);

                    }
                });
    }
}
