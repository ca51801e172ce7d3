/*
 * Fills a fixed layout whose three views are looked up once in init() and kept in fields. The
 * setters can therefore change them either before show() or while the dialog is showing. The
 * caller picks the image and both texts, and the dialog closes only from the ok button.
 */
package com.dralalix.juba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalix.juba.R;

/**
 * Result of a grab: an image, a status line and the server's description; the button closes it.
 */
public class GrabSheetStatusDialog extends Dialog {
    private Context mContext;
    private ImageView ivStatus;
    private TextView tvStatus;
    private TextView tvDesc;

    public GrabSheetStatusDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        init();
    }

    private void init() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_grab_sheet_status, null);
        setContentView(dialogView);
        // The setters rely on these lookups, so each id must exist in dialog_grab_sheet_status or
        // the matching setter works on a null view.
        ivStatus = dialogView.findViewById(R.id.iv_status);
        tvStatus = dialogView.findViewById(R.id.tv_status);
        tvDesc = dialogView.findViewById(R.id.tv_desc);
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setImage(int resId) {
        ivStatus.setImageResource(resId);
    }

    public void setTextStatus(String status) {
        tvStatus.setText(status);
    }

    public void seTexttDesc(String desc) {
        tvDesc.setText(desc);
    }
}
