/*
 * Supplies only a layout and a title to TitledActivity. start opens the screen from the given
 * context.
 */
package com.ralveria.server.ctslink.function.antivirus

import android.content.Context
import android.content.Intent
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.main.TitledActivity
import databinding.AntiVirusBinding

/**
 * A titled screen with back; the code gives it no content.
 */
class AntiVirusActivity : TitledActivity<AntiVirusBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_anti_virus

    override fun getTitleRes(): Int = R.string.screen_title_anti_virus

    companion object {
        /**
         * No extras are passed, because the screen reads no input.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AntiVirusActivity::class.java))
        }
    }
}
