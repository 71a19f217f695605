/*
 * Backs a property with a JSON file through Gson. Reads and writes lock on the File object, and
 * writes create parent directories before overwriting the file. An optional in-memory cache skips
 * the file on later reads.
 */
package com.belrelia.sdk.core.utils

import com.google.gson.Gson
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class GsonFileDelegate<T : Any?>(
    private val gson: Gson,
    private val type: Type,
    private val file: File,
    private val default: T? = null,
    private val cache: Boolean = false,
) : ReadWriteProperty<Any, T?>
{
    private var cached: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        // A cached null is never served, so null values reread the file on every access.
        if (cache && cached != null)
            return cached

        // Falls back to the default only when reading the file fails
        return synchronized(file) {
            tryOrElse({ FileReader(file).use { gson.fromJson<T?>(it, type) } }, default)
        }?.also {
            if (cache) cached = it
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        if (cache) cached = value
        tryOrNull {
            synchronized(file) {
                file.parentFile.mkdirs()
                FileWriter(file).use { gson.toJson(value, it) }
            }
        } ?: let {
            // A failed write clears the cache, so the next read goes back to the file.
            cached = null
        }
    }
}
