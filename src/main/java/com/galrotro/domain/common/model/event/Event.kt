package com.galrotro.domain.common.model.event

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * An event as the transfer and map screens show it.
 */
@Parcelize
@TypeParceler<TaxonomyType, TaxonomyTypeParceler>
data class Event(
    @JvmField val id: Long,
    val title: String,
    val datetimeLocal: Date?,
    val venue: Venue?,
    val taxonomyType: TaxonomyType = TaxonomyType.Default,
) : Parcelable {
    @Parcelize
    data class Venue(
        val name: String?,
        val city: String?,
        val state: String?,
    ) : Parcelable
}

/** Parcels a taxonomy type as the class name of its object. */
internal object TaxonomyTypeParceler : Parceler<TaxonomyType> {
    override fun create(parcel: Parcel): TaxonomyType =
        Class.forName(parcel.readString()!!).getField("INSTANCE").get(null) as TaxonomyType

    override fun TaxonomyType.write(parcel: Parcel, flags: Int) = parcel.writeString(javaClass.name)
}
