package com.galrotro.android.payment

/**
 * The host's analytics for payment methods; the SDK reports nothing through it yet.
 */
interface PaymentMethodsAnalytics
