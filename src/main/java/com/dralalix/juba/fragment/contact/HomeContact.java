/*
 * Declares the MVP contract for the home screen: loading the home data together with store
 * recommendations, or reloading the recommendations alone.
 */
package com.dralalix.juba.fragment.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.RecommendList;
import com.dralalix.juba.fragment.adapter.HomeMultipleItem;
import com.dralalix.juba.net.PostBody;

import java.util.List;

public interface HomeContact {

    interface View extends BaseView {
        void homeData(List<HomeMultipleItem> data);

        /**
         * Receives a recommendation list fetched without the home data, so that section can be
         * refreshed on its own.
         */
        void storeRecommendList(RecommendList data);
    }

    interface Model extends BaseModel {
        /**
         * Takes no city; in the presenter, the city only reaches the store recommendation request.
         */
        PostBody getHomeDataModel(String dimension, String longitude);

        PostBody getStoreRecommendList(String city, String dimension, String longitude);
    }

    abstract class abstractHomePresenter extends BasePresenter<View, Model> {
        public abstract void getHomeData(String city, String dimension, String longitude);

        public abstract void getStoreRecommendList(String city, String dimension, String longitude);
    }

}
