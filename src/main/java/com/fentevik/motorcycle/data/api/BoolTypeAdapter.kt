/*
 * Gson adapter that writes booleans as integers through Bool.boolean2Int and reads them back from
 * numbers, strings, JSON booleans or null; FACTORY registers it for primitive and boxed Boolean.
 */
package com.fentevik.motorcycle.data.api

import cn.selrora.common.util.Bool
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BoolTypeAdapter: TypeAdapter<Boolean?>() {

    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) out.nullValue() else out.value(Bool.boolean2Int(value))
    }

    override fun read(reader: JsonReader): Boolean? = when (reader.peek()) {
        JsonToken.NUMBER -> Bool.int2Boolean(reader.nextInt())
        // Kotlin toBoolean gives true only for "true" in any case, so a string such as "1" reads
        // as false.
        JsonToken.STRING -> reader.nextString().toBoolean()
        JsonToken.NULL -> {
            // The null token must be consumed, or the reader stays on it and the next read fails.
            reader.nextNull()
            null
        }
        else -> reader.nextBoolean()
    }

    companion object {

        @JvmField
        val FACTORY: TypeAdapterFactory = com.google.gson.internal.bind.TypeAdapters.newFactory(
            Boolean::class.java,
            Boolean::class.javaObjectType,
            BoolTypeAdapter(),
        )

    }

}
