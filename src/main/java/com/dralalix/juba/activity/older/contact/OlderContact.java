package com.dralalix.juba.activity.older.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.net.PostBody;

/**
 * Groups the types for the order list screen. Loading, cancelling and deleting each have their own
 * view callback, and every model call takes the user id explicitly.
 */
public interface OlderContact {
    interface View extends BaseView{
        void olderInfo(OrderInfo orderInfo);
        void cancleOrderSuccess();
        void deleteOrderSuccess();
    }
    interface Model extends BaseModel{
        /**
         * The argument order userId, orderStatus, pageNum, pageSize matches getOlder. Swapping
         * the int arguments would still compile.
         */
        PostBody getOlderModel(int userId, String orderStatus, int pageNum, int pageSize);
        PostBody getCancleOrderModel(int userId, String orderNo);
        PostBody getDeleteOrderModel(int userId, String orderNo);
    }

    abstract class AbstractOlderPresenter extends BasePresenter<View,Model>{

        public abstract void getOlder(int userId, String orderStatus, int pageNum, int pageSize);
        public abstract void cancleOrder(int userId, String orderNo);
        public abstract void deleteOrder(int userId, String orderNo);
    }

}
