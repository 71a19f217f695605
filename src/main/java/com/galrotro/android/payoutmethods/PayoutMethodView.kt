/*
 * Shows one payout method as a selectable row. The caller sets the public properties and then
 * calls onChanged, which pushes them into the inflated layout; setting a property alone redraws
 * nothing. Both lateinit fields have to be assigned before use: imageLoader before onChanged, and
 * key before the row is clicked.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.payoutmethods.databinding.SgViewPayoutMethodBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class PayoutMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Read inside the click lambdas, so it must be set before a click arrives or the lateinit
     * access throws.
     */
    lateinit var key: String

    var imageUrl: String? = null

    var title: String? = null

    var body: String? = null

    var isSelectedPayout: Boolean = false

    var selectionEnabled: Boolean = true

    var payoutMethod: PayoutMethod? = null

    var payoutMethodFundingType: PayoutMethodFundingType? = null

    var editable = false

    /**
     * onChanged uses it on both branches, loading or disposing, so it must be set before the first
     * onChanged call.
     */
    lateinit var imageLoader: SgImageLoader

    /**
     * Invoked with the funding type, key and payout method as they stand at click time.
     */
    var clickListener: ((PayoutMethodFundingType?, key: String, PayoutMethod?) -> Unit)? = null

    var editListener: ((PayoutMethodFundingType?, key: String, PayoutMethod?) -> Unit)? = null

    private val binding: SgViewPayoutMethodBinding = SgViewPayoutMethodBinding
        .inflate(layoutInflater(), this, true)

    /**
     * Applies the current property values to the layout; call again after any property change.
     */
    fun onChanged() {
        binding.payoutTitle.text = title
        binding.payoutBody.text = body

        // A null or empty URL releases the image view through the loader instead of starting a
        // load.
        if (imageUrl.isNotNullOrEmpty) {
            imageLoader
                .load(imageUrl)
                .fade(false)
                .into(binding.payoutImage)
        } else {
            imageLoader.dispose(binding.payoutImage)
        }

        // When selection is disabled, isSelectedPayout and editable are ignored: the border and
        // edit button are hidden, both click listeners are removed and the overlay is shown.
        if (selectionEnabled) {
            binding.selectedBorder.visibility = if (isSelectedPayout) {
                VISIBLE
            } else {
                GONE
            }
            // The lambda reads the properties when it runs, so later changes to key or
            // payoutMethod are picked up even without another onChanged.
            setOnClickListener { clickListener?.invoke(payoutMethodFundingType, key, payoutMethod) }
            binding.editPayout.visibility = if (editable) VISIBLE else GONE
            binding.editPayout.setOnClickListener { editListener?.invoke(payoutMethodFundingType, key, payoutMethod) }
            binding.disabledOverlay.visibility = GONE
        } else {
            binding.selectedBorder.visibility = GONE
            setOnClickListener(null)
            binding.editPayout.visibility = GONE
            binding.editPayout.setOnClickListener(null)
            binding.disabledOverlay.visibility = VISIBLE
        }
    }
}
