/*
 * Looks up a weather style for a typed keyword and shows every resource it returns. A tap on the
 * search button calls onSearchClick, which runs updateWeatherIcons. That method reads the keyword
 * input, asks WeatherIconMapper for a style, and writes its three icons, two backgrounds and
 * background icon into the views. No state is kept between searches.
 */
package com.ralveria.server.ctslink.function.test

import android.view.View
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.common.base.BaseActivity
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.TestWeatherSourceBinding

open class TestWeatherSourceActivity :
    BaseActivity<BaseViewModel, TestWeatherSourceBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_test_weather_source
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        binding.searchButton.setOnClickListener { onSearchClick(it) }
    }

    /**
     * The clicked view is not used; each search reads the current text from the keyword input.
     */
    fun onSearchClick(view: View) {
        updateWeatherIcons()
    }

    private fun updateWeatherIcons() {
        // Only the keyword is tested here; the other three inputs are passed as null.
        var result =
            WeatherIconMapper.getWeatherStyle(binding.keywordInput.text.toString(), null, null, null)

        binding.primaryIcon.setImageResource(result.iconSet.primary)
        // secondary is nullable. Clearing the view keeps an icon from an earlier search from
        // staying on screen.
        if (result.iconSet.secondary == null) {
            binding.secondaryIcon.setImageDrawable(null)
        } else {
            binding.secondaryIcon.setImageResource(result.iconSet.secondary!!)
        }
        // The tertiary icon, both backgrounds and the background icon are set with no null check,
        // so each search replaces all of them.
        binding.tertiaryIcon.setImageResource(result.iconSet.tertiary)
        binding.primaryBackground.setBackgroundResource(result.primaryBackground)
        binding.secondaryBackground.setBackgroundResource(result.secondaryBackground)
        binding.backgroundIcon.setImageResource(result.backgroundIcon)

    }

}
