/*
 * Runs the forgotten-password requests. Each method builds a body through the model, sends it with
 * the shared API service and passes the result through RxHelper.handleResult; a BaseSubscriber
 * then reports back to the view. Both subscriptions are registered with addSubscribe so the base
 * presenter can dispose of them, and errors from either request reach the view as a message.
 */
package com.dralalix.juba.activity.login.impl;

import com.dralalix.juba.activity.login.contact.ForgetPwdContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.HttpRequest;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ForgetPwdPresenterImp extends ForgetPwdContact.AbstractForgetPwdPresenter {


    @Override
    public void getMobileMac(String phone) {
        // Sending a code surfaces only errors; a successful send produces no view callback.
        Observable<HttpRequest<Object>> gettMobileMac = NetworkService.getInstance().getApiService()
                .sendMsg(mModel.getModelGetMobileMac(phone));
        gettMobileMac.compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,
                false) {
            @Override
            protected void error(String msg) {
                mView.showErrorWithStatus(msg);
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            protected void next(Optional optional) {
            }
        });
    }

    @Override
    public void checkMsg(String phone, String msgType, String verifyCode) {
        Observable<HttpRequest<Object>> observable = NetworkService.getInstance().getApiService().getCheckMsg(mModel.checkMsgModel
                (phone, msgType, verifyCode));
        observable.compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, true) {
            @Override
            protected void error(String msg) {
                mView.showErrorWithStatus(msg);
            }

            @Override
            protected void next(Optional optional) {
                // success fires on each emitted result, and the payload itself is ignored.
                mView.success();
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }
}
