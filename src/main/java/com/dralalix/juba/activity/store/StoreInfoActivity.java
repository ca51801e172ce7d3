/*
 * Shows a store's detail page: a banner of album images, the store's name, address and rating, and
 * a list of its group purchases. The presenter loads it once from the current user's id and the
 * store number in the intent. storeInfo keeps the response in storeIn1, which item clicks and the
 * phone dialog read later. Tapping a purchase opens GroupBuyingActivity with that purchase's id.
 * The evaluate row opens StoreEvaluateActivity with the same store number, and confirming the
 * phone dialog dials the store.
 */
package com.dralalix.juba.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.activity.store.adapter.StoreInfoAdapter;
import com.dralalix.juba.activity.store.contact.StoreInfoContact;
import com.dralalix.juba.activity.store.impl.StoreInfoPresenterImp;
import com.dralalix.juba.activity.store.model.StoreInfoModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.StoreIn;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.dialog.PhoneDialog;
import com.dralalix.juba.helper.GlideImageLoader;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;
import com.dralalix.juba.widget.RatingBar;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class StoreInfoActivity extends BaseActivity<StoreInfoModel, StoreInfoPresenterImp> implements StoreInfoContact.View, BaseQuickAdapter.OnItemClickListener, PhoneDialog.PhotoClickListenerInterface {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    private StoreInfoAdapter storeInfoAdapter;
    private StoreIn storeIn1;
    private String storeNo;
    private PhoneDialog phoneDialog;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storeinfo;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The store number is reused when opening the evaluate screen.
        storeNo = getIntent().getStringExtra("storeNo");
        mPresenter.getStoreInfo(User.getInstance().getId(), storeNo);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        emptyView = View.inflate(this, R.layout.storeinfo_null, null);
        storeInfoAdapter = new StoreInfoAdapter();
        recyclerview.setAdapter(storeInfoAdapter);
        storeInfoAdapter.setOnItemClickListener(this);
        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initBar() {
        // Makes the status bar transparent and has the toolbar sit below it.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .transparentStatusBar()
                .init();
    }

    @Override
    public void storeInfo(StoreIn storeIn) {
       // The empty view is set only when the store has no group purchases.
       if(storeIn.getGroupPurchases().size()==0){
           storeInfoAdapter.setEmptyView(emptyView);
       }
        storeIn1 = storeIn;
        // The album image URLs are gathered in album order to make the banner's image list.
        List<String> list = new ArrayList<>();
        for (StoreIn.StoreAlbumsBean bean : storeIn.getStoreAlbums()) {
            list.add(bean.getImageUrl());
        }
        // The banner advances one image every 3000 ms.
        banner.setImageLoader(new GlideImageLoader())
                .setImages(list)
                .setBannerStyle(6)
                .setDelayTime(3000)
                .start();
        tvTitle.setText(storeIn.getJoyPartStore().getStoreName());
        tvAddress.setText(storeIn.getJoyPartStore().getStoreAddress());
        storeInfoAdapter.setNewData(storeIn.getGroupPurchases());
        // The rating arrives as text from getStart and is parsed to a float; text that is not a
        // number makes parseFloat throw NumberFormatException.
        ratingBar.setStar(Float.parseFloat(storeIn.getJoyPartStore().getStart()));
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
        // position indexes storeIn1's purchase list, the same list that was handed to the adapter.
        intent.putExtra("id", storeIn1.getGroupPurchases().get(position).getId());
        startActivity(intent);
    }

    /**
     * The evaluate row and the phone icon share this single handler and are told apart by view id.
     */
    @OnClick({R.id.ll_evaluate, R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_evaluate:
                Intent intent = new Intent(this, StoreEvaluateActivity.class);
                intent.putExtra("storeNo", storeNo);
                startActivity(intent);
                break;
            case R.id.iv_phone:
              // Before the store has loaded, or with no store number, there is no dialog and no
              // call. The dialog is built once and reused, and its number is set only when it is built.
              if(storeIn1 != null && storeIn1.getJoyPartStore().getStoreMobile()!=null){
                  if (phoneDialog == null) {
                      phoneDialog = new PhoneDialog(this);
                      phoneDialog.setClicklistener(this);
                      phoneDialog.setPhone(storeIn1.getJoyPartStore().getStoreMobile());
                  }
                  phoneDialog.show();
              }
                break;
        }
    }

    @Override
    public void ok() {
        // ok is reached only through the dialog, which is shown only once storeIn1 is loaded and
        // has a number. The dialog is closed before the dialer starts.
        phoneDialog.dismiss();
        Utils.callPhone(storeIn1.getJoyPartStore().getStoreMobile(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ImmersionBar's state for this activity is released after the base class has finished its
        // own teardown.
        ImmersionBar.with(this).destroy();
    }
}
