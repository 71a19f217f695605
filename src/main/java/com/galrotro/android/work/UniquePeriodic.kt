/*
 * Pairs a periodic work request with a unique name and an ExistingPeriodicWorkPolicy for unique
 * periodic enqueueing.
 */
package com.galrotro.android.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest

data class UniquePeriodic(override val uniqueName: String, val policy: ExistingPeriodicWorkPolicy, override val request: PeriodicWorkRequest)
    : GalroTroWorkRequest(), GalroTroUniqueWorkRequest
