/*
 * Sends a single HttpRequest envelope through RxHelper.handleResult and records what a
 * BaseSubscriber receives. A code of 500 delivers the envelope's msg to error. A code of 200
 * delivers the data inside an Optional to next and keeps the envelope's timestamp in the static
 * RxHelper.timestamp.
 */
package com.dralalix.juba.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class RxHelperTest {
    /**
     * Filled by the subscriber's callbacks; each test expects exactly one of the two to be set.
     */
    private String error;
    private Object data;

    private void run(int code, String msg, Object body) throws InterruptedException {
        HttpRequest<Object> envelope = new HttpRequest<>();
        envelope.setCode(code);
        envelope.setMsg(msg);
        envelope.setData(body);
        envelope.setTimestamp(1234L);
        Observable.just(envelope).compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(RuntimeEnvironment.getApplication(), false) {
                    @Override
                    protected void error(String m) {
                        error = m;
                    }

                    @Override
                    protected void next(Optional optional) {
                        data = optional.get();
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                    }
                });
        // Waits up to 200 × 10 ms ≈ 2 s, idling the main looper each round in case delivery is
        // posted there. It stops as soon as either field is set.
        for (int i = 0; i < 200 && error == null && data == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void failedEnvelopeGivesTheServersMessage() throws Exception {
        run(500, "密码错误", null);
        assertEquals("密码错误", error);
        assertNull(data);
    }

    @Test
    public void goodEnvelopeGivesItsDataAndTimestamp() throws Exception {
        run(200, "成功", "payload");
        assertEquals("payload", data);
        assertNull(error);
        // The timestamp is kept statically on RxHelper, so it can be read after the subscription
        // ends.
        assertEquals(1234L, RxHelper.timestamp);
    }
}
