/*
 * Activity base that fixes the setup order in onCreate: binding, content view, presenter, then
 * onViewBound, so onViewBound sees both. onDestroy ends the presenter before the dialog cleanup in
 * CommonBaseActivity.
 */
package com.altavan.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * Inflates the screen's binding, makes its presenter, then lets the screen wire its views.
 */
public abstract class MVPViewBindingBaseActivity<VB extends ViewBinding, P extends IBasePresenter> extends CommonBaseActivity {
    protected VB mBinding;
    protected P mPresenter;

    protected abstract VB bindView();

    protected abstract void onViewBound();

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = bindView();
        setContentView(mBinding.getRoot());
        mPresenter = createPresenter();
        onViewBound();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that failed before createPresenter returned.
        if (mPresenter != null) mPresenter.destroy();
        super.onDestroy();
    }
}
