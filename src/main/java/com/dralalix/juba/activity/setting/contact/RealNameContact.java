/*
 * MVP contract for real-name verification: the presenter uploads images one at a time by position,
 * requests an SMS code, then saves name, ID number, two ID images, mobile, code and message type.
 * The model builds each request body; the view receives each uploaded image URL with its position
 * and a save-success callback.
 */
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

        PostBody getImageModel(String baseStr);

        PostBody getModelGetMobileMac(String mobile);

        PostBody saveRealNameInfoModel(String bankImg, String faceImg, String idCard,
                                       String userName, String mobile, String msgType, String verifyCode);

    }

    abstract class AbstractRealNamePresenter extends BasePresenter<View, Model> {

        public abstract void getImages(String baseStr, int position);

        public abstract void saveRealNameInfo(String userName, String idCard, String frontIdCard,
                                              String backIdCard, String mobile, String verificationCode,
                                              String msgType);

        public abstract void getMobileMac(String mobile);
    }


}
