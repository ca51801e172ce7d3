/*
 * Shows a vertical scrolling list of the meal's items inside a sheet that spans the bottom edge of
 * the screen. The list passed to the constructor goes straight to GroupBuyingDialogAdapter in
 * init(), so the adapter is built once, when the dialog is.
 */
package com.dralalix.juba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.adapter.GroupBuyingDialogAdapter;
import com.dralalix.juba.bean.MealDetails;

import java.util.List;

/**
 * Bottom sheet listing the items of a set meal (name, quantity, price); close dismisses it.
 */
public class GroupBuyingDialog extends Dialog {
    private Context mContext;
    /**
     * Assigned before init() runs, because init() reads it to build the adapter.
     */
    private List<MealDetails.SetMealDetailsBean> list;

    public GroupBuyingDialog(Context context, List<MealDetails.SetMealDetailsBean> list) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        this.list = list;
        init();
    }

    private void init() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_group_buying, null);
        setContentView(dialogView);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview);
        // A RecyclerView lays out nothing without a layout manager; a linear one stacks the items
        // from top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new GroupBuyingDialogAdapter(list));
        dialogView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        if (null == window) return;
        window.setGravity(Gravity.BOTTOM);
        // Clearing the decor padding lets the MATCH_PARENT width set below reach both screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
