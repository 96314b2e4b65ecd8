/*
 * Lists the device's files grouped into categories (images, videos, audio, documents, big files,
 * duplicates), one row per category that currently has files. initView registers an observer for
 * each category on the FileDataProvider singleton, then asks it to load that category; every
 * update goes through handData or handDuplicate. Both methods update the shared mediaByType map,
 * rebuild the whole adapter list from it and switch between the list and the empty view. Leaving
 * while rows are shown goes through a stop-confirmation dialog, and confirming it shows an ad
 * before finishing.
 */
package com.ralveria.server.ctslink.function.filemanager

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralveria.server.ctslink.common.base.BaseActivity
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.zenralix.matrix.SystemInfo
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.models.Medium
import com.ralveria.server.ctslink.function.ads.AdSwitchHelper
import databinding.PhoneLightenLayoutBinding
import dialog.StopConfirmDialog
import ui.BaseDialog
import model.MediaFile
import bean.MediaGroup
import binder.MediaGroupViewBinder
import analytics.Analytics
import logging.Logger

open class PhoneLighteningActivity : BaseActivity<BaseViewModel, PhoneLightenLayoutBinding>() {

	companion object {
		/**
		 * 启动页面
		 */
		fun start(ctx: Context) = ctx.startActivity(Intent(ctx, PhoneLighteningActivity::class.java))
	}

	override fun getLayoutId() = 2114650138
	override fun getViewModelClass() = BaseViewModel::class.java
	/**
	 * Keyed by the category strings passed from initView, so each category has at most one row; a
	 * new update for a category replaces its previous group.
	 */
	private val mediaByType = HashMap<String, MediaGroup>()
	var adapter: MultiTypeAdapter? = null
	lateinit var fileDataProvider: FileDataProvider
	private var stopDialog: BaseDialog? = null

	override fun initView() {
		binding.backButton.setOnClickListener {
			if (isFinishing || isDestroyed) return@setOnClickListener
			// An empty list lets the user leave at once; otherwise leaving needs confirmation.
			if (adapter!!.items.isEmpty()) {
				finish()
			} else {
				showStopDialog()
			}
		}
		binding.titleText.setText(2114978396)
		adapter = MultiTypeAdapter()
		fileDataProvider = FileDataProvider.Companion.getInstance()
		val layoutManager = LinearLayoutManager(this)
		binding.recyclerView.apply {
			setLayoutManager(layoutManager)
			// Inside apply a bare adapter names the RecyclerView property, so the activity field
			// is reached through this@PhoneLighteningActivity; the binder is registered before the
			// adapter is attached.
			this@PhoneLighteningActivity.adapter!!.register(MediaGroup::class, MediaGroupViewBinder())
			adapter = this@PhoneLighteningActivity.adapter
		}
		//图片 数量
		fileDataProvider.getImageList().observe(this) { data -> handData("media_type_image", data) }
		fileDataProvider.loadImages()
		//视频 数量
		fileDataProvider.getVideoList().observe(this) { data -> handData("media_type_video", data) }
		fileDataProvider.loadVideos()
		//音乐  数量
		fileDataProvider.getAudioList().observe(this) { data -> handData("media_type_audio", data) }
		fileDataProvider.loadAudios()
		//文档 数量
		fileDataProvider.getDocumentList().observe(this) { data -> handData("media_type_doc", data) }
		fileDataProvider.loadDocuments()
		//大文件 数量
		fileDataProvider.getBigFileList().observe(this) { data -> handData("media_type_bigfile", data) }
		fileDataProvider.loadBigFiles()
		//重复文件 数量
		fileDataProvider.getDuplicateFileList().observe(this) { data -> handDuplicate("media_type_duplicate_file", data) }
		fileDataProvider.loadDuplicateFiles()

		AdSwitchHelper.loadAd(this, "file_return_standalone")
		Analytics.logEvent("event_file_show")
	}

	/**
	 * Sums every file's size but previews only the first two files; for sizes 10, 20 and 30 the
	 * group gets total 60 and the paths and types of items 0 and 1.
	 */
	fun handData(type: String, data: List<Medium>) {
		Logger.debug("handData $type")
		var size = 0L
		for (item in data) size += item.getSize()
		when {
			// An empty result removes the category, so its row disappears on this rebuild.
			data.isEmpty() -> {
				mediaByType.remove(type)
			}
			// With one file, the second preview is marked by type -1 and an empty path.
			data.size == 1 -> {
				val previewPath1 = data[0].getPath()
				val mediaType1 = data[0].getType()
				val group = MediaGroup(type, previewPath1, mediaType1, -1, "", size)
				mediaByType[type] = group
			}
			data.size > 1 -> {
				val mediaPath1 = data[0].getPath()
				val mediaType1 = data[0].getType()
				val mediaType2 = data[1].getType()
				val mediaPath2 = data[1].getPath()
				val group = MediaGroup(type, mediaPath1, mediaType1, mediaType2, mediaPath2, size)
				mediaByType[type] = group
			}
		}

		// HashMap iteration order is unspecified, so row order does not follow the order in which
		// categories finished loading.
		val list = mutableListOf<MediaGroup>()
		mediaByType.entries.forEach { list.add(it.value) }
		Logger.debug("handData:${list.size}")
		adapter!!.items = list
		adapter!!.notifyDataSetChanged()

		// Re-evaluated after every update, so the empty view appears only while no category has
		// files.
		if (adapter!!.items.isEmpty()) {
			binding.recyclerView.visibility = View.GONE
			binding.emptyView.visibility = View.VISIBLE
		} else {
			binding.recyclerView.visibility = View.VISIBLE
			binding.emptyView.visibility = View.GONE
		}

	}

	/**
	 * Same grouping and rebuild as handData, for the duplicate list, whose elements are MediaFile
	 * rather than Medium.
	 */
	fun handDuplicate(type: String, data: List<MediaFile>) {
		Logger.debug("handDuplicate $type")

		var size = 0L
		for (item in data) size += item.getSize()
		when {
			data.isEmpty() -> {
				mediaByType.remove(type)
			}
			data.size == 1 -> {
				val previewPath1 = data[0].getPath()
				val mediaType1 = data[0].getType()
				val group = MediaGroup(type, previewPath1, mediaType1, -1, "", size)
				mediaByType[type] = group
			}
			data.size > 1 -> {
				val mediaPath1 = data[0].getPath()
				val mediaType1 = data[0].getType()
				val mediaType2 = data[1].getType()
				val mediaPath2 = data[1].getPath()
				val group = MediaGroup(type, mediaPath1, mediaType1, mediaType2, mediaPath2, size)
				mediaByType[type] = group
			}
		}

		val list = mutableListOf<MediaGroup>()
		mediaByType.entries.forEach { list.add(it.value) }
		Logger.debug("handDuplicate:${list.size}")
		adapter!!.items = list
		adapter!!.notifyDataSetChanged()

		if (adapter!!.items.isEmpty()) {
			binding.recyclerView.visibility = View.GONE
			binding.emptyView.visibility = View.VISIBLE
		} else {
			binding.recyclerView.visibility = View.VISIBLE
			binding.emptyView.visibility = View.GONE
		}
	}

	/**
	 * Uses the same rule as the back button; adapter!! relies on initView having already run.
	 */
	override fun onBackPressed() {
		if (adapter!!.items.isEmpty()) {
			super.onBackPressed()
		} else {
			showStopDialog()
		}
	}

	fun showStopDialog() {
		val confirmDialog = StopConfirmDialog(this)
		// Kept so onDestroy can close it; each call builds a new dialog and overwrites this
		// reference.
		stopDialog = confirmDialog
		confirmDialog.setOnConfirmClickListener {
			Analytics.logEvent("event_clean_cancel_dialog_confirm_click")
			exitWithAd()
			confirmDialog.dismissDialog()
		}
		confirmDialog.setOnCancelClickListener {
			Analytics.logEvent("event_clean_cancel_dialog_cancel_click")
			confirmDialog.dismissDialog()
		}
		// Shown only when SystemInfo.isActivityAvailable returns true. Otherwise the dialog is created but never
		// displayed.
		if (SystemInfo.isActivityAvailable(this)) {
			confirmDialog.showDialog()
			Analytics.logEvent("event_clean_cancel_dialog_show")
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		Analytics.logEvent("event_file_close")
		// Closes the last stop dialog created, if any, when the activity is destroyed.
		stopDialog?.dismissDialog()
	}

	fun exitWithAd() {
		// Uses the same placement key as the loadAd call in initView; finish runs only when
		// AdSwitchHelper invokes the callback.
		AdSwitchHelper.showAd(this, "file_return_standalone") { finish() }
	}
}
