package com.ralveria.server.ctslink.function.share

/**
 * Receives the text the user submits in InputDialog (a preset option or the typed text).
 */
interface ShareListener {
    fun onTextSubmitted(text: String)
}
