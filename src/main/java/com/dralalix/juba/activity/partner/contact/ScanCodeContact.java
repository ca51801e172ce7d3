/*
 * The presenter's getQrcode and the model's getQrcodeModel take the same code string. The view
 * receives the resulting Qrcode through codeSuccess, the only callback it declares itself.
 */
package com.dralalix.juba.activity.partner.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Qrcode;
import com.dralalix.juba.net.PostBody;

/**
 * Groups the types for fetching a Qrcode from a code string.
 */
public interface ScanCodeContact {

  interface View extends BaseView {
    void codeSuccess(Qrcode qrcode);

  }

  abstract class AbstractScanCodePresenter extends BasePresenter<View, Model> {
    public abstract void getQrcode(String qrcode);

  }

  interface Model extends BaseModel {
    PostBody getQrcodeModel(String qrcode);
  }
}
