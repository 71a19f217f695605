/*
 * Models of where a seller's payouts go. They are read from the API with Gson and passed between
 * Android components as Parcelables. A PayoutMethod carries the payee's identity, an Address and a
 * TypedPayoutMethodFunding. The funding's kind comes from JSON "type", and its Parcel form is
 * written by hand. EligiblePayoutMethod describes a kind of method the user may add.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

enum class PayoutMethodFundingType {
    @SerializedName("bank") BANK,
    @SerializedName("venmo") VENMO,
    @SerializedName("phone") PHONE,
    @SerializedName("email") EMAIL,
    @SerializedName("sro_account_credit") SRO_ACCOUNT_CREDIT,
    /**
     * UNKNOWN has no serialized name; the models here use it as the default kind when none is
     * given.
     */
    UNKNOWN,
}

enum class PayoutMethodStatus {
    @SerializedName("active") ACTIVE,
    @SerializedName("suspended") SUSPENDED,
    @SerializedName("pending") PENDING,
}

/**
 * Where a payout goes. The kind is told by the subclass.
 */
abstract class PayoutMethodFunding : Parcelable {
    /**
     * The base returns SRO_ACCOUNT_CREDIT only for SroAccountCreditPayoutMethodFunding and UNKNOWN
     * for any other subclass that does not override it; TypedPayoutMethodFunding overrides it with
     * its stored kind.
     */
    open val type: PayoutMethodFundingType
        get() = if (this is SroAccountCreditPayoutMethodFunding) PayoutMethodFundingType.SRO_ACCOUNT_CREDIT else PayoutMethodFundingType.UNKNOWN
}

/**
 * Funding stored by kind, with the account's display text.
 */
class TypedPayoutMethodFunding(
    @SerializedName("type") private val fundingType: PayoutMethodFundingType = PayoutMethodFundingType.UNKNOWN,
    @SerializedName("display") val display: String? = null,
) : PayoutMethodFunding() {
    override val type: PayoutMethodFundingType get() = fundingType
    override fun describeContents(): Int = 0
    /**
     * Writes the kind's enum name, then the display text. CREATOR reads them back in the same
     * order and passes the name to valueOf, which fails on a name that is not a constant, so both
     * sides must keep this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fundingType.name)
        out.writeString(display)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TypedPayoutMethodFunding> {
            override fun createFromParcel(parcel: Parcel) =
                TypedPayoutMethodFunding(PayoutMethodFundingType.valueOf(parcel.readString()!!), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<TypedPayoutMethodFunding>(size)
        }
    }
}

/**
 * Parcelize builds the Parcel code from the constructor, which is why Address and the funding are
 * Parcelable too. Funding defaults to an UNKNOWN kind with no display text.
 */
@Parcelize
data class PayoutMethod(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: PayoutMethodStatus? = null,
    @SerializedName("funding") val funding: TypedPayoutMethodFunding = TypedPayoutMethodFunding(),
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: java.util.Date? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("address") val address: Address? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("accepted_stripe_tos") val acceptedStripeTos: Boolean? = null,
) : Parcelable {
    /** The payee's address. */
    @Parcelize
    data class Address(
        @SerializedName("address1") val address1: String? = null,
        @SerializedName("address2") val address2: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("postal_code") val postalCode: String? = null,
        @SerializedName("country") val country: String? = null,
    ) : Parcelable
}

@Parcelize
data class EligiblePayoutMethod(
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("type") val type: PayoutMethodFundingType = PayoutMethodFundingType.UNKNOWN,
) : Parcelable
