/*
 * MVP contract for feedback with images: images upload as an encoded string or from a file path,
 * each tagged with its list position. The view gets position-to-URL maps and upload progress, and
 * the feedback text is then sent with a URL map.
 */
package com.dralalix.juba.activity.setting.contact;

import android.util.ArrayMap;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface FeedBackContact {

    interface View extends BaseView {

        void imageUrl(ArrayMap<Integer,String> urlMap);

        void progress(int progress, int position);

        void success();

    }

    interface Model extends BaseModel {

        PostBody getImageModel(String baseStr);

        PostBody feedbackModel(String feedback, ArrayMap<Integer,String> img);


    }

    abstract class AbstractFeedBackPresenter extends BasePresenter<View, Model> {

        public abstract void getImages(String baseStr, int position);

        public abstract void getFile(String filePath, int position);

        public abstract void feedback(String feedback, ArrayMap<Integer,String> img);

    }


}
