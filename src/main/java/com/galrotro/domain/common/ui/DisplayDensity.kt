package com.galrotro.domain.common.ui

/**
 * Abstract grouping of the screen pixel density for the device used, not including all screen densities
 */
enum class DisplayDensity {
    MDPI,
    HDPI,
    XHDPI,
    XXHDPI,
    XXXHDPI,
    /**
     * Catch-all for densities that none of the named buckets match.
     */
    OTHER
}
