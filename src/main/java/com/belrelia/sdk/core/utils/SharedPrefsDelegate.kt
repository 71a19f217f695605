/*
 * A read-write property delegate binds a Kotlin property to one SharedPreferences key, reading
 * through a supplied reader and writing through a supplied writer. An optional in-memory copy can
 * skip repeated reads. Both accessors lock on the prefs instance, so every delegate sharing that
 * prefs object runs one at a time. The companion factories build readers and writers for strings,
 * ints, longs and booleans. They also store any object as a string through a serializer, with Gson
 * variants that fall back to the default when parsing throws.
 */
package com.belrelia.sdk.core.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPrefsDelegate<T>
constructor(
    private val prefs: SharedPreferences,
    private val key: String,
    private val reader: (prefs: SharedPreferences, key: String, defValue: T) -> T?,
    private val writer: (editor: SharedPreferences.Editor, key: String, value: T) -> SharedPreferences.Editor,
    private val defaultProvider: () -> T,
    private val cache: Boolean = false,
) : ReadWriteProperty<Any, T> {

    /**
     * Only written when cache is true. A null here means "not loaded yet", so a property whose
     * cached value is null is read from prefs again on each access.
     */
    private var cached: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        synchronized(prefs) {
            // With caching on and a non-null cached value, the reader is skipped. Otherwise the
            // reader gets a fresh default, e.g. ofString with default "a" and a missing key yields
            // getString(k, "a") = "a".
            var value = if (cache) cached else null
            if (!cache || value == null) {
                value = reader(prefs, key, defaultProvider())
            }
            // A null from the reader is replaced by a second defaultProvider() call, so getValue
            // never returns null unless the default itself is null.
            return (value ?: defaultProvider()).also { value ->
                if (cache) {
                    cached = value
                }
            }
        }
    }

    /**
     * The cache is updated before the write is queued, so a following cached read sees the new
     * value at once.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        synchronized(prefs) {
            if (cache) {
                cached = value
            }
            prefs
                .edit()
                .apply {
                    // A null value deletes the key instead of storing it, so the next uncached
                    // read goes back to the default.
                    if (value != null) {
                        writer(this, key, value)
                    } else {
                        remove(key)
                    }
                }
                .apply()
        }
    }

    companion object {

        fun ofString(
            prefs: SharedPreferences,
            key: String,
            default: String,
            cache: Boolean = false,
        ): SharedPrefsDelegate<String?> =
            SharedPrefsDelegate(
                prefs,
                key,
                { p, k, d -> p.getString(k, d) },
                { p, k, it -> p.putString(k, it) },
                { default },
                cache
            )

        fun ofInt(
            prefs: SharedPreferences,
            key: String,
            default: Int,
            cache: Boolean = false,
        ): SharedPrefsDelegate<Int> =
            SharedPrefsDelegate(
                prefs, key, SharedPreferences::getInt, SharedPreferences.Editor::putInt, { default }, cache
            )

        fun ofLong(
            prefs: SharedPreferences,
            key: String,
            default: Long,
            cache: Boolean = false,
        ): SharedPrefsDelegate<Long> =
            SharedPrefsDelegate(
                prefs,
                key,
                SharedPreferences::getLong,
                SharedPreferences.Editor::putLong,
                { default },
                cache
            )

        fun ofBool(
            prefs: SharedPreferences,
            key: String,
            default: Boolean,
            cache: Boolean = false,
        ): SharedPrefsDelegate<Boolean> =
            SharedPrefsDelegate(
                prefs,
                key,
                SharedPreferences::getBoolean,
                SharedPreferences.Editor::putBoolean,
                { default },
                cache
            )

        fun <T> ofObj(
            prefs: SharedPreferences,
            key: String,
            serializer: ((value: T) -> String),
            deserializer: ((value: String?) -> T),
            defaultProvider: (() -> T),
            cache: Boolean = false,
        ): SharedPrefsDelegate<T> =
            SharedPrefsDelegate(
                prefs,
                key,
                reader = { _, k, _ -> deserializer(prefs.getString(k, null)) },
                writer = { editor, k, v ->
                    v?.let { editor.putString(k, serializer(it)) }
                    editor
                },
                defaultProvider = defaultProvider,
                cache)

        fun <T> ofGson(prefs: SharedPreferences,
                       key: String,
                       gson: Gson,
                       type: Type,
                       cache: Boolean = false): SharedPrefsDelegate<T?> {
            // Same as the Type overload below, with null as the default when the key is missing or
            // unparsable.
            return ofGson<T?>(prefs, key, gson, type, { null }, cache)
        }

        inline fun <reified T> ofGson(
            prefs: SharedPreferences,
            key: String,
            gson: Gson,
            cache: Boolean = false,
        ): SharedPrefsDelegate<T?> =
            ofGson<T?>(prefs, key, gson, { null }, cache)

        fun <T> ofGson(prefs: SharedPreferences,
                       key: String,
                       gson: Gson,
                       type: Type,
                       defaultProvider: () -> T,
                       cache: Boolean = false): SharedPrefsDelegate<T> =
            ofObj<T>(
                prefs,
                key,
                serializer = gson::toJson,
                defaultProvider = defaultProvider,
                deserializer = { gson.fromJsonOrDefault(it, type, defaultProvider) },
                cache = cache,
            )

        /**
         * T::class.java drops generic type arguments, so a type such as List<Foo> is parsed
         * without its element type. The Type overload above keeps it.
         */
        inline fun <reified T> ofGson(
            prefs: SharedPreferences,
            key: String,
            gson: Gson,
            noinline defaultProvider: () -> T,
            cache: Boolean = false,
        ): SharedPrefsDelegate<T> =
            ofObj<T>(
                prefs,
                key,
                serializer = gson::toJson,
                defaultProvider = defaultProvider,
                deserializer = { gson.fromJsonOrDefault(it, T::class.java as Class<T>, defaultProvider) },
                cache = cache,
            )

        /**
         * Any Exception thrown while parsing, such as malformed JSON, yields defaultProvider()
         * instead of propagating out of getValue.
         */
        fun <T> Gson.fromJsonOrDefault(json: String?, type: Type, defaultProvider: () -> T): T {
            return try {
                fromJson<T>(json, type)
            } catch (e: Exception) {
                defaultProvider()
            }
        }

        /**
         * The Class-based twin of the Type overload, used by the reified ofGson, with the same
         * catch-all fallback.
         */
        fun <T> Gson.fromJsonOrDefault(json: String?, clazz: Class<T>, defaultProvider: () -> T): T {
            return try {
                fromJson(json, clazz)
            } catch (e: Exception) {
                defaultProvider()
            }
        }
    }
}
