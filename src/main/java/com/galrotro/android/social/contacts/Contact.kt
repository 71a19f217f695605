package com.galrotro.android.social.contacts

import android.net.Uri

/** A person of the device's address book with their phone numbers and e-mail addresses. */
data class Contact(
    val id: Long,
    val name: String,
    val imageUri: Uri?,
    val phones: List<String>,
    val emails: List<String>
)
