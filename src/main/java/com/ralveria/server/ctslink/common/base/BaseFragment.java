package com.ralveria.server.ctslink.common.base;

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

    protected abstract int getLayoutId();

    protected abstract Class<VM> getViewModelClass();

    /** Runs once the view, its binding and the view model exist. */
    protected abstract void initView();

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

    /**
     * The view model of the fragment's current store, made on first use. A fragment removed and
     * added again (a pager page) gets a new store, so the model is not kept in a field.
     */
    public VM getViewModel() {
        return new ViewModelProvider(this).get(getViewModelClass());
    }
}
