/*
 * Uploads feedback images and submits the feedback. An image goes up either as an encoded string
 * (getImages) or as a multipart file with progress (getFile); the server's "image" URL is put into
 * a shared position-to-URL map and handed to the view. feedback then sends the text with whatever
 * map the caller supplies. Every call reports errors through showErrorWithStatus and registers its
 * subscription for disposal.
 */
package com.dralalix.juba.activity.setting.impl;

import android.util.ArrayMap;

import com.dralalix.juba.activity.setting.contact.FeedBackContact;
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

public class FeedBackPresenterImp extends FeedBackContact.AbstractFeedBackPresenter {

    /**
     * This map is reused, not accumulated: getImages clears it before putting and getFile clears
     * it after notifying, so it never holds more than the entry just reported.
     */
    private ArrayMap<Integer,String> urlMap = new ArrayMap<>();


    @Override
    public void getImages(String baseStr, int position) {
        NetworkService.getInstance().getApiService().image(mModel.getImageModel(baseStr))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,true) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                Map<String,String> map = (Map<String,String>) optional.get();
                urlMap.clear();
                // Example: a result for position 2 leaves the map as {2 → url}, even if an earlier
                // upload had filled another position.
                urlMap.put(position,map.get("image"));
                mView.imageUrl(urlMap);
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);

            }
        });
    }

    @Override
    public void getFile(String filePath, int position) {
        File file = new File(filePath);
        // The whole file is the body of a multipart part named "file", sent under the file's own
        // name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                new ProgressRequestBody(requestFile,  new UploadProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        // The listener's 100 is dropped, so the view sees 100 only after the
                        // server answers; a progress of 40 is passed on as progress(40, position).
                        if(progress != 100) {
                            mView.progress(progress, position);
                        }
                    }
                }));

        NetworkService.getInstance().getApiService().uploadFile(body)
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,false) {

            @Override
            protected void error(String message) {
                mView.showErrorWithStatus(message);
            }

            @Override
            protected void next(Optional optional) {
                Map<String,String> map = (Map<String,String>) optional.get();
                urlMap.put(position,map.get("image"));
                // The view receives the shared map itself, which is cleared just below, so entries
                // must be read or copied during imageUrl.
                mView.imageUrl(urlMap);
                mView.progress(100, position);
                urlMap.clear();
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }

    @Override
    public void feedback(String feedback, ArrayMap<Integer,String> img) {
        // The image map goes to the model as given; urlMap is not merged into it here.
        NetworkService.getInstance().getApiService().feedback(mModel.feedbackModel(feedback,img))
                .compose(RxHelper.handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,true) {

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
