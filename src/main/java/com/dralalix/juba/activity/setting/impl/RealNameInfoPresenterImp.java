/*
 * Fetches one real-name record by id, decrypts its ID number and user name, and passes it to the
 * view. Errors go to showErrorWithStatus and the subscription is registered for disposal.
 */
package com.dralalix.juba.activity.setting.impl;

import com.dralalix.juba.activity.setting.contact.RealNameInfoContact;
import com.dralalix.juba.bean.RealNameInfo;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;
import com.dralalix.juba.utils.AesUtil;

import io.reactivex.disposables.Disposable;

public class RealNameInfoPresenterImp extends RealNameInfoContact.AbstractRealNameInfoPresenter {

    @Override
    public void realNameInfo(int id) {
        NetworkService.getInstance().getApiService().realNameInfo(mModel.realNameInfoModel(id))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, true) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                RealNameInfo info = (RealNameInfo) optional.get();
                // Both fields are decrypted with a key built from a fixed prefix and
                // RxHelper.timestamp. Unlike getUserInfo there is no empty check, so both values
                // go to aesDecrypt whatever they hold.
                info.setIdCard(AesUtil.aesDecrypt(info.getIdCard(),"12345" + RxHelper.timestamp));
                info.setUserName(AesUtil.aesDecrypt(info.getUserName(),"12345" + RxHelper.timestamp));
                mView.realNameInfo(info);
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }
}
