/*
 * Body naming a shipping address by id and whether it becomes the default. isDefault is false
 * unless it is set.
 */
package com.galrotro.api.model.request

import com.google.gson.annotations.SerializedName

class ChangeDefaultShippingAddressRequest {
    @JvmField @SerializedName("shipping_address_id") var shippingAddressId: Long? = null
    @JvmField @SerializedName("is_default") var isDefault: Boolean = false
}
