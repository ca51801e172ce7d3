/*
 * Presenter for the update-password screen. Each method builds a request body through the
 * inherited model, sends it through the shared API service and unwraps the reply with
 * RxHelper.handleResult, and a BaseSubscriber then reports back to the view. getMobileMac asks for
 * an SMS code and tells the view only about failures. getCheckMsg submits the received code and
 * calls mView.Success when it is accepted. Both subscribers pass their Disposable to addSubscribe,
 * so the inherited presenter holds every request it starts.
 */
package com.dralalix.juba.activity.setting.impl;

import com.dralalix.juba.activity.setting.contact.UdatePwdContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class UdatePwdPresenterImp extends UdatePwdContact.AbstractUdatePwdPresenter {

    @Override
    public void getMobileMac(String mobile) {
        NetworkService.getInstance().getApiService().sendMsg(mModel.getGetMobileMacModel(mobile))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void next(Optional data) {

                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void getCheckMsg(String mobile,String verifyCode) {
        NetworkService.getInstance().getApiService().getCheckMsg(mModel.getCheckMsgModel(mobile,verifyCode))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true ) {
                    @Override
                    protected void next(Optional data) {
                        // This runs only after handleResult has let the reply through as a
                        // success.
                        mView.Success();
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
