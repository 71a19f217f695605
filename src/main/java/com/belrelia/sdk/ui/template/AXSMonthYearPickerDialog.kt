/*
 * A dialog that lets the user pick a month and a year with two number pickers. The month picker
 * spans 1..12, and the year picker runs from the current year to a fixed upper bound. Initial
 * values are applied only when they fall inside these ranges; otherwise the current month or year
 * is shown. OK passes both picker values to the optional listener and then closes the dialog,
 * while Cancel only closes it.
 */
package com.belrelia.sdk.ui.template

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.belrelia.sdk.ui.databinding.AxsWidgetMonthYearPickerBinding
import java.util.Calendar
import kotlin.ranges.IntRange

open class AXSMonthYearPickerDialog(
    context: Context,
    private val initialMonth: Int? = null,
    private val initialYear: Int? = null,
    private val dateSelectedListener: ((month: Int?, year: Int?) -> Unit)? = null
) : Dialog(context) {

    /**
     * A new Calendar is read on every access, and its month is zero-based, so March yields 2.
     */
    private val currentMonth: Int
        get() = Calendar.getInstance().get(Calendar.MONTH)

    private val currentYear: Int
        get() = Calendar.getInstance().get(Calendar.YEAR)

    private val validMonthsRange: IntRange = 1 .. 12

    /**
     * This is computed once when the dialog is constructed, for example 2030..2099 in 2030, so the
     * lower bound does not move while the dialog is open.
     */
    private val validYearsRange: IntRange = currentYear .. MAX_YEAR

    /**
     * This is assigned in onCreate, so it must not be read before the dialog has been created.
     */
    private lateinit var binding: AxsWidgetMonthYearPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AxsWidgetMonthYearPickerBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.apply {
            axsDialogMonthYearPickerMonth.apply {
                minValue = validMonthsRange.first
                maxValue = validMonthsRange.last
                // Calendar.MONTH is zero-based, the picker shows months 1..12
                value = initialMonth?.takeIf { it in validMonthsRange } ?: (currentMonth + 1)
            }
            axsDialogMonthYearPickerYear.apply {
                minValue = validYearsRange.first
                maxValue = validYearsRange.last
                // For example, an initialYear of 2010 is outside the range, so the picker starts
                // at the current year instead.
                value = initialYear?.takeIf { it in validYearsRange } ?: currentYear
            }
            axsDialogMonthYearPickerCancelBtn.setOnClickListener { dismiss() }
            axsDialogMonthYearPickerOkBtn.setOnClickListener {
                // If no listener was supplied, the selection is dropped and the dialog simply
                // closes.
                dateSelectedListener?.invoke(
                    axsDialogMonthYearPickerMonth.value,
                    axsDialogMonthYearPickerYear.value
                )
                dismiss()
            }
        }
    }

    companion object {
        /**
         * This is the inclusive upper limit of the year picker.
         */
        private const val MAX_YEAR = 2099
    }
}
