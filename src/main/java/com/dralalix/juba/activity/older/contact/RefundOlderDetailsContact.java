package com.dralalix.juba.activity.older.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.OrderDetail;
import com.dralalix.juba.net.PostBody;

/**
 * Groups the types for refund details. It reuses OrderDetail, but the lookup takes only userId and
 * orderNo, with no orderStatus.
 */
public interface RefundOlderDetailsContact {
    interface View extends BaseView{
        void orderDetail(OrderDetail detail);
    }
    interface Model extends BaseModel{
        PostBody getOrderDetailModel(int userId, String orderNo);
    }

    abstract class AbstractRefundOlderDetailsPresenter extends BasePresenter<View,Model>{

        public abstract void getOrderDetail(int userId, String orderNo);
    }

}
