/*
 * Declares the roles for the paged list of refund orders. The view callback takes an OrderInfo
 * under the same name, olderInfo, that the order list screen uses.
 */
package com.dralalix.juba.activity.older.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.net.PostBody;

public interface RefundOlderContact {
    interface View extends BaseView{
        void olderInfo(OrderInfo orderInfo);
    }
    interface Model extends BaseModel{
        /**
         * The arguments here are userId, pageNum and pageSize; unlike OlderContact there is no status.
         */
        PostBody getRefundOlderModel(int userId, int pageNum, int pageSize);
    }

    abstract class AbstractRefundOlderPresenter extends BasePresenter<View,Model>{
        /**
         * Keeps the model's argument order, and the three ints can be swapped without a compile
         * error.
         */
        public abstract void getRefundOlder(int userId, int pageNum, int pageSize);
    }

}
