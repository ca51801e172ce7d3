/*
 * Declares the MVP contract for loading a user's account info: the model turns a user id into a
 * PostBody request, the presenter sends it, and the view receives the resulting UserInfo.
 */
package com.dralalix.juba.fragment.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.net.PostBody;

public interface AccountContact {

    interface View extends BaseView {
        void userInfo(UserInfo data);
    }

    interface Model extends BaseModel {
        PostBody getUserModel(int userId);
    }

    abstract class abstractAccountPresenter extends BasePresenter<View, Model> {
        public abstract void getUserInfo(int userId);
    }

}
