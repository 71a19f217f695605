/*
 * The two delivery methods as plain enum constants, without codes.
 */
package com.belrelia.sdk.models

enum class AXSMethodOfDelivery { AXSMobileId, ETicket }
