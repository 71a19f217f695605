package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.model.BuzzfeedResponse

/**
 * Visits every item of every response, parents before their children.
 */
fun walkDownContent(output: BuzzfeedOutput<out BuzzfeedResponse, *, *>, visit: (BuzzfeedContent) -> Unit) {
    output.topLevelResponses.forEach { walkItems(it.content(), visit) }
}

@JvmName("walkDownOutputContent")
fun BuzzfeedOutput<out BuzzfeedResponse, *, *>.walkDownContent(visit: (BuzzfeedContent) -> Unit) =
    walkDownContent(this, visit)

private fun walkItems(items: List<BuzzfeedContent>, visit: (BuzzfeedContent) -> Unit): Unit =
    items.forEach { visit(it); walkItems(it.children(), visit) }

/**
 * Gives each item its place in its list and the type of that list; top-level items have no list
 * type. Done after every parse, as neither is sent nor stored.
 */
fun assignTypesAndRank(output: BuzzfeedOutput<out BuzzfeedResponse, *, *>) {
    fun assign(items: List<BuzzfeedContent>, listType: String?) {
        items.forEachIndexed { index, item ->
            item.rank = index
            item.listType = listType
            assign(item.children(), item.type)
        }
    }
    output.topLevelResponses.forEach { assign(it.content(), null) }
}
