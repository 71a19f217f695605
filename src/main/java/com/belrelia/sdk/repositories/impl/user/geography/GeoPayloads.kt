package com.belrelia.sdk.repositories.impl.user.geography

/** Request body of the countries and states calls. */
internal data class GetCountriesStatesPayload(
    val accessToken: String?,
    val encryptedText: String,
    val method: String,
    val path: String,
    val clientdatabaseid: String,
    val countryName: String,
    val params: CountryStateQueryParams
)
