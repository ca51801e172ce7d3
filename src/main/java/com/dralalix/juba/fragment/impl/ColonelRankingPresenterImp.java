/*
 * Fetches the colonel ranking for a city and hands the Colonels result to the view, or the error
 * message to showErrorWithStatus. The model builds the request body, RxHelper.handleResult unwraps
 * the API response, and the subscription is registered with the base presenter.
 */
package com.dralalix.juba.fragment.impl;

import com.dralalix.juba.bean.Colonels;
import com.dralalix.juba.fragment.contact.ColonelRankingContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class ColonelRankingPresenterImp extends ColonelRankingContact.AbstractColonelRankingPresenter {

    @Override
    public void getColonelRanking(String city) {
        NetworkService.getInstance()
                .getApiService()
                .getColonelRanking(mModel.getColonelRankingModel(city))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional o) {
                        // The unwrapped payload is cast to Colonels, so a payload of any other
                        // type throws ClassCastException here.
                        mView.clonelRanking((Colonels) o.get());
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

}
