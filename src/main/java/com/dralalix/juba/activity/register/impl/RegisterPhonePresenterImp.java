/*
 * Submits a mobile number for the phone step of registration and reports the outcome to the View.
 * It uses the same request, unwrap and subscribe pattern as the other register presenters.
 */
package com.dralalix.juba.activity.register.impl;

import com.dralalix.juba.activity.register.contact.RegisterPhoneContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class RegisterPhonePresenterImp extends RegisterPhoneContact.RegisterPhoneAbstractPresenter {

    @Override
    public void getVerification(String mobile) {
        // Passes true to BaseSubscriber, as the register call does, unlike the profile calls that
        // pass false.
        NetworkService.getInstance().getApiService().getCheckPhone(mModel.getModeVerification(mobile)).compose(RxHelper.<Optional>handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, true) {
            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                // The Optional payload is ignored; reaching next is itself the signal that the
                // number was accepted.
                mView.success();
            }

            @Override
            protected void subscribe(Disposable disposable) {
                addSubscribe(disposable);
            }
        });
    }
}
