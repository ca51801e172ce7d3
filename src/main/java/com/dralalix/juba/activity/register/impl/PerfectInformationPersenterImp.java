/*
 * Sends the profile-completion requests. Each method asks the Model for a PostBody, posts it
 * through the shared API service, and unwraps the reply with RxHelper.handleResult. Failures are
 * shown through the View's error display, and each subscription is handed to the presenter through
 * addSubscribe.
 */
package com.dralalix.juba.activity.register.impl;

import com.dralalix.juba.activity.register.contact.PerfectInformationContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class PerfectInformationPersenterImp extends PerfectInformationContact.PerfectInformationAbstractPresenter {
    @Override
    public void getBaseStr(String baseStr) {
        // Passes false to BaseSubscriber, as the message request does, while the phone and
        // register calls pass true; next is empty here, so the View hears nothing when the upload
        // succeeds.
        NetworkService.getInstance().getApiService().uploadIcon(mModel.getIconModel(baseStr)).compose(RxHelper.<Optional>handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, false) {
            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void subscribe(Disposable disposable) {
                // Hands the disposable to the presenter's addSubscribe so this request is tracked
                // with its other subscriptions.
                addSubscribe(disposable);
            }

            @Override
            protected void next(Optional optional) {

            }
        });
    }

    @Override
    public void getNickNameInfo(String mobile, String nickname) {
        NetworkService.getInstance().getApiService().nickname(mModel.getUpdateModel(mobile, nickname)).compose(RxHelper.<Optional>handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, false) {
            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                // Any reply that reaches next counts as success; the Optional payload is not read.
                mView.success();
            }

            @Override
            protected void subscribe(Disposable disposable) {
                addSubscribe(disposable);
            }
        });
    }
}
