/*
 * Runs a fuzzy search over the kind of result chosen in the spinner and lists the hits in a
 * multi-type RecyclerView. A query goes to the presenter when the keyboard's search action is
 * pressed or when OptionSearch calls getKeyword after the text changes. Each query carries the
 * current location, the user's sex and id, the keyword and searchType. Results arrive in sheach
 * and replace the list; a tap opens a store, person or group screen, and the button4 child asks
 * the presenter to follow a person. position, set by taps, tells focusSuccess and the EventBus
 * refresh which row's isFocus to update.
 */
package com.dralalix.juba.activity.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.PersonalCenterActivity;
import com.dralalix.juba.activity.group.adapter.SheachAdapter;
import com.dralalix.juba.activity.group.adapter.SheachMultipleItem;
import com.dralalix.juba.activity.group.contact.SearchContact;
import com.dralalix.juba.activity.group.impl.SearchPresenterImp;
import com.dralalix.juba.activity.group.model.SearchModel;
import com.dralalix.juba.activity.store.StoreInfoActivity;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.helper.OptionSearch;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity<SearchModel, SearchPresenterImp> implements TextView.OnEditorActionListener, AdapterView.OnItemSelectedListener, OptionSearch.IFinishListener, SearchContact.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

  @BindView(R.id.nice_spinner)
  NiceSpinner niceSpinner;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;
  @BindView(R.id.rl_bar)
  RelativeLayout toolbar;
  private OptionSearch optionSearch;

  /**
   * "1", "2" and "3" match spinner entries 0, 1 and 2; the default "1" matches the entry shown
   * first.
   */
  private String searchType = "1";//商家
  private SheachAdapter sheachAdapter;
  /**
   * The same list object is handed to the adapter and refilled in place by sheach.
   */
  private List<SheachMultipleItem> list = new ArrayList<>();
  /**
   * Row of the last item tap or button4 tap, read later by focusSuccess and refresh.
   */
  private int position;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_sheach;
  }

  @Override
  protected BaseView getView() {
    return this;
  }

  @Override
  protected void onInitView(Bundle savedInstanceState) {

    // Registered here and unregistered in onDestroy so refresh receives follow-status events only
    // while the screen exists.
    EventBus.getDefault().register(this);

    showSoftInputFromWindow(this, etSearch);

    etSearch.setOnEditorActionListener(this);

    LinkedList<String> data = new LinkedList<>(Arrays.asList("商家", "玩友", "团购"));
    niceSpinner.attachDataSource(data);
    niceSpinner.setOnItemSelectedListener(this);
    // The handler is built on the calling thread, so OptionSearch gets that thread's looper.
    optionSearch = new OptionSearch(new Handler().getLooper());
    optionSearch.setListener(this);

    // Added after optionSearch is created, because afterTextChanged calls into it.
    etSearch.addTextChangedListener(mSearchWatch);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    sheachAdapter = new SheachAdapter(list);
    recyclerView.setAdapter(sheachAdapter);
    sheachAdapter.setOnItemClickListener(this);
    sheachAdapter.setOnItemChildClickListener(this);

  }

  @Override
  protected void initBar() {
    ImmersionBar mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
    mImmersionBar.titleBar(toolbar);
    mImmersionBar.init();
  }

  /**
   * 点击键盘搜索
   */
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the search action sends a query, and a keyword that is blank after trimming sends
    // nothing; the method returns false every time, so the event is never reported as consumed.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      String keyWord = etSearch.getText().toString().trim();
      if (!TextUtils.isEmpty(keyWord)) {
        // The sex value is turned into a string by appending an empty string.
        mPresenter.getFuzzySearchList(Location.getInstance().getDimension(), Location.getInstance().getLongitude(), UserInfo.getInstance().getUserInfo().getSex() + "", keyWord, searchType, UserInfo.getInstance().getUserInfo().getId());
      }
    }
    return false;
  }


  /**
   * 软键盘弹出
   */
  public static void showSoftInputFromWindow(Activity activity, EditText editText) {
    // Focus in touch mode is enabled first, since requestFocus on a view without it does not take
    // focus in touch mode.
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    editText.requestFocus();
    // ALWAYS_VISIBLE asks the window to show the keyboard whenever it gains focus.
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
  }

  /**
   * 下拉点击
   */
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Changing the type affects only the next query; the rows already shown stay as they are.
    switch (position) {
      case 0:
        searchType = "1";//查询商家
        break;
      case 1:
        searchType = "2";//查询玩友
        break;
      case 2:
        searchType = "3";//查询团购
        break;
      default:
        break;
    }

  }


  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  @Override
  public void getKeyword(String keyword) {
    // An empty keyword, for example after clearing the box, sends no query, and the old results
    // stay listed.
    if (!TextUtils.isEmpty(keyword)) {
      mPresenter.getFuzzySearchList(Location.getInstance().getDimension(), Location.getInstance().getLongitude(), UserInfo.getInstance().getUserInfo().getSex() + "", keyword, searchType, UserInfo.getInstance().getUserInfo().getId());
    }
  }

  @Override
  public void sheach(List<SheachMultipleItem> list) {
    // Clearing and refilling keeps the same list object that the adapter and the position lookups
    // use.
    this.list.clear();
    this.list.addAll(list);
    sheachAdapter.setNewData(this.list);
  }

  @Override
  public void focusSuccess() {
    // Marks the row saved by onItemChildClick as followed, so position must still point at that
    // row when the presenter reports success.
    SheachMultipleItem item = list.get(position);
    item.getData().put("isFocus", "1");
    list.set(position, item);
    sheachAdapter.setNewData(list);
  }


  @Override
  public void showErrorWithStatus(String msg) {

    ToastUtils.showToast(this, msg);

  }


  private TextWatcher mSearchWatch = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      String key = editable.toString().trim();
      optionSearch.optionSearch(key);
    }

  };


  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    this.position = position;
    // The item type is compared as a string against "1", "2" and "3", the same codes as
    // searchType.
    switch (String.valueOf(list.get(position).getItemType())) {
      case "1"://去商家详情
        Intent intent = new Intent(this, StoreInfoActivity.class);
        intent.putExtra("storeNo", (String) list.get(position).getData().get("storeNo"));
        startActivity(intent);
        break;
      case "2"://个人中心
        Intent intent1 = new Intent(this, PersonalCenterActivity.class);
        // id and isFocus are stored as strings in the row's map and parsed here; isFocus "1"
        // passes true, any other number such as "0" passes false.
        intent1.putExtra("userId", Integer.parseInt((String) list.get(position).getData().get("id")));
        if (Integer.parseInt((String) list.get(position).getData().get("isFocus"))== 1) {
          intent1.putExtra("isFocus", true);//已关注
        } else {
          intent1.putExtra("isFocus", false);//未关注
        }
        startActivity(intent1);
        break;
      case "3"://去团购详情
        Intent intent2 = new Intent(this, GroupBuyingActivity.class);
        // The group id is likewise parsed from its string form before it is put in the intent.
        intent2.putExtra("id", Integer.parseInt((String) list.get(position).getData().get("id")));
        startActivity(intent2);
        break;
      default:
        break;

    }

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refresh(MessageEvent event) {
    if (event != null) {
      // Only "foucsstatus" messages are handled: content "0" sets the row at position to not
      // followed, any other content sets it to followed.
      if ("foucsstatus".equals(event.getMessage())) {
        if ("0".equals(event.getContent())) {
          SheachMultipleItem item = list.get(position);
          item.getData().put("isFocus", "0");
          list.set(position, item);
          sheachAdapter.setNewData(list);
        } else {
          SheachMultipleItem item = list.get(position);
          item.getData().put("isFocus", "1");
          list.set(position, item);
          sheachAdapter.setNewData(list);
        }
      }

    }
  }

  @OnClick(R.id.tv_cancel)
  public void onViewClicked() {
    // The keyboard is hidden only when a focused view with a window token exists; the screen
    // finishes either way.
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null && imm.isActive()) {
      if (null != getCurrentFocus()) {
        if (null != getCurrentFocus().getWindowToken())
          imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
    finish();
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.button4://关注
        this.position = position;
        // position is saved before the request so focusSuccess can update that row; a row whose
        // isFocus is already 1 sends nothing.
        if (Integer.parseInt((String) list.get(position).getData().get("isFocus")) != 1) {
          mPresenter.focus(Integer.parseInt((String) list.get(position).getData().get("id")));
        }


        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistered after super.onDestroy so EventBus stops delivering to this instance, and the
    // ImmersionBar state for this activity is released.
    EventBus.getDefault().unregister(this);
    ImmersionBar.with(this).destroy();
  }
}
