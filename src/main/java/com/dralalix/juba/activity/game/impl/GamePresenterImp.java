/*
 * Fetches the game list by posting an empty JSON body through the shared network service. It then
 * passes the result to the view as a Game or shows the error message. The subscription's
 * Disposable is registered with the presenter through addSubscribe.
 */
package com.dralalix.juba.activity.game.impl;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.game.contact.GameContact;
import com.dralalix.juba.bean.Game;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.PostBody;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class GamePresenterImp extends GameContact.AbstractGamePresenter {

    @Override
    public void getGame() {
        // The body is built here from an empty JSONObject, not obtained from the model.
        PostBody postData = new PostBody(new JSONObject());
        NetworkService.getInstance()
                .getApiService()
                .getGame(postData)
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
                        // The payload is cast to Game, so this response must carry that type.
                        mView.success((Game) optional.get());
                    }
                });

    }
}
