/*
 * Serves the comment screen for an order: getOrderCommentInfo loads EvaluateInfo for display and
 * submitComment sends the user's comment. Both build their request through mModel, run it through
 * RxHelper.handleResult and report to mView, with failures going to showErrorWithStatus. The two
 * calls share no state, and nothing here makes submitComment wait for the info load.
 */
package com.dralalix.juba.activity.older.impl;

import com.dralalix.juba.activity.older.contact.StayEvaluateContact;
import com.dralalix.juba.bean.EvaluateInfo;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Loads comment info for an order and submits a comment on it, both keyed by orderNo.
 */
public class StayEvaluatePresenterImp extends StayEvaluateContact.AbstractStayEvaluatePresenter {
    @Override
    public void getOlderCommentInfo(String orderNo) {
        NetworkService.getInstance().getApiService().olderComment(mModel.getOlderCommentInfoMdeol(orderNo))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void next(Optional optional) {
                        // Unchecked cast to EvaluateInfo; another payload type throws
                        // ClassCastException.
                        mView.success((EvaluateInfo) optional.get());
                    }

                    @Override
                    protected void error(String error) {
                        mView.showErrorWithStatus(error);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        // The Disposable is given to the inherited addSubscribe.
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void submitComment(String commentMarks, String content, String orderNo, String storeNo, int star, int like, int userId) {
        // All seven values go to mModel in the order they arrive; commentMarks travels as one
        // string, and the ints are not range-checked here.
        NetworkService.getInstance().getApiService().submitComment(mModel.submitCommentModel(commentMarks, content, orderNo, storeNo, star, like, userId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, true) {
                    @Override
                    protected void next(Optional optional) {
                        // The response payload is ignored; the view only learns that the
                        // submission succeeded and gets no new EvaluateInfo.
                        mView.submitCommentSuccess();
                    }

                    @Override
                    protected void error(String error) {
                        // A failed submit goes to the same showErrorWithStatus as a failed load,
                        // so the view cannot tell them apart by callback.
                        mView.showErrorWithStatus(error);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
