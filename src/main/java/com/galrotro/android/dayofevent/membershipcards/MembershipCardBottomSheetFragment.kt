/*
 * Shows one membership card in a bottom sheet, driven by MembershipCardViewModel. onCreate injects
 * the sheet and builds the view model from the card id in its arguments. onStart reports the card
 * as shown, subscribes render to the state stream and starts loading; onStop undoes both. The
 * retry row calls back into the view model through retry().
 */
package com.galrotro.android.dayofevent.membershipcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.membershipcards.inject.MembershipCardHost
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardErrorView
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.ui.ComponentProviderUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * A sheet with one membership card: its header and barcode, a spinner while it loads, and a
 * retry row when loading fails.
 */
class MembershipCardBottomSheetFragment : BottomSheetDialogFragment(), MembershipCardErrorView.RetryListener {

    @Inject
    lateinit var analytics: MembershipCardAnalytics

    internal lateinit var viewModel: MembershipCardViewModel
    private lateinit var header: MembershipCardHeaderView
    private lateinit var errorView: MembershipCardErrorView
    private lateinit var progress: ProgressBar
    private var states: Disposable? = null

    /**
     * newInstance stores this argument; a sheet created without it throws when the id is read.
     */
    private val cardId: String
        get() = requireArguments().getString(KEY_CARD_ID)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent component must be a MembershipCardHost, or the cast throws.
        val component = (ComponentProviderUtils.findParentComponent(this) as MembershipCardHost).membershipCardComponent()
        component.inject(this)
        // The initial state has only the card id and loading set to true, so the first render
        // shows the spinner.
        viewModel = component.factory.create(MembershipCardState(cardId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        header = MembershipCardHeaderView(context)
        errorView = MembershipCardErrorView(context).also {
            it.retryListener = this
            it.onChanged()
        }
        progress = ProgressBar(context)
        return FrameLayout(context).apply {
            addView(header, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(errorView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        }
    }

    override fun onStart() {
        super.onStart()
        analytics.onCardShown(cardId)
        // The relay hands the current state to each new subscriber, so render runs even before
        // load produces anything.
        states = viewModel.states().subscribe(::render)
        viewModel.load()
    }

    override fun onStop() {
        super.onStop()
        // Stops rendering and cancels the repository subscription. The next onStart subscribes,
        // loads and reports the card as shown again.
        states?.dispose()
        viewModel.clear()
    }

    override fun retry() {
        viewModel.retry()
    }

    private fun render(state: MembershipCardState) {
        val uiModel = viewModel.headerUiModel(state)
        // A held card always wins: the spinner and the retry row show only while there is no card.
        // Loading with no card shows the spinner, an error with no card shows retry, and an error
        // after a card keeps the card on screen.
        progress.isVisible = state.loading && uiModel == null
        errorView.isVisible = state.error != null && uiModel == null
        header.isVisible = uiModel != null
        if (uiModel != null) {
            header.uiModel = uiModel
            header.onChanged()
        }
    }

    companion object {
        private const val KEY_CARD_ID = "membership_card_id"

        fun newInstance(cardId: String, myTicketsCard: MyTicketsCard?): MembershipCardBottomSheetFragment =
            MembershipCardBottomSheetFragment().apply {
                arguments = Bundle().apply { putString(KEY_CARD_ID, cardId) }
            }
    }
}
