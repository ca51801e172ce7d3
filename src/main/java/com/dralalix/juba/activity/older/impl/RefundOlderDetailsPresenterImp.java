package com.dralalix.juba.activity.older.impl;

import com.dralalix.juba.activity.older.contact.RefundOlderDetailsContact;
import com.dralalix.juba.bean.OrderDetail;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Refund-side order detail, looked up by companyId and orderCode rather than the numeric orderId
 * that OlderDetailsPresenterImp uses.
 */
public class RefundOlderDetailsPresenterImp extends RefundOlderDetailsContact.AbstractRefundOlderDetailsPresenter {
    @Override
    public void getOrderDetail(int companyId, String orderCode) {
        NetworkService.getInstance().getApiService().getOrderDetail(mModel.getOrderDetailModel(companyId,orderCode))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void next(Optional optional) {
                        OrderDetail orderDetail= (OrderDetail) optional.get();
                        // Only the raw detail is passed on; unlike OlderDetailsPresenterImp,
                        // participants are not split or padded here.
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
