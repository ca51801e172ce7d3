/*
 * Lists nearby group orders that can be grabbed and lets the user claim one. The list loads from
 * the current Location city and coordinates on start, after every grab result, and on each
 * "grabsheet" MessageEvent from the default EventBus, which the activity joins in onInitView and
 * leaves in onDestroy. The grab button stores the row position and opens a confirm dialog; its
 * onAccess callback sends the grab request for that row, and grabGroupSuccess shows a success or
 * failure dialog built from the returned map. Tapping a row opens the group details with its id
 * and commission.
 */
package com.dralalix.juba.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.activity.partner.adpater.GrabSheetAdapter;
import com.dralalix.juba.activity.partner.contact.GrabSheetContact;
import com.dralalix.juba.activity.partner.impl.GrabSheetPresenterImp;
import com.dralalix.juba.activity.partner.model.GrabSheetModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.GrabList;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.dialog.GrabSheetDialog;
import com.dralalix.juba.dialog.GrabSheetStatusDialog;
import com.dralalix.juba.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrabSheetActivity extends BaseActivity<GrabSheetModel, GrabSheetPresenterImp> implements GrabSheetContact.View, BaseQuickAdapter.OnItemChildClickListener, GrabSheetDialog.GrabSheetListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private GrabSheetAdapter grabSheetAdapter;
    private GrabSheetDialog grabSheetDialog;
    /**
     * Holds the last list received; both click handlers index its group list by adapter position.
     */
    private GrabList grabList;
    /**
     * Holds the row chosen by the grab button until the confirm dialog's onAccess reads it.
     */
    private int position;
    private GrabSheetStatusDialog grabSheetStatusDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_sheet;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
    /**
     * Inflated once and attached only on the first result, so nothing empty-looking shows before
     * data arrives.
     */
    private View emptyView;
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.grab_sheet));
        EventBus.getDefault().register(this);
        emptyView = View.inflate(this, R.layout.older_null, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        grabSheetAdapter = new GrabSheetAdapter();
        grabSheetAdapter.setOnItemChildClickListener(this);
        grabSheetAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(grabSheetAdapter);
        mPresenter.getGrabList(Location.getInstance().getCity(),Location.getInstance().getDimension(),Location.getInstance().getLongitude());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEvent messageEvent){
        // Checks both the event and its message; events carrying other messages are ignored.
        if (messageEvent!=null&&"grabsheet".equals(messageEvent.getMessage())){
            mPresenter.getGrabList(Location.getInstance().getCity(), Location.getInstance().getDimension(), Location.getInstance().getLongitude());
        }
    }

    @Override
    public void grabList(GrabList grabList) {
        this.grabList = grabList;
        // The empty view is attached only once, on the first load; later loads reuse it.
        if (grabSheetAdapter.getEmptyView()==null){
            grabSheetAdapter.setEmptyView(emptyView);
        }
        grabSheetAdapter.setNewData(grabList.getGroupList());
    }

    @Override
    public void grabGroupSuccess(HashMap hashMap) {
        // A new status dialog is created for each grab result.
        grabSheetStatusDialog = new GrabSheetStatusDialog(this);
        // The map must hold a Boolean under grabSuccess; a missing key makes the cast unboxing
        // throw a NullPointerException.
        if ((boolean)hashMap.get("grabSuccess")){
            grabSheetStatusDialog.setImage(R.mipmap.grab_access);
            grabSheetStatusDialog.setTextStatus("恭喜您，抢单成功！");
            grabSheetStatusDialog.seTexttDesc((String) hashMap.get("desc"));

        }else{
            grabSheetStatusDialog.setImage(R.mipmap.grab_failed);
            grabSheetStatusDialog.setTextStatus("抱歉，抢单失败！");
            grabSheetStatusDialog.seTexttDesc((String) hashMap.get("desc"));

        }
        grabSheetStatusDialog.show();
         //同时刷新列表
        mPresenter.getGrabList(Location.getInstance().getCity(),Location.getInstance().getDimension(),Location.getInstance().getLongitude());

    }

    @Override
    public void showErrorWithStatus(String errorText) {
        ToastUtils.showToast(this,errorText);
    }
    //adapter 条目点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the grab button reacts; taps on other child views of the row do nothing here.
        if (view.getId() == R.id.bt_grab) {
            //抢单按钮
            this.position = position;
            grabSheetDialog = new GrabSheetDialog(this,this);
            grabSheetDialog.show();
        }
    }

    @Override
    public void onAccess() {

        grabSheetDialog.dismiss();
        // grabList is the last list handed to the adapter, so adapter positions index it
        // directly.
        mPresenter.grabGroup(grabList.getGroupList().get(position).getId());//发出 抢单请求
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // toPlainString returns the commission without exponent notation. For example, a value of
        // 1E+1 becomes "10" before it is put in the intent.
        String commissionPrice = grabList.getGroupList().get(position).getCommission().toPlainString();

        //跳转到结伴详情
        Intent intent = new Intent(this, GroupBuyingActivity.class);
        intent.putExtra("commission", commissionPrice);
        intent.putExtra("id", grabList.getGroupList().get(position).getId());
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register in onInitView; without it the bus would keep a reference to this
        // destroyed activity and keep delivering refresh events to it.
        EventBus.getDefault().unregister(this);

    }
}
