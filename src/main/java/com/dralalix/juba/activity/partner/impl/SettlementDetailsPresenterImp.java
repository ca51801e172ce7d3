/*
 * Builds a settlement-record request from a single time string through mModel and sends it with
 * the shared API service. RxHelper.handleResult unwraps the reply, and the SettRecordList goes to
 * settRecordList, or the failure message goes to showErrorWithStatus.
 */
package com.dralalix.juba.activity.partner.impl;

import com.dralalix.juba.activity.partner.contact.SettlementDetailsContact;
import com.dralalix.juba.bean.SettRecordList;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Loads one month of settlement records and passes them to the view.
 */
public class SettlementDetailsPresenterImp extends SettlementDetailsContact.AbstractSettlementDetailsPresenter {
    /**
     * This method does not cancel an earlier request, so two quick calls can both reach
     * settRecordList.
     */
    @Override
    public void getSettRecordList(String time) {
        // time goes to mModel unchanged, so no format check happens here.
        NetworkService.getInstance().getApiService().getSettRecordList(mModel.getSettRecordListModel(time))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The cast fails with ClassCastException if the reply carries another
                        // type, so the view is not called.
                        mView.settRecordList((SettRecordList) optional.get());
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }
                });
    }
}
