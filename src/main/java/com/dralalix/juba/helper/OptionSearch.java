/*
 * Keeps at most one pending search message on a handler built from the given looper; handleMessage
 * passes that message's keyword to the listener on the looper's thread.
 */
package com.dralalix.juba.helper;

import android.os.Looper;
import android.os.Message;

/**
 * Typing debouncer: each optionSearch() restarts a 500 ms wait on the given looper, and only the
 * last keyword typed within the wait reaches the listener.
 */
public class OptionSearch implements CommonHandler.MessageHandler {
    private static final int MSG_SEARCH = 1;
    private static final long DELAY = 500;
    private final CommonHandler mHandler;
    private IFinishListener mListener;

    public OptionSearch(Looper looper) {
        mHandler = new CommonHandler(looper, this);
    }

    public void setListener(IFinishListener listener) {
        mListener = listener;
    }

    public void optionSearch(String keyword) {
        // Removing first restarts the wait: "a" typed at 0 ms and "ab" at 300 ms drops the first
        // message and delivers "ab" at 800 ms.
        mHandler.removeMessages(MSG_SEARCH);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SEARCH, keyword), DELAY);
    }

    @Override
    public void handleMessage(Message msg) {
        // If no listener is set, the keyword is dropped rather than kept for later.
        if (msg.what == MSG_SEARCH && mListener != null) {
            mListener.getKeyword((String) msg.obj);
        }
    }

    public interface IFinishListener {
        void getKeyword(String keyword);
    }
}
