/*
 * Builds the list for the tools screen and decides, when a tool is tapped, whether to open its
 * screen or ask for storage access. loadTools posts three ToolItems, each carrying one of the
 * click lambdas, and the fragment calls that lambda with a Context. The file and virus lambdas
 * first check write access to external storage. When it is missing, they post true to
 * permissionLiveData instead of starting their activity, leaving the fragment to show the request
 * and reset the value.
 */
package com.ralveria.server.ctslink.function.tool

import android.Manifest
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.ralveria.server.ctslink.function.antivirus.AntiVirusActivity
import com.ralveria.server.ctslink.function.details.LifeIndexDetailActivity
import com.ralveria.server.ctslink.function.filemanager.PhoneLighteningActivity
import com.ralveria.server.ctslink.function.main.MainActivity
import com.ralveria.server.ctslink.function.power.PowerSavingActivity
import com.ralveria.server.ctslink.util.PermissionChecker
import analytics.Analytics

class ToolManagerViewModel : BaseViewModel() {
    /**
     * Holds the list built by loadTools and stays unset until loadTools runs.
     */
    val toolsLiveData = MutableLiveData<List<ToolItem>>()
    /**
     * null means no request is pending; the fragment resets the value to null after it acts on
     * true.
     */
    val permissionLiveData = MutableLiveData<Boolean?>(null)

    /**
     * With access missing, the tap itself opens nothing; the file screen is started only by a
     * later tap once access is granted.
     */
    val onFileClick: (Context) -> Unit = { context:Context ->
        if (needsStoragePermission(context)) {
            permissionLiveData.postValue(true)
        } else {
            PhoneLighteningActivity.start(context)
        }
    }

    val onVirusClick: (Context) -> Unit = { context :Context->
        if (needsStoragePermission(context)) {
            permissionLiveData.postValue(true)
        } else {
            AntiVirusActivity.start(context)
        }

    }
    val onSavingClick: (Context) -> Unit = { context :Context->
        PowerSavingActivity.start(context)
        Analytics.logEvent(
            "event_battery_saving_click"
        )
        Unit
    }

    val onPlayingClick: (Context) -> Unit = { context: Context ->
        if (context is MainActivity) {
            context.selectPlayWayTabIfVisible()
        }
    }

    /**
     * The suggest item opens without any permission check and logs its click with location
     * "hold_all_page".
     */
    val onSuggestClick: (Context) -> Unit ={ context: Context ->
        LifeIndexDetailActivity.start(context)
        Analytics.logEventWithParam(
            "event_life_index_click", "location", "hold_all_page"
        )
    }

    /**
     * List order is the display order. postValue allows this to be called from a background
     * thread.
     */
    fun loadTools() {
        // A fresh list is built on each call, so calling loadTools again replaces the posted list
        // instead of adding to it.
        val list = ArrayList<ToolItem>()
        list.add(
            ToolItem(
                R.drawable.ic_file_manager,
                R.string.tool_file_title,
                R.string.tool_file_desc,
                R.string.tool_file_action,

                onFileClick
            )
        )
        list.add(
            ToolItem(
                R.drawable.ic_antivirus,
                R.string.tool_virus_title,
                R.string.tool_virus_desc,
                R.string.tool_virus_action,
                onVirusClick
            )
        )
        list.add(
            ToolItem(
                R.drawable.ic_advice,
                R.string.tool_suggest_title,
                R.string.tool_suggest_desc,
                R.string.tool_suggest_action,

                onSuggestClick
            )
        )
        toolsLiveData.postValue(list)
    }

    /**
     * Returns true when write access to external storage is not granted.
     */
    private fun needsStoragePermission(context: Context): Boolean {
        return !PermissionChecker.isGranted(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
