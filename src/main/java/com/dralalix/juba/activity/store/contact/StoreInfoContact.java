/*
 * Groups the three roles for loading a store's details: the model turns a user id and store number
 * into a request body, the presenter sends it, and the view gets the StoreIn result.
 */
package com.dralalix.juba.activity.store.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.StoreIn;
import com.dralalix.juba.net.PostBody;

public interface StoreInfoContact {
    interface Model extends BaseModel {
    PostBody getStoreInfoModel(int userId,String storeNo);
    }

    interface View extends BaseView {
        void storeInfo(StoreIn data);
    }

    abstract class AbstractStoreInfoPresenter extends BasePresenter<View, Model> {
        public abstract void getStoreInfo(int userId,String storeNo);

    }
}
