/*
 * Asks the API service for the refund progress of one order and passes the result to the view as a
 * Progress object; error text goes to showErrorWithStatus.
 */
package com.dralalix.juba.activity.older.impl;

import com.dralalix.juba.activity.older.contact.OlderProgressContact;
import com.dralalix.juba.bean.Progress;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Fetches refund progress for one order, keyed only by orderNo with no userId.
 */
public class OlderPrsPresenterImp extends OlderProgressContact.AbstractOlderPrsPresenter {
    @Override
    public void getOrderRefund(String orderNo) {
        // orderNo is forwarded unchecked; a null or empty value still reaches mModel.
        NetworkService.getInstance().getApiService().getOrderRefund(mModel.getOrderRefundModel(orderNo))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, true) {
                    @Override
                    protected void next(Optional optional) {
                        // The cast is unchecked: a payload that is not a Progress throws
                        // ClassCastException here.
                        mView.olderProgress((Progress) optional.get());
                    }

                    @Override
                    protected void error(String error) {
                        mView.showErrorWithStatus(error);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        // The Disposable goes to the inherited addSubscribe.
                        addSubscribe(d);
                    }
                });
    }
}
