/*
 * Observer base that shows a blocking progress dialog while a request runs and turns any failure
 * into one text for the subclass: onSubscribe opens the dialog and hands on the Disposable, onNext
 * forwards items, and onError or onComplete closes the dialog before the subclass hears of it.
 */
package com.dralalix.juba.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseSubscriber<T> implements Observer<T> {
    private final Context mContext;
    private final boolean showLoading;
    private ProgressDialog dialog;

    public BaseSubscriber(Context context, boolean showLoading) {
        this.mContext = context;
        this.showLoading = showLoading;
    }

    protected abstract void error(String msg);

    protected abstract void next(T t);

    protected abstract void subscribe(Disposable d);

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog is built only for a live Activity, since it needs an activity window; with
        // another Context or a finishing screen the request runs without it. onSubscribe runs on
        // the thread that subscribes, so a loading subscription must start on the main thread.
        if (showLoading && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            dialog = new ProgressDialog(mContext);
            dialog.setMessage("加载中...");
            dialog.show();
        }
        subscribe(d);
    }

    @Override
    public void onNext(T t) {
        next(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // The server's msg comes as the message of RxHelper.ServerException.
        if (e instanceof IOException) {
            error("网络连接失败");
        } else {
            // A ServerException made from a null msg has no message, so it falls to the fixed
            // fallback text here.
            error(TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
