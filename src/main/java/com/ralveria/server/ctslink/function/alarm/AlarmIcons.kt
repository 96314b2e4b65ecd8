package com.ralveria.server.ctslink.function.alarm

import android.widget.ImageView
import com.ralveria.server.ctslink.R

/**
 * Icons and backgrounds of weather alerts by their colour level (蓝色, 黄色, 橙色, 红色); a level
 * that names none of the four gets the neutral ones.
 */
object AlarmIcons {
    private enum class Level(val word: String, val icon: Int, val background: Int) {
        BLUE("蓝", R.drawable.alarm_icon_blue, R.drawable.alarm_bg_blue),
        YELLOW("黄", R.drawable.alarm_icon_yellow, R.drawable.alarm_bg_yellow),
        ORANGE("橙", R.drawable.alarm_icon_orange, R.drawable.alarm_bg_orange),
        RED("红", R.drawable.alarm_icon_red, R.drawable.alarm_bg_red)
    }

    private fun levelOf(level: String?): Level? =
        if (level.isNullOrEmpty()) null else Level.values().firstOrNull { level.contains(it.word) }

    /** The app's own icon for an alert of [level]. */
    fun defaultIcon(level: String?): Int = levelOf(level)?.icon ?: R.drawable.alarm_icon_default

    fun levelBackground(level: String?): Int =
        levelOf(level)?.background ?: R.drawable.alarm_bg_default

    /**
     * Shows the alert's icon. The app loads no pictures from the network, so the level's own icon
     * stands in for the one at [url].
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadIcon(url: String?, view: ImageView, level: String?) {
        view.setImageResource(defaultIcon(level))
    }
}
