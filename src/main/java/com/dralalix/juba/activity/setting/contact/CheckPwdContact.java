/*
 * MVP contract for checking a password against a mobile number: the presenter sends the
 * model-built request and the view is told only on success.
 */
package com.dralalix.juba.activity.setting.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface CheckPwdContact {

    interface View extends BaseView {

        void checkSuccess();

    }

    interface Model extends BaseModel {

        PostBody getCheckPasswordModel(String mobile,String password);
    }

    abstract class AbstractCheckPwdPresenter extends BasePresenter<View, Model> {

        public abstract void checkPassword(String mobile,String password);
    }


}
