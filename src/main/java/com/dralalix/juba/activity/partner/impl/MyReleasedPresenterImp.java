/*
 * Sends two independent requests, each built by mModel from the given ids, through the shared API
 * service and RxHelper.handleResult, then casts the payload for the view. getReleased yields a
 * Released page and again yields an Again. Errors from either call reach the view only as a
 * message string via showErrorWithStatus.
 */
package com.dralalix.juba.activity.partner.impl;

import com.dralalix.juba.activity.partner.contact.MyReleasedContact;
import com.dralalix.juba.bean.Again;
import com.dralalix.juba.bean.Released;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Lists a user's released items page by page, and sends again for one item by id.
 */
public class MyReleasedPresenterImp extends MyReleasedContact.AbstractMyReleasedPresenter {

    /**
     * The presenter keeps no paging state, so the caller must supply lastId on every call.
     */
    @Override
    public void getReleased(String lastId,int userId) {
        NetworkService.getInstance().getApiService().released(mModel.getReleasedModel(lastId,userId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        mView.releasedList((Released) optional.get());
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }
                });
    }

    @Override
    public void again(int id) {
        // Uses true as the BaseSubscriber flag, unlike getReleased, and does not check id.
        NetworkService.getInstance().getApiService().again(mModel.againModel(id))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // A payload of another type throws ClassCastException here, before again
                        // reaches the view.
                        mView.again((Again) optional.get());
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }
                });
    }
}
