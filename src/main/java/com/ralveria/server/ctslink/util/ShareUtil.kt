package com.ralveria.server.ctslink.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.ralveria.server.ctslink.R
import java.io.File

/**
 * Sends a picture to WeChat with a send intent aimed at its chat or its moments screen. The file
 * is handed over through the app's FileProvider (authority "<package>.fileprovider").
 */
object ShareUtil {
    private const val WECHAT_PACKAGE = "com.tencent.mm"
    private const val WECHAT_CHAT = "com.tencent.mm.ui.tools.ShareImgUI"
    private const val WECHAT_MOMENTS = "com.tencent.mm.ui.tools.ShareToTimeLineUI"

    /** Shares [file] to a WeChat chat when [toChat] is true, else to the moments. */
    fun shareToWechat(activity: Activity, file: File, toChat: Boolean) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            component = ComponentName(WECHAT_PACKAGE, if (toChat) WECHAT_CHAT else WECHAT_MOMENTS)
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.e_wechat_not_installed, Toast.LENGTH_SHORT).show()
        }
    }

    fun shareToMoments(activity: Activity, file: File) = shareToWechat(activity, file, false)
}
