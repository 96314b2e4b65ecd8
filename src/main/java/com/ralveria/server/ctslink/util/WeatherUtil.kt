/*
 * Keeps an ordered list of weather locations (GPS, city or scenic) as two parallel in-memory
 * lists: Node records, which are saved as JSON in shared preferences, and HomeTitleLocationBean
 * views rebuilt from each node's extra JSON. The lists load lazily on first access. Each mutation
 * runs on the single-thread runThread dispatcher, so list edits, selection changes and saves
 * happen one at a time. After a change the node list is saved again and listeners are notified on
 * the main thread. A background fetch then fills the node's temperatures, sunrise, sunset and
 * code, saves again and sends another notification. currentPosition holds the selected index into
 * both lists.
 */
package com.ralveria.server.ctslink.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zenralix.weather.data.ext.weatherRepository
import com.ralveria.server.ctslink.bean.CityProvider
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean
import com.ralveria.server.ctslink.bean.LocationProvider
import com.ralveria.server.ctslink.bean.ScenicProvider
import com.ralveria.server.ctslink.bean.WeatherCityBean
import com.ralveria.server.ctslink.bean.WeatherGpsBean
import com.ralveria.server.ctslink.bean.WeatherScenicBean
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.AppContext

object WeatherUtil {

    /**
     * Stored in Node.type; parseTotalsToHomeTitleBean uses this value to pick which bean class
     * decodes a node's extra JSON.
     */
    const val CREATE_BY_GPS = 1
    private const val CREATE_BY_CITY = 2
    private const val CREATE_BY_SCENIC = 3

    /**
     * Key of the JSON array of Node objects inside the SP_NAME preference file; when the key is
     * absent, the read falls back to "[]".
     */
    private const val KEY = "city_info_z"
    private const val SP_NAME = "weather"

    private val app: Application = AppContext.getApp()

    /**
     * The lists, isLoadFromCache and the list-based range checks on currentPosition are meant to
     * be touched only from this one thread, which orders the work without locks.
     */
    private val runThread: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Stays -1 until the first load sets it to 0; it is an index into mHomeCache and mCacheTitles
     * alike.
     */
    private var currentPosition = AtomicInteger(-1)

    /**
     * Listeners called in registration order by the dispatch methods.
     */
    private val mCallbacks = mutableListOf<WeatherChangeListener>()

    private val mCacheTitles = mutableListOf<Node>()
    private val mHomeCache = mutableListOf<HomeTitleLocationBean>()

    /**
     * True once preferences have been parsed into both lists; clear() resets it so the next load
     * reads preferences again.
     */
    private var isLoadFromCache = false

    /**
     * mCacheTitles and mHomeCache are parallel lists, so both get the same index. A GPS entry
     * stays at 0 and the default entry right after it. New items go after both, e.g. [gps,
     * default, a] inserts at 2. atFront forces index 0 for GPS.
     */
    private fun addItem(node: Node, bean: HomeTitleLocationBean, atFront: Boolean = false): Int {
        // More examples: [gps] gives 1, [defaultCity, x] gives 1, [x] with no default gives 0, and
        // an empty list gives 0.
        val index = if (mHomeCache.size <= 0 || atFront) {
            0
        } else if (mHomeCache[0].isGps()) {
            if (mHomeCache.size > 1 && mCacheTitles[1].isDefault) {
                2
            } else 1
        } else {
            if (mCacheTitles[0].isDefault) 1 else 0
        }
        mCacheTitles.add(index, node)
        mHomeCache.add(index, bean)
        return index
    }

    /**
     * Each listener gets the specific event first, then onDataChanged, all on the main thread.
     */
    private suspend fun dispatchAddCall(bean: HomeTitleLocationBean, position: Int) {
        withContext(Dispatchers.Main) {
            mCallbacks.forEach {
                it.onAdded(bean, position)
                it.onDataChanged()
            }
        }
    }

    private suspend fun dispatchDataChange() {
        withContext(Dispatchers.Main) {
            mCallbacks.forEach {
                it.onDataChanged()
            }
        }
    }

    private suspend fun dispatchGpsReplace(
        old: HomeTitleLocationBean,
        curr: HomeTitleLocationBean,
    ) {
        withContext(Dispatchers.Main) {
            mCallbacks.forEach {
                it.onGpsReplaced(old, curr)
                it.onDataChanged()
            }
        }
    }

    private suspend fun dispatchRemoveCall(position: Int) {
        withContext(Dispatchers.Main) {
            mCallbacks.forEach {
                it.onRemoved(position)
                it.onDataChanged()
            }
        }
    }

    /**
     * Only the first node added to an empty list becomes the default.
     */
    private fun getAddNodeDefaultFlag(): Boolean {
        return mCacheTitles.size == 0
    }

    /**
     * Must run on runThread. It returns the live mHomeCache instance, not a copy, so callers see
     * later edits. Each load also starts a weather refresh for every entry.
     */
    private fun getAllTitlesInner(): MutableList<HomeTitleLocationBean> {
        if (isLoadFromCache) return mHomeCache
        val json = getSp().getString(KEY, "[]")
        val type = object : TypeToken<MutableList<Node>>() {}.type
        val list = Gson().fromJson<MutableList<Node>>(json, type)
        mCacheTitles.clear()
        mCacheTitles.addAll(list)
        mHomeCache.clear()
        mHomeCache.addAll(parseTotalsToHomeTitleBean())
        isLoadFromCache = true
        for (i in 0 until mCacheTitles.size) {
            // Nodes of an unknown type produce no bean, so mHomeCache can be shorter than
            // mCacheTitles; this bound keeps the index inside it.
            if (i < mHomeCache.size) {
                updateWeatherInfo(mCacheTitles[i], mHomeCache[i])
            }
        }
        // Set to 0 even when the list is empty; getCurrentLocationInfo then returns null because
        // the size check fails.
        currentPosition.set(0)
        return mHomeCache
    }

    private fun getSp(): SharedPreferences {
        return app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Keeps node order, so bean i comes from node i as long as every type is known.
     */
    private fun parseTotalsToHomeTitleBean(): MutableList<HomeTitleLocationBean> {
        val result = mutableListOf<HomeTitleLocationBean>()
        val gson = Gson()
        mCacheTitles.forEach {
            val extra = it.extra
            // nodes of an unknown type are skipped
            when (it.type) {
                CREATE_BY_GPS -> {
                    val gps = gson.fromJson<WeatherGpsBean>(extra, object : TypeToken<WeatherGpsBean>() {}.type)
                    result += HomeTitleLocationBean.fromGps(gps)
                }
                CREATE_BY_CITY -> {
                    val city = gson.fromJson<WeatherCityBean>(extra, object : TypeToken<WeatherCityBean>() {}.type)
                    result += HomeTitleLocationBean.fromCity(city)
                }
                CREATE_BY_SCENIC -> {
                    val scenic = gson.fromJson<WeatherScenicBean>(extra, object : TypeToken<WeatherScenicBean>() {}.type)
                    result += HomeTitleLocationBean.fromScenic(scenic)
                }
            }
        }
        return result
    }

    @SuppressLint("ApplySharedPref")
    private fun reSaveInfos() {
        // Only the Node list is saved; beans are rebuilt from extra on load. commit() writes
        // synchronously on runThread, which is why the ApplySharedPref lint warning is suppressed.
        val json = GsonBuilder().create().toJson(mCacheTitles)
        getSp().edit().putString(KEY, json).commit()
    }

    /**
     * Fetches on IO, then changes the node's fields and saves on runThread. If no entity comes
     * back, nothing is saved or dispatched.
     */
    private fun updateWeatherInfo(
        node: WeatherUtil.Node,
        bean: HomeTitleLocationBean,
    ) {
        // The network call runs on IO so runThread stays free; node fields are then changed only
        // on runThread. Replies for different nodes can finish in any order.
        GlobalScope.launch(Dispatchers.IO) {
            val entity = app.weatherRepository().getIndexWeatherInfo(bean.getLongitude(), bean.getLatitude(), bean.getCityCode(), bean.getCityName())?.realtimeWeather
            if (entity == null) return@launch
            withContext(runThread) {
                node.high = entity.maxTemperature
                node.low = entity.minTemperature
                node.sunrise = entity.sunrise
                node.sunset = entity.sunset
                node.code = entity.code
                reSaveInfos()
            }
            // Listeners get only onDataChanged, with no index telling which entry changed.
            dispatchDataChange()
        }
    }

    suspend fun addCityEntity(entity: WeatherCityBean, replace: Boolean = false) {
        withContext(runThread) {
            val bean = HomeTitleLocationBean.fromCity(entity)
            if (mCacheTitles.size == 0) {
                getAllTitlesInner()
            }
            // With replace, an existing city with the same city code is only selected, and nothing
            // is added.
            if (replace) {
                var position = -1
                for (i in 0 until mHomeCache.size) {
                    // Compares the bean's city code with entity.code; the first match wins.
                    if (mHomeCache[i].isCity() && mHomeCache[i].getCityCode() == entity.code) {
                        position = i
                        break
                    }
                }
                if (position > -1) {
                    currentPosition.set(position)
                    return@withContext
                }
            }
            // The extra field stores the provider's data, which parseTotalsToHomeTitleBean later
            // decodes as WeatherCityBean; the cast throws if fromCity returns another provider
            // type.
            val json = GsonBuilder().create().toJson((bean.getProvider() as CityProvider).getData())
            val node = Node(CREATE_BY_CITY, isDefault = getAddNodeDefaultFlag(), extra = json)
            val index = addItem(node, bean)
            // The new entry becomes the selected one.
            currentPosition.set(index)
            reSaveInfos()
            dispatchAddCall(bean, index)
            // fetch weather data
            updateWeatherInfo(node, bean)
        }
    }

    suspend fun addGpsEntity(lon: Double, lat: Double, name: String) {
        withContext(runThread) {
            val bean = HomeTitleLocationBean.fromGps(WeatherGpsBean(lon, lat, name))
            if (mCacheTitles.size == 0) {
                getAllTitlesInner()
            }
            val json = GsonBuilder().create().toJson((bean.getProvider() as LocationProvider).getData())
            val node = Node(CREATE_BY_GPS, isDefault = getAddNodeDefaultFlag(), extra = json)
            var old: HomeTitleLocationBean? = null
            // The new node takes the old GPS node's default flag so the default does not move.
            // Example: [gps(default), a] becomes [a], then the new GPS goes in at 0 with isDefault
            // true.
            if (mHomeCache.size > 0 && mHomeCache[0].isGps()) { // has gps cache, replace it!!
                old = mHomeCache[0]
                node.isDefault = mCacheTitles[0].isDefault
                mHomeCache.removeAt(0)
                mCacheTitles.removeAt(0)
            }
            val index = addItem(node, bean, atFront = true)
            currentPosition.set(index)
            reSaveInfos()
            if (old != null) {
                // A replacement keeps the list length, so listeners get onGpsReplaced rather than
                // onAdded.
                dispatchGpsReplace(old, bean)
            } else {
                dispatchAddCall(bean, index)
            }
            // fetch weather data
            updateWeatherInfo(node, bean)
        }
    }

    /**
     * Works like addCityEntity without the replace lookup, so the same scenic spot can be added
     * twice.
     */
    suspend fun addScenicBean(entity: WeatherScenicBean) {
        withContext(runThread) {
            val bean = HomeTitleLocationBean.fromScenic(entity)
            if (mCacheTitles.size == 0) {
                getAllTitlesInner()
            }
            val json = GsonBuilder().create().toJson((bean.getProvider() as ScenicProvider).getData())
            val node = Node(CREATE_BY_SCENIC, isDefault = getAddNodeDefaultFlag(), extra = json)
            val index = addItem(node, bean)
            currentPosition.set(index)
            reSaveInfos()
            dispatchAddCall(bean, index)
            // fetch weather data
            updateWeatherInfo(node, bean)
        }
    }

    /**
     * Resets the cache so the next load reads from preferences again. Applied asynchronously on
     * runThread.
     */
    fun clear() {
        // Runs after any work already queued on runThread; currentPosition is left unchanged.
        GlobalScope.launch(runThread) {
            isLoadFromCache = false
            mCacheTitles.clear()
            mHomeCache.clear()
        }
    }

    /**
     * Selects the first city with this area code. With no match the selection is unchanged.
     * Applied asynchronously on runThread.
     */
    fun showHotCityHistory(areaCode: String) {
        GlobalScope.launch(runThread) {
            for (i in 0 until mHomeCache.size) {
                val bean = mHomeCache[i]
                if (bean.isCity() && bean.getCityCode() == areaCode) {
                    currentPosition.set(i)
                    break
                }
            }
        }
    }

    /**
     * Worked limits: gps plus 7 cities gives 8 entries and 7 non-GPS, so true; gps plus 8 cities
     * gives 9 entries, so false; 8 cities with no GPS gives 8 non-GPS, so false. At most 8 non-GPS
     * entries plus one GPS entry fit.
     */
    suspend fun checkEnableAddChoose(): Boolean {
        return withContext(runThread) {
            if (mCacheTitles.size >= 9) {
                false
            } else {
                val nonGpsCount = mHomeCache.fold(0) { acc, x ->
                    acc + if (x.isGps()) 0 else 1
                }
                nonGpsCount < 8
            }
        }
    }

    suspend fun getAllTitles(): MutableList<HomeTitleLocationBean> {
        return withContext(runThread) {
            getAllTitlesInner()
        }
    }

    suspend fun getCurrentLocationInfo(): HomeTitleLocationBean? {
        return withContext(runThread) {
            // Returns null for -1 and for any index past the end, including on an empty list.
            if (currentPosition.get() < 0 || mHomeCache.size <= currentPosition.get()) null
            else mHomeCache[currentPosition.get()]
        }
    }

    @Suppress("unused")
    suspend fun getCurrentPosition(): Int {
        return withContext(runThread) {
            currentPosition.get()
        }
    }

    @Suppress("unused")
    suspend fun getDefaultWeatherNode(): HomeTitleLocationBean? {
        return withContext(runThread) {
            // Returns the bean at the same index as the first node flagged default, or null when
            // none is flagged.
            if (!isLoadFromCache) {
                getAllTitlesInner()
            }
            var result: HomeTitleLocationBean? = null
            for (i in 0 until mCacheTitles.size) {
                if (mCacheTitles[i].isDefault) {
                    result = mHomeCache[i]
                    break
                }
            }
            result
        }
    }

    /**
     * Does not trigger a load, so this is null before the lists are first read.
     */
    suspend fun getFirstLocationCache(): Pair<HomeTitleLocationBean, Node>? {
        return withContext(runThread) {
            if (mHomeCache.size > 0 && mHomeCache[0].isGps()) {
                mHomeCache[0] to mCacheTitles[0]
            } else null
        }
    }

    /**
     * Hands out the same list instance that runThread edits, not a snapshot.
     */
    suspend fun getWeatherInfo(): MutableList<Node> {
        return withContext(runThread) {
            mCacheTitles
        }
    }

    fun registerWeatherChangeListener(listener: WeatherChangeListener) {
        mCallbacks += listener
    }

    suspend fun removeEntity(entity: Node) {
        withContext(runThread) {
            var changed = false
            // Node is a data class, so this matches the first node whose fields are all equal at
            // this moment, weather fields included.
            val index = mCacheTitles.indexOf(entity)
            if (index >= 0) {
                changed = true
                mHomeCache.removeAt(index)
                mCacheTitles.removeAt(index)
                // An entry before the selected one moves the selection down with its city.
                if (index < currentPosition.get()) currentPosition.decrementAndGet()
                dispatchRemoveCall(index)
            }
            // Checks only the passed node's flag, whether or not it was found. The flag moves to
            // index 0, which may be the GPS entry: removing the default from [gps, default, a]
            // leaves [gps(default), a].
            if (entity.isDefault && mHomeCache.size > 0 && mCacheTitles.size > 0) {
                changed = true
                mCacheTitles[0].isDefault = true
            }
            // After the last entry is removed, this gives -1.
            if (currentPosition.get() >= mHomeCache.size) {
                currentPosition.set(mHomeCache.size - 1)
            }
            // Sent even when nothing was removed or saved.
            dispatchDataChange()
            if (changed) {
                reSaveInfos()
            }
        }
    }

    fun removeWeatherChangeListener(listener: WeatherChangeListener) {
        mCallbacks -= listener
    }

    /**
     * Clears the first default flag and sets entity's. When position > 0, the entry at position
     * moves to 1 if a GPS entry is first, otherwise to 0. The node inserted is entity, so callers
     * pass the node found at position. Example: [gps, a(default), b] with (b, 2) becomes [gps, b,
     * a] and returns 1, the old default's index before the move, or -1 when there was none.
     * currentPosition is not adjusted.
     */
    suspend fun resetDefault(entity: Node, position: Int): Int {
        return withContext(runThread) {
            var oldIndex = -1
            var old: Node? = null
            for ((i, node) in mCacheTitles.withIndex()) {
                if (node.isDefault) {
                    old = node
                    oldIndex = i
                    break
                }
            }
            old?.isDefault = false
            entity.isDefault = true
            // An entry at 0 is already first, so only the flags change.
            if (position > 0) {
                val bean = mHomeCache[position]
                mCacheTitles.removeAt(position)
                mHomeCache.removeAt(position)
                val newIndex = if (mHomeCache.size > 0 && mHomeCache[0].isGps()) 1 else 0
                mCacheTitles.add(newIndex, entity)
                mHomeCache.add(newIndex, bean)
            }
            dispatchDataChange()
            reSaveInfos()
            oldIndex
        }
    }

    fun setCurrentPosition(position: Int) {
        GlobalScope.launch(runThread) {
            // Clamps only from above: a negative position is kept, and an empty list gives -1.
            currentPosition.set(min(position, mHomeCache.size - 1))
        }
    }

    /**
     * Saved record for one entry: extra holds the source bean's JSON, and the weather fields keep
     * their defaults until updateWeatherInfo fills them.
     */
    data class Node(
        val type: Int,
        var low: Int = 0,
        var high: Int = 0,
        var code: String? = null,
        val extra: String,
        var isDefault: Boolean,
        var sunrise: String = "",
        var sunset: String = "",
    )

    /**
     * Every method is called on the main thread, and each add, remove or GPS replace is followed
     * by onDataChanged on the same listener.
     */
    interface WeatherChangeListener {
        fun onAdded(bean: HomeTitleLocationBean, index: Int)
        fun onRemoved(index: Int)
        fun onDataChanged()
        fun onGpsReplaced(old: HomeTitleLocationBean, curr: HomeTitleLocationBean)
    }
}
