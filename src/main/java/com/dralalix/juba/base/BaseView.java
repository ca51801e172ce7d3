/*
 * View contract whose one callback shows an error message, as the store presenters do on failure.
 */
package com.dralalix.juba.base;

public interface BaseView<T> {
    void showErrorWithStatus(String msg);
}
