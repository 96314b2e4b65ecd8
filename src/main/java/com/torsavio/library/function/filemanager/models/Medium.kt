package com.torsavio.library.function.filemanager.models

/**
 * A file found by a category scan: its path, its size in bytes and its kind (a TYPE_ value).
 */
class Medium(private val path: String, private val size: Long, private val type: Int) {
    fun getPath(): String = path

    fun getSize(): Long = size

    fun getType(): Int = type

    companion object {
        const val TYPE_OTHER = 0
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 3
        const val TYPE_DOCUMENT = 4
    }
}
