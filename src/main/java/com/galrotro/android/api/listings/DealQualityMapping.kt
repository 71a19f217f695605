package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.ListingsPackage

fun dealQualityBucketLongToDealQualityBucket(value: Long): DealQualityBucket =
    DealQualityBucket.entries.find { it.apiValue == value } ?: DealQualityBucket.UNKNOWN

/**
 * Deal quality rates seats against seats, so a package listing has none.
 */
fun toDealQuality(dealQuality: Long?, packageModel: ListingsPackage?): DealQualityBucket? =
    if (packageModel != null) null else dealQuality?.let(::dealQualityBucketLongToDealQualityBucket)
