/*
 * Wraps a list of venue configurations, exposed to Java as a field.
 */
package com.galrotro.api.model.response

import com.galrotro.domain.common.model.venue.config.VenueConfig

class VenueConfigsResponse(@JvmField val configs: List<VenueConfig>)
