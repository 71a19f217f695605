package com.galrotro.featureflag.core.repository

import com.galrotro.domain.common.constraint.FeatureFlag

/**
 * Which features are switched on.
 */
interface FeatureFlagRepository {
    fun isEnabled(id: FeatureFlag.Id): Boolean
}
