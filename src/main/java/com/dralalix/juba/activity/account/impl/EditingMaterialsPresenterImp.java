/*
 * Drives the profile editing requests: fetching an image by reference, saving background images,
 * uploading an avatar string and uploading a local file with progress. Each request builds a body,
 * sends it through the api service and RxHelper.handleResult, and reports to the view. getImages
 * and getFile share urlMap, which maps a slot position to the returned image URL and is emptied
 * around each use.
 */
package com.dralalix.juba.activity.account.impl;

import android.util.ArrayMap;

import com.dralalix.juba.activity.account.contact.EditingMaterialsContact;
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

/**
 *编辑资料接口实现层
 */
public class EditingMaterialsPresenterImp extends EditingMaterialsContact.abstractEditingMaterials {
    /**
     * Shared by getImages and getFile. Keys are the slot positions passed by the caller, and
     * values are the image URLs read from the reply's "image" key.
     */
    private ArrayMap<Integer, String> urlMap = new ArrayMap<>();
    @Override
    public void getImages(String image, int position) {
        NetworkService.getInstance().getApiService().image(mModel.getImageModel(image))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        Map map = (Map)optional.get();
                        // Clearing first means the view receives only this position, for example
                        // {2: url}, even if an earlier result is still in the map.
                        urlMap.clear();
                        urlMap.put(position,(String) map.get("image"));
                        mView.imageUrl(urlMap);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void backgroundImage(ArrayMap<Integer, String> images) {
         // The images map is handed to the model unchanged; only success or failure comes back to
         // the view.
         NetworkService.getInstance().getApiService().backgroundImage(mModel.backgroundImageModel(images))
                 .compose(RxHelper.handleResult())
                 .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                     @Override
                     protected void error(String message) {
                         mView.showErrorWithStatus(message);
                     }

                     @Override
                     protected void next(Optional optional) {
                             mView.backgroundImageSuccess();
                     }

                     @Override
                     protected void subscribe(Disposable d) {
                            addSubscribe(d);
                     }
                 });
    }

    @Override
    public void uploadIcon(String baseStr) {
        // baseStr goes to uploadIconModel as it is. The reply is not read, and uploadIcon() on the
        // view only signals success.
        NetworkService.getInstance().getApiService().uploadIcon(mModel.uploadIconModel(baseStr))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        mView.uploadIcon();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });

    }

    @Override
    public void getFile(String filePath,int position) {
        File file = new File(filePath);
        // The part is typed multipart/form-data and its content is read from the file at filePath.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part goes in form field "file" under the file's own name, so a path ending in a.jpg
        // is sent as filename a.jpg. ProgressRequestBody wraps the body so the listener hears
        // upload progress.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(requestFile,new UploadProgressListener() {
            @Override
            public void onProgress(int progress) {
                // A report of 100 is held back, so the view sees completion only after the server
                // has returned the URL. For example, 37 is forwarded as progress(37, position),
                // while 100 is dropped here and sent later from next.
                if (progress != 100){
                    mView.progress(progress,position);
                }
            }
        }));
        NetworkService.getInstance().getApiService().uploadFile(body)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional optional) {
                        Map map = (Map)optional.get();
                        // Unlike getImages, there is no clear before the put, so an entry left
                        // from an earlier getImages result is delivered together with this one.
                        urlMap.put(position,(String) map.get("image"));
                        mView.imageUrl(urlMap);
                        //上传完成
                        mView.progress(100,position);
                        // The same map instance given to imageUrl is emptied here, so a view that
                        // keeps the reference sees it empty afterwards and must read or copy the
                        // entry during the call.
                        urlMap.clear();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
