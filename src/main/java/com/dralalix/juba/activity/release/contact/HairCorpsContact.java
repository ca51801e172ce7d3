/*
 * Declares the view, presenter and model roles for opening a group purchase: the presenter uploads
 * pictures one by one, reporting progress and returned addresses to the view by position, then
 * submits the purchase fields, which the model turns into a request body, and tells the view on
 * success.
 */
package com.dralalix.juba.activity.release.contact;

import android.util.ArrayMap;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface HairCorpsContact {
    interface View extends BaseView {

        /**
         * Progress is reported per image slot, so the view can update the right cell.
         */
        void progress(int progress,int position);

        void imageUrl(ArrayMap<Integer, String> urlMap);

        void success();
    }

    abstract class abstractHairCorpsPresenter extends BasePresenter<View, Model> {
        public abstract void getFile(String path,int position);

        /**
         * The eleven fields are passed unchanged to the model's groupPurchaseOpenModel.
         */
        public abstract void groupPurchaseOpen(Long beginTime, Long endTime, String groupContext, String images, int manNum, String manPrice, int setMealId, String storeNo, String title, int womenNum, String womenPrice);
    }

    interface Model extends BaseModel {
        PostBody groupPurchaseOpenModel(Long beginTime, Long endTime, String groupContext, String images, int manNum, String manPrice, int setMealId, String storeNo, String title, int womenNum, String womenPrice);
    }
}
