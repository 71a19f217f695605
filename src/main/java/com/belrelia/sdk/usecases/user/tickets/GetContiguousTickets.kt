/*
 * Finds the unbroken run of consecutively numbered seats, in the target ticket's section and row,
 * that includes the target. Non-GA tickets in that section and row are paired with their numeric
 * seat and sorted by it. The code then walks outward from the target in both directions until a
 * gap appears. If the target is GA, its seat is not numeric, or it is not among the available
 * tickets, the result holds only the target.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.core.utils.tryOrNull
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.usecases.base.SyncUseCase

class GetContiguousTickets : SyncUseCase<GetContiguousTickets.Request, GetContiguousTickets.Response>() {

    data class Request(
        val availableTickets: List<AXSTicket>,
        val targetTicket: AXSTicket
    )

    data class Response(
        val contiguousTickets: Set<AXSTicket>
    )

    override fun execute(request: Request): Result<Response> {

        // Do not attempt to find contiguous seats if target is GA or it doesn't have a valid seat number
        if (request.targetTicket.isGA || tryOrNull { request.targetTicket.seat.toLong() } == null) {
            return Result(Response(contiguousTickets = setOf(request.targetTicket)))
        }

        val iterativeTickets = request.availableTickets
            .filterNot { it.isGA }
            .filter {
                // Section and row must both match the target's, so seats with the same number in
                // other rows never join the run.
                it.section == request.targetTicket.section
                        && it.row == request.targetTicket.row
            }

        val contiguousTickets = iterativeTickets
            .mapNotNull { ticket ->
                val number = tryOrNull { ticket.seat.toLong() } ?: return@mapNotNull null
                return@mapNotNull ticket to number
            }
            .sortedBy { (_, number) -> number }
            .run {
                val set: MutableSet<Pair<AXSTicket, Long>> = mutableSetOf()

                val from = this.indexOfFirst { it.first == request.targetTicket }
                // `run` is inline, so this `return` exits `execute` itself.
                if (from < 0) return Result(Response(contiguousTickets = setOf(request.targetTicket)))
                // Forward
                var i = from
                // Example: seats 4, 5, 6 and 8 with target 5. Going forward adds 5 and 6, then
                // stops because 8 is not 7. Going backward adds 4. The result is {4, 5, 6}.
                while (i < this.size) {
                    val current = this[i]
                    set.add(current)

                    // Without this break, `i` would step past the end and `this[i]` would throw.
                    if (i == lastIndex) break // last element

                    i++
                    if (this[i].second != current.second + 1) break
                }

                // Backward
                i = from
                // Both walks add the target pair, and the set drops the duplicate.
                while (i >= 0) {
                    val current = this[i]
                    set.add(current)

                    if (i == 0) break // first element

                    i--
                    if (this[i].second != current.second - 1) break
                }

                set
            }
            .sortedBy { (_, number) -> number }
            .map { (ticket, _) -> ticket }.toSet()

        return Result(Response(contiguousTickets = contiguousTickets))
    }
}
