/*
 * Builds a diagnostic zip archive from a device and system text report, a logcat dump, CSV exports
 * of every non-empty ObjectBox entity table, an optional crash stack trace, and extra or
 * callback-supplied files, all staged in a report directory that the constructor wipes. Callers
 * set boxStore, crashThrowable, extraFiles and the callback lists, then call generateReport, which
 * runs generateZipReport on the IO dispatcher when there is no crash and on the calling thread
 * when there is one. The screenInfo and connectivityInfo getters supply sections of the text
 * report. zipFiles keeps growing across calls, and finishCallbacks receive the final archive path.
 */
package report

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.nfc.NfcAdapter
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.widget.Toast
import com.google.gson.JsonPrimitive
import com.jayway.jsonpath.internal.Utils
import helpers.ArchiveHelper
import helpers.DataSaverHelper
import helpers.NetworkHelper
import helpers.RoamingHelper
import io.objectbox.BoxStore
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import jsonmapper.JsonContext
import jsonmapper.JsonMapper
import com.jayway.jsonpath.Configuration as JsonPathConfiguration
import com.jayway.jsonpath.Option as JsonPathOption
import jsonreader.JsonDocumentReader
import jsontable.JsonPathDefaults
import jsontable.JsonTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Log reporter class.
 */
class LogReporter(val context: Context, val reportName: String) {

    /**
     * isTablet is true only for Talette7 and Tablette10; Unknown makes screenInfo work out the
     * type from the smallest screen width.
     */
    enum class DeviceType(var isTablet: Boolean) { Unknown(false), Smartphone(false), Talette7(true), Tablette10(true) }

    /**
     * Used for connectionKind, the mobile subtype values matched in connectivityInfo, and its
     * context.
     */
    val networkHelper: NetworkHelper = NetworkHelper(context)
    /**
     * Only its context is read, for the roaming check in connectivityInfo.
     */
    val roamingHelper: RoamingHelper = RoamingHelper(context)
    /**
     * Only its context is read, for the doze and data saver lines.
     */
    val dataSaverHelper: DataSaverHelper = DataSaverHelper(context)
    /**
     * Supplies the storage sizes in the text report and the buffer size used when zipping.
     */
    val archiveHelper: ArchiveHelper = ArchiveHelper(context)
    /**
     * Main-thread scope from which generateReport starts the IO job.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * When null, no table is exported to CSV and reportDir is not scanned with LogFileFilter.
     */
    var boxStore: BoxStore? = null
    /**
     * A non-null value selects the "_crash.zip" suffix, adds crash.log to the archive and makes
     * generateReport build synchronously.
     */
    var crashThrowable: Throwable? = null
    /**
     * Cached by screenInfo after the first lookup, so a caller can preset it to skip the
     * screen-width rule.
     */
    var deviceType: LogReporter.DeviceType = DeviceType.Unknown

    /**
     * Each callback receives reportDir and returns one path that is added to the archive.
     */
    val extraCallbacks = ArrayList<(String) -> String>()
    /**
     * Each callback receives zipPath once the archive is written and the temporary text files are
     * deleted.
     */
    val finishCallbacks = ArrayList<(String) -> Unit>()

    /**
     * Nothing clears this list, so a second generateZipReport call also re-adds the paths
     * collected by the first.
     */
    val zipFiles = LinkedList<String>()
    val logsDir = "/Reports/Logs/"
    /**
     * logcatPath, crashPath and reportPath are derived from this value once, at construction.
     * Changing reportDir later moves zipPath and the CSVs but not those three files.
     */
    var reportDir = File(context.filesDir, "report").path
    /**
     * Empty until generateZipReport sets it to reportDir plus the generated archive name.
     */
    var zipPath = ""
    var logcatPath = reportDir + "/logcat.log"
    var crashPath = reportDir + "/crash.log"
    var reportPath = reportDir + "/report.txt"
    /**
     * Package version with any "-debug" removed, e.g. "2.3.1-debug" becomes "2.3.1".
     */
    val versionName: String
    val versionCode: Int
    val extraFiles = ArrayList<String>()

    init {
        // The flags value 0 asks for no extra package data; only the version fields are read.
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        versionName = pInfo.versionName.replace("-debug", "")
        versionCode = pInfo.versionCode

        // Delete the previous report directory
        val directory = File(reportDir)
        if (directory.exists()) {
            // Bottom-up order deletes children before their directory, so directories are already
            // empty when deleted. Archives from earlier reports in this directory are lost here.
            directory.walkBottomUp().forEach { it.delete() }
        }
        directory.mkdirs()
    }

    /**
     * Stages every file, then zips them. The text report is written first, then logcat, the
     * tables, extra files, the crash trace and callback files, and the zip comes last. The CSV
     * export has no try around it, so an exception there ends the method before anything is
     * zipped. The suppression covers the unchecked cast of the JsonPath result to List<String>.
     */
    @Suppress("UNCHECKED_CAST")
    fun generateZipReport() {

        //Generate report name in function of crash
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The archive name joins a timestamp, the report name with spaces turned to underscores,
        // and a suffix, e.g. "<timestamp>_User_report_report.zip".
        val times = "_" + reportName.replace(" ", "_")
        val type = if (crashThrowable == null) "_report.zip" else "_crash.zip"
        val name = timeStamp + times + type
        // Joined with logsDir this gives reportDir + "/Reports/Logs/". A failure while creating it
        // is only logged.
        val logsPath = reportDir + logsDir
        val logFile = File(logsPath)

        //Create the logs path if missing
        try {
            if (!logFile.exists())
                logFile.createNewFile()
        } catch (ex: Exception) {
            Timber.w("[generateZipReport] Error when get logs $ex")
        }

        //--- Generates system report ---------------------------------------------------------
        Timber.i("[generateZipReport] Generate report system")
        val reportFileName = reportPath
        val reportVersionName = versionName
        val reportVersionCode = versionCode
        val archiveHelper = archiveHelper
        // If the Runtime query throws, usedSize stays at -1 and the others at 0. Truncating
        // integer division then prints all four memory lines as 0MB.
        var usedSize: Long = -1
        var freeSizeMemory: Long = 0
        var allocatedMem: Long = 0
        var maxMemory: Long = 0
        try {
            val runtime = Runtime.getRuntime()
            freeSizeMemory = runtime.freeMemory()
            allocatedMem = runtime.totalMemory()
            maxMemory = runtime.maxMemory()
            // Example: 64 MiB allocated with 16 MiB free gives 48 MiB used, printed as "48MB".
            usedSize = allocatedMem - freeSizeMemory
        } catch (ignored: Throwable) {
            Timber.w("[generateReportSystem] Error when getting memory usage $ignored")
        }
        var systemReport: BufferedWriter? = null
        try {
            // A failure at any write leaves a partial report.txt. It is still added to the archive
            // below.
            systemReport = BufferedWriter(OutputStreamWriter(FileOutputStream(reportFileName), "utf-8"))
            systemReport.write("Device Informations :\n")
            systemReport.write(" - Device manufacturer : " + Build.MANUFACTURER + "\n")
            systemReport.write(" - Device name : " + Build.MODEL + "\n")
            systemReport.write(" - Device android sdk : " + Build.VERSION.SDK_INT + "\n")
            // Reading screenInfo may also set deviceType as a side effect.
            systemReport.write("\nDevice Screen : \n" + this.screenInfo + "\n")
            systemReport.write("\nStorage Informations :\n")
            systemReport.write(" - Device Total Storage : " + archiveHelper.totalStorageMb() + " MB\n")
            systemReport.write(" - Device Available Storage : " + archiveHelper.storageMb() + " MB\n")
            systemReport.write("\nMemory Informations :\n")
            systemReport.write(" - Max Memory : " + maxMemory / 1024L / 1024L + "MB\n")
            systemReport.write(" - Allocated Memory : " + allocatedMem / 1024L / 1024L + "MB\n")
            systemReport.write(" - Used Memory : " + usedSize / 1024L / 1024L + "MB\n")
            systemReport.write(" - Free Memory : " + freeSizeMemory / 1024L / 1024L + "MB\n")
            systemReport.write("\nApplication Informations :\n")
            systemReport.write(" - Version name : $reportVersionName\n")
            systemReport.write(" - Version code : $reportVersionCode\n")
            systemReport.write("\nConnectivity Informations :\n")
            systemReport.write(connectivityInfo + "\n")
        } catch (t: Throwable) {
            Timber.w("[generateReportSystem] Error when generate system report $t")
        } finally {
            try {
                // close flushes the buffered text; if the writer was never opened, the safe call
                // skips it.
                systemReport?.close()
            } catch (ex: Exception) {
                Timber.w("[generateReportSystem] $ex")
            }

        }

        Timber.i("[generateZipReport] Generate logcat logs")

        // Get os log, tags line
        Timber.i("[generateLogCat] $logcatPath")
        val list = arrayListOf<String>()
        list.add("logcat")
        // Asks logcat for the last 5000 lines, each with a timestamp (the "time" format), and then
        // it exits, so the read loop below ends at end of stream.
        list.addAll(listOf("-t","5000","-v","time"))
        // Built only so the command can be logged.
        val output = StringBuffer()
        list.forEach{
            output.append(it)
            output.append(" ")
        }
        Timber.i("[generateReport] cmd : $output")

        var logBuffer: BufferedWriter? = null
        try {
            logBuffer = BufferedWriter(OutputStreamWriter(FileOutputStream(logcatPath), Charset.forName("utf-8")))
            // The argument array is passed directly to exec, with no shell between them. Only
            // standard output is copied to logcat.log.
            val process = Runtime.getRuntime().exec(list.toTypedArray())

            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            Timber.i("[generateReport] Retrieving logcat output...")

            var line: String? = bufferedReader.readLine()
            while (line != null) {
                logBuffer.write("$line\n")
                line = bufferedReader.readLine()
            }
        } catch (ignored: Throwable) {
            Timber.w("[generateReport] could not retrieve data $ignored")
        } finally {
            try {
                logBuffer!!.close()
            } catch (ex: Exception) {
                Timber.w("[readLogcatLogs] $ex")
            }

        }

        //--- Copy Bdd  ---------------------------------------------------
        Timber.i("[generateZipReport] Copy Bdd")

        // The local copy lets the null check smart-cast a mutable property.
        val store = boxStore
        if (store != null) {
            for (key in store.allEntityClasses) {
                val box = store.boxFor(key)

                // Loads every stored object of this entity into memory.
                val tabObj = box.all

                val mapper = JsonMapper()
                val tab = JsonTable(mapper.serialize(tabObj))

                // Empty tables get no CSV file.
                if (!tabObj.isEmpty()) {

                    val defaults = JsonPathDefaults()
                    // setDefaults changes JsonPath defaults for the whole process. The lock covers
                    // only this assignment, and the two configurations below are both derived from
                    // the new defaults.
                    synchronized(JsonPathConfiguration::class.java) {
                        JsonPathConfiguration.setDefaults(defaults)
                    }
                    // With these options a missing leaf reads as null instead of throwing, and
                    // read errors are suppressed.
                    val leafConfiguration = JsonPathConfiguration.defaultConfiguration().
                        addOptions(JsonPathOption.DEFAULT_PATH_LEAF_TO_NULL).
                        addOptions(JsonPathOption.SUPPRESS_EXCEPTIONS)
                    // With these options a query returns the matching paths, always as a list,
                    // instead of the values.
                    val configuration = JsonPathConfiguration.defaultConfiguration().
                        addOptions(JsonPathOption.AS_PATH_LIST).
                        addOptions(JsonPathOption.ALWAYS_RETURN_LIST)

                    tab.rows = ArrayList()
                    tab.jsonContext = JsonContext.parse(tab.json)
                    var reader: JsonDocumentReader

                    reader = JsonDocumentReader(configuration)
                    Utils.notEmpty(tab.json, "json string can not be null or empty")
                    reader.document = configuration.jsonProvider().parse(tab.json)
                    // The deep scan "$..*" returns the path of every node, objects and arrays
                    // included, e.g. "$[0]['name']".
                    tab.paths = reader.read("$..*") as List<String>
                    reader = JsonDocumentReader(leafConfiguration)
                    Utils.notEmpty(tab.json, "json string can not be null or empty")
                    reader.document = leafConfiguration.jsonProvider().parse(tab.json)
                    tab.keys = LinkedHashSet()
                    tab.flatKeys = LinkedHashSet()
                    // Only paths whose value is null or a Boolean, Integer, String, Double or Long
                    // count as columns. Objects, arrays and any other class are skipped, and the
                    // class is compared by its simple name.
                    for (p in tab.paths) {
                        val leaf = reader.read(p)
                        if (leaf != null && !(leaf.javaClass.simpleName == "Boolean" || leaf.javaClass.simpleName == "Integer" || leaf.javaClass.simpleName == "String" || leaf.javaClass.simpleName == "Double" || leaf.javaClass.simpleName == "Long")) {
                            continue
                        }
                        tab.keys.add(p)
                    }
                    // Turns each kept path into a column name. Without a tab.indexPattern match,
                    // "$[0]['address']['city']" loses "$" and "[0]", then its brackets, and its
                    // doubled quote becomes "/". The result is "/address/city". Removing the
                    // indices makes every element of the array give the same name, and the set
                    // keeps one of each in first-seen order.
                    for (p in tab.keys)
                    {
                        val m = tab.indexPattern.matcher(p)
                        if (m.find()) {
                            // The path is split where a bracketed index ends it, the earlier
                            // indices are stripped from the first part, and the matched text is
                            // appended before the same bracket and quote cleanup.
                            tab.currentSplit = p.replace("$", "").split("(\\[[0-9]*\\]$)".toRegex()).toTypedArray()
                            tab.currentSplit[0] = tab.currentSplit[0].replace("(\\[[0-9]*\\])".toRegex(), "")
                            tab.flatKeys.add("/" + (tab.currentSplit[0] + m.group()).replace("'][", "/").replace("[", "").replace("]", "").replace("''", "/").replace("'", ""))
                        }
                        else {
                            tab.flatKeys.add("/" + p.replace("$", "").replace("(\\[[0-9]*\\])".toRegex(), "").replace("[", "").replace("]", "").replace("''", "/").replace("'", ""))
                        }
                    }
                    tab.columns = ArrayList(tab.flatKeys)

                    //Write all keys in first line
                    tab.rows.add(tab.columns.toTypedArray<Any>())
                    // tab.fillRow is given an array with one cell per column, the parsed context
                    // and the root path "$".
                    tab.rows.add(tab.fillRow(arrayOfNulls<Any>(tab.columns.size), tab.jsonContext, "$"))

                    //check if the last row is empty or only repeats the previous one, then remove it
                    val lastValue = tab.rows[tab.rows.size-1];
                    // Needs at least two rows, which the header and the filled row provide.
                    val lastValue1 = tab.rows[tab.rows.size-2];
                    var allNull = true
                    for (index in lastValue.indices) {
                        val i = lastValue[index]
                        // A cell keeps the row only if it is non-null and differs from the cell at
                        // the same index in the row above. For example, [null, "a"] under ["x",
                        // "a"] is dropped, while [1, null] is kept.
                        if (!(i == null || i == lastValue1[index])) {
                            allNull = false
                            break
                        }
                    }
                    if (allNull) {
                        tab.rows.removeAt(tab.rows.size -1)
                    }

                    // One file per entity, named db_ plus the entity's simple class name plus
                    // ".csv", written into reportDir.
                    val tableFile = reportDir+"/db_"+key.simpleName+".csv"
                    //Write in format CSV format
                    val file = File(tableFile)
                    // Overwrites any earlier export of the same entity.
                    val writer = PrintWriter (file, "UTF-8")
                    // Cells are comma-joined and a null cell becomes an empty field; [1, null,
                    // "x"] is written as 1,,"x". flag only suppresses the comma before the first
                    // cell.
                    for (row1 in tab.rows) {
                        var flag = 0
                        for (cell in row1) {
                            if (cell == null) {
                                writer.print( if (flag == 1) "," else "")
                            } else {
                                // A text cell is quoted, its quotes doubled, so commas, quotes and line breaks stay in it.
                                val text = if (cell is JsonPrimitive && cell.isString) "\"" + cell.asString.replace("\"", "\"\"") + "\"" else "$cell"
                                writer.print( if (flag == 1) ",$text" else text)
                            }
                            if (flag == 0) flag = 1
                        }
                        writer.println()
                    }
                    writer.close()
                }
            }
            // Only done when a store is set. Every file in reportDir that LogFileFilter accepts is
            // queued.
            File(reportDir).listFiles(LogFileFilter())?.forEach {
                zipFiles.add(it.absolutePath)
            }
        }


        // Both are queued even if writing them failed. A missing file is logged and skipped when
        // zipping.
        zipFiles.add(reportPath)
        zipFiles.add(logcatPath)
        if(extraFiles.size>0) {
            extraFiles.forEach {extraFile ->
                val fileExtra = File(extraFile)
                // A path that exists is queued as given.
                if (fileExtra.exists()) {
                    zipFiles.add(extraFile)
                } else {
                    // When the path does not exist, files in its parent directory that
                    // NameMatchFilter accepts are added instead; none when the directory is missing too.
                    val filesExtra = fileExtra.parentFile?.listFiles(NameMatchFilter(fileExtra))?.map { it.absolutePath }
                    filesExtra?.let {
                        zipFiles.addAll(it)
                    }

                }
            }
        }
        val thr = crashThrowable
        if (thr != null) {
            var writer: PrintWriter? = null
            try {
                // The full stack trace, including causes, goes to crash.log, which is queued only
                // in this branch.
                writer = PrintWriter(FileOutputStream(crashPath))
                thr.printStackTrace(writer)
            } catch (t: Throwable) {
                Timber.e(t)
            } finally {
                try {
                    writer!!.close()
                } catch (ex: Exception) {
                    Timber.e(ex)
                }

            }
            zipFiles.add(crashPath)
        }

        // Each callback's return value is queued as it is, with no existence check.
        extraCallbacks.forEach { zipFiles.add(it(reportDir))}

        // The archive is written inside reportDir, so the next LogReporter construction deletes
        // it.
        zipPath = "$reportDir/$name"
        Timber.i("[generateZipReport] Generate '$zipPath' with throwable = $crashThrowable")
        //Generate zip references

        val toZip = zipFiles
        val archivePath = zipPath

        //----- zip ------
        fun zip(){
            Timber.d("[zip] Generate zip '$archivePath' with ${toZip.size} files")
            val fos = FileOutputStream(archivePath)

            // The same size serves as the read array length and the input stream buffer.
            val buffer = archiveHelper.bufferSize
            val bos = BufferedOutputStream(fos)
            val out = ZipOutputStream(bos)
            try {
                Timber.d("[zip] Generating zip")
                val data = ByteArray(buffer)
                for (stringPath in toZip) {
                    var origin: BufferedInputStream? = null
                    try {
                        Timber.d("[zip] Add '$stringPath' to zip archive")
                        val fi: InputStream = FileInputStream(stringPath)
                        origin = BufferedInputStream(fi, buffer)

                        val indexOfLastDir = stringPath.lastIndexOf("/")
                        val endZipPath = stringPath.substring(indexOfLastDir + 1)
                        val entry = ZipEntry(endZipPath)
                        out.putNextEntry(entry)
                        var count: Int
                        // Copies chunks until read returns -1; count is set inside let because
                        // Kotlin assignments are not expressions.
                        while (origin.read(data, 0, buffer).let{count = it;count != -1}) {
                            out.write(data, 0, count)
                        }
                    } catch (t: Throwable) {
                        // A failure on one file is logged and the loop moves on to the next path.
                        Timber.e(t)
                    } finally {
                        origin?.close()
                    }
                }
            } catch (t: Throwable) {
                Timber.e(t)
            }

            // Closing writes the zip's central directory and closes the buffered and file streams
            // beneath it.
            out.close()
        }
        zip()

        // Only the text temporaries are removed. CSVs, extra files and the archive stay on disk.
        File(reportPath).delete()
        File(logcatPath).delete()
        if (crashThrowable != null) {
            File(crashPath).delete()
        }
        finishCallbacks.forEach {callback -> callback(zipPath) }
    }

    /**
     * Builds the indented screen section. The annotation marks the getter as needing API level 13,
     * where smallestScreenWidthDp was added.
     */
    @get:TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    val screenInfo: String
        get() {
            var info = ""
            val dm = context.resources.displayMetrics
            val config = context.resources.configuration

            //Resolution
            info += "  - Resolution :" + dm.heightPixels + "x" + dm.widthPixels
            // Diagonal in inches from pixel counts and per-axis dpi. For example, 1080 px at 400
            // xdpi is 2.7 in and 1920 px at 400 ydpi is 4.8 in, giving sqrt(7.29 + 23.04) ≈ 5.51,
            // printed as an unrounded Double.
            info += "\n  - Screen size : " + Math.sqrt(Math.pow((dm.widthPixels / dm.xdpi).toDouble(), 2.0) + Math.pow(
                (dm.heightPixels / dm.ydpi).toDouble(), 2.0
            )) +
                    " inch"
            val screenSize = config.smallestScreenWidthDp
            info += "\n  - Smallest screen width : $screenSize" + "dp"

            //Screen size
            var sizeName = "Unknown"
            // Any masked value other than the four listed sizes leaves "Unknown".
            when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
                Configuration.SCREENLAYOUT_SIZE_SMALL -> sizeName = "small"
                Configuration.SCREENLAYOUT_SIZE_NORMAL -> sizeName = "normal"
                Configuration.SCREENLAYOUT_SIZE_LARGE -> sizeName = "large"
                Configuration.SCREENLAYOUT_SIZE_XLARGE -> sizeName = "xLarge"


            }
            info += "\n  - Screen layout size : " + sizeName
            info += "\n  - Density:" + dm.densityDpi + "dp"

            //Density name
            val densityName: String
            val density = context.resources.displayMetrics.density
            // Each boundary value falls into the lower bucket. A density of 3.0 gives "xxdpi", 2.0
            // gives "xhdpi", 1.5 gives "hdpi", 1.0 gives "mdpi" and 0.75 gives "ldpi".
            densityName = if (density > 2.0f)
                "xxdpi"
            else if (density > 1.5)
                "xhdpi"
            else if (density > 1.0f)
                "hdpi"
            else if (density > 0.75)
                "mdpi"
            else
                "ldpi"
            info += "\n  - Density name : $densityName"

            //Device type
            info += "\n  - Device type : "
            try {
                val conf = context.resources.configuration
                // The lookup runs only while the type is Unknown; after that the cached value is
                // reported even if the configuration changes.
                if (this.deviceType == DeviceType.Unknown) {
                    //Device type configuration
                    Timber.d("[DeviceType] Get device type from smallest screen width (" + conf.smallestScreenWidthDp + ")")
                    // Smallest width 720dp or more gives Tablette10, 600–719dp gives Talette7, and
                    // anything smaller, such as 411dp, gives Smartphone.
                    this.deviceType = when {
                        (conf.smallestScreenWidthDp >= 720) -> DeviceType.Tablette10
                        (conf.smallestScreenWidthDp >= 600) -> DeviceType.Talette7
                        else -> DeviceType.Smartphone
                    }
                    Timber.d("[DeviceType] Device type : $deviceType")
                }
            } catch (ignored: Exception) {
                Timber.w("[getType] Unable to get device type, by default : Smartphone $ignored")
                deviceType = DeviceType.Smartphone
            }

            info += deviceType
            return info
        }

    /**
     * Builds the connectivity section line by line. Each system service is looked up again through
     * the context of the matching helper.
     */
    val connectivityInfo: String
        get() {
            var systemReportAsString = ""
            var hasTelephonyFeature: Boolean
            // If the feature query throws, the line reports false.
            hasTelephonyFeature = try {
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
            } catch (ex: Exception) {
                Timber.w("[hasFeature] $ex")
                false
            }
            systemReportAsString += " - Has telephony feature : $hasTelephonyFeature"
            systemReportAsString += "\n - Network Connection : " + networkHelper.connectionKind

            //Connection type
            val connectivityManager = networkHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Without an active, connected network the type is NONE. Mobile subtypes are matched
            // against networkHelper's values and the first equal branch wins. Unlisted mobile
            // subtypes and non-Wi-Fi types such as Ethernet fall back to THREE_G.
            val connectionType = if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                when (activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        when (activeNetworkInfo.subtype) {
                            networkHelper.threeGSubtype -> NetworkHelper.ConnectionType.THREE_G
                            networkHelper.edgeSubtype -> NetworkHelper.ConnectionType.EDGE
                            networkHelper.hsdpaSubtype, networkHelper.hsupaSubtype,
                            networkHelper.hspaSubtype, networkHelper.hspapSubtype -> NetworkHelper.ConnectionType.THREE_G_PLUS
                            networkHelper.lteSubtype -> NetworkHelper.ConnectionType.LTE
                            else -> NetworkHelper.ConnectionType.THREE_G
                        }
                    }
                    ConnectivityManager.TYPE_WIFI -> NetworkHelper.ConnectionType.WIFI
                    else -> NetworkHelper.ConnectionType.THREE_G
                }
            } else {
                NetworkHelper.ConnectionType.NONE
            }
            systemReportAsString += "\n - Connection type : " + connectionType

            //Connected state
            val stateManager = networkHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val stateNetworkInfo = stateManager.activeNetworkInfo
            // Unlike the type check above, this also counts a network that is still connecting as
            // connected.
            systemReportAsString += "\n - Is connected : " + (stateNetworkInfo != null && stateNetworkInfo.isConnectedOrConnecting)

            //Roaming mode
            val roamingContext = roamingHelper.context
            // Not roaming gives None. When roaming on mobile data with a ready SIM, the SIM and
            // network country codes are compared: "fr" and "fr" give National, "fr" and "de" give
            // International. A non-mobile connection or a SIM that is not ready gives None. Any
            // exception, including a null country code hitting "!!", gives Unknown.
            val roamingMode: RoamingHelper.RoamingMode = try {
                val manager = roamingContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (!manager.isNetworkRoaming) {
                    Timber.i("[getRoamingMode] Roaming type = None")
                    RoamingHelper.RoamingMode.None
                } else {
                    // The connection kind is read from a fresh NetworkHelper built on the roaming
                    // context.
                    val connection = NetworkHelper(roamingContext).connectionKind
                    Timber.i("[getRoamingMode] Current connection = $connection")
                    if (connection == NetworkHelper.ConnectionKind.Mobile) {
                        val simState = try {
                            (roamingContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState
                        } catch (ex: Exception) {
                            Timber.w("[getSIMCardState] Error when getting SIM card state $ex")
                            TelephonyManager.SIM_STATE_UNKNOWN
                        }
                        if (simState == TelephonyManager.SIM_STATE_READY) {
                            val simContryCode = manager.simCountryIso!!
                            Timber.v("[getRoamingMode] simContryCode = $simContryCode")
                            val networkContryCode = manager.networkCountryIso!!
                            Timber.v("[getRoamingMode] networkContryCode = $networkContryCode")
                            if (simContryCode == networkContryCode) {
                                Timber.i("[getRoamingMode] Roaming type = National")
                                RoamingHelper.RoamingMode.National
                            } else {
                                Timber.i("[getRoamingMode] Roaming type = International")
                                RoamingHelper.RoamingMode.International
                            }
                        } else {
                            Timber.i("[getRoamingMode] Roaming type = None, because SIM is not ready")
                            RoamingHelper.RoamingMode.None
                        }
                    } else {
                        Timber.i("[getRoamingMode] Roaming type = None")
                        RoamingHelper.RoamingMode.None
                    }
                }
            } catch (ex: Exception) {
                Timber.w("[getRoamingMode] Error when getting roaming type, set to Unknown $ex")
                RoamingHelper.RoamingMode.Unknown
            }
            systemReportAsString += "\n - Roaming mode : " + roamingMode

            //Doze mode
            val powerContext = dataSaverHelper.context
            val powerManager = powerContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            // Doze is reported as enabled unless this package is exempt from battery
            // optimizations.
            systemReportAsString += "\n - Doze enabled : " + !powerManager.isIgnoringBatteryOptimizations(powerContext.packageName)

            //Background data
            val dataManager = dataSaverHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val restrictBackgroundStatus = dataManager.restrictBackgroundStatus
            Timber.d("[isBackgroundDataEnabled] Data saver status = $restrictBackgroundStatus")
            // Both the whitelisted and enabled statuses count as data saver enabled, since only
            // DISABLED gives false.
            systemReportAsString += "\n - Data saver enabled : " + (restrictBackgroundStatus != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED)
            // The adapter is null on devices without NFC, which gets its own message.
            val nfcA = NfcAdapter.getDefaultAdapter(context)
            systemReportAsString += if (nfcA != null) {
                "\n - NFC enabled : " + nfcA.isEnabled
            } else {
                "\n - NFC enabled : Error, NfcAdapter is null"
            }
            return systemReportAsString
        }

    /**
     * Shows a start toast, builds the archive, then shows a done toast. Both toasts use the
     * caller's thread.
     */
    fun generateReport() {
        Toast.makeText(context, "Création d'un rapport de logs...", Toast.LENGTH_SHORT).show()
        if (crashThrowable == null) {
            // The outer launch returns at once, so in this branch the second toast appears before
            // the archive is written. The work itself runs on the IO dispatcher, off the UI thread.
            scope.launch {
                launch(Dispatchers.IO) { generateZipReport() }.join()
            }
        }
        else {
            // The archive and the finish callbacks complete on the caller's thread before the done
            // toast and before the method returns.
            this.generateZipReport()
        }

        Toast.makeText(context, "Rapport généré.", Toast.LENGTH_SHORT).show()
    }
}
