/*
 * Uploads a local image as multipart form data, forwarding every upload percentage to the view,
 * and when the server answers hands the view a map holding the returned image address for that
 * slot. groupPurchaseOpen posts the purchase fields built by the model and calls success on a
 * result. Both requests pass their Disposable to addSubscribe, and any error message goes to
 * showErrorWithStatus.
 */
package com.dralalix.juba.activity.release.impl;

import android.util.ArrayMap;

import com.dralalix.juba.activity.release.contact.HairCorpsContact;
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

public class HairCorpsPresenterImp extends HairCorpsContact.abstractHairCorpsPresenter {

    /**
     * Reused across uploads but cleared before each result, so it holds at most one entry: the
     * slot of the latest finished upload.
     */
    private ArrayMap<Integer, String> urlMap = new ArrayMap<>();

    @Override
    public void getFile(String path, int position) {
        final File file = new File(path);//通过文件路径生成
        RequestBody fileBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);//构造上传请求，类似web表单
        //自己封装的ProgressRequestBody
        ProgressRequestBody requestRequestBody = new ProgressRequestBody(fileBody, new UploadProgressListener() {
            @Override
            public void onProgress(int progress) {
                mView.progress(progress, position);
            }
        });
        //最后创建一个MultipartBody
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestRequestBody);
        NetworkService.getInstance().getApiService().uploadFile(part)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The response payload is read as a string map and its image entry taken
                        // as the address.
                        Map<String,String> map = (Map<String, String>) optional.get();
                        // After clearing, an upload finishing at slot 2 gives the view
                        // {2=address}; addresses from earlier slots are gone, and because the same
                        // map instance is passed each time, a view keeping the reference sees it
                        // change on the next upload.
                        urlMap.clear();
                        urlMap.put(position, map.get("image"));
                        mView.imageUrl(urlMap);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void groupPurchaseOpen(Long beginTime, Long endTime, String groupContext, String images, int manNum, String manPrice, int setMealId, String storeNo, String title, int womenNum, String womenPrice) {
        // The model packs the fields into a PostBody; the view hears success only when a result
        // arrives, never on error.
        NetworkService.getInstance().getApiService().open(mModel.groupPurchaseOpenModel(beginTime, endTime, groupContext, images, manNum, manPrice, setMealId, storeNo, title, womenNum, womenPrice))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, true) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        mView.success();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
