package com.dralalix.juba.activity.partner.impl;

import com.dralalix.juba.activity.partner.contact.SheachStoreContact;
import com.dralalix.juba.bean.StoreList;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Searches open stores by keywords, type and position and passes the StoreList to the view.
 */
public class SheachStorePresenterIpm extends SheachStoreContact.AbstractSheachStorePresenter {

    @Override
    public void getStoreList(String dimension, String longitude, String keywords, String storeType) {

        // The position, keywords and type strings go to mModel unchanged; empty values are not filtered
        // here.
        NetworkService.getInstance().getApiService().openStoreList(mModel.getStoreListModel(dimension,longitude,keywords,storeType))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // A payload of another type throws ClassCastException here; null reaches
                        // the view as null.
                        mView.sheachScuess((StoreList)optional.get());
                    }

                    @Override
                    protected void error(String msg) {

                        mView.showErrorWithStatus(msg);
                    }
                });

    }
}
