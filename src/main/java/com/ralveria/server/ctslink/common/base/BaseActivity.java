package com.ralveria.server.ctslink.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * Screen base: sets the content view from {@link #getLayoutId()} through data binding, makes the
 * view model of {@link #getViewModelClass()} and then calls {@link #initView()}.
 */
public abstract class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding>
        extends AppCompatActivity {

    private B binding;
    private VM viewModel;

    protected abstract int getLayoutId();

    protected abstract Class<VM> getViewModelClass();

    /** Runs once the binding and the view model exist. */
    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        initView();
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }
}
