/*
 * Loads a store's comments: the bound model builds the request body, the shared API service posts
 * it, and RxHelper.handleResult unwraps the reply. The subscriber then either passes the
 * StoreEvaluate to the view or shows the error text. mModel, mView and mContext must be set before
 * getStoreComment is called.
 */
package com.dralalix.juba.activity.store.impl;

import com.dralalix.juba.activity.store.contact.StoreEvaluateContact;
import com.dralalix.juba.bean.StoreEvaluate;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class StoreEvaluatePresenterImp extends StoreEvaluateContact.AbstractStoreEvaluatePresenter {
    @Override
    public void getStoreComment(String storeNo, String lastId) {
        NetworkService.getInstance()
                .getApiService()
                .getStoreComment(mModel.getStoreCommentModel(storeNo, lastId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The cast relies on the getStoreComment reply unwrapping to a
                        // StoreEvaluate.
                        mView.storeComment((StoreEvaluate) optional.get());
                    }

                    @Override
                    protected void subscribe(Disposable subscribe) {
                        // The disposable goes to addSubscribe from BasePresenter as soon as the
                        // request is subscribed.
                        addSubscribe(subscribe);

                    }
                });
    }
}
