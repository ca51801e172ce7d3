/*
 * Declares the contract for the points screen: the model turns a user id into a request body, the
 * view receives the list rows and the points a check-in earned, and the presenter issues both
 * requests.
 */
package com.dralalix.juba.activity.Integral.contact;

import com.dralalix.juba.activity.Integral.adapter.IntegralMultipleItem;
import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

import java.util.List;

public interface IntegralContact {

    interface Model extends BaseModel {

        PostBody getIntegralViewModel(String id);

    }

    interface View extends BaseView {

        void integralView(List<IntegralMultipleItem> items);

        /**
         * Receives the points count read from the check-in response.
         */
        void checkInIntegral(int count);
    }

    abstract class abstractIntegralPresenter extends BasePresenter<View, Model> {

        public abstract void getIntegralView(String id);

        public abstract void checkIn(String id);
    }
}
