package com.ralveria.server.ctslink.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View

object BitmapUtil {

    /** Draws [view] as it is now into a new bitmap of its size (at least 1×1 pixel). */
    fun capture(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Like [capture], but null while the view has no size yet (nothing to show). */
    fun captureView(view: View): Bitmap? =
        if (view.width <= 0 || view.height <= 0) null else capture(view)

    /** The picture in the file at [path], or null when it cannot be decoded. */
    fun decodeFile(path: String): Bitmap? = BitmapFactory.decodeFile(path)
}
