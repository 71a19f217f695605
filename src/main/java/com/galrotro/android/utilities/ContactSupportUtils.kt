/*
 * Builds implicit intents for contacting support: ACTION_DIAL fills in the dialer without placing
 * a call, and ACTION_SENDTO with a mailto URI targets mail apps.
 */
package com.galrotro.android.utilities

import android.content.Intent
import android.net.Uri
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber

/**
 * Intents that open the dialer or a mail app to contact support.
 */
object ContactSupportUtils {
    fun phoneIntent(phoneNumber: PhoneNumber): Intent =
        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber.value, null))

    fun emailIntent(emailAddress: EmailAddress, subject: String?, body: String?): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress.value, null)).apply {
            // Subject and body extras are added only when given.
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            body?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }
}
