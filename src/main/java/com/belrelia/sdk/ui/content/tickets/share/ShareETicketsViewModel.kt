/*
 * Backs the e-ticket sharing form. It loads the order once at construction, offers the order's
 * available tickets and tracks which of them are selected, along with first name, last name and
 * email inputs. isValid is true only when the form is ready and at least one ticket is selected,
 * and it is recomputed on every input change or selection change.
 */
package com.belrelia.sdk.ui.content.tickets.share

import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.usecases.user.tickets.FindOrderById

class ShareETicketsViewModel(
    orderId: String, findOrderById: FindOrderById, private val emailValidationProvider: () -> String
) : BaseViewModel() {
    private val inputForm = InputForm()

    val isValid = AppLiveData(false)

    /**
     * The lookup runs during construction, and a null data result throws here.
     */
    val order = findOrderById(FindOrderById.Request(orderId)).data!!.order
    val firstName = inputForm.register("").require { notEmpty() }
    val lastName = inputForm.register("").require { notEmpty() }
    val email = inputForm.register("").require { regex(emailValidationProvider()) }

    val availableTickets = order.tickets.filter { it.status.isAvailable }
    val selectedTickets = HashSet<AXSTicket>()

    init {
        inputForm.setOnChangeListener { this@ShareETicketsViewModel.validate() }
    }

    fun changeTicketSelection(ticket: AXSTicket, isSelected: Boolean) {
        // The set ignores duplicates, so adding a ticket twice or removing one that is not
        // selected leaves the selection unchanged.
        if (isSelected) selectedTickets += ticket
        else selectedTickets -= ticket
        validate()
    }

    private fun validate() {
        isValid.value = inputForm.isReady && selectedTickets.isNotEmpty()
    }
}
