package jsonreader

import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.JsonPath

/**
 * Evaluates JSON paths against one parsed document with a given configuration.
 */
class JsonDocumentReader(private val configuration: Configuration) {
    var document: Any? = null

    fun read(path: String): Any? = JsonPath.compile(path).read<Any?>(document, configuration)
}
