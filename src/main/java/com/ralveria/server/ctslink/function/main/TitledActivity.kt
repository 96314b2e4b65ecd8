package com.ralveria.server.ctslink.function.main

import androidx.databinding.ViewDataBinding
import com.ralveria.server.ctslink.common.base.BaseActivity
import com.ralveria.server.ctslink.common.base.BaseViewModel

/**
 * A screen under the action bar: its title there, and the up arrow closes it.
 */
abstract class TitledActivity<B : ViewDataBinding> : BaseActivity<BaseViewModel, B>() {

    abstract fun getTitleRes(): Int

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        setTitle(getTitleRes())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
