/*
 * Request and response types for barcode ingestion calls, all without fields.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

class BarcodePerformersResponse

class BarcodeSectionsResponse

class BarcodeEventsResponse

class BarcodeValidateRequest

class BarcodeValidateResponse
