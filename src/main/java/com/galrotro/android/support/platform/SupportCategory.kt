package com.galrotro.android.support.platform

import android.os.Parcelable
import com.galrotro.android.support.ui.view.SupportContactCategoryItemView
import kotlinx.parcelize.Parcelize

/**
 * A kind of help the user can pick: a web page, or a set of ways to reach support.
 */
sealed class SupportCategory : Parcelable, SupportContactCategoryItemView.UiModel {

    @Parcelize
    data class SupportWebview(
        override val title: String,
        val externalURL: String,
        val requiresAuth: Boolean = false,
    ) : SupportCategory()

    @Parcelize
    data class SupportContactMethods(
        override val title: String,
        val contactMethods: List<ContactMethod>,
    ) : SupportCategory()
}
