/*
 * Drives the phone-binding flow: getMobileMac asks the server to send an SMS code and bindPhone
 * submits it. Both use the shared API service with RxHelper.handleResult, report failures through
 * showErrorWithStatus and register their subscriptions with addSubscribe.
 */
package com.dralalix.juba.activity.setting.impl;

import com.dralalix.juba.activity.setting.contact.BindPhoneContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class BindPhonePresenterImp extends BindPhoneContact.AbstractBindPhonePresenter {

    @Override
    public void getMobileMac(String mobile) {
        NetworkService.getInstance().getApiService().sendMsg(mModel.getModelGetMobileMac(mobile))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,false) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }

            // A successful send gives the view nothing to do; only failures are reported.
            @Override
            protected void next(Optional optional) {

            }
        });
    }

    @Override
    public void bindPhone(String mobile, String code, String openId, String type) {
        // Uses the same bindThird endpoint as account security, and the arguments are reordered to
        // the model's (mobile, openId, third, verifyCode) order, so type goes in as third and code
        // goes last.
        NetworkService.getInstance().getApiService().bindThird(mModel.bindPhoneModel(mobile,openId,type,code))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,true) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                mView.bindSuccess();
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }
}
