/*
 * Base presenter that holds a screen's view, model and context. It collects the screen's RxJava
 * subscriptions so that detachView() can dispose all of them at once.
 */
package com.dralalix.juba.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view, the model and the context of a screen, and the requests it has running, which
 * are disposed when the view is detached.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> implements Presenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Subscriptions added here are disposed on detachView(). clear() leaves the container usable,
     * so the presenter can be attached again.
     */
    public void addSubscribe(Disposable d) {
        mDisposable.add(d);
    }

    public boolean isViewBind() {
        return mView != null;
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void attachModel(M model) {
        mModel = model;
    }

    @Override
    public void detachView() {
        // Disposing first stops pending results from reaching a view that is about to be set to
        // null.
        mDisposable.clear();
        mView = null;
    }

    @Override
    public void detachModel() {
        mModel = null;
    }
}
