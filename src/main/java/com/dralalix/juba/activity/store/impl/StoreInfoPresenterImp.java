/*
 * Loads a store's details: the bound model turns the user id and store number into a request body,
 * the shared API service posts it, and RxHelper.handleResult unwraps the reply. The subscriber
 * then passes the StoreIn to the view or shows the error text. mModel, mView and mContext must be
 * set before getStoreInfo runs.
 */
package com.dralalix.juba.activity.store.impl;

import com.dralalix.juba.activity.store.contact.StoreInfoContact;
import com.dralalix.juba.bean.StoreIn;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class StoreInfoPresenterImp extends StoreInfoContact.AbstractStoreInfoPresenter {

    @Override
    public void getStoreInfo(int userId, String storeNo) {
        NetworkService.getInstance()
                .getApiService()
                .getStoreInfo(mModel.getStoreInfoModel(userId, storeNo))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The cast relies on the getStoreInfo reply unwrapping to a StoreIn.
                        mView.storeInfo((StoreIn) optional.get());
                    }

                    @Override
                    protected void subscribe(Disposable subscribe) {
                        // The disposable goes to addSubscribe from BasePresenter as soon as the
                        // request is subscribed.
                        addSubscribe(subscribe);

                    }
                });
    }
}
