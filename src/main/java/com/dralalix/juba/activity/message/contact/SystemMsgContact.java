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
         * lastId is the id of the last message loaded, or empty for the first page.
         */
        public abstract void getSystemCategoryList(String category, String lastId);
    }

    interface Model extends BaseModel {
        PostBody systemCategoryListModel(String category, String lastId);
    }
}
