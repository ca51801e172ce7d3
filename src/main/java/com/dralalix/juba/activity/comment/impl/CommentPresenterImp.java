/*
 * Sends two comment requests: one fetches a page of a talk's comments and one posts a new comment,
 * each with a body built by the model. Each request goes through the shared network service and
 * RxHelper.handleResult and registers its Disposable with the presenter. Errors are routed to
 * showErrorWithStatus and results to the view. Both methods need mModel, mView and mContext to be
 * set on the presenter before they are called.
 */
package com.dralalix.juba.activity.comment.impl;

import com.dralalix.juba.activity.comment.contact.CommentContact;
import com.dralalix.juba.bean.CommentList;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.PostBody;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class CommentPresenterImp extends CommentContact.AbstractCommentPresenter {

    @Override
    public void getTalkCommentList(int id, int pageNumber, int pageSize) {
        // The paging values go to the model unchanged, and the model maps them to the id,
        // pageNumber and pageSize body keys.
        PostBody postData = mModel.getTalkCommentListModel(id, pageNumber, pageSize);
        NetworkService.getInstance()
                .getApiService()
                .getTalkCommentList(postData)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void subscribe(Disposable d) {

                        addSubscribe(d);
                    }

                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The payload is cast to CommentList, so the response to this call must
                        // carry that type.
                        mView.talkCommentList((CommentList) optional.get());
                    }
                });
    }

    @Override
    public void talkComments(String content, int id) {
        PostBody postData = mModel.talkCommentsModel(content, id);
        NetworkService.getInstance()
                .getApiService()
                .comments(postData)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void subscribe(Disposable d) {

                        addSubscribe(d);
                    }

                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The response payload is ignored; only the fact that a result arrived is
                        // reported to the view.
                        mView.commentsSuccess();
                    }
                });
    }
}
