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
    private final TimePickerBuilder b;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(b.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (b.bgColor != 0) layout.setBackgroundColor(b.bgColor);
        final DatePicker datePicker = new DatePicker(b.context);
        datePicker.setCalendarViewShown(false);
        Calendar now = Calendar.getInstance();
        if (b.startDate != null) {
            datePicker.setMinDate(b.startDate.getTimeInMillis() - 1000);
            if (now.before(b.startDate)) now = (Calendar) b.startDate.clone();
        }
        if (b.endDate != null) {
            datePicker.setMaxDate(b.endDate.getTimeInMillis());
            if (now.after(b.endDate)) now = (Calendar) b.endDate.clone();
        }
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        final boolean withTime = b.type.length > 4 && (b.type[3] || b.type[4]);
        final TimePicker timePicker = withTime ? new TimePicker(b.context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(now.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(now.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }
        TextView title = new TextView(b.context);
        title.setText(b.titleText);
        title.setTextSize(b.titleSize);
        int pad = (int) (16 * b.context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad / 2);
        if (b.titleColor != 0) title.setTextColor(b.titleColor);
        if (b.titleBgColor != 0) title.setBackgroundColor(b.titleBgColor);
        AlertDialog dialog = new AlertDialog.Builder(b.context)
                .setCustomTitle(title)
                .setView(layout)
                .setNegativeButton(b.cancelText, null)
                .setPositiveButton(b.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        c.set(datePicker.getYear(), b.type[1] ? datePicker.getMonth() : 0, b.type[2] ? datePicker.getDayOfMonth() : 1,
                                timePicker != null && b.type[3] ? timePicker.getHour() : 0,
                                timePicker != null && b.type[4] ? timePicker.getMinute() : 0, 0);
                        if (b.listener != null) b.listener.onTimeSelect(c.getTime(), null);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        dialog.show();
        if (b.submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(b.submitColor);
        if (b.cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(b.cancelColor);
    }

}
