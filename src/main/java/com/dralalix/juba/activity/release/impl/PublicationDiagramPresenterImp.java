/*
 * Handles picture uploads and post publishing: getFile uploads a local file with progress,
 * getImages sends a base string for the server to turn into an image address, and talkPush submits
 * the post built by the model. Upload progress 100 is held back until the server returns the
 * address, so the view receives url before progress 100. getImages collects addresses per slot in
 * a shared map that it passes to the view whole; all three requests pass their Disposable to
 * addSubscribe and report errors through showErrorWithStatus.
 */
package com.dralalix.juba.activity.release.impl;

import android.util.ArrayMap;

import com.dralalix.juba.activity.release.contact.PublicationDiagramContact;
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

public class PublicationDiagramPresenterImp extends PublicationDiagramContact.abstractPublicationDiagramPresenter {

    /**
     * Never cleared, so each getImages result adds or replaces its slot: results at slots 0 and 1
     * give {0=a, 1=b}, and a later result at 0 replaces a. getFile does not write here.
     */
    private ArrayMap<Integer, String> urlMap = new ArrayMap<>();

    @Override
    public void talkPush(String content, String dimension, String longitude, ArrayMap<Integer, String> images, String position) {
        // The view's position-keyed map goes to the model, which joins its addresses into one
        // string.
        NetworkService.getInstance().getApiService().talkPush(mModel.talkPushModel(content, dimension, longitude, images, position))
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

    @Override
    public void getImages(String baseStr, int position) {
        // The model wraps baseStr under the key baseStr in the request body.
        NetworkService.getInstance().getApiService().image(mModel.getImageModel(baseStr))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, true) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        Map<String, String> map = (Map<String, String>) optional.get();
                        urlMap.put(position, map.get("image"));
                        // The whole collected map, the same instance each time, is passed to the
                        // view, not just the new entry.
                        mView.imageUrl(urlMap);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void getFile(String path, int position) {
        final File file = new File(path);//通过文件路径生成
        RequestBody fileBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);//构造上传请求，类似web表单
        //自己封装的ProgressRequestBody
        ProgressRequestBody requestRequestBody = new ProgressRequestBody(fileBody, new UploadProgressListener() {
            @Override
            public void onProgress(int progress) {
                //100%等服务器返回地址后再通知
                if (progress != 100) {
                    mView.progress(progress, position);
                }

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
                        Map<String, String> map = (Map<String, String>) optional.get();
                        // The address is delivered before progress 100, so a view that treats 100
                        // as finished already has the url for that slot.
                        mView.url(position, map.get("image"));
                        mView.progress(100, position);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
