/*
 * Runs the image-talk feed's server actions for its view: loading a page of talks, following a
 * user, liking, unliking, shielding and reporting. Every method takes the same path. The inherited
 * mModel builds a PostBody, the API service sends it, and RxHelper.handleResult unwraps the
 * response into an Optional. A BaseSubscriber then forwards success to one view callback and any
 * failure message to showErrorWithStatus, and each subscription goes to addSubscribe.
 */
package com.dralalix.juba.fragment.impl;

import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.fragment.contact.GraphTheoryContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GraphTheoryPresenterImp extends GraphTheoryContact.AbstractGraphTheoryPresenter {

    /**
     * The four strings pass straight into the model's request body, and the unwrapped payload is
     * cast to TalkList before it reaches talkList.
     */
    @Override
    public void getTalkList(String dimension, String lastId, String longitude, String targetId) {
        NetworkService.getInstance()
                .getApiService()
                .getTalkList(mModel.getTalkListModel(dimension, lastId, longitude, targetId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional o) {
                        mView.talkList((TalkList) o.get());
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    /**
     * Despite its name, the id parameter reaches getFocusModel as that method's userId argument.
     */
    @Override
    public void focus(int id) {
        NetworkService.getInstance()
                .getApiService()
                .focus(mModel.getFocusModel(id))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional o) {
                        // The response payload is ignored; only success is reported.
                        mView.focusSuccess();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void like(int id) {
        NetworkService.getInstance()
                .getApiService()
                .like(mModel.getLikeModel(id))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional o) {
                        // Reads the like response as a raw Map and sends its likeNum entry, cast
                        // to String, to linkSuccess. A missing key passes null, and a value that
                        // is not a String throws ClassCastException.
                        Map maps = (Map) o.get();
                        mView.linkSuccess((String) maps.get("likeNum"));
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    /**
     * Works the same way as like, but the view receives no updated count, only the fact of
     * success.
     */
    @Override
    public void unLike(int id) {
        NetworkService.getInstance()
                .getApiService()
                .unlike(mModel.getUnLikeModel(id))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional o) {
                        mView.unLikeSuccess();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    /**
     * The String id goes unchanged to getShieldModel.
     */
    @Override
    public void shield(String id) {
        NetworkService.getInstance()
                .getApiService()
                .shield(mModel.getShieldModel(id))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional o) {
                        // Called whatever the payload holds.
                        mView.shieldSuccess();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    /**
     * Reports the post imageTalkId and its author againstUserId for the given cause, on behalf of
     * userId.
     */
    @Override
    public void submitReport(int userId, int againstUserId, String cause, String imageTalkId) {
        // Arguments reach submitReportModel in the same order, and only success or the error
        // message reaches the view.
        NetworkService.getInstance()
                .getApiService()
                .report(mModel.submitReportModel(userId, againstUserId, cause, imageTalkId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional o) {
                        mView.reportSuccess();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

}
