/*
 * Loads a user's profile page and talk list, and follows the user. getPage and getTalkList each
 * fetch data and cast the unwrapped payload to PageBean or TalkList for the view, while focus only
 * reports success. All three build bodies through the model, go through RxHelper.handleResult, add
 * their disposable with addSubscribe and route failures to showErrorWithStatus.
 */
package com.dralalix.juba.activity.account.impl;

import com.dralalix.juba.activity.account.contact.PersonalCenterContact;
import com.dralalix.juba.bean.PageBean;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * 个人中心接口二级实现层
 */
public class PersonalCenterPresenterImp extends PersonalCenterContact.AbstractPersonalCenterPresenter {


    @Override
    public void getTalkList(String userId, String lastId) {
        // Uses the same getOneTalkList endpoint and model signature as PersonalGraphPresenterImp,
        // and lastId is sent as given to pick the page.
        NetworkService.getInstance().getApiService().getOneTalkList(mModel.getTalkListModel(userId,lastId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                            mView.talkList((TalkList)optional.get());
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                            addSubscribe(d);
                    }
                });
    }



    @Override
    public void getPage(String userId) {
        // getPage and getTalkList are independent requests, so their results can reach the view in
        // either order.
        NetworkService.getInstance().getApiService().page(mModel.getPageModel(userId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                            // The payload is cast to PageBean without a check; another type throws
                            // ClassCastException inside next.
                            mView.pageBean((PageBean) optional.get());
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                            addSubscribe(d);
                    }
                });
    }

    @Override
    public void focus(int focusUserId) {
        NetworkService.getInstance().getApiService().focus(mModel.getFocusModel(focusUserId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The follow reply is not read; success alone triggers focusSuccess.
                        mView.focusSuccess();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                            addSubscribe(d);
                    }
                });
    }


}
