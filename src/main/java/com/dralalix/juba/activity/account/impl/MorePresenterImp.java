/*
 * Sends a report against another user and an unfollow request. Each method gets its body from the
 * model, sends it through the api service and RxHelper.handleResult, registers the disposable with
 * addSubscribe, and tells the view only of success or the error text.
 */
package com.dralalix.juba.activity.account.impl;

import com.dralalix.juba.activity.account.contact.MoreContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * 更多接口实现层
 */
public class MorePresenterImp extends MoreContact.AbstractMorePresenter {



    /**
     * Each call sends a new report, and the view hears nothing until the server replies through
     * next or error.
     */
    @Override
    public void submitReport(int userId, int againstUserId, String content) {
        // userId, againstUserId and content go straight to submitReportModel without validation.
        NetworkService.getInstance().getApiService().report(mModel.submitReportModel(userId,againstUserId,content))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                      // The reply payload is ignored; reaching next is the only success signal.
                      mView.reportSuccess();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void unfocused(int focusUserId) {
        // Here the body comes from unfocusedModel with the single id, and the view learns of
        // success only through unFocusSuccess.
        NetworkService.getInstance().getApiService().unfocused(mModel.unfocusedModel(focusUserId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        mView.unFocusSuccess();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
