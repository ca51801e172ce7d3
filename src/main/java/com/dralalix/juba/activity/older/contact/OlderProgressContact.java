/*
 * Declares the roles for showing a refund's progress. The order is named only by orderNo, with no
 * user id, and the view receives the result as a Progress through olderProgress.
 */
package com.dralalix.juba.activity.older.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Progress;
import com.dralalix.juba.net.PostBody;

public interface OlderProgressContact {
    interface View extends BaseView{
        void olderProgress(Progress progress);
    }
    interface Model extends BaseModel{
        PostBody getOrderRefundModel(String orderNo);
    }

    abstract class AbstractOlderPrsPresenter extends BasePresenter<View,Model>{
        public abstract void getOrderRefund(String orderNo);
    }
}
