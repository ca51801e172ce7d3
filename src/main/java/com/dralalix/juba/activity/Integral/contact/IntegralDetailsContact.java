/*
 * Declares the contract for the paged points history: the model builds a request body from a user
 * id, page number and page size, the presenter runs the request, and the view receives one page of
 * detail entries.
 */
package com.dralalix.juba.activity.Integral.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.IntegralDetailsBean;
import com.dralalix.juba.net.PostBody;

import java.util.List;

public interface IntegralDetailsContact {

    interface Model extends BaseModel {

        PostBody getIntegralDetailModel(String id, int page, int pageSize);

    }

    interface View extends BaseView {

        void integralDetail(List<IntegralDetailsBean.DetailsBean> details);

    }

    abstract class abstractIntegralDetailsPresenter extends BasePresenter<View, Model> {

        public abstract void getIntegralDetail(String id, int page, int pageSize);
    }
}
