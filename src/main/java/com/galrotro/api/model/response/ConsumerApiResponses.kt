/*
 * Response types of the consumer API that carry no fields. DefaultPaginatedGalroTroResponse
 * declares a type parameter that no member uses.
 */
package com.galrotro.api.model.response

class DefaultPaginatedGalroTroResponse<T>

class AutocompleteResponse

class DeviceInfoResponse

class DisableTwoFAResponse

class LocationAutocompleteResponse

class OneTimePasswordResponse

class PaginatedEventsResponse

class PerformerIngestionStatusResponse

class ShippingAddressResponse

class ShippingAddressesResponse

class SubscriptionResponse

class TrackedEventsResponse

class TrackedPerformersResponse

class TwoFAResendResponse

class VenuesResponse
