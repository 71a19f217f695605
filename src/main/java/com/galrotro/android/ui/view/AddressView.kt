/*
 * Wraps an inflated set of labelled address fields in a vertical layout, loading them from strings
 * with setAddress and reading them back through InputUtils validation with getAddress. Listeners
 * added at construction move focus from the first line to the second on Enter or Tab, and switch
 * the postal code keyboard between numeric and capitalised text depending on the country text. The
 * country row can be shown or hidden, which also reroutes keyboard navigation out of the state
 * field. Server errors reach the fields only after registerForCheckoutErrors has built a
 * controller; before that, showError and resetError do nothing.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgViewAddressBinding
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter

class AddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ApiErrorReceiver {

    /**
     * Handed to each ApiErrorController this view creates.
     */
    private var logger: Logger = SystemOutLogger()

    /**
     * Inflated with this view as parent, so the child fields exist before the init block attaches
     * its listeners to them.
     */
    val binding = SgViewAddressBinding.inflate(layoutInflater(), this)
    private var apiErrorController: ApiErrorController? = null

    /**
     * Passed as the country check's flag in getAddress; false until setCountryRequired changes it.
     */
    private var countryRequired = false

    init {
        // move focus to address2 on enter or tab
        binding.address1.setOnKeyListener(
            object : OnKeyListener {
                // Set by a DOWN of Enter or Tab in address1 and cleared by any UP, so a key
                // pressed down before focus reached address1 does not move focus when it is
                // released there.
                var capturing = false
                override fun onKey(
                    v: View,
                    keyCode: Int,
                    event: KeyEvent,
                ): Boolean {
                    // Focus moves only on the UP after a matching DOWN, and only that UP is
                    // consumed; the DOWN returns false, so other handling of it still runs.
                    if (binding.address1.hasFocus()) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_TAB) {
                            if (capturing && event.action == KeyEvent.ACTION_UP) {
                                binding.address2.requestFocus()
                                return true
                            } else if (event.action == KeyEvent.ACTION_DOWN) {
                                capturing = true
                            }
                        }
                    }
                    if (event.action == KeyEvent.ACTION_UP) {
                        capturing = false
                    }
                    return false
                }
            },
        )

        binding.country.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // no impl
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Exact, case-sensitive match, so only "US" gets the numeric keyboard; "us" or
                    // "USA" fall to capitalised text.
                    if (COUNTRY_UNITED_STATES == s.toString()) {
                        binding.postalCode.inputType = InputType.TYPE_CLASS_NUMBER
                    } else {
                        binding.postalCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    // no impl
                }
            },
        )

        orientation = VERTICAL
    }

    /**
     * Shows the keyboard on address1 after the default focus handling, whatever that handling
     * returned.
     */
    override fun requestFocus(
        direction: Int,
        previouslyFocusedRect: Rect?,
    ): Boolean {
        val result = super.requestFocus(direction, previouslyFocusedRect)
        KeyboardUtils.showKeyboard(binding.address1)
        return result
    }

    fun showCountry() {
        binding.countryWrap.isVisible = true

        // With the country row visible, moving on from state goes to country; hideCountry points
        // it back at the postal code.
        binding.state.nextFocusDownId = R.id.country
        binding.state.nextFocusForwardId = R.id.country
    }

    fun hideCountry() {
        binding.countryWrap.isVisible = false

        binding.state.nextFocusDownId = R.id.postal_code
        binding.state.nextFocusForwardId = R.id.postal_code
    }

    /**
     * Null arguments are passed straight to setText for each field.
     */
    fun setAddress(
        address1: String?,
        address2: String?,
        city: String?,
        state: String?,
        postalCode: String?,
        country: String?,
    ) {
        binding.address1.setText(address1)
        binding.address2.setText(address2)
        binding.city.setText(city)
        binding.state.setText(state)
        binding.postalCode.setText(postalCode)
        binding.country.setText(country)
    }

    /**
     * Fields are read in this order, postal code last even though it comes before country in the
     * result; address2 always gets false as its flag and country gets countryRequired.
     */
    @Throws(InvalidInputException::class)
    fun getAddress(): Address {
        val address1 = InputUtils.getAndValidateNotEmpty(binding.address1Wrap, binding.address1)
        val address2 = InputUtils.getAndValidate(binding.address2Wrap, binding.address2, false)
        val city = InputUtils.getAndValidateNotEmpty(binding.cityWrap, binding.city)
        val state = InputUtils.getAndValidateNotEmpty(binding.stateWrap, binding.state)
        val country = InputUtils.getAndValidate(binding.countryWrap, binding.country, countryRequired)
        val postalCode = InputUtils.getAndValidateNotEmpty(binding.postalCodeWrap, binding.postalCode)
        return Address(address1, address2, city, state, postalCode, country)
    }

    /**
     * Each call builds a new controller that replaces any earlier one, linking every address
     * parameter of the given category to its wrapper and field.
     */
    fun registerForCheckoutErrors(category: ApiErrorCategory) {
        val controller = ApiErrorController(TAG, logger).apply {
            setParameterizedReceiver(category, ApiErrorParameter.ADDRESS1, binding.address1Wrap, binding.address1)
            setParameterizedReceiver(category, ApiErrorParameter.ADDRESS2, binding.address2Wrap, binding.address2)
            setParameterizedReceiver(category, ApiErrorParameter.CITY, binding.cityWrap, binding.city)
            setParameterizedReceiver(category, ApiErrorParameter.STATE, binding.stateWrap, binding.state)
            setParameterizedReceiver(category, ApiErrorParameter.POSTAL_CODE, binding.postalCodeWrap, binding.postalCode)
            setParameterizedReceiver(category, ApiErrorParameter.COUNTRY, binding.countryWrap, binding.country)
        }

        apiErrorController = controller
    }

    override fun showError(error: ApiError) {
        apiErrorController?.showError(error)
    }

    override fun resetError() {
        apiErrorController?.resetError()
    }

    fun setCountryRequired(countryRequired: Boolean) {
        this.countryRequired = countryRequired
    }

    /**
     * All properties default to null; getAddress fills each one from the matching field.
     */
    data class Address(
        val address1: String? = null,
        val address2: String? = null,
        val city: String? = null,
        val state: String? = null,
        val postalCode: String? = null,
        val country: String? = null,
    )

    companion object {
        private const val TAG = "AddressView"

        /**
         * Compared with the country field text to choose the postal code input type.
         */
        const val COUNTRY_UNITED_STATES = "US"
    }
}
