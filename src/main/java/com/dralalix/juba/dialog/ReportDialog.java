/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists report reasons and lets
 * the user pick one. Tapping a row or its checkbox selects that entry, clears every other entry
 * and remembers its index in postion. Submit then passes the chosen entry's description to the
 * ReportOnClickListener, or shows a toast when nothing has been picked.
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.adapter.ReportAdapter;
import com.dralalix.juba.bean.Report;
import com.dralalix.juba.utils.ToastUtils;

import java.util.List;

public class ReportDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private Context mContext;
    private TextView title;
    private List<Report> list;
    private ReportAdapter reportAdapter;
    /**
     * Index of the chosen reason in list; -1 means nothing is picked yet, which is what onClick
     * checks before submitting.
     */
    private int postion = -1;
    /**
     * Must be set through setClicklistener before the user submits with a selection, because
     * onClick calls it directly.
     */
    private ReportOnClickListener reportOnClickListener;

    public void setClicklistener(ReportOnClickListener listener) {
        reportOnClickListener = listener;
    }

    public ReportDialog(Context context, List<Report> list) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        this.list = list;
        init();
    }

    private void init() {
        //获取Dialog布局
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_report, null);
        //设置Dialog布局
        setContentView(dialogView);
        TextView tv_submit = dialogView.findViewById(R.id.tv_submit);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview);
        title = dialogView.findViewById(R.id.tv_title);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        reportAdapter = new ReportAdapter(list);
        recyclerView.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(this);
        reportAdapter.setOnItemChildClickListener(this);
        tv_submit.setOnClickListener(this);

        Window window = this.getWindow();
        // Without a window the sizing below is skipped, but the list and submit listeners above
        // are already wired.
        if (null == window) return;
        window.setGravity(Gravity.BOTTOM);//底部显示
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Zero decor padding, MATCH_PARENT width and WRAP_CONTENT height make the sheet span edge
        // to edge and only as tall as its content.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * This String overload of Dialog.setTitle writes into the layout's tv_title view rather than
     * the window title.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (postion != -1) {
            reportOnClickListener.reportSubmit(list.get(postion).getDesc());
        }else {
            ToastUtils.showToast(mContext,"请选择举报原因！");
        }


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single-choice update: with three entries and position 1 tapped, entries 0 and 2 become
        // unselected, entry 1 selected and postion 1, so submit later sends list.get(1).getDesc().
        for (int i = 0; i < list.size(); i++) {
            Report report = list.get(i);
            if (i == position) {
                postion = position;
                report.setSelected(true);
                list.set(i, report);
            } else {
                report.setSelected(false);
                list.set(i, report);
            }
        }
        reportAdapter.setNewData(list);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the checkbox child changes the selection; any other child id reaches the redraw
        // below without touching postion.
        switch (view.getId()) {
            case R.id.checkbox:
                for (int i = 0; i < list.size(); i++) {
                    Report report = list.get(i);
                    if (i == position) {
                        postion = position;
                        report.setSelected(true);
                        list.set(i, report);
                    } else {
                        report.setSelected(false);
                        list.set(i, report);
                    }
                }

                break;
        }
        reportAdapter.setNewData(list);


    }

    /**
     * Receives the description of the picked Report when submit is pressed with a selection.
     */
    public interface ReportOnClickListener {
        void reportSubmit(String desc);
    }

}
