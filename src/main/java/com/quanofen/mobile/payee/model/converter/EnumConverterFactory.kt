package com.quanofen.mobile.payee.model.converter

import retrofit2.Retrofit as b0_2
import retrofit2.Converter as f_2
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

class EnumConverterFactory : f_2.Factory() {
    /**
     * Reads the name from the annotation on the constant's field; a missing field logs and yields
     * an empty string.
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
        retrofit: b0_2,
    ): f_2<*, String>? {
        if (type is Class<*> && type.isEnum) {
            // Converts an enum value to the name given by its serialization annotation
            return f_2<Any?, String> { value -> getSerializedNameValue(value as Enum<*>) }
        }
        // Non-enum types get no converter here.
        return null
    }
}
