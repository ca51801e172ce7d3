/*
 * Fetches one user's talk list. The model packs userId and lastId into a body and getOneTalkList
 * sends it. The unwrapped reply reaches the view as a TalkList, while failures arrive as a message
 * for showErrorWithStatus.
 */
package com.dralalix.juba.activity.account.fragment.impl;

import com.dralalix.juba.activity.account.fragment.contact.PersonalGraphContact;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * 个人中心论道接口实现层
 */
public class PersonalGraphPresenterImp extends PersonalGraphContact.AbstractPersonalGraphPresenter {

    @Override
    public void getTalkList(String userId, String lastId) {
        // lastId is passed on as given, so the caller decides which page comes next; the body
        // carries the user under targetId and the paging value under lastId.
        NetworkService.getInstance().getApiService().getOneTalkList(mModel.getTalkListModel(userId,lastId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // optional.get() is cast straight to TalkList; a payload of any other type
                        // fails with ClassCastException.
                        mView.talkList((TalkList)optional.get());
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                            addSubscribe(d);
                    }
                });
    }

}
