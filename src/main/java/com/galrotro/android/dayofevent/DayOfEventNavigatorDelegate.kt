/*
 * Turns DayOfEventScreen values into Android navigation for whichever host is bound: fragment
 * transactions in the shared container, dialog and bottom-sheet fragments, activity launches with
 * or without results, and a WorkManager job for PDF uploads. A host is set through bind and
 * cleared through unbind, and the private context and fragmentManager getters read it on each use.
 * As a result, most branches do nothing when no host is bound, while a few assert a manager or an
 * existing fragment and throw instead. Support screens go through actionsToContactMethods, which
 * turns API contact-support actions into SupportCategory values using the injected email
 * transformers and default category. Several flows depend on tags and back-stack names, such as
 * Sale and PAYOUT_METHOD_OPEN_STATE, that one branch sets and another later looks up.
 */
package com.galrotro.android.dayofevent

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.dayofevent.eventtickets.EventTicketsAdditionalInfoFragment
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.ingestions.TicketIngestionWorker
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleNFLSuccessBottomSheetDialog
import com.galrotro.android.dayofevent.ticketsale.listongalrotro.ListOnGalroTroBottomSheetDialogFragment
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.Topic
import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.transfers.TransferSendFlowFragment
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.transfers.manager.TransferManagerFragment
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber

/**
 * Converts a raw list of actions into support categories; actions without a type fall back to the default category
 */
inline fun List<EventTicketsResponse.Action.Meta.ContactSupportTopic.Action>.actionsToContactMethods(
    useAuthenticatedRedirect: Boolean = false,
    supportEmailAddressTransformer: SupportEmailAddressTransformer,
    supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
    supportEmailBodyTransformer: SupportEmailBodyTransformer,
    defaultSupportCategory: SupportCategory
): List<SupportCategory> = map {
    // The when is an expression over an enum plus null, so it must stay exhaustive, and a new Type
    // constant will not compile until it gets a branch here. Every element yields exactly one
    // SupportCategory, so the output keeps the input's size and order.
    when (it.type) {
        EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.WEBVIEW -> {
            // A WEBVIEW action must carry meta.url, or the !! throws NullPointerException.
            // requiresAuth copies useAuthenticatedRedirect, which defaults to false.
            SupportCategory.SupportWebview(
                title = it.text,
                externalURL = it.meta.url!!,
                requiresAuth = useAuthenticatedRedirect
            )
        }
        EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CONTACT_CATEGORY -> {
            // A CONTACT_CATEGORY action becomes one category whose contact methods come from its
            // nested actions. Each nested action needs a non-null type, text and meta, or the !!
            // assertions throw and the whole conversion fails.
            SupportCategory.SupportContactMethods(
                title = it.text,
                contactMethods = it.meta.actions.map { action ->
                    when (action.type!!) {
                        // A CALL needs meta.phoneNumber, which is wrapped in PhoneNumber as it is.
                        EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.CALL -> {
                            ContactMethod.CallContactMethod(
                                text = action.text!!,
                                phoneNumber = PhoneNumber(action.meta!!.phoneNumber!!)
                            )
                        }
                        EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.EMAIL -> {
                            // An EMAIL needs meta.email. The address, subject and body each pass
                            // through their injected transformer, and subject and body are handed
                            // over without a non-null assertion.
                            ContactMethod.EmailContactMethod(
                                text = action.text!!,
                                emailAddress = supportEmailAddressTransformer.transformEmail(EmailAddress(action.meta!!.email!!)),
                                emailSubject = supportEmailSubjectTransformer.transformSubject(action.meta!!.emailSubject),
                                emailBody = supportEmailBodyTransformer.transformBody(action.meta!!.emailBody)
                            )
                        }
                        // A CHAT passes its notes and chat tags through without a non-null
                        // assertion, so both may be absent.
                        EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.CHAT -> {
                            ContactMethod.ChatContactMethod(
                                text = action.text!!,
                                zendeskNotes = action.meta!!.zendeskNotes,
                                zendeskChatTags = action.meta!!.zendeskChatTags
                            )
                        }
                    }
                }
            )
        }
        // A missing top-level type yields the injected default category without reading the
        // action's text or meta.
        null -> defaultSupportCategory
    }
}

/**
 * Holds at most one bound activity and one bound fragment. The collaborators and the default
 * support category are fixed at construction, while the host references change through bind and
 * unbind.
 */
class DayOfEventNavigatorDelegate(
    private val container: DayOfEventRouterContainer,
    private val helpCenterNavigator: HelpCenterNavigator?,
    @Suppress("unused")
    private val supportsChat: Boolean,
    private val supportEmailAddressTransformer: SupportEmailAddressTransformer,
    private val supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
    private val supportEmailBodyTransformer: SupportEmailBodyTransformer,
    private val defaultSupportCategory: SupportCategory
) : DayOfEventNavigator {

    companion object {
        /**
         * Back-stack entry name given to the sale payout-method screen, so ListingPayoutReturn and
         * ListingPayoutClose can pop back to it by name.
         */
        const val PAYOUT_METHOD_OPEN_STATE = "payout_methods_open"
    }

    /**
     * Host references are read only through context, fragmentManager and the launch helpers. When
     * both are set, the activity wins for context, the fragment manager and untagged results, but
     * the fragment wins for plain startActivity.
     */
    private var _activityDoNotUse: AppCompatActivity? = null
    private var _fragmentDoNotUse: Fragment? = null
    /**
     * Chooses between the bound fragment's child and parent fragment managers; it only matters
     * while no activity is bound.
     */
    private var useChildFragmentManager: Boolean = false

    override fun bind(activity: AppCompatActivity) {
        _activityDoNotUse = activity
    }

    /**
     * Clears the reference only when the same instance unbinds, so a late unbind from an older
     * activity leaves a newer binding in place.
     */
    override fun unbind(activity: AppCompatActivity) {
        if (_activityDoNotUse == activity) {
            _activityDoNotUse = null
        }
    }

    /**
     * Replaces any earlier fragment and its manager choice. The bound activity, if any, is left
     * untouched and still takes priority.
     */
    override fun bind(fragment: Fragment, useChildFragmentManager: Boolean) {
        _fragmentDoNotUse = fragment
        this.useChildFragmentManager = useChildFragmentManager
    }

    /**
     * Looks up an existing fragment by tag before creating one, then hands the manager and
     * fragment to block, which decides how to show it. With no bound host, block is never called.
     */
    override fun navigateToFragment(
        fragmentDestination: DayOfEventFragmentDestination,
        block: (
            FragmentManager,
            Fragment
        ) -> Unit
    ) {
        when (fragmentDestination) {
            is DayOfEventFragmentDestination.EventTickets.Home -> {
                // Reuse keeps a single EventTicketsFragment under that tag; only a new instance is
                // built from fragmentDestination.data.data.
                fragmentManager?.let { manager ->
                    val fragment =
                        manager.findFragmentByTag(DayOfEventNavigator.Tag.EventTickets.value) as? EventTicketsFragment
                            ?: EventTicketsFragment.newInstance(fragmentDestination.data.data)
                    block(manager, fragment)
                }
            }

            is DayOfEventFragmentDestination.MembershipCard -> {
                // Same reuse rule as above: an existing sheet keeps its original cardId and
                // myTicketsCard even if this destination carries different ones.
                fragmentManager?.let { manager ->
                    val fragment =
                        manager.findFragmentByTag(DayOfEventNavigator.Tag.MembershipCard.value) as? MembershipCardBottomSheetFragment
                            ?: MembershipCardBottomSheetFragment.newInstance(
                                fragmentDestination.cardId,
                                fragmentDestination.myTicketsCard
                            )
                    block(manager, fragment)
                }
            }
        }
    }

    /**
     * Null when nothing is bound. With only a fragment bound, it is also null while that fragment
     * is not attached.
     */
    private val context: Context?
        get() = _activityDoNotUse ?: _fragmentDoNotUse?.context

    /**
     * Uses the same identity check as the activity unbind; useChildFragmentManager keeps its last
     * value.
     */
    override fun unbind(fragment: Fragment) {
        if (_fragmentDoNotUse == fragment) {
            _fragmentDoNotUse = null
        }
    }

    /**
     * Recomputed on every read, so calls spread over time may reach different managers.
     * parentFragmentManager throws IllegalStateException when the bound fragment is not associated
     * with a manager.
     */
    private val fragmentManager: FragmentManager?
        get() = when {
            _activityDoNotUse != null -> _activityDoNotUse?.supportFragmentManager
            _fragmentDoNotUse != null -> if (useChildFragmentManager) {
                _fragmentDoNotUse?.childFragmentManager
            } else {
                _fragmentDoNotUse?.parentFragmentManager
            }
            else -> null
        }

    /**
     * The URI read and write grants go to the app that handles the view intent, letting it open a
     * content URI it could not otherwise access.
     */
    private fun getPdfIntent(uri: Uri): Intent = Intent().apply {
        action = Intent.ACTION_VIEW
        setDataAndType(uri, "application/pdf")
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
    }

    /**
     * Dispatches on the screen's sealed subtype, with nested when blocks doing the same for
     * grouped screens. A missing host mostly ends a branch without effect.
     */
    override fun navigate(screen: DayOfEventScreen) {
        when (screen) {
            is DayOfEventScreen.RootDiscovery -> {
                startActivity(container.dayOfEventRouter.rootDiscovery())
            }

            is DayOfEventScreen.MyTickets -> {
                when (screen) {
                    is DayOfEventScreen.MyTickets.Root -> {
                        // Requires at least one back-stack entry, since getBackStackEntryAt(0)
                        // throws on an empty stack. Popping that first entry inclusively clears
                        // the whole back stack.
                        val id = fragmentManager?.getBackStackEntryAt(0)?.id!!
                        fragmentManager?.popBackStack(
                            id,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }

                    is DayOfEventScreen.MyTickets.Auth -> {
                        // auth() may return null, in which case nothing is launched.
                        container.dayOfEventRouter.auth()?.let(::startActivity)
                    }

                    is DayOfEventScreen.MyTickets.AddTickets -> {
                        container.dayOfEventRouter.addTickets()?.let(::startActivity)
                    }

                    is DayOfEventScreen.MyTickets.Transactions -> {
                        startActivity(container.dayOfEventRouter.transactions())
                    }

                    is DayOfEventScreen.MyTickets.PaidTransferAccept -> {
                        // Show the TransferAcceptFragment on top of the current fragment
                        val fragment: Fragment = TransferAcceptFragment.newInstance(
                            content = screen.content
                        )
                        // setCustomAnimations takes enter, exit, popEnter and popExit: the new
                        // fragment slides up, the covered one stays still, and on back the new one
                        // slides down. The container's current fragment is looked up while the
                        // transaction is built, before the add takes effect, so that fragment is
                        // the one hidden. It must exist, or the !! throws. Hiding rather than
                        // replacing keeps the covered fragment and its state in the manager.
                        fragmentManager
                            ?.beginTransaction()
                            ?.setCustomAnimations(
                                R.anim.sg_animation_appears_from_bottom,
                                R.anim.sg_nothing,
                                R.anim.sg_nothing,
                                R.anim.sg_animation_disappears_to_bottom
                            )
                            ?.add(
                                R.id.sg_fragment_container,
                                fragment,
                                DayOfEventNavigator.Tag.TransferAccept.value
                            )
                            ?.hide(fragmentManager?.findFragmentById(R.id.sg_fragment_container)!!)?.addToBackStack(null)?.commit()
                    }
                }
            }

            is DayOfEventScreen.EventTickets -> {
                when (screen) {
                    is DayOfEventScreen.EventTickets.SpotifyOpenApp -> {
                        // Opens the url with ACTION_VIEW; startActivity does nothing if no
                        // installed app handles it.
                        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(screen.url))
                        startActivity(intent)
                    }

                    is DayOfEventScreen.EventTickets.Ticket.Pdf -> {
                        startActivity(getPdfIntent(screen.uri))
                    }

                    is DayOfEventScreen.EventTickets.Ticket.Screenshot -> {
                        // Uses the add helper, so the screenshot is stacked over the current
                        // fragment without hiding it and without custom animations; back removes
                        // it.
                        add(
                            TicketScreenshotFragment.newInstance(
                                screen.ticket,
                                screen.ticketGroup
                            ),
                            DayOfEventNavigator.Tag.Screenshot
                        )
                    }

                    is DayOfEventScreen.EventTickets.HelpfulLinks.Support -> {
                        // The elvis binds tighter than the comparison, so this reads (size ?: 0) >
                        // 1. With two topics the result is MultipleTopics, and with one it is
                        // OnlyCategories built from data[0]. With null or empty data the else
                        // branch runs and its !! or [0] throws. message must be non-null in both
                        // branches.
                        val configuration = if (screen.meta.data?.size ?: 0 > 1) {
                            Configuration.MultipleTopics(
                                supportOrigin = SupportOrigin.EVENT_TICKETS,
                                message = screen.meta.message!!,
                                topics = screen.meta.data!!.map { topic ->
                                    Topic(
                                        name = topic.title!!.primary!!,
                                        subName = topic.title!!.secondaryWithPrefix,
                                        categories = topic.actions.actionsToContactMethods(
                                            useAuthenticatedRedirect = screen.meta.useAuthenticatedRedirect,
                                            supportEmailAddressTransformer = supportEmailAddressTransformer,
                                            supportEmailSubjectTransformer = supportEmailSubjectTransformer,
                                            supportEmailBodyTransformer = supportEmailBodyTransformer,
                                            defaultSupportCategory = defaultSupportCategory
                                        )
                                    )
                                }
                            )
                        } else {
                            Configuration.OnlyCategories(
                                supportOrigin = SupportOrigin.EVENT_TICKETS,
                                message = screen.meta.message!!,
                                categories = screen.meta.data!![0].actions.actionsToContactMethods(
                                    useAuthenticatedRedirect = screen.meta.useAuthenticatedRedirect,
                                    supportEmailAddressTransformer = supportEmailAddressTransformer,
                                    supportEmailSubjectTransformer = supportEmailSubjectTransformer,
                                    supportEmailBodyTransformer = supportEmailBodyTransformer,
                                    defaultSupportCategory = defaultSupportCategory
                                )
                            )
                        }

                        // With a help-center navigator present, the configuration goes there.
                        // Otherwise a ContactSupportFragment dialog is shown directly and closes
                        // itself through its listener.
                        if (helpCenterNavigator != null) {
                            helpCenterNavigator.showHelpCenter(
                                uiOrigin = HelpCenterNavigator.ShowHelpCenterUiOrigin.EVENT_TICKETS,
                                configuration = configuration
                            )
                        } else {
                            val fragment = ContactSupportFragment.newInstance(configuration)
                            fragment.setHelpCenterNavigator(helpCenterNavigator) // will be null here
                            fragment.setListener(object : ContactSupportFragment.Listener {
                                override fun onClose() {
                                    fragment.dismiss()
                                }
                            })
                            // Without a manager, the dialog is built but never shown.
                            fragmentManager?.let {
                                fragment.show(it, DayOfEventNavigator.Tag.Support.value)
                            }
                        }
                    }

                    is DayOfEventScreen.EventTickets.HelpfulLinks.Directions -> {
                        // The location is null when the action has no meta.
                        startActivity(container.dayOfEventRouter.locationDirections(screen.action.meta?.location))
                    }

                    is DayOfEventScreen.EventTickets.AdditionalNotes -> {
                        // Returns from navigate itself when no manager is available.
                        val manager = fragmentManager ?: return

                        // Shown with a null tag, so findFragmentByTag cannot locate it later.
                        // additionalNotes becomes an array or stays null.
                        EventTicketsAdditionalInfoFragment
                            .newInstance(
                                notes = screen.ticketGroup.additionalNotes?.toTypedArray(),
                                eventId = screen.eventId,
                                ticketGroupId = screen.ticketGroup.id,
                                displayMode = screen.ticketGroup.displayMode
                            )
                            .show(manager, null)
                    }

                    is DayOfEventScreen.EventTickets.Carousel -> {
                        // Added over the current fragment with neither hide nor animation, and
                        // recorded on the back stack under the Carousel tag.
                        fragmentManager
                            ?.beginTransaction()
                            ?.add(
                                R.id.sg_fragment_container,
                                TicketsCarouselFragment.newInstance(
                                    eventId = screen.data.eventId,
                                    ticketGroupId = screen.data.ticketGroupId,
                                    ticketId = screen.data.ticketId
                                ),
                                DayOfEventNavigator.Tag.Carousel.value
                            )
                            ?.addToBackStack(null)
                            ?.commit()
                    }

                    is DayOfEventScreen.EventTickets.GenericList -> {
                        val manager = fragmentManager ?: return

                        GenericListFragment.newInstance(
                            screen.bannerData,
                            screen.list
                        ).apply {
                            // A widget context is attached only when the screen carries a widget;
                            // otherwise the list fragment gets no GenericContentContext.
                            screen.widget?.let { widget ->
                                setGenericContentContext(
                                    GenericContentContext.Widgets(
                                        widget = widget,
                                        eventId = screen.eventId
                                    )
                                )
                            }
                        }.show(manager, null)
                    }
                }
            }

            is DayOfEventScreen.Transfer -> {
                when (screen) {
                    is DayOfEventScreen.Transfer.EmailContactQuery -> {
                        // The contact-query result returns to the fragment tagged by
                        // screen.fragmentTag, or else to the container's current fragment.
                        container.transferRouter.emailContactQuery().let {
                            startActivityForResult(
                                fragmentTag = screen.fragmentTag,
                                requestCode = screen.requestCode,
                                intent = it
                            )
                        }
                    }

                    is DayOfEventScreen.Transfer.EditPayoutMethod -> {
                        // Only the Transfer tag counts as a transfer, requiring a verified phone
                        // and using TRANSFER analytics. Any other tag gets SALES and no phone
                        // requirement.
                        val isTransfer = screen.tag == DayOfEventNavigator.Tag.Transfer

                        // Show the PayoutMethodFragment on top of the current fragment
                        val fragment: Fragment = PayoutMethodFragment.newInstance(
                            verifiedPhoneRequired = isTransfer,
                            analyticsContext = if (isTransfer) {
                                PayoutMethodsAnalyticsContext.TRANSFER
                            } else {
                                PayoutMethodsAnalyticsContext.SALES
                            }
                        )

                        // Same overlay pattern as the transfer-accept screen, plus
                        // setPrimaryNavigationFragment, which lets the payout fragment's child
                        // manager handle back presses first. The back-stack entry is unnamed, so
                        // the PAYOUT_METHOD_OPEN_STATE pops do not reach it.
                        fragmentManager
                            ?.beginTransaction()
                            ?.setCustomAnimations(
                                R.anim.sg_animation_appears_from_bottom,
                                R.anim.sg_nothing,
                                R.anim.sg_nothing,
                                R.anim.sg_animation_disappears_to_bottom
                            )
                            ?.add(
                                R.id.sg_fragment_container,
                                fragment,
                                DayOfEventNavigator.Tag.Payout.value
                            )
                            ?.hide(fragmentManager?.findFragmentById(R.id.sg_fragment_container)!!)
                            ?.setPrimaryNavigationFragment(fragment)
                            ?.addToBackStack(null)
                            ?.commit()
                    }
                }
            }

            is DayOfEventScreen.TransferAccept -> {
                // Both subtypes produce an intent from transferAcceptRouter, and the result goes
                // to the fragment tagged by screen.fragmentTag.
                val intent = when (screen) {
                    is DayOfEventScreen.TransferAccept.VerifyCard -> container.transferAcceptRouter.verifyCard(
                        screen.cardType,
                        screen.lastFour,
                        screen.message
                    )

                    is DayOfEventScreen.TransferAccept.PaymentMethodsAdd -> container.transferAcceptRouter.paymentMethodsAddIntent(
                        screen.apiErrors
                    )
                }

                startActivityForResult(screen.fragmentTag, screen.requestCode, intent)
            }

            is DayOfEventScreen.TransferManager -> {
                // Shown as a dialog fragment under the screen's own tag, and skipped when no
                // manager is available.
                fragmentManager?.let {
                    TransferManagerFragment
                        .create(
                            event = screen.event,
                            ticketGroups = screen.ticketGroups
                        )
                        .show(it, screen.fragmentTag.value)
                }
            }

            is DayOfEventScreen.TransferDetails -> {
                fragmentManager?.let {
                    TransferDetailsFragment
                        .create(
                            event = screen.event,
                            ticket = screen.ticket
                        )
                        .show(it, screen.fragmentTag.value)
                }
            }

            is DayOfEventScreen.TicketSale -> {
                when (screen) {
                    is DayOfEventScreen.TicketSale.SelectPayoutMethod -> {
                        // Show the PayoutMethodFragment on top of the current fragment
                        val fragment: Fragment = PayoutMethodFragment.newInstance(
                            verifiedPhoneRequired = screen.verifiedPhoneStateRequired,
                            status = screen.payoutMethodStatus,
                            payoutMethods = screen.payoutMethods,
                            eligiblePayoutMethods = screen.eligiblePayoutMethods,
                            selectedPayoutMethodId = screen.selectedPayoutMethodId,
                            analyticsContext = PayoutMethodsAnalyticsContext.SALES
                        )

                        // Same overlay as EditPayoutMethod, but recorded under
                        // PAYOUT_METHOD_OPEN_STATE, the name that ListingPayoutReturn and
                        // ListingPayoutClose pop back to.
                        fragmentManager
                            ?.beginTransaction()
                            ?.setCustomAnimations(
                                R.anim.sg_animation_appears_from_bottom,
                                R.anim.sg_nothing,
                                R.anim.sg_nothing,
                                R.anim.sg_animation_disappears_to_bottom
                            )
                            ?.add(
                                R.id.sg_fragment_container,
                                fragment,
                                DayOfEventNavigator.Tag.Payout.value
                            )
                            ?.hide(fragmentManager?.findFragmentById(R.id.sg_fragment_container)!!)
                            ?.setPrimaryNavigationFragment(fragment)
                            ?.addToBackStack(PAYOUT_METHOD_OPEN_STATE)
                            ?.commit()
                    }

                    is DayOfEventScreen.TicketSale.SelectPaymentMethod -> {
                        // Uses the fixed REQUEST_SELECT_PAYMENT_METHOD code, so the receiving
                        // fragment can match the result.
                        startActivityForResult(
                            fragmentTag = screen.fragmentTag,
                            requestCode = DayOfEventScreen.TicketSale.REQUEST_SELECT_PAYMENT_METHOD,
                            intent = container.saleRouter.paymentMethods()
                        )
                    }
                }
            }

            is DayOfEventScreen.EnhancedNFLFlow -> {
                // Needs a context for the dialog and returns early without one. The top back-stack
                // entry is popped before the dialog appears.
                val ctx = context ?: return
                fragmentManager?.popBackStack()
                // Captured by both listeners: a cancel sets it, and the dismiss listener then
                // shows the listing sheet only for a dismissal that was not a cancel.
                var cancelled = false
                TicketSaleNFLSuccessBottomSheetDialog.newInstance(ctx, screen.quantity)
                    .apply {
                        setOnCancelListener {
                            cancelled = true
                        }
                        setOnDismissListener {
                            if (!cancelled) {
                                val fragment = ListOnGalroTroBottomSheetDialogFragment
                                    .create(screen.listOnGalroTroRequest)
                                // fragmentManager is read again when the dialog is dismissed, and
                                // the !! throws if no host is bound by then.
                                fragmentManager!!.apply {
                                    fragment.show(
                                        this,
                                        DayOfEventNavigator.Tag.ListOnGalrotro.value
                                    )
                                }
                            }
                        }
                    }
                    .show()
            }

            is DayOfEventScreen.ListingPayoutReturn -> {
                // The listener is registered before the pop because popBackStack is asynchronous.
                // On the next back-stack change it hands the payout method to the Sale fragment,
                // then removes itself so it runs once.
                fragmentManager?.addOnBackStackChangedListener(
                    object : FragmentManager.OnBackStackChangedListener {
                        override fun onBackStackChanged() {
                            // The Sale tag is set only by the Sell branch, on a
                            // TicketSaleFragment, which the cast relies on. If no fragment has
                            // that tag, nothing is updated.
                            fragmentManager?.let { fm ->
                                fm.fragments
                                    .firstOrNull { fragment -> fragment.tag == DayOfEventNavigator.Tag.Sale.value }
                                    ?.let { fragment ->
                                        (fragment as TicketSaleFragment)
                                            .setSelectedPayoutMethodAndRefetchPrelist(screen.payoutMethod)
                                    }
                            }
                            fragmentManager?.removeOnBackStackChangedListener(this)
                        }
                    }
                )
                // Pops every entry down to and including the one named PAYOUT_METHOD_OPEN_STATE;
                // if no entry has that name, nothing is popped.
                fragmentManager?.popBackStack(PAYOUT_METHOD_OPEN_STATE, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            is DayOfEventScreen.ListingPayoutClose -> {
                // Closes the payout screen without passing a choice back, since no listener is
                // registered here.
                fragmentManager?.popBackStack(PAYOUT_METHOD_OPEN_STATE, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            is DayOfEventScreen.Sell -> {
                // The sale fragment is tagged Sale for the later payout-method hand-off. The
                // current container fragment is hidden and must exist, or the !! throws.
                fragmentManager?.let { manager ->
                    manager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.sg_animation_appears_from_bottom,
                            R.anim.sg_nothing,
                            R.anim.sg_nothing,
                            R.anim.sg_animation_disappears_to_bottom
                        )
                        .add(
                            R.id.sg_fragment_container,
                            TicketSaleFragment.newInstance(
                                parent = screen.parent,
                                ticketGroup = screen.ticketGroup,
                                ticketGroupId = screen.ticketGroupId,
                                ticket = screen.tickets,
                                meta = screen.meta,
                                optimisticListing = screen.listing
                            ),
                            DayOfEventNavigator.Tag.Sale.value
                        )
                        .hide(manager.findFragmentById(R.id.sg_fragment_container)!!)
                        .addToBackStack(null)
                        .commit()
                }
            }

            is DayOfEventScreen.Auth -> {
                // auth can return null, in which case nothing starts.
                val intent = container.dayOfEventRouter.auth(
                    deferConnect = screen.deferConnect,
                    emailAddress = screen.emailAddress,
                    loginOnly = screen.loginOnly,
                    message = screen.message
                )
                if (intent != null) {
                    // A requestCode of 0 launches without a result. Any other value, for example
                    // 7, goes through startActivityForResult so the result reaches the fragment
                    // tagged by screen.fragmentTag.
                    if (screen.requestCode != 0) {
                        startActivityForResult(screen.fragmentTag, intent = intent, requestCode = screen.requestCode)
                    } else {
                        startActivity(intent)
                    }
                }
            }

            is DayOfEventScreen.OpenDocumentChooser -> {
                // A null tag sends the result to the bound activity first, then to the bound
                // fragment; onActivityNotResolved runs when no app resolves the chooser.
                startActivityForResult(
                    fragmentTag = null,
                    requestCode = screen.requestCode,
                    intent = container.dayOfEventRouter.documentChooser(),
                    onActivityNotResolved = screen.onActivityNotResolved
                )
            }

            is DayOfEventScreen.UploadPdfWorker -> {
                // The URI is stored in its string form, and both values reach the worker as input
                // data under these two keys.
                val data = Data.Builder()
                    .putString("com.galrotro.android.REMOTE_PDF_URI", screen.data.toString())
                    .putString("com.galrotro.android.REMOTE_PDF_FILENAME", screen.fileName)
                    .build()

                // Requests expedited work; when the expedited quota is used up, WorkManager runs
                // it as ordinary work instead.
                val worker = OneTimeWorkRequestBuilder<TicketIngestionWorker>()
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setInputData(data)
                    .build()

                // With no bound host, the request is built but never enqueued.
                context?.let {
                    WorkManager.getInstance(it)
                        .enqueue(worker)
                }
            }

            is DayOfEventScreen.BarcodeIngestion -> {
                startActivity(container.dayOfEventRouter.barcodeIngestion())
            }

            is DayOfEventScreen.Send -> {
                // addToBackStack is set on the transaction before it is passed to
                // DialogFragment.show. show adds the dialog and commits, so back dismisses it
                // through the entry named TransferSendFlowFragment.TAG.
                fragmentManager
                    ?.beginTransaction()
                    ?.addToBackStack(TransferSendFlowFragment.TAG)
                    ?.setCustomAnimations(
                        R.anim.sg_animation_appears_from_bottom,
                        R.anim.sg_nothing,
                        R.anim.sg_nothing,
                        R.anim.sg_animation_disappears_to_bottom
                    )
                    ?.let {
                        // A missing event id becomes 0L. Ticket ids are collected into a set, so
                        // tickets that share an id count once.
                        TransferSendFlowFragment.create(
                            eventId = screen.ticketGroup.eventId?.toLong() ?: 0L,
                            tickets = screen.tickets.map { it.id }.toSet()
                        ).show(it, TransferSendFlowFragment.TAG)
                    }
            }
        }
    }

    /**
     * Stacks the fragment over the container's content on an unnamed back-stack entry; it is a
     * no-op when no manager is available.
     */
    private fun add(
        fragment: Fragment,
        tag: DayOfEventNavigator.Tag
    ) {
        fragmentManager
            ?.beginTransaction()
            ?.add(R.id.sg_fragment_container, fragment, tag.value)
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun replace(
        fragment: Fragment,
        tag: DayOfEventNavigator.Tag
    ) {
        fragmentManager
            ?.beginTransaction()
            ?.replace(R.id.sg_fragment_container, fragment, tag.value)
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * Launches only when a host is bound and some activity resolves the intent; otherwise
     * onActivityNotResolved runs, which is a no-op by default. The bound fragment launches in
     * preference to the activity.
     */
    private fun startActivity(
        intent: Intent?,
        onActivityNotResolved: () -> Unit = {}
    ) {
        if (resolveActivity(intent) != null) {
            intent?.let {
                _fragmentDoNotUse?.startActivity(it)
                    ?: _activityDoNotUse?.startActivity(it)
            }
        } else {
            onActivityNotResolved()
        }
    }

    /**
     * Public, so callers outside navigate can launch for a result. A null intent counts as
     * unresolved.
     */
    fun startActivityForResult(
        fragmentTag: DayOfEventNavigator.Tag? = null,
        requestCode: Int,
        intent: Intent?,
        onActivityNotResolved: () -> Unit = {}
    ) {
        if (intent != null && resolveActivity(intent) != null) {
            // With a tag, the result goes to a fragment in the current manager. If neither lookup
            // finds one, nothing is launched and onActivityNotResolved is not called either.
            if (fragmentTag != null) {
                // Prefer the tagged fragment, falling back to the one in the container
                (fragmentManager?.findFragmentByTag(fragmentTag.value)
                    ?: fragmentManager?.findFragmentById(R.id.sg_fragment_container))
                    ?.startActivityForResult(intent, requestCode)
            } else {
                // Without a tag, the activity is preferred, the reverse of startActivity.
                _activityDoNotUse?.startActivityForResult(intent, requestCode)
                    ?: _fragmentDoNotUse?.startActivityForResult(intent, requestCode)
            }
        } else {
            onActivityNotResolved()
        }
    }

    /**
     * Returns the component that handles the intent, or null when none does or no host is bound.
     */
    private fun resolveActivity(intent: Intent?) = context?.packageManager?.let {
        intent?.resolveActivity(it)
    }

    private fun startService(intent: Intent) {
        context?.startService(intent)
    }

    /**
     * Pops the top entry asynchronously; it has no effect when no host is bound or the stack is
     * empty.
     */
    override fun back() {
        fragmentManager?.popBackStack()
    }

    /**
     * Unlike most navigation paths here, this throws IllegalArgumentException when no manager is
     * available.
     */
    override fun loadAuthenticatedUri(
        uri: Uri,
        analyticsTarget: String,
        queryParamName: String
    ) {
        val fragmentManager = fragmentManager
            ?: throw IllegalArgumentException("FragmentManager must be available to navigate")
        // The same name marks the back-stack entry and is popped inclusively later, which removes
        // the redirector fragment.
        val backStackTag = "AuthenticatedUrlRedirect"
        fragmentManager
            .beginTransaction()
            .add(
                R.id.sg_fragment_container,
                AuthenticatedRedirectorFragment
                    .newInstance(
                        config = AuthenticatedRedirectorFragment.Config(
                            analyticsOrigin = AuthenticatedRedirectorFragment
                                .AuthenticatedRedirectAnalytics
                                .Origin
                                .EVENT_TICKETS,
                            analyticsTarget = AuthenticatedRedirectorFragment
                                .AuthenticatedRedirectAnalytics
                                .Target
                                .ApiProvidedTarget(analyticsTarget),
                            url = uri,
                            queryParamName = queryParamName
                        )
                    )
                    .apply {
                        // The callback re-reads the delegate's fragmentManager, qualified because
                        // the local val shadows it. The pop therefore uses whatever host is bound
                        // when the callback fires, and throws if none is.
                        setOnResumeAfterLaunch {
                            (this@DayOfEventNavigatorDelegate.fragmentManager
                                ?: throw IllegalArgumentException("FragmentManager must be available to navigate"))
                                .popBackStack(backStackTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                    }
            )
            .addToBackStack(backStackTag)
            .commit()
    }
}
