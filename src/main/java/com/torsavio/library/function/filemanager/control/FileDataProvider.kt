package com.torsavio.library.function.filemanager.control

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torsavio.library.function.filemanager.models.Medium
import model.MediaFile
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Scans external storage for the file-clean categories. Each load* call starts its scan on a
 * background thread and posts the result, newest file first, to that category's LiveData.
 */
class FileDataProvider private constructor() {
    private val executor = Executors.newCachedThreadPool()

    private val imageList = MutableLiveData<List<Medium>>()
    private val videoList = MutableLiveData<List<Medium>>()
    private val audioList = MutableLiveData<List<Medium>>()
    private val documentList = MutableLiveData<List<Medium>>()
    private val bigFileList = MutableLiveData<List<Medium>>()
    private val duplicateFileList = MutableLiveData<List<MediaFile>>()

    fun getImageList(): LiveData<List<Medium>> = imageList
    fun getVideoList(): LiveData<List<Medium>> = videoList
    fun getAudioList(): LiveData<List<Medium>> = audioList
    fun getDocumentList(): LiveData<List<Medium>> = documentList
    fun getBigFileList(): LiveData<List<Medium>> = bigFileList
    fun getDuplicateFileList(): LiveData<List<MediaFile>> = duplicateFileList

    fun loadImages() = loadType(imageList, Medium.TYPE_IMAGE)
    fun loadVideos() = loadType(videoList, Medium.TYPE_VIDEO)
    fun loadAudios() = loadType(audioList, Medium.TYPE_AUDIO)
    fun loadDocuments() = loadType(documentList, Medium.TYPE_DOCUMENT)

    fun loadBigFiles() = executor.execute {
        bigFileList.postValue(scanFiles().filter { it.length() >= BIG_FILE_SIZE }.map(::toMedium))
    }

    /**
     * Files count as duplicates when another file has the same size and the same MD5 of its
     * content; every file of such a set is listed. Empty files hold nothing and are left out.
     */
    fun loadDuplicateFiles() = executor.execute {
        val duplicates = scanFiles().filter { it.length() > 0 }
            .groupBy { it.length() }.values.filter { it.size > 1 }
            .flatMap { sameSize -> sameSize.groupBy(::md5).values.filter { it.size > 1 }.flatten() }
            .map { MediaFile(it.absolutePath, it.length(), typeOf(it)) }
        duplicateFileList.postValue(duplicates)
    }

    /** Starts every scan, so the lists are ready when the file-clean page opens. */
    fun preloadFiles() {
        loadImages()
        loadVideos()
        loadAudios()
        loadDocuments()
        loadBigFiles()
        loadDuplicateFiles()
    }

    private fun loadType(target: MutableLiveData<List<Medium>>, type: Int) = executor.execute {
        target.postValue(scanFiles().filter { typeOf(it) == type }.map(::toMedium))
    }

    /** Every file under external storage, newest first. */
    private fun scanFiles(): List<File> =
        Environment.getExternalStorageDirectory().walkTopDown()
            .filter { it.isFile }
            .sortedByDescending { it.lastModified() }
            .toList()

    private fun toMedium(file: File) = Medium(file.absolutePath, file.length(), typeOf(file))

    private fun typeOf(file: File): Int = when (file.extension.lowercase(Locale.ROOT)) {
        in IMAGE_EXTENSIONS -> Medium.TYPE_IMAGE
        in VIDEO_EXTENSIONS -> Medium.TYPE_VIDEO
        in AUDIO_EXTENSIONS -> Medium.TYPE_AUDIO
        in DOCUMENT_EXTENSIONS -> Medium.TYPE_DOCUMENT
        else -> Medium.TYPE_OTHER
    }

    private fun md5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    companion object {
        /** Files of at least 10 MB are listed as big files. */
        const val BIG_FILE_SIZE = 10L * 1024 * 1024

        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")
        private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv", "webm")
        private val AUDIO_EXTENSIONS = setOf("mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "wma")
        private val DOCUMENT_EXTENSIONS =
            setOf("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "wps", "csv")

        private val provider by lazy { FileDataProvider() }

        fun getInstance(): FileDataProvider = provider
    }
}
