/*
 * Gson deserializer that builds CountriesData from the supported_locales object. Each top-level
 * key is a country, and its legal links and flags become a CountryData. A country's keys matching
 * the locale pattern each become a LocaleData with an optional global header. mutableMapOf keeps
 * insertion order, so countries and locales keep the order in which the JSON object lists them.
 */
package com.belrelia.sdk.api.deserializers.locales

import com.belrelia.sdk.api.models.locales.CountriesData
import com.belrelia.sdk.api.models.locales.CountryData
import com.belrelia.sdk.api.models.locales.GlobalHeaderData
import com.belrelia.sdk.api.models.locales.LocaleData
import com.belrelia.sdk.core.api.optBoolean
import com.belrelia.sdk.core.api.optInt
import com.belrelia.sdk.core.api.optJsonObject
import com.belrelia.sdk.core.api.optString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LocalesDeserializer : JsonDeserializer<CountriesData> {
    override fun deserialize(
        root: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): CountriesData {
        // Throws unless root is an object holding a supported_locales object: a missing key gives
        // null, and a non-object value makes asJsonObject fail.
        val supportedLocales = root.asJsonObject.get("supported_locales").asJsonObject
        val supportedCountries: MutableMap<String, CountryData> = mutableMapOf()
        // map is eager, so one country value that is not an object throws here, before any
        // CountryData is built.
        val countryJsons = supportedLocales.entrySet().map { it.key to it.value.asJsonObject }

        for ((countryKey, countryJson) in countryJsons) {
            // A fresh map per country keeps each country's locales separate.
            val localesData: MutableMap<String, LocaleData> = mutableMapOf()

            // privacy_policy and terms_conditions are required at country level; the remaining
            // country fields go through opt helpers and may be absent.
            val privacyPolicy = countryJson.get("privacy_policy").asString
            val termsConditions = countryJson.get("terms_conditions").asString
            val purchaseAgreement = countryJson.optString("purchase_agreement")
            val optOutPersonalInfo = countryJson.optString("opt_out_personal_info")
            // True only when optInt gives exactly 1. A missing key or any other number yields
            // false.
            val isMobile = countryJson.optInt("isMobile") == 1
            val eventRegistrationMessage = countryJson.optString("eventRegistrationMessage")
            // Locale entries are the keys shaped like "en-US"
            val localeKeys = countryJson.keySet()
                .filter { LOCALE_REGEX.matches(it) }

            // Example: keys "en-US" and "fr-CA" become locales, while "privacy_policy", "isMobile"
            // and "en-us" do not, because Regex.matches needs the whole key to fit.
            localeKeys.forEach { key ->
                val localeObj = countryJson.get(key).asJsonObject

                // Each locale object must carry its own privacy_policy and terms_conditions, or
                // this throws.
                val localePrivacyPolicy = localeObj.get("privacy_policy").asString
                val localeTermsConditions = localeObj.get("terms_conditions").asString
                val localePurchaseAgreement = localeObj.optString("purchase_agreement")

                // When global_header is absent, globalHeader stays null.
                val globalHeaderObj = localeObj.optJsonObject("global_header")
                // Inside a header, enabled is required. Texts default to empty strings,
                // interstitialEnabled defaults to false, and interstitialUrl stays nullable.
                val globalHeader = globalHeaderObj?.let { gh ->
                    GlobalHeaderData(
                        enabled = gh.get("enabled").asBoolean,
                        headerText = gh.optString("header_text").orEmpty(),
                        description = gh.optString("description").orEmpty(),
                        ctaText = gh.optString("cta_text").orEmpty(),
                        ctaUrl = gh.optString("cta_href").orEmpty(),
                        interstitialEnabled = gh.optBoolean("mobile_interstitial_enabled") ?: false,
                        interstitialUrl = gh.optString("mobile_interstitial_link"),
                    )
                }

                // Arguments are positional, so their order must match the LocaleData constructor.
                val localeData = LocaleData(
                    localePrivacyPolicy,
                    localeTermsConditions,
                    localePurchaseAgreement,
                    globalHeader,
                )
                localesData[key] = localeData
            }

            // These positional arguments must follow the CountryData constructor order.
            val countryData = CountryData(
                privacyPolicy,
                termsConditions,
                purchaseAgreement,
                optOutPersonalInfo,
                isMobile,
                eventRegistrationMessage,
                localesData,
            )
            supportedCountries[countryKey] = countryData
        }

        // An empty supported_locales object yields CountriesData with an empty map.
        return CountriesData(countries = supportedCountries)
    }

    companion object {
        /**
         * Exactly two lowercase letters, a hyphen, then two uppercase letters.
         */
        private val LOCALE_REGEX = Regex("[a-z]{2}-[A-Z]{2}")
    }
}
