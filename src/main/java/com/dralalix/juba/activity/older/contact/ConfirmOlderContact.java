/*
 * Declares the view, model and presenter roles for confirming an order. The presenter's olderPay
 * takes userId, groupPurchaseId and voucherId in the same order as the model call, and the view
 * receives the outcome as a ConfirmOlder.
 */
package com.dralalix.juba.activity.older.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.ConfirmOlder;
import com.dralalix.juba.net.PostBody;

public interface ConfirmOlderContact {

    interface View extends BaseView{
        void confirmOlder(ConfirmOlder older);
    }
    interface Model extends BaseModel{
        PostBody confirmOlderModel(int userId, int groupPurchaseId, int voucherId);
    }

    abstract class AbstractConfirmOlderPresenter extends BasePresenter<View,Model>{
        public abstract void olderPay(int userId, int groupPurchaseId, int voucherId);
    }
}
