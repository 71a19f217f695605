/*
 * Stores a keyed user attribute; getId builds a data-class Key, so attributes sharing key and
 * region get equal ids.
 */
package com.belrelia.sdk.api.models.user

data class UserAttribute(
        val key: String,
        val value: String,
        val region: String?,
        val category: Int
) {

    data class Key(val memberId: String, val region: String?)

    fun getId() = Key(key, region)
}
