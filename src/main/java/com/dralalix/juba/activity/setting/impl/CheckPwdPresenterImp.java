/*
 * Checks a password for a mobile number: the model builds the request and RxHelper.handleResult
 * unwraps the reply. The view gets checkSuccess or the error message, and the subscription is
 * registered for disposal.
 */
package com.dralalix.juba.activity.setting.impl;

import com.dralalix.juba.activity.setting.contact.CheckPwdContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class CheckPwdPresenterImp extends CheckPwdContact.AbstractCheckPwdPresenter {


    @Override
    public void checkPassword(String mobile,String password) {
        NetworkService.getInstance().getApiService().checkPassword(mModel.getCheckPasswordModel(mobile,password))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, true) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                // The reply content is not read; reaching next is the success signal.
                mView.checkSuccess();
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }
}
