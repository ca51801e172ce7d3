/*
 * Displays one posted entry handed over by the caller: its time, text, location or distance,
 * picture grid, like count and comment count. The user can like or unlike it, open its comments,
 * or delete it when it is their own. Taps go to onViewClicked, which passes network work to the
 * presenter. The presenter answers through linkSuccess, unLikeSuccess, delTalkSuccess or
 * showErrorWithStatus. Each success updates the shared myMultipleItem data, redraws through
 * linkStatus where needed, and posts a MessageEvent with the entry id so other screens can follow.
 * A comment-count event from the bus keeps the comment label current while this screen is
 * registered.
 */
package com.dralalix.juba.activity.account;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.adapter.MyMultipleItem;
import com.dralalix.juba.activity.account.contact.GraphTheoryDetailsContact;
import com.dralalix.juba.activity.account.impl.GraphTheoryDetailsPresenterImp;
import com.dralalix.juba.activity.account.model.GraphTheoryDetailsModel;
import com.dralalix.juba.activity.comment.CommentActivity;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.dialog.DelGraphTheoryDialog;
import com.dralalix.juba.helper.GlideSimpleLoader;
import com.dralalix.juba.utils.StatusBarUtils;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;
import com.dralalix.juba.widget.MessagePicturesLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GraphTheoryDetails extends BaseActivity<GraphTheoryDetailsModel,GraphTheoryDetailsPresenterImp> implements MessagePicturesLayout.Callback,
        GraphTheoryDetailsContact.View,DelGraphTheoryDialog.DelGraphTheoryListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView27)
    TextView tvContent;
    @BindView(R.id.pictures)
    MessagePicturesLayout messagePicturesLayout;
    @BindView(R.id.textView28)
    TextView tvAdress;
    @BindView(R.id.textView29)
    TextView tvLink;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.textView30)
    TextView tvComment;

    private ImageWatcherHelper iwHelper;
    /**
     * Deserialized copy of the entry from the intent. Every displayed value and every like,
     * comment and delete request reads from it, and like results are written back into it.
     */
    private MyMultipleItem myMultipleItem;
    private DelGraphTheoryDialog delGraphTheoryDialog;

    /**
     * Owner id passed by the caller, -1 when absent. It is compared with the signed-in user's id
     * to decide whether the menu and the stored position are shown.
     */
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_graphtheory_details;
    }
    @Override
    protected BaseView getView() {
        return this;
    }
    @Override
    protected void initBar() {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        StatusBarUtils.setWindowStatusBarColor(GraphTheoryDetails.this,android.R.color.white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered here and unregistered in onDestroy, so refreshCommentNum receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        myMultipleItem = (MyMultipleItem) getIntent().getSerializableExtra("details");
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        userId = getIntent().getIntExtra("userId",-1);
        if (userId != UserInfo.getInstance().getUserInfo().getId()){
            ivMenu.setVisibility(View.GONE);
        }

        // createTime is a numeric string that is parsed to a long before formatting; a non-numeric
        // value would throw here.
        tvTitle.setText(Utils.getLongDateStrTime(Long.parseLong(myMultipleItem.getData().getCreateTime())));
        tvContent.setText(myMultipleItem.getData().getContent());
        // Your own entries show the saved position text; other users' entries show the distance
        // instead.
        if (userId == UserInfo.getInstance().getUserInfo().getId()){
            tvAdress.setText(myMultipleItem.getData().getPosition());
        }else {
            if (myMultipleItem.getData().getDistance() == null){
                tvAdress.setText("");
            }else {
                // Distances above 1000 are shown in kilometres with one decimal. For example, 1234
                // gives 1234/100 = 12.34, which rounds to 12, and dividing by 10 gives 1.2千米.
                // Values of 1000 and below stay in metres, such as 1000米.
                int distanceInt = Integer.valueOf(myMultipleItem.getData().getDistance());
                if (distanceInt > 1000){
                    double distance = Math.round(distanceInt / 100d) / 10d;
                    tvAdress.setText(distance + "千米");
                }else {
                    tvAdress.setText(distanceInt +"米");
                }
            }
        }
        linkStatus();
        // A zero count shows the placeholder word instead of 0. linkStatus follows the same
        // pattern.
        if (myMultipleItem.getData().getCommentNum() > 0){
            tvComment.setText(myMultipleItem.getData().getCommentNum()+"");
        }else {
            tvComment.setText("评论");
        }
        messagePicturesLayout.setCallback(this);
        // 初始化九宫格数据
        List<Uri> imageList = new ArrayList<>();
        for (String url : myMultipleItem.getData().getAlbums()) {
            imageList.add(Uri.parse(url));
        }
        // The same URI list is passed as both arguments.
        messagePicturesLayout.set(imageList, imageList);
    }
    /**
     * Redraws the like label from the current data: the count or the placeholder word, plus an
     * icon chosen by isIsLike. It runs at start-up and after each like change.
     */
    private void linkStatus(){
        if (myMultipleItem.getData().getLikeNum() > 0){
            tvLink.setText(myMultipleItem.getData().getLikeNum()+"");
        }else {
            tvLink.setText("点赞");
        }
        if (myMultipleItem.getData().isIsLike()){
            Drawable drawable=getResources().getDrawable(R.mipmap.normal_xin);
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are first set
            // to its minimum size. Without this the icon would have empty bounds and would not
            // appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLink.setCompoundDrawables(drawable, null, null, null);
        }else {
            Drawable drawable=getResources().getDrawable(R.mipmap.personal_xin);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLink.setCompoundDrawables(drawable, null, null, null);
        }
    }
    @Override
    public void onThumbPictureClick(ImageView thumbView, SparseArray<ImageView> thumbViewsByUri, List<Uri> urlList) {
        iwHelper.show(thumbView, thumbViewsByUri, urlList);
    }

    @Override
    public void linkSuccess() {
        // Updates local state to match the server instead of fetching again: mark the entry liked,
        // add one, redraw, then tell other screens the id.
        myMultipleItem.getData().setIsLike(true);
        myMultipleItem.getData().setLikeNum(myMultipleItem.getData().getLikeNum() + 1);
        linkStatus();
        EventBus.getDefault().post(new MessageEvent("linkstatus", myMultipleItem.getData().getId() + ""));
    }

    @Override
    public void unLikeSuccess() {
        // Mirror of linkSuccess: clears the liked flag and subtracts one.
        myMultipleItem.getData().setIsLike(false);
        myMultipleItem.getData().setLikeNum(myMultipleItem.getData().getLikeNum() - 1);
        linkStatus();
        EventBus.getDefault().post(new MessageEvent("unlinkstatus", myMultipleItem.getData().getId() + ""));
    }

    @Override
    public void delTalkSuccess() {
        // The event is posted before finishing so listeners can drop the deleted entry.
        EventBus.getDefault().post(new MessageEvent("deletegraph", myMultipleItem.getData().getId() + ""));
        finish();
    }

    @Override
    public void showErrorWithStatus(String message) {
        ToastUtils.showToast(this,message);
    }

    @OnClick({R.id.iv_menu,R.id.textView29,R.id.textView30})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                // The dialog is built on the first tap and reused for later taps.
                if (delGraphTheoryDialog == null){
                    delGraphTheoryDialog = new DelGraphTheoryDialog(this,GraphTheoryDetails.this);
                    delGraphTheoryDialog.show();
                }else {
                    delGraphTheoryDialog.show();
                }
                break;
            case R.id.textView29:
                // Tapping the like label toggles the state: the current liked flag decides between
                // an unlike and a like request. The label changes only when the presenter reports
                // success.
                if (myMultipleItem.getData().isIsLike()){
                    mPresenter.unLike(myMultipleItem.getData().getId());
                }else {
                    mPresenter.like(myMultipleItem.getData().getId());
                }
                break;
            case R.id.textView30:
                // Passes the id and the current count to the comment screen. A later commentNum
                // event updates this screen through refreshCommentNum.
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("talkId",myMultipleItem.getData().getId());
                intent.putExtra("commentNum",myMultipleItem.getData().getCommentNum());
                startActivity(intent);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentNum(MessageEvent event){
        // Only the commentNum message is handled. Its content must be an integer string; it
        // replaces the stored count and is shown even when zero.
        if (event == null) return;
        if ("commentNum".equals(event.getMessage())){
            myMultipleItem.getData().setCommentNum(Integer.parseInt(event.getContent()));
            tvComment.setText(myMultipleItem.getData().getCommentNum()+"");
        }
    }

    @Override
    public void deleteGraphTheory() {
        mPresenter.getDeltalk(myMultipleItem.getData().getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
