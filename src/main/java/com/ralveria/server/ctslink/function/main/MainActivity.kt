package com.ralveria.server.ctslink.function.main

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.common.base.BaseActivity
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.ralveria.server.ctslink.function.air.AirMainFragment
import com.ralveria.server.ctslink.function.city.ChooseCityActivity
import com.ralveria.server.ctslink.function.forecast.Forecast15DayFragment
import com.ralveria.server.ctslink.function.home.HomeFragment
import com.ralveria.server.ctslink.function.tool.ToolManagerFragment
import com.ralveria.server.ctslink.util.WeatherUtil
import databinding.MainBinding2
import kotlinx.coroutines.launch

/**
 * The main screen after the splash: four tab pages (home, 15-day forecast, air quality, tools)
 * above a row of tabs. Each page is added once, under its tab name as fragment tag, and then only
 * shown or hidden.
 */
class MainActivity : BaseActivity<BaseViewModel, MainBinding2>() {

    private var currentTab: String? = null

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        tabViews().forEach { (name, view) -> view.setOnClickListener { switchTab(name) } }
        switchTab(TAB_HOME)
    }

    private fun tabViews(): Map<String, TextView> = mapOf(
        TAB_HOME to binding.tabHome,
        TAB_FORECAST to binding.tabForecast,
        TAB_AIR to binding.tabAir,
        TAB_TOOL to binding.tabTool
    )

    private fun createPage(name: String): Fragment = when (name) {
        TAB_HOME -> HomeFragment.newInstance()
        TAB_FORECAST -> Forecast15DayFragment.newInstance()
        TAB_AIR -> AirMainFragment()
        else -> ToolManagerFragment.newInstance()
    }

    /**
     * Shows the page of the tab [name] ("home", "forecast_15_day", "air_quality", "tool") and
     * hides the others; an unknown name changes nothing. The shown page is resumed and the hidden
     * ones are held below RESUMED, so each page's onResume runs when its tab is shown.
     */
    fun switchTab(name: String) {
        val tabs = tabViews()
        if (name !in tabs || name == currentTab) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        tabs.keys.filter { it != name }.forEach { other ->
            fm.findFragmentByTag(other)?.let { transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
        }
        val page = fm.findFragmentByTag(name)
        if (page == null) {
            transaction.add(R.id.fragmentContainer, createPage(name), name)
        } else {
            transaction.show(page).setMaxLifecycle(page, Lifecycle.State.RESUMED)
        }
        transaction.commitNow()
        currentTab = name
        tabs.forEach { (tab, view) -> view.isSelected = tab == name }
    }

    /**
     * Same as [switchTab]; [from] names the page that asked for the switch and does not change it.
     */
    fun selectTabByName(name: String, from: String? = null) {
        switchTab(name)
    }

    /**
     * This screen shows no play-way tab, so there is nothing to select.
     */
    fun selectPlayWayTabIfVisible() {
    }

    /**
     * The splash is its own activity, finished before this one shows.
     */
    fun isSplashShowing(): Boolean = false

    /**
     * The pages sit on this background, so it follows the current weather.
     */
    fun updateBackground(res: Int) {
        binding.root.setBackgroundResource(res)
    }

    /**
     * Opens the city chooser while the city list has room (WeatherUtil.checkEnableAddChoose),
     * else tells the user the list is full.
     */
    fun openAddCity() {
        lifecycleScope.launch {
            if (WeatherUtil.checkEnableAddChoose()) {
                startActivityForResult(Intent(this@MainActivity, ChooseCityActivity::class.java), REQUEST_CHOOSE_CITY)
            } else {
                Toast.makeText(this@MainActivity, R.string.main_city_list_full, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun homePage(): HomeFragment? = supportFragmentManager.findFragmentByTag(TAB_HOME) as? HomeFragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val home = homePage() ?: return
        when (requestCode) {
            // A city was added: the home pages load the list again.
            REQUEST_CHOOSE_CITY -> home.refreshWeatherData()
            // Location permission granted: locating starts.
            REQUEST_LOCATION_PERMISSION -> home.viewModel.startLocation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        homePage()?.onPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val TAB_HOME = "home"
        const val TAB_FORECAST = "forecast_15_day"
        const val TAB_AIR = "air_quality"
        const val TAB_TOOL = "tool"

        /** The request codes HomeFragment starts the chooser and the permission screen with. */
        const val REQUEST_LOCATION_PERMISSION = 4097
        const val REQUEST_CHOOSE_CITY = 4098

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
