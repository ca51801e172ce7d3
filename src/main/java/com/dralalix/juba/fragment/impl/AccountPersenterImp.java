/*
 * Loads the current user's account info from the server, caches it as the app-wide UserInfo
 * instance and then passes it to the view. Request failures reach the view through
 * showErrorWithStatus.
 */
package com.dralalix.juba.fragment.impl;

import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.fragment.contact.AccountContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class AccountPersenterImp extends AccountContact.abstractAccountPresenter {

    @Override
    public void getUserInfo(int userId) {
        NetworkService.getInstance()
                .getApiService()
                .myMain(mModel.getUserModel(userId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional o) {
                        // Cached before the view callback, so any code that reads UserInfo's
                        // instance from inside userInfo already sees the new data.
                        UserInfo.setInstance((UserInfo) o.get());
                        mView.userInfo((UserInfo) o.get());
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        // Registers the subscription with the base presenter through addSubscribe.
                        addSubscribe(d);
                    }
                });
    }

}
