/*
 * Sends the olderPay request, whose body mModel builds from userId, groupPurchaseId and voucherId,
 * through the shared API service. The result is cast to ConfirmOlder and handed to the view, and
 * any failure text goes to showErrorWithStatus.
 */
package com.dralalix.juba.activity.older.impl;

import com.dralalix.juba.activity.older.contact.ConfirmOlderContact;
import com.dralalix.juba.bean.ConfirmOlder;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class ConfirmOlderPresenterImp  extends ConfirmOlderContact.AbstractConfirmOlderPresenter {
    @Override
    public void olderPay(int userId, int groupPurchaseId, int voucherId) {
        NetworkService.getInstance().getApiService().olderPay(mModel.confirmOlderModel(userId,groupPurchaseId,voucherId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void next(Optional optional) {
                        // The cast is unchecked, so a payload of another type throws
                        // ClassCastException inside next.
                        mView.confirmOlder((ConfirmOlder) optional.get());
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
