/*
 * Gives fragments a fixed setup order: onCreateView inflates the subclass's binding and builds its
 * presenter, then onViewCreated runs initData, so initData can use both mBinding and mPresenter.
 * The IBaseView calls are forwarded to the host: loading dialogs go to it only when it is a
 * CommonBaseActivity, and toasts and finish go through the host context. The fragment itself is
 * the lifecycle owner handed to presenters.
 */
package com.altavan.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base: inflates the binding, makes the presenter and calls initData once the view exists.
 * Loading dialogs go to the hosting CommonBaseActivity.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding, P extends IBasePresenter> extends Fragment implements IBaseView {
    protected VB mBinding;
    protected P mPresenter;

    public abstract VB getBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData();

    protected abstract P createPresenter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding comes first because its root must exist before onViewCreated runs; a null
        // binding fails at getRoot below.
        mBinding = getBinding(inflater, container);
        mPresenter = createPresenter();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void showLoading(String msg) {
        // With any other host, or once detached, the call does nothing and no dialog appears.
        if (getActivity() instanceof CommonBaseActivity) ((CommonBaseActivity) getActivity()).showLoading(msg);
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof CommonBaseActivity) ((CommonBaseActivity) getActivity()).hideLoading();
    }

    @Override
    public void toast(String msg) {
        if (getContext() != null) Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public LifecycleOwner getLifecycleBinder() {
        return this;
    }

    public Intent getStartIntent() {
        return new Intent();
    }

    public void startActivity(Intent intent, Class<?> cls) {
        // setClass keeps the caller's extras and flags; requireContext throws when the fragment is
        // not attached.
        startActivity(intent.setClass(requireContext(), cls));
    }
}
