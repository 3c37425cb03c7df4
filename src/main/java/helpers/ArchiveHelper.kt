package helpers

import android.content.Context
import android.os.StatFs

/**
 * Storage figures and the copy buffer size used when the log report is zipped.
 */
class ArchiveHelper(val context: Context) {

    /** Size in bytes of the buffer each file is copied through into the archive. */
    val bufferSize = 2048

    /** Total space, in MB, of the volume holding the app's files. */
    fun totalStorageMb(): Long {
        val stat = StatFs(context.filesDir.path)
        return stat.totalBytes / 1024L / 1024L
    }

    /** Available space, in MB, of the volume holding the app's files. */
    fun storageMb(): Long {
        val stat = StatFs(context.filesDir.path)
        return stat.availableBytes / 1024L / 1024L
    }
}
