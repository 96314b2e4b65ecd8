package ui

import android.view.View
import android.view.ViewGroup

/** Visibility helpers shared by the pages. */
object ViewUtil {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides the view and frees its space (GONE). */
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Hides the view but keeps its space (INVISIBLE). */
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Shows an ad container before an ad view is put in it. */
    fun prepareAdContainer(container: ViewGroup) {
        show(container)
    }

    /** Hides an ad container whose ad has gone. */
    fun releaseAdContainer(container: ViewGroup) {
        hide(container)
    }
}
