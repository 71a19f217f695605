/*
 * Predicate that is true when the tab's adapter holds any data.
 */
package com.belrelia.sdk.ui.template.tickets

internal object TabsAdapterHasData : (AXSYourTicketsView.TabData) -> Boolean {
    override fun invoke(it: AXSYourTicketsView.TabData): Boolean = it.adapter.data.isNotEmpty()
}
