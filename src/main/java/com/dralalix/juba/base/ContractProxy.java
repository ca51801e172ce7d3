/*
 * Base screens use it as one stateless shared instance. typeArgument reads which presenter and
 * model classes a screen names, and create instantiates them through their no-argument
 * constructors. The bind and unbind methods forward to the presenter's attach and detach calls.
 * Each presenter() or bindModel() call builds a new object.
 */
package com.dralalix.juba.base;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates presenters and models from the generic arguments of a screen's superclass and binds
 * them to the view.
 */
public class ContractProxy {
    private static final ContractProxy INSTANCE = new ContractProxy();

    public static ContractProxy getInstance() {
        return INSTANCE;
    }

    public static Class getPresnterClazz(Class clazz, int index) {
        return typeArgument(clazz, index);
    }

    public static Class getModelClazz(Class clazz, int index) {
        return typeArgument(clazz, index);
    }

    /**
     * The index-th generic argument of the superclass, or null when the superclass is raw.
     */
    private static Class typeArgument(Class clazz, int index) {
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        // Returns null for an index past the end, or for an argument that is itself generic or a
        // type variable. For a superclass BaseFragment<A, B>, index 0 gives A and index 1 gives B.
        return index < args.length && args[index] instanceof Class ? (Class) args[index] : null;
    }

    @SuppressWarnings("unchecked")
    public <T> T presenter(Class clazz) {
        return (T) create(clazz);
    }

    @SuppressWarnings("unchecked")
    public void bindModel(Class clazz, BasePresenter presenter) {
        presenter.attachModel((BaseModel) create(clazz));
    }

    @SuppressWarnings("unchecked")
    public void bindView(BaseView view, BasePresenter presenter) {
        presenter.attachView(view);
    }

    public void unbindView(BaseView view, BasePresenter presenter) {
        presenter.detachView();
    }

    public void unbindModel(Class clazz, BasePresenter presenter) {
        presenter.detachModel();
    }

    private static Object create(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            // Allows private no-argument constructors. A class without one, or one whose
            // constructor throws, ends in a RuntimeException that names the class.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + clazz.getName(), e);
        }
    }
}
