package com.galrotro.featureflag.data.repository

import com.galrotro.domain.common.constraint.FeatureFlag
import com.galrotro.featureflag.core.repository.FeatureFlagRepository
import javax.inject.Inject

/**
 * The flags the host's modules provide; an id without a flag is off.
 */
class FeatureFlagRepositoryImpl @Inject constructor(
    private val featureFlags: Set<@JvmSuppressWildcards FeatureFlag>,
) : FeatureFlagRepository {
    override fun isEnabled(id: FeatureFlag.Id): Boolean = featureFlags.any { it.id == id && it.isEnabled }
}
