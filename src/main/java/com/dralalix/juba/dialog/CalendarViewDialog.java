/*
 * Shows a calendar in a dialog anchored to the bottom of the window at full width. init inflates
 * the layout and sends date changes and both button clicks to this object. Each date change
 * rewrites time, and onClick either dismisses or passes time to the listener; setClicklistener
 * must be called first, because onClick calls the listener without a null check.
 */
package com.dralalix.juba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CalendarView;

import com.dralalix.juba.R;
import com.dralalix.juba.utils.Utils;

import java.util.Calendar;

/**
 * Bottom sheet with a calendar. Confirm passes the picked day (formatted like the caller's own
 * default date) to the listener, or "" when no day was picked since the dialog was built.
 */
public class CalendarViewDialog extends Dialog implements View.OnClickListener, CalendarView.OnDateChangeListener {
    private Context mContext;
    /**
     * Not reset when the dialog is shown again, so a reused instance still returns the last day
     * picked.
     */
    private String time = "";
    private OnClickListenerInterface onClickListenerInterface;

    public void setClicklistener(OnClickListenerInterface listener) {
        onClickListenerInterface = listener;
    }

    public CalendarViewDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        init();
    }

    private void init() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_calendar_view, null);
        setContentView(dialogView);
        CalendarView calendarView = dialogView.findViewById(R.id.calendar_view);
        calendarView.setOnDateChangeListener(this);
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        Window window = getWindow();
        if (null == window) return;
        window.setGravity(Gravity.BOTTOM);
        // Clearing the decor view's padding and using MATCH_PARENT width lets the sheet span the
        // screen from edge to edge at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, hour, minute and second included, so the millis mark the
        // start of the chosen day in the default time zone. month arrives counted from 0, as
        // Calendar.set expects, so a day in March arrives as 2.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        time = Utils.getTimeDateStr(calendar.getTimeInMillis());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Confirm does not dismiss; the dialog stays open unless the listener closes it.
                onClickListenerInterface.doConfirm(time);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnClickListenerInterface {
        void doConfirm(String time);
    }
}
