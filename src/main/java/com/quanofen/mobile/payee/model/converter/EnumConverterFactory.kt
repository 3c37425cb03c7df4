/*
 * Lets Retrofit turn enum arguments into strings using each constant's @SerializedName value
 * instead of its name. For any other type it returns null, so Retrofit falls back to the next
 * converter factory.
 */
package com.quanofen.mobile.payee.model.converter

import retrofit2.Retrofit
import retrofit2.Converter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

class EnumConverterFactory : Converter.Factory() {
    /**
     * Reads the annotation from the public static field that backs the constant; if no such field
     * exists, it prints the stack trace and returns an empty string.
     */
    private fun <E : Enum<*>> getSerializedNameValue(e: E): String {
        return try {
            e::class.java.getField(e.name).getAnnotation(SerializedName::class.java).value
        } catch (e1: NoSuchFieldException) {
            e1.printStackTrace()
            ""
        }
    }

    override fun stringConverter(
        type: Type,
        annotations: kotlin.Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String>? {
        if (type is Class<*> && type.isEnum) {
            // Converts an enum value to the name given by its serialization annotation
            return Converter<Any?, String> { value -> getSerializedNameValue(value as Enum<*>) }
        }
        return null
    }
}
