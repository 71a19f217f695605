/*
 * Answers feature-flag queries from a JSON raw resource that is read once, at construction. Gson
 * parses the resource with three custom deserializers. The top-level one builds the default
 * feature map and the client list, each client defers its features object to the feature
 * deserializer, and that deserializer keeps only recognised keys. The constructor then picks the
 * client entry matching both the given id and the app's package name. Each lookup falls back from
 * that client, to the defaults, to true.
 */
package com.belrelia.sdk.config

import android.content.Context

import com.belrelia.sdk.core.utils.tryOrNull
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.io.InputStreamReader
import java.lang.reflect.Type

class JsonClientConfigManager(
    context: Context,
    configFileRes: Int,
    clientId: Int
) : ClientConfigManager {

    companion object {
        /**
         * This is returned when neither the matching client nor the defaults list a feature, so an
         * unlisted feature is on.
         */
        private const val DEFAULT_FEATURE_AVAILABILITY = true
    }

    private val defaultFeatures: Map<AXSSDKFeature, Boolean>?
    private val clientFeatures: Map<AXSSDKFeature, Boolean>?

    init {
        val gson = GsonBuilder()
            .registerTypeAdapter(Config::class.java, ConfigDeserializer())
            .registerTypeAdapter(ClientConfig::class.java, ClientConfigDeserializer())
            .registerTypeAdapter(FeaturesConfig::class.java, FeaturesConfigDeserializer())
            .create()

        // If tryOrNull yields null, both maps stay null and every query returns true.
        val config = tryOrNull {
            context.resources.openRawResource(configFileRes).use {
                gson.fromJson<Config>(InputStreamReader(it), Config::class.java)
            }
        }

        // Both the id and the package name must match, and if several entries match, the first in
        // file order wins.
        clientFeatures = config
            ?.clientConfigs
            ?.find { it.clientId == clientId && it.packageName == context.packageName }
            ?.features
        defaultFeatures = config?.defaultFeatures

    }

    override fun isFeatureEnabled(feature: AXSSDKFeature): Boolean {
        // For example, client {OtpSignIn=false} with defaults {OtpSignIn=true} gives false. A
        // client without the key uses the default.
        return clientFeatures?.get(feature) ?: defaultFeatures?.get(feature) ?: DEFAULT_FEATURE_AVAILABILITY
    }

    private inner class ClientConfigDeserializer : JsonDeserializer<ClientConfig> {

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext
        ): ClientConfig {
            val jsonObject = json.asJsonObject
            val clientId = jsonObject["clientId"].asInt
            val packageName = jsonObject["package"].asString
            val features = context.deserialize<FeaturesConfig>(
                jsonObject["features"],
                FeaturesConfig::class.java
            )
            return ClientConfig(clientId, packageName, features)
        }

    }

    private class ConfigDeserializer : JsonDeserializer<Config> {

        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): Config {
            val jsonObject = json.asJsonObject
            val defaultFeatures =
                context.deserialize<FeaturesConfig>(
                    jsonObject["default_features"],
                    FeaturesConfig::class.java
                )
            // clients must be a JSON array, and each element goes through
            // ClientConfigDeserializer.
            val clients = jsonObject["clients"].asJsonArray.map {
                context.deserialize<ClientConfig>(it, ClientConfig::class.java)
            }
            return Config(defaultFeatures, clients)
        }

    }

    private inner class FeaturesConfigDeserializer : JsonDeserializer<FeaturesConfig> {

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): FeaturesConfig {
            val jsonObject = json.asJsonObject
            // Keys that getFeatureByKey does not map are dropped rather than failing the parse.
            val availableFeatures = jsonObject.keySet().mapNotNull { key ->
                val feature = getFeatureByKey(key)
                if (feature != null) {
                    feature to jsonObject[key].asBoolean
                } else {
                    null
                }
            }.toMap()
            return FeaturesConfig(availableFeatures)
        }

    }

    /**
     * A distinct type lets Gson route the features objects to FeaturesConfigDeserializer, while
     * the result still fits the Map fields.
     */
    private class FeaturesConfig(initial: Map<AXSSDKFeature, Boolean>) : HashMap<AXSSDKFeature, Boolean>(initial)

    private fun getFeatureByKey(key: String): AXSSDKFeature? {
        /**
         * Only "otpSignIn" is recognised, so a new feature needs its own branch here or its key is
         * ignored.
         */
        return when(key) {
            "otpSignIn" -> AXSSDKFeature.OtpSignIn
            else -> null
        }
    }

    internal data class Config(
        val defaultFeatures: Map<AXSSDKFeature, Boolean>,
        val clientConfigs: List<ClientConfig>
    )

    internal data class ClientConfig(
        val clientId: Int,
        val packageName: String,
        val features: Map<AXSSDKFeature, Boolean>
    )

}
