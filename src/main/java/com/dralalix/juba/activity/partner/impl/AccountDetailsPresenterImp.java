package com.dralalix.juba.activity.partner.impl;

import com.dralalix.juba.activity.partner.contact.AccountDetailsContact;
import com.dralalix.juba.bean.InAccList;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Loads the income account list for a date range and hands the result to the view.
 */
public class AccountDetailsPresenterImp extends AccountDetailsContact.AbstractAccountDetailsPresenter {
    @Override
    public void getInAccList(String startDate, String endDate, String lastId) {
        // The dates and lastId go to mModel unchanged, so no format or range check happens here.
        NetworkService.getInstance().getApiService().getInAccList(mModel.getInAccListModel(startDate,endDate,lastId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // A payload of another type throws ClassCastException here; a null payload
                        // reaches the view as null.
                        mView.inAccListSuccess((InAccList) optional.get());
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }
                });
    }
}
