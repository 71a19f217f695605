package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName

/** A response body with its meta block. */
open class GalroTroResponse<M> {
    @JvmField @SerializedName("meta") var meta: M? = null
}
