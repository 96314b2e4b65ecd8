/*
 * Gives a ViewPager one WeatherFragment per location. Each fragment is created on first request
 * and cached under a key built from the location's hashCode. setLocations replaces the list and
 * sets dataChanged, so getItemPosition answers POSITION_NONE and the pager rebuilds every page. A
 * task posted 100 ms later on the host fragment's view clears the flag again.
 */
package app.weather.adapter

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean
import com.ralveria.server.ctslink.function.home.WeatherFragment

/**
 * Weather首页的viewPager
 */
class WeatherPagerAdapter(private val fragment: Fragment) : FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val locations = mutableListOf<HomeTitleLocationBean>()
    private var dataChanged = false

    /**
     * Locations with equal hash codes share one cached fragment.
     */
    private val fragmentCache = hashMapOf<String, WeatherFragment>()

    override fun getItem(position: Int): Fragment {
        val item = locations[position]
        val key = cacheKey(item)
        return fragmentCache[key] ?: WeatherFragment.newInstance(item).also {
            fragmentCache[key] = it
        }
    }

    override fun getCount() = locations.size

    /**
     * While dataChanged is false, super answers POSITION_UNCHANGED, so existing pages are kept.
     */
    override fun getItemPosition(obj: Any): Int {
        return if (dataChanged) {
            POSITION_NONE
        } else {
            super.getItemPosition(obj)
        }
    }

    fun locationAt(index: Int): HomeTitleLocationBean? {
        // An index of -1 or of size yields null.
        return if (index < locations.size && index >= 0) {
            locations[index]
        } else {
            null
        }
    }

    /**
     * Also returns null when getItem has not yet built a fragment for that location.
     */
    fun fragmentAt(index: Int): WeatherFragment? {
        val info = locationAt(index)
        return if (info != null) {
            fragmentCache[cacheKey(info)]
        } else {
            null
        }
    }

    /**
     * Calls no notify method.
     */
    fun clearAll() {
        fragmentCache.clear()
        locations.clear()
    }

    @MainThread
    fun setLocations(list: List<HomeTitleLocationBean>) {
        locations.clear()
        locations.addAll(list)
        dataChanged = true
        notifyDataSetChanged()
        // If the host fragment has no view, the reset is never posted and dataChanged stays true.
        fragment.view?.postDelayed({ dataChanged = false }, 100)
    }

    private fun cacheKey(location: HomeTitleLocationBean): String {
        return "hashcode:${location.hashCode()}"
    }
}
