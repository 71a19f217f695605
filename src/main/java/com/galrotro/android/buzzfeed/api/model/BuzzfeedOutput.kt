package com.galrotro.android.buzzfeed.api.model

/**
 * What a feed shows: the responses fetched so far (the first page first), the inputs that fetched
 * them, and where loading stands.
 */
data class BuzzfeedOutput<Response, Input, State>(
    val topLevelResponses: List<Response> = emptyList(),
    val inputs: List<Input> = emptyList(),
    val state: State,
)

/**
 * One item of a feed. Lists hold further items; rank (the item's place in its list) and listType
 * (the type of that list) are not sent by the server and are set by assignTypesAndRank.
 */
abstract class BuzzfeedContent {
    abstract val type: String?

    @Transient
    var rank: Int = 0

    @Transient
    var listType: String? = null

    open fun children(): List<BuzzfeedContent> = emptyList()
}

/** A page of a feed, holding its top-level items. */
interface BuzzfeedResponse {
    fun content(): List<BuzzfeedContent>
}
