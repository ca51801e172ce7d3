package com.dralalix.juba.activity.setting.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface RealNameContact {

    interface View extends BaseView {

        void imageUrl(String url, int position);

        void saveSuccess();

    }

    interface Model extends BaseModel {

        PostBody getImageModel(String relation);

        PostBody getModelGetMobileMac(String mobile);

        PostBody saveRealNameInfoModel(String userName, String idCard, String frontIdCard,
                                       String backIdCard, String mobile, String verificationCode, String relation);

    }

    abstract class AbstractRealNamePresenter extends BasePresenter<View, Model> {

        public abstract void getImages(String url, int position);

        public abstract void saveRealNameInfo(String userName, String idCard, String frontIdCard,
                                              String backIdCard, String mobile, String verificationCode,
                                              String relation);

        public abstract void getMobileMac(String mobile);
    }


}
