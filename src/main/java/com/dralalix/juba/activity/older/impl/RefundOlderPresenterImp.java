/*
 * Fetches one page of refund orders via refundOrder and shows it through olderInfo, the same view
 * callback name the order list uses; failures go to showErrorWithStatus.
 */
package com.dralalix.juba.activity.older.impl;

import com.dralalix.juba.activity.older.contact.RefundOlderContact;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Loads one page of the refund order list; unlike getOlder it takes no order status.
 */
public class RefundOlderPresenterImp  extends RefundOlderContact.AbstractRefundOlderPresenter {
    @Override
    public void getRefundOlder(int userId, int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded as given; the presenter keeps no page counter, so the
        // caller must advance pageNum itself.
        NetworkService.getInstance().getApiService().refundOrder(mModel.getRefundOlderModel(userId,pageNum,pageSize))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void next(Optional optional) {
                        // Unchecked cast: a payload that is not an OrderInfo throws
                        // ClassCastException.
                        mView.olderInfo((OrderInfo) optional.get());
                    }

                    @Override
                    protected void error(String error) {
                        mView.showErrorWithStatus(error);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
