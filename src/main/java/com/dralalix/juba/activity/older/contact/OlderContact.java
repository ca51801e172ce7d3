package com.dralalix.juba.activity.older.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.net.PostBody;

/**
 * Groups the types for the order list screen. Loading, cancelling and deleting each have their own
 * view callback, and every model call takes the token explicitly.
 */
public interface OlderContact {
    interface View extends BaseView{
        void olderInfo(OrderInfo orderInfo);
        void cancleOrderSuccess();
        void deleteOrderSuccess();
    }
    interface Model extends BaseModel{
        /**
         * The argument order page, token, status, groupPurchaseInfoId matches getOlder. Swapping
         * the int arguments would still compile.
         */
        PostBody getOlderModel(int page, String token, int status, int groupPurchaseInfoId);
        PostBody getCancleOrderModel(int id, String token);
        PostBody getDeleteOrderModel(int id, String token);
    }

    abstract class AbstractOlderPresenter extends BasePresenter<View,Model>{

        public abstract void getOlder(int page, String token, int status, int groupPurchaseInfoId);
        public abstract void cancleOrder(int id, String token);
        public abstract void deleteOrder(int id, String token);
    }

}
