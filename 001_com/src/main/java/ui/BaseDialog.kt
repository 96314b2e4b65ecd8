package ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralveria.server.ctslink.R

/**
 * Base of the app's dialogs: a card-style window whose content is a data-binding layout.
 */
open class BaseDialog(context: Context) : Dialog(context, R.style.FDialogStyle) {

    /** Inflates layoutId, makes it the dialog's content and returns its binding. */
    protected fun <B : ViewDataBinding> setContentBinding(layoutId: Int): B {
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(context), layoutId, null, false)
        setContentView(binding.root)
        return binding
    }

    fun showDialog() {
        show()
    }

    fun dismissDialog() {
        dismiss()
    }
}
