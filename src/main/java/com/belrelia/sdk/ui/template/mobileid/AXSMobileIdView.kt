/*
 * A view that shows a swipeable pager of barcodes, one page per AXSFlashUser held by the view
 * model, with a countdown that re-reads the barcodes every minute. One of the init overloads must
 * run before show or any setter that touches model. show attaches the adapter and page callback,
 * then observes updateStatus: while loading, the timer stops and the pager is hidden; once loading
 * ends, data is rebound and the timer restarts. Each one-second tick updates only the current
 * page's countdown through a payload, while each period rebinds every page. Selecting a page can
 * open a covid agreement dialog through the model's manager.
 */
package com.belrelia.sdk.ui.template.mobileid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.CoroutineTimer
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.adapters.SimpleRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.databinding.AxsTicketsHelperMobileIdBarcodeListItemBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsHelperMobileIdUserInfoFragmentBinding
import com.belrelia.sdk.ui.template.AXSBaseComponentView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AXSMobileIdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AXSBaseComponentView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The timer ticks every second and fires its period every minute; the countdown shown is
         * the remaining part of that minute in whole seconds.
         */
        private const val TIMER_TICK_PERIOD = 1000L
        private const val TIMER_REFRESH_PERIOD = 60_000L
    }

    private val binding = AxsTicketsHelperMobileIdUserInfoFragmentBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = SimpleRecyclerViewAdapter(listOf<AXSFlashUser>(), viewHolder = ::BarcodeHolder)

    /**
     * A unique object used as the adapter payload. BarcodeHolder compares it by reference to tell
     * a countdown-only update from a full rebind.
     */
    private val payloadRefreshTimer = Any()

    /**
     * Set only by init; any use of model before that throws UninitializedPropertyAccessException.
     */
    private lateinit var model: MobileIdWidgetViewModel

    // widget state
    private var manualRefreshEnabled = true

    private var onCovidAlertShownListener: ((shown: Boolean) -> Unit)? = null
    private var onCovidAlertDismissedListener: (() -> Unit)? = null

    private var onRefreshListener: ((widget: AXSMobileIdView) -> Unit)? = null
    private var onReloadListener: ((success: Boolean) -> Unit)? = null
    private var onTimerTickListener: ((timeLeftInSec: Int) -> Unit)? = null
    private var onNavigateToWebPage: ((url: String) -> Unit)? = null

    @StyleRes
    private var dialogStyle: Int? = null

    /**
     * onPeriod reloads the adapter from the model, and onTick redraws the countdown on the current
     * page and reports it to the tick listener.
     */
    private var timer = CoroutineTimer(TIMER_TICK_PERIOD, TIMER_REFRESH_PERIOD)
        .onPeriod { refresh() }
        .onTick { refreshProgress() }

    /**
     * The timer is restarted and the pages are rebound, so the countdown and data are current
     * whenever the view resumes.
     */
    override fun onResume() {
        super.onResume()
        timer.restart(scope, UI)
        refresh()
        refreshProgress()
    }

    /**
     * The view model is resolved through Koin for the fragment, and the view itself is returned so
     * calls can be chained.
     */
    fun init(fragment: Fragment) = this.also {
        model = fragment.getViewModel()
        initFragment(fragment)
    }

    fun init(activity: AppCompatActivity) = this.also {
        model = activity.getViewModel()
        initActivity(activity)
    }

    override fun show() {
        super.show()

        binding.axsUserMobileIdBarcodePager.adapter = adapter
        binding.axsUserMobileIdBarcodePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Guards against a selected position past the data, for example right after the
                // list shrinks.
                if (adapter.itemCount > position)
                    onUserChanged(adapter.getItemAt(position))
            }
        })

        model.updateStatus.observeLater(this) {
            binding.axsUserMobileIdBarcodePager.makeVisibleOrInvisible(!it.isLoading)
            binding.axsUserMobileIdBarcodeReloadingProgress.makeVisibleOrInvisible(it.isLoading)

            // While reloading, the timer is halted so no period refresh runs against half-loaded
            // data.
            if (it.isLoading) {
                timer.stop(true)
                refreshProgress()
            } else {
                refresh()
                timer.restart(scope, UI)
                // The reload listener is told success when the status carries non-null data.
                onReloadListener?.invoke(it.data != null)
            }
        }
    }

    /**
     * The flag is only read in BarcodeHolder.bind, so it shows on pages the next time they bind.
     */
    fun setManualRefreshEnabled(enabled: Boolean): AXSMobileIdView {
        manualRefreshEnabled = enabled
        return this
    }

    /**
     * The style is kept for the covid dialog; when it is null, the light alert dialog theme is
     * used.
     */
    fun setCovidNoticeEnabled(enabled: Boolean, @StyleRes dialogStyle: Int? = null): AXSMobileIdView {
        model.covidNoticeEnabled = enabled
        this.dialogStyle = dialogStyle
        return this
    }

    /**
     * The model is narrowed to one member and mobile id, and then the pager is rebound to the
     * reduced list.
     */
    fun showOnly(
        memberId: Long, mobileId: Long, regionId: String
    ) = this.also {
        model.showOnly(memberId, mobileId, regionId)
        refresh()
    }

    val users: List<AXSFlashUser>
        get() = model.barcodesData
    val barcodesViewPager: ViewPager2
        get() = binding.axsUserMobileIdBarcodePager
    val itemsCount: Int
        get() = adapter.itemCount

    fun setOnRefreshListener(listener: ((widget: AXSMobileIdView) -> Unit)?): AXSMobileIdView {
        onRefreshListener = listener
        // Refreshing right away gives the new listener the current state without waiting for the
        // next timer period.
        refresh()
        return this
    }

    fun setOnReloadListener(listener: ((success: Boolean) -> Unit)?): AXSMobileIdView {
        onReloadListener = listener
        return this
    }

    fun setOnTimerTickListener(listener: ((timeLeftInSec: Int) -> Unit)?): AXSMobileIdView {
        onTimerTickListener = listener
        return this
    }

    fun onNavigateToWebPage(listener: ((url: String) -> Unit)?): AXSMobileIdView {
        onNavigateToWebPage = listener
        return this
    }

    fun setCovidAlertShownListener(listener: ((shown: Boolean) -> Unit)?): AXSMobileIdView {
        onCovidAlertShownListener = listener
        return this
    }

    fun setCovidAlertDismissedListener(listener: (() -> Unit)?): AXSMobileIdView {
        onCovidAlertDismissedListener = listener
        return this
    }

    /**
     * Replaces the whole list and rebinds every page, then notifies the refresh listener.
     */
    private fun refresh() {
        adapter.setData(model.barcodesData)
        adapter.notifyDataSetChanged()

        onRefreshListener?.invoke(this)
    }

    private fun refreshProgress() {
        adapter.notifyItemChanged(binding.axsUserMobileIdBarcodePager.currentItem, payloadRefreshTimer)
        // Integer division truncates the result: with timer.time at 45300, (60000 - 45300) / 1000
        // gives 14.
        onTimerTickListener?.invoke(((TIMER_REFRESH_PERIOD - timer.time) / 1000).toInt())
    }

    fun setFakeBarcodeEnabled(isFakeBarcodeEnabled: Boolean): AXSMobileIdView {
        model.isFakeBarcodeEnabled = isFakeBarcodeEnabled
        // Rebinds every page so that bind switches between the invalid-barcode drawable and the
        // real bitmap.
        binding.axsUserMobileIdBarcodePager.adapter?.notifyDataSetChanged()
        return this
    }

    private fun updateBarcodes() {
        binding.axsUserMobileIdBarcodePager.adapter?.notifyDataSetChanged()
    }

    private fun onUserChanged(user: AXSFlashUser) {
        model.shouldShowCovidAgreement(user)
            .also { shouldShowAlert ->
                if (shouldShowAlert) {
                    // Pages are rebound before the dialog opens, and again when the user agrees,
                    // so the barcode reflects the agreement state at both moments.
                    updateBarcodes()

                    with(model.covidManager) {
                        showAlert(
                            parentContext ?: context,
                            user,
                            dialogStyle ?: R.style.Axs_Theme_Light_AlertDialog,
                            onAgree = {
                                updateBarcodes()
                                onCovidAlertDismissedListener?.invoke()
                            },
                            onNavigateToWebPage = { dialog, url ->
                                dialog.dismiss()
                                onNavigateToWebPage?.invoke(url)
                            }
                        )
                    }
                }
                // Called on every page change, with false when no dialog was needed.
                onCovidAlertShownListener?.invoke(shouldShowAlert)
            }
    }

    private inner class BarcodeHolder(parent: ViewGroup) : SimpleViewHolder<AXSFlashUser>(
        R.layout.axs_tickets_helper_mobile_id_barcode_list_item,
        parent
    ) {
        private val binding: AxsTicketsHelperMobileIdBarcodeListItemBinding =
            AxsTicketsHelperMobileIdBarcodeListItemBinding.bind(itemView)

        init {
            binding.axsListItemUserMobileIdContentBarcodeRefreshBtn.setOnClickListener {
                // itemData is null until the holder is first bound, so a click before that does
                // nothing.
                itemData?.let { model.refresh(it) }
            }
        }

        override fun bind(item: AXSFlashUser) {
            super.bind(item)

            // The refresh button stays hidden for fake barcodes or when manual refresh is
            // disabled.
            binding.axsListItemUserMobileIdContentBarcodeRefreshBtn.makeVisibleOrInvisible(!model.isFakeBarcodeEnabled && manualRefreshEnabled)

            if (model.isFakeBarcodeEnabled) {
                binding.axsListItemUserMobileIdContentBarcode.setImageResource(R.drawable.axs_invalid_barcode)
            } else {
                binding.axsListItemUserMobileIdContentBarcode.setImageBitmap(model.getBarcode(item))
            }
            refreshTimer()
        }

        override fun bind(item: AXSFlashUser, payload: List<Any>) {
            val arg = payload.firstOrNull()

            // A timer payload updates only the countdown text and skips the costly barcode redraw;
            // any other payload falls back to the base binding.
            if (arg == payloadRefreshTimer) {
                refreshTimer()
                return
            }

            super.bind(item, payload)
        }

        /**
         * This uses float division, but toInt truncates toward zero, so it shows the same whole
         * seconds as the tick listener.
         */
        private fun refreshTimer() {
            binding.axsListItemUserMobileIdContentBarcodeRefreshTimer.text =
                ((TIMER_REFRESH_PERIOD.toFloat() - timer.time) / 1000L).toInt().toString()
        }
    }
}
