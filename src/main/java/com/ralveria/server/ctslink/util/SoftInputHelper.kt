/*
 * Shows a dialog and raises the keyboard for its focused view, or lowers it again. Both fall back
 * to the window's decor view when nothing has focus.
 */
package com.ralveria.server.ctslink.util

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/** Opens and closes the soft keyboard for a dialog's focused field; show also shows the dialog. */
object SoftInputHelper {

    fun show(dialog: Dialog) {
        dialog.show()
        // A dialog without a window is still shown, but gets no keyboard.
        val window = dialog.window ?: return
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val view = dialog.currentFocus ?: window.decorView
        view.requestFocus()
        imm(dialog.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hide(dialog: Dialog) {
        val window = dialog.window ?: return
        val view = dialog.currentFocus ?: window.decorView
        // A flag of 0 hides the keyboard however it was opened.
        imm(dialog.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Null when the service is missing, and then nothing is shown or hidden.
     */
    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
