/*
 * Declares the MVP contract for the colonel ranking: the model builds a request body from a city,
 * the presenter sends it, and the view receives the Colonels result through clonelRanking.
 */
package com.dralalix.juba.fragment.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Colonels;
import com.dralalix.juba.net.PostBody;

public interface ColonelRankingContact {

    interface View extends BaseView {
        void clonelRanking(Colonels data);
    }

    interface Model extends BaseModel {
        /**
         * Builds the request body from the given city.
         */
        PostBody getColonelRankingModel(String city);
    }

    abstract class AbstractColonelRankingPresenter extends BasePresenter<View, Model> {
        public abstract void getColonelRanking(String city);
    }

}
