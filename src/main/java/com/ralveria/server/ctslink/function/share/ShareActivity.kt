/*
 * Shows a weather card for today or tomorrow, taken from a list passed in through the Intent, lets
 * the user edit a caption, and renders the card to a PNG that is handed to ShareUtil for WeChat
 * chat or Moments. start() puts the list into the extras. initView styles the tabs, fills
 * weathersList from the Intent and shows its first day, then binds the clicks. weathersList is
 * shared by loading and tab switching, and shareContent carries the last caption from one
 * InputDialog to the next. Each share click passes ClickThrottle, logs an analytics event, and
 * calls generatePicture, which captures the card on the main thread, writes it on the IO
 * dispatcher and invokes its callback on Main only after a successful write.
 */
package com.ralveria.server.ctslink.function.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.zenralix.matrix.SystemInfo
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.common.base.BaseActivity
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.ralveria.server.ctslink.util.BitmapUtil
import com.ralveria.server.ctslink.util.ClickThrottle
import com.ralveria.server.ctslink.util.ShareUtil
import com.ralveria.server.ctslink.util.WeatherIconMapper
import com.ralveria.server.ctslink.util.WeatherUtil
import analytics.Analytics
import databinding.ShareBinding
import ui.ViewUtil
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.Weather.LMWeatherDayEntity

/**
 * 天气分享页面
 */
open class ShareActivity : BaseActivity<BaseViewModel, ShareBinding>() {

    /** 当前输入的分享文案 */
    private var shareContent: String? = null

    /** 输入弹窗 */
    private var inputDialog: InputDialog? = null

    /** 从上页面传进来的天气数据（今天 + 明天） */
    private val weathersList = ArrayList<LMWeatherDayEntity>()

    /**
     * 初始化 UI（设置默认选中的 Tab）
     */
    private fun initUi() {

        // 设置返回按钮
        SystemInfo.fitStatusBar(binding.backButton, true)

        // 默认选中“今天”
        switchTab(true)
    }

    /**
     * 关闭页面时释放输入弹窗
     */
    override fun onDestroy() {
        // The base teardown runs first, then the dialog's keyboard is hidden and the reference is
        // dropped so the activity stops holding the dialog.
        super.onDestroy()
        inputDialog?.hideSoftInput()
        inputDialog = null
    }

    /**
     * 页面初始化入口
     */
    override fun initView() {
        // initUi runs before the list is loaded, so its switchTab(true) only styles the tabs;
        // loadWeathersFromIntent then shows the first day itself.
        initUi()
        loadWeathersFromIntent()
        bindClickListeners()
        Analytics.logEvent("event_share_weather_page_show")
    }

    /**
     * 绑定所有点击事件
     */
    private fun bindClickListeners() {
        // 今天tab
        binding.todayTab.setOnClickListener { onFirstTabClick(it) }
        // 明天tab
        binding.tomorrowTab.setOnClickListener { onSecondTabClick(it) }
        // 返回
        binding.backButton.setOnClickListener { onBackClick(it) }
        // 点击分享
        binding.contentText.setOnClickListener { onShareClick(it) }
        // 微信聊天
        binding.wechatButton.setOnClickListener { onWechatClick(it) }
        // 微信朋友圈
        binding.momentsButton.setOnClickListener { onMomentsClick(it) }
    }

    /**
     * 从Intent中读取天气数据
     */
    private fun loadWeathersFromIntent() {
        // With no Intent or no extra, weathersList stays empty, fillLocationInfo is not called,
        // and the tabs still switch without changing any text.
        val mIntent = intent ?: return
        mIntent.getParcelableArrayListExtra<LMWeatherDayEntity>(EXTRA_WEATHERS_DATA)
            ?.let {
                weathersList.addAll(it)
                fillLocationInfo()

                // 默认展示今天的数据
                if (weathersList.isNotEmpty()) {
                    showWeatherDay(weathersList.first())
                }
            }
    }

    /**
     * 第一个按钮 今天
     */
    private fun onFirstTabClick(view: View) = switchTab(true)

    /**
     * 第二个按钮 明天
     */
    private fun onSecondTabClick(view: View) = switchTab(false)

    /**
     * 返回点击事件
     */
    private fun onBackClick(view: View) = onBackPressed()

    /**
     * 文案点击，弹出输入框（防止快速多次点击）
     */
    private fun onShareClick(view: View) {
        // A click that ClickThrottle rejects does nothing, so no dialog is opened.
        if (!ClickThrottle.isClickAllowed()) return
        startShareFlow()
    }

    /**
     * 微信分享
     */
    private fun onWechatClick(view: View) {
        if (!ClickThrottle.isClickAllowed()) return
        // The event is logged before the picture is made, so it is counted even when saving fails
        // and nothing is shared.
        trackShareClick()
        shareToWechat()
    }

    /**
     * 朋友圈分享
     */
    private fun onMomentsClick(view: View) {
        if (!ClickThrottle.isClickAllowed()) return
        trackShareClick()
        shareToMoments()
    }

    /**
     * 跳转到朋友圈
     * 注意：生成图片失败时不会继续执行分享，因为 generatePicture() 内部会检查保存是否成功
     */
    private fun shareToMoments() {
        // The exists() check is a second guard on top of generatePicture, which only calls back
        // after compress reported success.
        generatePicture { filePath ->
            // 只有文件存在才分享
            if (filePath != null && filePath.exists()) {
                ShareUtil.shareToMoments(this, filePath)
            }
        }
    }

    /**
     * 跳转到微信聊天
     * 注意：生成图片失败时不会继续执行分享，因为 generatePicture() 内部会检查保存是否成功
     */
    private fun shareToWechat() {
        generatePicture { filePath ->
            // 只有文件存在才分享
            if (filePath != null && filePath.exists()) {
                ShareUtil.shareToWechat(this, filePath, true)
            }
        }
    }

    /**
     * 输入弹框
     */
    private fun startShareFlow() {
        // Any earlier dialog has its keyboard hidden and is replaced, so the activity holds at
        // most one dialog.
        inputDialog?.hideSoftInput()
        inputDialog = null

        inputDialog = InputDialog(this, shareContent).apply {
            setDialogListener(object : ShareListener {
                @SuppressLint("SetTextI18n")
                override fun onTextSubmitted(content: String) {
                    // Only the displayed text gets the four trailing spaces. For example,
                    // submitting "Sunny" shows "Sunny    " but stores "Sunny", which the next
                    // dialog receives.
                    val finalContent = content + makeSpaces(4)
                    shareContent = content
                    binding.contentText.text = finalContent
                }
            })
        }

        inputDialog?.showSoftInput()
    }

    /**
     * 显示指定天气数据
     */
    @SuppressLint("SetTextI18n")
    private fun showWeatherDay(day: LMWeatherDayEntity) {
        // With tempMin 12 and tempMax 20 the temperature line reads "12-20°"; date and weekday are
        // joined by one space.
        binding.dateText.text = day.date + " " + day.weekday
        binding.airQualityText.text =
            "空气" + WeatherIconMapper.AirQualityHelper.getAqiLevel(day.airQuality)?.levelText
        binding.temperatureText.text = "${day.tempMin}-${day.tempMax}°"
    }

    private fun switchTab(showToday: Boolean) {

        // The same params object is edited and then assigned back at the end, which makes the
        // indicator lay out again under the chosen tab.
        val params = binding.indicator.layoutParams as ConstraintLayout.LayoutParams
        if (showToday) {
            binding.todayTab.isSelected = true
            binding.todayTab.typeface = Typeface.DEFAULT_BOLD
            binding.tomorrowTab.isSelected = false
            // A null typeface puts the deselected tab back to the default typeface.
            binding.tomorrowTab.typeface = null

            // 设置指示器位置
            params.startToStart = binding.todayTab.id
            params.endToEnd = binding.todayTab.id
            // 当选择今天时，显示今日数据
            if (weathersList.isNotEmpty()) {
                showWeatherDay(weathersList.first())
            }
        } else {
            binding.tomorrowTab.isSelected = true
            binding.tomorrowTab.typeface = Typeface.DEFAULT_BOLD
            binding.todayTab.isSelected = false
            binding.todayTab.typeface = null

            params.startToStart = binding.tomorrowTab.id
            params.endToEnd = binding.tomorrowTab.id
            // 当选择明天时，显示明日数据
            if (weathersList.isNotEmpty() && weathersList.size >= 2) {
                showWeatherDay(weathersList[1])
            }
        }
        binding.indicator.layoutParams = params
    }

    /**
     * 生成分享图片并回调
     * 注意：图片保存失败时不会调用 callback
     */
    private fun generatePicture(callback: (File?) -> Unit) {
        // The background and edit icon are removed so they are left out of the captured image;
        // both are restored on Main after the write.
        binding.previewContainer.background = null
        ViewUtil.hide(binding.ivEdit)

        // The bitmap is taken on the main thread, where the views are read, before the file work
        // moves to IO.
        val bitmap = BitmapUtil.capture(binding.captureView)

        lifecycleScope.launch(Dispatchers.IO) {
            val imagePath = buildShareFilePath()
            val imageFile = File(imagePath)

            var saveSuccess = false
            try {
                // use closes the stream, and compress returning false leaves saveSuccess false, so
                // no share follows.
                saveSuccess = FileOutputStream(imageFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If lifecycleScope was cancelled, for example because the activity was destroyed, the
            // views are not restored and the callback is skipped.
            if (isActive) {
                withContext(Dispatchers.Main) {
                    ViewUtil.show(binding.ivEdit)
                    binding.previewContainer.setBackgroundResource(R.drawable.bg_share)

                    // 只有在保存成功时才调用 callback
                    if (saveSuccess) {
                        callback.invoke(imageFile)
                    }
                }
            }
        }
    }

    private fun buildShareFilePath(): String {
        // externalCacheDir can be null when external storage is unavailable, so filesDir is used.
        // The fixed file name means each share overwrites the previous image.
        val dir = externalCacheDir ?: filesDir
        return File(dir, "share_weather.png").absolutePath
    }

    companion object {
        private const val EXTRA_WEATHERS_DATA = "extra_weathers_data"

        fun start(context: Context, weathersList: ArrayList<LMWeatherDayEntity>) {
            val intent = Intent(context, ShareActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of this activity to the top
            // instead of stacking a new one above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(EXTRA_WEATHERS_DATA, weathersList)
            context.startActivity(intent)
        }
    }

    /**
     * 获取页面布局ID
     */
    override fun getLayoutId(): Int = R.layout.activity_share

    /**
     * ViewModel
     */
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    /**
     * 显示当前选中城市的名称
     */
    private fun fillLocationInfo() {
        lifecycleScope.launch {
            // With no titles the location text keeps its layout default.
            val titles = WeatherUtil.getAllTitles()
            if (titles.isEmpty()) {
                return@launch
            }
            val position = WeatherUtil.getCurrentPosition()
            // A negative position is clamped to 0, so -1 selects the first title.
            val bean = titles[maxOf(position, 0)]
            withContext(Dispatchers.Main) {
                // The city label shows the name of the selected title's provider.
                binding.locationText.text = bean.getProvider().name()
            }
        }
    }

    /**
     * Builds a string of count spaces, so count 4 gives four spaces and 0 gives an empty string.
     */
    private fun makeSpaces(count: Int): String {
        val builder = StringBuilder()
        repeat(count) {
            builder.append(" ")
        }
        return builder.toString()
    }

    /**
     * Both share targets log this same event name, so WeChat chat and Moments clicks are not told
     * apart.
     */
    private fun trackShareClick() =
        Analytics.logEvent("event_share_weather_click")
}
