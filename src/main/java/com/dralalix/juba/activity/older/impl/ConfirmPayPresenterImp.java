/*
 * Sends a payment-confirmation request and passes the returned WechatPay payload to the view
 * through payNo; a failure message goes to showErrorWithStatus instead.
 */
package com.dralalix.juba.activity.older.impl;

import com.dralalix.juba.activity.older.contact.ConfirmPayContact;
import com.dralalix.juba.bean.WechatPay;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Confirms payment for an existing order; userId, orderNo and type go to mModel unchanged.
 */
public class ConfirmPayPresenterImp extends ConfirmPayContact.AbstractConfirmPayPresenter {
    @Override
    public void confirmPayment(int userId, String orderNo, String type) {
        // mView, mModel and mContext are inherited from the abstract presenter in
        // ConfirmPayContact, and each call subscribes anew, so two calls send two requests.
        NetworkService.getInstance().getApiService().confirmPayment(mModel.confirmPaymentModel(userId,orderNo,type))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void next(Optional optional) {
                        mView.payNo((WechatPay) optional.get());
                    }

                    @Override
                    protected void error(String error) {
                        mView.showErrorWithStatus(error);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        // The Disposable goes to addSubscribe from the base presenter instead of
                        // being stored in this class.
                        addSubscribe(d);
                    }
                });
    }
}
