/*
 * Wraps the given string with mModel, sends it through the shared API service and
 * RxHelper.handleResult, and hands the Qrcode reply to codeSuccess. A failure message goes to
 * showErrorWithStatus instead.
 */
package com.dralalix.juba.activity.partner.impl;

import com.dralalix.juba.activity.partner.contact.ScanCodeContact;
import com.dralalix.juba.bean.Qrcode;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

/**
 * Requests a QR code for the given code and passes the Qrcode to the view.
 */
public class ScanCodePresenterImp extends ScanCodeContact.AbstractScanCodePresenter {
    @Override
    public void getQrcode(String qrcode) {
        // qrcode goes to mModel unchecked, so an empty string is still sent.
        NetworkService.getInstance().getApiService().qrcode(mModel.getQrcodeModel(qrcode))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // Any other payload type throws ClassCastException before codeSuccess
                        // runs.
                        mView.codeSuccess((Qrcode) optional.get());
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }
                });
    }
}
