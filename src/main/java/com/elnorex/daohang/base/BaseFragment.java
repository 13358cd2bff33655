/*
 * Gives fragments a data-bound view. onCreateView asks the subclass for a layout id, inflates it
 * through DataBindingUtil without attaching it to the container, and keeps the binding.
 * onViewCreated then calls the initViewObservable hook, so subclasses can already use viewBinding
 * there.
 */
package com.elnorex.daohang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * Inflates the layout named by initContentView through data binding; the view model is a type
 * parameter only.
 */
public abstract class BaseFragment<VB extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    /**
     * Null until onCreateView runs.
     */
    protected VB viewBinding;

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewObservable();
    }

    /**
     * Empty by default; subclasses override it to wire observers once the views exist.
     */
    protected void initViewObservable() {
    }
}
