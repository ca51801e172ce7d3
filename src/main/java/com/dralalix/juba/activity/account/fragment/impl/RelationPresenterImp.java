/*
 * Runs the three relation requests: the paged relation list, follow and unfollow. Each method
 * builds its body through the model, sends it with the api service, passes the reply through
 * RxHelper.handleResult and hands the disposable to addSubscribe. Every error goes to
 * showErrorWithStatus. Each success goes to its own callback, and only the list call reads the
 * payload.
 */
package com.dralalix.juba.activity.account.fragment.impl;

import com.dralalix.juba.activity.account.fragment.contact.RelationContact;
import com.dralalix.juba.base.RelationList;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * 我的关系接口实现层
 */
public class RelationPresenterImp extends RelationContact.abstractRelationPresenter {

    @Override
    public void relation(int pageNumber, int pageSize, String relation) {
        // pageNumber, pageSize and relation go into the body unchanged, so page numbering and the
        // accepted relation values are whatever the server expects.
        NetworkService.getInstance().getApiService().relation(mModel.getRelationModel(pageNumber,pageSize,relation))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The payload is cast to RelationList, and only getRelationList() is
                        // passed to the view.
                        RelationList relationList = (RelationList)optional.get();
                        mView.success(relationList.getRelationList());
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void focus(int focusUserId) {
        // The reply body is not read; reaching next is what counts as a successful follow.
        NetworkService.getInstance().getApiService().focus(mModel.getFocusModel(focusUserId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);

                    }

                    @Override
                    protected void next(Optional optional) {
                      mView.focusSuccess();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void unfocused(int focusUserId) {
        // The body comes from getFocusModel, which writes the same single focusUserId field as
        // unfocusedModel; only the endpoint tells unfollow from follow.
        NetworkService.getInstance().getApiService().unfocused(mModel.getFocusModel(focusUserId))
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
