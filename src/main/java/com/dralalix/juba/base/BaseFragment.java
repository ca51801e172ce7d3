/*
 * Base for fragments that inflate a layout, bind it with ButterKnife, and attach a presenter and
 * model taken from the subclass's generic arguments. onCreateView runs its steps in a fixed order:
 * inflate and bind, create the presenter, then call onInitView and lazyData. Because of that
 * order, both hooks can use the bound views and mPresenter. onDestroyView releases the presenter
 * and the view binding, while mActivity and mContext stay set.
 */
package com.dralalix.juba.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Like BaseActivity: the model is generic argument 0 and the presenter argument 1. A raw subclass
 * or one whose getViewImp() is null gets no presenter; a layout id of 0 gives no view.
 */
public abstract class BaseFragment<M extends BaseModel, P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    protected Activity mActivity;
    protected Context mContext;
    protected View rootView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract BaseView getViewImp();

    protected abstract void onInitView(Bundle savedInstanceState);

    protected abstract void lazyData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Set in onAttach, which runs before onCreateView, so bindMVP can give the presenter the
        // host activity as its context.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
        }
        // Runs even when no layout was inflated, so a fragment without a view can still have a
        // presenter.
        bindMVP();
        onInitView(savedInstanceState);
        lazyData();
        return rootView;
    }

    @SuppressWarnings("unchecked")
    private void bindMVP() {
        // Only the type arguments of the direct superclass are read. A class that extends
        // BaseFragment through another subclass therefore gets null here and no presenter.
        Class presenterClazz = ContractProxy.getPresnterClazz(getClass(), 1);
        BaseView view = getViewImp();
        if (presenterClazz == null || view == null) {
            return;
        }
        mPresenter = ContractProxy.getInstance().presenter(presenterClazz);
        mPresenter.mContext = mActivity;
        Class modelClazz = ContractProxy.getModelClazz(getClass(), 0);
        if (modelClazz != null) {
            ContractProxy.getInstance().bindModel(modelClazz, mPresenter);
        }
        ContractProxy.getInstance().bindView(view, mPresenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter is null when bindMVP returned early, and nothing is detached in that case.
        if (mPresenter != null) {
            ContractProxy.getInstance().unbindView(getViewImp(), mPresenter);
            ContractProxy.getInstance().unbindModel(ContractProxy.getModelClazz(getClass(), 0), mPresenter);
            mPresenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }
}
