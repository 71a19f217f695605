/*
 * Routes each ApiError to one receiver: the one for its category and parameter pair, else its
 * category's, else the general one, logging a warning when none fits. Receivers are registered
 * through the set methods before errors arrive; showErrors clears all registered receivers before
 * showing a new batch.
 */
package com.galrotro.android.ui.error

import android.widget.EditText
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows API errors where they belong: beside the field of the error's category and parameter when
 * one is registered, else with the category's receiver, else with the general one.
 */
class ApiErrorController(private val tag: String, private val logger: Logger) : ApiErrorReceiver {

    /**
     * Stays null until set; errors matching nothing else are then only logged.
     */
    private var generalReceiver: ApiErrorReceiver? = null
    private val categoryReceivers = mutableMapOf<ApiErrorCategory, ApiErrorReceiver>()
    /**
     * Keyed by the pair, so registering the same category and parameter again replaces the earlier
     * receiver.
     */
    private val parameterReceivers = mutableMapOf<Pair<ApiErrorCategory, ApiErrorParameter>, ApiErrorReceiver>()

    fun setGeneralReceiver(receiver: ApiErrorReceiver) {
        generalReceiver = receiver
    }

    fun setCategoryGeneralReceiver(category: ApiErrorCategory, receiver: ApiErrorReceiver) {
        categoryReceivers[category] = receiver
    }

    /** Errors about [parameter] of [category] show on [wrap]; [input] takes the focus. */
    fun setParameterizedReceiver(category: ApiErrorCategory, parameter: ApiErrorParameter, wrap: TextInputLayout, input: EditText) {
        parameterReceivers[category to parameter] = object : ApiErrorReceiver {
            override fun showError(error: ApiError) {
                wrap.error = error.shortMessageOrMessageIfEmpty
                input.requestFocus()
            }

            override fun resetError() {
                wrap.error = null
            }
        }
    }

    override fun showError(error: ApiError) {
        val category = error.category
        val parameter = error.parameter
        // The pair map is tried only when both fields are non-null; an error with category C and
        // no parameter goes to C's receiver, else the general one.
        val receiver = (if (category != null && parameter != null) parameterReceivers[category to parameter] else null)
            ?: category?.let(categoryReceivers::get)
            ?: generalReceiver
        if (receiver == null) {
            logger.w(tag, "No receiver for error ${error.message}")
            return
        }
        receiver.showError(error)
    }

    fun showErrors(errors: List<ApiError>) {
        // Clearing first removes errors left by an earlier batch; an empty list just clears them.
        resetError()
        errors.forEach(::showError)
    }

    /**
     * distinct resets a receiver registered under several keys only once.
     */
    override fun resetError() {
        (listOfNotNull(generalReceiver) + categoryReceivers.values + parameterReceivers.values).distinct().forEach { it.resetError() }
    }
}
