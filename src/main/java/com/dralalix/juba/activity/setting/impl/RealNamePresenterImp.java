/*
 * Supports the real-name form: ID images upload one by one as encoded strings, an SMS code is
 * requested, and the collected fields are saved. Each call uses the shared API service with
 * RxHelper.handleResult, sends failures to showErrorWithStatus and registers its subscription with
 * addSubscribe.
 */
package com.dralalix.juba.activity.setting.impl;

import com.dralalix.juba.activity.setting.contact.RealNameContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RealNamePresenterImp extends RealNameContact.AbstractRealNamePresenter {

    @Override
    public void getImages(String baseStr, int position) {

        NetworkService.getInstance().getApiService().image(mModel.getImageModel(baseStr))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext, true) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                Map<String, String> map = (Map<String, String>) optional.get();
                // The URL is returned directly with its position and kept in no shared map, so
                // uploads for different positions never touch each other's state.
                mView.imageUrl(map.get("image"), position);
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);

            }
        });
    }

    @Override
    public void saveRealNameInfo(String userName, String idCard, String frontIdCard,
                                 String backIdCard, String mobile, String verificationCode,
                                 String msgType) {
        // Arguments are remapped to the model's order: backIdCard fills the bankImg slot,
        // frontIdCard fills faceImg, and msgType comes before the verification code. Swapping the
        // image arguments here changes which image the server gets in which field.
        NetworkService.getInstance().getApiService().saveRealNameInfo(mModel.saveRealNameInfoModel(backIdCard,
                frontIdCard,idCard,userName,mobile,msgType,verificationCode))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,true) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                mView.saveSuccess();
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }

    @Override
    public void getMobileMac(String mobile) {
        NetworkService.getInstance().getApiService().sendMsg(mModel.getModelGetMobileMac(mobile))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,false) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }

            // A successful SMS request needs no view update; only failures surface.
            @Override
            protected void next(Optional optional) {

            }
        });
    }
}
