/*
 * Handler that passes each message on to a MessageHandler held only through a WeakReference, so
 * queued messages do not keep that callback reachable. Once the callback has been collected, later
 * messages are dropped silently.
 */
package com.dralalix.juba.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CommonHandler extends Handler {
    private WeakReference<MessageHandler> mMessageHandler;

    public CommonHandler(MessageHandler messageHandler) {
        mMessageHandler = new WeakReference<>(messageHandler);
    }

    /**
     * Binds to the given looper, whereas the single-argument constructor uses the looper of the
     * thread that creates it.
     */
    public CommonHandler(Looper looper, MessageHandler messageHandler) {
        super(looper);
        this.mMessageHandler = new WeakReference<>(messageHandler);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler messageHandler = mMessageHandler.get();
        if (messageHandler != null) {
            messageHandler.handleMessage(msg);
        }
    }

    public interface MessageHandler {
        void handleMessage(Message msg);
    }
}
