/*
 * Counts down seconds on a TextView. The runnable shares the outer mTime and reposts itself each
 * second while mTime is above zero, then re-enables the view and restores its color and text. Both
 * startTimer and stopTimer set mTime and post the same runnable.
 */
package com.dralalix.juba.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.dralalix.juba.R;

public class GetVerifyCodeTimer {
    private final Handler mHandler;
    private final Runnable mRunnable;
    private int mTime;
   private int type;

    /**
     * 获取验证码计时器
     *
     * @param textView 展示时间的控件
     * @param maxTime 时间（秒）
     */
    public GetVerifyCodeTimer(Context context,TextView textView, int maxTime,int type) {
        // The no-argument Handler binds to the calling thread's Looper, so construct this on the
        // UI thread, where the view updates must run.
        mHandler = new Handler();
        mTime = 60;
        mRunnable = new TimerRunnable(context,textView, mHandler, maxTime,type);
    }

    public void startTimer(int maxTime) {
        mTime = maxTime;
        mHandler.post(mRunnable);
    }

    /**
     * Passing 0 sends the posted run straight to the restore branch, as does any repost already
     * pending.
     */
    public void stopTimer(int start) {
        mTime = start;
        mHandler.post(mRunnable);
    }

    private class TimerRunnable implements Runnable {
        private final TextView mTextView;
        private final int mMaxTime;
        private final Handler mHandler;
        private final Context mContext;
        private final int type;

        private TimerRunnable(Context context, TextView textView, Handler handler, int maxTime, int type) {
            mTextView = textView;
            mMaxTime = maxTime;
            mHandler = handler;
            mContext=context;
            this.type = type;
        }

        @Override
        public void run() {
            // With startTimer(3) the view shows 2s, 1s, 0s a second apart; the next run sees 0 and
            // restores it.
            if (mTime > 0) {
                mTextView.setEnabled(false);
                mTime--;
                mTextView.setText(mTime + "s");
                mHandler.postDelayed(this, 1000);
            } else {
                mTextView.setEnabled(true);
                mTextView.setTextColor(mContext.getResources().getColor(R.color.verify_code));
                mTextView.setText(mContext.getResources().getString(R.string.wait_for_verify_codeno));
            }
        }
    }
}
