/*
 * Loads the signed-in user and binds third-party accounts for the account security screen. Each
 * call sends a request through the shared API service, unwraps the reply with
 * RxHelper.handleResult, and gives the view either an error message or a result. Every
 * subscription is registered with addSubscribe so the base presenter can dispose it.
 */
package com.dralalix.juba.activity.setting.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.setting.contact.AccountSecurityContact;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.PostBody;
import com.dralalix.juba.net.RxHelper;
import com.dralalix.juba.utils.AesUtil;

import io.reactivex.disposables.Disposable;

public class AccountSecurityPresenterImp extends AccountSecurityContact.AbstractAccountSecurityPresenter {


    @Override
    public void getUserInfo() {
        // The user info request carries an empty JSON object as its body.
        NetworkService.getInstance().getApiService().getUserInfo(new PostBody(new JSONObject()))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, false) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                User user = (User) optional.get();
                // Mobile and user name arrive encrypted and are decrypted only when non-empty,
                // with a key built from a fixed prefix and RxHelper.timestamp; empty or null
                // fields stay as received.
                if(!TextUtils.isEmpty(user.getMobile())) {
                    user.setMobile(AesUtil.aesDecrypt(user.getMobile(),"12345" + RxHelper.timestamp));
                }

                if(!TextUtils.isEmpty(user.getUserName())) {
                    user.setUserName(AesUtil.aesDecrypt(user.getUserName(),"12345" + RxHelper.timestamp));
                }

                // The decrypted user becomes the shared User instance before the view sees it, so
                // later reads of that instance get the decrypted fields.
                User.setInstance(user);

                mView.userInfo(user);
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }

    @Override
    public void bindThird(String openId, String type) {
        NetworkService.getInstance().getApiService().bindThird(mModel.bindThirdModel(openId,type))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, true) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                // The reply content is ignored; reaching next is the success signal.
                mView.bindThirdSuccess();
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }
}
