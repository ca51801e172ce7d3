/*
 * Sends a new password for a mobile number using the model-built request and unwraps the reply
 * with RxHelper.handleResult. The view gets updateSuccess or the error message, and the
 * subscription is registered so the base presenter can dispose it.
 */
package com.dralalix.juba.activity.setting.impl;

import com.dralalix.juba.activity.setting.contact.SettingPwdContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class SettingPwdPresenterImp extends SettingPwdContact.AbstractSettingPwdPresenter {

    @Override
    public void passwordUpdate(String mobile,String password) {
        NetworkService.getInstance().getApiService().passwordUpdate(mModel.passwordUpdateModel(mobile,password))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, true) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                // The reply content is not read; reaching next means the update succeeded.
                mView.updateSuccess();
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }

}
