/*
 * Keeps the message view and the confirm view in fields so the caller can set both texts after
 * construction, and sends both buttons through one onClick by id. Nothing here changes the
 * window's gravity or size, so its placement comes from the dialog style.
 */
package com.dralalix.juba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dralalix.juba.R;

/**
 * Centred prompt with a message, a cancel button that closes it and a confirm button whose text can
 * be set; confirm goes to the listener, which closes the dialog itself.
 */
public class QuickTipsDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvMsg;
    private TextView tvConfirm;
    /**
     * Must be set through setClicklistener() before confirm can be tapped, because onClick calls
     * it without a check.
     */
    private ClickListenerInterface clickListenerInterface;

    public void setClicklistener(ClickListenerInterface listener) {
        clickListenerInterface = listener;
    }

    public QuickTipsDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        init();
    }

    private void init() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_quick_tips, null);
        setContentView(dialogView);
        tvMsg = dialogView.findViewById(R.id.tv_msg);
        // Held in a field, unlike the cancel view, because setRightBtnText() relabels it later.
        tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setMsgText(String msg) {
        tvMsg.setText(msg);
    }

    public void setRightBtnText(String text) {
        tvConfirm.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two wired in init() match no case and are ignored.
        switch (v.getId()) {
            case R.id.tv_confirm:
                clickListenerInterface.doConfirm();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface ClickListenerInterface {
        void doConfirm();
    }
}
