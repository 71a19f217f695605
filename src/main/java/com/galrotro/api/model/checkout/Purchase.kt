package com.galrotro.api.model.checkout

/**
 * A completed purchase, handed to the checkout confirmation.
 */
class Purchase
