package com.galrotro.api.model.venue.commerce

/** A payment method that pays once, given for a stored one. */
class SingleUsePaymentMethod
