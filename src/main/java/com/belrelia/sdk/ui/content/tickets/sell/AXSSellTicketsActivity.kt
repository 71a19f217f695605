package com.belrelia.sdk.ui.content.tickets.sell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * This activity is supposed to be started and returns the result of selling tickets.
 * The easiest way to register the activity is to just call `registerForActivityResult(AXSSellTickets(), callback)`.
 */
class AXSSellTicketsActivity : AXSIntegrationActivity(R.navigation.axs_order_sell_flow) {
    
    companion object {
        // The key to fetch `isSold` result after activity is finished.
        const val KEY_RESULT_SOLD = "com.belrelia.sdk.tickets.sell.sold"
        
        // The key to fetch `isConversionInProgress` result after activity is finished.
        const val KEY_RESULT_CONVERTED = "com.belrelia.sdk.tickets.sell.converted"
        
        /**
         * Place for constructing `Intent` to start activity with task of selling tickets for the event in order.
         */
        fun getIntent(context: Context, order: AXSOrder): Intent {
            // Only the order's uniqueOrderId travels, under "orderId", which
            // SellTicketsFragmentArgs.fromBundle requires.
            return Intent(
                context, AXSSellTicketsActivity::class.java
            ).putExtras(
                SellTicketsFragmentArgs(order.uniqueOrderId).toBundle()
            )
        }
    }
    
    /**
     * Lazy, so getViewModel first runs from onCreate, after the activity exists.
     */
    private val model by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<SellTicketsResultViewModel>() }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Resets both flags to false before the observers below are attached, so each run starts
        // with nothing sold and no conversion.
        model.clearState()
        
        // Whichever flag reports first sets the result and finishes. Its intent holds only that
        // one key.
        model.isSold.observeLater(this) { isSold->
            setResult(Activity.RESULT_OK, Intent().also {
                it.putExtra(KEY_RESULT_SOLD, isSold)
            })
            finish()
        }
        model.isConversionInProgress.observeLater(this) { isConversionStarted->
            setResult(Activity.RESULT_OK, Intent().also {
                it.putExtra(KEY_RESULT_CONVERTED, isConversionStarted)
            })
            finish()
        }
    }
}
