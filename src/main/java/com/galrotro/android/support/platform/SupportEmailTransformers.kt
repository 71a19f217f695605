package com.galrotro.android.support.platform

import com.galrotro.api.model.EmailAddress

/**
 * Rewrites the address a support mail goes to.
 */
interface SupportEmailAddressTransformer {
    fun transformEmail(emailAddress: EmailAddress): EmailAddress
}

/**
 * Rewrites the subject a support mail starts with.
 */
interface SupportEmailSubjectTransformer {
    fun transformSubject(subject: String?): String?
}

/**
 * Rewrites the body a support mail starts with.
 */
interface SupportEmailBodyTransformer {
    fun transformBody(body: String?): String?
}
