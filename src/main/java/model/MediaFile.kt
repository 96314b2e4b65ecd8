package model

/**
 * A file found by the duplicate scan. type is one of the Medium TYPE_ values.
 */
class MediaFile(private val path: String, private val size: Long, private val type: Int) {
    fun getPath(): String = path

    fun getSize(): Long = size

    fun getType(): Int = type
}
