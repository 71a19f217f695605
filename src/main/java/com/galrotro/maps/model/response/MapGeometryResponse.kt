package com.galrotro.maps.model.response

import com.galrotro.maps.model.map.MapPoint

/** The venue map's geometry; it has no use without its centre. */
class MapGeometryResponse(val center: MapPoint?)
