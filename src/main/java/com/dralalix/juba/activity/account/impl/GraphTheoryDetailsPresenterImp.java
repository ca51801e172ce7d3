/*
 * Sends the actions on a talk's detail page: like, unlike and delete. Each method builds a body
 * from the talk id through the model, sends it via the api service and RxHelper.handleResult, and
 * reports only success or the error text to the view. No reply data is read. Like and unlike both
 * use getLikeModel, so they differ only in endpoint.
 */
package com.dralalix.juba.activity.account.impl;

import com.dralalix.juba.activity.account.contact.GraphTheoryDetailsContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * 论道详情接口实现层
 */
public class GraphTheoryDetailsPresenterImp extends GraphTheoryDetailsContact.AbstractGraphTheoryDetailsPresenter {
    @Override
    public void like(int id) {
        // The id is the only input, and each call sends a fresh request, so repeated calls send
        // repeated likes; nothing here tracks whether the talk is already liked.
        NetworkService.getInstance().getApiService().like(mModel.getLikeModel(id))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);

                    }

                    @Override
                    protected void next(Optional optional) {
                       mView.linkSuccess();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void unLike(int id) {
        NetworkService.getInstance().getApiService().unlike(mModel.getLikeModel(id))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);

                    }

                    @Override
                    protected void next(Optional optional) {
                        mView.unLikeSuccess();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void getDeltalk(int id) {
        // Unlike the like calls, this subscriber is created with true as its second argument.
        // deltalkModel builds the body, and delTalkSuccess is the only signal that the deletion
        // went through.
        NetworkService.getInstance().getApiService().deltalk(mModel.deltalkModel(id))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        mView.delTalkSuccess();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

}
