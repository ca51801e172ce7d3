/*
 * Drives the order list screen: each method builds a request with mModel, sends it through the
 * shared API service, and calls back mView with either an OrderInfo page or a success signal. Any
 * failure message goes to showErrorWithStatus. The list load passes false to BaseSubscriber, while
 * delete and cancel pass true.
 */
package com.dralalix.juba.activity.older.impl;

import com.dralalix.juba.activity.older.contact.OlderContact;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Order-list presenter: loads a page of orders with a status, and deletes or cancels one by
 * order number.
 */
public class OlderPresenterImp extends OlderContact.AbstractOlderPresenter {
    @Override
    public void getOlder(int userId, String orderStatus, int pageNum, int pageSize) {
        // orderStatus is a String here but an int in OlderDetailsPresenterImp.getOrderDetail; it
        // is forwarded unchanged along with pageNum and pageSize, which are not range-checked.
        NetworkService.getInstance().getApiService().getOrder(mModel.getOlderModel(userId, orderStatus, pageNum, pageSize))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void next(Optional optional) {
                        // The whole page arrives as one OrderInfo; this presenter keeps no paging
                        // state, so the caller must track pageNum.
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

    @Override
    public void deleteOrder(int userId, String orderNo) {
        NetworkService.getInstance().getApiService().deleteOrder(mModel.getDeleteOrderModel(userId, orderNo))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, true) {
                    @Override
                    protected void next(Optional optional) {
                        // Only success is signalled; the payload is ignored and no order number is
                        // passed back to the view.
                        mView.deleteOrderSuccess();

                    }

                    @Override
                    protected void error(String error) {
                        mView.showErrorWithStatus(error);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        // The Disposable is handed to addSubscribe from the base presenter, like
                        // the other two requests.
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void cancleOrder(int userId, String orderNo) {
        // Cancel mirrors delete: same arguments, same error path, and the view is told only that
        // it succeeded.
        NetworkService.getInstance().getApiService().cancleOrder(mModel.getCancleOrderModel(userId, orderNo))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, true) {
                    @Override
                    protected void next(Optional optional) {
                        mView.cancleOrderSuccess();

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
