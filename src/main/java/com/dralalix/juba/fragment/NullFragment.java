/*
 * Hands BaseFragment a layout id of 0 and a null view implementation, and does nothing on init or
 * when data is lazily loaded.
 */
package com.dralalix.juba.fragment;

import android.os.Bundle;

import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;

public class NullFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BaseView getViewImp() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyData() {

    }
}
