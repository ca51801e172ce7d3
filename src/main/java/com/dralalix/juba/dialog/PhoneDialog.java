/*
 * Builds a full-width sheet anchored to the bottom edge, whose number is filled in after
 * construction through setPhone(). Call and cancel share one onClick: cancel dismisses here, while
 * call only hands off to the listener. That listener must be set with setClicklistener() before
 * the call button can be used.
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
import android.widget.TextView;

import com.dralalix.juba.R;

/**
 * Bottom sheet that shows a phone number; the call button goes to the listener, cancel closes it.
 */
public class PhoneDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvPhone;
    /**
     * Stays null until setClicklistener() runs; onClick calls it without a check.
     */
    private PhotoClickListenerInterface photoClickListenerInterface;

    public void setClicklistener(PhotoClickListenerInterface listener) {
        photoClickListenerInterface = listener;
    }

    public PhoneDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        init();
    }

    private void init() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_phone, null);
        setContentView(dialogView);
        // Kept in a field so setPhone() can write into it; the constructor's init() always sets
        // it, so setPhone() works on any constructed dialog.
        tvPhone = dialogView.findViewById(R.id.tv_phone);
        dialogView.findViewById(R.id.tv_call).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        Window window = getWindow();
        // The view lookups above run before this check, so the buttons and setPhone() still work
        // when there is no window to position.
        if (null == window) return;
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void setPhone(String phone) {
        tvPhone.setText(phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                // The listener dismisses the dialog before dialling.
                photoClickListenerInterface.ok();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface PhotoClickListenerInterface {
        void ok();
    }
}
