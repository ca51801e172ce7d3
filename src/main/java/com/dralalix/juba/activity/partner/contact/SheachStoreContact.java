/*
 * Declares the store search contract: the presenter and the model both take the dimension,
 * longitude, keywords and storeType strings in that order. All four are Strings, so the compiler
 * will not catch a swapped pair; keep the two signatures aligned.
 */
package com.dralalix.juba.activity.partner.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.StoreList;
import com.dralalix.juba.net.PostBody;

public interface SheachStoreContact {

    interface View extends BaseView {
        void sheachScuess(StoreList storeList);

    }

    abstract class AbstractSheachStorePresenter extends BasePresenter<View, Model> {
        public abstract void getStoreList(String dimension,String longitude,String keywords,String storeType);
    }

    interface Model extends BaseModel {
        PostBody getStoreListModel(String dimension,String longitude,String keywords,String storeType);
    }
}
