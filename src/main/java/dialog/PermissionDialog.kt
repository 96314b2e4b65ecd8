package dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ralveria.server.ctslink.R
import ui.BaseDialog

/**
 * Asks for a permission. showRequest explains why and hands the permissions to the request
 * listener; showToSetting, for a permission the system no longer prompts for, offers the app's
 * settings screen. Cancel closes the dialog.
 */
abstract class PermissionDialog(
    context: Context,
    layoutId: Int,
    private val requestText: Int,
    private val settingText: Int,
    private val permissions: Array<String>
) : BaseDialog(context) {
    private val root = setContentBinding<ViewDataBinding>(layoutId).root
    private val content: TextView = root.findViewById(R.id.tvContent)
    private val confirm: TextView = root.findViewById(R.id.btnConfirm)
    private var onRequestPermission: ((Array<String>) -> Unit)? = null

    init {
        root.findViewById<TextView>(R.id.btnCancel).setOnClickListener { dismiss() }
    }

    fun setOnRequestPermission(listener: (Array<String>) -> Unit) {
        onRequestPermission = listener
    }

    fun showRequest() {
        content.setText(requestText)
        confirm.setText(R.string.f_perm_allow)
        confirm.setOnClickListener { onRequestPermission?.invoke(permissions) }
        show()
    }

    /** The settings screen is opened from fragment, then onGoSetting runs. */
    fun showToSetting(fragment: Fragment, onGoSetting: () -> Unit) {
        content.setText(settingText)
        confirm.setText(R.string.f_perm_go_setting)
        confirm.setOnClickListener {
            fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
            onGoSetting()
        }
        show()
    }
}
