package com.galrotro.maps.util

import com.galrotro.domain.common.model.venue.config.VenueConfig

object VenueConfigUtil {
    /** True when the config names no map style to draw with. */
    @JvmStatic
    fun hasNeitherVectorNorRasterStyles(config: VenueConfig): Boolean =
        config.mapConfig.styles?.vector.isNullOrEmpty() && config.mapConfig.styles?.raster.isNullOrEmpty()
}
