/*
 * Home page that takes one high-accuracy location fix, stores it in the shared Location, and loads
 * the home rows for that province and position through the presenter. The adapter's empty view
 * holds a loading animation and an error panel that retries the load on tap. A refresh button in a
 * row spins while the recommendation list reloads, and other row buttons open the group and
 * ranking screens. Becoming visible reloads the data when coordinates are already known.
 */
package com.dralalix.juba.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.GroupListActivity;
import com.dralalix.juba.activity.group.SearchActivity;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.RecommendList;
import com.dralalix.juba.fragment.adapter.HomeAdapter;
import com.dralalix.juba.fragment.adapter.HomeMultipleItem;
import com.dralalix.juba.fragment.contact.HomeContact;
import com.dralalix.juba.fragment.impl.HomePresenterImp;
import com.dralalix.juba.fragment.model.HomeModel;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeModel, HomePresenterImp> implements HomeContact.View, AMapLocationListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in lazyData and destroyed in onDestroyView.
     */
    public AMapLocationClient mLocationClient = null;
    public com.amap.api.location.AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    private List<HomeMultipleItem> homeData = new ArrayList<>();
    private HomeAdapter homeAdapter;
    private ImageView imageView;
    //当前定位省份
    private String city;
    /**
     * The refresh icon last tapped; set in onItemChildClick and stopped when the list or an error
     * arrives.
     */
    private ImageView img;
    private LinearLayout error;
    /**
     * Last location callback result, stored whether or not it succeeded.
     */
    private AMapLocation mapLocation;

    @Override
    protected void lazyData() {
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode: the client reports a single fix, and onLocationChanged restarts it after
        // a failure.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager makes the page visible before its view and presenter exist; lazyData loads then.
        if (isVisibleToUser && mPresenter != null) {
            // Skips loading until coordinates have been stored. city can still be null here,
            // when the coordinates come from an earlier fix than this fragment's.
            if (!TextUtils.isEmpty(Location.getInstance().getDimension()) && !TextUtils.isEmpty(Location.getInstance().getLongitude())) {
                mPresenter.getHomeData(city, Location.getInstance().getDimension(), Location.getInstance().getLongitude());
            }
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(getActivity(), mToolbar);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        View view=View.inflate(getContext(),R.layout.home_loading,null);
        imageView=view.findViewById(R.id.iv_image);
        error=view.findViewById(R.id.error);
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the loading state before retrying with the stored province and
                // coordinates.
                error.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                mPresenter.getHomeData(city, Location.getInstance().getDimension(), Location.getInstance().getLongitude());
            }
        });
        Glide.with(mActivity).asGif().load(R.mipmap.timg).into(imageView);
        homeAdapter = new HomeAdapter(homeData);
        // The adapter shows this loading view while there are no rows; showErrorWithStatus swaps
        // its spinner for the error panel.
        homeAdapter.setEmptyView(view);
        recyclerview.setAdapter(homeAdapter);
        homeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void homeData(List<HomeMultipleItem> list) {
        // Replaces all rows; once there are rows, the loading view is no longer shown.
        homeAdapter.setNewData(list);
    }

    @Override
    public void storeRecommendList(RecommendList recommendList) {
        homeAdapter.refreshList(recommendList.getDataList());
        // Lets the icon spin for two more seconds after the list has been applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                img.clearAnimation();
            }
        }, 2000);


    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(mContext, msg);
        // A failed refresh stops the refresh icon.
        if (img != null) {
            img.clearAnimation();
        }
        imageView.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a successful fix goes into the shared Location and sets city.
        mapLocation = aMapLocation;
        if (aMapLocation != null) {
            // An error code of 0 is a successful fix. Latitude is stored under dimension, and both
            // coordinates are stored as strings.
            if (aMapLocation.getErrorCode() == 0) {
                Location.getInstance().setDimension(aMapLocation.getLatitude() + "");
                Location.getInstance().setLongitude(aMapLocation.getLongitude() + "");
                Location.getInstance().setAoiName(aMapLocation.getAoiName());
                Location.getInstance().setCity(aMapLocation.getCity());
                city = aMapLocation.getProvince();
                mPresenter.getHomeData(city, aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "");
            } else {
                // Each failure stops the client and starts it again for another fix, so failures
                // repeat the request until one succeeds.
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 各个子view点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_refresh) {
            img = view.findViewById(R.id.iv_refresh);
            // One turn every 500 ms about the icon's centre, repeated without limit; it stops only
            // when clearAnimation runs.
            RotateAnimation animation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setFillAfter(false);
            animation.setStartOffset(0);
            img.startAnimation(animation);
            // The last stored fix, as the other loads take it: the rows can show before this
            // fragment's first callback arrives.
            mPresenter.getStoreRecommendList(city, Location.getInstance().getDimension(), Location.getInstance().getLongitude());
        } else if (view.getId() == R.id.rl_group) {
            startActivity(new Intent(getActivity(), GroupListActivity.class));
        } else if (view.getId() == R.id.tv_ranking) {
            startActivity(new Intent(getActivity(), ColonelRankingActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // lazyData builds a new client with the next view; this one stops and lets the fragment go.
        mLocationClient.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Bound to the search bar by the generated binding, which filters out rapid repeat clicks.
     */
    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}
