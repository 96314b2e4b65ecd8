package dialog

import android.content.Context
import com.ralveria.server.ctslink.R
import databinding.AddCityDialogBinding
import ui.BaseDialog

/**
 * Tells the user that no city has been added yet. Confirm runs the listener (which opens the
 * city chooser); cancel only closes the dialog.
 */
class TipDialog(context: Context) : BaseDialog(context) {
    private val binding: AddCityDialogBinding = setContentBinding(R.layout.dialog_add_city)

    init {
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    fun setOnConfirmClickListener(listener: () -> Unit) {
        binding.btnConfirm.setOnClickListener { listener() }
    }
}
