package dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.ralveria.server.ctslink.R
import databinding.PermissionLocationDialogBinding
import ui.BaseDialog

/**
 * Asks for the location permission. showRequest explains why and hands the permissions to the
 * request listener; showToSetting, for a permission the system no longer prompts for, offers the
 * app's settings screen. Cancel closes the dialog.
 */
class LocationPermissionDialog(context: Context) : BaseDialog(context) {
    private val binding: PermissionLocationDialogBinding = setContentBinding(R.layout.dialog_permission_location)
    private var onRequestPermission: ((Array<String>) -> Unit)? = null

    init {
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    fun setOnRequestPermission(listener: (Array<String>) -> Unit) {
        onRequestPermission = listener
    }

    fun showRequest() {
        binding.tvContent.setText(R.string.f_perm_location_request)
        binding.btnConfirm.setText(R.string.f_perm_allow)
        binding.btnConfirm.setOnClickListener { onRequestPermission?.invoke(PERMISSIONS) }
        show()
    }

    /** The settings screen is opened from fragment, then onGoSetting runs. */
    fun showToSetting(fragment: Fragment, onGoSetting: () -> Unit) {
        binding.tvContent.setText(R.string.f_perm_location_setting)
        binding.btnConfirm.setText(R.string.f_perm_go_setting)
        binding.btnConfirm.setOnClickListener {
            fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
            onGoSetting()
        }
        show()
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
