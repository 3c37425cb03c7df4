package report

import java.io.File
import java.io.FileFilter

/**
 * Picks the table exports (db_<Entity>.csv) that generateZipReport writes into the report
 * directory; the report and logcat files are added to the archive separately.
 */
class LogFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".csv")
}
