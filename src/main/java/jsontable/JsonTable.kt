package jsontable

import com.google.gson.JsonElement
import java.util.regex.Pattern

/**
 * One JSON document flattened into a table: columns are the leaf paths ("/a/b"), rows the values.
 * LogReporter fills paths, keys, flatKeys and columns; fillRow then walks the document and writes
 * each leaf into its column, adding a row per object of an array.
 */
class JsonTable(val json: String) {
    var rows: ArrayList<Array<out Any?>> = ArrayList()
    var jsonContext: JsonElement? = null
    var paths: List<String> = emptyList()
    var keys: LinkedHashSet<String> = LinkedHashSet()
    var flatKeys: LinkedHashSet<String> = LinkedHashSet()
    var columns: ArrayList<String> = ArrayList()
    var currentSplit: Array<String> = emptyArray()

    /** A path ending in an array index keeps that index in its column key. */
    val indexPattern: Pattern = Pattern.compile("\\[[0-9]+\\]$")

    /**
     * Returns a copy of [previous] with the leaves of [element] (found at [path]) written into
     * their columns. Each object inside an array becomes a row of its own, added to [rows]; an
     * object that itself holds an array only contributes the rows of that inner array.
     */
    fun fillRow(previous: Array<Any?>, element: JsonElement?, path: String): Array<Any?> {
        var current = previous.copyOf()
        if (element == null) return current
        if (element.isJsonObject) {
            // Primitive members first, then nested objects and arrays, so nested rows carry them.
            val entries = element.asJsonObject.entrySet().sortedBy { if (it.value.isJsonPrimitive || it.value.isJsonNull) 0 else 1 }
            for ((name, value) in entries) {
                val childPath = "$path['$name']"
                when {
                    value.isJsonPrimitive -> setCell(current, childPath, value.asJsonPrimitive)
                    value.isJsonObject || value.isJsonArray -> current = fillRow(current, value, childPath)
                }
            }
        } else if (element.isJsonArray) {
            var index = 0
            for (item in element.asJsonArray) {
                val childPath = "$path[$index]"
                when {
                    item.isJsonPrimitive -> setCell(current, childPath, item.asJsonPrimitive)
                    item.isJsonObject -> {
                        val row = fillRow(current.copyOf(), item, childPath)
                        if (!holdsArray(item)) rows.add(row)
                    }
                    item.isJsonArray -> current = fillRow(current, item, childPath)
                }
                index++
            }
        }
        return current
    }

    private fun holdsArray(element: JsonElement): Boolean =
        element.isJsonObject && element.asJsonObject.entrySet().any { it.value.isJsonArray }

    private fun setCell(row: Array<Any?>, path: String, value: Any) {
        val column = columns.indexOf(flatKey(path))
        if (column >= 0) row[column] = value
    }

    /** Same key LogReporter builds for its columns: "$[0]['a']['b']" gives "/a/b". */
    private fun flatKey(path: String): String {
        val m = indexPattern.matcher(path)
        return if (m.find()) {
            val split = path.replace("$", "").split("(\\[[0-9]*\\]$)".toRegex()).toTypedArray()
            split[0] = split[0].replace("(\\[[0-9]*\\])".toRegex(), "")
            "/" + (split[0] + m.group()).replace("'][", "/").replace("[", "").replace("]", "").replace("''", "/").replace("'", "")
        } else {
            "/" + path.replace("$", "").replace("(\\[[0-9]*\\])".toRegex(), "").replace("[", "").replace("]", "").replace("''", "/").replace("'", "")
        }
    }
}
