/*
 * Pairs a path string with its integer file type code.
 */
package wxscan

data class WxScanPathInfo(
    val fileType: Int,
    val currentPath: String
)
