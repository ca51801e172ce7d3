/*
 * Loads the home screen in two chained requests, first the home data and then the store
 * recommendations, and combines both into the ordered row list that HomeAdapter shows: banner,
 * group purchases, recommendations. The home data is kept in a field between the two steps,
 * because the final subscriber only receives the second response. A separate method reloads the
 * recommendations alone for the view's storeRecommendList callback.
 */
package com.dralalix.juba.fragment.impl;

import com.dralalix.juba.bean.HomeData;
import com.dralalix.juba.bean.RecommendList;
import com.dralalix.juba.fragment.adapter.HomeMultipleItem;
import com.dralalix.juba.fragment.contact.HomeContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.HttpRequest;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterImp extends HomeContact.abstractHomePresenter {

    /**
     * Written in the flatMap step and read in next, so next builds its rows from whichever home
     * data was stored last.
     */
    private HomeData homeData;

    @Override
    public void getHomeData(final String city, final String dimension, final String longitude) {
        NetworkService.getInstance()
                .getApiService()
                .getHomeData(mModel.getHomeDataModel(dimension, longitude))
                .compose(RxHelper.<HomeData>handleResult())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Optional<HomeData>, ObservableSource<HttpRequest<RecommendList>>>() {
                    // Runs on the io scheduler because of the observeOn above. The recommendation
                    // request it returns starts only after the first response has been unwrapped
                    // successfully.
                    @Override
                    public ObservableSource<HttpRequest<RecommendList>> apply(Optional<HomeData> optional) throws Exception {
                        // A failure in either request ends the chain before next runs, so a
                        // partial row list is never built.
                        homeData = optional.get();//保留首页数据
                        return NetworkService.getInstance()
                                .getApiService()
                                .getStoreRecommendList(mModel.getStoreRecommendList(city, dimension, longitude));
                    }
                })
                .compose(RxHelper.<RecommendList>handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional o) {

                        RecommendList recommendList = (RecommendList) o.get();//商家推荐列表数据
                        List<HomeMultipleItem> homeMultipleItems = new ArrayList<>();
                        // The banner and group rows share homeData: HomeAdapter reads
                        // getBannerList from one and getGroupPurchList from the other.
                        homeMultipleItems.add(new HomeMultipleItem(HomeMultipleItem.BANNER_TYPE, homeData));
                        homeMultipleItems.add(new HomeMultipleItem(HomeMultipleItem.ITEM_TYPE_TWO, homeData));
                        // The type-three row gets a fresh HomeData that holds only the
                        // recommendation list, because HomeAdapter reads that row's getDataList.
                        HomeData recommendData = new HomeData();
                        recommendData.setDataList(recommendList.getDataList());
                        homeMultipleItems.add(new HomeMultipleItem(HomeMultipleItem.ITEM_TYPE_THREE, recommendData));
                        mView.homeData(homeMultipleItems);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    /**
     * Reloads only the recommendation list and passes the raw RecommendList to the view without
     * rebuilding the home rows.
     */
    @Override
    public void getStoreRecommendList(String city, String dimension, String longitude) {
        NetworkService.getInstance()
                .getApiService()
                .getStoreRecommendList(mModel.getStoreRecommendList(city, dimension, longitude))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String message) {
                        mView.showErrorWithStatus(message);
                    }

                    @Override
                    protected void next(Optional o) {
                        mView.storeRecommendList((RecommendList) o.get());
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

}
