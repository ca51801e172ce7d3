package com.dralalix.juba.activity.partner.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.GrabList;
import com.dralalix.juba.net.PostBody;

import java.util.HashMap;

/**
 * Groups the types for the grab list screen: fetching a list for a city and position, and
 * grabbing one group by id.
 */
public interface GrabSheetContact {

    interface View extends BaseView {
        void grabList(GrabList grabList);

        /**
         * The result arrives as a raw HashMap, not a typed bean.
         */
        void grabGroupSuccess(HashMap hashMap);
    }

    abstract class AbstractGrabSheetPresenter extends BasePresenter<View, Model> {

        public abstract void getGrabList(String city, String dimension, String longitude);

        public abstract void grabGroup(int id);
    }

    interface Model extends BaseModel {
        PostBody getGrabListModel(String city, String dimension, String longitude);

        PostBody grabGroupModel(int id);
    }
}
