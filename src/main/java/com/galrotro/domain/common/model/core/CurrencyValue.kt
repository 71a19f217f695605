package com.galrotro.domain.common.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * An amount in a currency, as a content line item shows it. Written inline by its holder, so its
 * CREATOR is read directly.
 */
data class CurrencyValue(
    val amount: Double?,
    val currency: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(amount)
        dest.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyValue> = object : Parcelable.Creator<CurrencyValue> {
            override fun createFromParcel(parcel: Parcel) = CurrencyValue(
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<CurrencyValue>(size)
        }
    }
}
