/*
 * A Parcelable payout-funding type with no fields. writeToParcel writes a single int 1, and
 * Creator reads that int back and returns a new instance. The static CREATOR field is what Parcel
 * uses to rebuild instances.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

public class SroAccountCreditPayoutMethodFunding : PayoutMethodFunding(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SroAccountCreditPayoutMethodFunding> =
            SroAccountCreditPayoutMethodFunding.Creator()
    }

    public class Creator : Parcelable.Creator<SroAccountCreditPayoutMethodFunding> {
        public override fun createFromParcel(parcel: Parcel): SroAccountCreditPayoutMethodFunding {
            // The value is discarded, but reading it keeps the parcel position in step with the
            // one int written.
            parcel.readInt()
            return SroAccountCreditPayoutMethodFunding()
        }

        public override fun newArray(i: Int): Array<SroAccountCreditPayoutMethodFunding?> {
            return arrayOfNulls<SroAccountCreditPayoutMethodFunding>(i)
        }
    }

    override fun toString(): String = "SroAccountCreditPayoutMethodFunding{}"
}
