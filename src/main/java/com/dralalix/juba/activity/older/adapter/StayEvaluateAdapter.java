/*
 * Colors each comment-tag chip in the evaluation list by its state. The tag text goes into
 * tv_content, and the row background and text color come from one of three styles.
 */
package com.dralalix.juba.activity.older.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.EvaluateInfo;

public class StayEvaluateAdapter extends BaseQuickAdapter<EvaluateInfo.StoreMarksBean,BaseViewHolder> {
    public StayEvaluateAdapter() {
        super(R.layout.item_stay_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EvaluateInfo.StoreMarksBean item) {
        helper.setText(R.id.tv_content,item.getCommentMark());
        RelativeLayout rl = helper.getView(R.id.relativeLayout);
        TextView tvContent = helper.getView(R.id.tv_content);
        // A shown tag wins over the bright value and gets a red background with white text.
        // Otherwise bright 0 gives gray and any other value gives white with header_text color, so
        // show false with bright 2 comes out white.
        if (item.getShow()){
            rl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_evaluate_red));
            tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            if (item.getBright()==0){
                rl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_evaluate_gray));
                tvContent.setTextColor(mContext.getResources().getColor(R.color.gray));
            }else {
                rl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_evaluate_white));
                tvContent.setTextColor(mContext.getResources().getColor(R.color.header_text));
            }
        }
    }
}
