package com.ralveria.server.ctslink.function.city

import androidx.lifecycle.lifecycleScope
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.bean.WeatherCityBean
import com.ralveria.server.ctslink.function.main.TitledActivity
import com.ralveria.server.ctslink.util.WeatherUtil
import com.zenralix.weather.data.WeatherRepository
import com.zenralix.weather.data.ext.weatherRepository
import databinding.ChooseCityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The city chooser: lists the cities the weather data knows (in AddWeatherFragment); choosing one
 * adds it to the city list and closes with RESULT_OK.
 */
class ChooseCityActivity : TitledActivity<ChooseCityBinding>(), AddWeatherFragment.AddWeatherListener {

    private var cities: List<WeatherRepository.City> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_choose_city

    override fun getTitleRes(): Int = R.string.choose_city_title

    override fun initView() {
        super.initView()
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.flContainer, AddWeatherFragment())
                .commitNow()
        }
        loadCities()
    }

    private fun loadCities() {
        lifecycleScope.launch {
            cities = withContext(Dispatchers.IO) { weatherRepository().getCities() }
            (supportFragmentManager.findFragmentById(R.id.flContainer) as? AddWeatherFragment)
                ?.setCities(cities.map { it.name })
        }
    }

    /**
     * Adds the tapped city and closes. A city already in the list is only selected again
     * (addCityEntity with replace), so it never shows twice.
     */
    override fun onCitySelected(index: Int) {
        val city = cities.getOrNull(index) ?: return
        lifecycleScope.launch {
            WeatherUtil.addCityEntity(WeatherCityBean(city.code, city.name, city.longitude, city.latitude), replace = true)
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onRetry() {
        loadCities()
    }
}
