package com.galrotro.maps.model.listing

/** An event's listings as the older listings endpoint answers. */
class LegacyListingsResponseMeta
