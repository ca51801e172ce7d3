package com.dralalix.juba.activity.message.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Message;
import com.dralalix.juba.net.PostBody;

/**
 * View, presenter and model contract for the message list screen.
 */
public interface MessageContact {

    interface View extends BaseView {
        void messageList(Message message);
    }

    abstract class AbstractMessageListPresenter extends BasePresenter<View, Model> {
        /**
         * lastId is the id of the last message loaded, or empty for the first page.
         */
        public abstract void getCategoryList(String category, String lastId);
    }

    interface Model extends BaseModel {
        PostBody categoryListModel(String category, String lastId);
    }
}
