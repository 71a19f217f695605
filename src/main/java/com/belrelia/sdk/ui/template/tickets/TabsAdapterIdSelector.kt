/*
 * Gives a tab a Long id from its category's enum ordinal, following declaration order.
 */
package com.belrelia.sdk.ui.template.tickets

internal object TabsAdapterIdSelector : (AXSYourTicketsView.TabData) -> Long {
    override fun invoke(tabData: AXSYourTicketsView.TabData): Long = tabData.category.ordinal.toLong()
}
