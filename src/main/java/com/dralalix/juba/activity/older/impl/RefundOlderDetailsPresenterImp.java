/*
 * Loads the detail of a refunded order through the same getOrderDetail API call as the normal
 * detail screen and gives the OrderDetail to the view unchanged.
 */
package com.dralalix.juba.activity.older.impl;

import com.dralalix.juba.activity.older.contact.RefundOlderDetailsContact;
import com.dralalix.juba.bean.OrderDetail;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Refund-side order detail, looked up by userId and orderNo without the orderStatus that
 * OlderDetailsPresenterImp sends.
 */
public class RefundOlderDetailsPresenterImp extends RefundOlderDetailsContact.AbstractRefundOlderDetailsPresenter {
    @Override
    public void getOrderDetail(int userId, String orderNo) {
        // The response goes through RxHelper.handleResult, like every request in these presenters,
        // before BaseSubscriber sees it.
        NetworkService.getInstance().getApiService().getOrderDetail(mModel.getOrderDetailModel(userId,orderNo))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void next(Optional optional) {
                        // Unlike OlderDetailsPresenterImp, no grouping by sex or padding happens
                        // here; the view receives only the detail object.
                        OrderDetail orderDetail= (OrderDetail) optional.get();
                        mView.orderDetail(orderDetail);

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
