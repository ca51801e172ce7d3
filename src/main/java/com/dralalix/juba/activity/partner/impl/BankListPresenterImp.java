/*
 * Turns a user id into a common-bank request through mModel, sends it with the shared API service,
 * unwraps the reply with RxHelper.handleResult, and hands the Bank to the view. Any failure
 * message goes to showErrorWithStatus instead.
 */
package com.dralalix.juba.activity.partner.impl;

import com.dralalix.juba.activity.partner.contact.BankListContact;
import com.dralalix.juba.bean.Bank;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Fetches the common bank data for a user and passes it to the view.
 */
public class BankListPresenterImp extends BankListContact.abstractBankListPresenter {
    @Override
    public void getCommonBank(int userId) {
        NetworkService.getInstance().getApiService().commonBank(mModel.getCommonBankModel(userId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The payload is cast to Bank, so a reply of another type throws
                        // ClassCastException here rather than reaching banlList.
                        mView.banlList((Bank) optional.get());
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }
                });
    }
}
