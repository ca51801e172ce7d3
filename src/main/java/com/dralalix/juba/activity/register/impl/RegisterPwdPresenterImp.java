/*
 * Performs account registration and the message request that comes before it. A successful
 * register reply becomes the app's current user in a fixed order: the mobile is decrypted, the
 * User instance is replaced, and the token and id are persisted. Only then is the View notified,
 * so code run from that callback sees the new session.
 */
package com.dralalix.juba.activity.register.impl;

import com.dralalix.juba.activity.register.contact.RegisterPwdContact;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;
import com.dralalix.juba.utils.AesUtil;
import com.dralalix.juba.utils.SharedPreferencesUtil;

import io.reactivex.disposables.Disposable;

public class RegisterPwdPresenterImp extends RegisterPwdContact.RegisterAbstractPresenter {
    @Override
    public void getUserRegister(String mobile, String verifyCode, String password, String invitationCode) {
        NetworkService.getInstance().getApiService().userRegister(mModel.getModelUserRegister(mobile, verifyCode, password, invitationCode)).compose(RxHelper.<Optional>handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, true) {
            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                // The payload inside the Optional is cast directly to User, so any other payload
                // type would throw ClassCastException inside next.
                User user = (User) optional.get();
                // The mobile arrives encrypted and is decrypted before anything else reads it,
                // using a key built from a fixed prefix followed by RxHelper.timestamp.
                user.setMobile(AesUtil.aesDecrypt(user.getMobile(), "12345" + RxHelper.timestamp));
                User.setInstance(user);
                // Token and UserId are saved under these exact keys, and any code that reads the
                // session back must use the same strings.
                SharedPreferencesUtil.saveData(mContext, "Token", user.getToken());
                SharedPreferencesUtil.saveData(mContext, "UserId", user.getId());
                // The View is called last, after the user and the preferences are in place.
                mView.getUserRegisterStatus(user);
            }

            @Override
            protected void subscribe(Disposable disposable) {
                addSubscribe(disposable);
            }
        });
    }

    @Override
    public void gettMobileMac(String mobile) {
        // Asks the server to send a verification message; next is empty, so only failures reach
        // the View.
        NetworkService.getInstance().getApiService().sendMsg(mModel.getModelGetMobileMac(mobile)).compose(RxHelper.<Optional>handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, false) {
            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void subscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            protected void next(Optional optional) {

            }
        });
    }
}
