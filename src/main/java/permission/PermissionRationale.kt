package permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionRationale {
    /**
     * True when [permission] is not held and the system will not show a rationale for it, i.e. a
     * new request cannot bring up the system prompt, so only the settings screen can grant it.
     */
    fun isPermanentlyDenied(fragment: Fragment, permission: String): Boolean {
        val context = fragment.context ?: return false
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return false
        }
        return !fragment.shouldShowRequestPermissionRationale(permission)
    }
}
