/*
 * Declares the contract for account entries in a date range: the presenter's getInAccList and the
 * model's PostBody builder take the same begin date, end date and lastId, and the view receives
 * the resulting InAccList through inAccListSuccess.
 */
package com.dralalix.juba.activity.partner.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.InAccList;
import com.dralalix.juba.net.PostBody;

public interface AccountDetailsContact {

    interface View extends BaseView {
        void inAccListSuccess(InAccList inAccList);

    }

    abstract class AbstractAccountDetailsPresenter extends BasePresenter<View, Model> {
        public abstract void getInAccList(String beginDate,String endDate,String lastId);

    }

    interface Model extends BaseModel {
        PostBody  getInAccListModel(String beginDate,String endDate,String lastId);
    }
}
