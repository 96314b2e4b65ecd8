package dialog

import android.app.Activity
import com.ralveria.server.ctslink.R
import databinding.ConfirmStopDialogBinding
import ui.BaseDialog

/**
 * Asks whether to leave the file scan. Each button runs its listener; the listeners decide
 * whether the dialog closes.
 */
class StopConfirmDialog(activity: Activity) : BaseDialog(activity) {
    private val binding: ConfirmStopDialogBinding = setContentBinding(R.layout.dialog_confirm_stop)

    fun setOnConfirmClickListener(listener: () -> Unit) {
        binding.btnConfirm.setOnClickListener { listener() }
    }

    fun setOnCancelClickListener(listener: () -> Unit) {
        binding.btnCancel.setOnClickListener { listener() }
    }
}
