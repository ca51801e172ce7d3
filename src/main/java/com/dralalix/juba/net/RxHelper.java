/*
 * Shared response handling: the transformer runs the request on an io thread, then on the main
 * thread records each envelope's timestamp in the static field and turns a non-200 code into
 * ServerException, so BaseSubscriber can show the server's msg.
 */
package com.dralalix.juba.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {
    /**
     * The timestamp of the last envelope; "12345" + timestamp is the key of its encrypted fields.
     */
    public static long timestamp;

    /**
     * Unwraps the envelope into Optional(data), or an error carrying the server's msg, and runs
     * the request on io with the answer on the main thread. The unwrapping runs on the main thread
     * too, just before the answer is handled, so timestamp is the key of the answer being read.
     */
    public static <T> ObservableTransformer<HttpRequest<?>, Optional<T>> handleResult() {
        return new ObservableTransformer<HttpRequest<?>, Optional<T>>() {
            @Override
            public ObservableSource<Optional<T>> apply(Observable<HttpRequest<?>> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<HttpRequest<?>, Optional<T>>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public Optional<T> apply(HttpRequest<?> request) {
                        // Set before the code check, so a failed answer also replaces the key.
                        timestamp = request.getTimestamp();
                        if (request.getCode() != 200) {
                            // Thrown inside map, this ends the stream through onError; a null msg
                            // gives an exception with no message, which BaseSubscriber replaces
                            // with its fallback text.
                            throw new ServerException(request.getMsg());
                        }
                        // The cast is unchecked because of erasure: data that does not match the
                        // caller's T fails only where the value is used, as a ClassCastException.
                        return new Optional<>((T) request.getData());
                    }
                });
            }
        };
    }

    /**
     * A failure answered by the server; its message is the server's msg.
     */
    public static class ServerException extends RuntimeException {
        public ServerException(String msg) {
            super(msg);
        }
    }
}
