package com.galrotro.android.utilities

import com.galrotro.api.model.checkout.LineItem
import com.galrotro.api.model.checkout.LineItemRole

object LineItemsUtil {
    /** The first of the line items that plays [role], if any. */
    @JvmStatic
    fun getByRole(lineItems: List<LineItem>?, role: LineItemRole): LineItem? = lineItems?.firstOrNull { it.role == role }
}
