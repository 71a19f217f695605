/*
 * Wraps a phone number string so it can travel in a parcel.
 */
package com.galrotro.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumber(val value: String) : Parcelable
