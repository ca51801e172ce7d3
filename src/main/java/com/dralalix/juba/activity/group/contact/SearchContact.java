/*
 * Contract for a search screen that runs a fuzzy search and a focus call for a user id. The
 * presenter gets each PostBody from the model and answers through sheach with result items, or
 * through focusSuccess.
 */
package com.dralalix.juba.activity.group.contact;

import com.dralalix.juba.activity.group.adapter.SheachMultipleItem;
import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

import java.util.List;

public interface SearchContact {
    interface View extends BaseView{
        /**
         * SearchPresenterImp always passes a non-null list here, empty when no hits come back.
         */
        void sheach(List<SheachMultipleItem> sheachMultipleItemList);

        void focusSuccess();
    }

    interface Model extends BaseModel{
        PostBody getFuzzySearchListModel(String latitude,String longitude,String gender,String keyword,String type, int userId);

        PostBody getFocusModel(int userId);
    }

    abstract class abstractSheachPresenter extends BasePresenter<View,Model>{
      public  abstract void getFuzzySearchList(String latitude,String longitude,String gender,String keyword,String type, int userId);
      public  abstract void focus(int userId);
    }
}
