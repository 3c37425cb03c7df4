package jsonmapper

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Parses JSON text into the tree JsonTable.fillRow walks.
 */
object JsonContext {
    @JvmStatic
    fun parse(json: String): JsonElement = JsonParser.parseString(json)
}
