/*
 * Rx combiner that turns a two-element array into a pair of a string and a bucket-meta map.
 */
package com.galrotro.maps.mapbox.hybrid

import com.galrotro.maps.model.map.HybridListingBucketMeta
import io.reactivex.functions.Function

object HybridMapViewFeatureCombiner : Function<Array<Any>, Pair<String, Map<String, HybridListingBucketMeta>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(array: Array<Any>): Pair<String, Map<String, HybridListingBucketMeta>> {
        // Casts fail with ClassCastException if the element order or types differ.
        return array[0] as String to array[1] as Map<String, HybridListingBucketMeta>
    }
}
