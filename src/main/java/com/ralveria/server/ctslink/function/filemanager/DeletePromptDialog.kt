/*
 * Shows a modal delete-confirmation dialog whose confirm button stays disabled behind a one-second
 * countdown until a shared-preferences flag has been set. showDialog reads the flag, and when it
 * is unset starts CountdownHandler on the main looper; the handler and the dialog share the
 * binding and one IntRef counter. Closing the dialog with either button sets the flag, so later
 * dialogs open with the button usable at once.
 */
package com.ralveria.server.ctslink.function.filemanager

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.zenralix.matrix.SystemInfo
import com.torsavio.library.common.utils.ClickUtils
import app.AppContext
import databinding.DeleteConfirmDialogBinding
import kotlin.jvm.internal.Ref

object DeletePromptDialog {

    // Counts down on the confirm button before enabling it
    private class CountdownHandler(
        private val count: Ref.IntRef,
        private val context: Context?,
        private val binding: DeleteConfirmDialogBinding,
        looper: Looper
    ) : Handler(looper) {

        /**
         * Each tick reschedules itself until the counter reaches zero: starting from 5, the button
         * shows 5, 4, 3, 2, 1 one second apart, and the sixth message enables and relabels it.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                count.element > 0 -> {
                    binding.confirmButton.text = context!!.getString(2114978003, count.element)
                    binding.confirmButton.setTextColor(Color.parseColor("#FF028FFB"))
                    count.element -= 1
                    sendEmptyMessageDelayed(0, 1000)
                }
                count.element == 0 -> {
                    binding.confirmButton.setTextColor(Color.parseColor("#FF00B548"))
                    binding.confirmButton.isEnabled = true
                    binding.confirmButton.setText(2114978004)
                }
            }
        }
    }

    fun showDialog(context: Context?, title: String?, content: String?, confirmListener: View.OnClickListener, cancelListener: View.OnClickListener?) {
        val binding = DataBindingUtil.inflate<DeleteConfirmDialogBinding>(LayoutInflater.from(context), 2114650186, null, false)
        val sharedPreferences = AppContext.getApp().getSharedPreferences("default", Context.MODE_PRIVATE)
        val hadPrompt = sharedPreferences.getBoolean("had_prompt_delete", false)

        // Boxed in an IntRef so the handler decrements the same counter that this call created.
        var count = Ref.IntRef().apply { element = 5 }

        val handler = CountdownHandler(count, context, binding, Looper.getMainLooper())

        // With the flag already set no message is sent, so the countdown never runs and the button
        // is not disabled here.
        if (!hadPrompt) {
            handler.sendEmptyMessage(0)
            binding.confirmButton.isEnabled = false
        }

        binding.titleText.text = title
        binding.contentText.text = content
        // setCancelable(false) means back presses and outside touches do not close the dialog,
        // leaving the two buttons as the only exits.
        val builder = AlertDialog.Builder(context!!, 2115043709)
        builder.setView(binding.root)
                .setCancelable(false)
        val dialog = builder.create()
        // The flag is written with commit on any dismissal, cancel or confirm, but only if it was
        // unset when this dialog opened.
        dialog.setOnDismissListener { di ->
            if (!hadPrompt) {
                sharedPreferences.edit().putBoolean("had_prompt_delete", true).commit()
            }
        }

        binding.cancelButton.setOnClickListener {
            cancelListener?.onClick(it)
            dialog.dismiss()
        }

        binding.confirmButton.setOnClickListener {
            // Clears pending countdown messages before the fast-click check, so none keep updating
            // views of a dialog being closed.
            handler.removeCallbacksAndMessages(null)
            if (ClickUtils.Companion.getInstance()!!.isFastClick(it)) return@setOnClickListener
            dialog.dismiss()
            confirmListener.onClick(it)
        }

        dialog.show()

        // Runs after show() because the root was inflated without a parent and has layout params
        // only once the dialog attaches it; both side margins are 30 dp in pixels.
        val marginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        val margin = SystemInfo.dp2px(context, 30)
        marginLayoutParams.setMargins(margin, 0, margin, 0)
        binding.root.layoutParams = marginLayoutParams
    }

}
