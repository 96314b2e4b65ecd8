package com.ralveria.server.ctslink.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.ralveria.server.ctslink.R
import databinding.NetworkStateBinding

/**
 * Covers a page while its data loads (a spinner) or when it failed (the reason and a reload
 * button). showNormal hides it. Whether it starts visible is up to the layout.
 */
class NetworkStateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: NetworkStateBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_network_state_layout, this, true)

    init {
        setState(true, R.string.f_state_loading)
    }

    fun setReloadButListener(listener: (View) -> Unit) {
        binding.btnReload.setOnClickListener { listener(it) }
    }

    fun showLoading() = show(true, R.string.f_state_loading)

    /** The data could not be loaded. */
    fun showError() = show(false, R.string.f_state_error)

    /** There is no network. */
    fun showNetworkError() = show(false, R.string.f_state_network_error)

    fun showNormal() {
        visibility = View.GONE
    }

    private fun show(loading: Boolean, @StringRes text: Int) {
        setState(loading, text)
        visibility = View.VISIBLE
    }

    private fun setState(loading: Boolean, @StringRes text: Int) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnReload.visibility = if (loading) View.GONE else View.VISIBLE
        binding.tvState.setText(text)
    }
}
