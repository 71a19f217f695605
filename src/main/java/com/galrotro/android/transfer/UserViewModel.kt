package com.galrotro.android.transfer

import android.net.Uri

/**
 * A person tickets can be sent to, as the recipient search lists them; ordered by display name.
 */
interface UserViewModel : Comparable<UserViewModel> {
    val firstName: String?
    val lastName: String?
    val defaultPhoto: String?
    fun displayName(): String?
    fun transferTargets(): PotentialTransferTarget
    fun userImage(): Uri?
}
