package telemetry

import org.json.JSONObject

/**
 * One telemetry record: the name of the SDK call and the fields its steps added.
 */
class TelemetryData(val name: String) {
    val fields = mutableListOf<Field>()

    sealed class Field(val key: String) {
        class Value<T>(key: String, val value: T) : Field(key)
    }

    fun toJson(): String {
        val json = JSONObject().put("name", name)
        fields.forEach { field ->
            if (field is Field.Value<*>) json.put(field.key, field.value)
        }
        return json.toString()
    }
}
