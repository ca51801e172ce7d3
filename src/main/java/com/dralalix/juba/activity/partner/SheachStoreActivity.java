/*
 * A store search screen that asks the presenter for stores near the current location and shows the
 * results in a list. On start it sends one request with an empty keyword. Later requests come from
 * two places: the IME search action, and the keyword that OptionSearch reports back through
 * getKeyword after each text change. Each request uses the storeType chosen in the toolbar menu at
 * that moment. A successful result arrives in sheachScuess, which keeps the list for row taps.
 * Tapping a row posts that store entry on the default EventBus and closes the screen.
 */
package com.dralalix.juba.activity.partner;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.partner.adpater.SheachStoreAdapter;
import com.dralalix.juba.activity.partner.contact.SheachStoreContact;
import com.dralalix.juba.activity.partner.impl.SheachStorePresenterIpm;
import com.dralalix.juba.activity.partner.model.SheachStoreModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.StoreList;
import com.dralalix.juba.helper.OptionSearch;
import com.dralalix.juba.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SheachStoreActivity extends BaseActivity<SheachStoreModel, SheachStorePresenterIpm>
        implements Toolbar.OnMenuItemClickListener, TextView.OnEditorActionListener,
        OptionSearch.IFinishListener, SheachStoreContact.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.et_sheach)
    EditText etSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private OptionSearch optionSearch;
    private SheachStoreAdapter sheachStoreAdapter;
    private StoreList storeList;
    /**
     * Unset until a menu item is picked, so requests made before that pass null as the type.
     */
    private String storeType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sheach_store;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        toolbar.setOverflowIcon(getResources().getDrawable(R.mipmap.select_icon)); //设置右边的图标
        toolbar.inflateMenu(R.menu.menu_toolbar);//设置右上角的填充菜单
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                closeKeyboard();
                finish();
            }
        });

        // The handler's looper is that of the thread running onInitView, so OptionSearch delivers
        // its callbacks on that thread.
        optionSearch = new OptionSearch(new Handler().getLooper());
        optionSearch.setListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(mSearchWatch);
        sheachStoreAdapter = new SheachStoreAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(sheachStoreAdapter);
        sheachStoreAdapter.setOnItemClickListener(this);
        // This first load uses an empty keyword, so the list is filled by location before anything
        // is typed.
        mPresenter.getStoreList(Location.getInstance().getDimension(),Location.getInstance().getLongitude(),
                "",storeType);
    }

    @Override
    protected void initBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.titleBar(toolbar);
        mImmersionBar.init();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case R.id.toolbar_action1:
                // The menu only records the type. The list is not reloaded here, and the new type
                // takes effect with the next keyword request.
                storeType = "1";
                break;
            case R.id.toolbar_action2:
                storeType = "2";
                break;
            case R.id.toolbar_action3:
                storeType = "";
                break;
        }

        return true;
    }

    private TextWatcher mSearchWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed before it goes to OptionSearch. Empty results are filtered out
            // later in getKeyword.
            optionSearch.optionSearch(s.toString().trim());
        }

    };

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action starts a request, and an empty or all-space keyword is ignored.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            String keyWord = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(keyWord)) {
                mPresenter.getStoreList(Location.getInstance().getDimension(),Location.getInstance().getLongitude(),
                        keyWord,storeType);
            }
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }

    @Override
    public void getKeyword(String keyWord) {
        if (!TextUtils.isEmpty(keyWord)) {
            mPresenter.getStoreList(Location.getInstance().getDimension(),Location.getInstance().getLongitude(),
                    keyWord,storeType);
        }
    }

    @Override
    public void sheachScuess(StoreList storeList) {
        // Stored so onItemClick can map a row position back to the same list that was handed to
        // the adapter.
        this.storeList = storeList;
        sheachStoreAdapter.setNewData(storeList.getDataList());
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
        // The position indexes the list from the latest result, which is the same list the adapter
        // shows.
        EventBus.getDefault().post(storeList.getDataList().get(position));
        closeKeyboard();
        finish();
    }

    /**
     * 隐藏键盘
     */
    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {// 关闭软键盘
            // Hiding needs the focused view's window token. With no focused view, the keyboard is
            // left as it is.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
