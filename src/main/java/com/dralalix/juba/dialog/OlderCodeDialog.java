package com.dralalix.juba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dralalix.juba.R;

/**
 * Shows an order's redeem code. A code that is an image (an http(s) URL or a base64 data URI) is
 * loaded into the image; any other code is shown as text, as the caller spaced it. The close button is
 * the way out, since callers make the dialog non-cancelable.
 */
public class OlderCodeDialog extends Dialog {
    private Context mContext;
    private String qrCode;

    public OlderCodeDialog(Context context, String qrCode) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        // Null becomes an empty string so the startsWith checks below cannot throw; an empty code
        // falls through to the text branch and shows empty text.
        this.qrCode = qrCode == null ? "" : qrCode;
        init();
    }

    private void init() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_older_code, null);
        setContentView(dialogView);
        ImageView ivCode = dialogView.findViewById(R.id.iv_code);
        TextView tvCode = dialogView.findViewById(R.id.tv_code);
        if (qrCode.startsWith("http://") || qrCode.startsWith("https://")) {
            Glide.with(mContext).load(qrCode).into(ivCode);
            tvCode.setVisibility(View.GONE);
        } else if (qrCode.startsWith("data:image")) {
            // Only the part after the first comma is decoded, so "data:image/png;base64,XYZ"
            // decodes "XYZ". With no comma, indexOf returns -1 and the substring starts at 0, so
            // the whole string, prefix included, is decoded.
            byte[] bytes = Base64.decode(qrCode.substring(qrCode.indexOf(',') + 1), Base64.DEFAULT);
            Glide.with(mContext).load(bytes).into(ivCode);
            tvCode.setVisibility(View.GONE);
        } else {
            ivCode.setVisibility(View.GONE);
            tvCode.setText(qrCode);
        }
        dialogView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
