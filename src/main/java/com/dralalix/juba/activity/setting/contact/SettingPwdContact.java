/*
 * MVP contract for setting a new password for a mobile number: the model builds the request, the
 * presenter sends it, and the view is notified only when the update succeeds.
 */
package com.dralalix.juba.activity.setting.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface SettingPwdContact {

    interface View extends BaseView {

        void updateSuccess();

    }

    interface Model extends BaseModel {

        PostBody passwordUpdateModel(String mobile,String password);
    }

    abstract class AbstractSettingPwdPresenter extends BasePresenter<View, Model> {

        public abstract void passwordUpdate(String mobile,String password);
    }


}
