package bean

/**
 * One row of the file scan: a category key (media_type_*), up to two preview files with their
 * kinds, and the summed size of the category. A group of one file has previewType2 -1 and
 * previewPath2 "".
 */
data class MediaGroup(
    val type: String,
    val previewPath1: String,
    val previewType1: Int,
    val previewType2: Int,
    val previewPath2: String,
    val size: Long
)
