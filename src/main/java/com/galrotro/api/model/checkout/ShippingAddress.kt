package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * A shipping address, handed to the add/edit shipping address screen.
 */
class ShippingAddress {
    @JvmField @SerializedName("id") var id: Long? = null
    @JvmField @SerializedName("is_default") var isDefault: Boolean = false
}
