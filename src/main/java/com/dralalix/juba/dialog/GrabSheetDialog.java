/*
 * Two-button confirm dialog whose buttons both go through one onClick, which tells them apart by
 * view id. Unlike cancel, the access button leaves the dialog showing, so closing it depends on
 * what onAccess() does.
 */
package com.dralalix.juba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dralalix.juba.R;

/**
 * Asks the partner to confirm grabbing an order. Confirm goes to the listener, which closes the
 * dialog and sends the grab; cancel only closes it.
 */
public class GrabSheetDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private GrabSheetListener grabSheetListener;

    public GrabSheetDialog(Context context, GrabSheetListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        grabSheetListener = listener;
        init();
    }

    private void init() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_grab_sheet, null);
        setContentView(dialogView);
        dialogView.findViewById(R.id.tv_access).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other id matches no case and does nothing; only the two views wired in init() ever
        // reach here.
        switch (v.getId()) {
            case R.id.tv_access:
                // There is no dismiss() on this path, so a listener that never dismisses leaves
                // the dialog on screen.
                grabSheetListener.onAccess();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface GrabSheetListener {
        void onAccess();
    }
}
