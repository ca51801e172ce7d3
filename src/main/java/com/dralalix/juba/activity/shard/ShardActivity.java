/*
 * Shows the current user's share page in an AgentWeb view and exposes an AndroidInterface to it
 * under the name invites. When the page calls backToAndroid, callback moves to the UI thread,
 * opens the OnekeyShare dialog and reports the share task to the server. The JSON argument from
 * the page is never read, so any call from the page starts both steps.
 */
package com.dralalix.juba.activity.shard;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.AgentWeb;
import com.dralalix.juba.R;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.PostBody;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class ShardActivity extends BaseActivity implements OnCallBack{
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.shard));
        // The page address carries the user's account as the uid query value, read from UserInfo
        // when the screen is built.
        AgentWeb mAgentWeb = AgentWeb.with(this).setAgentWebParent(llView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().createAgentWeb().ready()
                .go("http://www.share-portal.example/Share/index.html?uid="+ UserInfo.getInstance().getUserInfo().getUserAccount());
        // Pages reach the bridge as the JavaScript object invites, and this activity is the
        // OnCallBack that receives the calls.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("invites",new AndroidInterface(mAgentWeb,this,this));
    }

    @Override
    public void callback(String json) {
         // JavaScript interface calls arrive off the main thread, so the share dialog is opened
         // from the UI thread.
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 shard();
                 // Already on the UI thread here, so the runOnUiThread inside getActivityCallBack
                 // runs its body immediately.
                 getActivityCallBack();
             }
         });
    }

    //上报分享任务
    public void getActivityCallBack(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fixed report with taskType 1 and type 3. It takes the user id from User, a
                // different singleton from the UserInfo that supplies the account for the share
                // links.
                JSONObject json = new JSONObject();
                json.put("userId", User.getInstance().getId());
                json.put("taskType", 1);
                json.put("type", 3);
                NetworkService.getInstance().getApiService().getActivityCallBack(new PostBody(json))
                        .compose(RxHelper.handleResult())
                        .subscribe(new BaseSubscriber<Optional>(ShardActivity.this,false) {
                            @Override
                            protected void next(Optional data) {

                            }

                            @Override
                            protected void error(String msg) {

                            }
                            @Override
                            protected void subscribe(Disposable d) {

                            }
                        });
            }
        });


    }

    private void shard() {
        // The title link, share link and site link all point at the same share page with the
        // user's account as uid. The title, text, image and site name are fixed values.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("喵部落");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://www.share-portal.example/Share/share.html?uid="+UserInfo.getInstance().getUserInfo().getUserAccount());
        // text是分享文本
        oks.setText("兴不尽，夜不落");
        //分享网络图片路径
        oks.setImageUrl("http://cloud.image-store.example/group1/M00/00/09/CgICoFw0CzWASnJZAAAZvuXUDlY734.png");
        // url是分享链接
        oks.setUrl("http://www.share-portal.example/Share/share.html?uid="+UserInfo.getInstance().getUserInfo().getUserAccount());
        // site是分享此内容的网站名称
        oks.setSite("喵部落");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.share-portal.example/Share/share.html?uid="+UserInfo.getInstance().getUserInfo().getUserAccount());
        // 启动分享GUI
        oks.show(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shard;
    }

    @Override
    protected BaseView getView() {
        // No BaseView is supplied for this screen.
        return null;
    }
}
