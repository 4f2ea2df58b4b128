/*
 * Base for presenters: stores the context and view given at construction and leaves the create,
 * start and destroy hooks empty for subclasses to override.
 */
package com.altavan.base;

import android.content.Context;

/**
 * Holds the screen a presenter reports to.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected final Context mContext;
    private final V mView;
    /**
     * Stays null when the two-argument constructor was used.
     */
    protected CommonBaseActivity mActivity;

    public BasePresenter(Context context, V view) {
        mContext = context;
        mView = view;
    }

    public BasePresenter(Context context, V view, CommonBaseActivity activity) {
        this(context, view);
        mActivity = activity;
    }

    public V getAttachedView() {
        return mView;
    }

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void start() {
    }
}
