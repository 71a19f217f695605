/*
 * Shows the signed-in user's stored payment methods as a scrolling column of radio rows above an
 * add button, and reports taps to a listener the host sets. Once the view exists, onViewCreated
 * checks sign-in and then subscribes to the store's list. Each emission replaces paymentMethods
 * and calls render, which rebuilds every row from that list. addPaymentMethod and
 * editPaymentMethod change the same list from outside and re-render. The list and loading fields
 * are live only between onCreateCustomView and onDestroyView, and render and select do nothing
 * while list is null.
 */
package com.galrotro.android.sdk.ui.fragment.payment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.api.model.checkout.PaymentMethod
import javax.inject.Inject
import rx.Subscription

/**
 * The signed-in user's stored cards, one of which can be picked, and a button to add one.
 */
class SdkPaymentMethodsListFragment :
    BaseGalroTroFragment<Parcelable, SdkPaymentMethodsListFragmentComponent>() {

    /**
     * Enum constants are Serializable, which lets newInstance and SdkIntentFactory carry the mode
     * in a Bundle or an Intent extra.
     */
    enum class SelectionMode {
        /** Picks the card to pay with. */
        RADIO,

        /** Picks the card that covers the fees when a sale falls through. */
        RECOUPMENT,
    }

    /**
     * Every call goes through the nullable listener field, so events raised before setListener are
     * dropped.
     */
    interface SdkPaymentMethodsListFragmentListener {
        fun onAddPaymentClicked(sharedViewAnchor: View)
        fun onEditPaymentMethodClicked(paymentMethodView: SdkPaymentMethodView, paymentMethod: PaymentMethod)
        fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
        fun onPaymentMethodDeleted(paymentMethod: PaymentMethod)
        fun onUserUnauthorized()
        fun onInitialLoad()
    }

    interface SdkPaymentMethodsListFragmentComponentProvider {
        fun provideSdkPaymentMethodsListFragmentComponent(): SdkPaymentMethodsListFragmentComponent
    }

    @Inject lateinit var rxPaymentMethodsStore: RxPaymentMethodsStore
    @Inject lateinit var sdkAuthController: SdkAuthController
    @Inject lateinit var rxBinder: RxBinder
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory
    @Inject lateinit var analyticsCallback: PaymentMethodsAnalytics

    private var listener: SdkPaymentMethodsListFragmentListener? = null
    private val paymentMethods = mutableListOf<PaymentMethod>()
    private var list: LinearLayout? = null
    private var loading: Subscription? = null

    fun setListener(listener: SdkPaymentMethodsListFragmentListener?) {
        this.listener = listener
    }

    override fun generateFragmentComponent(parentComponent: Any?): SdkPaymentMethodsListFragmentComponent =
        getViewComponent<SdkPaymentMethodsListFragmentComponentProvider>(requireContext())
            .provideSdkPaymentMethodsListFragmentComponent()

    override fun injectSelf(fragmentComponent: SdkPaymentMethodsListFragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(list)
        column.addView(Button(context).apply {
            setText(R.string.sg_payment_method_add)
            // The button itself is passed as the shared view anchor.
            setOnClickListener { listener?.onAddPaymentClicked(it) }
        })
        return ScrollView(context).apply { addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A signed-out user gets onUserUnauthorized and no load is started, so loading stays null.
        if (!sdkAuthController.isLoggedIn()) {
            listener?.onUserUnauthorized()
            return
        }
        loading = rxPaymentMethodsStore.list().toV1().toObservable()
            .compose(rxBinder.schedule<List<PaymentMethod>>())
            .subscribe({ methods ->
                paymentMethods.clear()
                paymentMethods.addAll(methods)
                render()
                // Called after every emission, not only the first, because each emission runs this
                // whole block.
                listener?.onInitialLoad()
            }, { showError(it.message) })
    }

    override fun onDestroyView() {
        loading?.unsubscribe()
        // Clearing list makes render and select return early until a new view is built.
        // paymentMethods keeps its content, but onViewCreated reloads it from the store.
        list = null
        super.onDestroyView()
    }

    fun addPaymentMethod(paymentMethod: PaymentMethod) {
        // Appends without checking tokens, so adding a method that is already present shows it
        // twice.
        paymentMethods.add(paymentMethod)
        render()
    }

    fun editPaymentMethod(paymentMethod: PaymentMethod) {
        val index = paymentMethods.indexOfFirst { it.token == paymentMethod.token }
        // Matches by token. Example: with tokens [t1, t2], an edit carrying t2 replaces index 1,
        // while one carrying t3 is appended as a third row.
        if (index >= 0) paymentMethods[index] = paymentMethod else paymentMethods.add(paymentMethod)
        render()
    }

    private fun render() {
        val list = list ?: return
        // Every render builds fresh rows, which start unchecked, so any earlier selection is no
        // longer shown.
        list.removeAllViews()
        paymentMethods.forEach { method ->
            list.addView(SdkPaymentMethodView(list.context).apply {
                paymentMethod = method
                setOnClickListener { select(method) }
                setOnLongClickListener { view ->
                    listener?.onEditPaymentMethodClicked(view as SdkPaymentMethodView, method)
                    // Returning true consumes the long press, so the row does not also treat it as
                    // a click.
                    true
                }
            })
        }
    }

    private fun select(paymentMethod: PaymentMethod) {
        val list = list ?: return
        // The rows sit in a plain LinearLayout rather than a RadioGroup, so this loop is what
        // unchecks the others. The identity check works because each row holds the same object
        // that render took from paymentMethods.
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i) as SdkPaymentMethodView
            row.isChecked = row.paymentMethod === paymentMethod
        }
        listener?.onPaymentMethodSelected(paymentMethod)
    }

    companion object {
        private const val ARG_SELECTION_MODE = "selection_mode"

        @JvmStatic
        fun newInstance(selectionMode: SelectionMode): SdkPaymentMethodsListFragment =
            SdkPaymentMethodsListFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_SELECTION_MODE, selectionMode) }
            }
    }
}
