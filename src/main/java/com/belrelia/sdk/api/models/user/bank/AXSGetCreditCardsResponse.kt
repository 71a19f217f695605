/*
 * A bare list of credit cards, so the reply parses from a JSON array.
 */
package com.belrelia.sdk.api.models.user.bank

import com.belrelia.sdk.models.AXSCreditCard

class AXSGetCreditCardsResponse : ArrayList<AXSCreditCard>()
