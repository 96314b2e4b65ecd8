package dialog

import android.Manifest
import android.app.Activity
import com.ralveria.server.ctslink.R

/** Asks for the storage permission. */
class SdPermissionDialog(activity: Activity) : PermissionDialog(
    activity, R.layout.dialog_permission_storage, R.string.f_perm_storage_request, R.string.f_perm_storage_setting,
    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
)
