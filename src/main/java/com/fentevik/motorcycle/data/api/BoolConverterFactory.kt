/*
 * Lets Retrofit turn Boolean parameters into strings holding the integer Bool.boolean2Int gives;
 * any other type gets null, so Retrofit moves on to its next factory.
 */
package com.fentevik.motorcycle.data.api

import cn.selrora.common.util.Bool
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

class BoolConverterFactory: Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String>? {
        return when (type) {
            // Both the primitive and the boxed Boolean class must match, because a parameter may
            // reach Retrofit as either.
            Boolean::class.java, java.lang.Boolean::class.java -> BoolConverter
            else -> null
        }
    }

    private object BoolConverter: Converter<Boolean, String> {

        override fun convert(value: Boolean): String =
            Bool.boolean2Int(value).toString()

    }

    companion object {

        fun create() = BoolConverterFactory()

    }

}
