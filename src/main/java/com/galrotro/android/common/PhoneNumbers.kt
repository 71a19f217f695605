package com.galrotro.android.common

import android.content.Context
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/**
 * Phone numbers as the API takes them (E.164, e.g. "+15550100199") and as the screens show them
 * (the national or international format); a number without a country code is read as one of the
 * device's country. What can't be read as a number is given back as it was typed.
 */
object PhoneNumbers {

    @JvmStatic
    fun formatPhoneNumberForApi(context: Context, number: String): String =
        parse(context, number)?.let { util(context).format(it, PhoneNumberUtil.PhoneNumberFormat.E164) } ?: number

    @JvmStatic
    fun formatPhoneNumberForDisplay(context: Context, number: String): String {
        val parsed = parse(context, number) ?: return number
        val util = util(context)
        val national = util.getRegionCodeForNumber(parsed) == region(context)
        return util.format(parsed, if (national) PhoneNumberUtil.PhoneNumberFormat.NATIONAL else PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }

    private fun parse(context: Context, number: String) = try {
        util(context).parse(number, region(context))
    } catch (e: NumberParseException) {
        null
    }

    private fun region(context: Context) =
        context.resources.configuration.locales[0].country.ifEmpty { Locale.US.country }

    private fun util(context: Context) = PhoneNumberUtil.createInstance(context)
}
