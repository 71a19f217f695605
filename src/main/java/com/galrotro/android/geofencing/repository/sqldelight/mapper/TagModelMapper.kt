/*
 * Empty injectable class; Dagger builds it without a module binding.
 */
package com.galrotro.android.geofencing.repository.sqldelight.mapper

import javax.inject.Inject

class TagModelMapper @Inject constructor()
