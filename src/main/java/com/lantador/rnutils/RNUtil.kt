/*
 * Recursive converters between React Native bridge maps and arrays and org.json objects. The
 * Readable-to-JSON pair walks keys or indices and switches on the type the bridge reports. The
 * JSON-to-Writable pair switches on the runtime class of each value and fills a JavaOnlyMap or
 * JavaOnlyArray. Nested maps and arrays recurse through the matching function of the same pair.
 */
package com.lantador.rnutils

import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts between the bridge's maps and JSON.
 */
object RNUtil {

    fun readableMapToJson(map: ReadableMap): JSONObject? {
        val json = JSONObject()
        val keys = map.keySetIterator()
        while (keys.hasNextKey()) {
            val key = keys.nextKey()
            json.put(key, when (map.getType(key)) {
                ReadableType.Null -> JSONObject.NULL
                ReadableType.Boolean -> map.getBoolean(key)
                // Every bridge number is read as a double, so 3 arrives in the JSON as 3.0.
                ReadableType.Number -> map.getDouble(key)
                ReadableType.String -> map.getString(key)
                // The type was just checked as Map, so the non-null assertion covers the nullable
                // getter.
                ReadableType.Map -> readableMapToJson(map.getMap(key)!!)
                ReadableType.Array -> readableArrayToJson(map.getArray(key)!!)
            })
        }
        return json
    }

    private fun readableArrayToJson(array: ReadableArray): JSONArray {
        val json = JSONArray()
        for (i in 0 until array.size()) {
            json.put(when (array.getType(i)) {
                ReadableType.Null -> JSONObject.NULL
                ReadableType.Boolean -> array.getBoolean(i)
                ReadableType.Number -> array.getDouble(i)
                ReadableType.String -> array.getString(i)
                // Array elements recurse the same way, so maps inside arrays inside maps come out
                // as nested JSON.
                ReadableType.Map -> readableMapToJson(array.getMap(i))
                ReadableType.Array -> readableArrayToJson(array.getArray(i))
            })
        }
        return json
    }

    fun jsonToWritableMap(json: JSONObject): WritableMap {
        val map = JavaOnlyMap()
        for (key in json.keys()) {
            when (val value = json.get(key)) {
                // JSONObject.NULL is checked first because it matches none of the type checks
                // below.
                JSONObject.NULL -> map.putNull(key)
                is Boolean -> map.putBoolean(key, value)
                is Int -> map.putInt(key, value)
                is Number -> map.putDouble(key, value.toDouble())
                is JSONObject -> map.putMap(key, jsonToWritableMap(value))
                is JSONArray -> map.putArray(key, jsonToWritableArray(value))
                else -> map.putString(key, value.toString())
            }
        }
        return map
    }

    private fun jsonToWritableArray(json: JSONArray): WritableArray {
        val array = JavaOnlyArray()
        for (i in 0 until json.length()) {
            when (val value = json.get(i)) {
                JSONObject.NULL -> array.pushNull()
                is Boolean -> array.pushBoolean(value)
                is Int -> array.pushInt(value)
                is Number -> array.pushDouble(value.toDouble())
                is JSONObject -> array.pushMap(jsonToWritableMap(value))
                is JSONArray -> array.pushArray(jsonToWritableArray(value))
                else -> array.pushString(value.toString())
            }
        }
        return array
    }
}
