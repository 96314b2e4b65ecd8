/*
 * Shows the power_save_layout screen with its title and an up arrow that closes it. start opens it
 * from any context.
 */
package com.ralveria.server.ctslink.function.power

import android.content.Context
import android.content.Intent
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.main.TitledActivity
import databinding.PowerSaveBinding

/**
 * A titled screen with back; the code gives it no content.
 */
class PowerSavingActivity : TitledActivity<PowerSaveBinding>() {

    override fun getLayoutId(): Int = R.layout.power_save_layout

    override fun getTitleRes(): Int = R.string.screen_title_power_saving

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PowerSavingActivity::class.java))
        }
    }
}
