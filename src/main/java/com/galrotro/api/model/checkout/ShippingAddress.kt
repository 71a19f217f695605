package com.galrotro.api.model.checkout

/**
 * A shipping address, handed to the add/edit shipping address screen.
 */
class ShippingAddress
