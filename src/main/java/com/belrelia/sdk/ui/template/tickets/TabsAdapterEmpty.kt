/*
 * Predicate that is true when the tab's adapter holds no data.
 */
package com.belrelia.sdk.ui.template.tickets

internal object TabsAdapterEmpty : (AXSYourTicketsView.TabData) -> Boolean {
    override fun invoke(it: AXSYourTicketsView.TabData): Boolean = it.adapter.data.isEmpty()
}
