package com.ralveria.server.ctslink.function.tool

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One tool of the tools tab: icon, title, description (subtitleRes), action text (descriptionRes)
 * and what a tap on it does.
 */
class ToolItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val descriptionRes: Int,
    val onClick: (Context) -> Unit
)
