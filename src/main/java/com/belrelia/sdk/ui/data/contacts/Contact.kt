/*
 * Holds a contact's name parts and email, any of which may be missing.
 */
package com.belrelia.sdk.ui.data.contacts

internal data class Contact(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
)
