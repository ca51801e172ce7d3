/*
 * Runs two independent requests, each built by mModel, sent through the shared API service,
 * unwrapped by RxHelper.handleResult and answered on the view. getGrabList delivers a GrabList and
 * grabGroup delivers a string map. They share no state, so they can be called in any order, and
 * each failure message goes to showErrorWithStatus.
 */
package com.dralalix.juba.activity.partner.impl;

import com.dralalix.juba.activity.partner.contact.GrabSheetContact;
import com.dralalix.juba.bean.GrabList;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Loads the grab list for a city and position and submits a grab for one group by id.
 */
public class GrabSheetPresenterImp extends GrabSheetContact.AbstractGrabSheetPresenter {
    @Override
    public void getGrabList(String city, String dimension, String longitude) {
        // Empty or null location strings go to mModel as they are; nothing is filtered here.
        NetworkService.getInstance().getApiService().grab(mModel.getGrabListModel(city,dimension,longitude))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // A payload that is not a GrabList throws ClassCastException before
                        // grabList is called.
                        mView.grabList((GrabList)optional.get());
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }
                });
    }

    /**
     * Passes true as the second BaseSubscriber argument, where getGrabList passes false. groupId
     * is not checked here.
     */
    @Override
    public void grabGroup(int groupId) {
        NetworkService.getInstance().getApiService().grabGroup(mModel.grabGroupModel(groupId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // Generics are erased, so this cast only checks that the payload is a
                        // HashMap. A map holding non-String values fails later, where the view
                        // reads an entry.
                        mView.grabGroupSuccess((HashMap<String,String>)optional.get());
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }
                });
    }
}
