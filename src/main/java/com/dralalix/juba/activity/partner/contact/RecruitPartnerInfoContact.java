/*
 * Declares the contract for a partner application form with image uploads. partnerApply and the
 * model's partnerApplyModel take the same nine fields in the same order, two of them image
 * strings. getFile takes a path and an int type, and the view's imageUrl and progress callbacks
 * also carry an int type.
 */
package com.dralalix.juba.activity.partner.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface RecruitPartnerInfoContact {

    interface View extends BaseView {
        void success();

        void imageUrl(String url, int type);

        void progress(int progress, int type);
    }

    abstract class AbstractRecruitPartnerInfoPresenter extends BasePresenter<View, Model> {
        public abstract void partnerApply(String mobile, String province, String city, String address,String userName,String bankCard,int bankId,String idCardImg,String bankCardImg);
        public abstract void getFile(String path, int type);
    }

    interface Model extends BaseModel {
        PostBody partnerApplyModel(String mobile, String province, String city, String address,String userName,String bankCard,int bankId,String idCardImg,String bankCardImg);
    }
}
