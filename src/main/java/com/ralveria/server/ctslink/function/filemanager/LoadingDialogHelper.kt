/*
 * Wraps one loading dialog built up front for an activity held through a weak reference, so the
 * helper does not keep the activity alive. showDialog shows it with the given cancelability and
 * then stretches its window to fill the screen. dismiss closes it only while the activity is still
 * alive and not finishing, while release closes it regardless and drops it, after which showDialog
 * does nothing.
 */
package com.ralveria.server.ctslink.function.filemanager

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import databinding.ProgressDialogBinding
import java.lang.ref.WeakReference

class LoadingDialogHelper(activity: Activity) {

	private var activityRef: WeakReference<Activity?> = WeakReference(activity)
	private var dialog: AlertDialog? = null
	private var binding: ProgressDialogBinding

	init {
		val activity = activityRef.get()
		this.dialog = AlertDialog.Builder(activity!!).create()
		binding = DataBindingUtil.inflate(LayoutInflater.from(activityRef.get()), 2114650201, null, false)
		dialog!!.setView(binding.root)
	}

	fun dismiss() {
		val activity = activityRef.get()
		// A finishing or destroyed activity is left alone here; release is the path that still
		// closes the dialog in that case.
		if (activity == null || activity.isFinishing || activity.isDestroyed) {
			return
		}
		if (dialog != null && dialog!!.isShowing) {
			dialog!!.dismiss()
		}
	}

	/**
	 * Rewrites the window attributes of a dialog that is already showing; ColorDrawable() has no
	 * color set, so the window background is transparent and only the inflated layout shows.
	 */
	fun setFullScreen() {
		val params = WindowManager.LayoutParams()
		params.copyFrom(dialog!!.window!!.attributes)
		params.width = WindowManager.LayoutParams.MATCH_PARENT
		params.height = WindowManager.LayoutParams.MATCH_PARENT
		dialog!!.window!!.attributes = params
		dialog!!.window!!.getDecorView().setPadding(0, 0, 0, 0)
		dialog!!.window!!.setBackgroundDrawable(ColorDrawable())
	}

	fun release() {
		// Closed even while the activity is finishing, so the window does not outlive it.
		dialog?.dismiss()
		dialog = null
	}

	fun showDialog(cancelable: Boolean) {
		// Any exception thrown while showing is swallowed, leaving the dialog hidden with no
		// report.
		try {
			if (dialog != null) {
				if (!dialog!!.isShowing()) {
					dialog!!.setCancelable(cancelable)
					dialog!!.show()
					setFullScreen()
				}
			}
		} catch (e: Exception) {
		}
	}
}
