/*
 * Loads the location title list and the current location index from WeatherUtil in viewModelScope,
 * then publishes the list through a LiveData on the main dispatcher.
 */
package com.ralveria.server.ctslink.function.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.ralveria.server.ctslink.util.WeatherUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class  HomeViewModel:BaseViewModel(){

    private val titles = MutableLiveData<List<HomeTitleLocationBean>>()

    fun getTitles(): LiveData<List<HomeTitleLocationBean>> {
        return titles
    }

    /**
     * 当前目标定位
     */
    var currentPosition:Int = 0
        private set

    fun loadData(){
        viewModelScope.launch {
            val allTitles = WeatherUtil.getAllTitles()
            //记录当前定位
            currentPosition = WeatherUtil.getCurrentPosition().toInt()

            // currentPosition is written before titles changes, so an observer of titles already
            // reads the new index. The list is copied into a fresh ArrayList before it is
            // published.
            withContext(Dispatchers.Main){
                val cacheDataUi = ArrayList<HomeTitleLocationBean>()
                cacheDataUi.addAll(allTitles)
                titles.value = cacheDataUi
            }
        }
    }
}
