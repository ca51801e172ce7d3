/*
 * Base for screens that use a model–view–presenter setup. onCreate inflates the layout, registers
 * with ActivityManager, binds ButterKnife views, styles the status bar, and creates a presenter
 * tied to a model and view through ContractProxy. It then hooks the close button and finally calls
 * onInitView. The title, right-button and close views are looked up by id and used only when the
 * layout has them. onDestroy undoes the registration and the bindings.
 */
package com.dralalix.juba.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;

public abstract class BaseActivity<M extends BaseModel, P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    public ImmersionBar mImmersionBar;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void onInitView(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because ButterKnife.bind, initBar, leftClose and the title
        // helpers all find views in it.
        setContentView(getLayoutId());
        ActivityManager.addActiviry(this);
        unbinder = ButterKnife.bind(this);
        initBar();
        bindMVP();
        leftClose();
        // onInitView runs last, so subclasses see bound views, a styled bar and, when one is
        // resolved, a presenter already tied to its model and view.
        onInitView(savedInstanceState);

    }
    public void setStringTitle(String title){
        TextView tvTitle= findViewById(R.id.tv_title);
        if(tvTitle!=null){
            tvTitle.setText(title);
        }
    }

    public void setRightColor(int color){
        TextView tvRight= findViewById(R.id.tv_right);
        if(tvRight!=null){
           tvRight.setTextColor(color);
        }
    }

    public void setRightTest(String  title){
        TextView tvRight= findViewById(R.id.tv_right);
        RelativeLayout rlRight= findViewById(R.id.rl_right);
        if(tvRight!=null){
            tvRight.setText(title);
            // Only tv_right is null-checked, so a layout with tv_right must also contain rl_right.
            rlRight.setVisibility(View.VISIBLE);
            rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    next();
                }
            });

        }
    }

    /**
     * Empty hook run when the right-hand area is tapped; subclasses override it.
     */
    protected void next(){

    }

    protected void initBar() {
        LinearLayout titleView = findViewById(R.id.ll_title);
        // When the layout has an ll_title view, titleBar also adjusts that title bar; otherwise
        // only the dark status bar text is applied.
        if (titleView != null) {
            mImmersionBar = ImmersionBar
                    .with(this)
                    .statusBarDarkFont(true, 0.2f);
            mImmersionBar.titleBar(titleView);
            mImmersionBar.init();

        } else {
            mImmersionBar = ImmersionBar
                    .with(this)
                    .statusBarDarkFont(true, 0.2f);
            mImmersionBar.init();
        }

    }


    private void bindMVP() {
        // Without a resolved presenter class, mPresenter stays null and the screen runs with no
        // presenter.
        if (getPresenterClazz() != null) {
            mPresenter = (P) getPresenterImpl();
            mPresenter.mContext = this;
            bindVM();
        }
    }

    @Override
    protected void onStart() {
        // If onCreate left no presenter, binding is tried again here before each start.
        if (mPresenter == null) {
            bindMVP();
        }
        super.onStart();
    }

    protected Class getPresenterClazz() {
        // Index 1 matches P, and index 0 in getModelClazz matches M, which is the order of this
        // class's type parameters.
        return ContractProxy.getPresnterClazz(getClass(), 1);
    }

    protected Class getModelClazz() {
        return ContractProxy.getModelClazz(getClass(), 0);
    }

    protected abstract BaseView getView();

    private <T> T getPresenterImpl() {
        return ContractProxy.getInstance().presenter(getPresenterClazz());
    }

    private void bindVM() {
        if (mPresenter != null) {
            // isViewBind stops a second binding. If getView or the model class is null, the
            // presenter is left with no model and no view.
            if (!mPresenter.isViewBind() && getModelClazz() != null && getView() != null) {
                ContractProxy.getInstance().bindModel(getModelClazz(), mPresenter);
                ContractProxy.getInstance().bindView(getView(), mPresenter);
                mPresenter.mContext = this;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate so that ActivityManager stops finishing this
        // instance.
        ActivityManager.removeActivity(this);
        if (mPresenter != null) {
            // unbindView and unbindModel mirror the binds in bindVM, using fresh calls to getView
            // and getModelClazz.
            ContractProxy.getInstance().unbindView(getView(), mPresenter);
            ContractProxy.getInstance().unbindModel(getModelClazz(), mPresenter);
            mPresenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();

        }
    }

    // 左上角关闭
    public void leftClose() {
        RelativeLayout rlClose = findViewById(R.id.rl_close);
        if (rlClose != null) {
            rlClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The soft keyboard is hidden before finishing, using the focused view's
                    // window token. Each lookup is null-checked because there may be no focus or
                    // no token.
                    InputMethodManager imm = (InputMethodManager) BaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        if (imm.isActive() && getCurrentFocus() != null) {
                            if (getCurrentFocus().getWindowToken() != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }
                    finish();
                }
            });
        }
    }


}
