/*
 * Shows a text-entry dialog with three preset options and a free-text field, and passes the chosen
 * text to a ShareListener. Clicking an option marks only that option as selected and submits its
 * label, while the confirm button submits whatever is typed. Submitting never dismisses the
 * dialog; it only notifies the listener and hides the soft input. The binding is inflated at
 * construction, click handlers and the keyboard listener are wired in onCreate, and the root
 * frame's bottom padding follows the keyboard height.
 */
package com.ralveria.server.ctslink.function.share

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.util.SoftInputHelper
import databinding.ShareIntroductionDialogBinding

class InputDialog(context: Context, initialText: String?) :
    Dialog(context, R.style.AppDialog) {

    /**
     * Null until setDialogListener is called; submissions made before then only hide the soft
     * input.
     */
    private var dialogListener: ShareListener? = null

    /**
     * Indexes outside 0..2 match no branch and change nothing; for example selectOption(1)
     * deselects the first and third options, selects the second and submits its current label.
     */
    fun selectOption(index: Int) {
        when (index) {
            0 -> {
                binding.option1.isSelected = true
                binding.option2.isSelected = false
                binding.option3.isSelected = false
                submitText(binding.option1.text.toString())
            }
            1 -> {
                binding.option1.isSelected = false
                binding.option2.isSelected = true
                binding.option3.isSelected = false
                submitText(binding.option2.text.toString())
            }
            2 -> {
                binding.option1.isSelected = false
                binding.option2.isSelected = false
                binding.option3.isSelected = true
                submitText(binding.option3.text.toString())
            }
        }
    }

    fun setDialogListener(listener: ShareListener) {
        dialogListener = listener
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun hideSoftInput() {
        SoftInputHelper.hide(this)
    }

    fun showSoftInput() {
        SoftInputHelper.show(this)
    }

    fun submitText(text: String) {
        dialogListener?.onTextSubmitted(text)
        hideSoftInput()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding.rootFrame.setOnClickListener { onCancelClick(it) }
        binding.option1.setOnClickListener { onFirstOptionClick(it) }
        binding.option2.setOnClickListener { onSecondOptionClick(it) }
        binding.option3.setOnClickListener { onThirdOptionClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        // The keyboard callback reports the keyboard height in pixels, which applyKeyboardPadding
        // turns into the root frame's bottom padding.
        window?.let { window ->
            KeyboardUtils.registerSoftInputChangedListener(window) { padding: Int ->
                applyKeyboardPadding(padding)
            }
        }
    }

    /**
     * Declared before the init block so it is already inflated when init calls setContentView;
     * property initializers and init blocks run in declaration order, so moving this below init
     * would leave it unset there.
     */
    private val binding: ShareIntroductionDialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_share_introduction_layout, null, false)

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))

        if (initialText != null) {
            binding.inputEditText.setText(initialText)
            // Places the cursor after the prefilled text; for example, initial text "abc" puts the
            // selection at 3.
            binding.inputEditText.setSelection(initialText.length)
        }
    }

    /**
     * Only the bottom padding changes: a height of 600 sets it to 600, and a height of 0 when the
     * keyboard closes sets it back to 0, while left, top and right keep their current values.
     */
    private fun applyKeyboardPadding(padding: Int) {
        val fullScreenView: FrameLayout = binding.rootFrame
        if (padding != 0) {
            fullScreenView.setPadding(
                fullScreenView.paddingLeft,
                fullScreenView.paddingTop,
                fullScreenView.paddingRight,
                padding
            )
        } else {
            fullScreenView.setPadding(
                fullScreenView.paddingLeft,
                fullScreenView.paddingTop,
                fullScreenView.paddingRight,
                0
            )
        }
    }

    /**
     * Tapping the root frame hides the keyboard but leaves the dialog open.
     */
    fun onCancelClick(view: View) {
        hideSoftInput()
    }

    fun onFirstOptionClick(view: View) {
        selectOption(0)
    }

    fun onSecondOptionClick(view: View) {
        selectOption(1)
    }

    fun onThirdOptionClick(view: View) {
        selectOption(2)
    }

    fun onConfirmClick(view: View) {
        submitText(binding.inputEditText.text.toString())
    }
}
