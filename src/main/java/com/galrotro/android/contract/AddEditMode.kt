package com.galrotro.android.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether a form adds a new item or edits an existing one.
 */
sealed class AddEditMode : Parcelable {
    @Parcelize
    object Add : AddEditMode()

    @Parcelize
    object Edit : AddEditMode()
}
