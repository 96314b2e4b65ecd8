package ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralveria.server.ctslink.R

/**
 * Base of the app's dialogs: a card-style window whose content is a data-binding layout.
 */
open class BaseDialog(context: Context) : Dialog(context, R.style.FDialogStyle) {

    /** Inflates layoutId, makes it the dialog's content (keeping its root's size) and returns its binding. */
    protected fun <B : ViewDataBinding> setContentBinding(layoutId: Int): B {
        val content = findViewById<ViewGroup>(android.R.id.content)
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(context), layoutId, content, false)
        setContentView(binding.root, binding.root.layoutParams)
        return binding
    }

    fun showDialog() {
        show()
    }

    fun dismissDialog() {
        dismiss()
    }
}
