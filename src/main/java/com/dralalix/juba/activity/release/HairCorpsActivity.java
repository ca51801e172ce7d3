/*
 * Screen for publishing a group-purchase offer: the user enters a title and terms, picks a store
 * and a set meal, sets head counts and per-head prices for men and women, picks start and end
 * times, attaches up to nine images, and publishes through the presenter. Store and set meal
 * choices come back from other screens as EventBus events. The set meal's total price and the two
 * head counts give the price caps, and two text watchers keep each price field under its cap and
 * fill the other field with the rest of the total split over the other group. Picked images are
 * uploaded through the presenter with their grid index, and progress and imageUrl report back into
 * the grid and urlMap. An "again" extra pre-fills the form, images included, from an earlier
 * offer.
 */
package com.dralalix.juba.activity.release;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.adapter.EditingMultipleItem;
import com.dralalix.juba.activity.partner.SelectSetMealActivity;
import com.dralalix.juba.activity.partner.SheachStoreActivity;
import com.dralalix.juba.activity.partner.adpater.HairCorpsAdapter;
import com.dralalix.juba.activity.release.contact.HairCorpsContact;
import com.dralalix.juba.activity.release.impl.HairCorpsPresenterImp;
import com.dralalix.juba.activity.release.model.HairCorpsModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Again;
import com.dralalix.juba.bean.Image;
import com.dralalix.juba.bean.SetMeal;
import com.dralalix.juba.bean.StoreList;
import com.dralalix.juba.utils.StatusBarUtils;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;
import com.dralalix.juba.widget.MoneyFilter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布团购
 */
public class HairCorpsActivity extends BaseActivity<HairCorpsModel, HairCorpsPresenterImp>
        implements TakePhoto.TakeResultListener, InvokeListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, HairCorpsContact.View {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_setMeal)
    TextView tvSetMeal;
    @BindView(R.id.tv_manNum)
    TextView tvManNum;
    @BindView(R.id.tv_womenNum)
    TextView tvWomenNum;
    @BindView(R.id.et_manPrice)
    EditText etManPrice;
    @BindView(R.id.et_womentPrice)
    EditText etWomentPrice;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;


    /**
     * Start time of the offer in epoch milliseconds, set only together with tvCreateTime by the
     * start picker; null until then.
     */
    private Long createTime;
    /**
     * End time in epoch milliseconds, set with tvEndTime by the end picker, and cleared with it
     * when a later start leaves it less than a minute after the start.
     */
    private Long endTime;
    /**
     * Earlier offer read from the "again" extra; when it is non-null, onInitView pre-fills the
     * form from it.
     */
    private Again again;
    /**
     * Chosen store, from the storeInfo event or built from again; the set meal picker and
     * publishing both refuse to go on while it is null.
     */
    private StoreList.DataListBean dataListBean;
    /**
     * Chosen set meal, whose total price is the amount shared between the heads; storeInfo resets
     * it to null, because a new store needs a new meal.
     */
    private SetMeal.SetMealListBean setMealListBean;
    /**
     * Grid adapter fed from images; setNewData is given a sublist without the add tile once nine
     * images are shown.
     */
    private HairCorpsAdapter hairCorpsAdapter;
    private TakePhoto takePhoto;
    /**
     * Call parameters kept when the permission check answers WAIT, so onRequestPermissionsResult
     * can resume that call after the user answers.
     */
    private InvokeParam invokeParam;
    /**
     * Head counts start at five each; from a state with anyone in it, the reduce buttons never
     * bring both counts to zero, which keeps the divisions by the non-zero count possible.
     */
    private int manNum = 5;
    private int womenNum = 5;
    /**
     * Grid items: picked or loaded images (ITEM_TYPE_ONE) in order, followed by one add tile
     * (ITEM_TYPE_TWO), which sits last in this list even when it is hidden from the adapter.
     */
    private ArrayList<EditingMultipleItem> images = new ArrayList<>();
    /**
     * Uploaded image URLs keyed by grid position in images, filled as uploads finish through
     * imageUrl. Publishing reads the entries in key order, so keys have to stay equal to the grid
     * positions of the images.
     */
    private ArrayMap<Integer, String> urlMap = new ArrayMap<>();
    /**
     * How many more images may be picked, passed to onPickMultiple; it is 9 minus the image count,
     * for example 9 - 3 = 6 with three images.
     */
    private int limit = 9;

    /**
     * Per-head price caps checked by the watchers, recomputed as meal total divided by head count,
     * rounded up to cents, for example 100 / 3 = 33.34; being static, they are shared by all
     * instances and keep their last value after the screen closes.
     */
    private static Double manDefaultMaxLimit = 1000.00;//男人默认最高限额
    private static Double womanDefaultMaxLimit = 1000.00;//女人默认最高限额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hair_corps;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.white);
        again = (Again) getIntent().getSerializableExtra("again");
        // Registered here and unregistered in onDestroy; the store and set meal pickers deliver
        // their choices only while registered.
        EventBus.getDefault().register(this);
        // Watchers are attached before any pre-filling, so the setText calls below for again
        // already run through them.
        etManPrice.addTextChangedListener(manPriceTextWatcher);
        etWomentPrice.addTextChangedListener(womentPriceTextWatcher);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        // A fresh grid holds only the add tile.
        images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_TWO, null));
        hairCorpsAdapter = new HairCorpsAdapter(images);
        hairCorpsAdapter.setOnItemClickListener(this);
        hairCorpsAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(hairCorpsAdapter);
        // The TakePhoto instance is created through getTakePhoto, so permission checks go through
        // invoke, and it is given the saved state before any pick.
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);


        // Builds store and set meal beans from the earlier offer, so publishing and the price
        // splits work without opening the two pickers again.
        if(again != null){
            dataListBean = new StoreList.DataListBean();
            dataListBean.setStoreNo(again.getStoreNo());
            dataListBean.setStoreName(again.getStoreName());
            setMealListBean = new SetMeal.SetMealListBean();
            setMealListBean.setId(again.getSetMealId());
            setMealListBean.setName(again.getSetMealName());
            setMealListBean.setTotalPrice(again.getMarketPrice());
            etTitle.setText(again.getTitle());
            tvStore.setText(again.getStoreName());
            tvSetMeal.setText(again.getSetMealName());
            manNum = again.getManNum();
            womenNum = again.getWomenNum();
            tvManNum.setText(String.valueOf(manNum));
            tvWomenNum.setText(String.valueOf(womenNum));

            // Both price fields can be edited only while both groups have people; with one group
            // empty, its field is filled automatically.
            if(manNum != 0 && womenNum != 0){
                etManPrice.setEnabled(true);
                etWomentPrice.setEnabled(true);
            }

            // With no men, the women carry the whole total: for a total of 200 and 3 women the cap
            // is 66.67, written straight into the women's field.
            if(manNum == 0){
                womanDefaultMaxLimit = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP).doubleValue();
                etWomentPrice.setText(womanDefaultMaxLimit + "");
            }else{
                manDefaultMaxLimit = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP).doubleValue();
            }

            // Mirrors the step above: with no women, the whole total split over the men is written
            // into the men's field.
            if(womenNum == 0){
                etManPrice.setText(setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP).doubleValue() + "");
            }else{
                womanDefaultMaxLimit = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP).doubleValue();
            }

            // The add tile comes off, then each earlier URL becomes an image shown at full
            // progress (100) and is stored in urlMap under key i, which equals its grid index
            // because the grid held only the tile.
            images.remove(images.size() - 1);
            for (int i=0; i<again.getImages().size(); i++){
                urlMap.put(i, again.getImages().get(i));
                images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_ONE, new Image(again.getImages().get(i), again.getImages().get(i), 100)));
            }

            // The limit is taken before the tile goes back on; with nine images the list reaches
            // 10 and the adapter is shown the first nine only.
            limit = 9 - images.size();
            images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_TWO, null));
            if (images.size() == 10) {
                hairCorpsAdapter.setNewData(images.subList(0, images.size() - 1));
            } else {
                hairCorpsAdapter.setNewData(images);
            }
        }
    }

    @OnClick({R.id.tv_pub, R.id.iv_close, R.id.rl_endTime, R.id.rl_createTime, R.id.rl_selectStore,
            R.id.rl_setMeal, R.id.iv_manAdd, R.id.iv_manReduce, R.id.iv_womenAdd, R.id.iv_womenReduce})
    public void onViewClicked(View view) {
        // Each count button recomputes the caps from the new counts whenever a set meal is chosen,
        // and either clears both prices for new input or, when one group is empty, fills the other
        // with the whole share.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // With women present, both caps are recomputed and both fields cleared; for example, a
            // total of 100 with 2 women and men going from 2 to 3 gives a man cap of 33.34 and a
            // woman cap of 50.00.
            case R.id.iv_manAdd:
                manNum += 1;
                if (womenNum == 0) {
                    if (setMealListBean != null) {
                        BigDecimal divide = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP);
                        manDefaultMaxLimit = divide.doubleValue();
                        etManPrice.setText(divide.setScale(2, BigDecimal.ROUND_UP).doubleValue() + "");
                        etWomentPrice.setText("0");
                    }
                } else {
                    if (setMealListBean != null) {
                        BigDecimal divide = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP);
                        manDefaultMaxLimit = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP).doubleValue();
                        womanDefaultMaxLimit = divide.doubleValue();
                    }
                    if (!etManPrice.isEnabled()) {
                        etManPrice.setEnabled(true);
                        etWomentPrice.setEnabled(true);
                    }
                    etManPrice.setText("");
                    etWomentPrice.setText("");
                }

                tvManNum.setText(manNum + "");
                break;
            case R.id.iv_manReduce:
                if (manNum > 0) {
                    // Removing the last man while there are no women would leave nobody, so the
                    // tap is ignored.
                    if (womenNum == 0 && manNum == 1) {
                        return;
                    }
                    manNum -= 1;
                    tvManNum.setText(manNum + "");
                    // At zero men, both fields are locked, the women's field gets the total split
                    // over the women, and the men's field shows 0.
                    if (manNum == 0) {
                        etManPrice.setEnabled(false);
                        etWomentPrice.setEnabled(false);
                        if (setMealListBean != null) {
                            BigDecimal divide = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP);
                            womanDefaultMaxLimit = divide.doubleValue();
                            etWomentPrice.setText(divide.setScale(2, BigDecimal.ROUND_UP).doubleValue() + "");
                            etManPrice.setText("0");
                        }
                    } else if (womenNum == 0) {
                        if (setMealListBean != null) {
                            BigDecimal divide = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP);
                            manDefaultMaxLimit = divide.doubleValue();
                            etManPrice.setText(divide.setScale(2, BigDecimal.ROUND_UP).doubleValue() + "");
                            etWomentPrice.setText("0");
                        }
                    } else {
                        if (setMealListBean != null) {
                            BigDecimal divideW = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP);
                            manDefaultMaxLimit = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP).doubleValue();
                            womanDefaultMaxLimit = divideW.doubleValue();
                        }
                        etManPrice.setText("");
                        etWomentPrice.setText("");

                        if (womenNum != 0) {
                            etManPrice.setEnabled(true);
                            etWomentPrice.setEnabled(true);
                        }
                    }
                }
                break;
            // Mirrors iv_manAdd, with the roles of men and women swapped.
            case R.id.iv_womenAdd:
                womenNum += 1;
                if (manNum == 0) {
                    if (setMealListBean != null) {
                        BigDecimal divide = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP);
                        womanDefaultMaxLimit = divide.doubleValue();
                        etManPrice.setText("0");
                        etWomentPrice.setText(divide.setScale(2, BigDecimal.ROUND_UP).doubleValue() + "");
                    }
                } else {
                    if (setMealListBean != null) {
                        BigDecimal divide = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP);
                        manDefaultMaxLimit = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP).doubleValue();
                        womanDefaultMaxLimit = divide.doubleValue();
                    }

                    if (!etWomentPrice.isEnabled()) {
                        etWomentPrice.setEnabled(true);
                        etManPrice.setEnabled(true);
                    }
                    etManPrice.setText("");
                    etWomentPrice.setText("");
                }
                tvWomenNum.setText(womenNum + "");
                break;
            case R.id.iv_womenReduce:
                if (womenNum > 0) {
                    // Removing the last woman while there are no men would leave nobody, so the
                    // tap is ignored.
                    if (manNum == 0 && womenNum == 1) {
                        return;
                    }

                    womenNum -= 1;
                    tvWomenNum.setText(womenNum + "");
                    // At zero women, both fields are locked and the men take the whole total.
                    if (womenNum == 0) {
                        etManPrice.setEnabled(false);
                        etWomentPrice.setEnabled(false);
                        if (setMealListBean != null) {
                            BigDecimal divide = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP);
                            manDefaultMaxLimit = divide.doubleValue();
                            etManPrice.setText(divide.setScale(2, BigDecimal.ROUND_UP).doubleValue() + "");
                            etWomentPrice.setText("0");
                        }
                    } else if (manNum == 0) {
                        if (setMealListBean != null) {
                            BigDecimal divide = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP);
                            womanDefaultMaxLimit = divide.doubleValue();
                            // MoneyFilter.setPricePoint is also given the women's share for the
                            // women's field before its text is written.
                            MoneyFilter.setPricePoint(etWomentPrice, divide.setScale(2, BigDecimal.ROUND_UP).doubleValue());
                            etManPrice.setText("0");
                            etWomentPrice.setText(divide.setScale(2, BigDecimal.ROUND_UP).doubleValue() + "");
                        }
                    } else {
                        if (setMealListBean != null) {
                            BigDecimal divide = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP);
                            manDefaultMaxLimit = setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP).doubleValue();
                            womanDefaultMaxLimit = divide.doubleValue();
                        }
                        etManPrice.setText("");
                        etWomentPrice.setText("");

                        if (manNum != 0) {
                            etManPrice.setEnabled(true);
                            etWomentPrice.setEnabled(true);
                        }
                    }

                }
                break;
            case R.id.rl_createTime:
                // Now is formatted to minute precision and parsed back into Calendar fields, so
                // the earliest selectable start is the current minute; 1 is taken from the month
                // because Calendar months count from zero.
                Date nowDate = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                String nowDateStr = simpleDateFormat.format(nowDate);

                final Calendar beforeSelectedDate = Calendar.getInstance();
                beforeSelectedDate.set(Integer.parseInt(nowDateStr.substring(0, 4)), Integer.parseInt(nowDateStr.substring(4, 6)) - 1, Integer.parseInt(nowDateStr.substring(6, 8)), Integer.parseInt(nowDateStr.substring(8, 10)), Integer.parseInt(nowDateStr.substring(10, 12)));
                final Calendar endDate = Calendar.getInstance();

                // This is the fixed upper bound of the picker range, the picker's last year, so it
                // never lies before the start. The month argument is zero-based.
                endDate.set(2100, Calendar.DECEMBER, 31, 23, 59);
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Starts earlier than six hours after the moment the picker was opened
                        // (1000 * 60 * 60 * 6 = 21,600,000 ms) are rejected with a toast and
                        // change nothing.
                        if (nowDate.getTime() + (1000 * 60 * 60 * 6) > date.getTime()) {
                            ToastUtils.showToast(HairCorpsActivity.this, "开团时间不能小于当前时间6小时！");
                        } else {
                            createTime = date.getTime();
                            tvCreateTime.setText(Utils.getDateStr(date.getTime()));
                            // An end time no longer a minute after the new start is cleared.
                            if (endTime != null && endTime < createTime + (1000 * 60)) {
                                endTime = null;
                                tvEndTime.setText("");
                            }
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("开团时间")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(0xffe4007f)//确定按钮文字颜色
                        .setCancelColor(Color.LTGRAY)//取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                        .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isDialog(true)
                        .setRangDate(beforeSelectedDate, endDate)
                        .build();
                pvTime.show();
                break;
            case R.id.rl_endTime:
                // The start is checked through its text view, because createTime is set only
                // together with that text; createTime is used below and must not be null.
                if (TextUtils.isEmpty(tvCreateTime.getText().toString())) {
                    ToastUtils.showToast(HairCorpsActivity.this, "请选择开团时间！");
                    return;
                }
                Date createDate = new Date(createTime);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMMddHHmm");
                String createDateStr = simpleDateFormat1.format(createDate);

                // The earliest selectable end is the chosen start to the minute, built the same
                // way as in the start picker.
                final Calendar beforeSelectedDate1 = Calendar.getInstance();
                beforeSelectedDate1.set(Integer.parseInt(createDateStr.substring(0, 4)), Integer.parseInt(createDateStr.substring(4, 6)) - 1, Integer.parseInt(createDateStr.substring(6, 8)), Integer.parseInt(createDateStr.substring(8, 10)), Integer.parseInt(createDateStr.substring(10, 12)));
                final Calendar endDate1 = Calendar.getInstance();

                endDate1.set(2100, Calendar.DECEMBER, 31, 23, 59);
                TimePickerView endTimePc = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The end must be at least 60,000 ms, one minute, after the start, or the
                        // choice is rejected.
                        if (date.getTime() < createTime + (1000 * 60)) {
                            ToastUtils.showToast(HairCorpsActivity.this, "结束时间不能小于开团时间！");
                        } else {
                            endTime = date.getTime();
                            tvEndTime.setText(Utils.getDateStr(date.getTime()));
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("结束时间")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(0xffe4007f)//确定按钮文字颜色
                        .setCancelColor(Color.LTGRAY)//取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                        .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isDialog(true)
                        .setRangDate(beforeSelectedDate1, endDate1)
                        .build();
                endTimePc.show();
                break;
            case R.id.rl_selectStore:
                // 选择门店
                startActivity(new Intent(this, SheachStoreActivity.class));
                break;
            case R.id.rl_setMeal:
                // 选择套餐
                if (dataListBean == null || TextUtils.isEmpty(dataListBean.getStoreName())) {
                    ToastUtils.showToast(this, "您还未选择商家！");
                    return;
                }

                // The meal list is scoped by the chosen store's number, and the choice comes back
                // through the setMeal event.
                Intent intent = new Intent(this, SelectSetMealActivity.class);
                intent.putExtra("storeNo", dataListBean.getStoreNo());
                startActivity(intent);
                break;
            case R.id.tv_pub:

                // Checks run in this order: title, terms, both times, store, set meal, both
                // prices, images; the first one missing shows a toast and stops publishing.
                String title = etTitle.getText().toString();
                //团购须知
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast(this, "请输入团购名称！");
                    return;
                }
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showToast(this, "团购须知不能为空！");
                    return;
                }
                String startTimeStr = tvCreateTime.getText().toString();
                String endTimeStr = tvEndTime.getText().toString();
                if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
                    ToastUtils.showToast(this, "团购时间不能为空！");
                    return;
                }

                if (dataListBean == null) {
                    ToastUtils.showToast(this, "请选择团购商家！");
                    return;
                }
                if (setMealListBean == null) {
                    ToastUtils.showToast(this, "请选择团购套餐！");
                    return;
                }
                // Prices are sent as the strings in the fields, as the watchers left them, and are
                // not parsed here.
                String manMoney = etManPrice.getText().toString();
                String womanMoney = etWomentPrice.getText().toString();
                if (TextUtils.isEmpty(manMoney) || TextUtils.isEmpty(womanMoney)) {
                    ToastUtils.showToast(this, "请输入金额！");
                    return;
                }
                // Only uploaded images count, since urlMap fills as uploads finish.
                if (urlMap.size() < 1) {
                    ToastUtils.showToast(this, "请上传图片！");
                    return;
                }


                StringBuilder builder = new StringBuilder();
                // URLs are joined in key order, and a trailing comma is left, for example "a,b,".
                // valueAt reads the i-th entry, so a key still missing for an upload in progress
                // leaves no gap.
                for(int i=0; i<urlMap.size();i++){
                    builder.append(urlMap.valueAt(i)).append(",");
                }

                // Both times are non-null here, because each text view is filled only when its
                // time is stored.
                mPresenter.groupPurchaseOpen(createTime, endTime, content, builder.toString(), manNum, manMoney,
                        setMealListBean.getId(), dataListBean.getStoreNo(), title, womenNum, womanMoney);
                break;
        }
    }

    /**
     * Runs on the main thread when the store picker posts its choice; a new store clears the set
     * meal, and null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeInfo(StoreList.DataListBean dataListBean) {
        if (dataListBean != null) {
            tvSetMeal.setText("请选择");
            setMealListBean = null;
            this.dataListBean = dataListBean;
            tvStore.setText(dataListBean.getStoreName());
        }
    }

    /**
     * Runs on the main thread when the set meal picker posts its choice; both prices are cleared,
     * and the caps are recomputed from the new total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMeal(SetMeal.SetMealListBean setMealListBean) {
        this.setMealListBean = setMealListBean;
        // Clearing the fields runs the watchers, which with empty text clear the other field if it
        // is enabled.
        etManPrice.setText("");
        etWomentPrice.setText("");

        if (manNum != 0 && womenNum != 0) {
            etManPrice.setEnabled(true);
            etWomentPrice.setEnabled(true);
        }

        tvSetMeal.setText(setMealListBean.getName());
        if (manNum == 0) {
            // The cap is set before the text, since the women's watcher caps what is written.
            womanDefaultMaxLimit = this.setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP).doubleValue();
            etWomentPrice.setText(womanDefaultMaxLimit + "");
        } else {
            manDefaultMaxLimit = this.setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP).doubleValue();
        }

        if (womenNum == 0) {
            // No cap is set on this branch, because the cap for the men's field was already set in
            // the else branch above before this text is written.
            etManPrice.setText(this.setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP).doubleValue() + "");
        } else {
            womanDefaultMaxLimit = this.setMealListBean.getTotalPrice().divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP).doubleValue();
        }

    }


    // 相册相关

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarded to TakePhoto first, so picker results end up in takeSuccess, takeCancel or
        // takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lazily builds TakePhoto wrapped by TakePhotoInvocationHandler, which routes its calls
     * through invoke for permission checks; onInitView fills the field through this method.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    //takePhoto 成功调用方法
    @Override
    public void takeSuccess(TResult result) {
        // The add tile comes off first. Each new image starts uploading with its own grid index,
        // images.size() - 1 right after it is added. That index later keys its URL in urlMap and
        // its progress updates.
        images.remove(images.size() - 1);
        // Each image is shown with its compressed path at progress 0 until progress reports for
        // its grid index arrive.
        for (final TImage tImage : result.getImages()) {
            images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_ONE, new Image(tImage.getOriginalPath(), tImage.getCompressPath(), 0)));
            mPresenter.getFile(tImage.getOriginalPath(), (images.size() - 1));
        }
        // For example, three images after the tile is removed gives a limit of 6.
        limit = 9 - images.size();
        images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_TWO, null));
        // Once nine images fill the grid, the tile is kept in images but hidden from the adapter,
        // which also stops onItemClick from opening the picker.
        if (images.size() == 10) {
            hairCorpsAdapter.setNewData(images.subList(0, images.size() - 1));
        } else {
            hairCorpsAdapter.setNewData(images);
        }

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The library's failure message is shown as is.
        ToastUtils.showToast(this, msg);
    }

    // 获取权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The raw result is turned into a permission type and passed on with the saved
        // invokeParam, so a call that was waiting can resume.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    //检查权限，等待授权时保存调用参数
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means the user has not answered yet, so the parameters are kept for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Normalizes men's price input and, after each change, writes the women's field from what is
     * left of the meal total.
     */
    private TextWatcher manPriceTextWatcher = new TextWatcher() {
        String beforeText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the text before the change, so onTextChanged can tell when its own setText
            // gave the same text back.
            beforeText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // Stops the loop of rewrites: setText here runs this watcher again, and it ends
                // once the text no longer changes; for example, "012" becomes "12", the rewrite to
                // "12" changes it, and the next rewrite to "12" returns here.
                if (s.toString().contentEquals(beforeText)) {
                    return;
                }
                // Anything after two decimals is cut off, for example "12.345" becomes "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                    }
                }
                // A lone "." becomes "0.", and a leading zero not followed by "." is dropped, so
                // "05" becomes "5".
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0.";
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s = s.subSequence(1, s.length());
                    }
                }

                double amount = 0;
                // Empty text and the literal "0." count as zero; a trailing dot is removed before
                // parsing, so "12." counts as 12.
                if (!"0.".equals(s) && !TextUtils.isEmpty(s)) {
                    if (!s.toString().endsWith("."))
                        amount = Double.parseDouble(s.toString());
                    else
                        amount = Double.parseDouble(s.subSequence(0, s.length() - 1).toString());
                }

                // Going over the cap drops the last character, for example "33.35" against a cap
                // of 33.34 becomes "33.3".
                if (manDefaultMaxLimit < amount) {
                    s = s.subSequence(0, s.length() - 1);
                }
                etManPrice.setText(s);
                etManPrice.setSelection(s.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The women's watcher is removed while this writes the women's field, so the write
            // does not come back and rewrite the men's field; it is added back at the end.
            etWomentPrice.removeTextChangedListener(womentPriceTextWatcher);
            // An empty men's price clears the women's price, unless the women's field is locked
            // because one group is empty.
            if (TextUtils.isEmpty(s)) {
                if (etWomentPrice.isEnabled()) {
                    etWomentPrice.setText("");
                }


            } else {
                // This only acts when s matches the field's current text, which is the last nested
                // pass after onTextChanged has rewritten the field, and once a set meal gives the
                // total to split.
                if (setMealListBean != null && s.toString().equals(etManPrice.getText().toString())) {
                    BigDecimal manPrice = new BigDecimal(s.toString());
                    // Remainder is the total less men's price times men's count; for example, 100
                    // - 30 * 2 = 40, split over 2 women gives "20.0".
                    BigDecimal bigDecimal = setMealListBean.getTotalPrice().subtract(manPrice.multiply(BigDecimal.valueOf(manNum)));
                    // If the men's prices exceed the total, the women's price is kept when it is
                    // positive, and otherwise, including when it cannot be parsed, it becomes 0.
                    if (bigDecimal.doubleValue() < 0) {
                        try {
                            if (Double.valueOf(etWomentPrice.getText().toString()) > 0) {

                            } else {
                                etWomentPrice.setText("0");
                            }
                        } catch (Exception e) {
                            etWomentPrice.setText("0");
                        }

                    } else {
                        if(womenNum == 0){
                            etWomentPrice.setText("0");
                        }else {
                            etWomentPrice.setText(bigDecimal.divide(BigDecimal.valueOf(womenNum), 2, BigDecimal.ROUND_UP).doubleValue() + "");
                        }
                    }
                }
            }
            etWomentPrice.addTextChangedListener(womentPriceTextWatcher);
        }
    };

    /**
     * Mirrors the men's watcher for the women's field: it normalizes the input, checks it against
     * womanDefaultMaxLimit, and writes the men's field from the remainder.
     */
    private TextWatcher womentPriceTextWatcher = new TextWatcher() {
        String beforeText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                if (s.toString().contentEquals(beforeText)) {
                    return;
                }
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0.";
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s = s.subSequence(1, s.length());
                    }
                }
                double amount = 0;
                if (!"0.".equals(s) && !TextUtils.isEmpty(s)) {
                    if (!s.toString().endsWith("."))
                        amount = Double.parseDouble(s.toString());
                    else
                        amount = Double.parseDouble(s.subSequence(0, s.length() - 1).toString());
                }

                if (womanDefaultMaxLimit < amount) {
                    s = s.subSequence(0, s.length() - 1);
                }
                etWomentPrice.setText(s);
                etWomentPrice.setSelection(s.length());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The men's watcher is removed while this writes the men's field and added back at the
            // end, so the two fields do not keep rewriting each other.
            etManPrice.removeTextChangedListener(manPriceTextWatcher);
            if (TextUtils.isEmpty(s)) {
                if (etManPrice.isEnabled()) {
                    etManPrice.setText("");
                }
            } else {
                if (setMealListBean != null && s.toString().equals(etWomentPrice.getText().toString())) {
                    BigDecimal womanPrice = new BigDecimal(s.toString());
                    // Remainder is the total less women's price times women's count; for example,
                    // 90 - 20 * 3 = 30, split over 2 men gives "15.0".
                    BigDecimal bigDecimal = setMealListBean.getTotalPrice().subtract(womanPrice.multiply(BigDecimal.valueOf(womenNum)));
                    if (bigDecimal.doubleValue() < 0) {
                        try {

                            if (Double.valueOf(etManPrice.getText().toString()) > 0) {

                            } else {
                                etManPrice.setText("0");
                            }

                        } catch (Exception e) {
                            etManPrice.setText("0");
                        }
                    } else {
                        if (manNum == 0) {
                            etManPrice.setText("0");
                        } else {
                            etManPrice.setText(bigDecimal.divide(BigDecimal.valueOf(manNum), 2, BigDecimal.ROUND_UP).doubleValue() + "");
                        }
                    }
                }
            }
            etManPrice.addTextChangedListener(manPriceTextWatcher);
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Deleting is allowed only when every image has its URL, that is, when the image count
        // (list size less the tile) equals the URL count.
        if (images.size() - 1 == urlMap.size()) {
            images.remove(position);
            // Because keys are the integers 0 to n-1, removeAt by index removes the entry whose
            // key equals the deleted position.
            urlMap.removeAt(position);

            limit++;
            // Keys above the removed position move down by one. The highest key left over is
            // trimmed below, so keys again match grid positions.
            // Over a copy of the keys: the puts below add keys, which the live key set would skip over.
            for (Object key : new ArrayList<>(urlMap.keySet())) {
                // For example, keys 0,1,2 lose 1; key 2 is copied down to 1, so keys are 0,1,2
                // with 2 stale, and the trim below removes it.
                if (((int) key) > position) {
                    urlMap.put(((int) key) - 1, urlMap.get(key));
                } else {
                    urlMap.put(((int) key), urlMap.get(key));
                }
            }
            if(urlMap.size() > images.size()-1){
                urlMap.removeAt(urlMap.size() - 1);
            }
            hairCorpsAdapter.setNewData(images);
        } else {
            ToastUtils.showToast(this, "上传中无法删除！");
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the last cell, the add tile, opens the picker, and only while the tile is shown,
        // which is not the case at ten entries.
        if (images.size() - position == 1 && images.size() != 10) {
            // Picked images are compressed to at most 50 * 1024 = 51,200 bytes and 400 pixels, and
            // the raw file is kept.
            CompressConfig compressConfig = new CompressConfig.Builder()
                    .setMaxSize(50 * 1024)
                    .setMaxPixel(400)
                    .enableReserveRaw(true)
                    .create();
            takePhoto.onEnableCompress(compressConfig, false);
            // At most limit images can be picked in one go.
            takePhoto.onPickMultiple(limit);
        }


    }

    @Override
    public void imageUrl(ArrayMap<Integer, String> map) {
        urlMap.putAll(map);
    }

    @Override
    public void progress(int progress, int position) {
        EditingMultipleItem editingMultipleItem = images.get(position);
        editingMultipleItem.getData().setProgress(progress);
        images.set(position, editingMultipleItem);
        hairCorpsAdapter.notifyItemChanged(position, 1);
    }

    /**
     * Called after the presenter has published the offer; it confirms and closes the screen.
     */
    @Override
    public void success() {
        ToastUtils.showToast(this, "发团成功！");
        finish();
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitView, so events stop reaching this screen after it
        // is gone.
        EventBus.getDefault().unregister(this);
    }
}
