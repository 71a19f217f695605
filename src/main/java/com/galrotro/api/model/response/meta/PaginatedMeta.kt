/*
 * Paging meta holding total items and page size, each 0 when absent.
 */
package com.galrotro.api.model.response.meta

import com.google.gson.annotations.SerializedName

class PaginatedMeta {
    @JvmField @SerializedName("total") var total: Int = 0
    @JvmField @SerializedName("per_page") var perPage: Int = 0
}
