/*
 * Declares the MVP contract for the phone step of registration: the Model wraps a mobile number in
 * a request body, the presenter submits it, and the View's success callback follows acceptance.
 */
package com.dralalix.juba.activity.register.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface RegisterPhoneContact {


    interface Model extends BaseModel {

        PostBody getModeVerification(String mobile);

    }

    interface View extends BaseView {

        void success();

    }

    abstract class RegisterPhoneAbstractPresenter extends BasePresenter<View, Model> {
        public abstract void getVerification(String mobile);
    }
}
