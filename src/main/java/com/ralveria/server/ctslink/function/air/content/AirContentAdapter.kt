/*
 * Keeps the air screen's sections as one list of ContainerEntity items, each tagged with a Type
 * whose ordinal is also the view type that picks the item provider. Every add method goes through
 * insertItem, which keeps items in Type declaration order and replaces an item whose Type is
 * already present, so sections can arrive in any order. The ad callbacks drop an ad row through
 * removeItemByType, which also recycles that ad.
 */
package com.ralveria.server.ctslink.function.air.content

import ads.AdViewHolder
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenralix.weather.api.protol.LMSingleLiveSuggestionEntity
import com.ralveria.server.ctslink.function.air.StationDistanceBean
import nano.Weather.LMAirQualityEntity
import nano.Weather.LMAirRealTimeAqiEntity
import nano.Weather.LMWeatherRealTimeEntity

class AirContentAdapter :
    BaseProviderMultiAdapter<AirContentAdapter.ContainerEntity>() {

    /**
     * The String argument is ignored; any call removes the top ad row if one is present.
     */
    val removeTopAdCallback: (String) -> Unit = {
        removeItemByType(Type.AD_NATIVE_TOP)
    }

    val removeBottomAdCallback: (String) -> Unit = {
        removeItemByType(Type.AD_NATIVE_BOTTOM)
    }

    fun addNow(entity: LMWeatherRealTimeEntity) =
        insertItem(Type.NOW, entity)

    /**
     * Only the quality part of the real-time entity is stored, which is the type AqiProvider
     * binds.
     */
    fun addAqi(entity: LMAirRealTimeAqiEntity) =
        insertItem(Type.AQI, entity.quality)

    fun addExpress(fragment: Fragment?) {
        // The express section is not added to the list.
    }

    fun addTopAd(entity: com.zenralix.uniads.UniAdsResult<AdViewHolder>) =
        insertItem(Type.AD_NATIVE_TOP, entity)

    fun addSuggest(entity: LMSingleLiveSuggestionEntity) =
        insertItem(Type.SUGGEST, entity)

    fun addStationDistances(entity: List<StationDistanceBean>) =
        insertItem(Type.STATION, entity)

    fun addHourAirQuality(entity: List<LMAirQualityEntity>) =
        insertItem(Type.HOURS_24, entity)

    fun addDayAirQuality(entity: List<LMAirQualityEntity>) =
        insertItem(Type.DAYS_15, entity)

    fun addBottomAd(entity: com.zenralix.uniads.UniAdsResult<AdViewHolder>) =
        insertItem(Type.AD_NATIVE_BOTTOM, entity)

    /**
     * Replaces the item of the same Type, or inserts before the first item with a later Type, or
     * else appends. Example: with NOW, AQI, HOURS_24 present, inserting SUGGEST (ordinal 2) passes
     * NOW and AQI and lands at index 2, before HOURS_24 (ordinal 4); inserting AQI again replaces
     * index 1.
     */
    fun insertItem(type: Type, data: Any) {
        val itemSize = itemCount
        val entity = ContainerEntity(type, data)

        if (itemSize == 0) {
            addData(entity)
        } else {
            for (i in 0 until itemSize) {
                val current = this.data[i]

                if (current.type.ordinal == entity.type.ordinal) {
                    setData(i, entity)
                    return
                }
                if (current.type.ordinal > entity.type.ordinal) {
                    addData(i, entity)
                    return
                }
            }
            addData(entity)
        }
    }

    /**
     * The view type is the Type ordinal, matching what each provider returns from itemViewType.
     */
    override fun getItemType(data: List<ContainerEntity>, position: Int) =
        data[position].type.ordinal

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * Removes only the first item of the given Type and recycles its ad; the data is cast to an ad
     * result, so only the ad Types fit here.
     */
    fun removeItemByType(targetType: Type) {
        kotlin.run {
            // return@run leaves the loop right after removeAt, so iteration never goes on over the
            // list it just changed.
            data.forEachIndexed { index, item ->
                if (item.type == targetType) {
                    removeAt(index)
                    val result = item.data as com.zenralix.uniads.UniAdsResult<AdViewHolder>
                    result.get().recycle()
                    return@run
                }
            }
        }
    }

    data class ContainerEntity(val type: Type, val data: Any)

    /**
     * Declaration order sets both the order of sections and each section's view type, so moving an
     * entry changes both.
     */
    enum class Type {
        NOW,
        AQI,
        SUGGEST,
        AD_NATIVE_TOP,
        HOURS_24,
        DAYS_15,
        AD_NATIVE_BOTTOM,
        STATION,
        EXPRESS,
    }
}
