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
         * The argument order here is status, page, id, while OlderContact puts page first.
         */
        PostBody getRefundOlderModel(int status, int page, int id);
    }

    abstract class AbstractRefundOlderPresenter extends BasePresenter<View,Model>{
        public abstract void getRefundOlder(int status, int page, int id);
    }

}
