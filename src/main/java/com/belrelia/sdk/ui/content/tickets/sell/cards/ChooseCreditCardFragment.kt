/*
 * Shows the user's saved credit cards during a ticket sale, lets them pick one, and passes that
 * card on to the listing details screen. The fragment builds its view model from the navigation
 * arguments and redraws the card list each time the view model publishes a new cards state.
 * Tapping a row only asks the view model to select that card; the radio buttons and the review
 * button change when the next state arrives. When a card is added on another screen, a settlement
 * id comes back through an activity-scoped shared view model, which shows a success banner and
 * reloads the cards.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.databinding.AxsSellChooseCardFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsSellChooseCardListItemBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ChooseCreditCardFragment : BaseFragment<AxsSellChooseCardFragmentBinding>() {
    /**
     * One list row's data; isSelected is set by comparing the card with the state's selected card
     * using equals, so it rests on how AXSCreditCard defines equality.
     */
    data class CardData(
        val card: AXSCreditCard,
        var isSelected: Boolean
    )

    /**
     * Footer row that opens the add-card screen for the current order's unique id; it carries no
     * data, so it does not override bind.
     */
    inner class AddCardFooterHolder(parent: ViewGroup) :
        SimpleViewHolder<Unit>(R.layout.axs_sell_choose_card_add_list_item, parent) {
        init {
            itemView.setOnClickListener {
                getNavController().navigate(
                    ChooseCreditCardFragmentDirections.actionAxsChooseCreditCardToAddCreditCard(model.order.uniqueOrderId)
                )
            }
        }
    }

    inner class CardHolder(parent: ViewGroup) :
        SimpleViewHolder<CardData>(R.layout.axs_sell_choose_card_list_item, parent) {
        init {
            itemView.setOnClickListener {
                // A click on a row whose itemData is still null does nothing.
                if(itemData != null) {
                    // Only tells the view model; the radio button is redrawn once the view model
                    // publishes a new cards state.
                    model.selectCard(itemData!!.card)
                }
            }
        }

        override fun bind(item: CardData) {
            super.bind(item)
            val itemBinding = AxsSellChooseCardListItemBinding.bind(itemView)
            val data = Cards.getCardTypeData(item.card.type)
            val titleStr = getString(data.titleRes)
            itemBinding.axsListItemCreditCardTitle.text =
                getString(R.string.axs_credit_card_title_format, titleStr, item.card.lastDigits)
            // For card types without an icon the image view is hidden, so a recycled row never
            // keeps the icon it showed for another card.
            if (data.iconRes != null) {
                itemBinding.axsListItemCreditCardTypeImg.setImageResource(data.iconRes)
            }
            itemBinding.axsListItemCreditCardTypeImg.makeVisibleOrGone(data.iconRes != null)
            itemBinding.axsListItemCreditCardRadioBtn.isChecked = item.isSelected
        }
    }

    private val args: ChooseCreditCardFragmentArgs by navArgs()
    /**
     * The view model gets the order id, sell options and ticket ids from the navigation arguments,
     * so those arguments must be present when model is first used.
     */
    private val model by viewModel<ChooseCreditCardViewModel> {
        parametersOf(args.orderId, args.options, args.ticketIds)
    }
    private val sharedModel by sharedViewModel<CreditCardsSharedViewModel>()

    init {
        configureFragment {
            setTitle(R.string.axs_choose_credit_card_title)
            setLayout(R.layout.axs_sell_choose_card_fragment)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setToolbarVisible(true)
            setBotBarVisible(false)
        }
    }

    override fun bind(view: View): AxsSellChooseCardFragmentBinding =
        AxsSellChooseCardFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.axsChooseCreditCardExplanation.text =
            getString(R.string.axs_choose_credit_card_explanation)
        // The button is enabled only after loaded data has a selected card, and the non-null
        // assertions below depend on that.
        binding.axsChooseCreditCardReviewListingBtn.setOnClickListener {
            getNavController().navigate(
                ChooseCreditCardFragmentDirections.actionAxsChooseCreditCardToListingDetails(
                    model.order.uniqueOrderId,
                    model.sellOptions,
                    model.cards.data!!.selectedCard!!,
                    model.ticketsIds.toTypedArray(),
                    args.orderTicketIds
                )
            )
        }
        // The list starts empty; the cards observer fills the adapter through setData once data
        // has loaded.
        val list = ArrayList<CardData>()
        // Stable item ids come from the card id; the "add card" row is the footer
        val adapter =
            HeaderFooterRecyclerViewAdapter(
                list,
                { it.card.id.hashCode().toLong() },
                null,
                ::AddCardFooterHolder,
                ::CardHolder
            )

        binding.axsChooseCreditCardList.adapter = adapter
        binding.axsChooseCreditCardList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.axsChooseCreditCardLoader.axsLoadableScreenReloadBtn.setOnClickListener {
            model.reload()
        }
        // Exactly one area shows at a time: progress while loading, the error group with its
        // reload button when loading ends without data, and the content when loading ends with
        // data.
        model.cards.observe(viewLifecycleOwner, { state ->
            binding.axsChooseCreditCardLoader.axsLoadableScreenProgress.makeVisibleOrGone(state.isLoading)
            binding.axsChooseCreditCardLoader.axsLoadableScreenErrorGroup.makeVisibleOrGone(!state.isLoading && state.data == null)
            binding.axsChooseCreditCardContent.makeVisibleOrGone(!state.isLoading && state.data != null)
            if (!state.isLoading && state.data != null) {
                val cards = state.data!!.cards
                val selection = state.data!!.selectedCard
                adapter.setData(cards.map { CardData(card = it, isSelected = it == selection) })
                // Every row is redrawn, so moving the selection updates all radio buttons,
                // including the one that was checked before.
                adapter.notifyDataSetChanged()
                binding.axsChooseCreditCardReviewListingBtn.isEnabled = selection != null
            }
        })
        // A non-null id means a card was just added: show the banner, then reload with that id. A
        // null value hides the banner.
        sharedModel.cardAddedSettlementId.observe(viewLifecycleOwner,
            { settlementId ->
                if (settlementId != null) {
                    onCardAdded()
                    model.reload(settlementId)
                } else {
                    binding.axsChooseCreditCardBanner.hide()
                }
            })
    }

    override fun onHomePressed(): Boolean = onBackPressed()

    /**
     * For Veritix orders, back goes to the order details destination instead of the previous
     * screen; other systems use the default back handling.
     */
    override fun onBackPressed(): Boolean {
        // Veritix orders go straight back to the order details screen
        return if (model.order.system == AXSOrder.System.Veritix) {
            getNavController().navigateUp(R.id.axs_order_details, true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Builds the success banner from a reset state; its close icon calls clearNotification on the
     * shared model.
     */
    private fun onCardAdded() {
        binding.axsChooseCreditCardBanner
            .reset()
            .icon(R.drawable.axs_ic_close) { sharedModel.clearNotification() }
            .message(AXSBanner.Type.Success, R.string.axs_choose_credit_notification_success)
            .show()

        // Scrolls the list back to its first row.
        binding.axsChooseCreditCardList.scrollToPosition(0)
    }
}
