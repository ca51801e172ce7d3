/*
 * MVP contract for the verification step of a password change: the presenter requests an SMS code
 * for a mobile, then checks the entered code; Success is the only view outcome declared.
 */
package com.dralalix.juba.activity.setting.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface UdatePwdContact {

    interface View extends BaseView {

        void Success();

    }

    interface Model extends BaseModel {

        PostBody getGetMobileMacModel(String mobile);

        PostBody getCheckMsgModel(String mobile, String verCode);
    }

    abstract class AbstractUdatePwdPresenter extends BasePresenter<View, Model> {

        public abstract void getMobileMac(String mobile);

        public abstract void getCheckMsg(String mobile, String verCode);
    }


}
