/*
 * Lifecycle contract for a presenter: attach or detach its view and its model.
 */
package com.dralalix.juba.base;

public interface Presenter<View, Model> {
    void attachView(View view);

    void attachModel(Model model);

    void detachView();

    void detachModel();
}
