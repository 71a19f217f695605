package com.galrotro.api.model.auth

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import kotlinx.parcelize.Parcelize

/**
 * An OAuth access token.
 */
@Parcelize
data class AccessToken(val value: ProtectedString) : Parcelable
