package com.dralalix.juba.activity.partner.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

/**
 * Groups the types for the partner application form and for the file step.
 */
public interface RecruitPartnerInfoContact {

    interface View extends BaseView {
        void success();

        void imageUrl(String url, int type);

        void progress(int i, int totalLength);
    }

    abstract class AbstractRecruitPartnerInfoPresenter extends BasePresenter<View, Model> {
        public abstract void partnerApply(String name, String phone, String commercialNo, String type,String scale,String money,int storeType,String applyId,String description);
        /**
         * getFile has no matching Model method. Only partnerApply builds a request body here.
         */
        public abstract void getFile(String path, int type);
    }

    interface Model extends BaseModel {
        PostBody partnerApplyModel(String name, String phone, String commercialNo, String type,String scale,String money,int storeType,String applyId,String description);
    }
}
