package com.galrotro.android.dayofevent.repository

import com.galrotro.android.buzzfeed.api.assignTypesAndRank
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

private typealias MyTicketsOutput = BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>

object DayOfEventOutputRetainer {
    /** The responses worth keeping on the device, those that hold a feed; null when none does. */
    fun retain(output: MyTicketsOutput): MyTicketsOutput? =
        output.topLevelResponses
            .filter { it.data != null }
            .takeIf { it.isNotEmpty() }
            ?.let { output.copy(topLevelResponses = it) }
}

object DayOfEventOutputMerger {
    /**
     * Joins a partial first page into the stored feed: its lists replace the stored lists of the
     * same type, and stored lists it lacks are kept after them.
     */
    fun merge(stored: MyTicketsOutput, output: MyTicketsOutput): MyTicketsOutput {
        val fresh = output.topLevelResponses.firstOrNull() ?: return stored.copy(state = output.state)
        val freshLists = fresh.data?.data?.content.orEmpty().filterNotNull()
        val freshTypes = freshLists.map { it.type }.toSet()
        val kept = stored.topLevelResponses
            .flatMap { it.data?.data?.content.orEmpty().filterNotNull() }
            .filter { it.type !in freshTypes }
        val root = (fresh.data ?: MyTicketsBuzzfeedContentList()).copy(data = MyTicketsBuzzfeedContentList.Data(content = freshLists + kept))
        return output.copy(topLevelResponses = listOf(fresh.copy(data = root)) + output.topLevelResponses.drop(1))
            .also { assignTypesAndRank(it) }
    }
}
