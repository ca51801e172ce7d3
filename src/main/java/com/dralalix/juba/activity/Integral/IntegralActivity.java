/*
 * Shows the user's point total and a list of sections drawn by IntegralAdapter, with data loaded
 * through the presenter. Each onResume asks the presenter for the current user's data. The
 * presenter answers through integralView, which puts the first item's total in the header text and
 * hands the whole list to the adapter. A tap on the check-in button inside the list reaches
 * onItemChildClick, which calls checkIn. Its success callback, checkInIntegral, posts a refresh
 * event and fetches again, so the total and the checked-in state both redraw. The close and
 * details buttons finish the screen or open IntegralDetails.
 */
package com.dralalix.juba.activity.Integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.Integral.adapter.IntegralAdapter;
import com.dralalix.juba.activity.Integral.adapter.IntegralMultipleItem;
import com.dralalix.juba.activity.Integral.contact.IntegralContact;
import com.dralalix.juba.activity.Integral.impl.IntegralPresenterImp;
import com.dralalix.juba.activity.Integral.model.IntegralModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分页面
 */
public class IntegralActivity extends BaseActivity<IntegralModel, IntegralPresenterImp> implements IntegralContact.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tooalbar)
    RelativeLayout tooalbar;
    @BindView(R.id.textView34)
    TextView integral;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private Button button;
    private RelativeLayout relativeLayout;
    private TextView textView;
    private IntegralAdapter adapter;
    private int integralNum;
    private List<IntegralMultipleItem> integralItems;
    /**
     * Empty backing list the adapter starts with; integralView later replaces the adapter's data
     * with the presenter's list.
     */
    private List<IntegralMultipleItem> data = new ArrayList<>();
    /**
     * Footer under the list. It is inflated once, with the RecyclerView's parent used only for
     * layout params (attachToRoot is false), and it is attached by integralView.
     */
    private View fontView;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fontView = LayoutInflater.from(this).inflate(R.layout.integral_fontview,
                (ViewGroup) recyclerView.getParent(), false);
        adapter = new IntegralAdapter(data);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getIntegralView(User.getInstance().getId() + "");
    }

    @Override
    protected void initBar() {
        ImmersionBar.with(this).titleBar(tooalbar)
                .transparentStatusBar().init();
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void integralView(List<IntegralMultipleItem> list) {
        integralItems = list;
        integralNum = integralItems.get(0).getData().getIntegral();
        integral.setText(integralNum + "");
        adapter.setNewData(integralItems);
        if (adapter.getFooterLayout() == null) {
            adapter.addFooterView(fontView);
        }
    }

    @Override
    public void checkInIntegral(int count) {//签到返回积分
        EventBus.getDefault().post(new MessageEvent("success_refresh_user"));
        mPresenter.getIntegralView(User.getInstance().getId() + "");
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.bt_signin://签到请求
                mPresenter.checkIn(User.getInstance().getId() + "");
                break;
        }
    }

    @OnClick({R.id.rl_close, R.id.rl_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                finish();
                break;
            case R.id.rl_details:
                startActivity(new Intent(this, IntegralDetails.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
