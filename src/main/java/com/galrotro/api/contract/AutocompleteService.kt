/*
 * Retrofit endpoint for autocomplete search that returns the answer as a single Rx value.
 */
package com.galrotro.api.contract

import com.galrotro.api.model.response.AutocompleteResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface AutocompleteService {
    /**
     * Each argument becomes a query parameter. Retrofit leaves out any passed as null, and the
     * fields list adds one fields parameter per entry.
     */
    @GET("autocomplete")
    fun autocomplete(
        @Query("q") query: String?,
        @Query("label") label: String?,
        @Query("range") dateRange: String?,
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
        @Query("filter_repeat_performers") filterRepeatPerformers: Boolean?,
        @Query("add_event_hydration_context") addEventHydrationContext: Boolean,
        @Query("fields") fields: List<String>?,
    ): Single<AutocompleteResponse>
}
