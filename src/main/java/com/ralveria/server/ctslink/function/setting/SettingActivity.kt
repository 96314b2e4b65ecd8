package com.ralveria.server.ctslink.function.setting

import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.main.TitledActivity
import databinding.SettingBinding

/**
 * A titled screen with back; the code gives it no content.
 */
class SettingActivity : TitledActivity<SettingBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getTitleRes(): Int = R.string.screen_title_setting
}
