/*
 * Wraps a server SgUser as an autocomplete view model that exposes names, a photo, a display name
 * and transfer targets. Instances sort by display name, which falls back to the username.
 * Parcelling writes only the wrapped user, and Creator reads it back in the same single-field
 * layout.
 */
package com.galrotro.android.social

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.transfer.PotentialTransferTarget
import com.galrotro.android.transfer.UserViewModel
import com.galrotro.domain.common.model.SgUser
import kotlin.comparisons.compareValues

data class GalroTroUserViewModel(val user: SgUser) : UserViewModel, Parcelable {

    override val firstName: String?
        get() = user.firstName

    override val lastName: String?
        get() = user.lastName

    /**
     * Uses let rather than ?.let, so a null image also reaches isNullOrEmpty. Both a missing and
     * an empty default image yield null, so userImage returns null instead of parsing.
     */
    override val defaultPhoto: String?
        get() = user.images?.defaultImage.let {
            if (it.isNullOrEmpty()) {
                null
            } else {
                it
            }
        }

    /**
     * If fullName is null or empty, the username is used. For example, an empty fullName with
     * username "jdoe" gives "jdoe".
     */
    override fun displayName(): String? = if (user.fullName.isNullOrEmpty()) user.username else user.fullName

    /**
     * compareValues orders a null display name before any non-null one.
     */
    override fun compareTo(other: UserViewModel): Int = compareValues(displayName(), other.displayName())

    override fun transferTargets(): PotentialTransferTarget {
        return PotentialTransferTarget.fromUser(user)
    }

    override fun userImage(): Uri? = defaultPhoto?.let { Uri.parse(it) }

    override fun describeContents(): Int = 0

    /**
     * Must stay symmetric with createFromParcel, which reads exactly one parcelable SgUser.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android parcel framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GalroTroUserViewModel> = Creator()
    }

    class Creator : Parcelable.Creator<GalroTroUserViewModel> {
        override fun createFromParcel(parcel: Parcel): GalroTroUserViewModel {
            return GalroTroUserViewModel(
                parcel.readParcelable<SgUser>(GalroTroUserViewModel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<GalroTroUserViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
