/*
 * Defines the view, presenter and model roles for publishing a post with pictures: the presenter
 * uploads files or sends a base string to get image addresses, reports them and upload progress to
 * the view by position, then submits content, coordinates and the collected addresses.
 */
package com.dralalix.juba.activity.release.contact;

import android.util.ArrayMap;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

/**
 * 动图发布的接口类
 */
public interface PublicationDiagramContact {

    interface View extends BaseView {

        void progress(int progress,int position);//求传进度条数

        void imageUrl(ArrayMap<Integer, String> urlMap);//将路径传进去

        /**
         * Delivers a single uploaded address with its slot, unlike imageUrl, which hands over a
         * whole position-to-address map.
         */
        void url(int position,String url);

        void success();
    }

    abstract class abstractPublicationDiagramPresenter extends BasePresenter<View, Model> {

        public abstract void getFile(String path,int position);

        public abstract void getImages(String baseStr,int position);

        /**
         * The images map is keyed by slot; the model reads keys 0 to size minus 1 in order.
         */
        public abstract void talkPush(String content,String dimension,String longitude,ArrayMap<Integer, String> images,String position);
    }

    interface Model extends BaseModel {
        PostBody talkPushModel(String content,String dimension,String longitude,ArrayMap<Integer, String> images,String position);

        PostBody getImageModel(String baseStr);
    }
}
