package com.ralveria.server.ctslink.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {

    /**
     * Only PERMISSION_GRANTED counts. isDenied with no permissions passed returns true.
     */
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** True when none of [permissions] is granted. */
    fun isDenied(context: Context, vararg permissions: String): Boolean =
        permissions.none { isGranted(context, it) }
}
