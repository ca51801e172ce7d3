/*
 * Shows a dialog with two text options, shield and report, and forwards a tap on either to the
 * matching method of a SelectClickListenerInterface; the dialog does not dismiss itself, so the
 * listener decides what happens next.
 */
package com.dralalix.juba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dralalix.juba.R;

public class SelectDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private SelectClickListenerInterface selectClickListenerInterface;

    /**
     * Has to be called before either option is tapped, since onClick calls the listener without a
     * check.
     */
    public void setClicklistener(SelectClickListenerInterface listener) {
        selectClickListenerInterface = listener;
    }

    public SelectDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        //获取Dialog布局
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select, null);
        //设置Dialog布局
        setContentView(dialogView);
        TextView tv_shield = dialogView.findViewById(R.id.tv_shield);
        TextView tv_report = dialogView.findViewById(R.id.tv_report);


        tv_shield.setOnClickListener(this);
        tv_report.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Each case maps one option id to one callback; taps on any other view do nothing.
        switch (v.getId()) {
            case R.id.tv_shield:
                selectClickListenerInterface.shield();
                break;
            case R.id.tv_report:
                selectClickListenerInterface.report();
                break;
        }


    }

    public interface SelectClickListenerInterface {
        void report();

        void shield();
    }

}
