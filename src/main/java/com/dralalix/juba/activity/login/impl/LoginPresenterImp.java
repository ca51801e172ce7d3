/*
 * Carries out login, code sending and third-party login for the login screens. Each call gets its
 * request body from the model, sends it through the shared API service and unwraps the result with
 * RxHelper.handleResult. After a successful login, the user's mobile and user name are
 * AES-decrypted and the view is told. The user is then stored as the shared User instance, in
 * ACache under "user", and its token and id in shared preferences. Every subscription is handed to
 * addSubscribe.
 */
package com.dralalix.juba.activity.login.impl;

import android.text.TextUtils;

import com.dralalix.juba.activity.login.contact.LoginContact;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.HttpRequest;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;
import com.dralalix.juba.utils.ACache;
import com.dralalix.juba.utils.AesUtil;
import com.dralalix.juba.utils.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class LoginPresenterImp extends LoginContact.LoginAbstractPresenterImp {

    @Override
    public void getLogin(String loginType, String phone, String password, String registrationId, String code) {
        Observable<HttpRequest<User>> login = NetworkService.getInstance().getApiService().login(mModel.loginModel(loginType,
                phone, password, registrationId, code));
        login.compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, true) {
            @Override
            protected void error(String msg) {
                mView.showErrorWithStatus(msg);
            }

            @Override
            protected void next(Optional optional) {
                // The result is cast to User without a null check, matching the HttpRequest<User>
                // type of the login observable.
                User user = (User) optional.get();
                // The key joins a fixed prefix to the value RxHelper.timestamp holds when the
                // response is handled, and both fields are decrypted with that same key.
                String key = "12345" + RxHelper.timestamp;
                // Null or empty fields are left unchanged rather than passed to decryption.
                if (!TextUtils.isEmpty(user.getMobile()))
                    user.setMobile(AesUtil.aesDecrypt(user.getMobile(), key));
                if (!TextUtils.isEmpty(user.getUserName()))
                    user.setUserName(AesUtil.aesDecrypt(user.getUserName(), key));
                // The view is told before the user is stored, so while loginStatus runs,
                // User.getInstance may still return the previous user; code there should use its
                // argument.
                mView.loginStatus(user);
                User.setInstance(user);
                // Caches the instance just set under the key "user".
                ACache.get(mContext).put("user", User.getInstance());
                SharedPreferencesUtil.saveData(mContext, "Token", user.getToken());
                SharedPreferencesUtil.saveData(mContext, "UserId", user.getId());
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }

    @Override
    public void gettMobileMac(String mobile) {
        // Only errors are reported; success gives no callback, so the screen's countdown is the
        // only feedback the user sees.
        Observable<HttpRequest<Object>> observable = NetworkService.getInstance().getApiService()
                .sendMsg(mModel.getModelGetMobileMac(mobile));
        observable.compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, false) {


            @Override
            protected void error(String msg) {
                mView.showErrorWithStatus(msg);
            }


            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            protected void next(Optional optional) {
            }
        });
    }

    @Override
    public void getThirdlogin(String gender, String iconurl, String name, String openId, String registrationId, String
            third) {
        // The profile fields and the marker third go to the model unchanged.
        Observable<HttpRequest<User>> observable = NetworkService.getInstance().getApiService()
                .thirdlogin(mModel.getThirdloginModel(gender, iconurl, name, openId, registrationId,
                        third));
        observable.compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, true) {

            @Override
            protected void error(String msg) {
                mView.showErrorWithStatus(msg);
            }

            @Override
            protected void next(Optional optional) {
                // Same handling as getLogin: decrypt, notify the view, then store. A change to one
                // of these blocks needs the same change in the other.
                User user = (User) optional.get();
                String key = "12345" + RxHelper.timestamp;
                if (!TextUtils.isEmpty(user.getMobile()))
                    user.setMobile(AesUtil.aesDecrypt(user.getMobile(), key));
                if (!TextUtils.isEmpty(user.getUserName()))
                    user.setUserName(AesUtil.aesDecrypt(user.getUserName(), key));
                mView.loginStatus(user);
                User.setInstance(user);
                ACache.get(mContext).put("user", User.getInstance());
                SharedPreferencesUtil.saveData(mContext, "Token", user.getToken());
                SharedPreferencesUtil.saveData(mContext, "UserId", user.getId());
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });

    }


}
