/*
 * Response type for tracked venues that carries no fields.
 */
package com.galrotro.api.model

class TrackedVenuesResponse
