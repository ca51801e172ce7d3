/*
 * Non-null carrier for the envelope's data, which RxJava 2 refuses to emit as null from map; get()
 * may still return null.
 */
package com.dralalix.juba.net;

/**
 * Holds the envelope's data so that a null data can still be emitted.
 */
public class Optional<T> {
    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
