package com.galrotro.domain.common.constraint

/**
 * Represents a feature flag that can be enabled or disabled.
 */
data class FeatureFlag(
    val id: Id,
    val isEnabled: Boolean,
) {
    /**
     * isNormallyEnabled defaults to false, so each id listed here is normally disabled unless it
     * passes true.
     */
    enum class Id(
        val isNormallyEnabled: Boolean = false,
    ) {
        EXAMPLE_FEATURE,

        PERFORMER_SCREEN_RENDERED_USING_JETPACK_COMPOSE,

        /**
         * Will enable Checkout V2 architecture.
         */
        CHECKOUT_ARCH_2,
    }
}
