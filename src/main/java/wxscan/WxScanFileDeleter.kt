/*
 * Deletes a file together with sibling files whose names are built from its name, with the naming
 * rule chosen by an integer type code. Each branch rebuilds the related names in the same
 * directory and deletes them through FileUtils, and then the given file itself is deleted. Any
 * exception ends the work silently, so deletions after the failing one are skipped.
 */
package wxscan

import android.content.Context
import com.torsavio.library.common.utils.FileUtils
import java.io.File

object WxScanFileDeleter {

    /**
     * 按类型处理文件及其同名的关联文件
     */
    fun deleteByType(context: Context?, file: File, type: Int) {
        val fileName = file.name

        try {
            // Codes other than 259, 260 and 261 delete only the given file.
            when (type) {
                261 -> {
                    // 文件名以"."以前字符
                    if (fileName.contains(".")) {
                        // Text before the first dot gets ".jpg" added in the file name only,
                        // e.g. /d/abc.dat becomes /d/abc.jpg.dat.
                        val prefix = fileName.substring(0, fileName.indexOf("."))
                        FileUtils.deleteFile(context, File(file.parentFile, fileName.replaceFirst(prefix, "$prefix.jpg")))
                    }
                }

                260 -> {
                    // th_abchd becomes abc, then th_abc, th_abchd, abc.jpg, abc.png and abc are
                    // deleted.
                    var newFileName = fileName.replace("th_", "").replace(".jpg", "")
                    newFileName = newFileName.replace(".png", "")
                    if (newFileName.endsWith("hd")) {
                        newFileName = newFileName.substring(0, newFileName.length - 2)
                    }

                    // Removing the name from the end of the path leaves the directory with its
                    // trailing separator.
                    FileUtils.deleteFile(context, File(file.absolutePath.removeSuffix(fileName) + "th_" + newFileName))
                    FileUtils.deleteFile(context, File(file.absolutePath.removeSuffix(fileName) + "th_" + newFileName + "hd"))
                    FileUtils.deleteFile(context, File(file.absolutePath.removeSuffix(fileName) + newFileName + ".jpg"))
                    FileUtils.deleteFile(context, File(file.absolutePath.removeSuffix(fileName) + newFileName + ".png"))
                    FileUtils.deleteFile(context, File(file.absolutePath.removeSuffix(fileName) + newFileName))
                }

                259 -> {
                    // Each prefix is removed wherever it appears in the name. So snsu_xyz yields
                    // xyz, and snsb_xyz, snsu_xyz and snst_xyz are deleted, which includes the
                    // given file itself.
                    var newFileName = fileName.replace("snsb_".toRegex(), "")
                    newFileName = newFileName.replace("snsu_".toRegex(), "")
                    newFileName = newFileName.replace("snst_".toRegex(), "")

                    FileUtils.deleteFile(context, File(file.absolutePath.removeSuffix(fileName) + "snsb_" + newFileName))
                    FileUtils.deleteFile(context, File(file.absolutePath.removeSuffix(fileName) + "snsu_" + newFileName))
                    FileUtils.deleteFile(context, File(file.absolutePath.removeSuffix(fileName) + "snst_" + newFileName))
                }
            }

            // Runs after every branch and for unmatched codes, so the given file is deleted even
            // when no sibling rule applies. A branch above may already have deleted it.
            FileUtils.deleteFile(context, file)
        } catch (e: Exception) {
            // 忽略
        }
    }
}
