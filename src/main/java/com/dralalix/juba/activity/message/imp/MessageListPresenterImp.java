/*
 * Loads one page of a message category. The model turns category and lastId into a PostBody, the
 * API service sends it, and RxHelper.handleResult turns the reply into an Optional. The subscriber
 * passes the Message to the view, or the error text to showErrorWithStatus. mModel, mView and
 * mContext come from BasePresenter and must be attached before the call.
 */
package com.dralalix.juba.activity.message.imp;

import com.dralalix.juba.activity.message.contact.MessageContact;
import com.dralalix.juba.bean.Message;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class MessageListPresenterImp extends MessageContact.AbstractMessageListPresenter {
    @Override
    public void getCategoryList(String category, String lastId) {
        NetworkService.getInstance().getApiService()
                .getCategoryList(mModel.categoryListModel(category, lastId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String s) {
                        mView.showErrorWithStatus(s);
                    }

                    @Override
                    protected void next(Optional message) {
                        // The Optional's content is cast to Message, so this API call must emit
                        // that type.
                        mView.messageList((Message) message.get());
                    }

                    @Override
                    protected void subscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }
                });

    }
}
