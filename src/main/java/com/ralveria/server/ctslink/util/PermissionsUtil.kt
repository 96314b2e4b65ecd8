package com.ralveria.server.ctslink.util

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.Patterns
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.AppContext

object PermissionsUtil {

    /** Whether the device's location switch is on. */
    fun isLocationServiceEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /** Whether the app may write to shared storage (needed to save the share picture). */
    fun hasStoragePermission(): Boolean = isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Whether the app holds [permission]. */
    fun isGranted(permission: String): Boolean = PermissionChecker.isGranted(AppContext.getApp(), permission)

    /**
     * Marks the links of a consent text in the colour [colorRes]: every document title in
     * 《》 is coloured, and every web address becomes a link that opens it.
     */
    fun buildLinkText(text: String, colorRes: Int): CharSequence {
        val color = ContextCompat.getColor(AppContext.getApp(), colorRes)
        val spannable = SpannableString(text)
        Regex("《[^》]*》").findAll(text).forEach {
            spannable.setSpan(
                ForegroundColorSpan(color), it.range.first, it.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            spannable.setSpan(URLSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
