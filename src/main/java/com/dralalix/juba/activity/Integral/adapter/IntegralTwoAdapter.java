/*
 * Binds the daily-task list shown inside IntegralAdapter's second row. Each row has the same
 * title, description and status-styled button as the growth tasks: status 1 is done and gray,
 * anything else is open and red. Tapping an open task sends the user to where it can be done,
 * chosen by type. For type 5 nothing is opened here: it posts an event and closes the points
 * screen.
 */
package com.dralalix.juba.activity.Integral.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.Integral.IntegralActivity;
import com.dralalix.juba.activity.group.GroupListActivity;
import com.dralalix.juba.activity.older.OlderListActivity;
import com.dralalix.juba.activity.release.PublicationDiagramActivity;
import com.dralalix.juba.activity.shard.ShardActivity;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.Integral;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntegralTwoAdapter extends BaseQuickAdapter<Integral.EveryDayTaskBean, BaseViewHolder> {
    public IntegralTwoAdapter(List<Integral.EveryDayTaskBean> data) {
        super(R.layout.item_integra_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final Integral.EveryDayTaskBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDesc());
        Button btn_details = helper.getView(R.id.button3);
        helper.addOnClickListener(R.id.button3);
        // Both branches set every style property, so recycled rows carry nothing over from an
        // earlier task.
        if (item.getStatus() == 1) {
            btn_details.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray));
            btn_details.setText("已完成");
            btn_details.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            btn_details.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
            btn_details.setText("去完成");
            btn_details.setTextColor(mContext.getResources().getColor(R.color.verify_code));
        }
        btn_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completed tasks ignore the tap.
                if (item.getStatus() == 1) {
                    return;
                }
                // Types 1 to 5 are handled; any other type does nothing.
                switch (item.getType()) {
                    case 1://1 加入圈子
                        mContext.startActivity(new Intent(mContext, GroupListActivity.class));
                        break;
                    case 2://2 点赞帖子
                        Intent in = new Intent(mContext, OlderListActivity.class);
                        // Passes 4 under the key "postion"; the receiving screen must read the
                        // same key spelling.
                        in.putExtra("postion", 4);
                        mContext.startActivity(in);
                        break;
                    case 3://3 分享一个帖子
                        mContext.startActivity(new Intent(mContext, ShardActivity.class));
                        break;
                    case 4://4 发布图说
                        mContext.startActivity(new Intent(mContext, PublicationDiagramActivity.class));
                        break;
                    case 5://5 发布一条说说
                        // Posts "talkPush" for its subscribers, then closes IntegralActivity
                        // through ActivityManager instead of opening a new screen.
                        EventBus.getDefault().post(new MessageEvent("talkPush"));
                        ActivityManager.finishSingleActivityByClass(IntegralActivity.class);
                        break;
                }
            }
        });

    }
}
