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
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.ui.BaseGalroTroFragment
import javax.inject.Inject
import rx.Subscription

/**
 * The signed-in user's transactions as the server sends them; without a user, the
 * sign-in. Each row names the kind of transaction.
 */
class TransactionsFragment : BaseGalroTroFragment<Parcelable, TransactionsFragmentComponent>() {
    /** Where a signed-out user signs in. */
    interface Router {
        fun authIntent(context: Context): Intent
    }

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
    private val rows = Rows()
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
            setOnClickListener { startActivity(router.authIntent(context)) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(signIn)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = rows
            })
        }
    }

    override fun onResume() {
        super.onResume()
        val signedIn = authController.isLoggedIn()
        signIn.isVisible = !signedIn
        message.isVisible = !signedIn
        if (!signedIn) {
            message.setText(R.string.sg_transactions_signed_out)
            rows.types = emptyList()
            return
        }
        loading = transactionsController.transactions(1)
            .observeOn(rxSchedulerFactory.main())
            .subscribe({ response ->
                rows.types = response.transactions.map { it["type"]?.toString().orEmpty() }
                message.isVisible = rows.types.isEmpty()
                message.setText(R.string.sg_transactions_empty)
            }, { error ->
                crashReporter.failsafe(error)
                message.isVisible = true
                message.setText(R.string.sg_transactions_load_failed)
            })
    }

    override fun onPause() {
        loading?.unsubscribe()
        super.onPause()
    }

    private class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var types: List<String> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = types.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val padding = parent.resources.getDimensionPixelSize(R.dimen.sg_my_tickets_padding)
            return object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) }) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = types[position]
        }
    }
}
