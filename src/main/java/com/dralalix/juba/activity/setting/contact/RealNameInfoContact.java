/*
 * MVP contract for loading a stored real-name record by id: the model turns the id into a request
 * body, and the view receives the RealNameInfo result.
 */
package com.dralalix.juba.activity.setting.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.RealNameInfo;
import com.dralalix.juba.net.PostBody;

public interface RealNameInfoContact {

    interface View extends BaseView {

        void realNameInfo(RealNameInfo info);

    }

    interface Model extends BaseModel {

        PostBody realNameInfoModel(int id);
    }

    abstract class AbstractRealNameInfoPresenter extends BasePresenter<View, Model> {

        public abstract void realNameInfo(int id);

    }


}
