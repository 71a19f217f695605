package com.belrelia.sdk.ui.data

object Constants {
    /**
     * A local part, one @, and a domain of dot-separated labels ending in a top-level domain of two
     * letters or more.
     */
    const val VALIDATION_EMAIL_REGEXP = "^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$"
}
