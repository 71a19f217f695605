package com.galrotro.android.sdk.ui.support

import android.content.Context
import android.os.Build
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.api.model.EmailAddress

/**
 * Support mails sent from the SDK keep the address and subject the API gives, and their body ends
 * with the host app and Android version, so support can tell which app the mail came from.
 */
class SdkSupportEmailTransformer(
    private val context: Context,
) : SupportEmailAddressTransformer, SupportEmailSubjectTransformer, SupportEmailBodyTransformer {

    override fun transformEmail(emailAddress: EmailAddress): EmailAddress = emailAddress

    override fun transformSubject(subject: String?): String? = subject

    override fun transformBody(body: String?): String {
        val app = context.applicationInfo.loadLabel(context.packageManager)
        val footer = "$app, Android ${Build.VERSION.RELEASE}"
        return if (body.isNullOrEmpty()) footer else "$body\n\n$footer"
    }
}
