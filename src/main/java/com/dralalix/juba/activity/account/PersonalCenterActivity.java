/*
 * Shows one user's profile page. On creation it reads the user id from the intent, builds two
 * tabbed fragments for that user and asks the presenter for the profile. pageBean then fills the
 * header, avatar and banner. Pull-to-refresh and several EventBus messages either fetch the
 * profile again or patch single fields. The refresh and scroll listeners share mOffset and
 * mScrollY to fade the toolbar and button bar and to shift the banner. The menu opens an editor
 * for the signed-in user's own profile; for anyone else it opens a page that carries the follow
 * state.
 */
package com.dralalix.juba.activity.account;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.contact.PersonalCenterContact;
import com.dralalix.juba.activity.account.fragment.PersonalActivityFragment;
import com.dralalix.juba.activity.account.fragment.PersonalGraphFragment;
import com.dralalix.juba.activity.account.impl.PersonalCenterPresenterImp;
import com.dralalix.juba.activity.account.model.PersonalCenterModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.PageBean;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.helper.GlideImageLoader;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.widget.CircleImageView;
import com.dralalix.juba.widget.HeaderScrollHelper;
import com.dralalix.juba.widget.HeaderScrollView;
import com.dralalix.juba.widget.NoScrollViewPagerPersonal;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * desc    : 个人中心页
 * </pre>
 */

public class PersonalCenterActivity extends BaseActivity<PersonalCenterModel, PersonalCenterPresenterImp> implements PersonalCenterContact.View, HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager)
    NoScrollViewPagerPersonal viewPager;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.view_hover)
    HeaderScrollView headerScrollView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;//刷新
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBar;
    @BindView(R.id.parallax)
    Banner parallax;//轮播图
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.toolbar_avatar)
    CircleImageView avatar;//个人头像
    @BindView(R.id.rl_focus)
    RelativeLayout rlFocus;//未关注状态

    private CircleImageView iconImage;//顶部个人头像
    private TextView tvFansNum;//粉丝数
    private TextView tvAutograph;//个性签名
    private TextView nickName;//昵称
    private TextView tvId;//ID号
    private TextView tvSex;//性别
    private TextView tvAge;//年龄
    private LinearLayout llAge;//年龄背景
    private ImageView iv_qq;//qq认证
    private ImageView iv_wx;//微信认证
    private ImageView iv_zfb;//支付宝认证
    private int userId;//用户id
    /**
     * mOffset is half the refresh header's pull distance, and mScrollY is the header scroll
     * clamped to 0..h. The banner's translation is mOffset minus mScrollY.
     */
    private int mOffset = 0;
    private int mScrollY = 0;
    private ArrayList<String> url = new ArrayList<>();//轮播图
    /**
     * Set to "onRefresh" on the first pull and never reset. After one pull, every later profile
     * reply or error also closes the refresh indicator.
     */
    private String refresh = "";//控制刷新状态
    /**
     * False when the profile reports focusStatus 3 or a "0" follow event arrives. It is passed on
     * to MoreActivity.
     */
    private boolean isFocus;//关注状态
    private TalkList talkList1;
    private PageBean personal;//个人资料
    private int position;
    /**
     * getScrollableView dereferences this, so it must be set before the header scroll view asks
     * for its scrollable view.
     */
    private PersonalCenterListener mPersonalCenterListener;

    public void setPersonalCenterListener(PersonalCenterListener personalCenterListener) {
        mPersonalCenterListener = personalCenterListener;
    }

    public interface PersonalCenterListener {
        RecyclerView getRecyclerView();
    }

    /**
     * Same order as the fragments added in onInitView; getPageTitle indexes this array by page
     * position.
     */
    private static String[] mTabTitle = {"图说", "活动"};

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        //注册事件订阅者
        EventBus.getDefault().register(this);
        initBar();
        // Falls back to -1 when the extra is missing, and that value still goes to both fragments
        // and the presenter, for example as the string "-1".
        userId =  getIntent().getIntExtra("userId", -1);
        fragments.add(PersonalGraphFragment.newInstance(userId));
        fragments.add(PersonalActivityFragment.newInstance(userId));
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        for (int i = 0; i < mTabTitle.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTabTitle[i]));
        }
        tabLayout.setTabIndicatorFullWidth(false);
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return mTabTitle[position];
            }
        };
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(mAdapter);
        // The header scroll view asks this activity, through getScrollableView, for the inner view
        // that scrolls under the header.
        headerScrollView.setCurrentScrollableContainer(this);
        llAge = findViewById(R.id.ll_age);
        nickName = findViewById(R.id.tv_nickname);
        tvAutograph = findViewById(R.id.tv_autograph);
        tvId = findViewById(R.id.textView10);
        tvFansNum = findViewById(R.id.textView11);
        tvSex = findViewById(R.id.tv_sex);
        tvAge = findViewById(R.id.tv_age);
        iconImage = findViewById(R.id.imageView5);
        iv_qq = findViewById(R.id.iv_qq);
        iv_wx = findViewById(R.id.iv_wx);
        //获取个人中心数据
        mPresenter.getPage("" + userId);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        refreshLayout.setEnableLoadMore(false);//禁止加载
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh = "onRefresh";

                //获取个人中心数据
                mPresenter.getPage("" + userId);
            }
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Halving the pull gives a parallax effect: a 200 px pull with mScrollY 40 moves
                // the banner down 100 − 40 = 60 px.
                mOffset = offset / 2;
                if (parallax != null && toolbar != null) {
                    parallax.setTranslationY(mOffset - mScrollY);
                    // The toolbar fades as the header is pulled, for example percent 0.5 gives
                    // alpha 0.5. The min keeps alpha at 0 rather than negative when over-dragging
                    // past 100%.
                    toolbar.setAlpha(1 - Math.min(percent, 1));
                }
            }
        });
        headerScrollView.setOnScrollListener(new HeaderScrollView.OnScrollListener() {
            private int lastScrollY = 0;
            // h is the scroll distance, 170 dp, over which the bars fade in. color is the primary
            // colour with its alpha byte cleared so an alpha can be OR-ed in.
            private int h = DensityUtil.dp2px(170);
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary) & 0x00ffffff;

            @Override
            public void onScroll(int scrollY, int oldScrollY) {
                // Updates happen only while the previous position was below h. The last update
                // clamps to h, so the bars stay fully opaque once the header has scrolled past it.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    buttonBar.setAlpha(1f * mScrollY / h);
                    // Shift binds looser than * and /, so the alpha byte (255 * mScrollY / h) is
                    // computed first and moved into the top byte. For example, h 510 and mScrollY
                    // 255 give alpha 127 over the primary colour.
                    toolbar.setBackgroundColor(255 * mScrollY / h << 24 | color);
                    parallax.setTranslationY(mOffset - mScrollY);
                }
                lastScrollY = scrollY;
            }
        });

        // Start fully transparent to match scroll position 0 before any scroll event arrives.
        buttonBar.setAlpha(0);
        toolbar.setBackgroundColor(0);
    }

    @Override
    protected void initBar() {
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .transparentStatusBar()  //透明状态栏
                .init();
    }

    @Override
    public void talkList(TalkList talkList) {

    }

    @Override
    public void pageBean(PageBean pageBean) {

        // A focusStatus of 3 means not followed and shows the follow button. Any other value
        // counts as followed.
        if (pageBean.getFocusStatus() == 3) {
            rlFocus.setVisibility(View.VISIBLE);
            isFocus = false;
        } else {
            isFocus = true;
        }
        if (refresh.equals("onRefresh")) {
            // The indicator closes after a 1000 ms delay.
            refreshLayout.finishRefresh(1000);
        }
        personal = pageBean;
        //轮播图清空
        url.clear();
        if (!TextUtils.isEmpty(pageBean.getNickname())) {
            nickName.setText(pageBean.getNickname());
            title.setText(pageBean.getNickname());
        }
        if (!TextUtils.isEmpty(pageBean.getSignContent())) {
            tvAutograph.setText(pageBean.getSignContent());
        }

        tvId.setText("ID:" + pageBean.getUserAccount());
        tvFansNum.setText(pageBean.getFansNum() + " 粉丝");
        if (!TextUtils.isEmpty(pageBean.getAge())) {
            tvAge.setText("" + pageBean.getAge());
        }
        //判断是否是qq认证
        if (pageBean.getBindQQ()) {
            iv_qq.setVisibility(View.VISIBLE);
        }
        //微信是否认证
        if (pageBean.getBindWeixin()) {
            iv_wx.setVisibility(View.VISIBLE);
        }
        //判断性别
        if (pageBean.getSex() == 1) {
            tvSex.setText("♂");
            llAge.setBackground(getResources().getDrawable(R.drawable.shape_blue_btn));
        } else {
            tvSex.setText("♀");
            llAge.setBackground(getResources().getDrawable(R.drawable.shape_pink_btn));
        }
        if (!TextUtils.isEmpty(pageBean.getIcon())) {

            Glide.with(this).load(pageBean.getIcon()).into(avatar);
            Glide.with(this).load(pageBean.getIcon()).into(iconImage);
        }
        //轮播图加载
        for (PageBean.UserInfoAlbumsBean albumsBean : pageBean.getUserInfoAlbums()) {
            url.add(albumsBean.getImageUrl());
        }

        parallax.setImageLoader(new GlideImageLoader())
                .setImages(url)
                .setDelayTime(3000)
                .start();
    }

    @Override
    public void focusSuccess() {
        isFocus = true;
        rlFocus.setVisibility(View.GONE);
        //发通知首页关注状态改变
        EventBus.getDefault().post(new MessageEvent("foucsstatus", "1"));
    }

    @Override
    public void showErrorWithStatus(String error) {
        ToastUtils.showToast(this, error);
        // The pending refresh is closed at once on failure, with no delay.
        if (refresh.equals("onRefresh")) {
            refreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.iv_menu, R.id.rl_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                // Both pages take the profile, so the menu waits for it to arrive.
                if (personal == null) {
                    break;
                }
                //跳转到更多或编辑资料页面
                if (userId == UserInfo.getInstance().getUserInfo().getId()) {
                    Intent intent = new Intent(this, EditingMaterialsActivity.class);
                    intent.putExtra("personal", personal);
                    intent.putStringArrayListExtra("url", url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MoreActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("isFocus", isFocus);
                    intent.putExtra("name", personal.getNickname());
                    startActivity(intent);
                }

                break;

            case R.id.rl_focus:
                //关注用户
                mPresenter.focus(userId);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent message) {
        if (message != null) {
            if ("nick_name".equals(message.getMessage())) {
                nickName.setText(message.getContent());
            } else if ("autograph".equals(message.getMessage())) {
                tvAutograph.setText(message.getContent());
            } else if ("backimage".equals(message.getMessage())) {
                //获取个人中心数据
                mPresenter.getPage("" + userId);
            } else if ("uploadicon".equals(message.getMessage())) {
                //更换头像
                Glide.with(this).load(message.getContent()).into(avatar);
                Glide.with(this).load(message.getContent()).into(iconImage);
            }else if ("foucsstatus".equals(message.getMessage())) {
                // Only "0", meaning unfollowed, is handled; the button reappears and isFocus drops
                // to false.
                if("0".equals( message.getContent())){
                    isFocus = false;
                    rlFocus.setVisibility(View.VISIBLE);
                }
            } else if ("remark_name".equals(message.getMessage())) {
                //更换备注名
                nickName.setText(message.getContent());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
    }

    @Override
    public View getScrollableView() {
        // Delegates to whichever listener was registered last through setPersonalCenterListener.
        return mPersonalCenterListener.getRecyclerView();
    }
}
