/*
 * Uploads one image file as a multipart part while reporting progress, then gives back the stored
 * image's URL. Separately, it submits a partner application that mModel builds from nine fields.
 * getFile tags both progress and result with the caller's type, so several uploads can run at once
 * and the view can tell them apart. Neither method depends on the other.
 */
package com.dralalix.juba.activity.partner.impl;

import com.dralalix.juba.activity.partner.contact.RecruitPartnerInfoContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.ProgressRequestBody;
import com.dralalix.juba.net.RxHelper;
import com.dralalix.juba.net.UploadProgressListener;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RecruitPartnerInfoPresenterImp extends RecruitPartnerInfoContact.AbstractRecruitPartnerInfoPresenter {
    @Override
    public void getFile(String filePath,final int type) {
        File file = new File(filePath);//filePath 图片地址
        // OkHttp reads the file only when the body is written, so a missing or unreadable path
        // fails during the upload, not at this line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field "file" with the file's own name. The
        // ProgressRequestBody wrapper reports to the listener below.
        final MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(requestBody, new UploadProgressListener() {
            @Override
            public void onProgress(final int progress) {

                // type travels with each progress value so the view can update the matching slot.
                // It must be final to be captured by this listener.
                mView.progress(progress,type);
            }
        }));
        NetworkService.getInstance().getApiService().uploadFile(body)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        Map<String,String> result = (Map<String,String>)optional.get();
                        // A null map throws NullPointerException; a missing "image" key passes
                        // null to the view. The slot goes back with the URL it was uploaded for.
                        mView.imageUrl(result.get("image"), type);
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }
                });
    }

    @Override
    public void partnerApply(String mobile, String province, String city, String address, String userName, String bankCard, int bankId, String idCardImg, String bankCardImg) {
        NetworkService.getInstance().getApiService().partnerApply(mModel.partnerApplyModel(mobile,province,city,address,userName,bankCard,bankId,idCardImg,bankCardImg))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The reply's content is ignored, and only its arrival triggers success.
                        mView.success();
                    }

                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }
                });
    }
}
