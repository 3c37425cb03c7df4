package jsonmapper

import com.google.gson.Gson

/**
 * Serializes objects (the store's entities) to JSON text for the log report's table exports.
 */
class JsonMapper {
    private val gson = Gson()

    fun serialize(value: Any?): String = gson.toJson(value)
}
