// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves: a plain dialog with a DatePicker (and a TimePicker when hours or
// minutes are picked) kept inside the range; the confirm button calls onTimeSelect.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder builder;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (builder.bgColor != 0) layout.setBackgroundColor(builder.bgColor);
        final DatePicker datePicker = new DatePicker(builder.context);
        datePicker.setCalendarViewShown(false);
        Calendar now = Calendar.getInstance();
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis() - 1000);
            if (now.before(builder.startDate)) now = (Calendar) builder.startDate.clone();
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
            if (now.after(builder.endDate)) now = (Calendar) builder.endDate.clone();
        }
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        final boolean withTime = builder.type.length > 4 && (builder.type[3] || builder.type[4]);
        final TimePicker timePicker = withTime ? new TimePicker(builder.context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(now.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(now.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setTextSize(builder.titleSize);
        int pad = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad / 2);
        if (builder.titleColor != 0) title.setTextColor(builder.titleColor);
        if (builder.titleBgColor != 0) title.setBackgroundColor(builder.titleBgColor);
        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setCustomTitle(title)
                .setView(layout)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        // type[5] is never read, so seconds are always 0, where the library adds a
                        // seconds wheel.
                        c.set(datePicker.getYear(), builder.type[1] ? datePicker.getMonth() : 0, builder.type[2] ? datePicker.getDayOfMonth() : 1,
                                timePicker != null && builder.type[3] ? timePicker.getHour() : 0,
                                timePicker != null && builder.type[4] ? timePicker.getMinute() : 0, 0);
                        if (builder.listener != null) builder.listener.onTimeSelect(c.getTime(), null);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
        if (builder.submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.submitColor);
        if (builder.cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
    }

}
