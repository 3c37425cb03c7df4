package report

import java.io.File
import java.io.FilenameFilter

/**
 * Accepts the files whose name starts with the name of the given extra file, so a missing
 * "app.log" brings in its rotated siblings such as "app.log.1".
 */
class NameMatchFilter(private val target: File) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = name.startsWith(target.name)
}
