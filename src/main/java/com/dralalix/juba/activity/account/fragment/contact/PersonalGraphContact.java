/*
 * Declares the view, model and presenter types for loading one user's talk list page by page. The
 * presenter turns a user id and the last seen id into a request body through the model, then hands
 * the TalkList to the view.
 */
package com.dralalix.juba.activity.account.fragment.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.net.PostBody;

/**
 * 个人中心论道契约接口
 */
public interface PersonalGraphContact {

    interface View extends BaseView {
        void talkList(TalkList talkList);
    }


    interface Model extends BaseModel {
        PostBody getTalkListModel(String userId, String lastId);
    }


    abstract class AbstractPersonalGraphPresenter extends BasePresenter<View, Model> {
        public abstract void getTalkList(String userId, String lastId);
    }

}
