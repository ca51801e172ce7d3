/*
 * MVP contract for the account security screen: the presenter loads the current user and binds a
 * third-party account, the model builds the bind request body, and the view receives the user or a
 * bind-success callback.
 */
package com.dralalix.juba.activity.setting.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.net.PostBody;

public interface AccountSecurityContact {

    interface View extends BaseView {

        void userInfo(User info);

        void bindThirdSuccess();

    }

    interface Model extends BaseModel {

        PostBody bindThirdModel(String openId, String type);
    }

    abstract class AbstractAccountSecurityPresenter extends BasePresenter<View, Model> {

        public abstract void getUserInfo();


        public abstract void bindThird(String openId, String type);
    }


}
