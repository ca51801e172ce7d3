/*
 * Builds a full-width sheet pinned to the bottom of the screen with delete and cancel actions. The
 * constructor stores the context and listener before init() inflates the layout, so init() can use
 * both. Both buttons share onClick, which always dismisses first and then, only for delete, calls
 * deleteGraphTheory().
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

import com.dralalix.juba.R;

/**
 * Bottom sheet offering to delete one's own post. Delete closes the sheet and tells the listener.
 */
public class DelGraphTheoryDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Must be non-null by the time delete is tapped, because onClick calls it without a check.
     */
    private DelGraphTheoryListener delGraphTheoryListener;

    public DelGraphTheoryDialog(Context context, DelGraphTheoryListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        delGraphTheoryListener = listener;
        init();
    }

    private void init() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_graph_theory, null);
        setContentView(dialogView);
        dialogView.findViewById(R.id.tv_delete).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        Window window = getWindow();
        // With no window, the early return leaves the sheet at the theme's default placement and
        // size instead of spanning the bottom edge.
        if (null == window) return;
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_delete) {
            delGraphTheoryListener.deleteGraphTheory();
        }
    }

    public interface DelGraphTheoryListener {
        void deleteGraphTheory();
    }
}
