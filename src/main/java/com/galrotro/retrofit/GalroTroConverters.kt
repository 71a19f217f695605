package com.galrotro.retrofit

import com.galrotro.android.gson.GalroTroGson
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import com.google.gson.internal.bind.util.ISO8601Utils
import java.lang.reflect.Type
import java.util.Date
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * JSON bodies through GalroTroGson; an empty body reads as Unit where Unit is asked for.
 */
class GalroTroConverter : Converter.Factory() {
    private val gson = GsonConverterFactory.create(GalroTroGson.standardGson)

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (type == Unit::class.java) return Converter<ResponseBody, Unit> { it.close() }
        return gson.responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? = gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}

/**
 * Dates in queries and fields as ISO 8601.
 */
class GalroTroDateConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? =
        if (type == Date::class.java) Converter<Date, String> { ISO8601Utils.format(it) } else null
}

/**
 * Protected values in queries, fields and headers as their plain text; a token as a bearer
 * header value.
 */
class GalroTroSecureParameterConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? =
        when (type) {
            ProtectedString::class.java -> Converter<ProtectedString, String> { it.value }
            AccessToken::class.java -> Converter<AccessToken, String> { "Bearer ${it.value.value}" }
            else -> null
        }
}
