// Stand-in for the QQ SDK's IUiListener: QQ sign-in is not rebuilt here; the callback the stand-in Tencent answers on.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
