/*
 * Runs the search presenter. The fuzzy search returns a map whose "list" holds hit maps, and each
 * hit is wrapped in a SheachMultipleItem; the focus call only signals success. Both calls build
 * their PostBody through the model, send it through NetworkService and route failures to
 * showErrorWithStatus. The search type picks the view type, so all items of one response share it.
 */
package com.dralalix.juba.activity.group.impl;

import com.dralalix.juba.activity.group.adapter.SheachMultipleItem;
import com.dralalix.juba.activity.group.contact.SearchContact;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchPresenterImp extends SearchContact.abstractSheachPresenter{
    /**
     * The type of the latest search. next() reads the argument instead, so results that come back
     * after a newer search has started keep the type they were asked with.
     */
    private  String type;
    @Override
    public void getFuzzySearchList(String latitude, String longitude, String gender, String keyword, String type, int userId) {
         this.type=type;
        NetworkService.getInstance().getApiService().fuzzySearchList(mModel.getFuzzySearchListModel(latitude,longitude,gender,keyword,type,userId)).compose(RxHelper.<Optional>handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,false) {
            @Override
            protected void error(String msg) {
                mView.showErrorWithStatus(msg);
            }

            @Override
            protected void next(Optional optional) {
                // The result is read as a generic map: hits sit under the "list" key, and each hit
                // stays a raw map inside its item.
                Map<String,Object> map= (Map<String, Object>) optional.get();
                List<Map<String,Object>> hitList= (List<Map<String, Object>>) map.get("list");
                List<SheachMultipleItem> sheachMultipleItemList=new ArrayList<>();
                // A missing "list" key and an empty list end the same way, with an empty non-null
                // list; in every branch sheach is called exactly once.
                if (hitList!=null){
                    if (hitList.size()>0){
                            // item view type follows the search type
                            for (Map<String,Object> hit:hitList){
                                // Example: type "2" with three hits gives three items of view type
                                // 2; any type other than "1" or "2", such as "5", gives view type
                                // 3.
                                if (type.equals("1")){
                                    SheachMultipleItem  sheachMultipleItem=new SheachMultipleItem(1,hit);
                                    sheachMultipleItemList.add(sheachMultipleItem);
                                }else if (type.equals("2")){
                                    SheachMultipleItem  sheachMultipleItem=new SheachMultipleItem(2,hit);
                                    sheachMultipleItemList.add(sheachMultipleItem);
                                }else {
                                    SheachMultipleItem  sheachMultipleItem=new SheachMultipleItem(3,hit);
                                    sheachMultipleItemList.add(sheachMultipleItem);
                                }
                            }
                            // The list goes to the view once, after the loop has wrapped every
                            // hit.
                            mView.sheach(sheachMultipleItemList);
                    }else{//空数据
                        mView.sheach(sheachMultipleItemList);
                    }
                }else{//空数据
                    mView.sheach(sheachMultipleItemList);
                }
            }

            @Override
            protected void subscribe(Disposable d) {
                // Registered through addSubscribe, as in the other calls.
                addSubscribe(d);
            }
        });
    }

    @Override
    public void focus(int userId) {
        // The response body is ignored; any successful result just triggers focusSuccess.
        NetworkService.getInstance().getApiService().focus(mModel.getFocusModel(userId)).compose(RxHelper.<Optional>handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,false) {

            @Override
            protected void error(String msg) {
                mView.showErrorWithStatus(msg);
            }

            @Override
            protected void next(Optional optional) {
                mView.focusSuccess();
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }


}
