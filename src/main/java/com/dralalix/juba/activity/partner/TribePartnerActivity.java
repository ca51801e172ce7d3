/*
 * A partner dashboard for the current user. On start it asks the presenter for a summary by user
 * id. On success it fills the header with a circle-cropped icon, the total, group and fan counts
 * and the name, and fills the list with the user's groups. Tapping a row opens GroupBuyingActivity
 * with that group's id, and tapping a child view in a row opens StoreInfoActivity with its
 * storeNo. Four header tiles open further screens through one click handler.
 */
package com.dralalix.juba.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.activity.partner.adpater.TribePartnerAdapter;
import com.dralalix.juba.activity.partner.contact.TribePartnerContact;
import com.dralalix.juba.activity.partner.impl.TribePartnerPresenterImp;
import com.dralalix.juba.activity.partner.model.TribePartnerModel;
import com.dralalix.juba.activity.store.StoreInfoActivity;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserColonel;
import com.dralalix.juba.utils.ToastUtils;

public class TribePartnerActivity extends BaseActivity<TribePartnerModel, TribePartnerPresenterImp> implements TribePartnerContact.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tooalbar)
    RelativeLayout tooalbar;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_groupNum)
    TextView tvGroupNum;
    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private TribePartnerAdapter partnerAdapter;
    /**
     * Holds the latest summary. The click handlers read the group list and the unsettled total
     * from it.
     */
    private UserColonel userColonel;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tribe_partner;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Inflated once with no parent, so it can be handed to the adapter later as its empty
        // view.
        emptyView = View.inflate(this, R.layout.group_list_null, null);
        partnerAdapter = new TribePartnerAdapter();
        partnerAdapter.setOnItemClickListener(this);
        partnerAdapter.setOnItemChildClickListener(this);
        recyclerview.setAdapter(partnerAdapter);
        // The answer comes back through success or showErrorWithStatus.
        mPresenter.getUserColonel(User.getInstance().getId());
    }

    @Override
    protected void initBar() {
        // The title bar is padded below the transparent status bar so the header is not drawn
        // under it.
        ImmersionBar.with(this).titleBar(tooalbar)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void success(UserColonel userColonel) {
        // The click handlers read this field; rows exist only once success has run, and the
        // total tile checks for null.
        this.userColonel = userColonel;
        Glide.with(this).load(userColonel.getColonel().getIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivIcon);
        // toPlainString prints the amount without an exponent, for example 1000 rather than 1E+3.
        tvMoney.setText(userColonel.getColonel().getTotal().toPlainString());
        // Concatenating with an empty string passes text to setText. An int alone would be read as
        // a string resource id.
        tvGroupNum.setText(""+userColonel.getColonel().getGroupNum());
        tvFansNum.setText(""+userColonel.getColonel().getFansNum());
        tvName.setText(userColonel.getColonel().getNickname());
        partnerAdapter.setNewData(userColonel.getGroupList());

        // The empty view is attached only when the group list is empty, and only if the adapter
        // has none yet, so repeated results do not set it again.
        if(this.userColonel.getGroupList().size() == 0){
            if (partnerAdapter.getEmptyView() == null) {
                partnerAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, GroupBuyingActivity.class);
        // The position indexes the group list from the last summary, which is the list the adapter
        // was given.
        intent.putExtra("id",userColonel.getGroupList().get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, StoreInfoActivity.class);
        intent.putExtra("storeNo",userColonel.getGroupList().get(position).getStoreNo());
        startActivity(intent);
    }

    @OnClick({R.id.ll_released, R.id.ll_total, R.id.rl_code, R.id.rl_grab})
    public void onViewClicked(View view) {
        // All four tiles share this handler, and the clicked view's id picks which screen to open.
        switch (view.getId()) {
            case R.id.ll_released:
                startActivity(new Intent(this, MyReleasedActivity.class));
                break;
            case R.id.ll_total:
                Intent intent = new Intent(this, CommissionActivity.class);
                // The unsettled total is passed as a plain decimal string, not as a number. Before
                // the summary has arrived there is none, and the screen shows no total.
                if (userColonel != null) {
                    intent.putExtra("noSettTotal",userColonel.getColonel().getNoSettTotal().toPlainString());
                }
                startActivity(intent);
                break;
            case R.id.rl_code:
                startActivity(new Intent(this, ScanCodeActivity.class));
                break;
            case R.id.rl_grab:
                startActivity(new Intent(this, GrabSheetActivity.class));
                break;
        }
    }
}
