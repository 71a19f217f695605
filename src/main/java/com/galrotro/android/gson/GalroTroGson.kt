/*
 * Builds one shared Gson with snake_case field names and two adapters. Error bodies become
 * ApiErrorResponse, and access tokens are written and read as bare strings.
 */
package com.galrotro.android.gson

import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorResponse
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The one Gson the SDK reads and writes API JSON with.
 */
object GalroTroGson {
    @JvmStatic
    val standardGson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapter(ApiErrorResponse::class.java, JsonDeserializer { json, _, context ->
            // {"error": {...}} or the error object itself; one with a code is the coded form.
            val body = json.asJsonObject
            // An "error" that is not an object, such as a string, is ignored, and the whole body
            // is read as the error.
            val errorJson = if (body.get("error") is JsonObject) body.getAsJsonObject("error") else body
            val error: ApiError = context.deserialize(errorJson, ApiError::class.java)
            // For example, {"error":{"code":"x"}} gives GalroTroErrorCode, while {"message":"m"}
            // gives Messages.
            if (errorJson.has("code")) ApiErrorResponse.GalroTroErrorCode(error) else ApiErrorResponse.Messages(error)
        })
        .registerTypeAdapter(AccessToken::class.java, object : TypeAdapter<AccessToken>() {
            // A token travels as its plain string.
            override fun write(out: JsonWriter, value: AccessToken?) {
                if (value == null) out.nullValue() else out.value(value.value.value)
            }

            // A JSON null is read off the stream before null is returned, so the reader stays in
            // step.
            override fun read(reader: JsonReader): AccessToken? =
                if (reader.peek() == JsonToken.NULL) reader.nextNull().let { null } else AccessToken(ProtectedString(reader.nextString()))
        })
        .create()
}
