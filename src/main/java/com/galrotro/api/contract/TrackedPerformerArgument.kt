/*
 * Gson payload pairing a performer id with a preference under dotted JSON keys. The preference
 * stays mutable after construction.
 */
package com.galrotro.api.contract

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.PerformerPreferenceType

data class TrackedPerformerArgument(
  @SerializedName("performer.id") val performerId: Long,
  @SerializedName("explicit.preference") var preferenceType: PerformerPreferenceType
)
