/*
 * Shows an AQI explanation list and reports analytics. start logs the click event, with its
 * parameters when they are given, and launches the screen carrying a show-event id, which the
 * activity logs once its views are set up.
 */
package com.ralveria.server.ctslink.function.air

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import analytics.Analytics
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.common.base.BaseActivity
import com.ralveria.server.ctslink.common.base.BaseViewModel
import databinding.AqiDescribeBinding
import org.json.JSONObject

open class AqiDescribeActivity : BaseActivity<BaseViewModel, AqiDescribeBinding>() {

    companion object {

        /**
         * @param showEvent 页面展示时上报的事件
         */
        fun start(
            context: Context,
            clickEvent: String,
            clickEventData: JSONObject?,
            showEvent: String
        ) {
            // A null data object logs the click without parameters.
            if (clickEventData != null) {
                Analytics.logEventWithParams(clickEvent, clickEventData)
            } else {
                Analytics.logEvent(clickEvent)
            }
            val intent = Intent(context, AqiDescribeActivity::class.java)
            intent.putExtra("show_event_key", showEvent)
            // CLEAR_TOP finishes any activities stacked above an existing instance in the task
            // instead of adding another instance on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            ContextCompat.startActivity(context, intent, null)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_aqi_describe

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        binding.recyclerView.adapter = AqiDescribeAdapter()
        binding.btnClose.setOnClickListener(::onCloseClick)
        handleShowEvent()
    }

    /**
     * The show event is logged only when the extra is present, so launches not made through start
     * log nothing.
     */
    private fun handleShowEvent() {
        if (intent.hasExtra("show_event_key")) {
            val showEventId = intent.getStringExtra("show_event_key")!!
            Analytics.logEvent(showEventId)
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }
}
