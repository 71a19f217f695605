/*
 * Shows page 1 of the signed-in user's transactions, one row type per transaction kind, or a
 * sign-in button when nobody is signed in. onCreateCustomView builds the views in code. onResume
 * checks sign-in on every resume; when signed in, it loads transactions, user and markets together
 * and hands them to a fresh Rows adapter. onPause cancels that load, so each resume starts over.
 * Rows maps each transaction's class to a view-type constant, then maps that constant to the
 * matching holder, which gets the user and the market list.
 */
package com.galrotro.android.dayofevent.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponentProvider
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransaction
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionListing
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionPurchase
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionSale
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionThirdParty
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionTransfer
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionUserIngestion
import com.galrotro.android.rx.RequestHelper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.markets.LegacyMarket
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionListing
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.api.model.transactions.TransactionSale
import com.galrotro.api.model.transactions.TransactionThirdParty
import com.galrotro.api.model.transactions.TransactionTransfer
import javax.inject.Inject
import rx.Single
import rx.Subscription

/**
 * The signed-in user's transactions as the server sends them; without a user, the
 * sign-in. Each transaction shows in the row of its kind.
 */
class TransactionsFragment : BaseGalroTroFragment<Parcelable, TransactionsFragmentComponent>() {
    /** Where a signed-out user signs in. */
    interface Router {
        /**
         * Builds the intent the sign-in button starts, from the button's context.
         */
        fun authIntent(context: Context): Intent
    }

    /**
     * Each injected field is lateinit, so reading one before the fragment component has filled it
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var logoutController: AuthLogoutController

    @Inject
    lateinit var marketsController: MarketsController

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    lateinit var transactionsController: TransactionsController

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var crashReporter: CrashReporter

    private lateinit var message: TextView
    private lateinit var signIn: Button
    private lateinit var list: RecyclerView
    /**
     * The load started in onResume; onPause unsubscribes it, so no result reaches the views after
     * the screen pauses.
     */
    private var loading: Subscription? = null

    override fun generateFragmentComponent(parentComponent: Any?): TransactionsFragmentComponent =
        getViewComponent<TransactionsFragmentComponentProvider>(requireContext()).getTransactionsFragmentComponent()

    override fun injectSelf(fragmentComponent: TransactionsFragmentComponent) = fragmentComponent.inject(this)

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = resources.getDimensionPixelSize(R.dimen.sg_my_tickets_padding)
        message = TextView(context).apply { setPadding(padding, padding, padding, padding) }
        signIn = Button(context).apply {
            setText(R.string.sg_my_tickets_sign_in)
            // Signing in leaves this screen. When it comes back, onResume checks sign-in again and
            // loads the list.
            setOnClickListener { startActivity(router.authIntent(context)) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(signIn)
            list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
            addView(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sign-in is read on every resume. Coming back signed in from the sign-in screen shows the
        // list, and signing out elsewhere hides it.
        val signedIn = authController.isLoggedIn()
        signIn.isVisible = !signedIn
        message.isVisible = !signedIn
        if (!signedIn) {
            message.setText(R.string.sg_transactions_signed_out)
            // Dropping the adapter clears rows left over from a user who was signed in before.
            list.adapter = null
            return
        }
        // Rows name each purchase's market by its display name; without the markets they show
        // the names the purchases carry.
        val markets = RequestHelper.toObservable(marketsController.getHolder().request).toSingle()
            .onErrorReturn { emptyList() }
        // zip emits only when all three sources succeed: page 1 of the transactions, the user (a
        // missing one becomes AuthUser.LOGGED_OUT) and the markets, which cannot fail because
        // their errors become an empty list. A failed transactions call fails the whole load. Null
        // entries in the server's list are dropped.
        loading = Single.zip(transactionsController.transactions(1), authController.authUser().toNullableV1(), markets) { response, user, known ->
            Triple(response.transactions.filterNotNull(), user ?: AuthUser.LOGGED_OUT, known)
        }
            .observeOn(rxSchedulerFactory.main())
            .subscribe({ (transactions, user, known) ->
                // A new adapter per load: its rows are made for the user signed in now.
                list.adapter = Rows(transactions, known, user)
                // The message shows only for an empty list, but its text is set either way: 0
                // transactions shows the empty text, and 3 leave it hidden.
                message.isVisible = transactions.isEmpty()
                message.setText(R.string.sg_transactions_empty)
            }, { error ->
                crashReporter.failsafe(error)
                message.isVisible = true
                message.setText(R.string.sg_transactions_load_failed)
            })
    }

    override fun onPause() {
        // Pairs with the new load in onResume. Unsubscribing a load that has already finished does
        // nothing.
        loading?.unsubscribe()
        super.onPause()
    }

    /** One typed row per transaction, made by the row holder of its kind. */
    private class Rows(
        private val transactions: List<Transaction>,
        private val markets: List<LegacyMarket>,
        private val authUser: AuthUser,
    ) : RecyclerView.Adapter<ViewHolderTransaction>() {
        override fun getItemCount() = transactions.size

        /**
         * Maps the transaction's class to a view type. Any Transaction that matches none of the
         * five checks gets USER_INGESTION.
         */
        override fun getItemViewType(position: Int) = when (transactions[position]) {
            is TransactionPurchase -> PURCHASE
            is TransactionSale -> SALE
            is TransactionListing -> LISTING
            is TransactionTransfer -> TRANSFER
            is TransactionThirdParty -> THIRD_PARTY
            else -> USER_INGESTION
        }

        /**
         * Must mirror getItemViewType: each constant makes the holder for the same kind, and every
         * holder gets the user these rows were built for.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTransaction = when (viewType) {
            PURCHASE -> ViewHolderTransactionPurchase(parent, authUser)
            SALE -> ViewHolderTransactionSale(parent, authUser)
            LISTING -> ViewHolderTransactionListing(parent, authUser)
            TRANSFER -> ViewHolderTransactionTransfer(parent, authUser)
            THIRD_PARTY -> ViewHolderTransactionThirdParty(parent, authUser)
            else -> ViewHolderTransactionUserIngestion(parent, authUser)
        }

        /**
         * Every holder gets the whole market list, which is empty when the markets request failed.
         */
        override fun onBindViewHolder(holder: ViewHolderTransaction, position: Int) =
            holder.bindData(transactions[position], markets)

        /**
         * View-type ids. RecyclerView pools holders by these values, so the values only need to
         * differ from each other.
         */
        private companion object {
            const val PURCHASE = 0
            const val SALE = 1
            const val LISTING = 2
            const val TRANSFER = 3
            const val THIRD_PARTY = 4
            const val USER_INGESTION = 5
        }
    }
}
