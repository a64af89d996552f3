/*
 * Builds Gson adapters for types stored as one JSON integer, using the given constructor and
 * getter; nullSafe handles JSON null so neither function ever sees it.
 */
package com.fentevik.motorcycle.data.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

object TypeAdapters {

    private inline fun <reified T> createIntTypeAdapter(noinline constructor: (Int) -> T, noinline getter: (T) -> Int): TypeAdapter<T> {
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                out.value(getter(value))
            }

            override fun read(reader: JsonReader): T? = constructor(reader.nextInt())
        }.nullSafe()
    }

}
