package com.galrotro.domain.common.model.venue.config

import com.google.gson.annotations.SerializedName

/** A venue's configuration for an event: how its map is drawn. */
class VenueConfig(
    @JvmField @SerializedName("map_config") val mapConfig: MapConfig,
)

/** The venue map's styles (vector and raster) and the sources its geometry is read from. */
class MapConfig(
    @JvmField @SerializedName("styles") val styles: Styles?,
    @JvmField @SerializedName("sources") val sources: Sources,
) {
    class Styles(
        @JvmField @SerializedName("vector") val vector: String?,
        @JvmField @SerializedName("raster") val raster: String?,
    )

    class Sources(@JvmField @SerializedName("raster") val raster: Raster)

    class Raster(@JvmField @SerializedName("map_data_urls") val mapDataUrls: MapDataUrls)

    class MapDataUrls(@JvmField @SerializedName("retina") val retina: String)
}
