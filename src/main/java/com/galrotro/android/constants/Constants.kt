package com.galrotro.android.constants

import android.net.Uri

object Constants {
    /** Addresses of the SDK's own screens, as routes in the feeds name them. */
    object GalroTroUris {
        val MEMBERSHIP_CARD: Uri = Uri.parse("galrotro://membership_card")
    }
}
