/*
 * An empty class with no fields, constructor arguments or behaviour.
 */
package com.galrotro.domain.common.model.venue

class Venue
