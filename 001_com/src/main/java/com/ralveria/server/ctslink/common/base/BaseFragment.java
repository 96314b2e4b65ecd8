package com.ralveria.server.ctslink.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Page base: inflates {@link #getLayoutId()} through data binding, makes the view model of
 * {@link #getViewModelClass()} for this fragment and calls {@link #initView()} once the view is
 * created.
 */
public abstract class BaseFragment<VM extends BaseViewModel, B extends ViewDataBinding>
        extends Fragment {

    private B binding;
    private VM viewModel;

    protected abstract int getLayoutId();

    protected abstract Class<VM> getViewModelClass();

    /** Runs once the view, its binding and the view model exist. */
    protected abstract void initView();

    /**
     * A page removed and added again (a pager's cached fragment) has a new store: the view model of
     * the old one was cleared, so it is made anew.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModel = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initView();
    }

    public B getBinding() {
        return binding;
    }

    /** The view model lives as long as the fragment; it is made on first use. */
    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(getViewModelClass());
        }
        return viewModel;
    }
}
