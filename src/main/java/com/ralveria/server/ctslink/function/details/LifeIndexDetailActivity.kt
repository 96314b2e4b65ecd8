/*
 * After the base setup, loads the current city's weather and lists each of its day suggestions as
 * a row, with the advice as the row's longer text. start opens the screen with no extras.
 */
package com.ralveria.server.ctslink.function.details

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.main.TitledActivity
import databinding.LifeIndexDetailsBinding
import kotlinx.coroutines.launch

/**
 * The current city's life indexes: each one's name, level and advice.
 */
class LifeIndexDetailActivity : TitledActivity<LifeIndexDetailsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_life_index_details

    override fun getTitleRes(): Int = R.string.screen_title_life_index

    override fun initView() {
        super.initView()
        lifecycleScope.launch {
            val current = loadCurrentWeather()
            // orEmpty turns a missing city or a failed request into no rows, so the no-data text
            // shows instead. A suggestion with empty advice gets no longer text.
            val rows = current?.second?.daySuggestions.orEmpty().map { DetailRow(it.name, it.level, it.detail) }
            showDetailRows(binding.tvCity, binding.tvEmpty, binding.llRows, current?.first?.cityName, rows)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LifeIndexDetailActivity::class.java))
        }
    }
}
