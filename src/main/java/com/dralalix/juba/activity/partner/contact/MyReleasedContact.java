/*
 * Declares the contract for a released list with a repeat action. The presenter's two methods
 * match the model's two PostBody builders argument for argument. The view has one callback for
 * each result: Released for the list and Again for the repeat call.
 */
package com.dralalix.juba.activity.partner.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Again;
import com.dralalix.juba.bean.Released;
import com.dralalix.juba.net.PostBody;

public interface MyReleasedContact {

    interface View extends BaseView{
        void releasedList(Released released);

        void again(Again again);
    }

    abstract class AbstractMyReleasedPresenter extends BasePresenter<View, Model> {
        /**
         * lastId and userId are sent together for each page request.
         */
        public abstract void getReleased(String lastId, int userId);

        public abstract void again(int id);
    }

    interface Model extends BaseModel {
        PostBody getReleasedModel(String lastId, int userId);

        PostBody againModel(int id);
    }
}
