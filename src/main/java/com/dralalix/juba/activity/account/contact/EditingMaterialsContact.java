/*
 * Defines the presenter, model and view contract for editing a profile's materials and images. The
 * abstract presenter takes image data, file paths and slot positions. The model turns that input
 * into PostBody requests. The view receives an Integer-keyed map of image URLs, completion
 * callbacks for the icon and background uploads, and progress values tagged with a position.
 */
package com.dralalix.juba.activity.account.contact;

import android.util.ArrayMap;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface EditingMaterialsContact {
    abstract class abstractEditingMaterials extends BasePresenter<View,Model>{

        public abstract void backgroundImage(ArrayMap<Integer, String> arrayMap);

        public abstract void uploadIcon(String baseStr);

        public abstract void getFile(String filePath, int position);

        public abstract void getImages(String baseStr,int position);

    }
    interface Model extends BaseModel{
        PostBody backgroundImageModel(ArrayMap<Integer, String> arrayMap);

        PostBody uploadIconModel(String baseStr);

        PostBody getImageModel(String baseStr);

    }
    interface View extends BaseView{

        void imageUrl(ArrayMap<Integer, String> arrayMap);

        void uploadIcon();

        void backgroundImageSuccess();

        void progress(int progress, int position);

    }
}
