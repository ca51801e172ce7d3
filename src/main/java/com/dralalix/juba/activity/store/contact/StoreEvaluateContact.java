/*
 * Groups the three roles for loading a store's comments: the model builds the request body from a
 * store number and lastId, the presenter runs the request, and the view gets the parsed
 * StoreEvaluate or an error message.
 */
package com.dralalix.juba.activity.store.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.StoreEvaluate;
import com.dralalix.juba.net.PostBody;

public interface StoreEvaluateContact {

    interface Model extends BaseModel {
        PostBody getStoreCommentModel(String storeNo, String lastId);
    }

    interface View extends BaseView {
        void storeComment(StoreEvaluate data);
    }

    abstract class AbstractStoreEvaluatePresenter extends BasePresenter<View, Model> {
       public abstract void getStoreComment(String storeNo, String lastId);
    }
}
