package com.dralalix.juba.activity.message.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.MsgSystem;
import com.dralalix.juba.net.PostBody;

/**
 * View, presenter and model contract for the system message list.
 */
public interface SystemMsgContact {

    interface View extends BaseView {
        void messageList(MsgSystem msgSystem);
    }

    abstract class AbstractSystemMsgPresenter extends BasePresenter<View, Model> {
        /**
         * The model sends sevenId as "category" and eightId as "lastId".
         */
        public abstract void getSystemCategoryList(String sevenId, String eightId);
    }

    interface Model extends BaseModel {
        PostBody systemCategoryListModel(String sevenId, String eightId);
    }
}
