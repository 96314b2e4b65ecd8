package dialog

import android.Manifest
import android.content.Context
import com.ralveria.server.ctslink.R

/** Asks for the location permission. */
class LocationPermissionDialog(context: Context) : PermissionDialog(
    context, R.layout.dialog_permission_location, R.string.f_perm_location_request, R.string.f_perm_location_setting,
    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
)
